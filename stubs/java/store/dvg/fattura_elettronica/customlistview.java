// Stand-in for the xCustomListView library (written from this project's callers): a scrolling list
// of panels that raises <event>_ItemClick, _ItemLongClick and _VisibleRangeChanged to its module.
package store.dvg.fattura_elettronica;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

/**
 * A vertical list of item panels stacked inside a ScrollView. Each added panel is placed below the
 * earlier ones by summing their heights and is kept with its value in two parallel lists. Each
 * panel raises <event>_itemclick and _itemlongclick with its index and value. Adding an item or
 * scrolling posts at most one pending range check to the main handler. That check raises
 * <event>_visiblerangechanged only when the first or last visible index has changed since the last
 * one.
 */
@SuppressWarnings("deprecation")
public class customlistview extends B4AClass.ImplB4AClass {
    public int _firstvisibleindex = 0;
    private Object callback;
    private String event = "";
    private B4XViewWrapper base;
    private ScrollView scroll;
    private BALayout items;
    private final ArrayList<View> panels = new ArrayList<View>();
    private final ArrayList<Object> values = new ArrayList<Object>();
    private int lastFirst = -1, lastLast = -1;
    private boolean checkPosted;

    public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
        ba = _ba;
        callback = _callback;
        event = _eventname;
        return "";
    }

    public void _designercreateview(PanelWrapper _base, LabelWrapper _lbl, Map _props) throws Exception {
        base = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base.getObject());
        ViewGroup parent = _base.getObject();
        scroll = new ScrollView(parent.getContext());
        items = new BALayout(parent.getContext());
        scroll.addView(items, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        parent.addView(scroll, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0));
        scroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                postRangeCheck();
            }
        });
    }

    public B4XViewWrapper _asview() {
        return base;
    }

    public String _add(B4XViewWrapper _pnl, Object _value) throws Exception {
        final View p = (View) _pnl.getObject();
        int top = 0;
        for (View v : panels)
            top += height(v);
        int h = height(p);
        p.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h, 0, top));
        items.addView(p);
        panels.add(p);
        values.add(_value);
        p.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int i = panels.indexOf(p);
                raise("_itemclick", i, values.get(i));
            }
        });
        p.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                int i = panels.indexOf(p);
                raise("_itemlongclick", i, values.get(i));
                return true;
            }
        });
        lastFirst = lastLast = -1;
        postRangeCheck();
        return "";
    }

    /** Adds a row that shows the text, as tall as the text needs at the list's width. */
    public String _addtextitem(Object _text, Object _value) throws Exception {
        ViewGroup parent = (ViewGroup) base.getObject();
        android.widget.TextView label = new android.widget.TextView(parent.getContext());
        label.setText(BA.ObjectToCharSequence(_text));
        label.setTextColor(0xFF2F3B52);
        int pad = Common.DipToCurrent(10), width = parent.getLayoutParams().width > 0 ? parent.getLayoutParams().width : parent.getWidth();
        label.setPadding(pad, pad, pad, pad);
        label.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        B4XViewWrapper panel = B4XViewWrapper.XUI.CreatePanel(ba, "");
        panel.SetLayoutAnimated(0, 0, 0, width, label.getMeasuredHeight());
        ((ViewGroup) panel.getObject()).addView(label, new AbsoluteLayout.LayoutParams(width, label.getMeasuredHeight(), 0, 0));
        return _add(panel, _value);
    }

    public String _clear() throws Exception {
        items.removeAllViews();
        panels.clear();
        values.clear();
        lastFirst = lastLast = -1;
        scroll.scrollTo(0, 0);
        return "";
    }

    public int _getsize() {
        return panels.size();
    }

    public Object _getvalue(int index) {
        return values.get(index);
    }

    public B4XViewWrapper _getpanel(int index) {
        return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), panels.get(index));
    }

    /** The index of the item whose panel holds the view, or -1. */
    public int _getitemfromview(B4XViewWrapper _v) {
        Object v = _v.getObject();
        while (v instanceof View && !panels.contains(v))
            v = ((View) v).getParent();
        return panels.indexOf(v);
    }

    private static int height(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        return lp != null && lp.height >= 0 ? lp.height : Math.max(v.getHeight(), 0);
    }

    private void postRangeCheck() {
        if (checkPosted)
            return;
        checkPosted = true;
        BA.handler.post(new Runnable() {
            public void run() {
                checkPosted = false;
                checkRange();
            }
        });
    }

    /** Raises VisibleRangeChanged when the items in view have changed. */
    private void checkRange() {
        if (panels.isEmpty())
            return;
        ViewGroup.LayoutParams lp = ((View) base.getObject()).getLayoutParams();
        int viewHeight = scroll.getHeight() > 0 ? scroll.getHeight() : lp != null && lp.height > 0 ? lp.height : Common.DipToCurrent(400);
        int y = scroll.getScrollY(), top = 0, first = -1, last = -1;
        for (int i = 0; i < panels.size(); i++) {
            int bottom = top + height(panels.get(i));
            if (bottom > y && first == -1)
                first = i;
            if (top < y + viewHeight)
                last = i;
            top = bottom;
        }
        if (first == -1)
            first = last;
        if (first == lastFirst && last == lastLast)
            return;
        lastFirst = first;
        lastLast = last;
        _firstvisibleindex = first;
        raise("_visiblerangechanged", first, last);
    }

    private void raise(String sub, Object... args) {
        try {
            Common.CallSubNew3(ba, callback, event + sub, args);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
