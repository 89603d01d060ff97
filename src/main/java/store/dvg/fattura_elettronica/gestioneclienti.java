/*
 * Shows the Clienti table as a scrolling list, lets the user search it, open a customer for
 * editing, and create or update a customer from a scanned QR code. The Android lifecycle methods
 * at the bottom forward to the BA runtime, which after the first layout runs _globals, then
 * activity_create, then activity_resume. Both of those rebuild the list through
 * _caricamenutabelle. Each row is added as an empty 60 dip panel holding a
 * main._itemvalueoperatoristr, and _clvtabelle_visiblerangechanged loads its views only when it
 * comes near the screen. A scan ends in _myabbarcode_barcodefound, which passes the JSON text to
 * _decodeqrdata; that method writes one Clienti row and reloads the list.
 */
package store.dvg.fattura_elettronica;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;


import com.AB.ABZxing.ABZxing;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class gestioneclienti extends Activity implements B4AActivity{
	/**
	 * The instance currently in the foreground. Set in onCreate and onResume, and cleared in
	 * onPause unless dontPause is set; the static event methods reach the views only through it.
	 */
	public static gestioneclienti mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object, created by the first instance in onCreate and reused by later
	 * ones. It raises the events named after the _ methods and runs the registered hooks.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

public static B4XViewWrapper.XUI _xui = null;
/**
 * Search delay timer. _testoricercatabella_textchanged arms it and _ricercatempo_tick disarms it.
 */
public static Timer _ricercatempo = null;
/**
 * Holds the text of the last scan, or the word "Canceled" while the cancel message box is built.
 */
public static String _barcodetext = "";
/**
 * Number of equal columns the tab bar width is split into; _globals sets it to 5.
 */
public static int _colonne = 0;
public static int _active_color = 0;
public static int _inactive_color = 0;
/**
 * Table that the list and the unfiltered searches read from; the code here always sets it to
 * "Clienti".
 */
public static String _tablename = "";
public Common __c = null;
public ABZxing _barcodereader = null;
public B4XViewWrapper _lblbutton = null;
public LabelWrapper _tablabel1 = null;
public LabelWrapper _tablabel2 = null;
public PanelWrapper _panbarra = null;
public PanelWrapper _pandati = null;
public ImageViewWrapper _imagebottone = null;
public ImageViewWrapper _btnaddtabelle = null;
public ImageViewWrapper _btncancellatabelle = null;
public ImageViewWrapper _btnindietrotabelle = null;
public ImageViewWrapper _btnsalvatabelle = null;
/**
 * List of customer rows. Each item pairs a panel with a main._itemvalueoperatoristr that holds its
 * texts, icon and id.
 */
public customlistview _clvtabelle = null;
public LabelWrapper _labid = null;
public LabelWrapper _labinfo1 = null;
public PanelWrapper _pancomandi = null;
public PanelWrapper _panfondo1 = null;
public LabelWrapper _labelalto = null;
public LabelWrapper _labelbasso = null;
public PanelWrapper _panfondooperatore = null;
public ImageViewWrapper _btnricercatabella = null;
public EditTextWrapper _testoricercatabella = null;
public main _main = null;
public inviofatture _inviofatture = null;
public starter _starter = null;
public creazionepdfpreventivo _creazionepdfpreventivo = null;
public creazionepdffattura _creazionepdffattura = null;
public nuovopreventivo _nuovopreventivo = null;
public importa _importa = null;
public funz _funz = null;
public database _database = null;
public generafattura _generafattura = null;
public dbutils _dbutils = null;
public elencofatture _elencofatture = null;
public elencopreventivi _elencopreventivi = null;
public gestioneclientenuovo _gestioneclientenuovo = null;
public gestioneimpostazioni _gestioneimpostazioni = null;
public gestioneinfo _gestioneinfo = null;
public nuovaparcella _nuovaparcella = null;
public nuovodocumento _nuovodocumento = null;
public statemanager _statemanager = null;
public statistiche _statistiche = null;

/**
 * Delegates by reflection to the main class's initializeProcessGlobals. Any failure there is
 * rethrown wrapped in a RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
/**
 * Raises the "globals" event, which runs _globals and resets the per-activity view fields before
 * activity_create loads layouts into them.
 */
private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
}

/**
 * Loads the base layout, then the table layout into _pandati. The order matters because _pandati
 * only exists once MenuBase is loaded. It then adds the two tab buttons and queues a list load.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("MenuBase",mostCurrent.activityBA);
mostCurrent._pandati.LoadLayout("menutabelle",mostCurrent.activityBA);
_tablename = "Clienti";
// Exit tab in column 4 of 5, wired to _button5_click by its event name; the Barcode tab below sits
// in column 0 and is wired to _button1_click.
_addmenubutton(mostCurrent._panbarra,mostCurrent._tablabel2,"Button5",4,BA.ObjectToString(Common.Chr(61457)),"Esci");
_addmenubutton(mostCurrent._panbarra,mostCurrent._tablabel1,"Button1",0,BA.ObjectToString(Common.Chr(62140)),"Barcode");
// Queued rather than called directly. _caricamenutabelle clears the list first, so running it from
// here and from activity_resume never duplicates rows.
Common.CallSubDelayed(processBA, getObject(), "caricamenutabelle");
return "";
}
public static String _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Reloads the list on every resume, so a customer added or edited in gestioneclientenuovo shows up
 * on return.
 */
public static String _activity_resume() throws Exception{
_caricamenutabelle();
return "";
}
/**
 * A _clientid of 0 is passed to the editor through its static field, whereas _clvtabelle_itemclick
 * passes the id of the tapped customer.
 */
public static String _btnaddtabelle_click() throws Exception{
gestioneclientenuovo._clientid = 0;
Common.StartActivity(processBA,gestioneclientenuovo.getObject());
return "";
}
/**
 * Clears the list and reloads every customer, which also hides the search box and clears any
 * search filter.
 */
public static String _btnindietrotabelle_click() throws Exception{
mostCurrent._clvtabelle._clear();
mostCurrent._btnaddtabelle.setVisible(true);
_caricamenutabelle();
return "";
}
/**
 * Toggles the search mode. With the box visible, it hides the keyboard and reloads the full list,
 * which hides the box again. Otherwise it swaps the info label for the box, focuses it and opens
 * the keyboard.
 */
public static String _btnricercatabella_click() throws Exception{
IME _ime_numeri = new IME();
_ime_numeri.Initialize("Tastiera");
if (mostCurrent._testoricercatabella.getVisible()) {
_ime_numeri.HideKeyboard(mostCurrent.activityBA);
_caricamenutabelle();
 }else {
mostCurrent._labinfo1.setVisible(false);
mostCurrent._testoricercatabella.setVisible(true);
mostCurrent._testoricercatabella.setEnabled(true);
mostCurrent._testoricercatabella.RequestFocus();
_ime_numeri.ShowKeyboard(mostCurrent._testoricercatabella.getObject());
 }
return "";
}
/**
 * Starts a scan with the event prefix "myabbarcode", so the result arrives in
 * _myabbarcode_barcodefound or _myabbarcode_canceled.
 */
public static String _button1_click() throws Exception{
mostCurrent._barcodereader.ABGetBarcode(mostCurrent.activityBA,"myabbarcode","");
return "";
}
/**
 * Recolors the exit tab and then closes this activity.
 */
public static String _button5_click() throws Exception{
_setactivelabel(mostCurrent._tablabel2);
mostCurrent._activity.Finish();
return "";
}
/**
 * Resets the toolbar to its browse state: add and search shown, save and delete hidden and
 * disabled, search box hidden, _labid at 0. It then rebuilds the list from every row of
 * _tablename, sorted by denom. One 50 dip contact icon bitmap is loaded once and shared by all
 * rows.
 */
public static String _caricamenutabelle() throws Exception{
mostCurrent._btnaddtabelle.setVisible(true);
mostCurrent._clvtabelle._clear();
mostCurrent._labid.setText(BA.ObjectToCharSequence(0));
mostCurrent._btnricercatabella.setVisible(true);
mostCurrent._btnsalvatabelle.setVisible(false);
mostCurrent._btnsalvatabelle.setEnabled(false);
mostCurrent._btncancellatabelle.setVisible(false);
mostCurrent._btncancellatabelle.setEnabled(false);
mostCurrent._testoricercatabella.setVisible(false);
mostCurrent._labinfo1.setVisible(true);
mostCurrent._labinfo1.setText(BA.ObjectToCharSequence("Anagrafica "+_tablename));
mostCurrent._btnindietrotabelle.setBitmap(Common.LoadBitmapResize(File.getDirAssets(),"contact.png",Common.DipToCurrent(50),Common.DipToCurrent(50),true).getObject());
CanvasWrapper.BitmapWrapper _imgc = Common.LoadBitmapResize(File.getDirAssets(),"contact.png",Common.DipToCurrent(50),Common.DipToCurrent(50),true);
SQL.CursorWrapper _cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._database.ExecQuery("select * from "+_tablename+" order by denom"));
// An empty table leaves the list empty. The cursor is closed in both cases.
if (_cursor.getRowCount()>0) {
final int limit = _cursor.getRowCount()-1;
for (int _k = 0; _k <= limit; _k++) {
_cursor.setPosition(_k);
// The first line reads "denom - cognome nome", so denom "D", cognome "C" and nome "N" give "D - C
// N". The second line shows the VAT number, or the codice fiscale when the VAT value comes back
// empty, followed by the comune.
main._itemvalueoperatoristr _dati = new main._itemvalueoperatoristr();
_dati.icona = _imgc;
_dati.label1s = _cursor.GetString("denom")+" - "+_cursor.GetString("cognome")+" "+_cursor.GetString("nome");
if (funz._checkstring(mostCurrent.activityBA,_cursor.GetString("piva")).equals("")) {
String _codf = funz._checkstring(mostCurrent.activityBA,_cursor.GetString("cf"));
_dati.label2s = "CodF.: "+_codf+"  - "+funz._checkstring(mostCurrent.activityBA,_cursor.GetString("comune"));
 }else {
String _piva = funz._checkstring(mostCurrent.activityBA,_cursor.GetString("piva"));
_dati.label2s = "Piva: "+_piva+"  - "+funz._checkstring(mostCurrent.activityBA,_cursor.GetString("comune"));
 }
// The id goes through a double before the cast, so a stored text such as "42" or "42.0" becomes
// 42. A non-numeric id throws out of this method.
_dati.IdOperatore = (int)(Double.parseDouble(_cursor.GetString("id")));
_cursor.setPosition(_k);
// The panel is added empty, with the width of _pandati and a height of 60 dip. Its views are
// loaded later, in _clvtabelle_visiblerangechanged.
B4XViewWrapper _pa = B4XViewWrapper.XUI.CreatePanel(processBA,"");
_pa.SetLayoutAnimated(0,0,0,mostCurrent._pandati.getWidth(),Common.DipToCurrent(60));
mostCurrent._clvtabelle._add(_pa,_dati);
 }
 }
_cursor.Close();
return "";
}
/**
 * Reads the tapped row's stored item and opens the editor for that customer id. The _value
 * argument is not used; the item is fetched again by index.
 */
public static String _clvtabelle_itemclick(int _index,Object _value) throws Exception{
main._itemvalueoperatoristr _dati = (main._itemvalueoperatoristr) mostCurrent._clvtabelle._getvalue(_index);
gestioneclientenuovo._clientid = _dati.IdOperatore;
Common.StartActivity(processBA,gestioneclientenuovo.getObject());
return "";
}
/**
 * Fills panels from 20 before the first visible index to 20 after the last, clamped to the list.
 * For first 30 and last 40 in a 100-item list, it fills 10 through 60; for a 50-item list, it
 * fills 10 through 49.
 */
public static String _clvtabelle_visiblerangechanged(int _firstindex,int _lastindex) throws Exception{
final int limit = (int) (Common.Min(_lastindex+20,mostCurrent._clvtabelle._getsize()-1));
for (int _i = (int) (Common.Max(0,_firstindex-20)); _i <= limit; _i++) {
B4XViewWrapper _pnl = mostCurrent._clvtabelle._getpanel(_i);
// Item layouts are loaded lazily, only for panels near the visible range.
if (_pnl.getNumberOfViews()==0) {
main._itemvalueoperatoristr _dati = (main._itemvalueoperatoristr) mostCurrent._clvtabelle._getvalue(_i);
// LoadLayout points _imagebottone, _labelalto and _labelbasso at the views just created inside
// _pnl, so the next three lines fill this row and no other.
_pnl.LoadLayout("VoceDiOperatore",mostCurrent.activityBA);
mostCurrent._imagebottone.setBitmap(_dati.icona.getObject());
mostCurrent._labelalto.setText(BA.ObjectToCharSequence(_dati.label1s));
mostCurrent._labelbasso.setText(BA.ObjectToCharSequence(_dati.label2s));
 }
 }
return "";
}
/**
 * Builds a tab button: a label showing an icon glyph at size 30 above a caption at size 12. The
 * label is added to _parent at column _column of _colonne and colored gray. A snapshot bitmap of
 * it is returned.
 */
public static B4XViewWrapper.B4XBitmapWrapper _addmenubutton(PanelWrapper _parent,LabelWrapper _tablabel,String _eventname,int _column,String _icona,String _caption) throws Exception{
B4XViewWrapper.B4XBitmapWrapper _snapshot;
try {
CSBuilder _cs = new CSBuilder();
// Both the glyph and the caption are centered. Pop ends the icon font and size before the newline,
// so the caption uses the default typeface.
_cs.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(30).Append(BA.ObjectToCharSequence(_icona)).Pop()
        .Append(BA.ObjectToCharSequence("\n")).Size(12).Append(BA.ObjectToCharSequence(_caption))
        .Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER")).PopAll();
// The event name decides which click method runs, e.g. "Button5" routes clicks to _button5_click.
_tablabel.Initialize(mostCurrent.activityBA,_eventname);
// Each tab button spans one of _colonne (5) equal columns across the full width, at column _column. On
// a 1080 px wide screen each button is 216 px wide, and index 4 starts at x = 864.
_parent.AddView(_tablabel.getObject(),(int) ((double) Common.PerXToCurrent(100.0F,mostCurrent.activityBA)/_colonne*_column),Common.DipToCurrent(10),(int) ((double) Common.PerXToCurrent(100.0F,mostCurrent.activityBA)/_colonne),Common.DipToCurrent(60));
mostCurrent._lblbutton = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _tablabel.getObject());
mostCurrent._lblbutton.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._lblbutton.setTextColor(B4XViewWrapper.XUI.Color_RGB(105,105,105));
_snapshot = mostCurrent._lblbutton.Snapshot();
 }
       catch (Exception e) {
			// On failure the exception is logged and a snapshot of whatever label _lblbutton
			// points at is still returned.
			processBA.setLastException(e);
Common.LogImpl("630933004",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
_snapshot = mostCurrent._lblbutton.Snapshot();
 }
return _snapshot;
}
/**
 * Parses the scanned text as JSON objects with "anag" (holding "domFisc") and "SDI" sections. It
 * writes their fields into one Clienti row: the row matched by VAT number or codice fiscale, or a
 * newly inserted one. It then rebuilds the table panel and reloads the list.
 */
public static String _decodeqrdata(String _data) throws Exception{
try {
Map _g = new Map();
_g.Initialize();
JSONParser _jsonparser = new JSONParser();
// Wrapping in brackets lets one object, or several separated by commas, parse as an array:
// {"anag":...} becomes [{"anag":...}].
_jsonparser.Initialize("["+_data+"]");
List _pp = _jsonparser.NextArray();
// An empty array writes nothing and leaves the screen as it is.
if (_pp.getSize()>0) {
final int limit = _pp.getSize()-1;
String _pivaclienti = "";
String _cfclienti = "";
// _g is overwritten on every pass, so with several objects only the fields of the last one reach
// the UPDATE. The same holds for _pivaclienti and _cfclienti.
for (int _i = 0; _i <= limit; _i++) {
Map _qr = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _pp.Get(_i));
Map _anag = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _qr.Get("anag"));
Map _sdi = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _qr.Get("SDI"));
Common.LogImpl("631719449",BA.ObjectToString(_qr.Get("dtGenQr")),0);
// Values are stored already quoted, ready for the UPDATE statement below.
_g.Put("codnazione","'"+BA.ObjectToString(_anag.Get("naz")).replace("'","''")+"'");
_g.Put("nazione","'Italia'");
_g.Put("nome","''");
_g.Put("cognome","''");
_g.Put("cf","'"+BA.ObjectToString(_anag.Get("cf")).replace("'","''")+"'");
_g.Put("piva","'"+BA.ObjectToString(_anag.Get("piva")).replace("'","''")+"'");
// The VAT number from the QR code is the key used to find an existing customer below; without one,
// the codice fiscale is.
_pivaclienti = BA.ObjectToString(_anag.Get("piva"));
_cfclienti = BA.ObjectToString(_anag.Get("cf"));
_g.Put("denom","'"+BA.ObjectToString(_anag.Get("denom")).replace("'","''")+"'");
Map _domi = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _anag.Get("domFisc"));
_g.Put("prov","'"+BA.ObjectToString(_domi.Get("prov")).replace("'","''")+"'");
_g.Put("cap","'"+BA.ObjectToString(_domi.Get("cap")).replace("'","''")+"'");
_g.Put("comune","'"+BA.ObjectToString(_domi.Get("com")).replace("'","''")+"'");
_g.Put("indirizzo","'"+BA.ObjectToString(_domi.Get("ind")).replace("'","''")+"'");
_g.Put("codnazioneDomicilio","'"+BA.ObjectToString(_domi.Get("naz")).replace("'","''")+"'");
_g.Put("nazioneDomicilio","'Italia'");
_g.Put("pec","'"+BA.ObjectToString(_sdi.Get("pec")).replace("'","''")+"'");
_g.Put("codice","'"+BA.ObjectToString(_sdi.Get("cod")).replace("'","''")+"'");
_g.Put("datagenerazione","'"+BA.ObjectToString(_qr.Get("dtGenQr")).replace("'","''")+"'");
_g.Put("FormatoTrasmissione","'FPR12'");
_g.Put("DescrFormatoTrasmissione","'fattura verso privati'");
 }
// Joins the map into "name=value" pairs for the SET clause. For keys a='x' and b='y', _set becomes
// "a='x', b='y'".
BA.IterableList _keys = _g.Keys();
final int keyCount = _keys.getSize();
String _set = "";
String _nomecampi = "";
String _valori = "";
for (int _j = 0; _j < keyCount; _j++) {
String _nomecampo = BA.ObjectToString(_keys.Get(_j));
String _valore = BA.ObjectToString(_g.Get(_nomecampo));
if (_set.length()>0) {
_set = _set+", ";
_nomecampi = _nomecampi+", ";
_valori = _valori+", ";
 }
_set = _set+_nomecampo+"="+_valore;
_nomecampi = _nomecampi+_nomecampo;
_valori = _valori+_valore;
 }
DateTime.setDateFormat("dd/MM/yyyy h:mm:ss");
// If several customers share the VAT number, the one with the highest id is updated. An empty VAT
// number matches only a customer without one and with the same codice fiscale.
SQL.CursorWrapper _cursore = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._database.ExecQuery2("Select * from Clienti where piva=? and (piva<>'' or cf=? and cf<>'')  order by id desc limit 1", new String[]{_pivaclienti,_cfclienti}));
if (_cursore.getRowCount()==0) {
// The customer does not exist yet: insert an empty record and use it.
Map _map1 = new Map();
List _listsend = new List();
_listsend.Initialize();
_map1.Initialize();
_map1.Put("Default",0);
_listsend.Add(_map1.getObject());
// Inserts a row that sets only the Default column to 0. The highest id is then read back to find
// it, so that row is the one the UPDATE fills.
dbutils._insertrows(mostCurrent.activityBA,main._database,"Clienti",_listsend);
_cursore.Close();
_cursore = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._database.ExecQuery("Select * from Clienti order by id desc limit 1"));
_cursore.setPosition(0);
 }else {
_cursore.setPosition(0);
 }
// Either branch leaves the cursor on exactly one row, whose id picks the row to update.
long _iddatinuovi = _cursore.GetInt("id");
_cursore.Close();
Common.LogImpl("631719546",_set,0);
// The values in _set are already quoted, so they are pasted straight into the statement text.
main._database.ExecNonQuery("UPDATE Clienti SET "+_set+" WHERE id="+BA.NumberToString(_iddatinuovi));
// The panel is emptied and its layout loaded again before the reload, so the list views are
// rebuilt fresh.
mostCurrent._pandati.RemoveAllViews();
ColorDrawable _cd = new ColorDrawable();
// White background with rounded corners of 5 dip and a 1-pixel border.
_cd.Initialize2(Colors.RGB(255,255,255),Common.DipToCurrent(5),1,-3355444);
mostCurrent._pandati.setBackground(_cd.getObject());
mostCurrent._pandati.LoadLayout("menutabelle",mostCurrent.activityBA);
_tablename = "Clienti";
_caricamenutabelle();
 }
 }
       catch (Exception e) {
			// Any exception in the block, e.g. from malformed JSON, is stored, shown as a toast
			// and logged, so the method does not throw.
			processBA.setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence("Errore decodifica qr:"+BA.ObjectToString(Common.LastException(mostCurrent.activityBA))),false);
Common.LogImpl("631719563","Errore decodifica qr:"+BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 }
return "";
}
/**
 * Creates fresh wrappers for every per-activity view field, ready for LoadLayout to bind, and sets
 * the tab layout constants: 5 columns, white for the active tab, gray for inactive ones.
 */
public static String _globals() throws Exception{
mostCurrent._barcodereader = new ABZxing();
_barcodetext = "";
_xui = new B4XViewWrapper.XUI();
mostCurrent._lblbutton = new B4XViewWrapper();
mostCurrent._tablabel1 = new LabelWrapper();
mostCurrent._tablabel2 = new LabelWrapper();
_colonne = 5;
_active_color = Colors.White;
_inactive_color = Colors.RGB(105,105,105);
mostCurrent._panbarra = new PanelWrapper();
mostCurrent._pandati = new PanelWrapper();
mostCurrent._imagebottone = new ImageViewWrapper();
mostCurrent._btnaddtabelle = new ImageViewWrapper();
mostCurrent._btncancellatabelle = new ImageViewWrapper();
mostCurrent._btnindietrotabelle = new ImageViewWrapper();
mostCurrent._btnsalvatabelle = new ImageViewWrapper();
mostCurrent._clvtabelle = new customlistview();
mostCurrent._labid = new LabelWrapper();
mostCurrent._labinfo1 = new LabelWrapper();
mostCurrent._pancomandi = new PanelWrapper();
mostCurrent._panfondo1 = new PanelWrapper();
_tablename = "";
mostCurrent._labelalto = new LabelWrapper();
mostCurrent._labelbasso = new LabelWrapper();
mostCurrent._panfondooperatore = new PanelWrapper();
mostCurrent._btnricercatabella = new ImageViewWrapper();
mostCurrent._testoricercatabella = new EditTextWrapper();
return "";
}
/**
 * The barcode format argument is ignored; the text is always treated as QR customer data.
 */
public static String _myabbarcode_barcodefound(String _barcodetext1,String _format) throws Exception{
_barcodetext = _barcodetext1;
Common.LogImpl("631784964",_barcodetext,0);
_decodeqrdata(_barcodetext);
return "";
}
/**
 * Shows "Canceled" as the message, with a title saying the scan was cancelled or failed, then
 * clears the stored text.
 */
public static String _myabbarcode_canceled() throws Exception{
_barcodetext = "Canceled";
Common.Msgbox(BA.ObjectToCharSequence(_barcodetext),BA.ObjectToCharSequence("Scansione annullata o fallita"),mostCurrent.activityBA);
_barcodetext = "";
return "";
}
/**
 * Creates the shared XUI object and the search timer, which _testoricercatabella_textchanged
 * initializes before use.
 */
public static String _process_globals() throws Exception{
_xui = new B4XViewWrapper.XUI();
_ricercatempo = new Timer();
return "";
}
/**
 * Rebuilds the list from the search box text. The back button shows the setting icon while a
 * search is shown, and the list is scrolled back to the top.
 */
public static String _ricercatabella() throws Exception{
mostCurrent._btnindietrotabelle.setBitmap(Common.LoadBitmapResize(File.getDirAssets(),"setting.png",Common.DipToCurrent(50),Common.DipToCurrent(50),true).getObject());
mostCurrent._clvtabelle._firstvisibleindex = 0;
mostCurrent._clvtabelle._clear();
SQL.CursorWrapper _cursor;
if (!mostCurrent._testoricercatabella.getText().equals("")) {
// Single quotes are removed from the search text rather than doubled, so typing D'A searches for
// "DA". A row matches when denom, piva, cognome or nome contains the text.
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._database.ExecQuery("select * from "+_tablename
        +" where Clienti.denom like '%"+mostCurrent._testoricercatabella.getText().replace("'","")
        +"%' or Clienti.piva like '%"+mostCurrent._testoricercatabella.getText().replace("'","")
        +"%' or Clienti.cognome like '%"+mostCurrent._testoricercatabella.getText().replace("'","")
        +"%' or Clienti.nome like '%"+mostCurrent._testoricercatabella.getText().replace("'","")
        +"%' order by  Clienti.denom"));
 }else {
// An empty box lists every row.
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._database.ExecQuery("select * from "+_tablename+" order by denom"));
 }
CanvasWrapper.BitmapWrapper _imgc = Common.LoadBitmapResize(File.getDirAssets(),"contact.png",Common.DipToCurrent(50),Common.DipToCurrent(50),true);
if (_cursor.getRowCount()>0) {
final int limit = _cursor.getRowCount()-1;
for (int _k = 0; _k <= limit; _k++) {
_cursor.setPosition(_k);
main._itemvalueoperatoristr _dati = new main._itemvalueoperatoristr();
_dati.icona = _imgc;
_dati.label1s = _cursor.GetString("denom")+" - "+_cursor.GetString("cognome")+" "+_cursor.GetString("nome");
if (funz._checkstring(mostCurrent.activityBA,_cursor.GetString("piva")).equals("")) {
String _codf = funz._checkstring(mostCurrent.activityBA,_cursor.GetString("cf"));
_dati.label2s = "CodF.: "+_codf+"  - "+funz._checkstring(mostCurrent.activityBA,_cursor.GetString("comune"));
 }else {
String _piva = funz._checkstring(mostCurrent.activityBA,_cursor.GetString("piva"));
_dati.label2s = "Piva: "+_piva+"  - "+funz._checkstring(mostCurrent.activityBA,_cursor.GetString("comune"));
 }
// Unlike _caricamenutabelle, rows built here skip the second setPosition; the item contents are
// the same.
_dati.IdOperatore = (int)(Double.parseDouble(_cursor.GetString("id")));
B4XViewWrapper _pa = B4XViewWrapper.XUI.CreatePanel(processBA,"");
_pa.SetLayoutAnimated(0,0,0,mostCurrent._pandati.getWidth(),Common.DipToCurrent(60));
mostCurrent._clvtabelle._add(_pa,_dati);
 }
 }
_cursor.Close();
return "";
}
/**
 * The timer is disabled first, so each pause in typing runs exactly one search.
 */
public static String _ricercatempo_tick() throws Exception{
_ricercatempo.setEnabled(false);
_ricercatabella();
return "";
}
/**
 * Gives the matching label the active color and the others the inactive color. Only _tablabel2 is
 * in the array checked, so only that tab ever changes color here.
 */
public static String _setactivelabel(LabelWrapper _lbl) throws Exception{
for (LabelWrapper _l : new LabelWrapper[]{mostCurrent._tablabel2}) {
if (_l.equals(_lbl)) {
_l.setTextColor(_active_color);
 }else {
_l.setTextColor(_inactive_color);
 }
 }
return "";
}
/**
 * Clearing the box, or an unchanged value, starts no search.
 */
public static String _testoricercatabella_textchanged(String _old,String _new) throws Exception{
// Restart the delay so the search runs only after typing pauses.
if (!_new.equals("") && !_new.equals(_old)) {
// Re-initializing with a 600 ms interval on every change restarts the countdown.
_ricercatempo.Initialize(processBA,"Ricercatempo",600L);
_ricercatempo.setEnabled(true);
 }
return "";
}

/**
 * Posted from onResume to raise activity_resume on the next handler pass. It does nothing if the
 * activity has been released or another instance has become the current one meanwhile.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    @Override
    public void run() {
        gestioneclienti mc = mostCurrent;
        if (mc == null || mc != activity.get())
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (gestioneclienti) Resume **");
        if (mc != mostCurrent)
            return;
	    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
    }
}
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // The result goes first to processBA and then to any "onactivityresult" hooks, which
        // receive only the two codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    @Override
	public void addMenuItem(B4AMenuItem item) {
	    if (menuItems == null)
	        menuItems = new ArrayList<B4AMenuItem>();
	    menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
			return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    // Reflection is used to ask for the item to be shown in the action bar; any
                    // failure is only printed.
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }

		return true;
	}
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
        // This item id is the one treated as the action bar home button; it raises
        // activity_actionbarhomeclick and consumes the selection.
        if (item.getItemId() == 16908332) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item);

    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
	    super.onPrepareOptionsMenu(menu);
	    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
	    return true;

    }
    @Override
	protected void onStart() {
		super.onStart();
        processBA.runHook("onstart", this, null);
	}
    @Override
	protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" with the item title as the sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return gestioneclienti.class;
	}
    /**
     * A hook can consume the key first. Whether an activity_keypress handler exists is looked up
     * once and cached. Without such a handler, keys go on to the platform's default handling.
     */
    private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, Back is consumed at once and the handler runs on a later pass;
			// if it declines, finish is called then.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return false;
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * The key counts as handled when the event returns true or no value. A declined Back key
		 * finishes the activity; any other declined key is left to the default handling.
		 */
		public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}

	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if (onKeyDownHandler(keyCode, event))
	        return true;
		else
		    return super.onKeyDown(keyCode, event);
	}
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
            Boolean res =  (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
		}
        return super.onKeyUp(keyCode, event);
    }
    @Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (gestioneclienti) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (gestioneclienti) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance that is paused but not finishing is remembered, so that the next new
        // instance's onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
    final String[] permissions, final int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {

            // A grant result of 0 is PackageManager.PERMISSION_GRANTED. One
            // activity_permissionresult event is raised per permission, carrying its name and
            // whether it was granted.
            Object[] o = new Object[] {permissions[i], (grantResults[i] == 0)};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);

        }
    }

    @Override
public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // The first instance in the process builds the shared BA and records the display density.
        // A later instance instead finishes a previous instance that is still alive.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "store.dvg.fattura_elettronica", "store.dvg.fattura_elettronica.gestioneclienti");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);

        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (gestioneclienti).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // The shared reference is cleared until afterFirstLayout creates the new activity BA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted from here only when the starter helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width. It then pins the layout params to
	 * the measured size and runs afterFirstLayout once, guarded by afterFirstLayout and by
	 * mostCurrent.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Creates the activity BA and the activity wrapper, then runs the process globals and _globals
	 * before activity_create, so that layouts load into freshly reset fields. activity_resume
	 * follows directly, and the options menu is rebuilt afterwards.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "store.dvg.fattura_elettronica", "store.dvg.fattura_elettronica.gestioneclienti");

        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart from zero for each new activity layout.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "store.dvg.fattura_elettronica.gestioneclienti", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (gestioneclienti) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have switched to another instance; in that case the resume steps are
		// skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (gestioneclienti) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
