/*
 * Lays out an operator row. A full-size background holds a centred image and two text lines, one
 * 1*scale above its middle and one 1*scale below. A thin line is drawn under the upper label's
 * span, and a third label sits at the right on the upper line's row. The thin line and the third
 * label read the upper label's geometry, so they are set after it.
 */
package store.dvg.fattura_elettronica.designerscripts;

public class LS_vocedioperatore {
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
int width, int height, float scale){
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("panfondooperatore").vw.setTop((int)((0d)));
views.get("panfondooperatore").vw.setLeft((int)((0d)));
views.get("panfondooperatore").vw.setWidth((int)((1d) * width));
views.get("panfondooperatore").vw.setHeight((int)((1d) * height));
views.get("imagebottone").vw.setTop((int)(views.get("panfondooperatore").vw.getTop() + (views.get("panfondooperatore").vw.getHeight()) / 2 - (views.get("imagebottone").vw.getHeight()) / 2));
// The bottom of the upper label sits 1*scale above the background's middle.
views.get("labelalto").vw.setTop((int)(views.get("panfondooperatore").vw.getTop() + (views.get("panfondooperatore").vw.getHeight()) / 2 - (views.get("labelalto").vw.getHeight()) - 1d * scale));
// The lower label's top sits 1*scale below the middle.
views.get("labelbasso").vw.setTop((int)((views.get("panfondooperatore").vw.getHeight()) / 2 + (views.get("panfondooperatore").vw.getTop()) + 1d * scale));
views.get("labelbasso").vw.setWidth((int)(views.get("panfondooperatore").vw.getWidth() - 5d * scale - views.get("labelbasso").vw.getLeft()));
// Both labels extend to 5*scale from the background's right edge.
views.get("labelalto").vw.setWidth((int)(views.get("panfondooperatore").vw.getWidth() - 5d * scale - views.get("labelalto").vw.getLeft()));
// The line copies the upper label's left and its already recomputed width.
views.get("panel1").vw.setLeft((int)(views.get("labelalto").vw.getLeft()));
// With a scale of 2 the line is 2 pixels thick.
views.get("panel1").vw.setHeight((int)(1d * scale));
views.get("panel1").vw.setWidth((int)(views.get("labelalto").vw.getWidth()));
// The line sits 2*scale above the background's bottom; with a height of 80 and a scale of 2 its
// top is 76.
views.get("panel1").vw.setTop((int)(views.get("panfondooperatore").vw.getHeight() - 2d * scale));
views.get("labterzo").vw.setTop((int)(views.get("labelalto").vw.getTop()));
// Right-aligned: the background width minus a 5*scale margin minus the label's own width.
views.get("labterzo").vw.setLeft((int)(views.get("panfondooperatore").vw.getWidth() - 5d * scale - views.get("labterzo").vw.getWidth()));
}
}
