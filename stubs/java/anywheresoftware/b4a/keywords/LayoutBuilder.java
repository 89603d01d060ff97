// Stand-in for the B4A runtime's layout loader (written from this project's callers): inflates
// res/layout/<name>.xml into a panel, binds each tagged view to the loading module's field of that
// name, creates the custom views, then runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;

@SuppressWarnings({"deprecation", "rawtypes", "unchecked"})
public class LayoutBuilder {
    private static double scaleRate = 0.3;
    private static int layoutWidth, layoutHeight;

    // Holds only the wrapper in this stub, unlike B4A's, which also carries each view's horizontal
    // and vertical anchor settings, so designer anchors are not applied here.
    public static class ViewWrapperAndAnchor {
        public ViewWrapper vw;

        public ViewWrapperAndAnchor(ViewWrapper vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales every view by the designer's auto-scale factor for this screen size. */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double delta = (layoutWidth + layoutHeight) / Common.Density / (320 + 430) - 1;
        double factor = 1 + scaleRate * delta;
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper w = v.vw;
            w.setLeft((int) (w.getLeft() * factor));
            w.setTop((int) (w.getTop() * factor));
            w.setWidth((int) (w.getWidth() * factor));
            w.setHeight((int) (w.getHeight() * factor));
            if (w.getObject() instanceof TextView) {
                TextView t = (TextView) w.getObject();
                t.setTextSize(0, (float) (t.getTextSize() * factor));
            }
        }
    }

    // Reads the layout from Android XML resources under res/layout, looked up by the lower-cased
    // name, in this stub, unlike B4A, which loads the designer's .bal layout files from the app's
    // assets.
    public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
        Context context = parent.getContext();
        Resources res = context.getResources();
        String pkg = BA.applicationContext.getPackageName();
        int id = res.getIdentifier(name.toLowerCase(BA.cul), "layout", pkg);
        if (id == 0)
            throw new RuntimeException("Layout not found: " + name);
        ViewGroup root = (ViewGroup) LayoutInflater.from(context).inflate(id, null);
        ArrayList<View> designerViews = new ArrayList<View>();
        collect(root, designerViews);
        while (root.getChildCount() > 0) {
            View v = root.getChildAt(0);
            root.removeViewAt(0);
            parent.addView(v);
        }
        Object target = ba.eventsTarget;
        Class<?> module = target != null ? target.getClass() : Class.forName(ba.className);
        Object callback = target != null ? target : module;
        // An activity's view fields belong to its current instance.
        if (target == null && ba.activityBA() != null)
            target = ba.activityBA().activity;
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        for (View v : designerViews) {
            String viewName = ((String) v.getTag()).toLowerCase(BA.cul);
            Map props = customProperties(v);
            String eventName = props.ContainsKey("EventName") ? String.valueOf(props.Get("EventName")) : viewName;
            Field field = findField(module, "_" + viewName);
            ViewWrapper wrapper = wrapperFor(v, field);
            wrapper.setObject(v);
            if (field != null && B4AClass.class.isAssignableFrom(field.getType())) {
                Object custom = field.getType().getDeclaredConstructor().newInstance();
                field.getType().getMethod("_initialize", BA.class, Object.class, String.class).invoke(custom, ba, callback, eventName);
                field.set(target, custom);
                PanelWrapper base = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), v);
                LabelWrapper label = AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), new TextView(context));
                BA activityBA = ba.activityBA();
                props.Put("activity", activityBA != null ? activityBA.vg : parent.getRootView());
                field.getType().getMethod("_designercreateview", PanelWrapper.class, LabelWrapper.class, Map.class).invoke(custom, base, label, props);
            } else {
                wrapper.innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
                if (field != null && field.getType().isInstance(wrapper))
                    field.set(target, wrapper);
                else if (field != null && AbsObjectWrapper.class.isAssignableFrom(field.getType()))
                    field.set(target, AbsObjectWrapper.ConvertToWrapper((AbsObjectWrapper) field.getType().getDeclaredConstructor().newInstance(), v));
            }
            views.put(viewName, new ViewWrapperAndAnchor(wrapper));
        }
        runScript(name, parent, views);
    }

    private static void runScript(String name, ViewGroup parent, LinkedHashMap<String, ViewWrapperAndAnchor> views) throws Exception {
        Class<?> script;
        try {
            script = Class.forName(BA.applicationContext.getPackageName() + ".designerscripts.LS_" + name.toLowerCase(BA.cul));
        } catch (ClassNotFoundException e) {
            return;
        }
        int[] size = size(parent);
        layoutWidth = size[0];
        layoutHeight = size[1];
        scaleRate = 0.3;
        // Only the general script runs in this stub; B4A also runs the script of the matching
        // layout variant after it.
        script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class).invoke(null, views, size[0], size[1], Common.Density);
    }

    /** The panel's size: its layout params when set (a panel not laid out yet), else its measured size. */
    private static int[] size(ViewGroup parent) {
        ViewGroup.LayoutParams lp = parent.getLayoutParams();
        int w = parent.getWidth(), h = parent.getHeight();
        if (lp != null && lp.width >= 0 && lp.height >= 0) {
            w = lp.width;
            h = lp.height;
        }
        if (w <= 0 || h <= 0) {
            w = BA.applicationContext.getResources().getDisplayMetrics().widthPixels;
            h = BA.applicationContext.getResources().getDisplayMetrics().heightPixels;
        }
        return new int[] {w, h};
    }

    private static void collect(ViewGroup group, ArrayList<View> out) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v.getTag() instanceof String) {
                out.add(v);
                if (v instanceof ViewGroup && !(v instanceof Spinner))
                    collect((ViewGroup) v, out);
            }
        }
    }

    private static Field findField(Class<?> module, String name) {
        try {
            Field f = module.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    private static ViewWrapper wrapperFor(View v, Field field) throws Exception {
        if (field != null && ViewWrapper.class.isAssignableFrom(field.getType()))
            return (ViewWrapper) field.getType().getDeclaredConstructor().newInstance();
        if (v instanceof EditText)
            return new EditTextWrapper();
        if (v instanceof TextView)
            return new LabelWrapper();
        if (v instanceof ImageView)
            return new ImageViewWrapper();
        if (v instanceof Spinner)
            return new SpinnerWrapper();
        if (v instanceof ViewGroup)
            return new PanelWrapper();
        return new ViewWrapper();
    }

    /** The custom properties of a view: its keyed tags, written as <tag android:id="@+id/Name" android:value="..."/>. */
    private static Map customProperties(View v) throws Exception {
        Map props = new Map();
        props.Initialize();
        Field f = View.class.getDeclaredField("mKeyedTags");
        f.setAccessible(true);
        SparseArray<Object> tags = (SparseArray<Object>) f.get(v);
        if (tags != null) {
            Resources res = v.getResources();
            for (int i = 0; i < tags.size(); i++)
                props.Put(res.getResourceEntryName(tags.keyAt(i)), tags.valueAt(i));
        }
        return props;
    }
}
