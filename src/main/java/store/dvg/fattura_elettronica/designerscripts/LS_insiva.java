/*
 * Scales all views, then widens panfondo to the full width and fits five panels inside it with
 * equal side margins. A column of text views shares one centered width inside panel1. An image is
 * pinned near the right edge of panesenzione. Every name must exist in the map, or get returns
 * null and the call throws.
 */
package store.dvg.fattura_elettronica.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_insiva {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("panfondo").vw.setWidth((int)((1.0 * width)));
// panel1's scaled left is the margin for all five panels: panfondo 480 and left 12 give 456.
views.get("panel1").vw.setWidth((int)((views.get("panfondo").vw.getWidth()-2.0*views.get("panel1").vw.getLeft())));
views.get("panel2").vw.setWidth((int)((views.get("panfondo").vw.getWidth()-2.0*views.get("panel1").vw.getLeft())));
views.get("panel3").vw.setWidth((int)((views.get("panfondo").vw.getWidth()-2.0*views.get("panel1").vw.getLeft())));
views.get("panesenzione").vw.setWidth((int)((views.get("panfondo").vw.getWidth()-2.0*views.get("panel1").vw.getLeft())));
views.get("panel9").vw.setWidth((int)((views.get("panfondo").vw.getWidth()-2.0*views.get("panel1").vw.getLeft())));

// txtcodice is centered in panel1, and its width is reused by the four views after it.
views.get("txtcodice").vw.setWidth((int)((views.get("panel1").vw.getWidth()-2.0*views.get("txtcodice").vw.getLeft())));
views.get("txtdescrizione").vw.setWidth(views.get("txtcodice").vw.getWidth());
views.get("txtaliquota").vw.setWidth(views.get("txtcodice").vw.getWidth());
views.get("txtesente").vw.setWidth(views.get("txtcodice").vw.getWidth());
views.get("labtipoesenzione").vw.setWidth(views.get("txtcodice").vw.getWidth());

// Places imageview1 5 scale units in from panesenzione's right edge, using the width set above:
// width 456, scale 2 and image 40 give left 406.
views.get("imageview1").vw.setLeft((int)((views.get("panesenzione").vw.getWidth()-5.0*scale-views.get("imageview1").vw.getWidth())));
}
}
