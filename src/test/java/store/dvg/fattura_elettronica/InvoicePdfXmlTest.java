/*
 * Checks the invoice-sending screen and the files it produces: the PDF written by
 * creazionepdffattura and the XML built by generafattura._buildinvoicexml. companyAndCustomer
 * seeds one fully filled company and customer, and invoice inserts a head and its rows with totals
 * computed as the editors would. openFrom taps from the main screen to inviofatture. Tests then
 * press the PDF or XML buttons, or call the XML builder directly, and read the written files, the
 * FilePDF and FileXML columns, toasts and dialogs.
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

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class InvoicePdfXmlTest {
    /**
     * Binds the args to the ? placeholders in order.
     */
    static void sql(String statement, Object... args) {
        main._database.ExecNonQuery2(statement, Common.ArrayToList(args));
    }

    /** The company, and a customer who takes invoices through the SdI code ABC1234. */
    static void companyAndCustomer() {
        // The company piva names the XML file, as in IT01234567890_00001.xml. Its IBAN is stored
        // with spaces, which the XML test expects removed.
        sql("INSERT INTO Azienda (nazione, codnazione, cf, piva, denom, indirizzo, cap, comune, prov, codnazioneDomicilio, RegimeFiscale, IBAN, TipoRitenuta, PercentualeRitenuta, PercImpCassa, PercImpRitenuta)"
                + " VALUES ('Italia', 'IT', '01234567890', '01234567890', 'Studio Bianchi', 'Via Verdi 2', '20100', 'Milano', 'MI', 'IT', 'RF01', 'IT60 X054 2811 1010 0000 0123 456', 'RT01', 20, 100, 100)");
        // The CIG and contract number start empty, and one test later sets only the CIG.
        sql("INSERT INTO Clienti (nazione, codnazione, cf, piva, denom, nome, cognome, indirizzo, cap, comune, prov, codnazioneDomicilio, codice, pec, FormatoTrasmissione, EsigibilitaIVA, CIG, NumeroContratto, dataContratto)"
                + " VALUES ('Italia', 'IT', '09876543210', '09876543210', 'Rossi Srl', '', '', 'Via Roma 1', '00100', 'Roma', 'RM', 'IT', 'ABC1234', '', 'FPR12', 'I', '', '', '')");
    }

    /** An invoice of the customer, as the editors save it: rows of 100.00 at 22%; with a cassa (4%) and a ritenuta (20%) it is a parcella. */
    static int invoice(String number, int rows, boolean parcella) {
        // With 2 rows the invoice has imponibile 200, VAT 44 and a total of 244. A 10-row parcella
        // has 1000, a cassa of 40, VAT (1000 + 40) × 0.22 = 228.80 and a total of 1268.80.
        double imponibile = rows * 100, cassa = parcella ? imponibile * 0.04 : 0, iva = (imponibile + cassa) * 0.22;
        // The ritenuta is 20% of the imponibile without the cassa, so 200 on 1000.
        double ritenuta = parcella ? imponibile * 0.20 : 0, totale = imponibile + cassa + iva;
        // The values bind in order: number, ImportoPagamento as total minus ritenuta, TotDoc, IVA,
        // Imponibile including the cassa, cassa percentage and type, Cassa, Ritenuta and
        // TotaleAPagare. FilePDF and FileXML start empty so the tests can see them get filled.
        sql("INSERT INTO DocTeste (IdCliente, NumeroDocumento, Sezionale, TipologiaDocumento, Divisa, Data, Causale, CondizioniPagamento, ModalitaPagamento, DataScadenzaPagamento, ImportoPagamento,"
                + " TotDoc, IVA, Imponibile, PercentualeCassa, TipoCassa, Cassa, Ritenuta, TotaleAPagare, TipoRitenuta, Annotazione, Bollo, SanMarino, FilePDF, FileXML)"
                + " VALUES ((SELECT max(id) FROM Clienti), ?, 'A', 'TD01', 'EUR', '15/03/2026', 'Consulenza', 'TP02', 'MP05', '15/04/2026', ?, ?, ?, ?, ?, ?, ?, ?, ?, 'A', '', 0, 0, '', '')",
                number, totale - ritenuta, totale, iva, imponibile + cassa, parcella ? 4 : 0, parcella ? "TC04" : "", cassa, ritenuta, totale - ritenuta);
        // The new head's id is taken as the highest id in DocTeste.
        int id = Integer.parseInt(CustomersTest.one("SELECT max(id) AS v FROM DocTeste"));
        // Each row is quantity 2 at 50, so 100 at 22%, and rows are numbered from 1.
        for (int i = 1; i <= rows; i++)
            sql("INSERT INTO DocRighe (idTesta, NumeroLinea, TipoCessionePrestazione, CodiceArticolo, Descrizione, UnitaMisura, Quantita, PrezzoUnitario, PrezzoTotale, AliquotaIVA, IVA)"
                    + " VALUES (?, ?, '', '', ?, 'PZ', 2, 50, 100, '22', 22)", id, i, "Prestazione " + i);
        return id;
    }

    static inviofatture openScreen() throws Exception {
        main m = AppHarness.startApp();
        companyAndCustomer();
        return openFrom(m);
    }

    static inviofatture openFrom(main m) throws Exception {
        AppHarness.tap(AppHarness.withText(CustomersTest.screen(m), "Invio fatture"));
        return AppHarness.next(m, inviofatture.class);
    }

    @Test
    public void thePdfButtonWritesTheInvoicePdf() throws Exception {
        main m = AppHarness.startApp();
        companyAndCustomer();
        // 12 rows give 1200 + 264 VAT = 1464.00.
        int id = invoice("7", 12, false);
        inviofatture s = openFrom(m);
        AppHarness.tap(AppHarness.find(CustomersTest.screen(s), "btnpdf"));
        // The PDF activity is started by the button, and settle lets it write the file.
        creazionepdffattura pdf = AppHarness.next(s, creazionepdffattura.class);
        AppHarness.settle();
        // The name joins the number, the sezionale and the date with underscores for slashes: 7, A
        // and 15/03/2026.
        assertEquals("Fattura_7-A-15_03_2026.pdf", CustomersTest.one("SELECT FilePDF AS v FROM DocTeste WHERE id = " + id));
        java.io.File f = new java.io.File(anywheresoftware.b4a.objects.streams.File.getDirDefaultExternal() + "/Fatture/Fattura_7-A-15_03_2026.pdf");
        try (org.apache.pdfbox.pdmodel.PDDocument d = org.apache.pdfbox.Loader.loadPDF(f)) {
            assertEquals(2, d.getNumberOfPages());
        }
        // A copy also goes into the file provider's shared folder, and a share chooser is started.
        assertTrue(new java.io.File(starter._fileprovider._sharedfolder, "Fattura_7-A-15_03_2026.pdf").exists());
        assertEquals(android.content.Intent.ACTION_CHOOSER, org.robolectric.Shadows.shadowOf(pdf).getNextStartedActivity().getAction());
        // 12 rows: the totals of all of them are on the second, last page
        assertEquals("1464.00", ((android.widget.TextView) AppHarness.find(CustomersTest.screen(pdf), "labtotale")).getText().toString());
    }

    @Test
    public void theXmlHoldsTotalsCustomerAndProgressiveOfAnInvoiceAndOfAParcella() throws Exception {
        AppHarness.startApp();
        companyAndCustomer();
        // The builder is called without the screen, and each call in the process takes the next
        // progressive.
        String xml = generafattura._buildinvoicexml(main.processBA, invoice("7", 2, false), "");
        assertTrue(xml, xml.contains("<ProgressivoInvio>000001</ProgressivoInvio>"));
        assertTrue(xml, xml.contains("<IdFiscaleIVA>\n    <IdPaese>IT</IdPaese>\n    <IdCodice>09876543210</IdCodice>"));
        assertTrue(xml, xml.contains("<ImponibileImporto>200.00</ImponibileImporto>\n   <Imposta>44.00</Imposta>"));
        assertTrue(xml, xml.contains("<ImportoTotaleDocumento>244.00</ImportoTotaleDocumento>"));
        // The payment amount is followed by the IBAN with its spaces removed.
        assertTrue(xml, xml.contains("<ImportoPagamento>244.00</ImportoPagamento>\n<IBAN>IT60X0542811101000000123456</IBAN>"));
        // The file name is IT, the company piva, an underscore and a five-digit progressive, kept
        // in a static after the build.
        assertEquals("IT01234567890_00001.xml", inviofatture.xmlFileName);
        // a parcella of 1000.00 at 22% with 50.00 of expenses excluded (N1): the cassa (4%) and its VAT belong to the 22% summary only
        int id = invoice("8", 10, true);
        // The exempt row is added after the head, so the head's stored totals stay those of the
        // ten rows.
        sql("INSERT INTO DocRighe (idTesta, NumeroLinea, Descrizione, Quantita, PrezzoUnitario, PrezzoTotale, AliquotaIVA, IVA) VALUES (?, 11, 'Spese', 1, 50, 50, 'N1', 0)", id);
        xml = generafattura._buildinvoicexml(main.processBA, id, "");
        // The second build in the same process gets 000002.
        assertTrue(xml, xml.contains("<ProgressivoInvio>000002</ProgressivoInvio>"));
        assertTrue(xml, xml.contains("<ImportoRitenuta>200.00</ImportoRitenuta>\n      <AliquotaRitenuta>20.00</AliquotaRitenuta>"));
        // The cassa is 4% of 1000 = 40.00.
        assertTrue(xml, xml.contains("<TipoCassa>TC04</TipoCassa>\n      <AlCassa>4.00</AlCassa>\n      <ImportoContributoCassa>40.00</ImportoContributoCassa>"));
        assertTrue(xml, xml.contains("<AliquotaIVA>22.00</AliquotaIVA>\n\t<ImponibileImporto>1040.00</ImponibileImporto>\n   <Imposta>228.80</Imposta>"));
        assertTrue(xml, xml.contains("<Natura>N1</Natura>\n\t<ImponibileImporto>50.00</ImponibileImporto>\n   <Imposta>0.00</Imposta>"));
        assertTrue(xml, xml.contains("<ImportoTotaleDocumento>1268.80</ImportoTotaleDocumento>"));
        // a public body's tender code (CIG) with no contract number names the purchase order
        sql("UPDATE Clienti SET CIG = 'Z0A1B2C3D4'");
        xml = generafattura._buildinvoicexml(main.processBA, id, "");
        // With no contract number set, IdDocumento takes the CIG.
        assertTrue(xml, xml.contains("<DatiOrdineAcquisto>\n  <IdDocumento>Z0A1B2C3D4</IdDocumento>\n  <CodiceCIG>Z0A1B2C3D4</CodiceCIG>"));
    }

    @Test
    public void theXmlButtonWritesTheFileAndNamesIt() throws Exception {
        inviofatture s = openScreen();
        int id = invoice("7", 2, false);
        // cmdaggiorna reloads the list so the invoice inserted after the screen opened shows up.
        AppHarness.tap(AppHarness.find(CustomersTest.screen(s), "cmdaggiorna"));
        AppHarness.answerNextDialog(android.content.DialogInterface.BUTTON_POSITIVE);
        AppHarness.tap(AppHarness.find(CustomersTest.screen(s), "btnxml"));
        assertEquals("IT01234567890_00001.xml", CustomersTest.one("SELECT FileXML AS v FROM DocTeste WHERE id = " + id));
        String xml = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(anywheresoftware.b4a.objects.streams.File.getDirDefaultExternal(), "Fatture", "IT01234567890_00001.xml")), "UTF-8");
        // The document number is written joined with its sezionale, "7A", and the file ends with
        // the closing tag and a newline.
        assertTrue(xml, xml.startsWith("<?xml") && xml.contains("<Numero>7A</Numero>") && xml.endsWith("</p:FatturaElettronica>\n"));
        // The list row then reports 244.00, no PDF yet, and an XML.
        assertTrue(AppHarness.texts(CustomersTest.screen(s)).toString(), AppHarness.texts(CustomersTest.screen(s)).contains("\u20ac 244.00   PDF: no   XML: s\u00ec"));
    }

    @Test
    public void anInvoiceWhoseCustomerOrHeadIsGoneMakesNoFile() throws Exception {
        inviofatture s = openScreen();
        int id = invoice("7", 2, false);
        // Deleting the customer leaves the invoice head without its customer.
        sql("DELETE FROM Clienti");
        AppHarness.tap(AppHarness.find(CustomersTest.screen(s), "cmdaggiorna"));
        AppHarness.tap(AppHarness.find(CustomersTest.screen(s), "btnxml"));
        assertEquals("Il cliente del documento non esiste pi\u00f9", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("", CustomersTest.one("SELECT FileXML AS v FROM DocTeste WHERE id = " + id));
        // the PDF screen of a document that is gone closes
        creazionepdffattura.invoiceId = id + 1;
        assertTrue(org.robolectric.Robolectric.buildActivity(creazionepdffattura.class).setup().get().isFinishing());
    }

    @Test
    public void anEndedTrialMakesNoPdf() throws Exception {
        inviofatture s = openScreen();
        int id = invoice("7", 2, false);
        // The trial is marked as ended only after the screen has opened.
        main._demodaysleft = 0;
        AppHarness.tap(AppHarness.find(CustomersTest.screen(s), "cmdaggiorna"));
        AppHarness.tap(AppHarness.find(CustomersTest.screen(s), "btnpdf"));
        // the purchase question is left unanswered, as a "No"
        AppHarness.next(s, creazionepdffattura.class);
        android.app.AlertDialog d = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog();
        assertEquals("Funzione non abilitata", org.robolectric.Shadows.shadowOf(d).getTitle().toString());
        // The refused PDF leaves FilePDF empty.
        assertEquals("", CustomersTest.one("SELECT FilePDF AS v FROM DocTeste WHERE id = " + id));
    }
}
