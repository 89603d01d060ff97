package store.dvg.fattura_elettronica;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Runs the app as Android does: a new process (the generated code keeps its state in statics), the starter, then screens. */
public class AppHarness {
    /**
     * The modules whose statics newProcess resets. A module left out of this list keeps its state
     * from the previous test.
     */
    static final Class<?>[] MODULES = {main.class, starter.class, gestioneclienti.class, gestioneclientenuovo.class, gestioneimpostazioni.class, gestioneinfo.class, importa.class, inviofatture.class, creazionepdffattura.class, nuovodocumento.class, nuovaparcella.class, elencopreventivi.class, nuovopreventivo.class, creazionepdfpreventivo.class, elencofatture.class, statistiche.class};

    /** Forgets the previous process's statics, then creates the starter service as Android does before the first activity. */
    public static void newProcess() throws Exception {
        // Each field gets the value a fresh process starts with: isFirst true, processGlobalsRun
        // and afterFirstLayout false, and the other fields null.
        for (Class<?> c : MODULES)
            for (String name : new String[] {"processBA", "mostCurrent", "previousOne", "isFirst", "processGlobalsRun", "afterFirstLayout"})
                setStatic(c, name, name.equals("isFirst") ? Boolean.TRUE : name.equals("processGlobalsRun") || name.equals("afterFirstLayout") ? Boolean.FALSE : null);
        // Cleared so that the starter service counts as not yet created in the new process.
        setStatic(anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.class, "starterCreated", false);
        Robolectric.buildService(starter.class).create();
        settle();
    }

    /**
     * A missing field is skipped silently, so a misspelled name resets nothing and raises no
     * error.
     */
    static void setStatic(Class<?> c, String name, Object value) throws Exception {
        try {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (NoSuchFieldException e) {
            // not every module has every field
        }
    }

    /** A new process, then the launcher's start of main, settled. */
    public static main startApp() throws Exception {
        newProcess();
        // setup() runs create, start and resume and makes the window visible, so the views are
        // laid out before settle.
        main m = Robolectric.buildActivity(main.class).setup().get();
        settle();
        return m;
    }

    /** The activity that the given one started last, created and shown as Android would. */
    public static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        android.content.Intent i = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        // Fails when the activity started another class. If nothing was started, i is null and the
        // next line throws.
        org.junit.Assert.assertEquals(type.getName(), i.getComponent().getClassName());
        T a = Robolectric.buildActivity(type, i).setup().get();
        settle();
        return a;
    }

    /** Answers the dialog that the next action opens, with the given button (DialogInterface.BUTTON_*). */
    public static void answerNextDialog(final int button) {
        // Posted rather than clicked now, because the dialog does not exist yet. Call this before
        // the action. The click runs at the next settle, after the action has shown the dialog.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                android.app.AlertDialog d = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog();
                d.getButton(button).performClick();
            }
        });
    }

    /** Lets the main looper run what is due, timers and sleeps included. */
    public static void settle() {
        // 20 steps of 100 ms advance the clock by 2 s in all. Timers and sleeps due later than
        // that stay pending.
        for (int i = 0; i < 20; i++)
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The shown view whose designer name (tag) is given, below the root. */
    public static View find(View root, String tag) {
        // Hidden subtrees are skipped whole, so a view under an invisible parent is never found.
        if (root.getVisibility() != View.VISIBLE)
            return null;
        // Tags are compared without regard to case. The first match in depth-first order wins.
        if (tag.equalsIgnoreCase(String.valueOf(root.getTag())))
            return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), tag);
                if (v != null)
                    return v;
            }
        return null;
    }

    /** Taps the view (a radio button checks), or the nearest clickable view around it (a list row), then settles. */
    public static void tap(View v) {
        // Climbs to the nearest ancestor with a click listener, or stops at a CompoundButton. If
        // no view qualifies, the cast fails at the top of the hierarchy.
        while (!v.hasOnClickListeners() && !(v instanceof android.widget.CompoundButton))
            v = (View) v.getParent();
        v.performClick();
        settle();
    }

    /** The shown view that displays the text. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE)
            return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text))
            return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null)
                    return v;
            }
        return null;
    }

    /** Types the text into the shown field of that designer name. */
    public static void type(View root, String tag, String text) {
        ((EditText) find(root, tag)).setText(text);
        settle();
    }

    /** The texts shown on screen, in drawing order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<String>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE)
            return;
        // Empty texts are left out, and newlines become spaces. A text listed here therefore
        // differs from the one withText expects.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.add(((TextView) v).getText().toString().replace('\n', ' '));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), out);
    }

    public static void screenshot(View root, String file) throws Exception {
        // The root must already be laid out, because createBitmap throws on a zero width or
        // height.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        new java.io.File(file).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
