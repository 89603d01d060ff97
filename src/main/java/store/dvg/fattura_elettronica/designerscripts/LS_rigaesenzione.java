/*
 * Sizes a row with an arrow icon, using the outer panel's left offset as the margin, with no
 * scaling pass. For example, width 400, height 100 and left 10 give a 380 by 90 panel at top 5,
 * leaving 5 below it.
 */
package store.dvg.fattura_elettronica.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_rigaesenzione {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
        views.get("panf1").vw.setWidth((int)(width*1 - views.get("panf1").vw.getLeft() * 2));
        views.get("panf1").vw.setHeight((int)(height*1 - views.get("panf1").vw.getLeft()));
        views.get("panf1").vw.setTop((int)(views.get("panf1").vw.getLeft() / 2d));
        views.get("labtitolo").vw.setWidth((int)(views.get("panf1").vw.getWidth() - 2d * views.get("labtitolo").vw.getLeft()));
        // The icon's right edge is placed at the panel's width, and the next line centres it
        // vertically on the panel's height.
        views.get("icoavanti").vw.setLeft((int)(views.get("panf1").vw.getWidth() - views.get("icoavanti").vw.getWidth()));
        views.get("icoavanti").vw.setTop((int)(views.get("panf1").vw.getHeight() / 2d - views.get("icoavanti").vw.getHeight() / 2));
        views.get("labtitolo").vw.setHeight((int)(views.get("panf1").vw.getHeight() - views.get("labtitolo").vw.getTop()));

    }
}
