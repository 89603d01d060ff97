/*
 * Fits a dialog to the given width and height after scaling. The input panel fills the whole area.
 * Two buttons sit flush on the bottom edge as left and right halves. A label, a text field and
 * three more views share one width with equal side margins. Every name read here must be in the
 * map, because get returns null for a missing key and the call on it then throws.
 */
package store.dvg.fattura_elettronica.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_abilitainviofile {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
LayoutBuilder.scaleAll(views);
views.get("paninserimento").vw.setWidth((int)((width * 1.0)));
views.get("paninserimento").vw.setHeight((int)((height * 1.0)));

// The top is height minus the button's own height, so the button touches the bottom edge: height
// 800 and a 60-pixel button give top 740.
views.get("cmdannulla").vw.setTop((int)(((height) * 1.0 -views.get("cmdannulla").vw.getHeight())));
views.get("cmdokmail").vw.setTop((int)(((height) * 1.0 -views.get("cmdokmail").vw.getHeight())));
views.get("cmdannulla").vw.setWidth((int)((width) * 0.5));
views.get("cmdokmail").vw.setWidth((int)((width) * 0.5));

// With width 481 each half is (int)240.5 = 240, so this left is 241 and the right button ends
// exactly at the width.
views.get("cmdokmail").vw.setLeft((int)((width * 1.0 -views.get("cmdokmail").vw.getWidth())));

// Keeps the label's left offset as a right margin too: left 20 in a width of 400 gives 360.
views.get("label3").vw.setWidth((int)(((width) * 1.0 -2.0*views.get("label3").vw.getLeft())));
// The views below copy this width in turn, so they must stay after the label line.
views.get("txtnomefile").vw.setWidth(views.get("label3").vw.getWidth());
views.get("optsdi").vw.setWidth(views.get("txtnomefile").vw.getWidth());
views.get("optemail2").vw.setWidth(views.get("txtnomefile").vw.getWidth());
views.get("optsupporto").vw.setWidth(views.get("txtnomefile").vw.getWidth());
}
}
