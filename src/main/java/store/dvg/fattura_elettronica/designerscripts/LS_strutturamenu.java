/*
 * Splits the screen into a left menu 300*scale wide, a data panel filling the space beside it, and
 * a bottom bar 60*scale tall, and gives custommenu panmenu's size. panmenu is placed first because
 * the other panels read its size and position.
 */
package store.dvg.fattura_elettronica.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

@SuppressWarnings("ALL")
public class LS_strutturamenu
{
public static void LS_general (java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// The second rate, 0.8, is the one in effect when scaleAll runs.
LayoutBuilder.setScaleRate(0.8);
LayoutBuilder.scaleAll(views);
views.get("panmenu").vw.setLeft((int)(0));
views.get("panmenu").vw.setTop((int)(0));
views.get("pandati").vw.setTop((int)(0));
// Menu on the left, data panel beside it, bar along the bottom
views.get("panmenu").vw.setWidth((int)(300.0*scale));
views.get("panmenu").vw.setHeight((int)(height*1.0-(60.0*scale)));
views.get("pandati").vw.setHeight((int)(views.get("panmenu").vw.getHeight()));
// panmenu's left is 0, so pandati starts at its right edge; e.g. scale 1.5 and width 1280 give a
// 450-wide menu and an 830-wide data panel.
views.get("pandati").vw.setLeft((int)(views.get("panmenu").vw.getWidth()-views.get("panmenu").vw.getLeft()));
views.get("pandati").vw.setWidth((int)(width*1.0-views.get("panmenu").vw.getWidth()-views.get("panmenu").vw.getLeft()));
views.get("panbarra").vw.setWidth((int)(width*1));
views.get("panbarra").vw.setTop((int)(height*1.0-(60.0*scale)));
views.get("panbarra").vw.setHeight((int)(60.0*scale));
views.get("custommenu").vw.setTop((int)(0));
views.get("custommenu").vw.setHeight((int)(views.get("panmenu").vw.getHeight()));
views.get("custommenu").vw.setWidth((int)(views.get("panmenu").vw.getWidth()));
}
}
