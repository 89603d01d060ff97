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
    static View screen(android.app.Activity a) {
        return a.getWindow().getDecorView();
    }

    /** A company (with the given cassa / ritenuta percentages), two customers and two articles, as a user would have set them up. */
    static void setUp(double cassa, double ritenuta) throws Exception {
        AppHarness.startApp();
        main._database.ExecNonQuery2("INSERT INTO Azienda (denom, piva, RegimeFiscale, TipoCassa, PercentualeCassa, PercentualeRitenuta) VALUES ('Studio Bianchi', '12345678901', 'RF01', 'TC22', ?, ?)",
                anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {cassa, ritenuta}));
        CustomersTest.addCustomer("Rossi Srl", "01234567890", "Roma");
        CustomersTest.addCustomer("Verdi Snc", "11122233344", "Torino");
        main._database.ExecNonQuery("UPDATE Clienti SET ModalitaPagamento = 'MP05' WHERE denom = 'Verdi Snc'");
        main._database.ExecNonQuery("INSERT INTO Articoli (CodArticolo, Descrizione, UnitaMisura, PrezzoVendita, TipoIva, TipoImporto) VALUES ('CONS', 'Consulenza', 'H', 100, '22', 'Imponibile')");
        main._database.ExecNonQuery("INSERT INTO Articoli (CodArticolo, Descrizione, UnitaMisura, PrezzoVendita, TipoIva, TipoImporto) VALUES ('KIT', 'Kit ivato', 'PZ', 122, '22', 'Totale')");
    }

    /** Opens an editor as the invoice list does: the document id in the static, then the activity. */
    static <T extends android.app.Activity> T open(Class<T> editor, int id) throws Exception {
        if (editor == nuovodocumento.class)
            nuovodocumento._currentdocid = id;
        else
            nuovaparcella._currentdocid = id;
        T a = Robolectric.buildActivity(editor).setup().get();
        AppHarness.settle();
        return a;
    }

    static String text(View s, String tag) {
        return ((android.widget.TextView) AppHarness.find(s, tag)).getText().toString();
    }

    /** Adds a row through the row editor: the article chosen from its list, then the quantity (and the VAT-inclusive price when given). */
    static void addRow(View s, String article, String qty, String grossPrice) {
        AppHarness.tap(AppHarness.find(s, "btnadd"));
        CustomersTest.choose(s, "txecodicearticolo", article);
        if (grossPrice != null)
            AppHarness.type(s, "txtprezzototalearticolo", grossPrice);
        AppHarness.type(s, "txtquantita", qty);
        AppHarness.tap(AppHarness.find(s, "btnsalvaarticolo"));
    }

    static void save(android.app.Activity a) {
        AppHarness.answerNextDialog(DialogInterface.BUTTON_POSITIVE);
        AppHarness.tap(AppHarness.find(screen(a), "btnsalvatabelle"));
    }

    static String one(String sql) {
        return CustomersTest.one(sql);
    }

    @Test
    public void aNewInvoiceWithTwoRowsIsSavedWithItsTotalsAndTheNextNumber() throws Exception {
        setUp(0, 0);
        main._database.ExecNonQuery("INSERT INTO TabNumerazioni (Anno, UltimoNumero, Sezionale) VALUES (" + java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + ", 4, 'A')");
        nuovodocumento d = open(nuovodocumento.class, 0);
        View s = screen(d);
        assertEquals("5", text(s, "txtnumerodocumento"));
        assertEquals("A", text(s, "txtsezionale"));
        CustomersTest.choose(s, "txericerca1", "Rossi");
        addRow(s, "CONS", "2", null);
        addRow(s, "KIT", "1", "122");
        java.util.List<String> texts = AppHarness.texts(s);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Consulenza", "Kit ivato", "Imponibile: 300.00", "Iva: 66.00", "Tot Doc: 366.00")));
        AppHarness.screenshot(s, "target/screens/nuovodocumento.png");
        save(d);
        assertTrue(d.isFinishing());
        assertEquals("5|A|366.0|66.0|TD01|MP01", one("SELECT NumeroDocumento || '|' || Sezionale || '|' || TotDoc || '|' || IVA || '|' || TipologiaDocumento || '|' || ModalitaPagamento AS v FROM DocTeste WHERE idCliente = (SELECT id FROM Clienti WHERE denom = 'Rossi Srl')"));
        assertEquals("5", one("SELECT UltimoNumero AS v FROM TabNumerazioni WHERE Sezionale = 'A'"));
        assertEquals("2", one("SELECT count(*) AS v FROM DocRighe"));
    }
}
