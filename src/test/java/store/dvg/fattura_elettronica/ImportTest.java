/*
 * Tests the import screen. sheet() writes .xls files with jxl into the Fatture folder under
 * external storage, and open() reaches the screen from the home list; the screen shows one row per
 * file found there, or the hint when there is none. Importing a row needs two dialog answers
 * posted before the tap; afterwards the rows are checked in Clienti or Articoli through
 * CustomersTest.one, and the file must be gone.
 */
package store.dvg.fattura_elettronica;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ImportTest {
    /**
     * Compared as a whole with the text on screen, so any change to the screen's wording must be
     * copied here exactly.
     */
    static final String HINT = "Per poter usare la funzione di importazione bisogna copiare nella cartella fatture i clienti o gli articoli da importare secondo il tracciato del file xls. Per creare un file di esempio da compilare puo essere usato il menu esportazioni";

    /** Writes an .xls in the Fatture folder: a header row, then the rows. */
    static java.io.File sheet(String name, String[]... rows) throws Exception {
        // The folder the import screen lists; mkdirs is needed because fresh external storage does
        // not have it.
        java.io.File f = new java.io.File(File.getDirRootExternal() + "/Fatture", name);
        f.getParentFile().mkdirs();
        WritableWorkbook wb = Workbook.createWorkbook(f);
        WritableSheet s = wb.createSheet("Foglio1", 0);
        // Cells are placed by column c and row r, so rows[0] becomes the header row 0, and every
        // value, numbers included, is written as a text label.
        for (int r = 0; r < rows.length; r++)
            for (int c = 0; c < rows[r].length; c++)
                s.addCell(new Label(c, r, rows[r][c]));
        // The workbook reaches the file only through write, and close must follow before the app
        // opens it.
        wb.write();
        wb.close();
        return f;
    }

    static java.io.File customers() throws Exception {
        // Provinces are lowercase in the file, and the test expects them stored uppercase, as RM
        // and TO.
        return sheet("Clienti.xls", new String[] {"nazione", "denom", "piva", "cf", "indirizzo", "comune", "cap", "prov", "SDI", "pec", "codnazione"},
                new String[] {"Italia", "Rossi Srl", "01234567890", "", "Via Roma 1", "Roma", "00100", "rm", "ABC1234", "", "IT"},
                new String[] {"Italia", "Bianchi Spa", "09876543210", "", "Via Po 3", "Torino", "10100", "to", "0000000", "", "IT"});
    }

    static java.io.File articles() throws Exception {
        // Prices are text in the sheet, yet the test expects them back as 10.0 and 50.0, so they
        // are stored as numbers.
        return sheet("Articoli.xls", new String[] {"codice", "descrizione", "um", "acquisto", "vendita", "iva"},
                new String[] {"A1", "Consulenza", "ore", "10", "50", "22"},
                new String[] {"A2", "Trasferta", "km", "0.2", "0.5", "22"});
    }

    /** Opens the import screen from the home list's "Importa", as a user does. */
    static importa open() throws Exception {
        main m = AppHarness.startApp();
        AppHarness.tap(AppHarness.withText(m.getWindow().getDecorView(), "Importa"));
        return AppHarness.next(m, importa.class);
    }

    static View screen(importa i) {
        return i.getWindow().getDecorView();
    }

    /** Taps the list row, answers "Si" to the confirmation and lets the end message show. */
    static void importRow(importa i, String row) {
        // Both answers are posted before the tap; each presses the positive button of whichever
        // dialog is latest when it runs, covering the confirmation and the dialog after it.
        AppHarness.answerNextDialog(DialogInterface.BUTTON_POSITIVE);
        AppHarness.answerNextDialog(DialogInterface.BUTTON_POSITIVE);
        AppHarness.tap(AppHarness.withText(screen(i), row));
        // The last dialog shown must carry the completion message.
        assertEquals("Importazione terminata", org.robolectric.Shadows.shadowOf((android.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());
    }

    @Test
    public void theListShowsOneRowPerFileOrTheHint() throws Exception {
        List<String> texts = AppHarness.texts(screen(open()));
        assertTrue(texts.toString(), texts.contains(HINT));
        // The files are written after the first open, and the second open starts a new process
        // whose screen lists them.
        customers();
        articles();
        texts = AppHarness.texts(screen(open()));
        assertTrue(texts.toString(), texts.contains("Importa: Clienti") && texts.contains("Importa: Articoli"));
        assertFalse(texts.contains(HINT));
    }

    @Test
    public void customersAreImportedAndTheFileDeleted() throws Exception {
        java.io.File f = customers();
        importa i = open();
        importRow(i, "Importa: Clienti");
        assertEquals("RM Roma Italia IT", CustomersTest.one("SELECT prov || ' ' || comune || ' ' || nazioneDomicilio || ' ' || codnazione AS v FROM Clienti WHERE denom = 'Rossi Srl' AND piva = '01234567890' AND SDI = 'ABC1234'"));
        assertEquals("TO", CustomersTest.one("SELECT prov AS v FROM Clienti WHERE denom = 'Bianchi Spa'"));
        assertEquals("2", CustomersTest.one("SELECT count(*) AS v FROM Clienti"));
        // A successful import deletes its file, so the list falls back to the hint.
        assertFalse(f.exists());
        assertTrue(AppHarness.texts(screen(i)).contains(HINT));
    }

    @Test
    public void articlesAreImportedAndTheFileDeleted() throws Exception {
        java.io.File f = articles();
        importa i = open();
        importRow(i, "Importa: Articoli");
        assertEquals("Consulenza ore 10.0 50.0 22", CustomersTest.one("SELECT Descrizione || ' ' || UnitaMisura || ' ' || PrezzoAcquisto || ' ' || PrezzoVendita || ' ' || TipoIva AS v FROM Articoli WHERE CodArticolo = 'A1'"));
        assertEquals("Trasferta", CustomersTest.one("SELECT Descrizione AS v FROM Articoli WHERE CodArticolo = 'A2'"));
        assertFalse(f.exists());
        assertTrue(AppHarness.texts(screen(i)).contains(HINT));
    }

    @Test
    public void theHeaderSpansTheScreenWidth() throws Exception {
        importa i = open();
        // The header panel is expected to match the width of the data panel.
        assertEquals(i._pandati.getWidth(), i._panel1.getWidth());
    }

    @Test
    public void exitClosesTheScreen() throws Exception {
        importa i = open();
        // Matched exactly as drawn, icon and label on two lines.
        AppHarness.tap(AppHarness.withText(screen(i), "\uF011\nEsci"));
        assertTrue(i.isFinishing());
    }
}
