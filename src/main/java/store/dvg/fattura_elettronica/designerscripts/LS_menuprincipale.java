/*
 * Builds a data panel above a 60 dip bottom bar. A 300 dip menu panel and a full-width backdrop
 * are both parked off the left edge at minus their own widths. Heights come from the screen height
 * less the bar. The inner menu copies the menu panel's size, and the list copies the data panel's
 * size.
 */
package store.dvg.fattura_elettronica.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_menuprincipale {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {

        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.setScaleRate(0.8);
        LayoutBuilder.scaleAll(views);

        views.get("panmenu").vw.setTop(0);
        views.get("pandati").vw.setTop(0);
        views.get("pandati").vw.setLeft(0);


        views.get("panmenu").vw.setWidth((int) (300d * scale));

        // The menu's width must be set before this line, since its negative left is derived from
        // that width; at scale 2 it sits at -600.
        views.get("panmenu").vw.setLeft((int) (0d - views.get("panmenu").vw.getWidth()));
        views.get("panfondomenu").vw.setWidth((int) (width * 1d));
        views.get("panfondomenu").vw.setHeight((int) ((height * 1d) - (60d * scale)));

        views.get("panfondomenu").vw.setLeft((int) (0d - views.get("panfondomenu").vw.getWidth()));

        // pandati copies this height on the next line, so this must come first. At scale 2 and
        // height 1280 it is 1280 - 120 = 1160.
        views.get("panmenu").vw.setHeight((int) ((height * 1d) - (60d * scale)));
        views.get("pandati").vw.setHeight((int) views.get("panmenu").vw.getHeight());
        views.get("pandati").vw.setWidth((int) (width * 1d));

        views.get("panbarra").vw.setWidth((int) (width * 1d));
        views.get("panbarra").vw.setTop((int) ((height * 1d) - (60d * scale)));
        views.get("panbarra").vw.setHeight((int) (60d * scale));


        views.get("custommenu").vw.setTop(0);
        views.get("custommenu").vw.setHeight((int) views.get("panmenu").vw.getHeight());
        views.get("custommenu").vw.setWidth((int) views.get("panmenu").vw.getWidth());


        views.get("clvhome").vw.setWidth((int) views.get("pandati").vw.getWidth());

        views.get("clvhome").vw.setHeight((int) views.get("pandati").vw.getHeight());


    }
}
