// Stand-in for the B4A runtime's CheckBox and RadioButton (written from this project's callers): wrap
// a CheckBox / RadioButton and raise <ev>_checkedchange(checked); checking a radio button unchecks
// the other radio buttons of the same parent, as B4A radio buttons do.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        getObject().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton b, boolean checked) {
                if (checked && b instanceof RadioButton && b.getParent() instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) b.getParent();
                    for (int i = 0; i < parent.getChildCount(); i++) {
                        View v = parent.getChildAt(i);
                        if (v != b && v instanceof RadioButton)
                            ((RadioButton) v).setChecked(false);
                    }
                }
                ba.raiseEvent2(b, false, eventName + "_checkedchange", false, checked);
            }
        });
    }

    public void setChecked(boolean checked) {
        getObject().setChecked(checked);
    }

    public boolean getChecked() {
        return getObject().isChecked();
    }

    public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
        @Override
        protected CheckBox createView(Context context) {
            return new CheckBox(context);
        }
    }

    public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
        @Override
        protected RadioButton createView(Context context) {
            return new RadioButton(context);
        }
    }
}
