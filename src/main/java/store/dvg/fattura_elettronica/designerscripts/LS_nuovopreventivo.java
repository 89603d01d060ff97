/*
 * Lays out the quote screen with the same top stack and footer as the new-document layout, but the
 * footer and body are lifted above a bottom bar, and a side menu with a backdrop is sized and
 * parked off screen to the left. The bar height has to be set before the footer top and the body
 * height, because both subtract it.
 */
package store.dvg.fattura_elettronica.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

/**
 * Quote layout: like the new document layout, plus a bottom bar of 70 scaled units and a slide-in
 * menu.
 */
public class LS_nuovopreventivo {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.setScaleRate(0.8);
        LayoutBuilder.scaleAll(views);
        views.get("pancomandi").vw.setLeft(0);
        views.get("pancomandi").vw.setTop(0);
        views.get("panbarra").vw.setWidth((int)(1*width));
        // The bottom bar top and height both use 70*scale. For example, height 800 and scale 2
        // give top 660 and height 140.
        views.get("panbarra").vw.setTop((int)(1*height - (70d * scale)));
        views.get("panbarra").vw.setHeight((int)(70d*scale));
        views.get("pancomandi").vw.setWidth((int)(1*width));
        views.get("panelnuovodoc").vw.setWidth((int)(1*width));
        views.get("panelnuovodoc").vw.setTop((int)(views.get("pancomandi").vw.getHeight()));
        views.get("btnsalvatabelle").vw.setLeft((int)(1*width - (views.get("btnsalvatabelle").vw.getWidth() * 1.5)));
        views.get("btncancellatabelle").vw.setLeft((int)(views.get("btnsalvatabelle").vw.getLeft() - (views.get("btncancellatabelle").vw.getWidth() * 2)));
        views.get("panelcoda").vw.setHeight((int)(45d*scale));
        // The footer sits directly on the bottom bar; with height 800 and scale 2 it gets height
        // 90 and top 800 - 90 - 140 = 570.
        views.get("panelcoda").vw.setTop((int)(1*height - views.get("panelcoda").vw.getHeight() - views.get("panbarra").vw.getHeight()));
        views.get("panelcorpo").vw.setTop((int)(views.get("pancomandi").vw.getHeight() + views.get("panelnuovodoc").vw.getHeight()));
        // Body height also subtracts the bottom bar. For example, 800 - 45 - 150 - 70 gives 535.
        views.get("panelcorpo").vw.setHeight((int)(1*height - views.get("panelcoda").vw.getHeight() - views.get("panelcorpo").vw.getTop()-views.get("panbarra").vw.getHeight()));
        views.get("panelcorpo").vw.setWidth((int)(1*width));
        views.get("panelcoda").vw.setWidth((int)(1*width));
        // The menu is 300 scaled units wide and its left is minus that width, so it stays hidden
        // until moved; with scale 2 that is width 600 and left -600.
        views.get("panmenu").vw.setWidth((int)(300d * scale));
        views.get("panmenu").vw.setLeft((int)(0 - (views.get("panmenu").vw.getWidth())));
        // The backdrop behind the menu spans the full width but stops above the bottom bar, and it
        // is also shifted left by its whole width.
        views.get("panfondomenu").vw.setWidth((int)(1*width));
        views.get("panfondomenu").vw.setHeight((int)(1*height - (70d * scale)));
        views.get("panfondomenu").vw.setLeft((int)(0 - (views.get("panfondomenu").vw.getWidth())));
        views.get("clvrighe").vw.setTop(0);
        views.get("clvrighe").vw.setLeft(0);
        // The row list copies the body size only after the body height has been reduced for the
        // bar.
        views.get("clvrighe").vw.setHeight((int)(views.get("panelcorpo").vw.getHeight()));
        views.get("clvrighe").vw.setWidth((int)(views.get("panelcorpo").vw.getWidth()));
        views.get("btnadd").vw.setLeft((int)(1*width - views.get("btnadd").vw.getWidth() * 1.1));
        views.get("paninserimento").vw.setLeft((int)(0.5*width - views.get("paninserimento").vw.getWidth()/2));
        views.get("labimponibile").vw.setHeight((int)(views.get("panelcoda").vw.getHeight() - (1d * scale)));
        views.get("labiva").vw.setHeight((int)(views.get("panelcoda").vw.getHeight() - (1d * scale)));
        views.get("labtotale").vw.setHeight((int)(views.get("panelcoda").vw.getHeight() - (1d * scale)));
        views.get("pansfondoclick").vw.setHeight((int)(1*height));
        views.get("pansfondoclick").vw.setWidth((int)(1*width));
        // This replaces the earlier centring on the half width with the overlay's centre.
        views.get("paninserimento").vw.setLeft((int)(views.get("pansfondoclick").vw.getWidth() / 2d - views.get("paninserimento").vw.getWidth() / 2));
        views.get("paninserimento").vw.setTop((int)(views.get("pansfondoclick").vw.getHeight() / 2d - views.get("paninserimento").vw.getHeight() / 2));
        views.get("pansfondoclick").vw.setLeft((int)(0 - (views.get("pansfondoclick").vw.getWidth())));
        // Menu height comes after its width, and the custom menu inside is then stretched from the
        // top to that height and width, so it must follow these lines.
        views.get("panmenu").vw.setHeight((int)(1*height - (70d * scale)));
        views.get("custommenu").vw.setTop(0);
        views.get("custommenu").vw.setHeight((int)(views.get("panmenu").vw.getHeight()));
        views.get("custommenu").vw.setWidth((int)(views.get("panmenu").vw.getWidth()));

    }
}
