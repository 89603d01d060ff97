// Stand-in for the B4A runtime's Animation (written from this project's callers): a view translation
// over a duration that raises <event>_AnimationEnd when it ends.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;

public class AnimationWrapper {
    private BA ba;
    private String eventName;
    private float fromDX, fromDY, toDX, toDY;
    private long duration = 300;

    public void InitializeTranslate(BA ba, String eventName, float fromDX, float fromDY, float toDX, float toDY) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        this.fromDX = fromDX;
        this.fromDY = fromDY;
        this.toDX = toDX;
        this.toDY = toDY;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** Moves the view by the offsets, then puts it back where its layout says and raises the end event. */
    public void Start(final View view) {
        final BA b = ba;
        final String evt = eventName + "_animationend";
        view.setTranslationX(fromDX);
        view.setTranslationY(fromDY);
        view.animate().translationX(toDX).translationY(toDY).setDuration(duration).withEndAction(new Runnable() {
            public void run() {
                view.setTranslationX(0);
                view.setTranslationY(0);
                b.raiseEvent(null, evt);
            }
        }).start();
    }
}
