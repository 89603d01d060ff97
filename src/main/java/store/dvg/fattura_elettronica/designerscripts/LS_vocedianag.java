/*
 * Lays out a labelled text field on a background panel that is inset from the given size. The
 * caption is pinned to the top and the field sits at the bottom, both measured against the panel.
 * The field is resized before the caption copies its width.
 */
package store.dvg.fattura_elettronica.designerscripts;

public class LS_vocedianag {
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
int width, int height, float scale){
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("panfondo").vw.setTop((int)(2d * scale));
views.get("panfondo").vw.setLeft((int)(6d * scale));
views.get("panfondo").vw.setWidth((int)((1d) * width - 12d * scale));
// Subtracting 4*scale leaves 2*scale below the panel, matching the 2*scale offset above it.
views.get("panfondo").vw.setHeight((int)((1d) * height - 1d * 4 * scale));
views.get("labeltop").vw.setTop((int)((0d)));
// The field's top is the panel height minus the field height, so its bottom edge lines up with the
// panel's height.
views.get("txtetichetta").vw.setTop((int)(views.get("panfondo").vw.getHeight() - views.get("txtetichetta").vw.getHeight()));
views.get("txtetichetta").vw.setWidth((int)(views.get("panfondo").vw.getWidth() - 2d * (views.get("txtetichetta").vw.getLeft())));
// This reads the field's width only after that width is recomputed, so the two end up equal.
views.get("labeltop").vw.setWidth((int)(views.get("txtetichetta").vw.getWidth()));
}
}
