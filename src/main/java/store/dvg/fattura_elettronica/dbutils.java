/*
 * Two static helpers that run parameterised statements on the SQL connection passed in; neither
 * returns a result.
 */
package store.dvg.fattura_elettronica;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

/** Database helpers. */
public class dbutils {
private static dbutils mostCurrent = new dbutils();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;

/** Stores the start of the trial (ticks) in DBVersion.DataInizio. */
public static String  _initdatainizio(BA _ba,SQL _sql,long _data) throws Exception{
// The update has no WHERE clause, so every row of DBVersion gets the same value.
_sql.ExecNonQuery2("UPDATE DBVersion SET DataInizio = ?",Common.ArrayToList(new Object[]{(Object)(_data)}));
return "";
}
/** Inserts one row a Map (column name to value) into the table; the values go in as parameters. */
public static String  _insertrows(BA _ba,SQL _sql,String _tablename,List _listofmaps) throws Exception{
for (int _i = 0; _i < _listofmaps.getSize(); _i++) {
Map _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_listofmaps.Get(_i)));
String _colonne = "";
String _segni = "";
List _valori = new List();
_valori.Initialize();
BA.IterableList _keys = _m.Keys();
for (int _j = 0; _j < _keys.getSize(); _j++) {
// Columns and placeholders are built in the map's key order alongside the values, so keys
// Descrizione and Quantita give ([Descrizione], [Quantita]) VALUES (?, ?).
_colonne = _colonne+(_j > 0 ? ", " : "")+"["+BA.ObjectToString(_keys.Get(_j))+"]";
_segni = _segni+(_j > 0 ? ", " : "")+"?";
_valori.Add(_m.Get(_keys.Get(_j)));
 }
// One INSERT runs per map, so an empty list runs none.
_sql.ExecNonQuery2("INSERT INTO ["+_tablename+"] ("+_colonne+") VALUES ("+_segni+")",_valori);
 }
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
