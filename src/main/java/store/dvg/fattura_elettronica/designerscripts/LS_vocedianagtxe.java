/*
 * Lays out a captioned search field on a background panel that is inset from the given size. The
 * field sits just above the panel's bottom with equal side margins. The caption copies the field's
 * width once that width is recomputed.
 */
package store.dvg.fattura_elettronica.designerscripts;

public class LS_vocedianagtxe {
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
int width, int height, float scale){
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("panfondo").vw.setTop((int)(2d * scale));
views.get("panfondo").vw.setLeft((int)(6d * scale));
views.get("panfondo").vw.setWidth((int)((1d) * width - 12d * scale));
views.get("panfondo").vw.setHeight((int)((1d) * height - 1d * 4 * scale));
views.get("labeltop").vw.setTop((int)((0d)));
// The gap below the field is 1.5*2*scale; with a scale of 2, a panel height of 100 and a field
// height of 40, the top is 54.
views.get("txericerca").vw.setTop((int)(views.get("panfondo").vw.getHeight() - views.get("txericerca").vw.getHeight() - 1.5d * 2 * scale));
// The width is the panel width minus twice the left offset, which keeps both margins equal.
views.get("txericerca").vw.setWidth((int)(views.get("panfondo").vw.getWidth() - 2d * (views.get("txericerca").vw.getLeft())));
// This runs after the field's width changes, so the caption and the field share the final width.
views.get("labeltop").vw.setWidth((int)(views.get("txericerca").vw.getWidth()));
}
}
