/*
 * Checks what the first launch sets up: schema version 42, the seeded lookup tables and sample
 * articles, and 30 trial days. It also checks that a later start keeps the data already stored.
 * count() returns one integer from the first result row, read from a column named n.
 */
package store.dvg.fattura_elettronica;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.sql.SQL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Every query passed here must alias its single value as n. The cursor is positioned on row 0
     * and closed before returning.
     */
    static int count(String sql) {
        SQL.CursorWrapper c = new SQL.CursorWrapper();
        c.setObject(main._database.ExecQuery(sql));
        c.setPosition(0);
        int n = c.GetInt("n");
        c.Close();
        return n;
    }

    @Test
    public void freshStartCreatesTheDatabaseAtVersion42AndShowsTheHomeList() throws Exception {
        main m = AppHarness.startApp();
        assertEquals(42, count("SELECT version AS n FROM DBVersion"));
        assertEquals(11, count("SELECT count(*) AS n FROM TabCodiciIVA"));
        assertEquals(110, count("SELECT count(*) AS n FROM TabProvincia"));
        assertEquals(23, count("SELECT count(*) AS n FROM TabModalitaPagamento"));
        // A nonzero DataInizio shows the first launch recorded its start.
        assertTrue(count("SELECT DataInizio AS n FROM DBVersion") != 0);
        assertEquals(30, main._demodaysleft);
        assertTrue(AppHarness.texts(m.getWindow().getDecorView()).contains("Clienti"));
    }

    @Test
    public void theSampleArticlesKeepTheirTypeOfSale() throws Exception {
        AppHarness.startApp();
        assertEquals("SC AB PR AC", CustomersTest.one("SELECT group_concat(TipoCessionePrestazione, ' ') AS v FROM Articoli WHERE id >= 5"));
        // No seeded article is flagged as default.
        assertEquals(0, count("SELECT count(*) AS n FROM Articoli WHERE [Default] <> 0"));
    }

    @Test
    public void aSecondStartKeepsTheDataOfTheFirst() throws Exception {
        AppHarness.startApp();
        main._database.ExecNonQuery("INSERT INTO Clienti (denom, piva) VALUES ('Rossi Srl', '01234567890')");
        // Starting again over the same database must neither reseed nor drop the customer added in
        // between, and the version stays 42.
        AppHarness.startApp();
        assertEquals(1, count("SELECT count(*) AS n FROM Clienti WHERE denom = 'Rossi Srl'"));
        assertEquals(42, count("SELECT version AS n FROM DBVersion"));
    }
}
