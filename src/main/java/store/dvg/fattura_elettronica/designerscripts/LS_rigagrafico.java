/*
 * Lays out a chart row: a title panel inset 3 scaled units on every side, a pie chart filling it
 * down from the chart's own top, and an amount label lifted off the row bottom.
 */
package store.dvg.fattura_elettronica.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_rigagrafico {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
        views.get("pnltitle").vw.setTop((int)(3d * scale));
        views.get("pnltitle").vw.setLeft((int)(3d * scale));
        // With scale 2 and a 300 by 200 row, the panel sits at 6,6 and measures 288 by 188.
        views.get("pnltitle").vw.setHeight((int)(height*1 - 6d * scale));
        views.get("pnltitle").vw.setWidth((int)(width*1 - 6d * scale));
        views.get("graficotorta").vw.setHeight((int)(views.get("pnltitle").vw.getHeight() - views.get("graficotorta").vw.getTop() ));
        views.get("graficotorta").vw.setWidth((int)(views.get("pnltitle").vw.getWidth() - 2 * views.get("graficotorta").vw.getLeft() - 5d * scale));
        views.get("labimporto").vw.setTop((int)(height*1 - 10d * scale - views.get("labimporto").vw.getHeight()));
    }
}
