/*
 * Robolectric tests for the settings screen (gestioneimpostazioni) and its Articoli, Numeratori
 * and Invio tabs. Each test types into fields found by tag, saves with btnsalvatabelle, and then
 * checks the database. The numbering and sending tests also open the invoice and sending screens,
 * to show those screens use the saved values. Helpers from CustomersTest, InvoicesTest and
 * InvoicePdfXmlTest supply screen lookups, queries and seed data.
 */
package store.dvg.fattura_elettronica;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SettingsTest {
    /**
     * Starts the app on each call. The first test uses a second call to read the saved company
     * back through a newly opened screen.
     */
    static View open() throws Exception {
        main m = AppHarness.startApp();
        AppHarness.tap(AppHarness.withText(CustomersTest.screen(m), "Impostazioni"));
        return CustomersTest.screen(AppHarness.next(m, gestioneimpostazioni.class));
    }

    static void save(View s) {
        AppHarness.tap(AppHarness.find(s, "btnsalvatabelle"));
    }

    @Test
    public void theCompanySavedThroughTheFormIsTheRowTheCodeReads() throws Exception {
        View s = open();
        AppHarness.type(s, "piva", "01234567890");
        AppHarness.type(s, "indirizzo", "Via Roma, 1");
        AppHarness.type(s, "cap", "00100");
        AppHarness.type(s, "comune", "Roma");
        AppHarness.type(s, "prov", "RM");
        // The answer is queued before saving, because a save with no denomination raises a message
        // naming the missing field. That save stores no row.
        AppHarness.answerNextDialog(DialogInterface.BUTTON_POSITIVE);
        save(s);
        assertEquals("Non è stato inserito: Denominazione", Shadows.shadowOf((android.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());
        assertEquals("0", CustomersTest.one("SELECT count(*) AS v FROM Azienda"));
        AppHarness.type(s, "denom", "Rossi Srl");
        // An empty withholding percentage is stored as 0.0.
        AppHarness.type(s, "PercentualeRitenuta", "");
        save(s);
        AppHarness.type(s, "denom", "Rossi Spa");
        // Saving again after a change updates the same row, so the count stays 1.
        save(s);
        assertEquals("1", CustomersTest.one("SELECT count(*) AS v FROM Azienda"));
        // codnazione IT, TipoRitenuta RT01 and PercImpCassa 100.0 were never typed; the save fills
        // them in.
        assertEquals("Rossi Spa 01234567890 Via Roma, 1 IT RT01 0.0 100.0", CustomersTest.one("SELECT denom || ' ' || piva || ' ' || indirizzo || ' ' || codnazione || ' ' || TipoRitenuta || ' ' || PercentualeRitenuta || ' ' || PercImpCassa AS v FROM Azienda"));
        View again = open();
        assertEquals("Rossi Spa", ((android.widget.EditText) AppHarness.find(again, "denom")).getText().toString());
    }

    @Test
    public void articlesAreAddedEditedAndDeletedThroughTheScreen() throws Exception {
        View s = open();
        AppHarness.tap(AppHarness.withText(s, "Articoli"));
        for (String code : new String[] {"A1", "A2"}) {
            AppHarness.tap(AppHarness.find(s, "btnaddtabelle"));
            AppHarness.type(s, "CodArticolo", code);
            AppHarness.type(s, "Descrizione", "Vite " + code);
            // The comma is the decimal separator, so "1,5" is stored as 1.5. VAT 22, Imponibile
            // and PZ are defaults the form supplies.
            AppHarness.type(s, "PrezzoVendita", "1,5");
            save(s);
        }
        assertEquals("1.5 22 Imponibile PZ", CustomersTest.one("SELECT PrezzoVendita || ' ' || TipoIva || ' ' || TipoImporto || ' ' || UnitaMisura AS v FROM Articoli WHERE CodArticolo = 'A2'"));
        // List entries read as "code - description"; tapping one loads the article for editing.
        AppHarness.tap(AppHarness.withText(s, "A1 - Vite A1"));
        AppHarness.type(s, "Descrizione", "Bullone");
        save(s);
        assertTrue(AppHarness.texts(s).contains("A1 - Bullone"));
        AppHarness.tap(AppHarness.withText(s, "A2 - Vite A2"));
        AppHarness.answerNextDialog(DialogInterface.BUTTON_POSITIVE);
        AppHarness.tap(AppHarness.find(s, "btncancellatabelle"));
        assertFalse(AppHarness.texts(s).contains("A2 - Vite A2"));
        assertEquals("Bullone", CustomersTest.one("SELECT group_concat(Descrizione) AS v FROM Articoli WHERE CodArticolo IN ('A1', 'A2')"));
    }

    @Test
    public void aLastNumberCorrectedInNumeratoriIsTheOneTheNextInvoiceFollows() throws Exception {
        InvoicesTest.setUp(0, 0);
        int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        // One numbering row for the current year: last number 3 and an empty Sezionale. The empty
        // Sezionale is why the list entry text ends after "Sezionale: ".
        main._database.ExecNonQuery("INSERT INTO TabNumerazioni (Anno, UltimoNumero, Sezionale) VALUES (" + year + ", 3, '')");
        View s = open();
        AppHarness.tap(AppHarness.withText(s, "Numeratori"));
        AppHarness.tap(AppHarness.withText(s, "Anno " + year + " - Sezionale: "));
        assertEquals("3", ((android.widget.EditText) AppHarness.find(s, "UltimoNumero")).getText().toString());
        AppHarness.type(s, "UltimoNumero", "");
        AppHarness.answerNextDialog(DialogInterface.BUTTON_POSITIVE);
        save(s);
        assertEquals("Non è stato inserito: Ultimo numero", Shadows.shadowOf((android.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());
        // The rejected save with an empty last number leaves the stored 3 unchanged.
        assertEquals("3", CustomersTest.one("SELECT CAST(UltimoNumero AS INTEGER) AS v FROM TabNumerazioni WHERE Anno = " + year));
        AppHarness.type(s, "UltimoNumero", "2");
        AppHarness.type(s, "Sezionale", "B");
        save(s);
        assertTrue(AppHarness.texts(s).contains("Ultimo numero: 2"));
        View d = InvoicesTest.screen(InvoicesTest.open(nuovodocumento.class, 0));
        // The next invoice takes the corrected last number plus one (2 + 1 = 3) and the Sezionale
        // saved with it.
        assertEquals("3", InvoicesTest.text(d, "txtnumerodocumento"));
        assertEquals("B", InvoicesTest.text(d, "txtsezionale"));
    }

    @Test
    public void aProgressiveSetInInvioNamesTheNextXml() throws Exception {
        View s = open();
        AppHarness.tap(AppHarness.withText(s, "Invio"));
        AppHarness.type(s, "eMail", "invio@pec.it");
        AppHarness.type(s, "UltimoNumero", "40");
        save(s);
        // Stored settings: the address and progressive 40.
        assertEquals("invio@pec.it 40", CustomersTest.one("SELECT eMail || ' ' || CAST(UltimoNumero AS INTEGER) AS v FROM TabImpostazioni"));
        InvoicePdfXmlTest.companyAndCustomer();
        int id = InvoicePdfXmlTest.invoice("7", 1, false);
        inviofatture x = InvoicePdfXmlTest.openFrom(AppHarness.startApp());
        AppHarness.tap(AppHarness.find(CustomersTest.screen(x), "cmdaggiorna"));
        AppHarness.answerNextDialog(DialogInterface.BUTTON_POSITIVE);
        AppHarness.tap(AppHarness.find(CustomersTest.screen(x), "btnxml"));
        // The XML takes progressive 41, one past the saved 40, zero-padded to five digits after
        // the company's VAT number.
        assertEquals("IT01234567890_00041.xml", CustomersTest.one("SELECT FileXML AS v FROM DocTeste WHERE id = " + id));
    }
}
