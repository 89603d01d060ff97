// Stand-in for the B4A runtime's keywords (written from this project's callers): logging, dialogs,
// toasts, activity starts, delayed sub calls, Sleep/Wait For and small helpers.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static float Density = 1;
    public static final Colors Colors = new Colors();
    public static final File File = new File();
    public static final Regex Regex = new Regex();
    public static final TypefaceWrapper Typeface = new TypefaceWrapper();
    public static final DialogResponse DialogResponse = new DialogResponse();
    public static final DateTime DateTime = new DateTime();
    public static final KeyCodes KeyCodes = new KeyCodes();

    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", message);
    }

    public static B4AException LastException(BA ba) {
        return AbsObjectWrapper.ConvertToWrapper(new B4AException(), ba.sharedProcessBA.lastException);
    }

    /** The object that raised the event being handled (a view for a click). */
    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        Msgbox2(message, title, "OK", "", "", null, ba);
    }

    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
        BA activityBA = ba.activityBA();
        Context c = activityBA != null ? activityBA.context : ba.context;
        AlertDialog.Builder b = new AlertDialog.Builder(c).setMessage(message).setTitle(title);
        if (icon != null)
            b.setIcon(new BitmapDrawable(c.getResources(), icon));
        return Msgbox.showModal(b, positive, cancel, negative);
    }

    /** The dialog of Msgbox, shown without waiting for its answer. */
    public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        BA activityBA = ba.activityBA();
        // No Msgbox_Result event is raised when the button closes this dialog, and no sender is
        // returned; B4A's MsgboxAsync returns one and raises Msgbox_Result, which Wait For can
        // catch.
        new AlertDialog.Builder(activityBA != null ? activityBA.context : ba.context).setMessage(message).setTitle(title).setPositiveButton("OK", null).show();
    }

    /** The number with at least minInt integer digits and minFrac..maxFrac decimals, '.' as decimal separator. */
    public static String NumberFormat2(double number, int minInt, int maxFrac, int minFrac, boolean grouping) {
        java.text.DecimalFormat f = new java.text.DecimalFormat("", java.text.DecimalFormatSymbols.getInstance(java.util.Locale.US));
        f.setMinimumIntegerDigits(minInt);
        f.setMaximumFractionDigits(maxFrac);
        f.setMinimumFractionDigits(minFrac);
        f.setGroupingUsed(grouping);
        f.setRoundingMode(java.math.RoundingMode.HALF_UP);
        return f.format(number);
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * Density);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        BA a = ba.activityBA();
        int w = a != null && a.vg != null && a.vg.getWidth() > 0 ? a.vg.getWidth() : BA.applicationContext.getResources().getDisplayMetrics().widthPixels;
        return (int) (w * percent / 100);
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static double Sqrt(double value) {
        return Math.sqrt(value);
    }

    public static double Power(double base, double exponent) {
        return Math.pow(base, exponent);
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.setObject(new ArrayList<Object>(Arrays.asList(array)));
        return l;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
        InputStream in = File.OpenInput(dir, fileName).getObject();
        try {
            return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), BitmapFactory.decodeStream(in));
        } finally {
            in.close();
        }
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height, boolean keepAspectRatio) throws Exception {
        Bitmap b = LoadBitmap(dir, fileName).getObject();
        if (keepAspectRatio) {
            float r = Math.min((float) width / b.getWidth(), (float) height / b.getHeight());
            width = Math.max(1, Math.round(b.getWidth() * r));
            height = Math.max(1, Math.round(b.getHeight() * r));
        }
        return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), Bitmap.createScaledBitmap(b, width, height, true));
    }

    public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
        Context c = ba.activityBA() != null ? ba.activityBA().context : BA.applicationContext;
        Intent i;
        if (activity instanceof Intent)
            i = (Intent) activity;
        else if (activity instanceof AbsObjectWrapper)
            i = (Intent) ((AbsObjectWrapper<?>) activity).getObject();
        else if (activity instanceof Class)
            i = new Intent(c, (Class<?>) activity);
        else
            i = new Intent(c, Class.forName(BA.applicationContext.getPackageName() + "." + String.valueOf(activity).toLowerCase(BA.cul)));
        if (!(c instanceof android.app.Activity))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }

    public static void Sleep(final BA ba, final BA.ResumableSub sub, int milliseconds) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                sub.resumeSafely(ba, null);
            }
        }, Math.max(0, milliseconds));
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object sender) {
        ba.waitFor(event, sub, sender);
    }

    /** Calls a sub of an activity, service or code module (given by its class) or of a class instance. */
    public static Object CallSubNew3(BA ba, Object component, String sub, Object... args) throws Exception {
        if (component instanceof B4AClass) {
            BA target = ((B4AClass) component).getBA();
            return target == null ? null : target.raiseEvent2(null, true, sub, false, args);
        }
        Class<?> c = component instanceof Class ? (Class<?>) component : component.getClass();
        String name = "_" + sub.toLowerCase(BA.cul);
        for (Method m : c.getDeclaredMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
                m.setAccessible(true);
                return m.invoke(null, args);
            }
        }
        return null;
    }

    public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) throws Exception {
        return CallSubNew3(ba, component, sub, arg);
    }

    public static void CallSubDelayed(BA ba, Object component, String sub) {
        callDelayed(ba, component, sub);
    }

    public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
        callDelayed(ba, component, sub, arg);
    }

    private static void callDelayed(final BA ba, final Object component, final String sub, final Object... args) {
        BA.handler.post(new Runnable() {
            boolean started;

            public void run() {
                try {
                    // As on a device, an activity that has no instance is started first; the sub runs once it is in front.
                    if (component instanceof Class && android.app.Activity.class.isAssignableFrom((Class<?>) component)) {
                        Class<?> c = (Class<?>) component;
                        if (started || c.getField("mostCurrent").get(null) == null && c.getField("previousOne").get(null) == null) {
                            if (!started)
                                StartActivity(ba, c);
                            started = true;
                            if (c.getField("mostCurrent").get(null) == null || ((BA) c.getField("processBA").get(null)).sharedProcessBA.isActivityPaused) {
                                BA.handler.postDelayed(this, 5);
                                return;
                            }
                        }
                    }
                    CallSubNew3(ba, component, sub, args);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }
}
