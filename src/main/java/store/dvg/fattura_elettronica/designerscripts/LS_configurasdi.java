/*
 * Scales all views, then centers the setup panel and the image horizontally, stretches the
 * background view over the whole area and widens label6 to the full width.
 */
package store.dvg.fattura_elettronica.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_configurasdi {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Centering subtracts half the panel width from half the screen width: width 480 and panel 300
// give left 90.
views.get("pannellosetup").vw.setLeft((int)((1.0 * (width) / 2.0 -views.get("pannellosetup").vw.getWidth()/2.0)));
views.get("sfondo").vw.setLeft(0);
views.get("sfondo").vw.setTop(0);
views.get("sfondo").vw.setHeight((int)((height) * 1.0));
views.get("sfondo").vw.setWidth((int)((width) * 1.0));
views.get("label6").vw.setWidth((int)((width * 1.0)));
views.get("imageview1").vw.setLeft((int)((1.0 * (width) / 2.0 -views.get("imageview1").vw.getWidth()/2.0)));
}
}
