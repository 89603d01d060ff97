// Stand-in for the B4A runtime's BA (written from this project's callers): one BA per process,
// activity, service or class instance; it finds subs by lowercase name and raises events to them.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();

    public final Context context;
    public final BALayout vg;
    public final Activity activity;
    public final BA processBA;
    public final SharedProcessBA sharedProcessBA;
    public final Object eventsTarget;
    public final String className;
    public HashMap<String, Method> htSubs;
    public Object service;
    private final ArrayList<Waiter> waiters = new ArrayList<Waiter>();

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        public boolean isActivityPaused = true;
        public Exception lastException;
    }

    /** A process BA (parent null), or the BA of an activity created on the given layout. */
    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        this.context = context;
        this.vg = vg;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.processBA = processBA;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        this.eventsTarget = null;
        this.className = className;
        if (applicationContext == null || processBA == null) {
            applicationContext = context.getApplicationContext();
            anywheresoftware.b4a.keywords.Common.Density = context.getResources().getDisplayMetrics().density;
        }
    }

    /** The BA of a class instance, bound to its parent's context. */
    public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        BA activityBA = parent.activityBA();
        this.context = activityBA != null ? activityBA.context : parent.context;
        this.vg = activityBA != null ? activityBA.vg : parent.vg;
        this.activity = activityBA != null ? activityBA.activity : parent.activity;
        this.processBA = parent.processBA != null ? parent.processBA : parent;
        this.sharedProcessBA = parent.sharedProcessBA;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
        this.className = className;
    }

    /** The activity BA that this BA works in, if the module is an activity that has one. */
    public BA activityBA() {
        if (activity != null)
            return this;
        WeakReference<BA> w = sharedProcessBA.activityBA;
        return w == null ? null : w.get();
    }

    public void loadHtSubs(Class<?> c) {
        htSubs = new HashMap<String, Method>();
        for (Method m : c.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) {
                m.setAccessible(true);
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    private BA subsOwner() {
        return htSubs == null && processBA != null ? processBA : this;
    }

    public boolean subExists(String sub) {
        BA owner = subsOwner();
        return owner.htSubs != null && owner.htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * allowDuringPause is ignored in this stub, so events still reach their subs while the
     * activity is paused; B4A drops such an event unless allowDuringPause is true.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
        String sub = event.toLowerCase(cul);
        if (resumeWaiter(sub, sender, params))
            return null;
        BA owner = subsOwner();
        if (owner != this && owner.resumeWaiter(sub, sender, params))
            return null;
        Method m = owner.htSubs == null ? null : owner.htSubs.get(sub);
        if (m == null) {
            if (throwErrorIfMissing)
                throw new RuntimeException("Sub " + sub + " was not found.");
            return null;
        }
        Object previous = senderHolder.get();
        senderHolder.set(sender);
        try {
            return m.invoke(owner.eventsTarget, params == null ? new Object[0] : params);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof RuntimeException)
                throw (RuntimeException) t;
            if (t instanceof Error)
                throw (Error) t;
            throw new RuntimeException(t);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            senderHolder.set(previous);
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, false, params);
            }
        });
    }

    /**
     * In this stub, container, taskId and throwErrorIfMissing are ignored, so a missing sub is
     * never an error here; B4A passes throwErrorIfMissing on to the event it raises.
     */
    public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissing, Object[] params) {
        raiseEventFromUI(sender, event, params);
    }

    /** Resumes a sub waiting (Wait For) for this event from this sender; true if one was waiting. */
    private boolean resumeWaiter(String event, Object sender, Object[] params) {
        for (Iterator<Waiter> it = waiters.iterator(); it.hasNext();) {
            Waiter w = it.next();
            if (w.event.equals(event) && (w.sender == null || w.sender == sender)) {
                it.remove();
                w.sub.resumeSafely(this, params);
                return true;
            }
        }
        return false;
    }

    public void waitFor(String event, ResumableSub sub, Object sender) {
        Waiter w = new Waiter();
        w.event = event.toLowerCase(cul);
        w.sub = sub;
        w.sender = sender;
        waiters.add(w);
    }

    private static class Waiter {
        String event;
        ResumableSub sub;
        Object sender;
    }

    /**
     * Always false in this stub, and no hook sub is ever called; B4A calls the module's sub for
     * the hook when it exists and returns what that sub reports.
     */
    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public void setActivityPaused(boolean paused) {
        sharedProcessBA.isActivityPaused = paused;
    }

    /**
     * Empty in this stub, so the result of an intent started for a result reaches nobody; B4A
     * hands it to the object that started that intent.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setLastException(Exception e) {
        sharedProcessBA.lastException = e;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String text) {
        Log.i("B4A", text);
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Double || o instanceof Float)
            return NumberToString(((Number) o).doubleValue());
        if (o instanceof Number)
            return String.valueOf(((Number) o).longValue());
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static String NumberToString(double d) {
        if (d == Math.rint(d) && Math.abs(d) < 1e15)
            return String.valueOf((long) d);
        return String.valueOf(d);
    }

    public static String NumberToString(float f) {
        return NumberToString(Double.parseDouble(Float.toString(f)));
    }

    public static String NumberToString(int i) {
        return String.valueOf(i);
    }

    public static String NumberToString(long l) {
        return String.valueOf(l);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Character)
            return (Character) o;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> c, String name) {
        return Enum.valueOf(c, name);
    }

    /** The index of the first value equal to test (Select Case), or -1. */
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++)
            if (values[i].equals(test))
                return i;
        return -1;
    }

    public static String TypeToString(Object o, boolean isClass) {
        return "[" + o.getClass().getSimpleName() + "]";
    }

    public interface IterableList {
        int getSize();
        Object Get(int index);
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /** A sub that pauses (Sleep, Wait For) and goes on from its state when resumed. */
    public abstract static class ResumableSub {
        public int state;
        public abstract void resume(BA ba, Object[] result) throws Exception;

        public void resumeSafely(BA ba, Object[] result) {
            try {
                resume(ba, result);
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
