/*
 * Scales all views, then fits a screen with a full-width top panel and an input panel reaching the
 * bottom edge. Two equal-width buttons are stacked up from the input panel's bottom. The list
 * above them is sized to leave room for them.
 */
package store.dvg.fattura_elettronica.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_cambiapagamento {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("panguida").vw.setWidth((int)((width * 1.0)));
views.get("label1").vw.setWidth((int)(((width) * 1.0 -views.get("label1").vw.getLeft()*2.0)));

views.get("paninput").vw.setWidth((int)((width * 1.0)));
views.get("paninput").vw.setHeight((int)((height) * 1.0 -views.get("paninput").vw.getTop()));
views.get("cmdsalva").vw.setWidth((int)(((width) * 1.0 -views.get("cmdsalva").vw.getLeft()*2.0)));
// cmdindietro copies cmdsalva's width, so this must follow the line above.
views.get("cmdindietro").vw.setWidth(views.get("cmdsalva").vw.getWidth());

// cmdsalva's bottom sits 10 scale units above paninput's bottom: panel height 700, scale 2 and
// button 50 give top 630.
views.get("cmdsalva").vw.setTop((int)((views.get("paninput").vw.getHeight() -scale*10.0 -views.get("cmdsalva").vw.getHeight())));
// Stacks cmdindietro above cmdsalva with the same gap: 630 - 20 - 50 = 560.
views.get("cmdindietro").vw.setTop((int)((views.get("cmdsalva").vw.getTop() -scale*10.0-views.get("cmdindietro").vw.getHeight())));
views.get("panel1").vw.setWidth((int)(((width) * 1.0 -views.get("panel1").vw.getLeft()*2.0)));
// txtcampo is sized inside panel1, with its own left as the margin on both sides.
views.get("txtcampo").vw.setWidth((int)((views.get("panel1").vw.getWidth() -2.0*views.get("txtcampo").vw.getLeft())));

views.get("clvlista").vw.setWidth(views.get("panel1").vw.getWidth());

// Reserves three cmdsalva heights below the list: panel height 700, list top 100 and button 50
// give 450.
views.get("clvlista").vw.setHeight((int)((views.get("paninput").vw.getHeight() -views.get("clvlista").vw.getTop()-views.get("cmdsalva").vw.getHeight()*3.0)));
}
}
