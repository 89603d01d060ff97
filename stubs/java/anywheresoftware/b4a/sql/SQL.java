// Stand-in for the B4A runtime's SQL library (written from this project's callers): wraps an Android
// SQLiteDatabase and its cursors.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class SQL extends AbsObjectWrapper<SQLiteDatabase> {

    /** Opens dir/fileName (a real folder path), creating the file when createIfNeeded. */
    public void Initialize(String dir, String fileName, boolean createIfNeeded) {
        int flags = SQLiteDatabase.OPEN_READWRITE | (createIfNeeded ? SQLiteDatabase.CREATE_IF_NECESSARY : 0);
        setObject(SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).getPath(), null, flags));
    }

    public void ExecNonQuery(String statement) {
        getObject().execSQL(statement);
    }

    public void ExecNonQuery2(String statement, List args) {
        getObject().execSQL(statement, args.getObject().toArray());
    }

    public Cursor ExecQuery(String query) {
        return getObject().rawQuery(query, null);
    }

    public Cursor ExecQuery2(String query, String[] args) {
        return getObject().rawQuery(query, args);
    }

    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        public int getRowCount() {
            return getObject().getCount();
        }

        public void setPosition(int position) {
            getObject().moveToPosition(position);
        }

        /** The index of a column, found case-insensitively as SQLite does. */
        private int column(String name) {
            String[] names = getObject().getColumnNames();
            for (int i = 0; i < names.length; i++)
                if (names[i].equalsIgnoreCase(name))
                    return i;
            throw new IllegalArgumentException("Column not found: " + name);
        }

        /** The column's text, or null for SQL NULL. */
        public String GetString(String col) {
            int i = column(col);
            return getObject().isNull(i) ? null : getObject().getString(i);
        }

        public int GetInt(String col) {
            return getObject().getInt(column(col));
        }

        public long GetLong(String col) {
            return getObject().getLong(column(col));
        }

        public Double GetDouble(String col) {
            return getObject().getDouble(column(col));
        }

        public void Close() {
            getObject().close();
        }
    }
}
