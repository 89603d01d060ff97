// Stand-in for the B4A runtime's Timer (written from this project's callers): while enabled, raises
// <ev>_tick() every interval on the main thread through BA.handler.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
    private BA ba;
    private String eventName;
    private long interval;
    private boolean enabled;
    private Runnable current;

    /** (Re)initializes the timer disabled; a pending tick is cancelled, so enabling starts a full interval. */
    public void Initialize(BA ba, String eventName, long interval) {
        setEnabled(false);
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        this.interval = interval;
    }

    public void setEnabled(boolean enabled) {
        if (enabled == this.enabled)
            return;
        this.enabled = enabled;
        if (current != null)
            BA.handler.removeCallbacks(current);
        current = null;
        if (enabled) {
            current = new Runnable() {
                public void run() {
                    if (current != this)
                        return;
                    ba.raiseEvent2(Timer.this, false, eventName + "_tick", false);
                    if (current == this)
                        BA.handler.postDelayed(this, interval);
                }
            };
            BA.handler.postDelayed(current, interval);
        }
    }
}
