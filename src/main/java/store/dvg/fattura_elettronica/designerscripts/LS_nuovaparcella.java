/*
 * Lays out a document editor from top to bottom: a command strip at the top-left, a header panel
 * below it, a body panel holding a list, and a 70 dip footer pinned to the bottom. The footer
 * carries two rows of total labels and a square close button. A full-screen backdrop with a
 * centred entry panel is then moved off the left edge. Many steps read sizes set just before them,
 * so reordering changes the result.
 */
package store.dvg.fattura_elettronica.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_nuovaparcella {

    public static void LS_general(LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> views, int width,int height, float scale) {

        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.setScaleRate(0.8);
        LayoutBuilder.scaleAll(views);

        views.get("pancomandi").vw.setLeft(0);
        views.get("pancomandi").vw.setTop(0);

        views.get("pancomandi").vw.setWidth((int)(width*1d));
        views.get("panelnuovodoc").vw.setWidth((int)(width*1d));
        // The header panel starts right below the command strip, so the strip's scaled height
        // decides where the header begins.
        views.get("panelnuovodoc").vw.setTop((int)views.get("pancomandi").vw.getHeight());

        views.get("btnsalvatabelle").vw.setLeft((int)((width*1d)-(views.get("btnsalvatabelle").vw.getWidth()*1.5d)));
        views.get("btncancellatabelle").vw.setLeft((int)(views.get("btnsalvatabelle").vw.getLeft()-(views.get("btncancellatabelle").vw.getWidth()*2d)));


        views.get("panelcoda").vw.setHeight((int)(70d*scale));
        // The footer's height is set on the line above because its top is derived from it: at
        // scale 2 and height 1280 the top is 1140.
        views.get("panelcoda").vw.setTop ((int)((height*1d)-views.get("panelcoda").vw.getHeight()));

        // The body starts below the strip and the header. Its height fills the space down to the
        // footer: with a strip of 100 and a header of 300, the top is 400 and the height is 1280 -
        // 140 - 400 = 740.
        views.get("panelcorpo").vw.setTop ((int)(views.get("panelnuovodoc").vw.getHeight()+views.get("pancomandi").vw.getHeight()));
        views.get("panelcorpo").vw.setHeight ((int)((height*1d)-views.get("panelcoda").vw.getHeight()-views.get("panelcorpo").vw.getTop()));
        views.get("panelcorpo").vw.setWidth((int)((width*1d)));

        views.get("panelcoda").vw.setWidth((int)((width*1d)));

        views.get("cmdchiudi").vw.setLeft((int)((width*1d)-(views.get("cmdchiudi").vw.getWidth()*1.2d)));



        views.get("clvrighe").vw.setTop(0);
        views.get("clvrighe").vw.setLeft(0);
        // The list takes the body panel's size, which was fixed just above, so the body must be
        // sized first.
        views.get("clvrighe").vw.setHeight(views.get("panelcorpo").vw.getHeight());
        views.get("clvrighe").vw.setWidth(views.get("panelcorpo").vw.getWidth());

        views.get("btnadd").vw.setLeft((int)((width*1d)-(views.get("btnadd").vw.getWidth()*1.1d)));

        views.get("cmdchiudi").vw.setHeight((int) (views.get("panelcoda").vw.getHeight()/2d));
        views.get("cmdchiudi").vw.setWidth((int) (views.get("panelcoda").vw.getHeight()/2d));
        // The close button becomes a square half the footer's height, 70 at scale 2. Its left then
        // uses this new width, so the button sits flush with the footer's right end.
        views.get("cmdchiudi").vw.setLeft((int)(views.get("panelcoda").vw.getWidth()-views.get("cmdchiudi").vw.getWidth() ));


        // Each first-row label takes half the footer's height minus 1 dip. At scale 2 that is 70 -
        // 2 = 68.
        views.get("labimponibile").vw.setHeight((int) ((views.get("panelcoda").vw.getHeight()/2d)-(1d*scale)));
        views.get("labiva").vw.setHeight((int) ((views.get("panelcoda").vw.getHeight()/2d)-(1d*scale)));
        views.get("labtotale").vw.setHeight((int) ((views.get("panelcoda").vw.getHeight()/2d)-(1d*scale)));

        // Second-row labels start 1 dip below the first row: from a top of 0 that is 0 + 68 + 2 =
        // 70.
        views.get("labcassa").vw.setTop((int) (views.get("labimponibile").vw.getTop()+views.get("labimponibile").vw.getHeight()+(1d*scale)));
        views.get("labritenuta").vw.setTop((int) (views.get("labimponibile").vw.getTop()+views.get("labimponibile").vw.getHeight()+(1d*scale)));
        views.get("labapagare").vw.setTop((int) (views.get("labimponibile").vw.getTop()+views.get("labimponibile").vw.getHeight()+(1d*scale)));


        views.get("labcassa").vw.setHeight((int) (views.get("labiva").vw.getHeight()));
        views.get("labritenuta").vw.setHeight((int) (views.get("labiva").vw.getHeight()));
        views.get("labapagare").vw.setHeight((int) (views.get("labiva").vw.getHeight()));

        views.get("pansfondoclick").vw.setHeight((int)(1d * height));
        views.get("pansfondoclick").vw.setWidth((int)(1d * width));
        // Centres the entry panel against the backdrop's size, using integer halves. A 400x600
        // panel on 720x1280 gets left 160 and top 340.
        views.get("paninserimento").vw.setLeft((int)((views.get("pansfondoclick").vw.getWidth() / 2d) - (views.get("paninserimento").vw.getWidth() / 2)));
        views.get("paninserimento").vw.setTop((int)((views.get("pansfondoclick").vw.getHeight() / 2d) - (views.get("paninserimento").vw.getHeight() / 2)));

        // The backdrop is moved to minus its width only after the centring, which reads its width
        // but not its left. This parks it just off the left edge.
        views.get("pansfondoclick").vw.setLeft((int)(0d - views.get("pansfondoclick").vw.getWidth()));

    }
}
