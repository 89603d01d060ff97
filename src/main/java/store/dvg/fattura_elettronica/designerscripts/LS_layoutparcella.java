/*
 * Sets a 0.3 auto-scale rate and rescales every view of this layout, with no further sizing or
 * placement of single views.
 */
package store.dvg.fattura_elettronica.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_layoutparcella {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {

        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);

    }
}
