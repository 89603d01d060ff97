/*
 * Lays out a menu entry. The background panel is pushed 30*scale past the left edge and widened by
 * the same amount, so its right edge still ends 4*scale from the right. The image and label are
 * centred vertically on it, then moved right by the same 30*scale.
 */
package store.dvg.fattura_elettronica.designerscripts;

public class LS_vocedimenu {
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
int width, int height, float scale){
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("panfondobottone").vw.setTop((int)(2d * scale));
// With a scale of 2 the left is -60.
views.get("panfondobottone").vw.setLeft((int)(0d - 30d * scale));
// With a width of 300 and a scale of 2 the width is 352, so the right edge is -60 + 352 = 292,
// which is 300 - 4*2.
views.get("panfondobottone").vw.setWidth((int)((1d) * width - 4d * scale + 30d * scale));
views.get("panfondobottone").vw.setHeight((int)((1d) * height - 4d * scale));
// The view is centred on a point 1*scale above the panel's vertical middle.
views.get("imagebottone").vw.setTop((int)(views.get("panfondobottone").vw.getHeight() / 2 + (views.get("panfondobottone").vw.getTop()) - 1d * scale - views.get("imagebottone").vw.getHeight() / 2));
views.get("labelbottone").vw.setTop((int)(views.get("panfondobottone").vw.getHeight() / 2 + (views.get("panfondobottone").vw.getTop()) - 1d * scale - views.get("labelbottone").vw.getHeight() / 2));
// Adding 30*scale to the scaled left matches the panel's 30*scale shift left.
views.get("imagebottone").vw.setLeft((int)(views.get("imagebottone").vw.getLeft() + 30d * scale));
views.get("labelbottone").vw.setLeft((int)(views.get("labelbottone").vw.getLeft() + 30d * scale));
}
}
