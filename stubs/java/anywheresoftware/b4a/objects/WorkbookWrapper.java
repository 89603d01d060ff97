// Stand-in for B4A's Excel library (written from this project's callers): reads the sheets of an .xls
// workbook through jxl (JExcelApi).
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

import jxl.Sheet;
import jxl.Workbook;

public class WorkbookWrapper extends AbsObjectWrapper<Workbook> {
    public void Initialize(String dir, String fileName) throws Exception {
        setObject(Workbook.getWorkbook(new java.io.File(dir, fileName)));
    }

    public SheetWrapper GetSheet(int index) {
        return AbsObjectWrapper.ConvertToWrapper(new SheetWrapper(), getObject().getSheet(index));
    }

    public void Close() {
        getObject().close();
    }

    public static class SheetWrapper extends AbsObjectWrapper<Sheet> {
        public int getRowsCount() {
            return getObject().getRows();
        }

        public int getColumnsCount() {
            return getObject().getColumns();
        }

        /** The cell's text; a cell outside the sheet's used area is empty. */
        public String GetCellValue(int column, int row) {
            Sheet s = getObject();
            return column < s.getColumns() && row < s.getRows() ? s.getCell(column, row).getContents() : "";
        }
    }
}
