/*
 * Stretches the background to the full screen and the header to full width, then fits clvgrafici
 * between equal side margins (twice its own left) with a gap of 5*scale above the bottom edge.
 */
package store.dvg.fattura_elettronica.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

@SuppressWarnings("ALL")
public class LS_statistiche
{
public static void LS_general (java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("pansfondog").vw.setWidth((int)(width*1));
views.get("pansfondog").vw.setHeight((int)(height*1));
views.get("pantestata").vw.setWidth((int)(width*1));
views.get("clvgrafici").vw.setWidth((int)((width*1.0)-(2.0*views.get("clvgrafici").vw.getLeft())));
// Example: height 800, top 100 and scale 2 give 800 - 100 - 10 = 690.
views.get("clvgrafici").vw.setHeight((int)((height*1.0)-views.get("clvgrafici").vw.getTop()-(5.0*scale)));
}
}
