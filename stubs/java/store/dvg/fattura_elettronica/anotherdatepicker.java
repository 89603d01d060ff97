// Stand-in for the AnotherDatePicker library (written from this project's callers): a date field that
// shows the chosen date (today at first), opens a date picker when tapped and raises
// <event>_DateChanged(ticks) to its module when the user picks a date.
package store.dvg.fattura_elettronica;

import android.app.DatePickerDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.DatePicker;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * A date field backed by Android's DatePickerDialog. _initialize sets the date to today at local
 * midnight, and _designercreateview adds a TextView that shows it as dd/MM/yyyy. A tap on the
 * field opens the dialog. Picking a day stores that day's midnight ticks, redraws the field and
 * calls <event>_datechanged on the callback with the ticks.
 */
@SuppressWarnings("deprecation")
public class anotherdatepicker extends B4AClass.ImplB4AClass {
    private Object callback;
    private String event = "";
    private TextView field;
    private DatePickerDialog picker;
    private long date;

    public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
        ba = _ba;
        callback = _callback;
        event = _eventname;
        Calendar c = Calendar.getInstance();
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        date = c.getTimeInMillis();
        return "";
    }

    public void _designercreateview(PanelWrapper _base, LabelWrapper _lbl, Map _props) throws Exception {
        ViewGroup parent = _base.getObject();
        field = new TextView(parent.getContext());
        field.setGravity(Gravity.CENTER_VERTICAL);
        field.setPadding(Common.DipToCurrent(6), 0, 0, 0);
        field.setTextColor(0xFF000000);
        field.setBackgroundColor(0xFFEEF1F5);
        parent.addView(field, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0));
        field.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showPicker();
            }
        });
        show();
    }

    private void showPicker() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date);
        picker = new DatePickerDialog(field.getContext(), new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int day) {
                Calendar n = Calendar.getInstance();
                n.clear();
                n.set(year, month, day);
                date = n.getTimeInMillis();
                show();
                try {
                    Common.CallSubNew3(ba, callback, event + "_datechanged", date);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.show();
    }

    private void show() {
        if (field != null)
            field.setText(new SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date(date)));
    }

    public String _setdate(long _ticks) {
        date = _ticks;
        show();
        return "";
    }

    public long _getdate() {
        return date;
    }

    /** Closes the picker when it is open. */
    public String _hidepicker() {
        if (picker != null && picker.isShowing())
            picker.dismiss();
        return "";
    }
}
