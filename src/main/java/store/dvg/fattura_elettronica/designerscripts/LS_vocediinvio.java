/*
 * Lays out a sending row. A full-size background holds an image and two text lines placed 1*scale
 * above and below its middle. A row of four buttons is chained from the right edge leftwards, and
 * a separator is pinned along the bottom. A status panel sits at the right. Each button's position
 * reads the left of the one placed before it, so the order of those steps matters.
 */
package store.dvg.fattura_elettronica.designerscripts;

public class LS_vocediinvio {
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
int width, int height, float scale){
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("panfondooperatore").vw.setTop((int)((0d)));
views.get("panfondooperatore").vw.setLeft((int)((0d)));
views.get("panfondooperatore").vw.setWidth((int)((1d) * width));
views.get("panfondooperatore").vw.setHeight((int)((1d) * height));
views.get("imagebottone").vw.setTop((int)(views.get("panfondooperatore").vw.getTop() + (views.get("panfondooperatore").vw.getHeight()) / 2 - (views.get("imagebottone").vw.getHeight()) / 2));
// The upper label's bottom ends 1*scale above the background's middle.
views.get("labelalto").vw.setTop((int)(views.get("panfondooperatore").vw.getTop() + (views.get("panfondooperatore").vw.getHeight()) / 2 - (views.get("labelalto").vw.getHeight()) - 1d * scale));
// The lower label starts 1*scale below the middle, giving a 2*scale gap between the lines.
views.get("labelbasso").vw.setTop((int)((views.get("panfondooperatore").vw.getHeight()) / 2 + (views.get("panfondooperatore").vw.getTop()) + 1d * scale));
// Both labels stretch to 5*scale from the background's right edge, whatever their scaled left is.
views.get("labelbasso").vw.setWidth((int)(views.get("panfondooperatore").vw.getWidth() - 5d * scale - views.get("labelbasso").vw.getLeft()));
views.get("labelalto").vw.setWidth((int)(views.get("panfondooperatore").vw.getWidth() - 5d * scale - views.get("labelalto").vw.getLeft()));
// The rightmost button sits 5*scale from the edge; with a width of 400, a scale of 2 and a button
// width of 40, the left is 350.
views.get("btnsdi").vw.setLeft((int)(width * 1d - 5d * scale - views.get("btnsdi").vw.getWidth()));
// Each following button takes the previous button's left, minus a 5*scale gap and its own width;
// continuing the example, 350 - 10 - 40 = 300.
views.get("btnemail").vw.setLeft((int)(views.get("btnsdi").vw.getLeft() - 5d * scale - views.get("btnemail").vw.getWidth()));
views.get("btnpdf").vw.setLeft((int)(views.get("btnemail").vw.getLeft() - views.get("btnpdf").vw.getWidth() - 5d * scale));
views.get("btnxml").vw.setLeft((int)(views.get("btnpdf").vw.getLeft() - views.get("btnxml").vw.getWidth() - 5d * scale));
// The separator's bottom edge meets the full height.
views.get("pansep").vw.setTop((int)(height * 1d - views.get("pansep").vw.getHeight()));
// The separator's width is the full width minus twice its left offset, so it is centred.
views.get("pansep").vw.setWidth((int)((1d) * width - 2d * (views.get("pansep").vw.getLeft())));
// The status panel's right edge sits 2*scale in from the right.
views.get("panelstatus").vw.setLeft((int)(width * 1d - 2d * scale - views.get("panelstatus").vw.getWidth()));
}
}
