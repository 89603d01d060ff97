// Stand-in for the B4A runtime's Panel (written from this project's callers): wraps a ViewGroup; new
// panels are BALayouts (absolute layouts) and layouts are loaded into them; raises the Touch event.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

@SuppressWarnings("deprecation")
public class PanelWrapper extends ViewWrapper<ViewGroup> {
    @Override
    protected ViewGroup createView(Context context) {
        return new BALayout(context);
    }

    /** Also raises <event>_Touch(action, x, y) when the module has that sub. */
    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        if (ba.subExists(eventName + "_touch")) {
            getObject().setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent e) {
                    ba.raiseEvent2(v, false, eventName + "_touch", false, e.getAction(), e.getX(), e.getY());
                    return true;
                }
            });
        }
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
    }

    /** Every view inside the panel, depth first in layout order. */
    public BA.IterableList GetAllViewsRecursive() {
        anywheresoftware.b4a.objects.collections.List all = new anywheresoftware.b4a.objects.collections.List();
        all.Initialize();
        addAll(getObject(), all);
        return all;
    }

    private static void addAll(ViewGroup group, anywheresoftware.b4a.objects.collections.List all) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            all.Add(v);
            if (v instanceof ViewGroup)
                addAll((ViewGroup) v, all);
        }
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        LayoutBuilder.loadLayout(layoutFile, ba, getObject());
    }
}
