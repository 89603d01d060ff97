/*
 * Stacks a 70 dip header at the top, a full-width data panel above a 70 dip bottom bar, and a list
 * that starts just under the header. All of this is set after every view is rescaled.
 */
package store.dvg.fattura_elettronica.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_menuexport {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {

        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.setScaleRate(0.8);

        LayoutBuilder.scaleAll(views);

        views.get("panel1").vw.setWidth((int) (width * 1d));
        // The header's top is set after scaleAll, so the header stays at the very top.
        views.get("panel1").vw.setTop(0);
        views.get("panel1").vw.setHeight((int) (70d * scale));


        views.get("pandati").vw.setTop(0);
        views.get("pandati").vw.setLeft(0);

        // The bar's height has to be set here, because the data panel's height and the bar's top
        // both read it on the following lines.
        views.get("panbarra").vw.setHeight((int) (70d * scale));

        views.get("pandati").vw.setHeight((int) ((height * 1d) - (views.get("panbarra").vw.getHeight())));
        views.get("pandati").vw.setWidth((int) (width * 1d));

        views.get("panbarra").vw.setWidth((int) (width * 1d));
        views.get("panbarra").vw.setTop((int) ((height * 1d) - views.get("panbarra").vw.getHeight()));

        views.get("clvhome").vw.setWidth((int) views.get("pandati").vw.getWidth());
        // At scale 2 and height 1280 the bar and header are each 140 and the data panel is 1140.
        // The list therefore starts at 140 and is 1000 tall.
        views.get("clvhome").vw.setTop((int) views.get("panel1").vw.getTop() + views.get("panel1").vw.getHeight());
        views.get("clvhome").vw.setHeight((int) views.get("pandati").vw.getHeight() - (views.get("panel1").vw.getHeight()));

    }
}
