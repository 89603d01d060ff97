/*
 * Asserts nothing. It builds main directly with Robolectric after AppHarness.newProcess, instead
 * of using startApp, and lets pending work settle before capturing the screen.
 */
package store.dvg.fattura_elettronica;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Starts the program as Android's launcher does, saves target/screens/main.png and prints the texts on screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        AppHarness.newProcess();
        main activity = Robolectric.buildActivity(main.class).setup().get();
        AppHarness.settle();
        View root = activity.getWindow().getDecorView();
        AppHarness.screenshot(root, "target/screens/main.png");
        for (String text : AppHarness.texts(root))
            System.out.println(text);
    }
}
