package store.dvg.fattura_elettronica;

import anywheresoftware.b4a.BA;

/** Shared helpers of the app: null-safe text, XML text and the licence check. */
public class funz {
private static funz mostCurrent = new funz();
public static Object getObject() {
    // A code module has no instance; its members are static.
    throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;

/** The text, or "" for a missing (null) value. */
public static String  _checkstring(BA _ba,String _testo) throws Exception{
if (_testo == null) {
return "";
 }
return _testo;
}
/** A stored country (or other list) name ready for comparing with the spinner items. */
public static String  _normalizecountry(BA _ba,String _nome) throws Exception{
return _checkstring(_ba,_nome).trim();
}
/**
 * Checks an Italian personal codice fiscale: 16 characters in the official pattern (digits may be
 * replaced by the letters LMNPQRSTUV) and the check character computed from the first 15.
 */
public static boolean  _checkcodicefiscale(BA _ba,String _cf) throws Exception{
// Trimmed and upper-cased, so lower case and surrounding spaces still pass.
String _c = _checkstring(_ba,_cf).trim().toUpperCase();
if (!_c.matches("[A-Z]{6}[0-9LMNPQRSTUV]{2}[A-Z][0-9LMNPQRSTUV]{2}[A-Z][0-9LMNPQRSTUV]{3}[A-Z]")) {
return false;
 }
// Values for the odd positions, indexed by the character's value (0-25).
int[] _dispari = {1,0,5,7,9,13,15,17,19,21,2,4,18,20,11,3,6,8,12,14,16,10,22,25,24,23};
int _somma = 0;
for (int _i = 0; _i < 15; _i++) {
char _ch = _c.charAt(_i);
// A digit and the letter at that place in the alphabet get the same value: '3' and 'D' are both 3.
int _v = Character.isDigit(_ch) ? _ch-'0' : _ch-'A';
// Positions are counted from 1: odd positions use the conversion table, even ones the plain value.
_somma += (_i % 2 == 0) ? _dispari[_v] : _v;
 }
// The check letter is the sum modulo 26 counted from 'A': a sum of 27 gives 1, so 'B'.
return _c.charAt(15) == (char) ('A'+_somma % 26);
}
/**
 * Last step of a text written into the invoice XML: characters outside the Latin-1 set that the
 * FatturaPA schema admits become spaces, and the ends are trimmed.
 */
public static String finalizeText(BA _ba,String _testo) throws Exception{
// "Caffè – bar" keeps the è (U+00E8) and turns the dash (U+2013) into a space. Tabs and newlines
// also become spaces.
return _checkstring(_ba,_testo).replaceAll("[^\\u0020-\\u007E\\u00A0-\\u00FF]"," ").trim();
}
/**
 * The licence check. The key algorithm of the activation (table Attivazione) is not part of this
 * program, so no licence key is accepted: the full version comes only from a purchase.
 */
public static boolean isLicenseValid(BA _ba) throws Exception{
// Always false.
return anywheresoftware.b4a.keywords.Common.False;
}
/** The declared type of a column of the app's tables (e.g. "integer"), or "" when no table has that column. */
public static String  _getfieldtype(BA _ba,String _campo) throws Exception{
// Built once on first use and then reused, so it reflects the schema at that moment. Names are
// matched case-insensitively, and the first table holding a name gives its type. _process_globals
// clears it.
if (_tipicampi == null) {
_tipicampi = new java.util.HashMap<String,String>();
android.database.Cursor _tabelle = main._database.ExecQuery("SELECT name FROM sqlite_master WHERE type='table'");
while (_tabelle.moveToNext()) {
android.database.Cursor _colonne = main._database.ExecQuery("PRAGMA table_info(["+_tabelle.getString(0)+"])");
while (_colonne.moveToNext()) {
if (!_tipicampi.containsKey(_colonne.getString(1).toLowerCase())) _tipicampi.put(_colonne.getString(1).toLowerCase(),_colonne.getString(2));
 }
_colonne.close();
 }
_tabelle.close();
 }
String _tipo = _tipicampi.get(_checkstring(_ba,_campo).toLowerCase());
return _tipo == null ? "" : _tipo;
}
/** A number typed by the user: blank is 0, and a comma is the decimal separator (dots before it group thousands). */
public static double  _parseamount(BA _ba,String _testo) throws Exception{
String _t = _checkstring(_ba,_testo).trim();
if (_t.equals("")) {
return 0;
 }
if (_t.contains(",")) {
// "1.234,56" becomes "1234.56", so 1234.56. Without a comma a dot is the decimal point: "1.5" is
// 1.5. Any other text throws NumberFormatException.
_t = _t.replace(".","").replace(",",".");
 }
return Double.parseDouble(_t);
}
public static java.util.HashMap<String,String> _tipicampi = null;
public static String  _process_globals() throws Exception{
_tipicampi = null;
return "";
}
}
