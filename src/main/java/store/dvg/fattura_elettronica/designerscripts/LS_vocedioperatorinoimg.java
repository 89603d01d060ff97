/*
 * Stacks two labels with no image: the upper label is pinned to the top and the lower label to the
 * bottom of the given height. Both stretch from their scaled left to 5*scale short of the right
 * edge.
 */
package store.dvg.fattura_elettronica.designerscripts;

public class LS_vocedioperatorinoimg {
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
int width, int height, float scale){
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("labelalto").vw.setTop((int)((0d)));
// The top is the full height minus the label height, so the label's bottom edge meets the full
// height.
views.get("labelbasso").vw.setTop((int)(height * 1d - views.get("labelbasso").vw.getHeight()));
// With a width of 400, a scale of 2 and a left of 20, the width is 400 - 10 - 20 = 370.
views.get("labelbasso").vw.setWidth((int)(width * 1d - 5d * scale - views.get("labelbasso").vw.getLeft()));
views.get("labelalto").vw.setWidth((int)(width * 1d - 5d * scale - views.get("labelalto").vw.getLeft()));
}
}
