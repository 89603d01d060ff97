// Stand-in for the B4A runtime's view wrapper base (written from this project's callers): geometry in an
// AbsoluteLayout parent, visibility, colours, tag, and the click / long click events of any view.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;
    protected String eventName;

    /** The view a wrapper creates when it is initialized from code rather than from a layout. */
    @SuppressWarnings("unchecked")
    protected T createView(Context context) {
        return (T) new View(context);
    }

    /** Binds the wrapper to ba and its lowercase event prefix and attaches the listeners raising the events. */
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        this.ba = ba;
        this.eventName = eventName;
        if (!keepOldObject) {
            // A view made for the process BA still belongs to the activity on screen, when there is one.
            BA activityBA = ba.activityBA();
            setObject(createView(activityBA != null ? activityBA.context : ba.context));
        }
        final View v = getObject();
        if (ba.subExists(eventName + "_click")) {
            v.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    ba.raiseEvent2(view, false, eventName + "_click", false);
                }
            });
        }
        if (ba.subExists(eventName + "_longclick")) {
            v.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View view) {
                    ba.raiseEvent2(view, false, eventName + "_longclick", false);
                    return true;
                }
            });
        }
    }

    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
    }

    private AbsoluteLayout.LayoutParams absParams() {
        View v = getObject();
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp instanceof AbsoluteLayout.LayoutParams)
            return (AbsoluteLayout.LayoutParams) lp;
        if (lp != null)
            return null;
        AbsoluteLayout.LayoutParams a = new AbsoluteLayout.LayoutParams(v.getWidth(), v.getHeight(), v.getLeft(), v.getTop());
        v.setLayoutParams(a);
        return a;
    }

    public int getLeft() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp instanceof AbsoluteLayout.LayoutParams ? ((AbsoluteLayout.LayoutParams) lp).x : getObject().getLeft();
    }

    public int getTop() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp instanceof AbsoluteLayout.LayoutParams ? ((AbsoluteLayout.LayoutParams) lp).y : getObject().getTop();
    }

    public int getWidth() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp != null && lp.width >= 0 ? lp.width : getObject().getWidth();
    }

    public int getHeight() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp != null && lp.height >= 0 ? lp.height : getObject().getHeight();
    }

    public void setLeft(int left) {
        AbsoluteLayout.LayoutParams a = absParams();
        if (a != null)
            a.x = left;
        getObject().requestLayout();
    }

    public void setTop(int top) {
        AbsoluteLayout.LayoutParams a = absParams();
        if (a != null)
            a.y = top;
        getObject().requestLayout();
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp == null)
            lp = absParams();
        lp.width = width;
        getObject().requestLayout();
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp == null)
            lp = absParams();
        lp.height = height;
        getObject().requestLayout();
    }

    public void SetLayout(int left, int top, int width, int height) {
        setLeft(left);
        setTop(top);
        setWidth(width);
        setHeight(height);
    }

    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        // This stub ignores duration and moves the view to the new layout at once, unlike B4A's
        // SetLayoutAnimated, which animates the change over duration milliseconds.
        SetLayout(left, top, width, height);
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(color);
        gd.setStroke(borderWidth, borderColor);
        gd.setCornerRadius(cornerRadius);
        getObject().setBackground(gd);
    }

    public void setBackground(Drawable drawable) {
        getObject().setBackground(drawable);
    }

    /** The view's Tag property: a layout gives it as the custom property Tag, else the view's own tag (its designer name) stands. */
    public void setTag(Object tag) {
        getObject().setTag(tagKey(), null);
        getObject().setTag(tag);
    }

    public Object getTag() {
        Object tag = getObject().getTag(tagKey());
        return tag != null ? tag : getObject().getTag();
    }

    private static int tagKey() {
        return BA.applicationContext.getResources().getIdentifier("Tag", "id", BA.applicationContext.getPackageName());
    }

    public boolean RequestFocus() {
        return getObject().requestFocus();
    }

    public void Invalidate() {
        getObject().invalidate();
    }

    public void BringToFront() {
        getObject().bringToFront();
    }
}
