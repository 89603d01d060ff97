/*
 * Lays out a captioned drop-down on a background panel that is inset from the given size. The
 * drop-down sits near the bottom and is given equal side margins. The caption at the top then
 * copies the drop-down's final width.
 */
package store.dvg.fattura_elettronica.designerscripts;

public class LS_vocedianagspinner {
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
int width, int height, float scale){
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("panfondo").vw.setTop((int)(2d * scale));
views.get("panfondo").vw.setLeft((int)(6d * scale));
views.get("panfondo").vw.setWidth((int)((1d) * width - 12d * scale));
views.get("panfondo").vw.setHeight((int)((1d) * height - 1d * 4 * scale));
views.get("labeltop").vw.setTop((int)((0d)));
// The drop-down ends 3*scale above the panel's height (1.5*2*scale); with a scale of 2, a panel
// height of 100 and a drop-down height of 40, the top is 54.
views.get("cmbetichetta").vw.setTop((int)(views.get("panfondo").vw.getHeight() - views.get("cmbetichetta").vw.getHeight() - 1.5d * 2 * scale));
// Subtracting twice the left offset gives equal margins left and right.
views.get("cmbetichetta").vw.setWidth((int)(views.get("panfondo").vw.getWidth() - 2d * (views.get("cmbetichetta").vw.getLeft())));
// This must follow the drop-down's resize, otherwise the caption would take the old scaled width.
views.get("labeltop").vw.setWidth((int)(views.get("cmbetichetta").vw.getWidth()));
}
}
