/*
 * Places a button on a background panel that is inset from the given size, then sizes the button
 * and centres it inside that panel. The panel is placed first because every later step reads its
 * new geometry.
 */
package store.dvg.fattura_elettronica.designerscripts;

public class LS_vocebottone {
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
int width, int height, float scale){
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("panfondo").vw.setTop((int)(2d * scale));
views.get("panfondo").vw.setLeft((int)(6d * scale));
// Inset by 6*scale on each side, so with a width of 360 and a scale of 2 the width is 336.
views.get("panfondo").vw.setWidth((int)((1d) * width - 12d * scale));
views.get("panfondo").vw.setHeight((int)((1d) * height - 1d * 4 * scale));
// The height leaves the same gap below the button as its scaled top leaves above it.
views.get("cmdbottoneacq").vw.setHeight((int)((1d) * height - 2d * (views.get("cmdbottoneacq").vw.getTop())));
// With a panel left of 12, a panel width of 336 and a button width of 100, the left is 12 + 168 -
// 50 = 130.
views.get("cmdbottoneacq").vw.setLeft((int)(views.get("panfondo").vw.getLeft() + (views.get("panfondo").vw.getWidth()) / 2 - (views.get("cmdbottoneacq").vw.getWidth()) / 2));
views.get("cmdbottoneacq").vw.setTop((int)(views.get("panfondo").vw.getTop() + (views.get("panfondo").vw.getHeight()) / 2 - (views.get("cmdbottoneacq").vw.getHeight()) / 2));
}
}
