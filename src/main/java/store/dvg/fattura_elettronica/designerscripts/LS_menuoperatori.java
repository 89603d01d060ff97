/*
 * Rescales every view, then stretches the background, command strip and list to the screen. Save
 * and add buttons are pinned near the right edge, and the delete button is placed relative to the
 * add button.
 */
package store.dvg.fattura_elettronica.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_menuoperatori {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {

        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);

        views.get("panfondo1").vw.setWidth((int) (width * 1d));
        views.get("panfondo1").vw.setHeight((int) (height * 1d));

        views.get("pancomandi").vw.setWidth((int) (width * 1d));

        // Subtracting 1.5 button widths leaves half a width of margin: a 100-wide button on a 720
        // screen gets left 570 and ends at 670.
        views.get("btnsalvaoperatori").vw.setLeft((int) ((width * 1d) - (views.get("btnsalvaoperatori").vw.getWidth()  * 1.5 )));

        views.get("clvoperatori").vw.setHeight((int) ((height * 1d) - views.get("clvoperatori").vw.getTop()));
        views.get("clvoperatori").vw.setWidth((int) (width * 1d));

        views.get("btnaddoperatori").vw.setTop((int) ((height * 1d) - (views.get("btnaddoperatori").vw.getHeight()  * 1.5 )));
        views.get("btnaddoperatori").vw.setLeft((int) ((width * 1d) - (views.get("btnaddoperatori").vw.getWidth()  * 1.5 )));

        // This must follow the add button's placement. It puts delete two of its own widths
        // further left: 570 - 200 = 370, which leaves a 100 gap when both buttons are 100 wide.
        views.get("btncancellaoperatori").vw.setLeft((int)(views.get("btnaddoperatori").vw.getLeft() - ( 2d * views.get("btncancellaoperatori").vw.getWidth())));

    }
}
