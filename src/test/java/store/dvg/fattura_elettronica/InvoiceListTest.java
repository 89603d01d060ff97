/*
 * Drives the invoice list screen, which is reached from the main screen's "Fatture" button,
 * through Robolectric, with rows written straight into the app database. startWithInvoices seeds
 * one customer and four invoices whose Pagato codes 0, 5 and 9 the tests read as unpaid, paid and
 * cancelled, and openList taps through to the list. Each test then filters, long-taps, presses
 * buttons or reads the statistics pie, and checks the shown texts, the stored Pagato or the next
 * started activity. The app must be started before any insert, because the helpers write through
 * main._database.
 */
package store.dvg.fattura_elettronica;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InvoiceListTest {
    /**
     * The decor view is the root of the activity window's whole view tree, so tag and text lookups
     * search all of it.
     */
    static View screen(android.app.Activity a) {
        return a.getWindow().getDecorView();
    }

    /** A new process with one customer and invoices 1 (100, unpaid), 2 (50, paid), 3 (20, unpaid), 4 (30, cancelled) of 2026. */
    static main startWithInvoices() throws Exception {
        // Starting the app first opens the database that the inserts below write into.
        main m = AppHarness.startApp();
        // The invoices below all point at IdCliente 1, the id this single customer is expected to
        // get.
        main._database.ExecNonQuery("INSERT INTO Clienti (denom, nome, cognome) VALUES ('Rossi Srl', '', '')");
        // Invoices 1 and 3 have Pagato 0, which gives the unpaid total 100 + 20 = 120 that the
        // filter test expects.
        invoice(2026, 1, 100, 0);
        invoice(2026, 2, 50, 5);
        invoice(2026, 3, 20, 0);
        // Pagato 9 marks the cancelled invoice that the "optannullate" filter shows.
        invoice(2026, 4, 30, 9);
        return m;
    }

    static void invoice(int year, int number, double total, int paid) {
        // The date is built as "10/0" + number + "/" + year, so invoice 3 of 2026 becomes
        // 10/03/2026. This gives a valid month only for numbers 1 to 9. The list labels such a row
        // "10/03/2026   n.3 A".
        main._database.ExecNonQuery2("INSERT INTO DocTeste (IdCliente, AnnoFattura, NumeroDocumento, Sezionale, Data, TipologiaDocumento, TotDoc, Pagato) VALUES (1, ?, ?, 'A', ?, 'TD01', ?, ?)",
                Common.ArrayToList(new Object[] {year, number, "10/0" + number + "/" + year, total, paid}));
    }

    static elencofatture openList(main m) throws Exception {
        // The tap only starts the list; next returns the elencofatture activity that the tap
        // started.
        AppHarness.tap(AppHarness.withText(screen(m), "Fatture"));
        return AppHarness.next(m, elencofatture.class);
    }

    @Test
    public void theFiltersShowTheirRowsAndTheUnpaidTotal() throws Exception {
        elencofatture ef = openList(startWithInvoices());
        View s = screen(ef);
        AppHarness.screenshot(s, "target/screens/elencofatture.png");
        List<String> texts = AppHarness.texts(s);
        assertTrue(texts.toString(), texts.contains("10/04/2026   n.4 A") && texts.contains("€ 100.00"));
        // Paid 50 and cancelled 30 stay out of this total.
        assertTrue(texts.contains("Fatture non pagate :> € 120.00"));
        // The "optdapagare" filter keeps the Pagato 0 rows, so invoices 1 and 3 stay and invoices
        // 2 and 4 go.
        AppHarness.tap(AppHarness.find(s, "optdapagare"));
        texts = AppHarness.texts(s);
        assertTrue(texts.toString(), texts.contains("10/03/2026   n.3 A") && texts.contains("10/01/2026   n.1 A"));
        assertTrue(!texts.contains("10/02/2026   n.2 A") && !texts.contains("10/04/2026   n.4 A"));
        AppHarness.tap(AppHarness.find(s, "optannullate"));
        texts = AppHarness.texts(s);
        assertTrue(texts.toString(), texts.contains("10/04/2026   n.4 A") && !texts.contains("10/01/2026   n.1 A"));
    }

    /**
     * Climbs from the label to the first view that accepts long clicks, which is the list row.
     * settle then lets the opened panel lay itself out.
     */
    static void longTap(View row) {
        while (!row.isLongClickable())
            row = (View) row.getParent();
        row.performLongClick();
        AppHarness.settle();
    }

    static String one(String sql) {
        // Every query in these tests names its single value v, which this helper returns as text.
        return CustomersTest.one(sql);
    }

    @Test
    public void aLongTapChangesThePaymentStateOfTheInvoice() throws Exception {
        elencofatture ef = openList(startWithInvoices());
        View s = screen(ef);
        // For unpaid invoice 1, the payment-state panel opens showing its current state.
        longTap(AppHarness.withText(s, "10/01/2026   n.1 A"));
        assertEquals("Documento emesso", ((android.widget.EditText) AppHarness.find(s, "txtcampo")).getText().toString());
        AppHarness.tap(AppHarness.withText(AppHarness.find(s, "clvlista"), "Documento pagato"));
        AppHarness.screenshot(s, "target/screens/cambiapagamento.png");
        AppHarness.tap(AppHarness.find(s, "cmdsalva"));
        // "Documento pagato" is stored as Pagato 5.
        assertEquals("5", one("SELECT Pagato AS v FROM DocTeste WHERE NumeroDocumento = 1"));
        assertTrue(AppHarness.texts(s).contains("Fatture non pagate :> € 20.00"));
        // Saving slides the panel to a negative x instead of removing it.
        assertTrue(AppHarness.find(s, "pansceltafondo").getX() < 0);
    }

    @Test
    public void guidaShowsTheHelpOfTheIcons() throws Exception {
        elencofatture ef = openList(startWithInvoices());
        View s = screen(ef);
        // The button label is an icon glyph, a newline and the word, and the lookup matches that
        // whole text.
        AppHarness.tap(AppHarness.withText(s, "\uf05a\nGuida"));
        AppHarness.screenshot(s, "target/screens/guida.png");
        View help = AppHarness.find(s, "clvhelp");
        for (String t : new String[] {"Nuova Fattura", "Documento emesso", "Nota di credito emessa", "Documento pagato", "Documento annullato"})
            assertTrue(t, AppHarness.withText(help, t) != null);
    }

    /** The share of the pie's pixels in the colour. */
    static double share(android.graphics.Bitmap b, int colour) {
        // n counts pixels of exactly the colour, while all counts only fully opaque pixels, so
        // transparent areas outside the pie add nothing to the share.
        int n = 0, all = 0;
        for (int x = 0; x < b.getWidth(); x++)
            for (int y = 0; y < b.getHeight(); y++) {
                int p = b.getPixel(x, y);
                all += android.graphics.Color.alpha(p) == 255 ? 1 : 0;
                n += p == colour ? 1 : 0;
            }
        return (double) n / all;
    }

    @Test
    public void statisticheShowsEachYearWithItsTotalAndItsSplit() throws Exception {
        main m = startWithInvoices();
        // A paid 2025 invoice of 80.00 adds a second year to the statistics.
        invoice(2025, 1, 80, 5);
        elencofatture ef = openList(m);
        AppHarness.tap(AppHarness.withText(screen(ef), "\uf201\nStatistiche"));
        View s = screen(AppHarness.next(ef, statistiche.class));
        AppHarness.screenshot(s, "target/screens/statistiche.png");
        List<String> texts = AppHarness.texts(s);
        // Years are listed newest first, with the 2026 line directly above 2025. The 2026 total is
        // 100 + 50 + 20 + 30 = 200.00, which includes the cancelled invoice.
        assertTrue(texts.toString(), texts.indexOf("Anno 2026 - Totale € 200.00") == texts.indexOf("Anno 2025 - Totale € 80.00") - 1);
        // The pie is looked up inside the 2026 line's parent, so it is that year's pie.
        View row = (View) AppHarness.withText(s, "Anno 2026 - Totale € 200.00").getParent();
        android.graphics.Bitmap pie = ((android.graphics.drawable.BitmapDrawable) AppHarness.find(row, "pangrafico").getBackground()).getBitmap();
        // Of 200.00, paid 50 is 0.25, unpaid 100 + 20 is 0.60 and cancelled 30 is 0.15, checked
        // against the three slice colours.
        assertEquals(0.25, share(pie, 0xFF2E9E5B), 0.02);
        assertEquals(0.60, share(pie, 0xFFF0A030), 0.02);
        assertEquals(0.15, share(pie, 0xFFD64541), 0.02);
    }

    @Test
    public void savingWithoutAChoiceKeepsTheStateAndBackClosesThePanel() throws Exception {
        elencofatture ef = openList(startWithInvoices());
        View s = screen(ef);
        // Invoice 2 is already paid, so saving with nothing chosen must leave Pagato at 5.
        longTap(AppHarness.withText(s, "10/02/2026   n.2 A"));
        AppHarness.tap(AppHarness.find(s, "cmdsalva"));
        assertEquals("5", one("SELECT Pagato AS v FROM DocTeste WHERE NumeroDocumento = 2"));
        longTap(AppHarness.withText(s, "10/02/2026   n.2 A"));
        // Back closes the reopened panel but must not finish the list activity.
        ef.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
        AppHarness.settle();
        assertTrue(AppHarness.find(s, "pansceltafondo").getX() < 0 && !ef.isFinishing());
    }

    @Test
    public void esciClosesTheList() throws Exception {
        elencofatture ef = openList(startWithInvoices());
        AppHarness.tap(AppHarness.withText(screen(ef), "\uf011\nEsci"));
        assertTrue(ef.isFinishing());
    }

    @Test
    public void anExpiredTrialAsksToBuyAndOpensNoEditor() throws Exception {
        elencofatture ef = openList(startWithInvoices());
        main._demodaysleft = 0;
        // Each refused action asks to buy, so a "No" is queued before each tap that raises the
        // question.
        AppHarness.answerNextDialog(android.content.DialogInterface.BUTTON_NEGATIVE);
        AppHarness.tap(AppHarness.find(screen(ef), "btnaddtabelle"));
        AppHarness.answerNextDialog(android.content.DialogInterface.BUTTON_NEGATIVE);
        AppHarness.tap(AppHarness.withText(screen(ef), "10/01/2026   n.1 A"));
        android.app.AlertDialog d = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog();
        assertEquals("Funzione non abilitata", org.robolectric.Shadows.shadowOf(d).getTitle().toString());
        assertEquals(null, org.robolectric.Shadows.shadowOf(ef).getNextStartedActivity());
    }

    @Test
    public void theAddButtonOpensANewInvoiceOrParcellaAsTheCompanyIsSetUp() throws Exception {
        elencofatture ef = openList(startWithInvoices());
        // The stale id 7 shows that the add button resets the editor's static id to 0, which means
        // a new document.
        nuovodocumento._currentdocid = 7;
        AppHarness.tap(AppHarness.find(screen(ef), "btnaddtabelle"));
        assertEquals(nuovodocumento.class.getName(), org.robolectric.Shadows.shadowOf(ef).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, nuovodocumento._currentdocid);
        // A company row with a cassa percentage makes the same button open the parcella editor
        // instead.
        main._database.ExecNonQuery("INSERT INTO Azienda (denom, PercentualeCassa, PercentualeRitenuta) VALUES ('Studio Bianchi', 4, 0)");
        nuovaparcella._currentdocid = 7;
        AppHarness.tap(AppHarness.find(screen(ef), "btnaddtabelle"));
        assertEquals(nuovaparcella.class.getName(), org.robolectric.Shadows.shadowOf(ef).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, nuovaparcella._currentdocid);
    }

    @Test
    public void aTappedInvoiceOpensInItsEditorAndItsSavedChangesShowInTheList() throws Exception {
        main m = startWithInvoices();
        // The editor saves only when a company row exists; without one, saving opens the settings
        // screen.
        main._database.ExecNonQuery("INSERT INTO Azienda (denom, piva, RegimeFiscale) VALUES ('Studio Bianchi', '12345678901', 'RF01')");
        AppHarness.tap(AppHarness.withText(screen(m), "Fatture"));
        // The list is built through a controller that the test keeps, so it can pause and resume
        // the list later.
        org.robolectric.android.controller.ActivityController<elencofatture> c = org.robolectric.Robolectric.buildActivity(elencofatture.class, org.robolectric.Shadows.shadowOf(m).getNextStartedActivity()).setup();
        AppHarness.settle();
        elencofatture ef = c.get();
        AppHarness.tap(AppHarness.withText(screen(ef), "10/03/2026   n.3 A"));
        nuovodocumento d = AppHarness.next(ef, nuovodocumento.class);
        assertEquals(3, nuovodocumento._currentdocid);
        AppHarness.type(screen(d), "txtnumerodocumento", "13");
        AppHarness.answerNextDialog(android.content.DialogInterface.BUTTON_POSITIVE);
        AppHarness.tap(AppHarness.find(screen(d), "btnsalvatabelle"));
        assertTrue(d.isFinishing());
        // Pausing and resuming the list reloads its rows, which then show the new number 13.
        c.pause().resume();
        AppHarness.settle();
        assertTrue(AppHarness.texts(screen(ef)).toString(), AppHarness.texts(screen(ef)).contains("10/03/2026   n.13 A"));
    }
}
