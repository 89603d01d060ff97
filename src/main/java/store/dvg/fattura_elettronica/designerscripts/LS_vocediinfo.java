/*
 * Lays out an info row. A caption sits at the top and a label sits at the bottom of a background
 * panel that is inset 6*scale at the sides and 2*scale at the top. The panel is set first because
 * the label's position and width are derived from it.
 */
package store.dvg.fattura_elettronica.designerscripts;

public class LS_vocediinfo {
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
int width, int height, float scale){
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("panfondo").vw.setTop((int)(2d * scale));
views.get("panfondo").vw.setLeft((int)(6d * scale));
// With a width of 360 and a scale of 2 the panel is 336 wide, leaving 12 on each side.
views.get("panfondo").vw.setWidth((int)((1d) * width - 12d * scale));
// Removing 4*scale leaves a 2*scale gap at the bottom to match the top offset.
views.get("panfondo").vw.setHeight((int)((1d) * height - 1d * 4 * scale));
views.get("labeltop").vw.setTop((int)((0d)));
// Top equals panel height minus label height, so the label's bottom edge meets the panel's height.
views.get("labeletichetta").vw.setTop((int)(views.get("panfondo").vw.getHeight() - views.get("labeletichetta").vw.getHeight()));
// labeltop takes labeletichetta's width once that width is recomputed, so both are the same.
views.get("labeletichetta").vw.setWidth((int)(views.get("panfondo").vw.getWidth() - 2d * (views.get("labeletichetta").vw.getLeft())));
views.get("labeltop").vw.setWidth((int)(views.get("labeletichetta").vw.getWidth()));
}
}
