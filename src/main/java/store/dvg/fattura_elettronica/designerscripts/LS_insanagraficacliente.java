/*
 * Lays out a long form in three width tiers from the given width, with no scaleAll call, so every
 * size starts from the views' current values. panfondo takes the full width. Six wide panels take
 * panfondo's width minus twice panel1's left. Eighteen narrower panels take half of panfondo minus
 * twice panel5's left, and nine of them are then right-aligned to panel4's right edge to form a
 * second column. Field and label widths are read from panels and fields set earlier, so the order
 * of the lines matters. Each name must exist in the map, or get returns null and the call throws.
 */
package store.dvg.fattura_elettronica.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_insanagraficacliente {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// Only the rate is set here; no view is scaled before the widths below are computed.
LayoutBuilder.setScaleRate(0.3);
views.get("panfondo").vw.setWidth((int)((width * 1.0)));
// panel1's left is the shared margin for all six wide panels: panfondo 480 and left 10 give 460.
views.get("panel1").vw.setWidth((int)((views.get("panfondo").vw.getWidth()-2.0*views.get("panel1").vw.getLeft())));
views.get("panel3").vw.setWidth((int)((views.get("panfondo").vw.getWidth()-2.0*views.get("panel1").vw.getLeft())));
views.get("panel4").vw.setWidth((int)((views.get("panfondo").vw.getWidth()-2.0*views.get("panel1").vw.getLeft())));
views.get("panel8").vw.setWidth((int)((views.get("panfondo").vw.getWidth()-2.0*views.get("panel1").vw.getLeft())));
views.get("panel10").vw.setWidth((int)((views.get("panfondo").vw.getWidth()-2.0*views.get("panel1").vw.getLeft())));
views.get("panel26").vw.setWidth((int)((views.get("panfondo").vw.getWidth()-2.0*views.get("panel1").vw.getLeft())));

// panel17 copies panel3's wide width instead of the half width used by the panels below it.
views.get("panel17").vw.setWidth(views.get("panel3").vw.getWidth());
// Half-width tier: panfondo 480 and panel5's left 10 give 240 - 20 = 220. The following panels
// copy this width either directly or through panel6.
views.get("panel5").vw.setWidth((int)((views.get("panfondo").vw.getWidth()/2.0-2.0*views.get("panel5").vw.getLeft())));
views.get("panel2").vw.setWidth(views.get("panel5").vw.getWidth());
views.get("panel6").vw.setWidth(views.get("panel5").vw.getWidth());
// panel6 already holds panel5's width here, so copying either one gives the same value.
views.get("panel9").vw.setWidth(views.get("panel6").vw.getWidth());
views.get("panel13").vw.setWidth(views.get("panel5").vw.getWidth());
views.get("panel14").vw.setWidth(views.get("panel6").vw.getWidth());
views.get("panel11").vw.setWidth(views.get("panel5").vw.getWidth());
views.get("panel12").vw.setWidth(views.get("panel6").vw.getWidth());

views.get("panel7").vw.setWidth(views.get("panel5").vw.getWidth());
views.get("panel15").vw.setWidth(views.get("panel6").vw.getWidth());
views.get("panel19").vw.setWidth(views.get("panel5").vw.getWidth());
views.get("panel20").vw.setWidth(views.get("panel6").vw.getWidth());
views.get("panel22").vw.setWidth(views.get("panel5").vw.getWidth());
views.get("panel24").vw.setWidth(views.get("panel5").vw.getWidth());
views.get("panel23").vw.setWidth(views.get("panel6").vw.getWidth());
views.get("panel25").vw.setWidth(views.get("panel6").vw.getWidth());
// Right-aligns with panel4 using panel4's left plus its width minus this panel's width: 10 + 460 -
// 220 = 250.
views.get("panel6").vw.setLeft((int)((views.get("panel4").vw.getLeft()+views.get("panel4").vw.getWidth()-views.get("panel6").vw.getWidth())));
views.get("panel9").vw.setLeft((int)((views.get("panel4").vw.getLeft()+views.get("panel4").vw.getWidth()-views.get("panel9").vw.getWidth())));
views.get("panel12").vw.setLeft((int)((views.get("panel4").vw.getLeft()+views.get("panel4").vw.getWidth()-views.get("panel12").vw.getWidth())));
views.get("panel14").vw.setLeft((int)((views.get("panel4").vw.getLeft()+views.get("panel4").vw.getWidth()-views.get("panel14").vw.getWidth())));
views.get("panel15").vw.setLeft((int)((views.get("panel4").vw.getLeft()+views.get("panel4").vw.getWidth()-views.get("panel15").vw.getWidth())));
views.get("panel20").vw.setLeft((int)((views.get("panel4").vw.getLeft()+views.get("panel4").vw.getWidth()-views.get("panel20").vw.getWidth())));
// panel17 and panel4 both get panfondo minus twice panel1's left, so panel17 lands at panel4's
// left.
views.get("panel17").vw.setLeft((int)((views.get("panel4").vw.getLeft()+views.get("panel4").vw.getWidth()-views.get("panel17").vw.getWidth())));
views.get("panel23").vw.setLeft((int)((views.get("panel4").vw.getLeft()+views.get("panel4").vw.getWidth()-views.get("panel23").vw.getWidth())));
views.get("panel25").vw.setLeft((int)((views.get("panel4").vw.getLeft()+views.get("panel4").vw.getWidth()-views.get("panel25").vw.getWidth())));

// Each field's width is its panel's width minus twice its own left, which centers it in that
// panel.
views.get("cmbformatotrasmissione").vw.setWidth((int)((views.get("panel17").vw.getWidth()-2.0*views.get("cmbformatotrasmissione").vw.getLeft())));
views.get("txtcf").vw.setWidth((int)((views.get("panel2").vw.getWidth()-2.0*views.get("txtcf").vw.getLeft())));
views.get("txtpiva").vw.setWidth((int)((views.get("panel9").vw.getWidth()-2.0*views.get("txtpiva").vw.getLeft())));
// Later fields copy txtcf or txtpiva. Both come from panels of panel5's width, so the two differ
// only when the fields' own lefts differ.
views.get("txtnome").vw.setWidth(views.get("txtcf").vw.getWidth());
views.get("txtcognome").vw.setWidth(views.get("txtpiva").vw.getWidth());
views.get("txtcap").vw.setWidth(views.get("txtcf").vw.getWidth());
views.get("txtcomune").vw.setWidth(views.get("txtpiva").vw.getWidth());

views.get("txttalefono").vw.setWidth(views.get("txtcf").vw.getWidth());
views.get("cmbnazionedomicilio").vw.setWidth(views.get("txtpiva").vw.getWidth());
views.get("txtcellulare").vw.setWidth(views.get("txtpiva").vw.getWidth());
views.get("txtcodice").vw.setWidth(views.get("txtcf").vw.getWidth());
views.get("txemodalitapagamento").vw.setWidth(views.get("txtcf").vw.getWidth());
views.get("txeprov").vw.setWidth(views.get("txtcf").vw.getWidth());
views.get("txtesigibilitaiva").vw.setWidth(views.get("txtcf").vw.getWidth());
views.get("txtnumerocontratto").vw.setWidth(views.get("txtcf").vw.getWidth());
views.get("txtcig").vw.setWidth(views.get("txtpiva").vw.getWidth());
views.get("txtdatacontratto").vw.setWidth(views.get("txtpiva").vw.getWidth());

// The wide fields below follow cmbnazione, which is sized inside panel1.
views.get("cmbnazione").vw.setWidth((int)((views.get("panel1").vw.getWidth()-2.0*views.get("cmbnazione").vw.getLeft())));
views.get("txtdenom").vw.setWidth(views.get("cmbnazione").vw.getWidth());
views.get("txtpec").vw.setWidth(views.get("cmbnazione").vw.getWidth());
views.get("txtmailcontatto").vw.setWidth(views.get("cmbnazione").vw.getWidth());
views.get("txtindirizzo").vw.setWidth(views.get("cmbnazione").vw.getWidth());

views.get("txtindirizzoconsegna").vw.setWidth(views.get("cmbnazione").vw.getWidth());

// These labels copy the widths of particular fields, so they must come after those fields are
// sized.
views.get("label22").vw.setWidth(views.get("txtesigibilitaiva").vw.getWidth());
views.get("label19").vw.setWidth(views.get("txemodalitapagamento").vw.getWidth());
views.get("label25").vw.setWidth(views.get("txtdatacontratto").vw.getWidth());
// panel16 and panel21 span the whole width with no margin.
views.get("panel16").vw.setWidth((int)((width * 1.0)));
views.get("panel21").vw.setWidth((int)((width * 1.0)));
}
}
