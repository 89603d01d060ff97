/*
 * Scales all views, then fits a full-screen layout. panattiva fills the area, and paninput runs
 * from its own top to the bottom edge. The list inside paninput keeps its left offset as a margin
 * on every side except the top. Two buttons are placed from the right edge of the full-width
 * command panel.
 */
package store.dvg.fattura_elettronica.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_anagraficacliente {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// The second call sets the rate that scaleAll below uses, 0.5.
LayoutBuilder.setScaleRate(0.5);
LayoutBuilder.scaleAll(views);
views.get("panattiva").vw.setWidth((int)((width * 1.0)));
views.get("panattiva").vw.setHeight((int)((height * 1.0)));

views.get("paninput").vw.setWidth((int)((width * 1.0)));
views.get("paninput").vw.setHeight((int)((height) * 1.0 -views.get("paninput").vw.getTop()));
views.get("clvlista").vw.setWidth((int)((views.get("paninput").vw.getWidth()-2.0*views.get("clvlista").vw.getLeft())));
// Height subtracts the list's top and also its left offset, so the left margin is repeated at the
// bottom.
views.get("clvlista").vw.setHeight((int)((views.get("paninput").vw.getHeight() -views.get("clvlista").vw.getTop()-views.get("clvlista").vw.getLeft())));

// Centers the list in paninput, which puts it back at its left margin: panel 480 and left 10 give
// width 460 and left 240 - 230 = 10.
views.get("clvlista").vw.setLeft((int)((views.get("paninput").vw.getWidth() / 2.0 -views.get("clvlista").vw.getWidth()/2)));
views.get("pancomandi").vw.setWidth((int)((width * 1.0)));
// Puts the save button's right edge half its own width from the screen edge: width 480 and button
// 100 give left 330.
views.get("cmdsalvaprofilo").vw.setLeft((int)(((width) * 1.0 -views.get("cmdsalvaprofilo").vw.getWidth()*1.5)));
// Places btncancella 1.1 save-button widths further left: 330 - 110 = 220, a 10-pixel gap if both
// buttons are 100 wide.
views.get("btncancella").vw.setLeft((int)((views.get("cmdsalvaprofilo").vw.getLeft()-1.1*views.get("cmdsalvaprofilo").vw.getWidth())));
}
}
