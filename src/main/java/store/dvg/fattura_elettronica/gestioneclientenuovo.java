/*
 * Android screen for creating or editing one row of the Clienti table, with a delete button and
 * duplicate detection on tax codes. onCreate sets up the process-wide BA, then WaitForLayout polls
 * until the root layout has a size and calls afterFirstLayout, which raises globals and then
 * activity_create. _activity_create loads the form panel, fills the three country and format
 * spinners and the fields through _loadclientdata, then restores any saved state. The static
 * _clientid picks the row, with 0 meaning a new client. _cmdsalvaprofilo_click validates the
 * fields, inserts a placeholder row for a new client, and writes every column with a single
 * UPDATE. Losing focus on the fiscal code or VAT field can switch _clientid to an existing client
 * and reload the form.
 */
package store.dvg.fattura_elettronica;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;


import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity hosting the client form; the static members are shared by every instance in the
 * process, so a recreated activity finds the same BA, client id and palette.
 */
public class gestioneclientenuovo extends Activity implements B4AActivity{
	/**
	 * Instance whose widgets the static event subs act on; set in onCreate and onResume, and
	 * cleared in onPause unless dontPause is set, so subs running while paused see null.
	 */
	public static gestioneclientenuovo mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a measured layout; once true, later posts of
	 * the same WaitForLayout return at once, so afterFirstLayout runs once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised, and passed to it as
	 * _firsttime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-level BA, built only when null in onCreate and then reused by every later instance.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance paused without finishing; the next onCreate finishes it if it
     * is still alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks the BA paused nor clears
     * mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Lazily filled on the first key press; null means the existence of activity_keypress has not
     * been checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
public static B4XViewWrapper.XUI _xui = null;
/**
 * Process-level list emptied and refilled with four colours on every activity_create, so it never
 * grows past four entries.
 */
public static List _colorpalette;
 /**
  * Id of the Clienti row on screen, with 0 meaning a new client; activity_create does not reset
  * it, so its value when the screen opens decides between editing and inserting.
  */
 public static int _clientid = 0;
public Common __c = null;
/**
 * List view that holds the single form panel built by _createinsertpanel.
 */
public customlistview _clvlista = null;
public ImageViewWrapper _cmdsalvaprofilo = null;
public PanelWrapper _panattiva = null;
public PanelWrapper _paninput = null;
public SpinnerWrapper _cmbnazione = null;
public SpinnerWrapper _cmbformatotrasmissione = null;
public SpinnerWrapper _cmbnazionedomicilio = null;
public LabelWrapper _label1 = null;
public LabelWrapper _label10 = null;
public LabelWrapper _label11 = null;
public LabelWrapper _label12 = null;
public LabelWrapper _label13 = null;
public LabelWrapper _label14 = null;
public LabelWrapper _label15 = null;
public LabelWrapper _label16 = null;
public LabelWrapper _label17 = null;
public LabelWrapper _label18 = null;
public LabelWrapper _label19 = null;
public LabelWrapper _label2 = null;
public LabelWrapper _label21 = null;
public LabelWrapper _label22 = null;
public LabelWrapper _label23 = null;
public LabelWrapper _label24 = null;
public LabelWrapper _label25 = null;
public LabelWrapper _label26 = null;
public LabelWrapper _label3 = null;
public LabelWrapper _label4 = null;
public LabelWrapper _label5 = null;
public LabelWrapper _label6 = null;
public LabelWrapper _label7 = null;
public LabelWrapper _label8 = null;
public LabelWrapper _label9 = null;
public PanelWrapper _panel1 = null;
public PanelWrapper _panel10 = null;
public PanelWrapper _panel11 = null;
public PanelWrapper _panel12 = null;
public PanelWrapper _panel13 = null;
public PanelWrapper _panel14 = null;
public PanelWrapper _panel15 = null;
public PanelWrapper _panel16 = null;
public PanelWrapper _panel17 = null;
public PanelWrapper _panel19 = null;
public PanelWrapper _panel2 = null;
public PanelWrapper _panel20 = null;
public PanelWrapper _panel21 = null;
public PanelWrapper _panel22 = null;
public PanelWrapper _panel23 = null;
public PanelWrapper _panel24 = null;
public PanelWrapper _panel25 = null;
public PanelWrapper _panel26 = null;
public PanelWrapper _panel3 = null;
public PanelWrapper _panel4 = null;
public PanelWrapper _panel5 = null;
public PanelWrapper _panel6 = null;
public PanelWrapper _panel7 = null;
public PanelWrapper _panel8 = null;
public PanelWrapper _panel9 = null;
public PanelWrapper _panfondo = null;
/**
 * Search fields backed by the database; _activity_create gives them the SQL handle before
 * _loadclientdata sets their text.
 */
public txericerca _txemodalitapagamento = null;
public txericerca _txeprov = null;
public EditTextWrapper _txtcap = null;
public EditTextWrapper _txtcellulare = null;
public EditTextWrapper _txtcf = null;
public EditTextWrapper _txtcig = null;
public EditTextWrapper _txtcodice = null;
public EditTextWrapper _txtcognome = null;
public EditTextWrapper _txtcomune = null;
public EditTextWrapper _txtdatacontratto = null;
public EditTextWrapper _txtdenom = null;
public EditTextWrapper _txtesigibilitaiva = null;
public EditTextWrapper _txtindirizzo = null;
public EditTextWrapper _txtindirizzoconsegna = null;
public EditTextWrapper _txtmailcontatto = null;
public EditTextWrapper _txtnome = null;
public EditTextWrapper _txtnumerocontratto = null;
public EditTextWrapper _txtpec = null;
public EditTextWrapper _txtpiva = null;
public EditTextWrapper _txttalefono = null;
public ImageViewWrapper _btncancella = null;
public ImageViewWrapper _btnindietro = null;
public LabelWrapper _labid = null;
public LabelWrapper _labinfo1 = null;
public PanelWrapper _pancomandi = null;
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
public gestioneclienti _gestioneclienti = null;
public gestioneimpostazioni _gestioneimpostazioni = null;
public gestioneinfo _gestioneinfo = null;
public nuovaparcella _nuovaparcella = null;
public nuovodocumento _nuovodocumento = null;
public statemanager _statemanager = null;
public statistiche _statistiche = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first instance in the process creates and scales the BA; later instances reuse
        // it.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "store.dvg.fattura_elettronica", "store.dvg.fattura_elettronica.gestioneclientenuovo");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            // Only a different, still-alive instance is finished; a reference to this very
            // activity is ignored.
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (gestioneclientenuovo).");
                p.finish();
            }
        }
        // Stays marked paused until afterFirstLayout has raised activity_create and
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Must precede setContentView on the next lines, since Android rejects window features
        // requested after content is set.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Drops the shared pointer to the old activity BA until afterFirstLayout stores the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The starter helper receives wl; when it returns true the layout wait is posted here with
        // a 5 ms delay.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

/**
 * Delegates to main's initializeProcessGlobals by reflection; any failure, including a missing
 * method, is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
    
    try {
		Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
	} catch (Exception e) {
		throw new RuntimeException(e);
	}
}

private static void initializeGlobals() {
    // Raising "globals" runs _globals, which gives mostCurrent fresh, uninitialised widget
    // wrappers before activity_create loads the layout into them.
    processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}

/**
 * Loads the screen and its one form panel, wires the search fields to the database, fills the form
 * from _clientid, and only then restores state, so values saved on a non-user pause replace the
 * ones just read from the database.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
Object _anagraficatest = null;
mostCurrent._activity.LoadLayout("anagraficaCliente",mostCurrent.activityBA);
// Re-initialising empties the list first, so repeated creations do not append the four colours
// again.
_colorpalette.Initialize();
_colorpalette.Add((Object)(Common.Colors.RGB((int) (157),(int) (217),(int) (210))));
_colorpalette.Add((Object)(Common.Colors.RGB((int) (244),(int) (208),(int) (111))));
_colorpalette.Add((Object)(Common.Colors.RGB((int) (255),(int) (136),(int) (17))));
_colorpalette.Add((Object)(Common.Colors.RGB((int) (57),(int) (47),(int) (90))));
_anagraficatest = new Object();
// The list is cleared before adding, so it always holds exactly one panel keyed by a placeholder
// object.
mostCurrent._clvlista._clear();
mostCurrent._clvlista._add(_createinsertpanel(),_anagraficatest);
mostCurrent._txemodalitapagamento._setsqlhandle(mostCurrent._main._database);
mostCurrent._txeprov._setsqlhandle(mostCurrent._main._database);
_loadclientdata();
mostCurrent._statemanager._restorestate (mostCurrent.activityBA,mostCurrent._activity,"ClienteNuovo",60);
return "";
}
/**
 * On Back, closes an open search popup and consumes the key; the && checks bind before ||, so each
 * field is asked only if initialised, and the province popup is not asked once the payment one has
 * closed. Any other result is false, which makes HandleKeyDelayed finish the activity on Back.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._txemodalitapagamento.IsInitialized() && mostCurrent._txemodalitapagamento._chiudi() || mostCurrent._txeprov.IsInitialized() && mostCurrent._txeprov._chiudi()) { 
if (true) return Common.True;
 };
 };
return Common.False;
}
/**
 * A user close discards the state saved under "ClienteNuovo"; any other pause saves the current
 * form for _activity_create to restore. Both paths flush to storage.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
mostCurrent._statemanager._clearstate (mostCurrent.activityBA,"ClienteNuovo");
 }else {
mostCurrent._statemanager._savestate (mostCurrent.activityBA,mostCurrent._activity,"ClienteNuovo");
 };
mostCurrent._statemanager._flushstates (mostCurrent.activityBA);
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Refills the three spinners from their tables and, when a Clienti row with _clientid exists,
 * copies its columns into the fields and selects matching spinner items. It is also called again
 * after a duplicate lookup changes _clientid, which is why the spinners are cleared first.
 */
public static String  _loadclientdata() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
anywheresoftware.b4a.objects.collections.List _recordlist = null;
String _s = "";
int _j = 0;
int _k = 0;
int _index = 0;
int _i = 0;
int _ix = 0;
int _ii = 0;
// A new client (id 0) has nothing to delete, so the delete button is hidden.
if (_clientid==0) { 
mostCurrent._btncancella.setVisible(Common.False);
 };
// Clearing prevents a second call from listing every country twice.
mostCurrent._cmbnazione.Clear();
mostCurrent._cmbformatotrasmissione.Clear();
mostCurrent._cmbnazionedomicilio.Clear();
mostCurrent._cmbnazione.setDropdownBackgroundColor(Common.Colors.White);
mostCurrent._cmbnazione.setDropdownTextColor(Common.Colors.Black);
mostCurrent._cmbformatotrasmissione.setDropdownBackgroundColor(Common.Colors.White);
mostCurrent._cmbformatotrasmissione.setDropdownTextColor(Common.Colors.Black);
mostCurrent._cmbnazionedomicilio.setDropdownBackgroundColor(Common.Colors.White);
mostCurrent._cmbnazionedomicilio.setDropdownTextColor(Common.Colors.Black);
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_recordlist = new anywheresoftware.b4a.objects.collections.List();
_recordlist.Initialize();
_cursor.setObject((android.database.Cursor)(mostCurrent._main._database.ExecQuery("select * from Nazioni order by id")));
{
final int step = 1;
// The limit is rowCount-1, so an empty table gives -1 and the loop does not run.
final int limit = (int) (_cursor.getRowCount()-1);
_j = (int) (0) ;
for (;_j <= limit ;_j = _j + step ) {
_cursor.setPosition(_j);
_recordlist.Add((Object)(_cursor.GetString("Nome")));
 }
};
_cursor.Close();
mostCurrent._cmbnazione.AddAll(_recordlist);
// Re-initialising empties the list so the domicile spinner gets the country names once, from a
// fresh run of the same query.
_recordlist.Initialize();
_cursor.setObject((android.database.Cursor)(mostCurrent._main._database.ExecQuery("select * from Nazioni order by id")));
{
final int step = 1;
final int limit = (int) (_cursor.getRowCount()-1);
_j = (int) (0) ;
for (;_j <= limit ;_j = _j + step ) {
_cursor.setPosition(_j);
_recordlist.Add((Object)(_cursor.GetString("Nome")));
 }
};
_cursor.Close();
mostCurrent._cmbnazionedomicilio.AddAll(_recordlist);
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_recordlist = new anywheresoftware.b4a.objects.collections.List();
_recordlist.Initialize();
_cursor.setObject((android.database.Cursor)(mostCurrent._main._database.ExecQuery("select * from TabFormatoTrasmissione order by id")));
{
final int step = 1;
final int limit = (int) (_cursor.getRowCount()-1);
_k = (int) (0) ;
for (;_k <= limit ;_k = _k + step ) {
_cursor.setPosition(_k);
_recordlist.Add((Object)(_cursor.GetString("DescrFormatoTrasmissione")));
 }
};
_cursor.Close();
mostCurrent._cmbformatotrasmissione.AddAll(_recordlist);
// When no row matches, for instance id 0, the fields and spinner selections keep their current
// contents.
_cursor.setObject((android.database.Cursor)(mostCurrent._main._database.ExecQuery("select * from Clienti where id="+BA.NumberToString(_clientid))));
if (_cursor.getRowCount()>0) { 
_cursor.setPosition((int) (0));
mostCurrent._txtdenom.setText(BA.ObjectToCharSequence(_cursor.GetString("denom")));
mostCurrent._txtcf.setText(BA.ObjectToCharSequence(_cursor.GetString("cf")));
mostCurrent._txtpiva.setText(BA.ObjectToCharSequence(_cursor.GetString("piva")));
mostCurrent._txtnome.setText(BA.ObjectToCharSequence(_cursor.GetString("nome")));
mostCurrent._txtcognome.setText(BA.ObjectToCharSequence(_cursor.GetString("cognome")));
mostCurrent._txtindirizzo.setText(BA.ObjectToCharSequence(_cursor.GetString("indirizzo")));
mostCurrent._txtcap.setText(BA.ObjectToCharSequence(_cursor.GetString("cap")));
mostCurrent._txtcomune.setText(BA.ObjectToCharSequence(_cursor.GetString("comune")));
mostCurrent._txtpec.setText(BA.ObjectToCharSequence(_cursor.GetString("pec")));
mostCurrent._txtcodice.setText(BA.ObjectToCharSequence(_cursor.GetString("codice")));
mostCurrent._txtmailcontatto.setText(BA.ObjectToCharSequence(_cursor.GetString("MailContatto")));
mostCurrent._txttalefono.setText(BA.ObjectToCharSequence(_cursor.GetString("Talefono")));
mostCurrent._txtesigibilitaiva.setText(BA.ObjectToCharSequence(_cursor.GetString("EsigibilitaIVA")));
mostCurrent._txtcellulare.setText(BA.ObjectToCharSequence(_cursor.GetString("Cellulare")));
mostCurrent._txtcig.setText(BA.ObjectToCharSequence(_cursor.GetString("CIG")));
mostCurrent._txtnumerocontratto.setText(BA.ObjectToCharSequence(_cursor.GetString("NumeroContratto")));
mostCurrent._txtdatacontratto.setText(BA.ObjectToCharSequence(_cursor.GetString("dataContratto")));
mostCurrent._txtindirizzoconsegna.setText(BA.ObjectToCharSequence(_cursor.GetString("IndirizzoConsegna")));
// The province and payment method go into the search fields as search text, not plain text.
mostCurrent._txeprov._setsearchtext(_cursor.GetString("prov"));
Common.LogImpl("629360202","Modalita pagamento:"+_cursor.GetString("ModalitaPagamento"),0);
mostCurrent._txemodalitapagamento._setsearchtext(_cursor.GetString("ModalitaPagamento"));
// The stored country is normalised and compared case-insensitively with each item; the last match
// wins. For example, "ITALIA" matches an item "Italia" at position 3, which gives index 3.
_s = mostCurrent._funz._normalizecountry (mostCurrent.activityBA,_cursor.GetString("nazione"));
Common.LogImpl("629360209","Campo : "+_s,0);
_index = (int) (0);
{
final int step = 1;
final int limit = (int) (mostCurrent._cmbnazione.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
if (mostCurrent._cmbnazione.GetItem(_i).toUpperCase().equals(_s.toUpperCase())) { 
_index = _i;
 };
 }
};
// With no match, index stays 0 and the first country is selected.
mostCurrent._cmbnazione.setSelectedIndex(_index);
_s = mostCurrent._funz._normalizecountry (mostCurrent.activityBA,_cursor.GetString("nazioneDomicilio"));
Common.LogImpl("629360224","Campo : "+_s,0);
_index = (int) (0);
{
final int step = 1;
final int limit = (int) (mostCurrent._cmbnazionedomicilio.getSize()-1);
_ii = (int) (0) ;
for (;_ii <= limit ;_ii = _ii + step ) {
if (mostCurrent._cmbnazionedomicilio.GetItem(_ii).toUpperCase().equals(_s.toUpperCase())) { 
_index = _ii;
 };
 }
};
mostCurrent._cmbnazionedomicilio.setSelectedIndex(_index);
// The transmission format is matched the same way, against the format descriptions.
_s = mostCurrent._funz._normalizecountry (mostCurrent.activityBA,_cursor.GetString("DescrFormatoTrasmissione"));
Common.LogImpl("629360239","Campo : "+_s,0);
_index = (int) (0);
{
final int step = 1;
final int limit = (int) (mostCurrent._cmbformatotrasmissione.getSize()-1);
_ix = (int) (0) ;
for (;_ix <= limit ;_ix = _ix + step ) {
if (mostCurrent._cmbformatotrasmissione.GetItem(_ix).toUpperCase().equals(_s.toUpperCase())) { 
_index = _ix;
 };
 }
};
mostCurrent._cmbformatotrasmissione.setSelectedIndex(_index);
 };
_cursor.Close();
return "";
}
/**
 * Works only for a saved client; after a positive answer to the confirmation the row is deleted
 * and the screen closes, and any other answer leaves everything unchanged.
 */
public static String  _btncancella_click() throws Exception{
if (_clientid>0) { 
if (Common.Msgbox2(BA.ObjectToCharSequence("Confermi la cancellazione ?"),BA.ObjectToCharSequence("Elimina"),"Si","","No",(android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"domanda.png").getObject()),mostCurrent.activityBA)==Common.DialogResponse.POSITIVE) { 
mostCurrent._main._database.ExecNonQuery("delete from  Clienti  where id="+BA.NumberToString(_clientid));
mostCurrent._activity.Finish();
 };
 };
return "";
}
public static String  _btnindietro_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Only logs the position and value; the selection is read from the spinner at save time.
 */
public static String  _cmbnazione_itemclick(int _position,Object _value) throws Exception{
Common.LogImpl("630408705","Selezionato:"+BA.NumberToString(_position)+"   "+BA.ObjectToString(_value),0);
return "";
}
public static String  _cmdindietro_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Validates the fields in a fixed order, and the first failure shows a message and returns without
 * writing. It then collects every column as a quoted SQL literal in a map, creates a placeholder
 * row when _clientid is 0, and writes all columns with one UPDATE before closing the screen.
 */
public static String  _cmdsalvaprofilo_click() throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
String _s = "";
String _setclause = "";
String _a = "";
String _b = "";
String _ctable = "Clienti";
String _f = "";
String _v = "";
String _selectquery = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
IME _ime = null;
anywheresoftware.b4a.objects.collections.List _columns = null;
anywheresoftware.b4a.objects.collections.Map _dato = null;
// Hides the soft keyboard so the message boxes below are not covered.
_ime = new IME();
_ime.Initialize("tastiera");
_ime.HideKeyboard(mostCurrent.activityBA);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
// The fiscal code is trimmed and upper-cased in the field itself, so the checks and the saved
// value use the same text.
mostCurrent._txtcf.setText(BA.ObjectToCharSequence(mostCurrent._txtcf.getText().trim().toUpperCase()));
// The Italian-only rules below depend on the selected country being exactly "Italia".
_s = mostCurrent._cmbnazione.GetItem(mostCurrent._cmbnazione.getSelectedIndex());
// A non-empty Italian fiscal code shorter than 11 characters is rejected, one of exactly 11 passes
// unchecked, and a longer one must pass _checkcodicefiscale. For example, "12345678901" passes,
// while a 16-character code goes to the check.
if ((mostCurrent._txtcf.getText()).equals("") == false && _s.equals("Italia")) { 
if (mostCurrent._txtcf.getText().length()<11) { 
Common.Msgbox(BA.ObjectToCharSequence("Attenzione il codice fiscale inserito non è corretto."),BA.ObjectToCharSequence("Codice errato"),mostCurrent.activityBA);
if (true) return "";
 };
if (mostCurrent._txtcf.getText().length()>11) { 
if (mostCurrent._funz._checkcodicefiscale (mostCurrent.activityBA,mostCurrent._txtcf.getText())==Common.False) {
Common.Msgbox(BA.ObjectToCharSequence("Attenzione il codice fiscale inserito non è corretto."),BA.ObjectToCharSequence("Codice fiscale errato"),mostCurrent.activityBA);
if (true) return "";
 };
 };
 };
// A non-empty Italian VAT number must have exactly 11 characters; 10 or 12 are rejected.
if ((mostCurrent._txtpiva.getText()).equals("") == false && _s.equals("Italia")) { 
if (mostCurrent._txtpiva.getText().length()!=11) { 
Common.Msgbox(BA.ObjectToCharSequence("Attenzione la partita iva inserita non è corretto."),BA.ObjectToCharSequence("Codice errato"),mostCurrent.activityBA);
if (true) return "";
 };
 };
// An empty recipient code defaults to seven characters, "0000000" for Italy and "XXXXXXX"
// otherwise, so the default always passes the length checks below.
if ((mostCurrent._txtcodice.getText()).equals("")) { 
if (_s.equals("Italia")) { 
mostCurrent._txtcodice.setText(BA.ObjectToCharSequence("0000000"));
 }else {
mostCurrent._txtcodice.setText(BA.ObjectToCharSequence("XXXXXXX"));
 };
 };
// The recipient code must be 6 or 7 characters long, so "12345" and "12345678" both stop the save.
if ((mostCurrent._txtcodice.getText().trim()).equals("") == false) { 
if (mostCurrent._txtcodice.getText().length()<6) { 
Common.Msgbox(BA.ObjectToCharSequence("Attenzione il codice destinatario non è corretto."+Common.CRLF+"Inserire zette zeri se non si è in possesso dell'indirizzo pec o del codice SDI."+Common.CRLF+"Inserire sei nove se si tratta di un amministrazione pubblica."+Common.CRLF+"Inserire sette X se cliente estero"),BA.ObjectToCharSequence("Codice SDI errato"),mostCurrent.activityBA);
if (true) return "";
 };
if (mostCurrent._txtcodice.getText().length()>7) { 
Common.Msgbox(BA.ObjectToCharSequence("Attenzione il codice destinatario non è corretto."+Common.CRLF+"Inserire zette zeri se non si è in possesso dell'indirizzo pec o del codice SDI."+Common.CRLF+"Inserire sei nove se si tratta di un amministrazione pubblica."+Common.CRLF+"Inserire sette X se cliente estero"),BA.ObjectToCharSequence("Codice SDI errato"),mostCurrent.activityBA);
if (true) return "";
 };
 };
// Any VAT chargeability value of two or more characters is cleared and then becomes "I", as does
// an empty one; a single character is kept.
if (mostCurrent._txtesigibilitaiva.getText().length()>1) { 
mostCurrent._txtesigibilitaiva.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._txtesigibilitaiva.getText().equals("")) { 
mostCurrent._txtesigibilitaiva.setText(BA.ObjectToCharSequence("I"));
 };
// An empty postcode blocks the save for Italy and becomes "00000" otherwise; a non-empty postcode
// must have exactly 5 characters for any country.
if ((mostCurrent._txtcap.getText()).equals("")) { 
if (_s.equals("Italia")) { 
Common.Msgbox(BA.ObjectToCharSequence("Non è stato inserito il cap."),BA.ObjectToCharSequence("Cap mancante"),mostCurrent.activityBA);
mostCurrent._txtcap.RequestFocus();
if (true) return "";
 }else {
mostCurrent._txtcap.setText(BA.ObjectToCharSequence("00000"));
 };
 }else if(mostCurrent._txtcap.getText().length()!=5) { 
Common.Msgbox(BA.ObjectToCharSequence("Lunghezza del cap non corretta."),BA.ObjectToCharSequence("Cap errato"),mostCurrent.activityBA);
mostCurrent._txtcap.RequestFocus();
if (true) return "";
 };
// Address, city and, for Italy only, province are checked in turn; only the final else saves, so a
// missing one shows its message and the method returns without writing.
if ((mostCurrent._txtindirizzo.getText()).equals("")) { 
Common.Msgbox(BA.ObjectToCharSequence("Non è stato inserito l'indirizzo."),BA.ObjectToCharSequence("Indirizzo mancante"),mostCurrent.activityBA);
mostCurrent._txtindirizzo.RequestFocus();
 }else if((mostCurrent._txtcomune.getText()).equals("")) { 
Common.Msgbox(BA.ObjectToCharSequence("Non è stato inserito la città."),BA.ObjectToCharSequence("Città mancante"),mostCurrent.activityBA);
mostCurrent._txtcomune.RequestFocus();
 }else if(mostCurrent._txeprov._getsearchtext().equals("") && _s.equals("Italia")) { 
Common.Msgbox(BA.ObjectToCharSequence("Non è stato inserita la provincia."),BA.ObjectToCharSequence("Provincia mancante"),mostCurrent.activityBA);
 }else {
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_s = mostCurrent._cmbnazione.GetItem(mostCurrent._cmbnazione.getSelectedIndex());
// Map values are stored already wrapped in quotes with each ' doubled, so "D'Amico" becomes
// 'D''Amico', and the SET clause can concatenate them directly.
_m.Put((Object)("nazione"),(Object)("'"+_s.replace("'","''")+"'"));
// Looks up the code of the chosen country; when no row has that name, no code column is added to
// the map.
_cursor.setObject((android.database.Cursor)(mostCurrent._main._database.ExecQuery("select Nazioni.* from Nazioni where Nazioni.Nome='"+_s.replace("'","''")+"'")));
if (_cursor.getRowCount()>0) { 
_cursor.setPosition((int) (0));
if ("nazione".equals("nazione")) { 
_m.Put((Object)("codnazione"),(Object)("'"+_cursor.GetString("CodiceNazione").replace("'","''")+"'"));
 }else {
_m.Put((Object)("nazione"),(Object)("'"+_cursor.GetString("CodiceNazione").replace("'","''")+"'"));
 };
 };
_cursor.Close();
// Fiscal code and VAT number are stored upper-cased, the other text fields only trimmed.
_m.Put((Object)("cf"),(Object)("'"+mostCurrent._txtcf.getText().trim().toUpperCase().replace("'","''")+"'"));
_m.Put((Object)("piva"),(Object)("'"+mostCurrent._txtpiva.getText().trim().toUpperCase().replace("'","''")+"'"));
_m.Put((Object)("denom"),(Object)("'"+mostCurrent._txtdenom.getText().trim().replace("'","''")+"'"));
_m.Put((Object)("nome"),(Object)("'"+mostCurrent._txtnome.getText().trim().replace("'","''")+"'"));
_m.Put((Object)("cognome"),(Object)("'"+mostCurrent._txtcognome.getText().trim().replace("'","''")+"'"));
_m.Put((Object)("indirizzo"),(Object)("'"+mostCurrent._txtindirizzo.getText().trim().replace("'","''")+"'"));
_m.Put((Object)("cap"),(Object)("'"+mostCurrent._txtcap.getText().trim().replace("'","''")+"'"));
_m.Put((Object)("comune"),(Object)("'"+mostCurrent._txtcomune.getText().trim().replace("'","''")+"'"));
_m.Put((Object)("prov"),(Object)("'"+mostCurrent._txeprov._getsearchtext().trim().replace("'","''")+"'"));
// The domicile country and its code are collected the same way as the main country.
_s = mostCurrent._cmbnazionedomicilio.GetItem(mostCurrent._cmbnazionedomicilio.getSelectedIndex());
_m.Put((Object)("nazioneDomicilio"),(Object)("'"+_s.replace("'","''")+"'"));
_cursor.setObject((android.database.Cursor)(mostCurrent._main._database.ExecQuery("select Nazioni.* from Nazioni where Nazioni.Nome='"+_s.replace("'","''")+"'")));
if (_cursor.getRowCount()>0) { 
_cursor.setPosition((int) (0));
if ("nazioneDomicilio".equals("nazioneDomicilio")) { 
_m.Put((Object)("codnazioneDomicilio"),(Object)("'"+_cursor.GetString("CodiceNazione").replace("'","''")+"'"));
 }else {
_m.Put((Object)("nazioneDomicilio"),(Object)("'"+_cursor.GetString("CodiceNazione").replace("'","''")+"'"));
 };
 };
_cursor.Close();
_m.Put((Object)("pec"),(Object)("'"+mostCurrent._txtpec.getText().trim().replace("'","''")+"'"));
_m.Put((Object)("codice"),(Object)("'"+mostCurrent._txtcodice.getText().trim().replace("'","''")+"'"));
_m.Put((Object)("MailContatto"),(Object)("'"+mostCurrent._txtmailcontatto.getText().trim().replace("'","''")+"'"));
_m.Put((Object)("Talefono"),(Object)("'"+mostCurrent._txttalefono.getText().trim().replace("'","''")+"'"));
_m.Put((Object)("Cellulare"),(Object)("'"+mostCurrent._txtcellulare.getText().trim().replace("'","''")+"'"));
_m.Put((Object)("EsigibilitaIVA"),(Object)("'"+mostCurrent._txtesigibilitaiva.getText().trim().replace("'","''")+"'"));
_m.Put((Object)("CIG"),(Object)("'"+mostCurrent._txtcig.getText().trim().replace("'","''")+"'"));
_m.Put((Object)("dataContratto"),(Object)("'"+mostCurrent._txtdatacontratto.getText().trim().replace("'","''")+"'"));
_m.Put((Object)("NumeroContratto"),(Object)("'"+mostCurrent._txtnumerocontratto.getText().trim().replace("'","''")+"'"));
_m.Put((Object)("IndirizzoConsegna"),(Object)("'"+mostCurrent._txtindirizzoconsegna.getText().trim().replace("'","''")+"'"));
_m.Put((Object)("ModalitaPagamento"),(Object)("'"+mostCurrent._txemodalitapagamento._getsearchtext().trim().replace("'","''")+"'"));
// Both the format description and its code from TabFormatoTrasmissione are saved; the code only
// when the description is found.
_s = mostCurrent._cmbformatotrasmissione.GetItem(mostCurrent._cmbformatotrasmissione.getSelectedIndex());
_m.Put((Object)("DescrFormatoTrasmissione"),(Object)("'"+_s.replace("'","''")+"'"));
_cursor.setObject((android.database.Cursor)(mostCurrent._main._database.ExecQuery("select TabFormatoTrasmissione.* from TabFormatoTrasmissione where TabFormatoTrasmissione.DescrFormatoTrasmissione='"+_s.replace("'","''")+"'")));
if (_cursor.getRowCount()>0) { 
_cursor.setPosition((int) (0));
_m.Put((Object)("FormatoTrasmissione"),(Object)("'"+_cursor.GetString("FormatoTrasmissione").replace("'","''")+"'"));
 };
_cursor.Close();
if (_clientid==0) { 
// a new client: insert an empty row first, then pick up its id
_columns = new anywheresoftware.b4a.objects.collections.List();
_columns.Initialize();
_dato = new anywheresoftware.b4a.objects.collections.Map();
_dato.Initialize();
// The placeholder row carries just a Default entry; the real values arrive with the UPDATE below.
_dato.Put((Object)("Default"),(Object)(0));
_columns.Add(_dato.getObject());
// _insertrows is given one row with only a Default key, into the table Clienti.
mostCurrent._dbutils._insertrows(mostCurrent.activityBA,mostCurrent._main._database,_ctable,_columns);
// The newest row by id is taken as the one just inserted.
_selectquery = "Select * from "+_ctable+" order by id desc limit 1";
_cursor.setObject((android.database.Cursor)(mostCurrent._main._database.ExecQuery(_selectquery)));
_cursor.setPosition((int) (0));
// From here on the UPDATE targets the new row; the static id keeps this value after the activity
// finishes.
_clientid = _cursor.GetInt("id");
_cursor.Close();
Common.LogImpl("629557029","Id cliente inserito:"+BA.NumberToString(_clientid),0);
 };
_setclause = "";
_a = "";
_b = "";
// builds the "column=value" pairs of the UPDATE from the collected fields
{
final BA.IterableList keys = _m.Keys();
final int keyCount = keys.getSize();
for (int index = 0; index < keyCount;index++){
_f = BA.ObjectToString(keys.Get(index));
_v = BA.ObjectToString(_m.Get((Object)(_f)));
// A separator goes before every pair except the first. For example, the keys cf and piva give
// "cf='X', piva='Y'".
if (_setclause.length()>0) { 
_setclause = _setclause+", ";
_a = _a+", ";
_b = _b+", ";
 };
_setclause = _setclause+_f+"="+_v;
_a = _a+_f;
_b = _b+_v;
 }
};
// One statement writes every collected column; for a new client it fills the placeholder row
// created above.
mostCurrent._main._database.ExecNonQuery("UPDATE Clienti SET "+_setclause+" WHERE id="+BA.NumberToString(_clientid));
Common.Msgbox(BA.ObjectToCharSequence("Anagrafica "+_ctable+" salvata"),BA.ObjectToCharSequence("OK"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Builds the form panel as wide as the list view and 1260 dip tall, then loads the field layout
 * into it, so the list can scroll through the whole form.
 */
public static B4XViewWrapper  _createinsertpanel() throws Exception{
B4XViewWrapper _panel = null;
_panel = _xui.CreatePanel(processBA,"");
_panel.SetLayoutAnimated((int) (0),(int) (0),(int) (0),mostCurrent._clvlista._asview().getWidth(),Common.DipToCurrent((int) (1260)));
_panel.LoadLayout("InsAnagraficaCliente",mostCurrent.activityBA);
return _panel;
}
public static String  _globals() throws Exception{
// Each new instance gets fresh wrappers, so widgets of a previous instance are not reused when the
// layout is loaded again.
mostCurrent._clvlista = new customlistview();
mostCurrent._cmdsalvaprofilo = new ImageViewWrapper();
mostCurrent._panattiva = new PanelWrapper();
mostCurrent._paninput = new PanelWrapper();
mostCurrent._cmbnazione = new SpinnerWrapper();
mostCurrent._cmbformatotrasmissione = new SpinnerWrapper();
mostCurrent._cmbnazionedomicilio = new SpinnerWrapper();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._label10 = new LabelWrapper();
mostCurrent._label11 = new LabelWrapper();
mostCurrent._label12 = new LabelWrapper();
mostCurrent._label13 = new LabelWrapper();
mostCurrent._label14 = new LabelWrapper();
mostCurrent._label15 = new LabelWrapper();
mostCurrent._label16 = new LabelWrapper();
mostCurrent._label17 = new LabelWrapper();
mostCurrent._label18 = new LabelWrapper();
mostCurrent._label19 = new LabelWrapper();
mostCurrent._label2 = new LabelWrapper();
mostCurrent._label21 = new LabelWrapper();
mostCurrent._label22 = new LabelWrapper();
mostCurrent._label23 = new LabelWrapper();
mostCurrent._label24 = new LabelWrapper();
mostCurrent._label25 = new LabelWrapper();
mostCurrent._label26 = new LabelWrapper();
mostCurrent._label3 = new LabelWrapper();
mostCurrent._label4 = new LabelWrapper();
mostCurrent._label5 = new LabelWrapper();
mostCurrent._label6 = new LabelWrapper();
mostCurrent._label7 = new LabelWrapper();
mostCurrent._label8 = new LabelWrapper();
mostCurrent._label9 = new LabelWrapper();
mostCurrent._panel1 = new PanelWrapper();
mostCurrent._panel10 = new PanelWrapper();
mostCurrent._panel11 = new PanelWrapper();
mostCurrent._panel12 = new PanelWrapper();
mostCurrent._panel13 = new PanelWrapper();
mostCurrent._panel14 = new PanelWrapper();
mostCurrent._panel15 = new PanelWrapper();
mostCurrent._panel16 = new PanelWrapper();
mostCurrent._panel17 = new PanelWrapper();
mostCurrent._panel19 = new PanelWrapper();
mostCurrent._panel2 = new PanelWrapper();
mostCurrent._panel20 = new PanelWrapper();
mostCurrent._panel21 = new PanelWrapper();
mostCurrent._panel22 = new PanelWrapper();
mostCurrent._panel23 = new PanelWrapper();
mostCurrent._panel24 = new PanelWrapper();
mostCurrent._panel25 = new PanelWrapper();
mostCurrent._panel26 = new PanelWrapper();
mostCurrent._panel3 = new PanelWrapper();
mostCurrent._panel4 = new PanelWrapper();
mostCurrent._panel5 = new PanelWrapper();
mostCurrent._panel6 = new PanelWrapper();
mostCurrent._panel7 = new PanelWrapper();
mostCurrent._panel8 = new PanelWrapper();
mostCurrent._panel9 = new PanelWrapper();
mostCurrent._panfondo = new PanelWrapper();
mostCurrent._txemodalitapagamento = new txericerca();
mostCurrent._txeprov = new txericerca();
mostCurrent._txtcap = new EditTextWrapper();
mostCurrent._txtcellulare = new EditTextWrapper();
mostCurrent._txtcf = new EditTextWrapper();
mostCurrent._txtcig = new EditTextWrapper();
mostCurrent._txtcodice = new EditTextWrapper();
mostCurrent._txtcognome = new EditTextWrapper();
mostCurrent._txtcomune = new EditTextWrapper();
mostCurrent._txtdatacontratto = new EditTextWrapper();
mostCurrent._txtdenom = new EditTextWrapper();
mostCurrent._txtesigibilitaiva = new EditTextWrapper();
mostCurrent._txtindirizzo = new EditTextWrapper();
mostCurrent._txtindirizzoconsegna = new EditTextWrapper();
mostCurrent._txtmailcontatto = new EditTextWrapper();
mostCurrent._txtnome = new EditTextWrapper();
mostCurrent._txtnumerocontratto = new EditTextWrapper();
mostCurrent._txtpec = new EditTextWrapper();
mostCurrent._txtpiva = new EditTextWrapper();
mostCurrent._txttalefono = new EditTextWrapper();
mostCurrent._btncancella = new ImageViewWrapper();
mostCurrent._btnindietro = new ImageViewWrapper();
mostCurrent._labid = new LabelWrapper();
mostCurrent._labinfo1 = new LabelWrapper();
mostCurrent._pancomandi = new PanelWrapper();
return "";
}
/**
 * Creates the process-level UI helper and palette list, and resets the client id to 0, which means
 * a new client.
 */
public static String  _process_globals() throws Exception{
_xui = new B4XViewWrapper.XUI();
_colorpalette = new anywheresoftware.b4a.objects.collections.List();
_clientid = (int) (0);
return "";
}
public static String  _txtcf_enterpressed() throws Exception{
return "";
}
/**
 * When the fiscal code field loses focus with more than 10 characters, it looks for another client
 * with the same code. On a hit, it warns, switches _clientid to the first match and reloads the
 * form. For example, typing client 7's code on a new form turns the screen into client 7, so a
 * save then updates row 7.
 */
public static String  _txtcf_focuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
if (_hasfocus==Common.False) { 
mostCurrent._txtcf.setText(BA.ObjectToCharSequence(mostCurrent._txtcf.getText().trim()));
if (mostCurrent._txtcf.getText().length()>10) { 
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor.setObject((android.database.Cursor)(mostCurrent._main._database.ExecQuery("select * from clienti where cf='"+mostCurrent._txtcf.getText().replace("'","''")+"' and id<>"+BA.NumberToString(_clientid))));
if (_cursor.getRowCount()>0) { 
Common.Msgbox(BA.ObjectToCharSequence("Attenzione il codice fiscale inserito è già presente in archivio."),BA.ObjectToCharSequence("Codice Fiscale duplicato"),mostCurrent.activityBA);
_cursor.setPosition((int) (0));
_clientid = _cursor.GetInt("id");
Common.ToastMessageShow(BA.ObjectToCharSequence("Selezione cliente automatica"),Common.False);
_loadclientdata();
 };
_cursor.Close();
 };
 };
return "";
}
public static String  _txtcf_textchanged(String _oldtext,String _newtext) throws Exception{
return "";
}
public static String  _txtdatacontratto_enterpressed() throws Exception{
return "";
}
public static String  _txtdatacontratto_focuschanged(boolean _hasfocus) throws Exception{
return "";
}
public static String  _txtdatacontratto_textchanged(String _oldtext,String _newtext) throws Exception{
return "";
}
/**
 * Same switch as for the fiscal code, triggered only when the trimmed VAT number has exactly 11
 * characters.
 */
public static String  _txtpiva_focuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
if (_hasfocus==Common.False) { 
mostCurrent._txtpiva.setText(BA.ObjectToCharSequence(mostCurrent._txtpiva.getText().trim()));
if (mostCurrent._txtpiva.getText().length()==11) { 
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor.setObject((android.database.Cursor)(mostCurrent._main._database.ExecQuery("select * from clienti where piva='"+mostCurrent._txtpiva.getText().replace("'","''")+"' and id<>"+BA.NumberToString(_clientid))));
if (_cursor.getRowCount()>0) { 
Common.Msgbox(BA.ObjectToCharSequence("Attenzione la partita iva inserita è già presente in archivio."),BA.ObjectToCharSequence("Iva duplicata"),mostCurrent.activityBA);
_cursor.setPosition((int) (0));
_clientid = _cursor.GetInt("id");
Common.ToastMessageShow(BA.ObjectToCharSequence("Selezione cliente automatica"),Common.False);
_loadclientdata();
 };
_cursor.Close();
 };
 };
return "";
}
/**
 * Posted by onResume; it raises activity_resume only if the activity it was built for is still
 * mostCurrent, and stays silent for an instance that has been replaced.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    public void run() {
        gestioneclientenuovo mc = mostCurrent;
        if (mc == null || mc != activity.get())
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (gestioneclientenuovo) Resume **");
        if (mc != mostCurrent)
            return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
    }
}
    
@Override
 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
    if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
        return true;
	if (onKeySubExist == null)
	    onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
        if (keyCode == KeyCodes.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
            HandleKeyDelayed hk = new HandleKeyDelayed();
            hk.kc = keyCode;
            BA.handler.post(hk);
            return true;
        }
        else {
    		if (new HandleKeyDelayed().runDirectly(keyCode))
    		    return true;
        }
    }
	return super.onKeyDown(keyCode, event);
}
    /**
     * Runs activity_keypress: a true or null result consumes the key, and a false one on Back
     * finishes the activity, so Back closes the screen unless the sub returns true.
     */
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		public void run() {
			runDirectly(kc);
		}	
	    public boolean runDirectly(int keyCode) {
	    	Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
	            return true;
	        }
	        else if (keyCode == KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
	    }
    }
@Override
 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
    if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
        return true;
	if (onKeyUpSubExist == null)
	    onKeyUpSubExist = processBA.subExists("activity_keyup");
	if (onKeyUpSubExist) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		if (res == null || res == true)
		    return true;
	}
    return super.onKeyUp(keyCode, event);
}
@Override
 public void onNewIntent(android.content.Intent intent) {
	super.onNewIntent(intent);
	// Stores the new intent so that later getIntent calls return it instead of the launching one.
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
    @Override
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (gestioneclientenuovo) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (gestioneclientenuovo) Pause event (activity is not paused). **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            // With mostCurrent null, static subs that run while paused find no instance.
            mostCurrent = null;
        }

        // Only an instance that is paused but not finishing is remembered, so the next onCreate
        // can finish it.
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
        // Resume is posted only when activityBA exists, that is, after the first layout; on a
        // fresh start afterFirstLayout raises resume itself.
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

/**
 * Reposts itself every 5 ms until the layout has a nonzero width, fixes the measured size into the
 * layout params, and then runs afterFirstLayout once for the current instance.
 */
static class WaitForLayout implements Runnable {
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
 * Order matters here: the activity BA and wrapper must exist before globals and activity_create
 * run, and resume is raised only if this instance is still current after activity_create returns.
 */
private void afterFirstLayout() {
    if (this != mostCurrent)
		return;
    activityBA = new BA(this, layout, processBA, "store.dvg.fattura_elettronica", "store.dvg.fattura_elettronica.gestioneclientenuovo");
    
    processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    // Resetting the view id counter lets the layout's views be numbered from the start for this
    // instance.
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "store.dvg.fattura_elettronica.gestioneclientenuovo", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (gestioneclientenuovo) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (gestioneclientenuovo) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // Rebuilds the options menu by reflection so items added during activity_create appear; a
    // failure is only printed.
    if (android.os.Build.VERSION.SDK_INT >= 11) {
		try {
            android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);		
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
}

@Override
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
@Override
 public boolean onCreateOptionsMenu(android.view.Menu menu) {
	super.onCreateOptionsMenu(menu);
    boolean res = false;
	try {
        if (processBA.subExists("activity_actionbarhomeclick")) {
            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
        			getClass().getMethod("getActionBar").invoke(this), true);
        }
	} catch (Exception e) {
		e.printStackTrace();
	}
    if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
        res =  true;
	else if (menuItems == null)
		res =  false;
	else {
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Passing 1 to setShowAsAction places the item in the action bar when
				        // there is room.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
			
		res = true;
	}
		
	
	return res;
}
@Override
public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // A tap on the home button is routed to activity_actionbarhomeclick; other items go to their
    // own listeners.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Always returns true, so the menu is shown whenever it has items.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
}
 protected void onActivityResult(int requestCode, int resultCode, 
     android.content.Intent data) {
     processBA.onActivityResult(requestCode, resultCode, data);
     processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
     }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }
/**
 * Raises "<event>_click" with the item title as sender; the event name was lower-cased when the
 * listener was built.
 */
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
    private final String eventName;
    public B4AMenuItemsClickListener(String eventName) {
    	this.eventName = eventName;
    }
	public boolean onMenuItemClick(android.view.MenuItem item) {
		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
}
public static Class<?> getObject() {
	return gestioneclientenuovo.class;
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
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when the activity defines activity_windowfocuschanged.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
}
