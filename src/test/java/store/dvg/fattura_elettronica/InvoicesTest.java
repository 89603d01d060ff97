/*
 * Drives the two document editors, nuovodocumento for invoices and nuovaparcella for parcelle,
 * through their screens. setUp starts the app and seeds a company with the given cassa and
 * ritenuta percentages, two customers and two articles, one priced net and one VAT-inclusive. open
 * puts the document id in the editor's static and builds the activity, where 0 means a new
 * document. Tests pick from lists, type into fields, add rows with addRow and save with a queued
 * "yes". They then check the shown totals and the DocTeste, DocRighe and TabNumerazioni rows.
 * savedInvoice inserts a head and two rows directly, as the list would hand them over.
 */
package store.dvg.fattura_elettronica;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class InvoicesTest {
    /**
     * The decor view is the root for all tag and text lookups in the editor.
     */
    static View screen(android.app.Activity a) {
        return a.getWindow().getDecorView();
    }

    /** A company (with the given cassa / ritenuta percentages), two customers and two articles, as a user would have set them up. */
    static void setUp(double cassa, double ritenuta) throws Exception {
        AppHarness.startApp();
        // TC22 is the cassa type the parcella test expects to be stored. Plain-invoice tests pass
        // 0 for both percentages.
        main._database.ExecNonQuery2("INSERT INTO Azienda (denom, piva, RegimeFiscale, TipoCassa, PercentualeCassa, PercentualeRitenuta) VALUES ('Studio Bianchi', '12345678901', 'RF01', 'TC22', ?, ?)",
                anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {cassa, ritenuta}));
        CustomersTest.addCustomer("Rossi Srl", "01234567890", "Roma");
        CustomersTest.addCustomer("Verdi Snc", "11122233344", "Torino");
        // Only Verdi Snc has a payment mode, MP05, which the editor copies when that customer is
        // chosen.
        main._database.ExecNonQuery("UPDATE Clienti SET ModalitaPagamento = 'MP05' WHERE denom = 'Verdi Snc'");
        // CONS is priced net: 100 at 22%, so 2 of them give 200 taxable and 44 VAT.
        main._database.ExecNonQuery("INSERT INTO Articoli (CodArticolo, Descrizione, UnitaMisura, PrezzoVendita, TipoIva, TipoImporto) VALUES ('CONS', 'Consulenza', 'H', 100, '22', 'Imponibile')");
        // KIT's 122 is a VAT-inclusive price (TipoImporto 'Totale'), which splits into 100 net and
        // 22 VAT.
        main._database.ExecNonQuery("INSERT INTO Articoli (CodArticolo, Descrizione, UnitaMisura, PrezzoVendita, TipoIva, TipoImporto) VALUES ('KIT', 'Kit ivato', 'PZ', 122, '22', 'Totale')");
    }

    /** Opens an editor as the invoice list does: the document id in the static, then the activity. */
    static <T extends android.app.Activity> T open(Class<T> editor, int id) throws Exception {
        // Each editor reads its own static id when it is created, so the id must be set before the
        // build.
        if (editor == nuovodocumento.class)
            nuovodocumento._currentdocid = id;
        else
            nuovaparcella._currentdocid = id;
        // setup takes the activity through create and resume, and settle lets its posted work
        // finish.
        T a = Robolectric.buildActivity(editor).setup().get();
        AppHarness.settle();
        return a;
    }

    /** The text a custom view (search field, date field) shows: its first inner view's. */
    static String shown(View s, String tag) {
        // The custom field is a group whose first child holds the shown text.
        return ((android.widget.TextView) ((android.view.ViewGroup) AppHarness.find(s, tag)).getChildAt(0)).getText().toString();
    }

    static String text(View s, String tag) {
        return ((android.widget.TextView) AppHarness.find(s, tag)).getText().toString();
    }

    /** Adds a row through the row editor: the article chosen from its list, then the quantity (and the VAT-inclusive price when given). */
    static void addRow(View s, String article, String qty, String grossPrice) {
        AppHarness.tap(AppHarness.find(s, "btnadd"));
        // Choosing the article fills its price and VAT rate, and a gross price typed after that
        // replaces the article's price.
        CustomersTest.choose(s, "txecodicearticolo", article);
        if (grossPrice != null)
            AppHarness.type(s, "txtprezzototalearticolo", grossPrice);
        // The quantity is typed last, so the row totals are computed from the final price.
        AppHarness.type(s, "txtquantita", qty);
        AppHarness.tap(AppHarness.find(s, "btnsalvaarticolo"));
    }

    static void save(android.app.Activity a) {
        // The "yes" is queued before the tap that raises the save confirmation.
        AppHarness.answerNextDialog(DialogInterface.BUTTON_POSITIVE);
        AppHarness.tap(AppHarness.find(screen(a), "btnsalvatabelle"));
    }

    static String one(String sql) {
        return CustomersTest.one(sql);
    }

    @Test
    public void aNewInvoiceWithTwoRowsIsSavedWithItsTotalsAndTheNextNumber() throws Exception {
        setUp(0, 0);
        // The last number is 4 for the current year and sezionale A, so a new invoice proposes 5.
        main._database.ExecNonQuery("INSERT INTO TabNumerazioni (Anno, UltimoNumero, Sezionale) VALUES (" + java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + ", 4, 'A')");
        nuovodocumento d = open(nuovodocumento.class, 0);
        View s = screen(d);
        assertEquals("5", text(s, "txtnumerodocumento"));
        assertEquals("A", text(s, "txtsezionale"));
        CustomersTest.choose(s, "txericerca1", "Rossi");
        addRow(s, "CONS", "2", null);
        addRow(s, "KIT", "1", "122");
        java.util.List<String> texts = AppHarness.texts(s);
        // CONS gives 200 and KIT gives 100 net, so 300.00 taxable, 44 + 22 = 66.00 VAT and 366.00
        // in all.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Consulenza", "Kit ivato", "Imponibile: 300.00", "Iva: 66.00", "Tot Doc: 366.00")));
        AppHarness.screenshot(s, "target/screens/nuovodocumento.png");
        save(d);
        assertTrue(d.isFinishing());
        // Rossi Srl has no payment mode of its own, and the head is stored with MP01.
        assertEquals("5|A|366.0|66.0|TD01|MP01", one("SELECT NumeroDocumento || '|' || Sezionale || '|' || TotDoc || '|' || IVA || '|' || TipologiaDocumento || '|' || ModalitaPagamento AS v FROM DocTeste WHERE idCliente = (SELECT id FROM Clienti WHERE denom = 'Rossi Srl')"));
        // Saving moves the numbering's last number up to 5.
        assertEquals("5", one("SELECT UltimoNumero AS v FROM TabNumerazioni WHERE Sezionale = 'A'"));
        assertEquals("2", one("SELECT count(*) AS v FROM DocRighe"));
    }

    /** An invoice already saved for Rossi Srl, with two rows, as the list would open it; its id. */
    static int savedInvoice() {
        // The head is dated 03/02/2026, number 7, sezionale B, with the stamp set and
        // ImportoPagamento 366, and is tied to Rossi Srl by its id.
        main._database.ExecNonQuery("INSERT INTO DocTeste (idCliente, CodCommittente, Data, NumeroDocumento, Sezionale, TipologiaDocumento, Divisa, CondizioniPagamento, ModalitaPagamento, DataScadenzaPagamento, Causale, ImportoPagamento, Bollo) "
                + "SELECT id, id, '03/02/2026', 7, 'B', 'TD01', 'EUR', 'TP02', 'MP05', '05/03/2026', 'Consulenze febbraio', 366, 1 FROM Clienti WHERE denom = 'Rossi Srl'");
        String id = one("SELECT max(id) AS v FROM DocTeste");
        // The rows hold 200 + 44 and 100 + 22, so the head's totals are 300 and 66.
        main._database.ExecNonQuery("INSERT INTO DocRighe (idTesta, NumeroLinea, CodiceArticolo, Descrizione, Quantita, PrezzoUnitario, PrezzoTotale, AliquotaIVA, IVA) VALUES (" + id + ", 1, 'CONS', 'Consulenza', 2, 100, 200, '22', 44)");
        main._database.ExecNonQuery("INSERT INTO DocRighe (idTesta, NumeroLinea, CodiceArticolo, Descrizione, Quantita, PrezzoUnitario, PrezzoTotale, AliquotaIVA, IVA) VALUES (" + id + ", 2, 'KIT', 'Kit ivato', 1, 100, 100, '22', 22)");
        return Integer.parseInt(id);
    }

    @Test
    public void anExistingInvoiceReopensWithItsHeaderRowsAndTotals() throws Exception {
        setUp(0, 0);
        View s = screen(open(nuovodocumento.class, savedInvoice()));
        java.util.List<String> texts = AppHarness.texts(s);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Rossi Srl  ", "03/02/2026", "7", "B", "Consulenze febbraio", "05/03/2026", "MP05  bonifico  ",
                "Consulenza", "Kit ivato", "Imponibile: 300.00", "Iva: 66.00", "Tot Doc: 368.00", "368.00")));
        assertTrue(((android.widget.CheckBox) AppHarness.find(s, "chkbollo")).isChecked());
    }

    @Test
    public void aRowIsOpenedEditedAndDeleted() throws Exception {
        setUp(0, 0);
        View s = screen(open(nuovodocumento.class, savedInvoice()));
        AppHarness.tap(AppHarness.withText(s, "Consulenza"));
        assertEquals("2", text(s, "txtquantita"));
        AppHarness.type(s, "txtquantita", "3");
        // Both values are recomputed as the quantity is typed: 3 × 100 = 300.00, and 22% of that
        // is 66.00.
        assertEquals("300.00", text(s, "txtprezzototale"));
        assertEquals("66.00", text(s, "txtiva"));
        AppHarness.tap(AppHarness.find(s, "btnsalvaarticolo"));
        // The edited CONS row's 300 plus KIT's 100 gives 400.00.
        assertTrue(AppHarness.texts(s).contains("Imponibile: 400.00"));
        assertEquals("300.0|66.0", one("SELECT PrezzoTotale || '|' || IVA AS v FROM DocRighe WHERE Descrizione = 'Consulenza'"));
        AppHarness.tap(AppHarness.withText(s, "Kit ivato"));
        // KIT's row shows its gross price, 100 net × 1.22 = 122.00.
        assertEquals("122.00", text(s, "txtprezzototalearticolo"));
        AppHarness.answerNextDialog(DialogInterface.BUTTON_POSITIVE);
        AppHarness.tap(AppHarness.find(s, "btncancellaarticolo"));
        // After the confirmed delete, only the CONS row of 300.00 is left.
        assertEquals("1", one("SELECT count(*) AS v FROM DocRighe"));
        assertTrue(AppHarness.texts(s).contains("Imponibile: 300.00"));
    }

    @Test
    public void savingIsRefusedWithoutACustomerAndWithoutACompany() throws Exception {
        setUp(0, 0);
        nuovodocumento d = open(nuovodocumento.class, 0);
        save(d);
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog();
        // Without a chosen customer, the save stops with this message and writes nothing.
        assertEquals("Obbligatorio selezionare un cliente.", org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
        assertEquals("0", one("SELECT count(*) AS v FROM DocTeste"));
        assertTrue(!d.isFinishing());
        // Without a company row, the save opens the settings screen instead and still writes
        // nothing.
        main._database.ExecNonQuery("DELETE FROM Azienda");
        CustomersTest.choose(screen(d), "txericerca1", "Rossi");
        save(d);
        AppHarness.next(d, gestioneimpostazioni.class);
        assertEquals("0", one("SELECT count(*) AS v FROM DocTeste"));
    }

    @Test
    public void deletingAnInvoiceRemovesItsRowsAndHead() throws Exception {
        setUp(0, 0);
        nuovodocumento d = open(nuovodocumento.class, savedInvoice());
        AppHarness.answerNextDialog(DialogInterface.BUTTON_POSITIVE);
        AppHarness.tap(AppHarness.find(screen(d), "btncancellatabelle"));
        // Deleting removes both the head and its rows.
        assertEquals("0|0", one("SELECT (SELECT count(*) FROM DocTeste) || '|' || (SELECT count(*) FROM DocRighe) AS v"));
        assertTrue(d.isFinishing());
    }

    @Test
    public void aParcellaTakesCassaAndRitenutaFromTheCompanyAndComputesThem() throws Exception {
        setUp(4, 20);
        nuovaparcella p = open(nuovaparcella.class, 0);
        View s = screen(p);
        // The new parcella copies its cassa percentage from the company.
        assertEquals("4", text(s, "txtpercentualecassa"));
        // No numbering row exists for the year, so numbering starts at 1.
        assertEquals("the year's first invoice", "1", text(s, "txtnumerodocumento"));
        CustomersTest.choose(s, "txericerca1", "Verdi");
        // "Utilizzazione" is stored below as ritenuta type B.
        CustomersTest.choose(s, "txetiporitenuta", "Utilizzazione");
        addRow(s, "CONS", "2", null);
        // TC22: the cassa (4% of 200) joins the taxable before the 20% ritenuta, and bears VAT at 22%
        java.util.List<String> texts = AppHarness.texts(s);
        // 2 × 100 = 200 and the cassa is 4% of that, 8, so the taxable is 208. VAT is 45.76, the
        // total is 253.76, the ritenuta is 20% of 208 = 41.60, and 253.76 − 41.60 = 212.16 is left
        // to pay.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Imponibile: 208.00", "Iva: 45.76", "Tot Doc: 253.76", "Cassa: 8.00", "Ritenuta: 41.60", "A Pagare : 212.16")));
        // San Marino: the ritenuta is 3%; the stamp adds 2.00 to pay
        AppHarness.find(s, "chksanmarino").performClick();
        // At 3%, the ritenuta is 3% of 208 = 6.24.
        assertTrue(AppHarness.texts(s).contains("Ritenuta: 6.24"));
        AppHarness.find(s, "chkbollo").performClick();
        AppHarness.settle();
        // 253.76 + 2.00 stamp − 6.24 = 249.52.
        assertTrue(AppHarness.texts(s).contains("A Pagare : 249.52"));
        AppHarness.screenshot(s, "target/screens/nuovaparcella.png");
        save(p);
        // TotDoc includes the stamp, hence the minus 2 to compare it with 253.76. The ritenuta is
        // rounded to two places in the query.
        assertEquals("253.76|249.52|8.0|6.24|TC22|B|1|1", one("SELECT round(TotDoc - 2, 2) || '|' || TotaleAPagare || '|' || Cassa || '|' || round(Ritenuta, 2) || '|' || TipoCassa || '|' || TipoRitenuta || '|' || Bollo || '|' || SanMarino AS v FROM DocTeste"));
    }

    @Test
    public void headerListsAndTheDatePickerFillTheInvoice() throws Exception {
        setUp(0, 0);
        nuovodocumento d = open(nuovodocumento.class, 0);
        View s = screen(d);
        CustomersTest.choose(s, "txericerca1", "Verdi");
        // Choosing Verdi Snc copies its MP05 payment mode, shown as code and description.
        assertEquals("MP05  bonifico  ", shown(s, "txemodalitapagamento"));
        CustomersTest.choose(s, "txetipologiadocumento", "TD17");
        // Document type TD17 relabels the counterpart as a supplier.
        assertEquals("Fornitore", text(s, "labtipocliente"));
        CustomersTest.choose(s, "txedivisa", "USD");
        CustomersTest.choose(s, "txecondizionipagamento", "rate");
        AppHarness.tap(((android.view.ViewGroup) AppHarness.find(s, "txddata")).getChildAt(0));
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The picker's months are 0-based, so 0 is January and the date becomes 15/01/2026.
        picker.updateDate(2026, 0, 15);
        AppHarness.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("15/01/2026", shown(s, "txddata"));
        AppHarness.tap(AppHarness.find(s, "btnadd"));
        CustomersTest.choose(s, "txecodicearticolo", "CONS");
        AppHarness.type(s, "txtquantita", "1");
        CustomersTest.choose(s, "txealiquotaiva", "Esenti");
        // The exempt rate gives the row 0.00 VAT and is stored as N4.
        assertEquals("0.00", text(s, "txtiva"));
        AppHarness.tap(AppHarness.find(s, "btnsalvaarticolo"));
        // an exempt TD01 over 77.00 would ask about the stamp: TD17 does not
        save(d);
        // DataIndice is year × 100 + month of the date, 202601, and AnnoFattura is 2026.
        assertEquals("15/01/2026|202601|2026|TD17|USD|TP01|MP05|N4|0.0", one("SELECT Data || '|' || CAST(DataIndice AS INTEGER) || '|' || AnnoFattura || '|' || TipologiaDocumento || '|' || Divisa || '|' || CondizioniPagamento || '|' || ModalitaPagamento || '|' || "
                + "(SELECT AliquotaIVA FROM DocRighe) || '|' || DocTeste.IVA AS v FROM DocTeste"));
    }

    @Test
    public void anExemptInvoiceOver77AsksForTheStamp() throws Exception {
        setUp(0, 0);
        int id = savedInvoice();
        // Every row becomes exempt, so 300.00 has no VAT, is over 77.00 and has no stamp.
        main._database.ExecNonQuery("UPDATE DocRighe SET AliquotaIVA = 'N4', IVA = 0");
        main._database.ExecNonQuery("UPDATE DocTeste SET Bollo = 0");
        nuovodocumento d = open(nuovodocumento.class, id);
        // Answering the stamp question with the neutral button leaves the editor open and saves
        // nothing.
        AppHarness.answerNextDialog(DialogInterface.BUTTON_NEUTRAL);
        AppHarness.tap(AppHarness.find(screen(d), "btnsalvatabelle"));
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog();
        assertEquals("Bollo non settato", org.robolectric.Shadows.shadowOf(dialog).getTitle().toString());
        assertTrue(!d.isFinishing());
        AppHarness.find(screen(d), "chkbollo").performClick();
        save(d);
        // With the stamp set, TotDoc is 300 + 2 = 302.
        assertEquals("1|302.0", one("SELECT Bollo || '|' || TotDoc AS v FROM DocTeste"));
    }

    static void back(android.app.Activity a) {
        // The back key is sent straight to the activity as a key-down event.
        a.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        AppHarness.settle();
    }

    @Test
    public void backClosesTheListThenTheRowPanelThenTheScreenAndTypedValuesSurviveAPause() throws Exception {
        setUp(0, 0);
        nuovodocumento._currentdocid = savedInvoice();
        org.robolectric.android.controller.ActivityController<nuovodocumento> c = Robolectric.buildActivity(nuovodocumento.class).setup();
        AppHarness.settle();
        View s = screen(c.get());
        AppHarness.type(s, "txtcausale", "Bozza");
        // The activity is destroyed and a new one is built with the same static id, and the typed
        // causale must come back.
        c.pause().stop().destroy();
        nuovodocumento d = Robolectric.buildActivity(nuovodocumento.class).setup().get();
        AppHarness.settle();
        s = screen(d);
        assertEquals("Bozza", text(s, "txtcausale"));
        AppHarness.tap(AppHarness.withText(s, "Consulenza"));
        // The currency field's second child opens its search list.
        AppHarness.tap(((android.view.ViewGroup) AppHarness.find(s, "txedivisa")).getChildAt(1));
        assertTrue(AppHarness.find(s, "txtricerca") != null);
        // The first back closes only the search list, so the row panel stays at left 0. The second
        // back slides the panel off-screen, and the third finishes the editor.
        back(d);
        assertTrue(AppHarness.find(s, "txtricerca") == null);
        assertEquals(0, AppHarness.find(s, "pansfondoclick").getLeft());
        back(d);
        assertTrue(AppHarness.find(s, "pansfondoclick").getLeft() < 0);
        back(d);
        assertTrue(d.isFinishing());
    }

    @Test
    public void aParcellaRowTakesPartlyTypedAndCommaNumbersAndItsCassaVatFollowsTheRowsRate() throws Exception {
        setUp(4, 20);
        View s = screen(open(nuovaparcella.class, 0));
        CustomersTest.choose(s, "txericerca1", "Verdi");
        // "4,0" with a comma is read as 4.
        AppHarness.type(s, "txtpercentualecassa", "4,0");
        AppHarness.tap(AppHarness.find(s, "btnadd"));
        CustomersTest.choose(s, "txecodicearticolo", "CONS");
        // A lone "." is accepted before the full value. "1,5" is 1.5, giving 1.5 × 100 = 150.00
        // and 22% of that, 33.00.
        AppHarness.type(s, "txtquantita", ".");
        AppHarness.type(s, "txtquantita", "1,5");
        assertEquals("150.00|33.00", text(s, "txtprezzototale") + "|" + text(s, "txtiva"));
        AppHarness.tap(AppHarness.find(s, "btnsalvaarticolo"));
        // the row goes down to 10%: the cassa (4% of 150) bears 10% too, no longer 22%
        AppHarness.tap(AppHarness.withText(s, "Consulenza"));
        CustomersTest.choose(s, "txealiquotaiva", "10%");
        AppHarness.tap(AppHarness.find(s, "btnsalvaarticolo"));
        // The row's VAT is 10% of 150 = 15.00, plus 10% on the cassa of 6.00 = 0.60, for 15.60.
        assertTrue(AppHarness.texts(s).toString(), AppHarness.texts(s).contains("Iva: 15.60"));
        // a VAT-inclusive article: its total price emptied, then typed with a comma
        AppHarness.tap(AppHarness.find(s, "btnadd"));
        CustomersTest.choose(s, "txecodicearticolo", "KIT");
        // An emptied gross price counts as 0, so the row totals show 0.00.
        AppHarness.type(s, "txtprezzototalearticolo", "");
        AppHarness.type(s, "txtquantita", "2");
        assertEquals("0.00|0.00", text(s, "txtprezzototale") + "|" + text(s, "txtiva"));
        // 61.00 gross at 22% is 50 net, so 2 of them give 100.00 and 22.00 VAT.
        AppHarness.type(s, "txtprezzototalearticolo", "61,00");
        assertEquals("100.00|22.00", text(s, "txtprezzototale") + "|" + text(s, "txtiva"));
    }

    @Test
    public void anInvoiceRowTakesPartlyTypedAndCommaNumbersAndAnEmptiedTotalPrice() throws Exception {
        setUp(0, 0);
        View s = screen(open(nuovodocumento.class, 0));
        AppHarness.tap(AppHarness.find(s, "btnadd"));
        CustomersTest.choose(s, "txecodicearticolo", "CONS");
        AppHarness.type(s, "txtquantita", ".");
        AppHarness.type(s, "txtquantita", "1,5");
        assertEquals("150.00|33.00", text(s, "txtprezzototale") + "|" + text(s, "txtiva"));
        // a VAT-inclusive article: its total price emptied, then typed with a comma at a zero rate, then emptied again
        CustomersTest.choose(s, "txecodicearticolo", "KIT");
        AppHarness.type(s, "txtprezzototalearticolo", "");
        assertEquals("0.00|0.00", text(s, "txtprezzototale") + "|" + text(s, "txtiva"));
        CustomersTest.choose(s, "txealiquotaiva", "Esenti");
        AppHarness.type(s, "txtprezzototalearticolo", "12,50");
        // At the exempt rate the gross price is the net price: 12.50 × 1.5 = 18.75 with 0.00 VAT.
        assertEquals("18.75|0.00", text(s, "txtprezzototale") + "|" + text(s, "txtiva"));
        AppHarness.type(s, "txtprezzototalearticolo", "");
        assertEquals("0.00|0.00", text(s, "txtprezzototale") + "|" + text(s, "txtiva"));
    }

    @Test
    public void aRowCanBeAddedBeforeTheCompanyIsSetUp() throws Exception {
        setUp(0, 20);
        View s = screen(open(nuovaparcella.class, 0));
        // The company is removed only after the editor has opened.
        main._database.ExecNonQuery("DELETE FROM Azienda");
        AppHarness.tap(AppHarness.find(s, "btnadd"));
        // The row panel still opens, at left 0.
        assertEquals(0, AppHarness.find(s, "pansfondoclick").getLeft());
        s = screen(open(nuovodocumento.class, 0));
        AppHarness.tap(AppHarness.find(s, "btnadd"));
        assertEquals(0, AppHarness.find(s, "pansfondoclick").getLeft());
        // By now each editor has stored a head, two in all, and the largest CodPrestatore among
        // them is 0.
        assertEquals("2|0", one("SELECT count(*) || '|' || max(CodPrestatore) AS v FROM DocTeste"));
    }
}
