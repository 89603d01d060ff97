/*
 * Robolectric tests that drive the quote list (elencopreventivi) and the quote editor
 * (nuovopreventivo) through AppHarness taps and typing, as a user would. They then check on-screen
 * labels, dialog messages, started activities and the rows the screens leave in the database. The
 * helpers seed data with direct SQL through main._database, so every test starts the app before
 * using them. A dialog answer must be queued with answerNextDialog before the tap that raises the
 * dialog. menu() follows the same order.
 */
package store.dvg.fattura_elettronica;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class QuotesTest {
    /**
     * Root of the activity's whole view tree; the AppHarness lookups by text or tag in these tests
     * are given this root.
     */
    static View screen(android.app.Activity a) {
        return a.getWindow().getDecorView();
    }

    /** A started app with the company, a customer and a saved quote (id 1) of two rows: 2 x 100 at 22% and 1 x 50 at 4%. */
    static void savedQuote() throws Exception {
        AppHarness.startApp();
        main._database.ExecNonQuery("INSERT INTO Azienda (denom, piva, cf, indirizzo, cap, comune, prov) VALUES ('Studio Bianchi', '09876543210', '', 'Via Po 1', '10100', 'Torino', 'TO')");
        CustomersTest.addCustomer("Rossi Srl", "01234567890", "Roma");
        // The header totals match the two rows inserted below. Taxable is 2 × 100 + 1 × 50 = 250.
        // Tax is 44 (22% of 200) + 2 (4% of 50) = 46, so the total is 296. IdCliente 1 is the
        // customer added just above.
        main._database.ExecNonQuery("INSERT INTO Preventivi (IdCliente, CodCommittente, Data, DataReal, Causale, Imponibile, IVA, TotDoc, Divisa) VALUES (1, '1', '05/03/2026', 0, 'Sito web', 250, 46, 296, 'EUR')");
        main._database.ExecNonQuery("INSERT INTO PreventiviRighe (idTesta, NumeroLinea, Descrizione, Quantita, PrezzoUnitario, PrezzoTotale, AliquotaIVA, IVA) VALUES (1, 1, 'Consulenza', 2, 100, 200, '22', 44)");
        main._database.ExecNonQuery("INSERT INTO PreventiviRighe (idTesta, NumeroLinea, Descrizione, Quantita, PrezzoUnitario, PrezzoTotale, AliquotaIVA, IVA) VALUES (1, 2, 'Libro', 1, 50, 50, '04', 2)");
    }

    /** The quote list, opened from the home list as a user does. */
    static elencopreventivi openList() throws Exception {
        // The home activity currently shown; the quote list is reached by tapping its "Preventivi"
        // entry.
        main m = (main) main.mostCurrent;
        AppHarness.tap(AppHarness.withText(screen(m), "Preventivi"));
        return AppHarness.next(m, elencopreventivi.class);
    }

    /**
     * Seeds quote 1 and opens it by tapping its list entry, whose text joins the quote number with
     * the customer name.
     */
    static nuovopreventivo openSavedQuote() throws Exception {
        savedQuote();
        elencopreventivi l = openList();
        AppHarness.tap(AppHarness.withText(screen(l), "N. 1 - Rossi Srl"));
        return AppHarness.next(l, nuovopreventivo.class);
    }

    /**
     * Opens the side menu and then taps the item. An answer of 0 queues no dialog answer, for
     * items that raise no dialog or whose dialog the test reads itself. Any other answer is queued
     * before the item tap, because the dialog appears during that tap.
     */
    static void menu(nuovopreventivo q, String item, int answer) {
        AppHarness.tap(AppHarness.withText(screen(q), "\uf0c9\nMenu"));
        if (answer != 0)
            AppHarness.answerNextDialog(answer);
        AppHarness.tap(AppHarness.withText(screen(q), item));
    }

    static String label(View s, String tag) {
        return ((android.widget.TextView) AppHarness.find(s, tag)).getText().toString();
    }

    /**
     * Only meaningful after some AlertDialog has been shown; it reads the most recent one.
     */
    static String dialogMessage() {
        return Shadows.shadowOf((android.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString();
    }

    @Test
    public void aNewQuoteWithTwoRowsIsSavedWithItsTotals() throws Exception {
        savedQuote();
        // The article lets the second row be filled by picking its code alone, with description,
        // price and VAT coming from the article.
        main._database.ExecNonQuery("INSERT INTO Articoli (CodArticolo, Descrizione, PrezzoVendita, TipoIva) VALUES ('LIB', 'Libro', 50, '04')");
        elencopreventivi l = openList();
        AppHarness.tap(AppHarness.find(screen(l), "btnaddtabelle"));
        nuovopreventivo q = AppHarness.next(l, nuovopreventivo.class);
        View s = screen(q);
        CustomersTest.choose(s, "txericerca1", "Rossi");
        AppHarness.tap(AppHarness.find(s, "btnadd"));
        AppHarness.type(s, "txtdescrizione", "Consulenza");
        AppHarness.type(s, "txtquantita", "2");
        // A lone comma is typed before the full price, so the price field meets text that is not
        // yet a number. "100,00" then uses the comma as decimal separator.
        AppHarness.type(s, "txtprezzounitario", ",");
        AppHarness.type(s, "txtprezzounitario", "100,00");
        CustomersTest.choose(s, "txealiquotaiva", "IVA AL 22");
        AppHarness.tap(AppHarness.find(s, "btnsalvaarticolo"));
        AppHarness.tap(AppHarness.find(s, "btnadd"));
        CustomersTest.choose(s, "txecodicearticolo", "LIB");
        AppHarness.type(s, "txtquantita", "1");
        AppHarness.tap(AppHarness.find(s, "btnsalvaarticolo"));
        // 2 × 100 + 1 × 50 = 250 taxable, plus tax 44 + 2 = 46, gives 296.
        assertEquals("Imponibile: 250.00", label(s, "labimponibile"));
        assertEquals("Tot Doc: 296.00", label(s, "labtotale"));
        AppHarness.tap(AppHarness.find(s, "btnsalvatabelle"));
        assertEquals("Preventivo salvato", dialogMessage());
        assertTrue(q.isFinishing());
        // The new quote is id 2 because the seeded one is id 1.
        assertEquals("250.0 46.0 296.0 1", CustomersTest.one("SELECT Imponibile || ' ' || IVA || ' ' || TotDoc || ' ' || IdCliente AS v FROM Preventivi WHERE id = 2"));
        // Rows are ordered by id, so this also checks they were stored in entry order.
        assertEquals("Consulenza,Libro", CustomersTest.one("SELECT group_concat(Descrizione) AS v FROM (SELECT Descrizione FROM PreventiviRighe WHERE idTesta = 2 ORDER BY id)"));
    }

    @Test
    public void aSavedQuoteReopensFromTheListAndItsRowsCanBeEditedAndDeleted() throws Exception {
        nuovopreventivo q = openSavedQuote();
        View s = screen(q);
        assertTrue(AppHarness.texts(s).contains("Consulenza"));
        assertEquals("Tot Doc: 296.00", label(s, "labtotale"));
        // Tapping a row loads it into the line editor. Quantity 3 gives 3 × 100 + 50 = 350.
        AppHarness.tap(AppHarness.withText(s, "Consulenza"));
        AppHarness.type(s, "txtquantita", "3");
        AppHarness.tap(AppHarness.find(s, "btnsalvaarticolo"));
        assertEquals("Imponibile: 350.00", label(s, "labimponibile"));
        AppHarness.tap(AppHarness.withText(s, "Libro"));
        AppHarness.answerNextDialog(DialogInterface.BUTTON_POSITIVE);
        AppHarness.tap(AppHarness.find(s, "btncancellaarticolo"));
        // After deleting the 50 row: taxable 300, tax 22% of 300 = 66, total 366.
        assertEquals("Tot Doc: 366.00", label(s, "labtotale"));
        AppHarness.tap(AppHarness.find(s, "btnsalvatabelle"));
        // Causale is not touched by the edits, yet must survive the re-save.
        assertEquals("300.0 366.0 Sito web", CustomersTest.one("SELECT Imponibile || ' ' || TotDoc || ' ' || Causale AS v FROM Preventivi WHERE id = 1"));
    }

    @Test
    public void savingASavedQuoteAgainKeepsItsHeaderFields() throws Exception {
        savedQuote();
        // These header fields are set only in the database. The re-save below must not blank them.
        main._database.ExecNonQuery("UPDATE Preventivi SET TipologiaDocumento = 'TD01', CondizioniPagamento = 'TP02', ModalitaPagamento = 'MP05', NumeroDocumento = 7, Sezionale = 'A', DataScadenzaPagamento = '31/03/2026' WHERE id = 1");
        elencopreventivi l = openList();
        AppHarness.tap(AppHarness.withText(screen(l), "N. 1 - Rossi Srl"));
        AppHarness.tap(AppHarness.find(screen(AppHarness.next(l, nuovopreventivo.class)), "btnsalvatabelle"));
        assertEquals("TD01 TP02 MP05 7 A 31/03/2026", CustomersTest.one("SELECT TipologiaDocumento || ' ' || CondizioniPagamento || ' ' || ModalitaPagamento || ' ' || NumeroDocumento || ' ' || Sezionale || ' ' || DataScadenzaPagamento AS v FROM Preventivi WHERE id = 1"));
    }

    @Test
    public void aLineAddedToANewQuoteWithNoClientNorCompanyYetSavesTheQuoteFirst() throws Exception {
        AppHarness.startApp();
        elencopreventivi l = openList();
        AppHarness.tap(AppHarness.find(screen(l), "btnaddtabelle"));
        nuovopreventivo q = AppHarness.next(l, nuovopreventivo.class);
        AppHarness.tap(AppHarness.find(screen(q), "btnadd"));
        // Adding a line to an empty quote stores the header first, so the row has a parent id;
        // that header becomes quote 1.
        assertEquals("1", label(screen(q), "labid"));
        assertEquals("1", CustomersTest.one("SELECT count(*) AS v FROM Preventivi"));
    }

    @Test
    public void aClientQueryWithOrPicksAndShowsTheChosenClient() throws Exception {
        AppHarness.startApp();
        CustomersTest.addCustomer("Rossi Srl", "01234567890", "Roma");
        CustomersTest.addCustomer("Bianchi Spa", "09876543210", "Milano");
        main._database.ExecNonQuery("UPDATE Clienti SET prov = 'MI' WHERE id = 2");
        elencopreventivi l = openList();
        AppHarness.tap(AppHarness.find(screen(l), "btnaddtabelle"));
        nuovopreventivo q = AppHarness.next(l, nuovopreventivo.class);
        // A custom lookup query with OR replaces the default one. The test checks that picking
        // still resolves to the right customer row.
        q._txericerca1._setquery("SELECT * FROM Clienti WHERE prov = 'RM' OR prov = 'MI' ORDER BY denom");
        CustomersTest.choose(screen(q), "txericerca1", "Bian");
        // After choosing, the search text holds the chosen customer's id (2, the second customer
        // added), not its name.
        assertEquals("2", q._txericerca1._getsearchtext());
        q._txericerca1._setsearchtext("2");
        // Setting the id back yields the display value, with the two trailing spaces the field
        // produces.
        assertEquals("Bianchi Spa  ", q._txericerca1._getvalue());
    }

    @Test
    public void deletingTheQuoteAsksThenRemovesItAndItsRows() throws Exception {
        nuovopreventivo q = openSavedQuote();
        // The confirmation is answered before the delete tap that raises it.
        AppHarness.answerNextDialog(DialogInterface.BUTTON_POSITIVE);
        AppHarness.tap(AppHarness.find(screen(q), "btncancellatabelle"));
        assertEquals("0 0", CustomersTest.one("SELECT (SELECT count(*) FROM Preventivi) || ' ' || (SELECT count(*) FROM PreventiviRighe) AS v"));
        assertTrue(q.isFinishing());
    }

    @Test
    public void theMenuOpensCustomersAndTheArticleSettings() throws Exception {
        nuovopreventivo q = openSavedQuote();
        menu(q, "Crea Cliente", 0);
        assertEquals(gestioneclienti.class.getName(), Shadows.shadowOf(q).getNextStartedActivity().getComponent().getClassName());
        menu(q, "Crea Articolo", 0);
        assertTrue(AppHarness.texts(screen(AppHarness.next(q, gestioneimpostazioni.class))).contains("Nuovo articolo"));
    }

    @Test
    public void creaPdfWritesTheQuotePdfAndShowsIt() throws Exception {
        nuovopreventivo q = openSavedQuote();
        // Ten extra rows (numbers 3 to 12) give twelve rows, enough for the PDF to run onto a
        // second page.
        for (int i = 3; i <= 12; i++)
            main._database.ExecNonQuery("INSERT INTO PreventiviRighe (idTesta, NumeroLinea, Descrizione) VALUES (1, " + i + ", 'Nota')");
        menu(q, "Crea PDF", 0);
        creazionepdfpreventivo p = AppHarness.next(q, creazionepdfpreventivo.class);
        java.io.File pdf = new java.io.File(anywheresoftware.b4a.objects.streams.File.getDirDefaultExternal() + "/Fatture", "Preventivo_1.pdf");
        assertTrue(pdf.exists());
        // The file is loaded with PDFBox to count its pages.
        try (org.apache.pdfbox.pdmodel.PDDocument d = org.apache.pdfbox.Loader.loadPDF(pdf)) {
            assertEquals(2, d.getNumberOfPages());
        }
        // After writing, the PDF screen starts a chooser to show the file, and the file name is
        // stored on the quote.
        assertEquals(Intent.ACTION_CHOOSER, Shadows.shadowOf(p).getNextStartedActivity().getAction());
        assertEquals("Preventivo_1.pdf", CustomersTest.one("SELECT FilePDF AS v FROM Preventivi WHERE id = 1"));
    }

    @Test
    public void inviaAttachesThePdfOrAsksToCreateItFirst() throws Exception {
        nuovopreventivo q = openSavedQuote();
        menu(q, "Invia via mail", 0);
        // With no PDF on disk, sending stops with this message.
        assertEquals("Bisogna prima creare il pdf per poterlo inviare", dialogMessage());
        main._database.ExecNonQuery("UPDATE TabImpostazioni SET eMail = 'studio@bianchi.it'");
        java.io.File pdf = new java.io.File(anywheresoftware.b4a.objects.streams.File.getDirDefaultExternal() + "/Fatture", "Preventivo_1.pdf");
        pdf.getParentFile().mkdirs();
        // A minimal file with just a PDF header stands in for the real PDF, so the attachment can
        // be compared byte for byte.
        java.nio.file.Files.write(pdf.toPath(), "%PDF-1.4".getBytes());
        menu(q, "Invia via mail", 0);
        Intent mail = Shadows.shadowOf(q).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The recipient comes from TabImpostazioni.eMail, set just above.
        assertEquals("studio@bianchi.it", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Invio Preventivo", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        android.net.Uri attachment = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("%PDF-1.4", new String(q.getContentResolver().openInputStream(attachment).readAllBytes()));
    }

    @Test
    public void convertingMakesAnInvoiceWithTheQuoteRowsAndMarksTheQuote() throws Exception {
        nuovopreventivo q = openSavedQuote();
        menu(q, "Converti in fattura", DialogInterface.BUTTON_POSITIVE);
        assertTrue(q.isFinishing());
        // StatoDocumento 1 marks the quote as converted; the invoice gets the quote's rows,
        // customer and Causale.
        assertEquals("1", CustomersTest.one("SELECT StatoDocumento AS v FROM Preventivi WHERE id = 1"));
        AppHarness.next(q, nuovodocumento.class);
        assertEquals("Consulenza,Libro", CustomersTest.one("SELECT group_concat(Descrizione) AS v FROM (SELECT Descrizione FROM DocRighe ORDER BY id)"));
        assertEquals("1 Sito web", CustomersTest.one("SELECT IdCliente || ' ' || Causale AS v FROM DocTeste"));
    }

    @Test
    public void aCompanyWithRitenutaConvertsIntoAParcella() throws Exception {
        nuovopreventivo q = openSavedQuote();
        // A withholding percentage and a tax regime on the company make conversion open
        // nuovaparcella instead of nuovodocumento.
        main._database.ExecNonQuery("UPDATE Azienda SET PercentualeRitenuta = 20, RegimeFiscale = 'RF01'");
        menu(q, "Converti in fattura", DialogInterface.BUTTON_POSITIVE);
        AppHarness.next(q, nuovaparcella.class);
        assertEquals("Consulenza,Libro", CustomersTest.one("SELECT group_concat(Descrizione) AS v FROM (SELECT Descrizione FROM DocRighe ORDER BY id)"));
    }

    @Test
    public void afterTheTrialConversionAndPdfOfferThePurchaseInstead() throws Exception {
        nuovopreventivo q = openSavedQuote();
        // Zero days left puts the app past its trial.
        main._demodaysleft = 0;
        // No answer is queued: the purchase offer is only read. The quote stays unconverted and
        // its screen stays open.
        menu(q, "Converti in fattura", 0);
        assertEquals("La versione free \u00e8 scaduta, Per creare nuove fatture acquistare la versione Full.  Vuoi procedere all'acquisto?", dialogMessage());
        assertEquals("0", CustomersTest.one("SELECT StatoDocumento AS v FROM Preventivi WHERE id = 1"));
        assertFalse(q.isFinishing());
        menu(q, "Crea PDF", 0);
        AppHarness.next(q, creazionepdfpreventivo.class);
        // The PDF screen still opens, but it shows the trial-ended message and writes no file.
        assertTrue(dialogMessage().startsWith("Periodo di prova terminato"));
        assertFalse(new java.io.File(anywheresoftware.b4a.objects.streams.File.getDirDefaultExternal() + "/Fatture", "Preventivo_1.pdf").exists());
    }

    @Test
    public void exitClosesTheMenuFirstThenTheScreen() throws Exception {
        nuovopreventivo q = openSavedQuote();
        View s = screen(q);
        AppHarness.tap(AppHarness.withText(s, "\uf0c9\nMenu"));
        // A left edge of 0 means the menu panel is open. After the first Esci it is moved left of
        // the screen, closing it without leaving.
        assertEquals(0, ((View) AppHarness.find(s, "panmenu")).getLeft());
        AppHarness.tap(AppHarness.withText(s, "\uf011\nEsci"));
        assertFalse(q.isFinishing());
        assertTrue(AppHarness.find(s, "panmenu").getLeft() < 0);
        AppHarness.tap(AppHarness.withText(s, "\uf011\nEsci"));
        assertTrue(q.isFinishing());
    }
}
