// Stand-in for the B4A runtime's CompoundButton views (written from this project's callers): a
// RadioButton that raises <ev>_checkedchange(checked); checking one unchecks the other radio
// buttons of the same parent, as B4A radio buttons do.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper {
    public static class RadioButtonWrapper extends TextViewWrapper<RadioButton> {
        @Override
        protected RadioButton createView(Context context) {
            return new RadioButton(context);
        }

        @Override
        public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
            super.innerInitialize(ba, eventName, keepOldObject);
            getObject().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton b, boolean checked) {
                    if (checked && b.getParent() instanceof ViewGroup) {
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

        public boolean getChecked() {
            return getObject().isChecked();
        }
    }
}
