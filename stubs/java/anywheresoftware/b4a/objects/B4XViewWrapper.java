// Stand-in for the B4A runtime's B4XView and XUI (written from this project's callers): a wrapper over any
// view with the cross-platform members (children, text, font, colours, snapshot); XUI creates panels.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

@SuppressWarnings("deprecation")
public class B4XViewWrapper extends ViewWrapper<View> {
    private ViewGroup group() {
        return (ViewGroup) getObject();
    }

    private TextView textView() {
        return (TextView) getObject();
    }

    public int getNumberOfViews() {
        return group().getChildCount();
    }

    public B4XViewWrapper GetView(int index) {
        B4XViewWrapper w = new B4XViewWrapper();
        w.setObject(group().getChildAt(index));
        return w;
    }

    public void AddView(View view, int left, int top, int width, int height) {
        group().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
    }

    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        LayoutBuilder.loadLayout(layoutFile, ba, group());
    }

    public void setText(CharSequence text) {
        textView().setText(text);
    }

    public String getText() {
        return textView().getText().toString();
    }

    public void setTextColor(int color) {
        textView().setTextColor(color);
    }

    public int getTextColor() {
        return textView().getCurrentTextColor();
    }

    /** Size in sp. */
    public void setTextSize(float size) {
        textView().setTextSize(size);
    }

    /** Size in sp. */
    public float getTextSize() {
        return textView().getTextSize() / textView().getResources().getDisplayMetrics().scaledDensity;
    }

    public B4XFont getFont() {
        return new B4XFont(textView().getTypeface(), getTextSize());
    }

    public void setFont(B4XFont font) {
        textView().setTypeface(font.typeface);
        textView().setTextSize(font.size);
    }

    /**
     * Ignores the duration in this stub and switches visibility at once, unlike B4X, which fades
     * the view in or out over that many milliseconds.
     */
    public void SetVisibleAnimated(int duration, boolean visible) {
        setVisible(visible);
    }

    /** The view drawn into a new bitmap at its layout size (laid out first if it has not been yet). */
    public B4XBitmapWrapper Snapshot() {
        View v = getObject();
        int w = Math.max(1, getWidth()), h = Math.max(1, getHeight());
        if (v.getWidth() != w || v.getHeight() != h) {
            v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            v.layout(getLeft(), getTop(), getLeft() + w, getTop() + h);
        }
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bmp));
        B4XBitmapWrapper b = new B4XBitmapWrapper();
        b.setObject(bmp);
        return b;
    }

    public static class XUI {
        public static final int Color_White = Color.WHITE;
        public static final int Color_Black = Color.BLACK;

        /** A new panel (BALayout) whose events go to eventName. */
        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            PanelWrapper p = new PanelWrapper();
            p.Initialize(ba, eventName);
            B4XViewWrapper w = new B4XViewWrapper();
            w.setObject(p.getObject());
            return w;
        }

        public static int Color_RGB(int r, int g, int b) {
            return Color.rgb(r, g, b);
        }

        public static int PaintOrColorToColor(Object color) {
            return ((Number) color).intValue();
        }
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }

    /** A typeface with a size in sp. */
    public static class B4XFont {
        public final Typeface typeface;
        public final float size;

        public B4XFont(Typeface typeface, float size) {
            this.typeface = typeface;
            this.size = size;
        }
    }
}
