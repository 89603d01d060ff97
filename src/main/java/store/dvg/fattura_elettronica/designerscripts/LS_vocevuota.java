/*
 * Lays out a blank row. It holds only a background panel, inset 6*scale on each side and 2*scale
 * at the top and bottom.
 */
package store.dvg.fattura_elettronica.designerscripts;

public class LS_vocevuota {
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
int width, int height, float scale){
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("panfondo").vw.setTop((int)(2d * scale));
views.get("panfondo").vw.setLeft((int)(6d * scale));
// With a width of 360 and a scale of 2 the width is 336, leaving 12 on each side.
views.get("panfondo").vw.setWidth((int)((1d) * width - 12d * scale));
// Subtracting 4*scale removes the 2*scale top offset and leaves an equal gap below.
views.get("panfondo").vw.setHeight((int)((1d) * height - 1d * 4 * scale));
}
}
