// Stand-in for the B4A runtime's Canvas library (written from this project's callers): only its nested
// BitmapWrapper (an android.graphics.Bitmap) and RectWrapper (an android.graphics.Rect).
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }

    public static class RectWrapper extends AbsObjectWrapper<android.graphics.Rect> {
    }
}
