/*
 * Lays out an article row. A background panel fills the whole given area, and an image and two
 * labels are centred vertically on it. One label is right-aligned and the other stretches up to
 * it. Every position is computed from the background's new size.
 */
package store.dvg.fattura_elettronica.designerscripts;

public class LS_vocediarticolo {
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
int width, int height, float scale){
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("panfondooperatore").vw.setTop((int)((0d)));
views.get("panfondooperatore").vw.setLeft((int)((0d)));
views.get("panfondooperatore").vw.setWidth((int)((1d) * width));
views.get("panfondooperatore").vw.setHeight((int)((1d) * height));
// Vertical centring: the panel top plus half the panel height minus half the view height.
views.get("imagebottone").vw.setTop((int)(views.get("panfondooperatore").vw.getTop() + (views.get("panfondooperatore").vw.getHeight()) / 2 - (views.get("imagebottone").vw.getHeight()) / 2));
views.get("labelalto").vw.setTop((int)(views.get("panfondooperatore").vw.getTop() + (views.get("panfondooperatore").vw.getHeight()) / 2 - (views.get("labelalto").vw.getHeight()) / 2));
views.get("labelbasso").vw.setTop((int)(views.get("panfondooperatore").vw.getTop() + (views.get("panfondooperatore").vw.getHeight()) / 2 - (views.get("labelbasso").vw.getHeight()) / 2));
// This uses labelbasso's width, which is never changed here, so it can run before labelbasso is
// moved; labelalto stops 5*scale short of labelbasso's width.
views.get("labelalto").vw.setWidth((int)(views.get("panfondooperatore").vw.getWidth() - 5d * scale - views.get("labelalto").vw.getLeft() - views.get("labelbasso").vw.getWidth()));
// Right-aligned 15*scale from the edge; with a width of 400, a scale of 2 and a label width of 80,
// the left is 400 - 80 - 30 = 290.
views.get("labelbasso").vw.setLeft((int)(width * 1d - views.get("labelbasso").vw.getWidth() - 15d * scale));
}
}
