/*
 * Drives the picker dialog the way a module would: start the app, show the picker with this class
 * as its caller, touch the wheel at a fraction of its size, then press one of the dialog's
 * buttons. The static answer field catches what the picker reports through _color_result, and each
 * test checks that value together with the picker's _selectedcolor.
 */
package store.dvg.fattura_elettronica;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ColorPickerTest {
    /**
     * Null until the picker calls back, so a missing callback fails the Boolean.TRUE or
     * Boolean.FALSE assertions instead of passing as false.
     */
    static Boolean answer;

    /** The caller's Color_Result sub. */
    public static String _color_result(boolean ok) {
        answer = ok;
        return "";
    }

    /** main opens the picker as a module does; the user touches the wheel at (fx, fy) of its size, then presses the button. */
    static sceltacausale pick(float fx, float fy, int button) throws Exception {
        main m = AppHarness.startApp();
        // Cleared before each pick because the field is static and would still hold the previous
        // pick's answer.
        answer = null;
        sceltacausale picker = new sceltacausale();
        picker._initialize(m.activityBA);
        picker._showasync(ColorPickerTest.class, "Colore");
        AppHarness.settle();
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        View wheel = AppHarness.find(d.getWindow().getDecorView(), "wheelpanel");
        // The touch point is a fraction of the wheel's measured size, so 0.85 on a wheel 300
        // pixels wide touches x = 255.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, wheel.getWidth() * fx, wheel.getHeight() * fy, 0));
        AppHarness.settle();
        d.getButton(button).performClick();
        AppHarness.settle();
        return picker;
    }

    @Test
    public void okGivesTrueAndTheTouchedColour() throws Exception {
        assertEquals(Color.rgb(229, 57, 53), pick(0.85f, 0.5f, DialogInterface.BUTTON_POSITIVE)._selectedcolor);
        assertEquals(Boolean.TRUE, answer);
        assertEquals(Color.rgb(0, 172, 193), pick(0.15f, 0.5f, DialogInterface.BUTTON_POSITIVE)._selectedcolor);
    }

    @Test
    public void cancelGivesFalse() throws Exception {
        pick(0.5f, 0.85f, DialogInterface.BUTTON_NEUTRAL);
        assertEquals(Boolean.FALSE, answer);
    }
}
