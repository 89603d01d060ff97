// Stand-in for the B4A runtime's EditText (written from this project's callers): wraps an EditText and
// raises <ev>_textchanged(old, new), <ev>_focuschanged(hasFocus) and <ev>_enterpressed().
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
    @Override
    protected EditText createView(Context context) {
        return new EditText(context);
    }

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        final EditText et = getObject();
        et.addTextChangedListener(new TextWatcher() {
            private String old = "";

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                old = s.toString();
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Android also reports re-sets of the same text (e.g. setSingleLine); those are no change.
                if (!old.equals(s.toString()))
                    ba.raiseEvent2(et, false, eventName + "_textchanged", false, old, s.toString());
            }
        });
        et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                ba.raiseEvent2(et, false, eventName + "_focuschanged", false, hasFocus);
            }
        });
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN)
                    ba.raiseEvent2(et, false, eventName + "_enterpressed", false);
                return false;
            }
        });
    }

    public void setInputType(int type) {
        getObject().setInputType(type);
    }

    public int getInputType() {
        return getObject().getInputType();
    }

    public void SelectAll() {
        getObject().selectAll();
    }

    public void setSingleLine(boolean singleLine) {
        getObject().setSingleLine(singleLine);
    }

    public void setSelectionStart(int position) {
        getObject().setSelection(position);
    }
}
