/*
 * Rescales every view, stretches the background panel over the whole screen, and extends the list
 * and the label from their scaled positions to the bottom and right edges.
 */
package store.dvg.fattura_elettronica.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_menuinfo {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {

        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);

        views.get("pannellofondo").vw.setHeight((int) (height * 1d));
        views.get("pannellofondo").vw.setWidth((int) (width * 1d));

        views.get("clvdati").vw.setWidth((int) (width * 1d));
        views.get("clvdati").vw.setHeight((int) ((height * 1d) - views.get("clvdati").vw.getTop()));

        // The label keeps its scaled left and reaches the right edge: a left of 40 on a 720-wide
        // screen gives a width of 680.
        views.get("labelinfosistema").vw.setWidth((int) ((width * 1d) - views.get("labelinfosistema").vw.getLeft()));

    }
}
