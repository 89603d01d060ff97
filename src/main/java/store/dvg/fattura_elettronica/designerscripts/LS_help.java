/*
 * Scales all views, then widens the guide panel and the help list to the full width.
 */
package store.dvg.fattura_elettronica.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_help {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("panguida").vw.setWidth((int)((width * 1.0)));
// The label keeps its left offset as a right margin.
views.get("label1").vw.setWidth((int)(((width) * 1.0 -2.0*views.get("label1").vw.getLeft())));
views.get("clvhelp").vw.setWidth((int)(((width) * 1.0)));
// The list fills from its scaled top down to the bottom edge.
views.get("clvhelp").vw.setHeight((int)(((height) * 1.0 -views.get("clvhelp").vw.getTop())));
}
}
