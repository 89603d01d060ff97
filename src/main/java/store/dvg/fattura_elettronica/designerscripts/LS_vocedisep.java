/*
 * Draws a separator bar 2*scale tall, inset 10*scale from each side of the given width. The bar is
 * pinned to the top of the area.
 */
package store.dvg.fattura_elettronica.designerscripts;

public class LS_vocedisep {
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
int width, int height, float scale){
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("panfondobottone").vw.setTop((int)((0d)));
views.get("panfondobottone").vw.setLeft((int)(10d * scale));
// With a width of 300 and a scale of 2 the left is 20 and the width is 260, so both margins are
// 20.
views.get("panfondobottone").vw.setWidth((int)(1d * width - 20d * scale));
views.get("panfondobottone").vw.setHeight((int)(2d * scale));
}
}
