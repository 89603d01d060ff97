/*
 * Lays out a full-width data panel above a 70 dip bottom bar, plus a full-screen backdrop panel
 * parked off the left edge that holds a centred box. scaleAll runs first and the explicit settings
 * after it override the scaled sizes. Each size comes from the width, height and scale passed in.
 * The box's proportions depend on whether the backdrop is narrower than it is tall.
 */
package store.dvg.fattura_elettronica.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_menubase {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {

        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.setScaleRate(0.8);
        LayoutBuilder.scaleAll(views);


        views.get("pandati").vw.setTop(0);
        // The data panel ends where the 70 dip bar begins, so the two never overlap: at scale 2
        // and height 1280 the bar starts at 1140.
        views.get("pandati").vw.setHeight((int) ((height * 1d) - (70d * scale)));
        views.get("pandati").vw.setLeft(0);
        views.get("pandati").vw.setWidth((int) (width * 1d));

        views.get("panbarra").vw.setWidth((int) (width * 1d));
        // The bar's top uses the same 70 dip offset as the data panel's height, so it begins
        // exactly where that panel ends.
        views.get("panbarra").vw.setTop((int) ((height * 1d) - (70d * scale)));
        views.get("panbarra").vw.setHeight((int) (70d * scale));

        views.get("pansceltafondo").vw.setWidth((int) (width * 1d));
        views.get("pansceltafondo").vw.setHeight((int) (height * 1d));
        // A left of minus its own width puts the backdrop just past the left edge, for example
        // -720 on a 720-wide screen. Its width must already be set, one line above.
        views.get("pansceltafondo").vw.setLeft((int) (0d - views.get("pansceltafondo").vw.getWidth()));

        // The test compares the backdrop's size, and that size was just set from the width and
        // height passed in.
        if (views.get("pansceltafondo").vw.getWidth() < views.get("pansceltafondo").vw.getHeight()) {
            // orientamento verticale
            views.get("panbox").vw.setWidth((int) (width * 0.8d));
            views.get("panbox").vw.setHeight((int) (height * 0.65d));
        } else {
            // orientamento orizzontale
            views.get("panbox").vw.setWidth((int) (width * 0.6d));
            views.get("panbox").vw.setHeight((int) (height * 0.98d));
        }


        // Centres the box against the backdrop's size, using integer halves of the box. At
        // 720x1280 the portrait box is 576x832, so left = 360 - 288 = 72 and top = 640 - 416 =
        // 224.
        views.get("panbox").vw.setLeft((int) ((views.get("pansceltafondo").vw.getWidth() / 2d) - (views.get("panbox").vw.getWidth() / 2)));
        views.get("panbox").vw.setTop((int) ((views.get("pansceltafondo").vw.getHeight() / 2d) - (views.get("panbox").vw.getHeight() / 2)));




    }
}
