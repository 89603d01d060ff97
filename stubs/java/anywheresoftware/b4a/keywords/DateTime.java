// Stand-in for the B4A runtime's DateTime keywords (written from this project's callers): ticks are
// epoch milliseconds; dates are formatted and parsed with one process-wide pattern.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateTime {
    public static final long TicksPerDay = 86400000L;
    public static final long TicksPerMinute = 60000L;
    private static String dateFormat = "MM/dd/yyyy";

    public static long getNow() {
        return System.currentTimeMillis();
    }

    public static void setDateFormat(String pattern) {
        dateFormat = pattern;
    }

    public static String Date(long ticks) {
        return new SimpleDateFormat(dateFormat).format(new java.util.Date(ticks));
    }

    /** Parses a date written in the current DateFormat (not lenient). */
    public static long DateParse(String date) throws ParseException {
        SimpleDateFormat f = new SimpleDateFormat(dateFormat);
        f.setLenient(false);
        return f.parse(date).getTime();
    }

    public static int GetYear(long ticks) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ticks);
        return c.get(Calendar.YEAR);
    }
}
