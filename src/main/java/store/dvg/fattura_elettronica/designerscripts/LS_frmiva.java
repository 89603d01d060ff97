/*
 * Scales all views, then stretches the background panel and the list to fill the screen. Two
 * buttons are placed leftward from the right edge of the full-width command panel.
 */
package store.dvg.fattura_elettronica.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmiva {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("panfondo1").vw.setWidth((int)((width * 1.0)));
views.get("panfondo1").vw.setHeight((int)(((height) * 1.0)));
views.get("pancomandi").vw.setWidth((int)((width * 1.0)));
// The save button ends half its own width from the right edge.
views.get("btnsalvatabelle").vw.setLeft((int)(((width) * 1.0 -views.get("btnsalvatabelle").vw.getWidth()*1.5)));
// The list runs from its scaled top to the bottom edge.
views.get("clvtabelle").vw.setHeight((int)(((height) * 1.0 -views.get("clvtabelle").vw.getTop())));
views.get("clvtabelle").vw.setWidth((int)(((width) * 1.0)));
// Sets the delete button 1.5 of its own widths left of the save button: save at 330 and delete 100
// wide give left 180 and a 50-pixel gap.
views.get("btncancellatabelle").vw.setLeft((int)((views.get("btnsalvatabelle").vw.getLeft()-views.get("btncancellatabelle").vw.getWidth()*1.5)));
}
}
