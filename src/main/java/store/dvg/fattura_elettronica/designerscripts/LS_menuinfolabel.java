/*
 * Rescales every view, fills the screen with the background panel, and sizes the information label
 * from its scaled position.
 */
package store.dvg.fattura_elettronica.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_menuinfolabel {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {

        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);

        views.get("pannellofondo").vw.setHeight((int) (height * 1d));
        views.get("pannellofondo").vw.setWidth((int) (width * 1d));

        // Subtracting the left twice leaves a right margin equal to the left one: a left of 20 on
        // width 720 gives width 680, ending at 700.
        views.get("labelinformazioni").vw.setWidth((int) ((width * 1d) - (views.get("labelinformazioni").vw.getLeft() * 2d)));
        views.get("labelinformazioni").vw.setHeight((int) ((height * 1d) - views.get("labelinformazioni").vw.getTop()));

    }
}
