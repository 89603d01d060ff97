/*
 * Lays out a screen of six equal buttons in two columns and three rows, each holding an icon and
 * two labels. LS_general calls scaleAll on the whole map, stretches the background to the screen,
 * derives one button size from cmdbutton1's scaled margins and copies it to the other five, then
 * sizes icons and labels from that geometry. LS_320x480_1 and LS_480x320_1 only move the icons and
 * read button sizes as they stand, so icon positions follow whatever sizes are current when they
 * run. Views are looked up by key, and a key absent from the map makes get return null and the
 * call throw.
 */
package store.dvg.fattura_elettronica.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

@SuppressWarnings("ALL")
public class LS_schermataprincipale
{
/**
 * Portrait variant: places each icon relative to its button's own origin, since no button left or
 * top is added. It centres the icon horizontally and puts its centre a third of the way down.
 * Left-column icons take cmdbutton1's width and right-column icons take cmdbutton2's, while each
 * top uses the icon's own button height. Halving the icon size uses integer division, which drops
 * any odd pixel.
 */
public static void LS_320x480_1 (java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// Centre each icon horizontally inside its button
views.get("imgbutton1").vw.setLeft((int)((views.get("cmdbutton1").vw.getWidth()/(double)2)-(views.get("imgbutton1").vw.getWidth()/2)));
views.get("imgbutton3").vw.setLeft((int)((views.get("cmdbutton1").vw.getWidth()/(double)2)-(views.get("imgbutton3").vw.getWidth()/2)));
views.get("imgbutton5").vw.setLeft((int)((views.get("cmdbutton1").vw.getWidth()/(double)2)-(views.get("imgbutton5").vw.getWidth()/2)));
// Right-column icons centre on cmdbutton2's width; when both buttons are equally wide, as
// LS_general makes them, the result matches the left column.
views.get("imgbutton2").vw.setLeft((int)((views.get("cmdbutton2").vw.getWidth()/(double)2)-(views.get("imgbutton2").vw.getWidth()/2)));
views.get("imgbutton4").vw.setLeft((int)((views.get("cmdbutton2").vw.getWidth()/(double)2)-(views.get("imgbutton4").vw.getWidth()/2)));
views.get("imgbutton6").vw.setLeft((int)((views.get("cmdbutton2").vw.getWidth()/(double)2)-(views.get("imgbutton6").vw.getWidth()/2)));
// Centre each icon on the upper third of its button
views.get("imgbutton1").vw.setTop((int)((views.get("cmdbutton1").vw.getHeight()/(double)3)-(views.get("imgbutton1").vw.getHeight()/2)));
// Example: a button height of 140 and an icon height of 70 give 140/3 - 35 = 11.67, cast down to
// 11.
views.get("imgbutton3").vw.setTop((int)((views.get("cmdbutton3").vw.getHeight()/(double)3)-(views.get("imgbutton3").vw.getHeight()/2)));
views.get("imgbutton5").vw.setTop((int)((views.get("cmdbutton5").vw.getHeight()/(double)3)-(views.get("imgbutton5").vw.getHeight()/2)));
views.get("imgbutton2").vw.setTop((int)((views.get("cmdbutton2").vw.getHeight()/(double)3)-(views.get("imgbutton2").vw.getHeight()/2)));
views.get("imgbutton4").vw.setTop((int)((views.get("cmdbutton4").vw.getHeight()/(double)3)-(views.get("imgbutton4").vw.getHeight()/2)));
views.get("imgbutton6").vw.setTop((int)((views.get("cmdbutton6").vw.getHeight()/(double)3)-(views.get("imgbutton6").vw.getHeight()/2)));
}
/**
 * Landscape variant: positions all six icons from cmdbutton1 alone, adding its left and top, so
 * each icon gets the same coordinates whichever button it belongs to. The icon centre lands at
 * five sixths of the button's width and is centred vertically.
 */
public static void LS_480x320_1 (java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// Example: with cmdbutton1 at left 10 and 220 wide and a 43-pixel icon, the result is 10 + 110 +
// 73.33 - 21 = 172.33, cast to 172; the int halves truncate before the double third is added.
views.get("imgbutton1").vw.setLeft((int)(views.get("cmdbutton1").vw.getLeft()+(views.get("cmdbutton1").vw.getWidth()/2)+(views.get("cmdbutton1").vw.getWidth()/(double)3)-(views.get("imgbutton1").vw.getWidth()/2)));
views.get("imgbutton3").vw.setLeft((int)(views.get("cmdbutton1").vw.getLeft()+(views.get("cmdbutton1").vw.getWidth()/2)+(views.get("cmdbutton1").vw.getWidth()/(double)3)-(views.get("imgbutton3").vw.getWidth()/2)));
views.get("imgbutton5").vw.setLeft((int)(views.get("cmdbutton1").vw.getLeft()+(views.get("cmdbutton1").vw.getWidth()/2)+(views.get("cmdbutton1").vw.getWidth()/(double)3)-(views.get("imgbutton5").vw.getWidth()/2)));
views.get("imgbutton2").vw.setLeft((int)(views.get("cmdbutton1").vw.getLeft()+(views.get("cmdbutton1").vw.getWidth()/2)+(views.get("cmdbutton1").vw.getWidth()/(double)3)-(views.get("imgbutton2").vw.getWidth()/2)));
views.get("imgbutton4").vw.setLeft((int)(views.get("cmdbutton1").vw.getLeft()+(views.get("cmdbutton1").vw.getWidth()/2)+(views.get("cmdbutton1").vw.getWidth()/(double)3)-(views.get("imgbutton4").vw.getWidth()/2)));
views.get("imgbutton6").vw.setLeft((int)(views.get("cmdbutton1").vw.getLeft()+(views.get("cmdbutton1").vw.getWidth()/2)+(views.get("cmdbutton1").vw.getWidth()/(double)3)-(views.get("imgbutton6").vw.getWidth()/2)));
// Example: top 10, button height 86 and icon height 43 give 10 + 43 - 21 = 32.
views.get("imgbutton1").vw.setTop((int)(views.get("cmdbutton1").vw.getTop()+(views.get("cmdbutton1").vw.getHeight()/2)-(views.get("imgbutton1").vw.getHeight()/2)));
views.get("imgbutton3").vw.setTop((int)(views.get("cmdbutton1").vw.getTop()+(views.get("cmdbutton1").vw.getHeight()/2)-(views.get("imgbutton3").vw.getHeight()/2)));
views.get("imgbutton5").vw.setTop((int)(views.get("cmdbutton1").vw.getTop()+(views.get("cmdbutton1").vw.getHeight()/2)-(views.get("imgbutton5").vw.getHeight()/2)));
views.get("imgbutton2").vw.setTop((int)(views.get("cmdbutton1").vw.getTop()+(views.get("cmdbutton1").vw.getHeight()/2)-(views.get("imgbutton2").vw.getHeight()/2)));
views.get("imgbutton4").vw.setTop((int)(views.get("cmdbutton1").vw.getTop()+(views.get("cmdbutton1").vw.getHeight()/2)-(views.get("imgbutton4").vw.getHeight()/2)));
views.get("imgbutton6").vw.setTop((int)(views.get("cmdbutton1").vw.getTop()+(views.get("cmdbutton1").vw.getHeight()/2)-(views.get("imgbutton6").vw.getHeight()/2)));
}
/**
 * Shared layout: after scaling it overrides positions and sizes to form the grid, and cmdbutton1's
 * scaled left and top serve as the margins around every cell.
 */
public static void LS_general (java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// This runs before the explicit settings, so those settings are the final values and the margins
// they read are already scaled.
LayoutBuilder.scaleAll(views);
views.get("panfondo").vw.setTop((int)(0));
views.get("panfondo").vw.setLeft((int)(0));
views.get("panfondo").vw.setWidth((int)(width*1));
views.get("panfondo").vw.setHeight((int)(height*1));
// Six buttons in a grid of two columns and three rows
views.get("cmdbutton1").vw.setWidth((int)(((width*1)/(double)2)-(views.get("cmdbutton1").vw.getLeft()*2)));
views.get("cmdbutton2").vw.setWidth((int)(views.get("cmdbutton1").vw.getWidth()));
views.get("cmdbutton3").vw.setWidth((int)(views.get("cmdbutton1").vw.getWidth()));
views.get("cmdbutton4").vw.setWidth((int)(views.get("cmdbutton1").vw.getWidth()));
views.get("cmdbutton5").vw.setWidth((int)(views.get("cmdbutton1").vw.getWidth()));
views.get("cmdbutton6").vw.setWidth((int)(views.get("cmdbutton1").vw.getWidth()));
// The right column starts at half the width plus the same margin. With width 320 and margin 10,
// cmdbutton1 spans 10 to 150 (160 - 20 = 140 wide) and cmdbutton2 spans 170 to 310, which leaves
// equal outer gaps and a 20-pixel gap between the columns.
views.get("cmdbutton2").vw.setLeft((int)(((width*1)/(double)2)+views.get("cmdbutton1").vw.getLeft()));
views.get("cmdbutton4").vw.setLeft((int)(views.get("cmdbutton2").vw.getLeft()));
views.get("cmdbutton6").vw.setLeft((int)(views.get("cmdbutton2").vw.getLeft()));
views.get("cmdbutton3").vw.setLeft((int)(views.get("cmdbutton1").vw.getLeft()));
views.get("cmdbutton5").vw.setLeft((int)(views.get("cmdbutton1").vw.getLeft()));
// The row height is a third of the screen minus twice cmdbutton1's top, so that top is the gap
// above and below each row; height 480 with top 10 gives 160 - 20 = 140.
views.get("cmdbutton1").vw.setHeight((int)((height*1/(double)3)-(views.get("cmdbutton1").vw.getTop()*2)));
views.get("cmdbutton2").vw.setHeight((int)(views.get("cmdbutton1").vw.getHeight()));
views.get("cmdbutton3").vw.setHeight((int)(views.get("cmdbutton1").vw.getHeight()));
views.get("cmdbutton4").vw.setHeight((int)(views.get("cmdbutton1").vw.getHeight()));
views.get("cmdbutton5").vw.setHeight((int)(views.get("cmdbutton1").vw.getHeight()));
views.get("cmdbutton6").vw.setHeight((int)(views.get("cmdbutton1").vw.getHeight()));
// Rows two and three start one third and two thirds down, plus the top margin, e.g. 170 and 330
// for height 480; each right-column button copies the top of the button on its left.
views.get("cmdbutton3").vw.setTop((int)((height*1/(double)3)+views.get("cmdbutton1").vw.getTop()));
views.get("cmdbutton4").vw.setTop((int)(views.get("cmdbutton3").vw.getTop()));
views.get("cmdbutton5").vw.setTop((int)((height*1/(double)3*2)+views.get("cmdbutton1").vw.getTop()));
views.get("cmdbutton6").vw.setTop((int)(views.get("cmdbutton5").vw.getTop()));
// Icons are square, with a side of half the button height, computed as height/6*3 in double and
// cast down, so 140 gives 70 and 86 gives 43.
views.get("imgbutton3").vw.setHeight((int)(views.get("cmdbutton1").vw.getHeight()/(double)6*3));
views.get("imgbutton4").vw.setHeight((int)(views.get("cmdbutton1").vw.getHeight()/(double)6*3));
views.get("imgbutton5").vw.setHeight((int)(views.get("cmdbutton1").vw.getHeight()/(double)6*3));
views.get("imgbutton6").vw.setHeight((int)(views.get("cmdbutton1").vw.getHeight()/(double)6*3));
views.get("imgbutton3").vw.setWidth((int)(views.get("cmdbutton1").vw.getHeight()/(double)6*3));
views.get("imgbutton4").vw.setWidth((int)(views.get("cmdbutton1").vw.getHeight()/(double)6*3));
views.get("imgbutton5").vw.setWidth((int)(views.get("cmdbutton1").vw.getHeight()/(double)6*3));
views.get("imgbutton6").vw.setWidth((int)(views.get("cmdbutton1").vw.getHeight()/(double)6*3));
// Two info labels stacked at the bottom of each button
views.get("labelinfo11").vw.setWidth((int)(views.get("cmdbutton1").vw.getWidth()-(views.get("labelinfo11").vw.getLeft()*2)));
// Label coordinates are inside the button: with button height 140 and a 20-pixel label,
// labelinfo11's top is 120, so its bottom meets the button's bottom edge, and its width mirrors
// its left as a right margin.
views.get("labelinfo11").vw.setTop((int)(views.get("cmdbutton1").vw.getHeight()-views.get("labelinfo11").vw.getHeight()));
views.get("labelinfo1").vw.setWidth((int)(views.get("cmdbutton1").vw.getWidth()-(views.get("labelinfo1").vw.getLeft()*2)));
// Subtracting both label heights puts labelinfo1 directly above labelinfo11, e.g. 140 - 20 - 20 =
// 100 for two 20-pixel labels.
views.get("labelinfo1").vw.setTop((int)(views.get("cmdbutton1").vw.getHeight()-views.get("labelinfo1").vw.getHeight()-views.get("labelinfo11").vw.getHeight()));
views.get("imgbutton1").vw.setWidth((int)(views.get("cmdbutton1").vw.getHeight()/(double)6*3));
views.get("imgbutton1").vw.setHeight((int)(views.get("cmdbutton1").vw.getHeight()/(double)6*3));
// The same label-and-icon pattern repeats for buttons 2 to 6, each reading its own button's size;
// icons 3 to 6 were sized from cmdbutton1 above, and because all buttons share its height the
// values agree.
views.get("labelinfo22").vw.setWidth((int)(views.get("cmdbutton2").vw.getWidth()-(views.get("labelinfo22").vw.getLeft()*2)));
views.get("labelinfo22").vw.setTop((int)(views.get("cmdbutton2").vw.getHeight()-views.get("labelinfo22").vw.getHeight()));
views.get("labelinfo2").vw.setWidth((int)(views.get("cmdbutton2").vw.getWidth()-(views.get("labelinfo2").vw.getLeft()*2)));
views.get("labelinfo2").vw.setTop((int)(views.get("cmdbutton2").vw.getHeight()-views.get("labelinfo2").vw.getHeight()-views.get("labelinfo22").vw.getHeight()));
views.get("imgbutton2").vw.setWidth((int)(views.get("cmdbutton2").vw.getHeight()/(double)6*3));
views.get("imgbutton2").vw.setHeight((int)(views.get("cmdbutton2").vw.getHeight()/(double)6*3));
views.get("labelinfo33").vw.setWidth((int)(views.get("cmdbutton3").vw.getWidth()-(views.get("labelinfo33").vw.getLeft()*2)));
views.get("labelinfo33").vw.setTop((int)(views.get("cmdbutton3").vw.getHeight()-views.get("labelinfo33").vw.getHeight()));
views.get("labelinfo3").vw.setWidth((int)(views.get("cmdbutton3").vw.getWidth()-(views.get("labelinfo3").vw.getLeft()*2)));
views.get("labelinfo3").vw.setTop((int)(views.get("cmdbutton3").vw.getHeight()-views.get("labelinfo3").vw.getHeight()-views.get("labelinfo33").vw.getHeight()));
views.get("imgbutton3").vw.setWidth((int)(views.get("cmdbutton3").vw.getHeight()/(double)6*3));
views.get("imgbutton3").vw.setHeight((int)(views.get("cmdbutton3").vw.getHeight()/(double)6*3));
views.get("labelinfo44").vw.setWidth((int)(views.get("cmdbutton4").vw.getWidth()-(views.get("labelinfo44").vw.getLeft()*2)));
views.get("labelinfo44").vw.setTop((int)(views.get("cmdbutton4").vw.getHeight()-views.get("labelinfo44").vw.getHeight()));
views.get("labelinfo4").vw.setWidth((int)(views.get("cmdbutton4").vw.getWidth()-(views.get("labelinfo4").vw.getLeft()*2)));
views.get("labelinfo4").vw.setTop((int)(views.get("cmdbutton4").vw.getHeight()-views.get("labelinfo4").vw.getHeight()-views.get("labelinfo44").vw.getHeight()));
views.get("imgbutton4").vw.setWidth((int)(views.get("cmdbutton4").vw.getHeight()/(double)6*3));
views.get("imgbutton4").vw.setHeight((int)(views.get("cmdbutton4").vw.getHeight()/(double)6*3));
views.get("labelinfo55").vw.setWidth((int)(views.get("cmdbutton5").vw.getWidth()-(views.get("labelinfo55").vw.getLeft()*2)));
views.get("labelinfo55").vw.setTop((int)(views.get("cmdbutton5").vw.getHeight()-views.get("labelinfo55").vw.getHeight()));
views.get("labelinfo5").vw.setWidth((int)(views.get("cmdbutton5").vw.getWidth()-(views.get("labelinfo5").vw.getLeft()*2)));
views.get("labelinfo5").vw.setTop((int)(views.get("cmdbutton5").vw.getHeight()-views.get("labelinfo5").vw.getHeight()-views.get("labelinfo55").vw.getHeight()));
views.get("imgbutton5").vw.setWidth((int)(views.get("cmdbutton5").vw.getHeight()/(double)6*3));
views.get("imgbutton5").vw.setHeight((int)(views.get("cmdbutton5").vw.getHeight()/(double)6*3));
views.get("labelinfo66").vw.setWidth((int)(views.get("cmdbutton6").vw.getWidth()-(views.get("labelinfo66").vw.getLeft()*2)));
views.get("labelinfo66").vw.setTop((int)(views.get("cmdbutton6").vw.getHeight()-views.get("labelinfo66").vw.getHeight()));
views.get("labelinfo6").vw.setWidth((int)(views.get("cmdbutton6").vw.getWidth()-(views.get("labelinfo6").vw.getLeft()*2)));
views.get("labelinfo6").vw.setTop((int)(views.get("cmdbutton6").vw.getHeight()-views.get("labelinfo6").vw.getHeight()-views.get("labelinfo66").vw.getHeight()));
views.get("imgbutton6").vw.setWidth((int)(views.get("cmdbutton6").vw.getHeight()/(double)6*3));
views.get("imgbutton6").vw.setHeight((int)(views.get("cmdbutton6").vw.getHeight()/(double)6*3));
}
}
