/*
 * Uses the same form layout with a single text field: it scales all views, centres panmail and
 * raises it by 20*scale, fills the space above a 60*scale bottom bar, and centres txtproblema and
 * btninviomail within panmail's width.
 */
package store.dvg.fattura_elettronica.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

@SuppressWarnings("ALL")
public class LS_supportomail
{
public static void LS_general (java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// The later rate, 0.9, is the one in effect when scaleAll runs.
LayoutBuilder.setScaleRate(0.9);
LayoutBuilder.scaleAll(views);
// Centre the form panel on screen
views.get("panmail").vw.setTop((int)(((height*0.5)-(20.0*scale)-(views.get("panmail").vw.getHeight()/2))));
views.get("panmail").vw.setLeft((int)(((width*0.5)-(views.get("panmail").vw.getWidth()/2))));
views.get("panfondo").vw.setWidth((int)(width*1));
views.get("panfondo").vw.setHeight((int)((height*1.0)-(60.0*scale)));
views.get("txtproblema").vw.setLeft((int)((views.get("panmail").vw.getWidth()/(double)2)-(views.get("txtproblema").vw.getWidth()/2)));
// label1 copies txtproblema's left, so it must come after the line that centres txtproblema.
views.get("label1").vw.setLeft((int)(views.get("txtproblema").vw.getLeft()));
views.get("panbarra").vw.setWidth((int)(width*1));
views.get("panbarra").vw.setTop((int)((height*1.0)-(60.0*scale)));
views.get("panbarra").vw.setHeight((int)(60.0*scale));
views.get("btninviomail").vw.setLeft((int)((views.get("panmail").vw.getWidth()/(double)2)-(views.get("btninviomail").vw.getWidth()/2)));
}
}
