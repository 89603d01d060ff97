/*
 * Exercises the customer list and the customer form end to end. Each test starts a fresh app
 * process through AppHarness, seeds or reads the Clienti table directly through main._database,
 * and drives the screens by tapping and typing on views found by designer tag or visible text.
 * Dialogs are answered with answerNextDialog before the tap that opens them, because the posted
 * answer runs only while the harness settles the looper. Results are checked on screen through the
 * drawn texts and in the table through one().
 */
package store.dvg.fattura_elettronica;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.sql.SQL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CustomersTest {
    /**
     * The activity's decor view, the root that every find, withText and texts lookup in these
     * tests starts from.
     */
    static View screen(android.app.Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Reaches the list only through the home screen's Clienti row, so the list activity is built
     * from the intent main itself sent.
     */
    static gestioneclienti openList() throws Exception {
        main m = AppHarness.startApp();
        AppHarness.tap(AppHarness.withText(screen(m), "Clienti"));
        return AppHarness.next(m, gestioneclienti.class);
    }

    /**
     * Binds only name, VAT number and town as parameters and fixes every other column, so seeded
     * rows differ in just those three. Each test calls it after startApp, so the row goes into the
     * freshly started process's database.
     */
    static void addCustomer(String denom, String piva, String comune) {
        main._database.ExecNonQuery2("INSERT INTO Clienti (nazione, denom, piva, cf, comune, indirizzo, cap, prov, codice) VALUES ('Italia', ?, ?, '', ?, 'Via Roma 1', '00100', 'RM', '0000000')",
                anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {denom, piva, comune}));
    }

    /**
     * Returns the column aliased v of the first row, or null when the query yields no rows,
     * closing the cursor in both cases; every query passed here therefore names its result AS v.
     */
    static String one(String sql) {
        SQL.CursorWrapper c = new SQL.CursorWrapper();
        c.setObject(main._database.ExecQuery(sql));
        String s = c.getRowCount() == 0 ? null : value(c);
        c.Close();
        return s;
    }

    static String value(SQL.CursorWrapper c) {
        // The cursor is not on a row until it is positioned, so row 0 is selected before reading.
        c.setPosition(0);
        return c.GetString("v");
    }

    /** Picks a row of a txericerca field as a user does: opens its list, types, taps the first row. */
    static void choose(View form, String field, String search) {
        // The field is a container whose Button child opens its search list, so every Button found
        // directly inside it is tapped.
        ViewGroup base = (ViewGroup) AppHarness.find(form, field);
        for (int i = 0; i < base.getChildCount(); i++)
            if (base.getChildAt(i) instanceof android.widget.Button)
                AppHarness.tap(base.getChildAt(i));
        AppHarness.type(form.getRootView(), "txtricerca", search);
        View list = AppHarness.find(form.getRootView(), "clvricerca");
        // find searches depth first, so this taps the first visible labelalto in the results, and
        // tap climbs to the clickable row around it.
        AppHarness.tap(AppHarness.find(list, "labelalto"));
    }

    @Test
    public void theListShowsTheCustomers() throws Exception {
        AppHarness.startApp();
        addCustomer("Rossi Srl", "01234567890", "Roma");
        List<String> texts = AppHarness.texts(screen(openList()));
        // Passing the list as the message prints every visible text when the row is missing; the
        // row joins VAT number and town with two spaces, a dash and a space.
        assertTrue(texts.toString(), texts.contains("Piva: 01234567890  - Roma"));
    }

    @Test
    public void searchNarrowsTheListAndBackRestoresIt() throws Exception {
        AppHarness.startApp();
        addCustomer("Rossi Srl", "01234567890", "Roma");
        addCustomer("Bianchi Spa", "09876543210", "Milano");
        gestioneclienti gc = openList();
        // This tap comes before typing because find returns only visible views, and the search
        // field has to be found to type into it.
        AppHarness.tap(AppHarness.find(screen(gc), "btnricercatabella"));
        AppHarness.type(screen(gc), "testoricercatabella", "Bian");
        List<String> texts = AppHarness.texts(screen(gc));
        assertTrue(texts.toString(), texts.contains("Piva: 09876543210  - Milano"));
        assertFalse(texts.toString(), texts.contains("Piva: 01234567890  - Roma"));
        // The back button ends the search; the Rossi row showing again proves the filter was
        // dropped.
        AppHarness.tap(AppHarness.find(screen(gc), "btnindietrotabelle"));
        assertTrue(AppHarness.texts(screen(gc)).contains("Piva: 01234567890  - Roma"));
    }

    @Test
    public void aNewCustomerSavedThroughTheFormLandsInClienti() throws Exception {
        gestioneclienti gc = openList();
        AppHarness.tap(AppHarness.find(screen(gc), "btnaddtabelle"));
        gestioneclientenuovo form = AppHarness.next(gc, gestioneclientenuovo.class);
        View s = screen(form);
        AppHarness.type(s, "txtdenom", "Verdi Snc");
        AppHarness.type(s, "txtpiva", "11122233344");
        AppHarness.type(s, "txtindirizzo", "Via Po 3");
        AppHarness.type(s, "txtcap", "10100");
        AppHarness.type(s, "txtcomune", "Torino");
        // The province is chosen from a search list rather than typed; picking the first result
        // for Torino is expected to store TO.
        choose(s, "txeprov", "Torino");
        // Posted now, this presses the positive button of the confirmation that the save tap
        // opens, once that tap settles the looper.
        AppHarness.answerNextDialog(DialogInterface.BUTTON_POSITIVE);
        AppHarness.tap(AppHarness.find(s, "cmdsalvaprofilo"));
        assertEquals("TO", one("SELECT prov AS v FROM Clienti WHERE piva = '11122233344' AND denom = 'Verdi Snc' AND comune = 'Torino'"));
        // isFinishing shows the form closed itself after a successful save.
        assertTrue(form.isFinishing());
    }

    @Test
    public void aBadCodiceFiscaleIsRefusedAndNothingIsSaved() throws Exception {
        gestioneclienti gc = openList();
        AppHarness.tap(AppHarness.find(screen(gc), "btnaddtabelle"));
        gestioneclientenuovo form = AppHarness.next(gc, gestioneclientenuovo.class);
        View s = screen(form);
        AppHarness.type(s, "txtdenom", "Neri");
        // A codice fiscale the form rejects: the test expects the warning, no row, and the form
        // still open.
        AppHarness.type(s, "txtcf", "RSSMRA80A01H501X");
        AppHarness.answerNextDialog(DialogInterface.BUTTON_POSITIVE);
        AppHarness.tap(AppHarness.find(s, "cmdsalvaprofilo"));
        // The latest dialog at this point is the warning shown after the answered confirmation, so
        // its message is read.
        android.app.AlertDialog d = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog();
        assertEquals("Attenzione il codice fiscale inserito non è corretto.", org.robolectric.Shadows.shadowOf(d).getMessage().toString());
        assertEquals("0", one("SELECT count(*) AS v FROM Clienti"));
        assertFalse(form.isFinishing());
    }

    @Test
    public void editingACustomerUpdatesItsRow() throws Exception {
        AppHarness.startApp();
        addCustomer("Rossi Srl", "01234567890", "Roma");
        gestioneclienti gc = openList();
        // Tapping the existing row opens the form filled from that row, which the txtdenom
        // assertion checks.
        AppHarness.tap(AppHarness.withText(screen(gc), "Piva: 01234567890  - Roma"));
        gestioneclientenuovo form = AppHarness.next(gc, gestioneclientenuovo.class);
        View s = screen(form);
        assertEquals("Rossi Srl", ((android.widget.EditText) AppHarness.find(s, "txtdenom")).getText().toString());
        AppHarness.type(s, "txtcomune", "Frascati");
        AppHarness.answerNextDialog(DialogInterface.BUTTON_POSITIVE);
        AppHarness.tap(AppHarness.find(s, "cmdsalvaprofilo"));
        assertEquals("Frascati", one("SELECT comune AS v FROM Clienti WHERE denom = 'Rossi Srl'"));
        // A count of 1 shows the save updated the existing row rather than inserting a second one.
        assertEquals("1", one("SELECT count(*) AS v FROM Clienti"));
    }

    @Test
    public void deletingAsksAndRemovesTheRow() throws Exception {
        AppHarness.startApp();
        addCustomer("Rossi Srl", "01234567890", "Roma");
        gestioneclienti gc = openList();
        AppHarness.tap(AppHarness.withText(screen(gc), "Piva: 01234567890  - Roma"));
        gestioneclientenuovo form = AppHarness.next(gc, gestioneclientenuovo.class);
        // Answers the delete confirmation with the positive button before the tap that opens it.
        AppHarness.answerNextDialog(DialogInterface.BUTTON_POSITIVE);
        AppHarness.tap(AppHarness.find(screen(form), "btncancella"));
        assertEquals("0", one("SELECT count(*) AS v FROM Clienti"));
        assertTrue(form.isFinishing());
    }

    @Test
    public void leavingThePivaOfAnotherCustomerSwitchesTheFormToIt() throws Exception {
        AppHarness.startApp();
        addCustomer("Rossi Srl", "01234567890", "Roma");
        gestioneclienti gc = openList();
        AppHarness.tap(AppHarness.find(screen(gc), "btnaddtabelle"));
        View s = screen(AppHarness.next(gc, gestioneclientenuovo.class));
        // Focusing the VAT field first makes the later focus move to txtcomune a loss of focus on
        // txtpiva, which is what starts the lookup of the typed number.
        AppHarness.find(s, "txtpiva").requestFocus();
        AppHarness.type(s, "txtpiva", "01234567890");
        // Answers the question asked when the typed VAT number matches a stored customer.
        AppHarness.answerNextDialog(DialogInterface.BUTTON_POSITIVE);
        AppHarness.find(s, "txtcomune").requestFocus();
        // requestFocus does not settle the looper, so the lookup and the posted answer run only
        // here.
        AppHarness.settle();
        assertEquals("Rossi Srl", ((android.widget.EditText) AppHarness.find(s, "txtdenom")).getText().toString());
    }

    @Test
    public void typedValuesComeBackAfterAPause() throws Exception {
        gestioneclienti gc = openList();
        AppHarness.tap(AppHarness.find(screen(gc), "btnaddtabelle"));
        // Builds the form with its own controller instead of next, so the same intent can rebuild
        // it after the first instance is destroyed.
        android.content.Intent i = org.robolectric.Shadows.shadowOf(gc).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<gestioneclientenuovo> c = org.robolectric.Robolectric.buildActivity(gestioneclientenuovo.class, i).setup();
        AppHarness.settle();
        AppHarness.type(screen(c.get()), "txtdenom", "Bozza Srl");
        // A full pause, stop and destroy without a new process, so whatever the first instance
        // saved in the process is still there for the second one.
        c.pause().stop().destroy();
        gestioneclientenuovo again = org.robolectric.Robolectric.buildActivity(gestioneclientenuovo.class, i).setup().get();
        AppHarness.settle();
        assertEquals("Bozza Srl", ((android.widget.EditText) AppHarness.find(screen(again), "txtdenom")).getText().toString());
    }

    /**
     * Renders the text as a 400 by 400 QR code in a temporary PNG, one pixel per matrix cell,
     * black where the cell is set and white elsewhere, and returns its path.
     */
    static String qrPicture(String text) throws Exception {
        com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 400, 400);
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(400, 400, android.graphics.Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 400; x++)
            for (int y = 0; y < 400; y++)
                b.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        java.io.File f = java.io.File.createTempFile("qrcode", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    @Test
    public void aQrPictureImportsTheCustomer() throws Exception {
        gestioneclienti gc = openList();
        // Set before the tap so the scan has this picture to decode; the JSON's com, denom, piva
        // and SDI cod are expected in comune, denom, piva and codice.
        com.AB.ABZxing.ABZxing.pictureFile = qrPicture("{\"dtGenQr\":\"20260101\",\"anag\":{\"naz\":\"IT\",\"cf\":\"05566778899\",\"piva\":\"05566778899\",\"denom\":\"Gialli Srl\","
                + "\"domFisc\":{\"prov\":\"MI\",\"cap\":\"20100\",\"com\":\"Milano\",\"ind\":\"Via Dante 1\",\"naz\":\"IT\"}},\"SDI\":{\"pec\":\"gialli@pec.it\",\"cod\":\"ABC1234\"}}");
        AppHarness.tap(AppHarness.withText(screen(gc), "\uf2bc\nBarcode"));
        assertEquals("Milano", one("SELECT comune AS v FROM Clienti WHERE piva = '05566778899' AND denom = 'Gialli Srl' AND codice = 'ABC1234'"));
        assertTrue(AppHarness.texts(screen(gc)).contains("Piva: 05566778899  - Milano"));
    }

    @Test
    public void aQrCodeWithoutVatLeavesAnotherCustomerWithoutVatAlone() throws Exception {
        AppHarness.startApp();
        main._database.ExecNonQuery("INSERT INTO Clienti (nazione, denom, piva, cf, comune) VALUES ('Italia', 'Neri Mario', '', 'NRIMRA80A01H501X', 'Roma')");
        gestioneclienti gc = openList();
        com.AB.ABZxing.ABZxing.pictureFile = qrPicture("{\"dtGenQr\":\"20260101\",\"anag\":{\"naz\":\"IT\",\"cf\":\"BNCLGU70B02F205Y\",\"piva\":\"\",\"denom\":\"Bianchi Luigi\","
                + "\"domFisc\":{\"prov\":\"MI\",\"cap\":\"20100\",\"com\":\"Milano\",\"ind\":\"Via Dante 1\",\"naz\":\"IT\"}},\"SDI\":{\"pec\":\"\",\"cod\":\"0000000\"}}");
        // Scanning the same customer twice, who has no VAT number like the seeded Neri Mario, must
        // neither overwrite Neri Mario nor add a duplicate, so exactly these two names come back
        // in id order.
        AppHarness.tap(AppHarness.withText(screen(gc), "\uf2bc\nBarcode"));
        AppHarness.tap(AppHarness.withText(screen(gc), "\uf2bc\nBarcode"));
        assertEquals("Neri Mario,Bianchi Luigi", one("SELECT group_concat(denom) AS v FROM (SELECT denom FROM Clienti ORDER BY id)"));
    }

    @Test
    public void noQrPictureCancelsTheScan() throws Exception {
        gestioneclienti gc = openList();
        com.AB.ABZxing.ABZxing.pictureFile = null;
        // performClick instead of tap, because tap would settle the looper and run the scanner's
        // answer before the dialog answer below is posted.
        AppHarness.withText(screen(gc), "\uf2bc\nBarcode").performClick();
        // the scanner answers later, from the looper: the dialog opens then
        AppHarness.answerNextDialog(DialogInterface.BUTTON_POSITIVE);
        AppHarness.settle();
        android.app.AlertDialog d = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog();
        // With no picture set the scan reports Canceled and no customer is added.
        assertEquals("Canceled", org.robolectric.Shadows.shadowOf(d).getMessage().toString());
        assertEquals("0", one("SELECT count(*) AS v FROM Clienti"));
    }
}
