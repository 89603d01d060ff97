/*
 * Rescales every view, then widens the background, command strip, list and filter panel to the
 * screen width. The list also runs from its scaled top down to the bottom edge.
 */
package store.dvg.fattura_elettronica.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_menurestore {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {

        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);

        views.get("panfondo1").vw.setWidth((int) (width * 1d));
        views.get("panfondo1").vw.setHeight((int) (height * 1d));

        views.get("pancomandi").vw.setWidth((int) (width * 1d));

        // The list keeps its scaled top and ends at the bottom edge: a top of 200 on height 1280
        // gives a height of 1080.
        views.get("clvtabelle").vw.setHeight((int) ((height * 1d) - views.get("clvtabelle").vw.getTop()));
        views.get("clvtabelle").vw.setWidth((int) (width * 1d));

        views.get("panfiltri").vw.setWidth((int) (width * 1d));

    }
}
