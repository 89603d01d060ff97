/*
 * Rescales every view, then fills the screen with the background and command strip and pins the
 * search and add buttons near the right. The list ends above a totals label, which the last step
 * moves to the bottom edge. The search field is stretched to meet the search button.
 */
package store.dvg.fattura_elettronica.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_menutabellefattrepagamento {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {

        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);

        views.get("panfondo1").vw.setWidth((int) (width * 1d));
        views.get("panfondo1").vw.setHeight((int) (height * 1d));

        views.get("pancomandi").vw.setWidth((int) (width * 1d));

        views.get("btnricercatabella").vw.setLeft((int) ((width*1d) - (views.get("btnricercatabella").vw.getWidth()  * 1.5 )));

        // Subtracting the label's height keeps the list clear of the totals label: top 200, label
        // 60 and height 1280 give 1020.
        views.get("clvtabelle").vw.setHeight((int) ((height * 1d) - views.get("clvtabelle").vw.getTop() - views.get("labinfototali").vw.getHeight()));
        views.get("clvtabelle").vw.setWidth((int) (width * 1d));

        // The field's width reduces to the search button's left minus the field's own left, so the
        // field ends at the button. The button's left must already be set.
        views.get("testoricercatabella").vw.setWidth((int) ((width*1d)   - views.get("testoricercatabella").vw.getLeft() - ((width*1d)   - views.get("btnricercatabella").vw.getLeft()  )));

        views.get("panfiltri").vw.setWidth((int) (width * 1d));

        views.get("btnaddtabelle").vw.setTop((int) ((height*1d) - (views.get("btnaddtabelle").vw.getHeight()  * 1.5 )));
        views.get("btnaddtabelle").vw.setLeft((int) ((width*1d) - (views.get("btnaddtabelle").vw.getWidth()  * 1.5 )));

        views.get("labinfototali").vw.setTop((int) ((height * 1d) - views.get("labinfototali").vw.getHeight()));
    }
}
