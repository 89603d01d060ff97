/*
 * Lays out the new-document screen from a map of views keyed by name. After the scaling pass it
 * stacks a command bar, a header panel and a body list from the top, pins a 45-unit footer to the
 * bottom, and gives the body the height left between them. Later statements read sizes set by
 * earlier ones, so their order matters, and every looked-up name must be present or get returns
 * null and the call throws.
 */
package store.dvg.fattura_elettronica.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_nuovodocumento {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.setScaleRate(0.8);
        LayoutBuilder.scaleAll(views);
        views.get("pancomandi").vw.setLeft(0);
        views.get("pancomandi").vw.setTop(0);
        views.get("pancomandi").vw.setWidth((int)(1*width));
        views.get("panelnuovodoc").vw.setWidth((int)(1*width));
        views.get("panelnuovodoc").vw.setTop((int)(views.get("pancomandi").vw.getHeight()));
        // The save button sits half its own width in from the right edge; for example, width 480
        // and a button 60 wide give left 390, and a cancel button 40 wide then lands at 390 - 80 =
        // 310.
        views.get("btnsalvatabelle").vw.setLeft((int)(1*width - (views.get("btnsalvatabelle").vw.getWidth() * 1.5)));
        // This is placed relative to the save button's new left, so the save button is placed first.
        views.get("btncancellatabelle").vw.setLeft((int)(views.get("btnsalvatabelle").vw.getLeft() - (views.get("btncancellatabelle").vw.getWidth() * 2)));
        // Footer height is set before its top and before the body height, since both read it; the
        // cast truncates, so scale 1.5 gives 67, not 67.5.
        views.get("panelcoda").vw.setHeight((int)(45d*scale));
        views.get("panelcoda").vw.setTop((int)(1*height - views.get("panelcoda").vw.getHeight()));
        views.get("panelcorpo").vw.setTop((int)(views.get("pancomandi").vw.getHeight() + views.get("panelnuovodoc").vw.getHeight()));
        // The body fills the gap between its own top and the footer; for example, height 800,
        // scale 2 and a top of 150 give 800 - 90 - 150 = 560.
        views.get("panelcorpo").vw.setHeight((int)(1*height - views.get("panelcoda").vw.getHeight() - views.get("panelcorpo").vw.getTop()));
        views.get("panelcorpo").vw.setWidth((int)(1*width));
        views.get("panelcoda").vw.setWidth((int)(1*width));
        views.get("cmdchiudi").vw.setLeft((int)(1*width - (views.get("cmdchiudi").vw.getWidth() * 1.2)));
        views.get("clvrighe").vw.setTop(0);
        views.get("clvrighe").vw.setLeft(0);
        // The row list is sized after panelcorpo, so it copies the body's final height and width.
        views.get("clvrighe").vw.setHeight((int)(views.get("panelcorpo").vw.getHeight()));
        views.get("clvrighe").vw.setWidth((int)(views.get("panelcorpo").vw.getWidth()));
        views.get("btnadd").vw.setLeft((int)(1*width - views.get("btnadd").vw.getWidth() * 1.1));
        views.get("paninserimento").vw.setLeft((int)(0.5*width - views.get("paninserimento").vw.getWidth()/2));
        // These lines replace the close button's earlier left and make it a square as
        // tall as the footer.
        views.get("cmdchiudi").vw.setHeight((int)(views.get("panelcoda").vw.getHeight()));
        views.get("cmdchiudi").vw.setWidth((int)(views.get("panelcoda").vw.getHeight()));
        views.get("cmdchiudi").vw.setLeft((int)(views.get("panelcoda").vw.getWidth() - views.get("cmdchiudi").vw.getWidth()));
        views.get("labimponibile").vw.setHeight((int)(views.get("panelcoda").vw.getHeight() - (1d * scale)));
        views.get("labiva").vw.setHeight((int)(views.get("panelcoda").vw.getHeight() - (1d * scale)));
        views.get("labtotale").vw.setHeight((int)(views.get("panelcoda").vw.getHeight() - (1d * scale)));
        views.get("pansfondoclick").vw.setHeight((int)(1*height));
        views.get("pansfondoclick").vw.setWidth((int)(1*width));
        // This recentres the entry panel on the full-screen overlay and overrides its earlier left.
        views.get("paninserimento").vw.setLeft((int)(views.get("pansfondoclick").vw.getWidth() / 2d - views.get("paninserimento").vw.getWidth() / 2));
        views.get("paninserimento").vw.setTop((int)(views.get("pansfondoclick").vw.getHeight() / 2d - views.get("paninserimento").vw.getHeight() / 2));
        // Once it has served as the centring reference, the full-screen overlay is shifted left by
        // its own width so that it starts fully off screen.
        views.get("pansfondoclick").vw.setLeft((int)(0 - (views.get("pansfondoclick").vw.getWidth())));
    }
}
