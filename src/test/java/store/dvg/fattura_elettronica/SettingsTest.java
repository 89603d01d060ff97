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
        AppHarness.answerNextDialog(DialogInterface.BUTTON_POSITIVE);
        save(s);
        assertEquals("Non è stato inserito: Denominazione", Shadows.shadowOf((android.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());
        assertEquals("0", CustomersTest.one("SELECT count(*) AS v FROM Azienda"));
        AppHarness.type(s, "denom", "Rossi Srl");
        AppHarness.type(s, "PercentualeRitenuta", "");
        save(s);
        AppHarness.type(s, "denom", "Rossi Spa");
        save(s);
        assertEquals("1", CustomersTest.one("SELECT count(*) AS v FROM Azienda"));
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
            AppHarness.type(s, "PrezzoVendita", "1,5");
            save(s);
        }
        assertEquals("1.5 22 Imponibile PZ", CustomersTest.one("SELECT PrezzoVendita || ' ' || TipoIva || ' ' || TipoImporto || ' ' || UnitaMisura AS v FROM Articoli WHERE CodArticolo = 'A2'"));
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
}
