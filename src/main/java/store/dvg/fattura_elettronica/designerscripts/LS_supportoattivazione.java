/*
 * Lays out a form screen: scales all views, centres panmail, fills the area above a 60*scale
 * bottom bar with panfondo, and lines panmail's children up on its centre. Child positions are
 * measured inside panmail, from its width rather than the screen's.
 */
package store.dvg.fattura_elettronica.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

@SuppressWarnings("ALL")
public class LS_supportoattivazione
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
views.get("txtabilitazione").vw.setLeft((int)((views.get("panmail").vw.getWidth()/(double)2)-(views.get("txtabilitazione").vw.getWidth()/2)));
views.get("txtazienda").vw.setLeft((int)((views.get("panmail").vw.getWidth()/(double)2)-(views.get("txtazienda").vw.getWidth()/2)));
views.get("panel1").vw.setLeft((int)((views.get("panmail").vw.getWidth()/(double)2)-(views.get("panel1").vw.getWidth()/2)));
// These labels and txtseriale copy txtabilitazione's left, so they must come after the line that
// centres it.
views.get("label1").vw.setLeft((int)(views.get("txtabilitazione").vw.getLeft()));
views.get("label5").vw.setLeft((int)(views.get("txtabilitazione").vw.getLeft()));
views.get("label4").vw.setLeft((int)(views.get("txtabilitazione").vw.getLeft()));
views.get("txtseriale").vw.setLeft((int)(views.get("txtabilitazione").vw.getLeft()));
views.get("panbarra").vw.setWidth((int)(width*1));
views.get("panbarra").vw.setTop((int)((height*1.0)-(60.0*scale)));
views.get("panbarra").vw.setHeight((int)(60.0*scale));
views.get("btninviomail").vw.setLeft((int)((views.get("panmail").vw.getWidth()/(double)2)-(views.get("btninviomail").vw.getWidth()/2)));
views.get("cmdsalvalicenza").vw.setLeft((int)((views.get("panmail").vw.getWidth()/(double)2)-(views.get("cmdsalvalicenza").vw.getWidth()/2)));
}
}
