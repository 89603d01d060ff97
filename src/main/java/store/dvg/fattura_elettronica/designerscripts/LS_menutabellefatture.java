package store.dvg.fattura_elettronica.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

/**
 * Rescales every view, then stretches the background, command strip, list and filter panel to the
 * screen. Save, delete and search buttons are chained leftward from the right edge, and the search
 * field is stretched to end at the search button. A refresh button is right-aligned.
 */
public class LS_menutabellefatture {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {

        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);

        views.get("panfondo1").vw.setWidth((int) (width * 1d));
        views.get("panfondo1").vw.setHeight((int) (height * 1d));

        views.get("pancomandi").vw.setWidth((int) (width * 1d));

        views.get("btnsalvatabelle").vw.setLeft((int) ((width*1d) - (views.get("btnsalvatabelle").vw.getWidth()  * 1.5 )));

        views.get("clvtabelle").vw.setHeight((int) ((height * 1d) - views.get("clvtabelle").vw.getTop()));
        views.get("clvtabelle").vw.setWidth((int) (width * 1d));

        // Delete and search each step left by 1.1 times the delete button's width. With 100-wide
        // buttons on 720, the lefts are 570, 460 and 350.
        views.get("btncancellatabelle").vw.setLeft((int)(views.get("btnsalvatabelle").vw.getLeft() - (views.get("btncancellatabelle").vw.getWidth()*1.1d)  ));
        views.get("btnricercatabella").vw.setLeft((int)(views.get("btncancellatabelle").vw.getLeft() - (views.get("btncancellatabelle").vw.getWidth()*1.1d)  ));


        views.get("testoricercatabella").vw.setWidth((int) ((width*1d)   - views.get("testoricercatabella").vw.getLeft() - ((width*1d)   - views.get("btnricercatabella").vw.getLeft()  )));

        views.get("panfiltri").vw.setWidth((int) (width * 1d));
        // Right-aligns the refresh button with a 5 dip margin: at scale 2 a 100-wide button gets
        // 720 - 10 - 100 = 610.
        views.get("cmdaggiorna").vw.setLeft((int) ((width*1d)-(5d*scale)-views.get("cmdaggiorna").vw.getWidth()  ));

    }
}
