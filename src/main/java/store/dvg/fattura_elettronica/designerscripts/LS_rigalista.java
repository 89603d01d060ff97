/*
 * Insets a background panel 4 scaled units on each side of the row, with no scaling pass, and
 * matches the title width to that panel.
 */
package store.dvg.fattura_elettronica.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_rigalista {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
        views.get("panfondod").vw.setTop((int)(4d * scale));
        views.get("panfondod").vw.setLeft((int)(4d * scale));
        // With scale 2 and a row 400 wide, this gives left 8 and width 384.
        views.get("panfondod").vw.setWidth((int)(width*1 - 8d * scale ));
        views.get("panfondod").vw.setHeight((int)(height*1 - 8d * scale ));
        views.get("labtitolo").vw.setWidth((int)(views.get("panfondod").vw.getWidth()));

    }
}
