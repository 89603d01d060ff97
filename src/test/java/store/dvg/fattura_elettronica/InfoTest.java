/*
 * Checks the info screen's licence states and the purchase flow. The store is driven through
 * BillingClientWrapper's test hooks: recordPurchaseForTest records a purchase,
 * clearPurchasesForTest forgets them after each test, and with no record a purchase is answered
 * unpaid. Outcomes are read from main's static flags, the ad.txt and mail.txt marker files in the
 * internal folder, and the B4A log.
 */
package store.dvg.fattura_elettronica;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class InfoTest {
    @After
    public void forgetPurchases() {
        // Runs after each test so recorded purchases do not carry into the next one.
        BillingClientWrapper.clearPurchasesForTest();
    }

    /** The info screen, opened from the home list of a started app. */
    static gestioneinfo openInfo(main m) {
        AppHarness.tap(AppHarness.withText(m.getWindow().getDecorView(), "Info"));
        return AppHarness.next(m, gestioneinfo.class);
    }

    static List<String> texts(android.app.Activity a) {
        return AppHarness.texts(a.getWindow().getDecorView());
    }

    /** Taps a purchase button of the info screen; the store's answer reaches the starter, which checks the licence. */
    static void buy(String button) {
        // Uses main.mostCurrent, so callers must already have started the app.
        main m = main.mostCurrent;
        gestioneinfo info = openInfo(m);
        // Clears the log so the check below sees only messages from this purchase.
        ShadowLog.reset();
        AppHarness.tap(AppHarness.withText(info.getWindow().getDecorView(), button));
        assertTrue(info.isFinishing());
        assertStoreAnswered();
    }

    /** The store's answer to a purchase reached the starter, which then checked the licence. */
    static void assertStoreAnswered() {
        // The starter's licence check logs Licenza non valida, so finding it shows the store's
        // answer reached the starter.
        assertTrue(ShadowLog.getLogsForTag("B4A").toString().contains("Licenza non valida"));
    }

    @Test
    public void aFreshInstallShowsTheTrialAndTheDaysLeftFromTheInstallDate() throws Exception {
        List<String> t = texts(openInfo(AppHarness.startApp()));
        // On install day the test expects 29 days left.
        assertTrue(t.toString(), t.contains("Versione di prova per 30 giorni. ") && t.contains("Mancanti: 29"));
        assertTrue(t.contains("Procedi all'acquisto") && t.contains("Acquisto del supporto mail"));
        // DataInizio is in milliseconds: 31 × 86400000 moves it back 31 days, past the 30-day
        // trial, and the restart expects Mancanti: 0 rather than a negative count.
        main._database.ExecNonQuery("UPDATE DBVersion SET DataInizio = DataInizio - 31 * 86400000");
        assertTrue(texts(openInfo(AppHarness.startApp())).contains("Mancanti: 0"));
    }

    @Test
    public void theFullVersionPurchaseAnsweredUnpaidKeepsTheTrial() throws Exception {
        main m = AppHarness.startApp();
        buy("Procedi all'acquisto");
        // An unpaid answer leaves the full-version flag off and writes no ad.txt marker.
        assertFalse(main._ads_c);
        assertFalse(File.Exists(File.getDirInternal(), "ad.txt"));
        assertTrue(texts(openInfo(m)).contains("Versione di prova per 30 giorni. "));
    }

    @Test
    public void theMailSupportPurchaseUnpaidSetsNothingARecordedOneSetsItsFlagAndMarker() throws Exception {
        AppHarness.startApp();
        buy("Acquisto del supporto mail");
        assertFalse(main._ads_mail);
        // Recording the mail purchase and settling lets its answer arrive, which sets only the
        // mail flag and marker, never _ads_c.
        BillingClientWrapper.recordPurchaseForTest(main._ads_sdk_mail);
        AppHarness.settle();
        assertTrue(main._ads_mail && File.Exists(File.getDirInternal(), "mail.txt"));
        assertFalse(main._ads_c);
    }

    @Test
    public void aRecordedPurchaseShowsTheFullVersionAlsoAfterARestart() throws Exception {
        main m = AppHarness.startApp();
        BillingClientWrapper.recordPurchaseForTest(main._ads_sdk_id);
        AppHarness.settle();
        assertTrue(File.Exists(File.getDirInternal(), "ad.txt"));
        List<String> t = texts(openInfo(m));
        assertTrue(t.toString(), t.contains("Versione Full") && t.contains("Versione full attiva"));
        assertFalse(t.contains("Procedi all'acquisto"));
        // After a new process clears the statics, _ads_c is set again and the full version still
        // shows.
        t = texts(openInfo(AppHarness.startApp()));
        assertTrue(main._ads_c);
        assertTrue(t.toString(), t.contains("Versione Full"));
    }

    @Test
    public void afterThirtyDaysANewInvoiceAsksToBuyUntilTheFullVersionIsBought() throws Exception {
        AppHarness.startApp();
        // Moves the install date past the trial, then restarts so the new date is read.
        main._database.ExecNonQuery("UPDATE DBVersion SET DataInizio = DataInizio - 31 * 86400000");
        main m = AppHarness.startApp();
        elencofatture ef = InvoiceListTest.openList(m);
        ShadowLog.reset();
        // Answers the Funzione non abilitata dialog that the add tap opens.
        AppHarness.answerNextDialog(DialogInterface.BUTTON_POSITIVE);
        AppHarness.tap(AppHarness.find(ef.getWindow().getDecorView(), "btnaddtabelle"));
        assertEquals("Funzione non abilitata", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // After the refusal the list closes and no document screen is started.
        assertTrue(ef.isFinishing() && Shadows.shadowOf(ef).getNextStartedActivity() == null);
        assertStoreAnswered();
        BillingClientWrapper.recordPurchaseForTest(main._ads_sdk_id);
        AppHarness.settle();
        ef = InvoiceListTest.openList(m);
        AppHarness.tap(AppHarness.find(ef.getWindow().getDecorView(), "btnaddtabelle"));
        // Once the full version is recorded, the same tap starts nuovodocumento.
        assertEquals(nuovodocumento.class.getName(), Shadows.shadowOf(ef).getNextStartedActivity().getComponent().getClassName());
    }
}
