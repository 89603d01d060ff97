/*
 * Fits a search screen to the space it is given. The steps run in order: all views are scaled
 * first, then the search panel is stretched to the full width and height. The list and the text
 * field are then sized from the panel's new dimensions, so the panel has to be set first.
 */
package store.dvg.fattura_elettronica.designerscripts;

public class LS_txericerca {
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
int width, int height, float scale){
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Only this second rate, 0.8, is in force when scaleAll runs on the next line.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.8);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("panelricerca").vw.setTop((int)((0d)));
views.get("panelricerca").vw.setLeft((int)((0d)));
views.get("panelricerca").vw.setWidth((int)((1d) * width));
views.get("panelricerca").vw.setHeight((int)((1d) * height));
views.get("clvricerca").vw.setLeft((int)(2d * scale));
views.get("clvricerca").vw.setWidth((int)(views.get("panelricerca").vw.getWidth() - 4d * scale));
// The list keeps its scaled top and grows down to 4*scale above the panel's bottom; for example, a
// panel height of 600, a top of 80 and a scale of 2 give 512.
views.get("clvricerca").vw.setHeight((int)(views.get("panelricerca").vw.getHeight() - views.get("clvricerca").vw.getTop() - 4d * scale));
// Subtracting twice the left offset gives the field equal margins on both sides.
views.get("txtricerca").vw.setWidth((int)(views.get("panelricerca").vw.getWidth() - 2d * (views.get("txtricerca").vw.getLeft())));
}
}
