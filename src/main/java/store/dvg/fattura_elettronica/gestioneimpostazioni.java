/*
 * Settings screen of the invoicing app, run as a B4A activity. A five-tab bar switches between the
 * company form, the article list and form, the yearly numbering list and form, and the XML-sending
 * form; the fifth tab closes the screen. The process-wide _menuselection and _openarticles pick
 * the section, and _caricamenu rebuilds the shared list view _clvtabelle from them after every tab
 * click, save, delete or back. A list shows one row per record, and a tap opens that record's
 * form; a form shows one row per column, each field tagged with its column name, and _salvaform
 * reads those tags to insert or update the row whose id is held in _labid. The rest is platform
 * glue: it creates the BA contexts, waits for the first layout before raising activity_create and
 * activity_resume, and forwards menu, key, pause and permission events to the event subs.
 */
package store.dvg.fattura_elettronica;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/** Settings: the company's data (the single Azienda row), the articles, the yearly numbering (TabNumerazioni) and the XML sending (the TabImpostazioni row). */
public class gestioneimpostazioni extends Activity implements B4AActivity{
	/**
	 * The one live instance that every static sub works through. It is set in onCreate and
	 * onResume and cleared in onPause, so the subs must only run while an instance is current.
	 */
	public static gestioneimpostazioni mostCurrent;
	/**
	 * Checked by WaitForLayout so the create sequence runs once per onCreate; onCreate resets it
	 * to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it is passed to that
	 * sub as its firsttime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide context, built by the first onCreate only and reused by later instances, so
	 * event subs and process globals outlive any one activity.
	 */
	public static BA processBA;
    /**
     * Per-instance context, null until afterFirstLayout. onResume tests it to tell a first
     * creation apart from a return to the screen.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * The instance that paused without finishing; a later onCreate finishes it so only one
     * instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but leaves the activity marked running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Caches whether an activity_keypress sub exists; it is looked up on the first key press only.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
/**
 * Name of the section to show, read by _caricamenu and by the save button. It lives for the
 * process, so reopening the screen returns to the last section.
 */
public static String _menuselection = "";
/**
 * When true, the Articoli section opens an empty article form instead of the list. Every path back
 * to the list sets it false first.
 */
public static boolean _openarticles = false;
public Common __c = null;
/**
 * Column names of the shown form that must not be blank. _addvoce fills it, and every rebuild of
 * the list view empties it.
 */
public List _obbligatori = null;
public PanelWrapper _pandati = null;
public PanelWrapper _panbarra = null;
public LabelWrapper _tablabel1 = null;
public LabelWrapper _tablabel2 = null;
public LabelWrapper _tablabel3 = null;
public LabelWrapper _tablabel4 = null;
public LabelWrapper _tablabel5 = null;
public ImageViewWrapper _btnaddtabelle = null;
public ImageViewWrapper _btncancellatabelle = null;
public ImageViewWrapper _btnindietrotabelle = null;
public ImageViewWrapper _btnsalvatabelle = null;
public ImageViewWrapper _btnricercatabella = null;
public EditTextWrapper _testoricercatabella = null;
/**
 * The single list view, holding either a list of records or the rows of a form; the type of a
 * row's value tells which.
 */
public customlistview _clvtabelle = null;
/**
 * Id of the record the form shows, as text. "0" means the record has no stored row yet, so
 * _salvaform inserts.
 */
public LabelWrapper _labid = null;
public LabelWrapper _labinfo1 = null;
public LabelWrapper _labeltop = null;
public EditTextWrapper _txtetichetta = null;
public LabelWrapper _labelalto = null;
public LabelWrapper _labelbasso = null;

/**
 * Calls the main class's initializeProcessGlobals through reflection; any failure comes back as an
 * unchecked RuntimeException and stops the creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
private static void initializeGlobals() {
		// Raises the globals sub, which builds the wrappers in _globals before activity_create
		// uses them.
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
}

public static String _activity_create(boolean _firsttime) throws Exception{
// MenuBase must be loaded first because it provides _pandati and _panbarra. The menutabelle
// layout, loaded into _pandati, provides the buttons and the list view used below.
mostCurrent._activity.LoadLayout("MenuBase",mostCurrent.activityBA);
mostCurrent._pandati.LoadLayout("menutabelle",mostCurrent.activityBA);
mostCurrent._btnsalvatabelle.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"salva.png").getObject()));
mostCurrent._btncancellatabelle.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"elimina.png").getObject()));
mostCurrent._btnaddtabelle.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"nuovo.png").getObject()));
mostCurrent._btnindietrotabelle.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"indietro.png").getObject()));
// _addtab places each label by its position, and the event names Button1 to Button5 bind the
// labels to the click subs of the same names.
_addtab(mostCurrent._tablabel1,"Button1",0,"Azienda");
_addtab(mostCurrent._tablabel2,"Button2",1,"Articoli");
_addtab(mostCurrent._tablabel3,"Button3",2,"Numeratori");
_addtab(mostCurrent._tablabel4,"Button4",3,"Invio");
_addtab(mostCurrent._tablabel5,"Button5",4,"Esci");
// Shows the section held in _menuselection, which is "Azienda" on a fresh process.
_caricamenu();
return "";
}
/**
 * Empty: nothing is saved on pause.
 */
public static String _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String _activity_resume() throws Exception{
return "";
}
/**
 * Splits the bar into five equal slots: each label is a fifth of the screen width and starts at
 * its position times that width. For example, on a 1080 px screen each tab is 216 px wide and
 * position 3 starts at x = 648. The bar must already have its height, because each label takes it.
 */
public static String _addtab(LabelWrapper _lbl,String _eventname,int _posizione,String _caption) throws Exception{
_lbl.Initialize(mostCurrent.activityBA,_eventname);
_lbl.setText(BA.ObjectToCharSequence(_caption));
_lbl.setGravity(android.view.Gravity.CENTER);
mostCurrent._panbarra.AddView((android.view.View)(_lbl.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)5*_posizione),(int) (0),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)5),mostCurrent._panbarra.getHeight());
return "";
}
/** Adds a line of a list (an article or a year's numbering): its two texts, with the row as its value. */
public static String _addriga(main._itemvalueoperatoristr _dati) throws Exception{
// Each row gets its own 60 dip panel. Loading VoceDiOperatore into it rebinds _labelalto and
// _labelbasso to that row's labels, so their texts must be set before the next row is loaded.
B4XViewWrapper _pa = B4XViewWrapper.XUI.CreatePanel(processBA,"");
_pa.SetLayoutAnimated((int) (0),(int) (0),(int) (0),mostCurrent._pandati.getWidth(),Common.DipToCurrent((int) (60)));
_pa.LoadLayout("VoceDiOperatore",mostCurrent.activityBA);
mostCurrent._labelalto.setText(BA.ObjectToCharSequence(_dati.label1s));
mostCurrent._labelbasso.setText(BA.ObjectToCharSequence(_dati.label2s));
// The row's value is the record itself, which _clvtabelle_itemclick uses to open the record by its
// IdOperatore.
mostCurrent._clvtabelle._add(_pa,(Object)(_dati));
return "";
}
/** Adds a form row (label + field, tag = column) showing the row's value of the column, or the given value when there is no row. */
public static String _addvoce(String _etichetta,String _campo,int _tipo,boolean _obbligatorio,String _predefinito,SQL.CursorWrapper _c) throws Exception{
// Holds the row's label and field and becomes the row's value, which is how _salvaform finds the
// fields again.
main._itemvalueanag _v = new main._itemvalueanag();
_v.Initialize();
if (_obbligatorio) {
mostCurrent._obbligatori.Add((Object)(_campo));
// The asterisk is for display only; _salvaform strips " *" again when it names a missing field.
_etichetta = _etichetta+" *";
 }
mostCurrent._clvtabelle._add(_createvoceanag(_etichetta,_campo,_v,_tipo),(Object)(_v));
// When the cursor has a row it must already be positioned on it; the callers call setPosition(0)
// before the first _addvoce.
if (_c.getRowCount()>0) {
_v.Testo.setText(BA.ObjectToCharSequence(funz._checkstring(mostCurrent.activityBA,_c.GetString(_campo))));
 }else {
_v.Testo.setText(BA.ObjectToCharSequence(_predefinito));
 }
return "";
}
/** Opens the article form: id 0 is a new article. */
public static String _apriarticolo(int _id) throws Exception{
SQL.CursorWrapper _c = null;
// Clearing the list and the mandatory columns first keeps the previous view's rows out of this
// form and out of _salvaform.
mostCurrent._clvtabelle._clear();
mostCurrent._obbligatori.Initialize();
mostCurrent._labid.setText(BA.ObjectToCharSequence(_id));
mostCurrent._labinfo1.setText(BA.ObjectToCharSequence((_id==0) ? "Nuovo articolo" : "Articolo"));
// Save and back are always offered, delete only for an existing article, so
// _btncancellatabelle_click always finds an article id in _labid.
_pulsanti(Common.False,Common.True,_id!=0,Common.True);
// For id 0 no row matches, so every field gets its default below and the save inserts a new
// article.
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._database.ExecQuery2("SELECT * FROM Articoli WHERE id = ?",new String[]{BA.NumberToString(_id)}));
if (_c.getRowCount()>0) {
_c.setPosition((int) (0));
 }
_addvoce("Codice articolo","CodArticolo",1,Common.True,"",_c);
_addvoce("Descrizione","Descrizione",1,Common.True,"",_c);
_addvoce("Unit\u00e0 di misura","UnitaMisura",1,Common.False,"PZ",_c);
// Input type 8194 is a decimal number field (the numeric class plus the decimal flag), which
// _salvaform passes through _parseamount before storing. Type 1 is plain text and type 2 a whole
// number.
_addvoce("Prezzo di acquisto","PrezzoAcquisto",8194,Common.False,"0",_c);
_addvoce("Prezzo di vendita","PrezzoVendita",8194,Common.True,"",_c);
_addvoce("Codice IVA","TipoIva",1,Common.True,"22",_c);
_addvoce("Tipo importo (Imponibile o Totale)","TipoImporto",1,Common.False,"Imponibile",_c);
_c.Close();
return "";
}
/** Opens the form of one year's numbering: its sezionale and the last number given. */
public static String _aprinumeratore(int _id) throws Exception{
SQL.CursorWrapper _c = null;
mostCurrent._clvtabelle._clear();
mostCurrent._obbligatori.Initialize();
mostCurrent._labid.setText(BA.ObjectToCharSequence(_id));
// Only save and back: numbering rows are neither added nor deleted from this screen.
_pulsanti(Common.False,Common.True,Common.False,Common.True);
// The casts make the year and the last number read back as whole numbers; for example, a stored
// 12.0 shows as 12.
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._database.ExecQuery2("SELECT CAST(Anno AS INTEGER) AS Anno, Sezionale, CAST(UltimoNumero AS INTEGER) AS UltimoNumero FROM TabNumerazioni WHERE id = ?",new String[]{BA.NumberToString(_id)}));
// The id comes from a tapped row of the numbering list, so its row is read directly.
_c.setPosition((int) (0));
mostCurrent._labinfo1.setText(BA.ObjectToCharSequence("Numeratore "+_c.GetString("Anno")));
_addvoce("Sezionale","Sezionale",1,Common.False,"",_c);
_addvoce("Ultimo numero","UltimoNumero",2,Common.True,"0",_c);
_c.Close();
return "";
}
/**
 * The add button is shown only on the article list, so it always starts a new article.
 */
public static String _btnaddtabelle_click() throws Exception{
_apriarticolo((int) (0));
return "";
}
public static String _btncancellatabelle_click() throws Exception{
// Asks with Si and No buttons; only the positive answer deletes the article and returns to the
// list.
if (Common.Msgbox2(BA.ObjectToCharSequence("Confermi la cancellazione ?"),BA.ObjectToCharSequence("Elimina"),"Si","","No",(android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"domanda.png").getObject()),mostCurrent.activityBA)==Common.DialogResponse.POSITIVE) {
main._database.ExecNonQuery2("DELETE FROM Articoli WHERE id = ?",Common.ArrayToList(new Object[]{(Object)(mostCurrent._labid.getText())}));
_openarticles = Common.False;
_caricamenu();
 }
return "";
}
public static String _btnindietrotabelle_click() throws Exception{
_openarticles = Common.False;
_caricamenu();
return "";
}
/**
 * When a mandatory field is missing, _salvaform returns false and the form stays on screen as
 * typed.
 */
public static String _btnsalvatabelle_click() throws Exception{
if ((_menuselection).equals("Articoli")) {
// After an article is saved, the view returns to the article list.
if (_salvaform("Articoli")) {
_openarticles = Common.False;
_caricamenu();
 }
 }else {
// Any section other than Numeratori and Invio saves into Azienda. For Azienda and Invio, the
// reload puts the new row's id in _labid, so a second save updates instead of inserting.
if (_salvaform(((_menuselection).equals("Numeratori")) ? "TabNumerazioni" : ((_menuselection).equals("Invio")) ? "TabImpostazioni" : "Azienda")) {
_caricamenu();
 }
 }
return "";
}
/**
 * Tab clicks only set the section and redraw; nothing typed into an open form is saved.
 */
public static String _button1_click() throws Exception{
_menuselection = "Azienda";
_caricamenu();
return "";
}
public static String _button2_click() throws Exception{
// Leaving an open article form through this tab always lands on the list.
_menuselection = "Articoli";
_openarticles = Common.False;
_caricamenu();
return "";
}
public static String _button3_click() throws Exception{
_menuselection = "Numeratori";
_caricamenu();
return "";
}
public static String _button4_click() throws Exception{
_menuselection = "Invio";
_caricamenu();
return "";
}
public static String _button5_click() throws Exception{
// The fifth tab, Esci, closes the screen.
mostCurrent._activity.Finish();
return "";
}
/** The company's data: one form over the single Azienda row, with the columns that the invoices and the XML read. */
public static String _caricaazienda() throws Exception{
SQL.CursorWrapper _c = null;
mostCurrent._labinfo1.setText(BA.ObjectToCharSequence("Dati Azienda"));
// _labid starts at 0 so that, with no Azienda row, the save inserts the first one; when a row
// exists, its id replaces the 0.
mostCurrent._labid.setText(BA.ObjectToCharSequence(0));
// Only save: the company data is a single row that cannot be added or deleted here.
_pulsanti(Common.False,Common.True,Common.False,Common.False);
// Only the first row is read, so a single company row is expected.
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._database.ExecQuery("SELECT * FROM Azienda"));
if (_c.getRowCount()>0) {
_c.setPosition((int) (0));
mostCurrent._labid.setText(BA.ObjectToCharSequence(_c.GetInt("id")));
 }
_addvoce("Denominazione","denom",1,Common.True,"",_c);
_addvoce("Partita IVA","piva",1,Common.True,"",_c);
_addvoce("Codice fiscale","cf",1,Common.False,"",_c);
_addvoce("Codice nazione (IVA)","codnazione",1,Common.True,"IT",_c);
_addvoce("Indirizzo","indirizzo",1,Common.True,"",_c);
_addvoce("CAP","cap",2,Common.True,"",_c);
_addvoce("Comune","comune",1,Common.True,"",_c);
_addvoce("Provincia","prov",1,Common.True,"",_c);
_addvoce("Codice nazione (sede)","codnazioneDomicilio",1,Common.True,"IT",_c);
_addvoce("Regime fiscale (es. RF01)","RegimeFiscale",1,Common.True,"RF01",_c);
_addvoce("IBAN","IBAN",1,Common.False,"",_c);
_addvoce("Numero REA","NumeroREA",1,Common.False,"",_c);
_addvoce("Capitale sociale","CapitaleSociale",8194,Common.False,"0",_c);
_addvoce("Tipo cassa (es. TC22)","TipoCassa",1,Common.False,"",_c);
_addvoce("Percentuale cassa","PercentualeCassa",8194,Common.False,"0",_c);
_addvoce("Percentuale imponibile cassa","PercImpCassa",8194,Common.False,"100",_c);
_addvoce("Tipo ritenuta (RT01 persona fisica, RT02 giuridica)","TipoRitenuta",1,Common.False,"RT01",_c);
_addvoce("Percentuale ritenuta","PercentualeRitenuta",8194,Common.False,"0",_c);
_addvoce("Percentuale imponibile ritenuta","PercImpRitenuta",8194,Common.False,"100",_c);
_c.Close();
return "";
}
/** The list of the articles, by code. */
public static String _caricaarticoli() throws Exception{
SQL.CursorWrapper _c = null;
mostCurrent._labinfo1.setText(BA.ObjectToCharSequence("Articoli"));
mostCurrent._labid.setText(BA.ObjectToCharSequence(0));
// Only the add button: an article is opened by tapping its row.
_pulsanti(Common.True,Common.False,Common.False,Common.False);
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._database.ExecQuery("SELECT * FROM Articoli ORDER BY CodArticolo"));
// With no articles the limit is -1 and the loop adds nothing.
final int limit = _c.getRowCount()-1;
for (int _k = 0; _k <= limit; _k++) {
_c.setPosition(_k);
main._itemvalueoperatoristr _dati = new main._itemvalueoperatoristr();
// Gives rows such as "A1 - Pen" over "Prezzo: 2.5  - IVA: 22"; null columns show as empty text.
_dati.label1s = funz._checkstring(mostCurrent.activityBA,_c.GetString("CodArticolo"))+" - "+funz._checkstring(mostCurrent.activityBA,_c.GetString("Descrizione"));
_dati.label2s = "Prezzo: "+funz._checkstring(mostCurrent.activityBA,_c.GetString("PrezzoVendita"))+"  - IVA: "+funz._checkstring(mostCurrent.activityBA,_c.GetString("TipoIva"));
_dati.IdOperatore = _c.GetInt("id");
_addriga(_dati);
 }
_c.Close();
return "";
}
/** The XML sending: one form over the single TabImpostazioni row, with the mail di invio and the last progressive sent. */
public static String _caricainvio() throws Exception{
SQL.CursorWrapper _c = null;
mostCurrent._labinfo1.setText(BA.ObjectToCharSequence("Invio XML"));
mostCurrent._labid.setText(BA.ObjectToCharSequence(0));
// Only save: the settings are a single row, inserted on the first save when it is missing.
_pulsanti(Common.False,Common.True,Common.False,Common.False);
// The cast makes the progressive read back as a whole number.
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._database.ExecQuery("SELECT id, eMail, CAST(UltimoNumero AS INTEGER) AS UltimoNumero FROM TabImpostazioni"));
if (_c.getRowCount()>0) {
_c.setPosition((int) (0));
mostCurrent._labid.setText(BA.ObjectToCharSequence(_c.GetInt("id")));
 }
_addvoce("Mail di invio","eMail",1,Common.True,"",_c);
_addvoce("Progressivo di trasmissione XML","UltimoNumero",2,Common.True,"0",_c);
_c.Close();
return "";
}
/** The yearly numbering, one row per year: the editors propose the last number + 1. */
public static String _caricanumeratori() throws Exception{
SQL.CursorWrapper _c = null;
mostCurrent._labinfo1.setText(BA.ObjectToCharSequence("Numeratori"));
mostCurrent._labid.setText(BA.ObjectToCharSequence(0));
// No buttons: a year's numbering is edited by tapping its row, and that form brings save and back.
_pulsanti(Common.False,Common.False,Common.False,Common.False);
// Newest year first.
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._database.ExecQuery("SELECT id, CAST(Anno AS INTEGER) AS Anno, Sezionale, CAST(UltimoNumero AS INTEGER) AS UltimoNumero FROM TabNumerazioni ORDER BY Anno DESC"));
final int limit = _c.getRowCount()-1;
for (int _k = 0; _k <= limit; _k++) {
_c.setPosition(_k);
main._itemvalueoperatoristr _dati = new main._itemvalueoperatoristr();
_dati.label1s = "Anno "+_c.GetString("Anno")+" - Sezionale: "+funz._checkstring(mostCurrent.activityBA,_c.GetString("Sezionale"));
_dati.label2s = "Ultimo numero: "+_c.GetString("UltimoNumero");
_dati.IdOperatore = _c.GetInt("id");
_addriga(_dati);
 }
_c.Close();
return "";
}
/** Shows the section named by _menuselection ("Azienda", "Articoli", "Numeratori" or "Invio"); _openarticles opens a new article at once. */
public static String _caricamenu() throws Exception{
// Each section starts from an empty list, an empty mandatory set and a hidden search box and
// button, so nothing from the last view carries over.
mostCurrent._clvtabelle._clear();
mostCurrent._obbligatori.Initialize();
mostCurrent._btnricercatabella.setVisible(Common.False);
mostCurrent._testoricercatabella.setVisible(Common.False);
// The active tab is white and the others grey (105, 105, 105); Esci is never shown as active.
mostCurrent._tablabel1.setTextColor((_menuselection).equals("Azienda") ? Colors.White : Colors.RGB((int) (105),(int) (105),(int) (105)));
mostCurrent._tablabel2.setTextColor((_menuselection).equals("Articoli") ? Colors.White : Colors.RGB((int) (105),(int) (105),(int) (105)));
mostCurrent._tablabel3.setTextColor((_menuselection).equals("Numeratori") ? Colors.White : Colors.RGB((int) (105),(int) (105),(int) (105)));
mostCurrent._tablabel4.setTextColor((_menuselection).equals("Invio") ? Colors.White : Colors.RGB((int) (105),(int) (105),(int) (105)));
mostCurrent._tablabel5.setTextColor(Colors.RGB((int) (105),(int) (105),(int) (105)));
if ((_menuselection).equals("Numeratori")) {
_caricanumeratori();
 }else if ((_menuselection).equals("Invio")) {
_caricainvio();
 }else if ((_menuselection).equals("Articoli")) {
if (_openarticles) {
_apriarticolo((int) (0));
 }else {
_caricaarticoli();
 }
 }else {
// Any value not matched, including the starting "Azienda", shows the company form.
_caricaazienda();
 }
return "";
}
public static String _clvtabelle_itemclick(int _index,Object _value) throws Exception{
// Only the rows of a list open a form (an article or a year's numbering); the rows of a form hold its fields.
if (_value instanceof main._itemvalueoperatoristr) {
// In the Numeratori section a row opens that year's numbering; in any other section it opens the
// article form.
if ((_menuselection).equals("Numeratori")) {
_aprinumeratore(((main._itemvalueoperatoristr)(_value)).IdOperatore);
 }else {
_apriarticolo(((main._itemvalueoperatoristr)(_value)).IdOperatore);
 }
 }
return "";
}
/**
 * Builds a 65 dip form row from the VoceDiAnag layout. The field's tag holds the column name that
 * _salvaform saves under, and the input type sets the keyboard and drives number parsing on save.
 * The loaded views are stored in the holder at once because the next row's layout rebinds the
 * shared fields.
 */
public static B4XViewWrapper _createvoceanag(String _etichetta,String _valore,main._itemvalueanag _v,int _inputtype) throws Exception{
B4XViewWrapper _p = null;
_p = B4XViewWrapper.XUI.CreatePanel(processBA,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),mostCurrent._pandati.getWidth(),Common.DipToCurrent((int) (65)));
_p.LoadLayout("VoceDiAnag",mostCurrent.activityBA);
mostCurrent._labeltop.setText(BA.ObjectToCharSequence(_etichetta));
mostCurrent._txtetichetta.setTag((Object)(_valore));
mostCurrent._txtetichetta.setInputType(_inputtype);
_v.label = mostCurrent._labeltop;
_v.Testo = mostCurrent._txtetichetta;
return _p;
}
/**
 * Sets the visibility of the four action buttons; each list or form calls it with the buttons that
 * fit it.
 */
public static String _pulsanti(boolean _aggiungi,boolean _salva,boolean _cancella,boolean _indietro) throws Exception{
mostCurrent._btnaddtabelle.setVisible(_aggiungi);
mostCurrent._btnsalvatabelle.setVisible(_salva);
mostCurrent._btncancellatabelle.setVisible(_cancella);
mostCurrent._btnindietrotabelle.setVisible(_indietro);
return "";
}
/** Saves the shown form into the table: inserts the row when labid is 0, else updates it; values as parameters. */
public static boolean _salvaform(String _tabella) throws Exception{
// Maps column name to text, one entry per form row.
Map _m = new Map();
_m.Initialize();
final int limit = mostCurrent._clvtabelle._getsize()-1;
for (int _i = 0; _i <= limit; _i++) {
// Every row must be a form row; the save button is hidden on the lists, whose rows hold list
// records instead.
main._itemvalueanag _v = (main._itemvalueanag)(mostCurrent._clvtabelle._getvalue(_i));
String _campo = BA.ObjectToString(_v.Testo.getTag());
String _testo = _v.Testo.getText().trim();
// Blank is refused only for mandatory columns. An optional blank is saved as empty text, or as 0
// for a decimal field.
if ((_testo).equals("") && mostCurrent._obbligatori.IndexOf((Object)(_campo))>-1) {
Common.Msgbox(BA.ObjectToCharSequence("Non \u00e8 stato inserito: "+_v.label.getText().replace(" *","")),BA.ObjectToCharSequence("Dato mancante"),mostCurrent.activityBA);
return Common.False;
 }
// A number takes a decimal comma as a point; an empty one is stored as 0.
if (_v.Testo.getInputType()==8194) {
// For example, "1.234,50" becomes 1234.5 and is stored as "1234.5", and a blank number becomes
// "0". Text that is not a number makes _parseamount throw.
_testo = BA.NumberToString(funz._parseamount(mostCurrent.activityBA,_testo));
 }
_m.Put((Object)(_campo),(Object)(_testo));
 }
// "0" in _labid means the form has no stored row yet.
if ((mostCurrent._labid.getText()).equals("0")) {
List _l = new List();
_l.Initialize();
_l.Add((Object)(_m.getObject()));
// The single map is inserted as one new row holding the form's columns.
dbutils._insertrows(mostCurrent.activityBA,main._database,_tabella,_l);
 }else {
String _set = "";
List _valori = new List();
_valori.Initialize();
BA.IterableList _keys = _m.Keys();
// Builds the SET list and its values in the same key order. For example, keys denom and piva give
// "[denom] = ?, [piva] = ?" with the values denom, piva and then the id.
for (int _j = 0; _j < _keys.getSize(); _j++) {
_set = _set+(_j > 0 ? ", " : "")+"["+BA.ObjectToString(_keys.Get(_j))+"] = ?";
_valori.Add(_m.Get(_keys.Get(_j)));
 }
// The id goes last because it binds to the WHERE clause.
_valori.Add((Object)(mostCurrent._labid.getText()));
main._database.ExecNonQuery2("UPDATE ["+_tabella+"] SET "+_set+" WHERE id = ?",_valori);
 }
Common.ToastMessageShow(BA.ObjectToCharSequence("Dati salvati"),Common.False);
return Common.True;
}
public static String _globals() throws Exception{
// Builds the wrappers that the layouts and _addtab then fill; the globals event runs this before
// activity_create.
mostCurrent._obbligatori = new List();
mostCurrent._pandati = new PanelWrapper();
mostCurrent._panbarra = new PanelWrapper();
mostCurrent._tablabel1 = new LabelWrapper();
mostCurrent._tablabel2 = new LabelWrapper();
mostCurrent._tablabel3 = new LabelWrapper();
mostCurrent._tablabel4 = new LabelWrapper();
mostCurrent._tablabel5 = new LabelWrapper();
return "";
}
public static String _process_globals() throws Exception{
// On process start: the Azienda section, with the article form closed.
_menuselection = "Azienda";
_openarticles = false;
return "";
}

/**
 * Raises activity_resume after a return to the screen, posted from onResume; it does nothing if
 * another instance has become current in the meantime.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    @Override
    public void run() {
        gestioneimpostazioni mc = mostCurrent;
        // The weak reference lets a destroyed activity be collected before the message runs.
        if (mc == null || mc != activity.get())
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (gestioneimpostazioni) Resume **");
        if (mc != mostCurrent)
            return;
	    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
    }
}
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // Passes the result to the framework's pending handlers first, then to the hooks.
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
        // The home button is enabled through reflection, and only when an
        // activity_actionbarhomeclick sub exists.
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
        // Items added through addMenuItem become real menu entries, each raising its
        // eventname_click.
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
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
        // This is the platform id of the action bar's home button; it raises
        // activity_actionbarhomeclick.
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
       // Raised only when the sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
		return gestioneimpostazioni.class;
	}
    /**
     * Hooks go first; after them, activity_keypress decides when that sub is present.
     */
    private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, back is consumed at once and handled later by a posted
			// runnable; other keys are handled now.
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
		public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A sub that returns nothing or true consumes the key. False on back closes the
			// activity, and false on any other key passes it on to the platform.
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
            // Same rule as for key presses: null or true consumes the key-up.
            Boolean res =  (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
		}
        return super.onKeyUp(keyCode, event);
    }
    @Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Makes getIntent return the new intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override
	public void onPause() {
		super.onPause();
        // Pause events that arrive before the create finished, or for an instance that is no
        // longer current, are ignored.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed so they do not outlive the activity.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (gestioneimpostazioni) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (gestioneimpostazioni) Pause event (activity is not paused). **");
        // The pause sub gets isFinishing as its UserClosed argument.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            // Clearing mostCurrent stops posted resume messages and layout waits from acting on
            // this instance.
            mostCurrent = null;
        }
        // Kept so that a new instance created while this one still exists can finish it.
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
        	// Posting defers activity_resume until the current message has finished.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
    final String[] permissions, final int[] grantResults) {
        // Each permission raises its own activity_permissionresult, with true when its grant
        // result is 0, the granted value.
        for (int i = 0;i < permissions.length;i++) {

            Object[] o = new Object[] {permissions[i], (grantResults[i] == 0)};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);

        }
    }

    @Override
public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // The first instance in the process builds processBA, loads the event subs and sets the
        // device scale; later instances reuse it and finish any previous instance still alive.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "store.dvg.fattura_elettronica", "store.dvg.fattura_elettronica.gestioneimpostazioni");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);

        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (gestioneimpostazioni).");
				p.finish();
			}
		}
        // Stays marked paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// With both constants false, the title bar is removed and full screen is not set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // No activity context is published until the new one exists in afterFirstLayout.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted here only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width, then fixes its size and runs afterFirstLayout
	 * once.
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
			// Pins the layout params to the measured size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout wait was running.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "store.dvg.fattura_elettronica", "store.dvg.fattura_elettronica.gestioneimpostazioni");

        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart for this activity's views.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, SHELL (first time only) and CREATE are raised and the activity wrapper is
        // reinitialized before the usual create.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "store.dvg.fattura_elettronica.gestioneimpostazioni", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals must exist before the activity globals and activity_create run.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (gestioneimpostazioni) Create, isFirst = " + isFirst + " **");
        // isFirst is true only for the first create in the process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have replaced or finished this instance; in that case no resume is
		// raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (gestioneimpostazioni) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				// Called through reflection so the menu is rebuilt with the items added during
				// create.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
