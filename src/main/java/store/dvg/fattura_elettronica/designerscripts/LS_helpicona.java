package store.dvg.fattura_elettronica.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_helpicona {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Width leaves the panel's left margin on both sides, taken after scaling.
views.get("panel1").vw.setWidth((int)((1.0 * width -views.get("panel1").vw.getLeft()*2.0)));
// Height becomes two scaled units, making the panel a thin bar.
views.get("panel1").vw.setHeight((int)((scale*2.0)));
}
}
