/*
 * Scales all views, then stretches imagemenu over the whole area from the top-left corner and
 * stacks two labels from the top.
 */
package store.dvg.fattura_elettronica.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_immaginemenu {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("imagemenu").vw.setTop(0);
views.get("imagemenu").vw.setLeft(0);
views.get("imagemenu").vw.setHeight((int)((height) * 1.0));
views.get("imagemenu").vw.setWidth((int)((width) * 1.0));
views.get("labtesto1").vw.setTop(0);
// labtesto2 is placed directly under labtesto1, so this line must follow the one that moves
// labtesto1 to the top.
views.get("labtesto2").vw.setTop(views.get("labtesto1").vw.getTop()+views.get("labtesto1").vw.getHeight());
}
}
