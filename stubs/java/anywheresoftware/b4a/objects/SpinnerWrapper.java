// Stand-in for the B4A runtime's Spinner (written from this project's callers): a Spinner over an
// ArrayAdapter<String>; raises <ev>_itemclick(position, value) when the user picks an item.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
    /** The position last set by code or last reported; Android's own selection callbacks for it are not events. */
    private int lastPosition = -1;
    private Integer dropdownTextColor;

    @Override
    protected Spinner createView(Context context) {
        return new Spinner(context);
    }

    @SuppressWarnings("unchecked")
    private ArrayAdapter<String> adapter() {
        Spinner s = getObject();
        if (s.getAdapter() == null) {
            ArrayAdapter<String> a = new ArrayAdapter<String>(s.getContext(), android.R.layout.simple_spinner_item) {
                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View v = super.getDropDownView(position, convertView, parent);
                    if (dropdownTextColor != null && v instanceof TextView)
                        ((TextView) v).setTextColor(dropdownTextColor);
                    return v;
                }
            };
            a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            s.setAdapter(a);
        }
        return (ArrayAdapter<String>) s.getAdapter();
    }

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        adapter();
        lastPosition = getObject().getSelectedItemPosition();
        getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == lastPosition)
                    return;
                lastPosition = position;
                ba.raiseEvent2(getObject(), false, eventName + "_itemclick", false, position, adapter().getItem(position));
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void Clear() {
        adapter().clear();
        lastPosition = -1;
    }

    public void AddAll(List items) {
        ArrayAdapter<String> a = adapter();
        for (int i = 0; i < items.getSize(); i++)
            a.add(String.valueOf(items.Get(i)));
        if (lastPosition < 0 && a.getCount() > 0) {
            // Android selects the first item of a filled spinner on its own; that is not a user pick.
            lastPosition = 0;
            getObject().setSelection(0);
        }
    }

    public int getSize() {
        return adapter().getCount();
    }

    public String GetItem(int index) {
        return adapter().getItem(index);
    }

    public int getSelectedIndex() {
        return getObject().getSelectedItemPosition();
    }

    public void setSelectedIndex(int index) {
        lastPosition = index;
        getObject().setSelection(index);
    }

    public void setDropdownBackgroundColor(int color) {
        getObject().setPopupBackgroundDrawable(new android.graphics.drawable.ColorDrawable(color));
    }

    public void setDropdownTextColor(int color) {
        dropdownTextColor = color;
        adapter().notifyDataSetChanged();
    }
}
