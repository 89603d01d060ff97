/*
 * Scales all views, then sizes pangrafico so that its scaled left and top offsets reappear as
 * equal margins on the right and bottom.
 */
package store.dvg.fattura_elettronica.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_basegrafico {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("pangrafico").vw.setWidth((int)(((width) * 1.0 -2.0*views.get("pangrafico").vw.getLeft())));
// Top 30 in a height of 600 gives a height of 540.
views.get("pangrafico").vw.setHeight((int)(((height) * 1.0 -2.0*views.get("pangrafico").vw.getTop())));
}
}
