/*
 * Runs the home screen: on the process's first create it finds the database file in internal
 * storage, builds it through the database module when it is absent or opens it, brings its schema
 * up to date and reads the settings and trial data, then loads the MenuPrincipale layout, an exit
 * label and a seven-row list whose rows start the other screens. The Android lifecycle overrides
 * forward to the shared process BA, which raises the activity_create, activity_resume,
 * activity_pause and key events that the underscore methods handle. Nothing runs until the first
 * layout pass has given the root view a size. Static fields keep the database handle, settings and
 * purchase state for the whole process, and purchases go through the starter's billing client.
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
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/** The start: opens (or creates and updates) the database and shows the home menu of the screens. */
public class main extends Activity implements B4AActivity{
	/**
	 * The instance that currently owns the screen; onCreate and onResume set it, and onPause
	 * clears it unless dontPause is set, so deferred work checks it before touching views.
	 */
	public static main mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero width, so later posted runs of it return at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as the firsttime flag and cleared after the first create, so the
	 * database setup runs once per process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, created by the first onCreate and reused by later instances
	 * and by the static subs.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing, so a later onCreate can finish it.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Cached answer to whether an activity_keypress handler exists; null until the first key press
     * asks.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

/**
 * Value kept with each home-list row: its label, background panel, icon and the code that
 * _clvhome_itemclick compares against. Initialize must run before use because every field starts
 * null.
 */
public static class _itemvalue{
public boolean IsInitialized;
public LabelWrapper Testo1;
public PanelWrapper Pannello;
public ImageViewWrapper Image1;
public String CodMenu;
public void Initialize() {
IsInitialized = true;
Testo1 = new LabelWrapper();
Pannello = new PanelWrapper();
Image1 = new ImageViewWrapper();
CodMenu = "";
}
}
/**
 * Row record holding an icon, two labels and an integer id; Initialize gives them fresh wrappers
 * and a zero id.
 */
public static class _itemvalueoperatori{
public boolean IsInitialized;
public ImageViewWrapper icona;
public LabelWrapper label1;
public LabelWrapper label2;
public int IdOperatore;
public void Initialize() {
IsInitialized = true;
icona = new ImageViewWrapper();
label1 = new LabelWrapper();
label2 = new LabelWrapper();
IdOperatore = 0;
}
}
/**
 * Same shape as _itemvalueoperatori but with a bitmap and plain strings instead of views, plus a
 * price string and an integer payment field.
 */
public static class _itemvalueoperatoristr{
public boolean IsInitialized;
public CanvasWrapper.BitmapWrapper icona;
public String label1s;
public String label2s;
public String Prezzo;
public int Pagamento;
public int IdOperatore;
public void Initialize() {
IsInitialized = true;
icona = new CanvasWrapper.BitmapWrapper();
label1s = "";
label2s = "";
Prezzo = "";
Pagamento = 0;
IdOperatore = 0;
}
}
/**
 * Row record with two labels.
 */
public static class _itemvalueinfo{
public boolean IsInitialized;
public LabelWrapper label1;
public LabelWrapper Label2;
public void Initialize() {
IsInitialized = true;
label1 = new LabelWrapper();
Label2 = new LabelWrapper();
}
}
/**
 * Row record pairing a label with an editable text field.
 */
public static class _itemvalueanag{
public boolean IsInitialized;
public LabelWrapper label;
public EditTextWrapper Testo;
public void Initialize() {
IsInitialized = true;
label = new LabelWrapper();
Testo = new EditTextWrapper();
}
}
/**
 * Row record pairing a label with a b4xcombobox, plus a string tag and an element count that
 * Initialize sets to empty and zero.
 */
public static class _itemvalueanagspinner{
public boolean IsInitialized;
public LabelWrapper label;
public b4xcombobox Testo;
public String Tag;
public int NumeroElementi;
public void Initialize() {
IsInitialized = true;
label = new LabelWrapper();
Testo = new b4xcombobox();
Tag = "";
NumeroElementi = 0;
}
}
/**
 * Shared database handle; _process_globals creates the wrapper, and it is only usable once
 * Initialize or the database module has opened it.
 */
public static SQL _database = null;
public static String _tempdirectory = "";
public static String _tempname = "";
/**
 * Holds the schema version after _aggiornadatabase, which is 42 once any older version has been
 * upgraded.
 */
public static int _tempcountd = 0;
/**
 * Number of decimals from TabImpostazioni, left at the default of 2 set in _process_globals when
 * that table has no rows.
 */
public static int _tempcountc = 0;
public static String _ads_sdk_id = "";
public static String _ads_sdk_mail = "";
public static boolean _ads_c = false;
public static boolean _ads_cn = false;
public static boolean _ads_mail = false;
/**
 * Install date in ticks, read from DBVersion.DataInizio.
 */
public static long _datainstallazione = 0L;
public static int _demodaysleft = 0;
public Common __c = null;
public PanelWrapper _pandati = null;
public PanelWrapper _panbarra = null;
public PanelWrapper _panmenu = null;
public PanelWrapper _panfondomenu = null;
public customlistview _clvhome = null;
public customlistview _custommenu = null;
public PanelWrapper _panfondobottone = null;
public ImageViewWrapper _imagebottone = null;
public LabelWrapper _labelbottone = null;
public LabelWrapper _labelexitbtn = null;

/**
 * Runs every module's _process_globals exactly once per process, guarded by processGlobalsRun; the
 * flag is set before the calls, so a failure is rethrown unchecked and is not retried.
 */
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
starter._process_globals();
database._process_globals();
funz._process_globals();
dbutils._process_globals();
statemanager._process_globals();
gestioneclienti._process_globals();
gestioneclientenuovo._process_globals();
elencofatture._process_globals();
statistiche._process_globals();
gestioneinfo._process_globals();
gestioneimpostazioni._process_globals();
elencopreventivi._process_globals();
nuovopreventivo._process_globals();
creazionepdfpreventivo._process_globals();
importa._process_globals();
inviofatture._process_globals();
creazionepdffattura._process_globals();
generafattura._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Raises the globals event so _globals gives this instance new view wrappers before
 * activity_create loads a layout into them.
 */
private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
}

/**
 * Runs the create logic as a resumable sub, so the Sleep while the database is being built can
 * yield instead of blocking.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
main parent;
boolean _firsttime;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
// State machine: 0 chooses whether to create or open the database, 1 polls every 100 ms until it
// is open, 3 updates the schema, and 4 loads the layout and menu; on a later create, state 0 goes
// straight to 4.
switch (state) {
case -1:
return;

case 0:
// Once per process: the database file lives in the app's internal folder. A new file gets the
// schema first; CreaDatabase opens the handle itself, so an open handle means it has finished.
this.state = 4;
if (_firsttime) {
_tempdirectory = File.getDirInternal();
_tempname = "fatturaelettronica.db";
if (File.Exists(_tempdirectory,_tempname)==Common.False) {
database._createdatabase(mostCurrent.activityBA);
this.state = 1;
 }else {
_database.Initialize(_tempdirectory,_tempname,Common.True);
this.state = 3;
 }
 }
break;

case 1:
if (_database.IsInitialized()) {
this.state = 3;
break;
 }
Common.Sleep(mostCurrent.activityBA,this,(int) (100));
this.state = 1;
return;

// Runs only after the handle is open, whichever of the two branches opened it.
case 3:
this.state = 4;
_aggiornadatabase();
break;

case 4:
this.state = -1;
// The layout must be loaded first, because _addexitbutton and _caricamenu use _panbarra and
// _pandati, which the layout sets.
mostCurrent._activity.LoadLayout("MenuPrincipale",mostCurrent.activityBA);
_addexitbutton();
_caricamenu();
break;
}
}
}
}
/** Brings the schema to version 42, then reads the decimals, the trial and asks the starter for the purchases. */
public static String  _aggiornadatabase() throws Exception{
SQL.CursorWrapper _cursor = null;
// The version is taken from the first row of DBVersion; every later query relies on the schema
// that this step leaves in place.
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _database.ExecQuery("SELECT version FROM DBVersion"));
_cursor.setPosition((int) (0));
_tempcountd = _cursor.GetInt("version");
_cursor.Close();
// For example, a stored version of 40 is passed to database.updateDatabase as 40, and only
// afterwards is the row stamped 42; a version of 42 or higher is left untouched.
if (_tempcountd<42) {
database.updateDatabase(processBA,_tempcountd);
_database.ExecNonQuery2("UPDATE DBVersion SET version = ?",Common.ArrayToList(new Object[]{(Object)(42)}));
_tempcountd = 42;
 }
// The settings table may be empty, so the row count is checked and the default decimals are kept
// if it is.
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _database.ExecQuery("SELECT Decimali FROM TabImpostazioni"));
if (_cursor.getRowCount()>0) {
_cursor.setPosition((int) (0));
_tempcountc = _cursor.GetInt("Decimali");
 }
_cursor.Close();
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _database.ExecQuery("SELECT DataInizio FROM DBVersion"));
_cursor.setPosition((int) (0));
// The date is stored as a double and truncated to whole ticks.
_datainstallazione = (long) (_cursor.GetDouble("DataInizio").doubleValue());
_cursor.Close();
// The trial lasts 30 days from the install date.
_demodaysleft = (int) (30-Math.floor((DateTime.getNow()-_datainstallazione)/(double)DateTime.TicksPerDay));
// Delayed, so the starter's Inizializza runs after this create event completes rather than inside
// it.
Common.CallSubDelayed(processBA,(Object)(starter.getObject()),"Inizializza");
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * The label's event prefix is Button5, so a tap reaches _button5_click; it fills the right fifth
 * of the bar, so on a bar 1080 px wide it starts at 864 px and is 216 px wide, as tall as the bar.
 */
public static String  _addexitbutton() throws Exception{
mostCurrent._labelexitbtn.Initialize(mostCurrent.activityBA,"Button5");
mostCurrent._labelexitbtn.setText(BA.ObjectToCharSequence("Esci"));
mostCurrent._labelexitbtn.setTextColor(Common.Colors.White);
mostCurrent._labelexitbtn.setGravity(android.view.Gravity.CENTER);
mostCurrent._panbarra.AddView((android.view.View)(mostCurrent._labelexitbtn.getObject()),(int) (Common.PerXToCurrent((float) (80),mostCurrent.activityBA)),(int) (0),(int) (Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),mostCurrent._panbarra.getHeight());
return "";
}
/** Starts the purchase of the full version; the store's answer reaches the starter (billing_purchasesupdated). */
public static String  _btnremoveads_click() throws Exception{
_acquista(_ads_sdk_id);
return "";
}
/** Starts the purchase of the mail support, the same way. */
public static String  _btnremovemail_click() throws Exception{
_acquista(_ads_sdk_mail);
return "";
}
/**
 * Resumable so that it can wait for the billing connection without blocking the UI thread.
 */
public static void  _acquista(String _prodotto) throws Exception{
ResumableSub_Acquista rsub = new ResumableSub_Acquista(null,_prodotto);
rsub.resume(processBA, null);
}
public static class ResumableSub_Acquista extends BA.ResumableSub {
public ResumableSub_Acquista(main parent,String _prodotto) {
this.parent = parent;
this._prodotto = _prodotto;
}
main parent;
String _prodotto;
BillingClientWrapper.BillingResultWrapper _result = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
switch (state) {
case 0:
this.state = 1;
// Waits for the billing_connected event that ConnectIfNeeded produces; its first argument is the
// connection result.
Common.WaitFor("billing_connected", processBA, this, starter._billingclient.ConnectIfNeeded(processBA));
return;

case 1:
this.state = -1;
_result = (BillingClientWrapper.BillingResultWrapper) result[0];
// On a failed connection nothing happens and no flow is started.
if (_result.getIsSuccess()) {
starter._billingclient.LaunchBillingFlow(processBA,_prodotto);
 }
break;
}
}
}
/**
 * Closes this activity; other activities and the starter are not stopped by this call.
 */
public static String  _button5_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/** One row a screen; the row's value carries the code that _clvhome_itemclick opens. */
public static String  _caricamenu() throws Exception{
main._itemvalue _row = null;
// The list is cleared first, so calling this again rebuilds the rows rather than appending seven
// more.
mostCurrent._clvhome._clear();
// Each row needs its own _itemvalue, because the object is stored as the row's value and read back
// on click.
_row = new main._itemvalue();
mostCurrent._clvhome._add(_createmenuitem(Common.LoadBitmap(File.getDirAssets(),"clienti.png"),_row,"Clienti","Clienti"),(Object)(_row));
_row = new main._itemvalue();
mostCurrent._clvhome._add(_createmenuitem(Common.LoadBitmap(File.getDirAssets(),"elencofatture.png"),_row,"Fatture","Fatture"),(Object)(_row));
_row = new main._itemvalue();
mostCurrent._clvhome._add(_createmenuitem(Common.LoadBitmap(File.getDirAssets(),"inviofatture.png"),_row,"Invio fatture","InvioFatture"),(Object)(_row));
_row = new main._itemvalue();
mostCurrent._clvhome._add(_createmenuitem(Common.LoadBitmap(File.getDirAssets(),"info.png"),_row,"Info","Info"),(Object)(_row));
_row = new main._itemvalue();
mostCurrent._clvhome._add(_createmenuitem(Common.LoadBitmap(File.getDirAssets(),"setting.png"),_row,"Impostazioni","Impostazioni"),(Object)(_row));
_row = new main._itemvalue();
mostCurrent._clvhome._add(_createmenuitem(Common.LoadBitmap(File.getDirAssets(),"preventivo1.png"),_row,"Preventivi","Preventivi"),(Object)(_row));
_row = new main._itemvalue();
mostCurrent._clvhome._add(_createmenuitem(Common.LoadBitmap(File.getDirAssets(),"freccia_verde.png"),_row,"Importa","Importa"),(Object)(_row));
return "";
}
/**
 * Builds one 60-dip row as wide as _pandati. The code relies on LoadLayout having pointed
 * _imagebottone, _labelbottone and _panfondobottone at this row's new views, so the bitmap and
 * title must be set and the references copied into the row before the next call replaces them.
 */
public static B4XViewWrapper  _createmenuitem(CanvasWrapper.BitmapWrapper _bmp,main._itemvalue _row,String _title,String _code) throws Exception{
B4XViewWrapper _p = null;
_p = B4XViewWrapper.XUI.CreatePanel(processBA,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),mostCurrent._pandati.getWidth(),Common.DipToCurrent((int) (60)));
_p.LoadLayout("VoceDiMenu",mostCurrent.activityBA);
mostCurrent._imagebottone.setBitmap((android.graphics.Bitmap)(_bmp.getObject()));
mostCurrent._labelbottone.setText(BA.ObjectToCharSequence(_title));
_row.Initialize();
_row.Testo1 = mostCurrent._labelbottone;
_row.Pannello = mostCurrent._panfondobottone;
_row.Image1 = mostCurrent._imagebottone;
_row.CodMenu = _code;
return _p;
}
/**
 * Matches the stored code exactly and with case; the title shown can differ from it (Invio fatture
 * opens InvioFatture), and an unknown code opens nothing.
 */
public static String  _clvhome_itemclick(int _index,Object _value) throws Exception{
main._itemvalue _row = null;
_row = (main._itemvalue)(_value);
if ((_row.CodMenu).equals("Clienti")) {
Common.StartActivity(processBA,(Object)(gestioneclienti.getObject()));
 }
if ((_row.CodMenu).equals("Fatture")) {
Common.StartActivity(processBA,(Object)(elencofatture.getObject()));
 }
if ((_row.CodMenu).equals("InvioFatture")) {
Common.StartActivity(processBA,(Object)(inviofatture.getObject()));
 }
if ((_row.CodMenu).equals("Info")) {
Common.StartActivity(processBA,(Object)(gestioneinfo.getObject()));
 }
if ((_row.CodMenu).equals("Impostazioni")) {
Common.StartActivity(processBA,(Object)(gestioneimpostazioni.getObject()));
 }
if ((_row.CodMenu).equals("Preventivi")) {
Common.StartActivity(processBA,(Object)(elencopreventivi.getObject()));
 }
if ((_row.CodMenu).equals("Importa")) {
Common.StartActivity(processBA,(Object)(importa.getObject()));
 }
return "";
}
/**
 * Per-instance view wrappers, created again for every activity instance through initializeGlobals.
 */
public static String  _globals() throws Exception{
mostCurrent._pandati = new PanelWrapper();
mostCurrent._panbarra = new PanelWrapper();
mostCurrent._panmenu = new PanelWrapper();
mostCurrent._panfondomenu = new PanelWrapper();
mostCurrent._clvhome = new customlistview();
mostCurrent._custommenu = new customlistview();
mostCurrent._panfondobottone = new PanelWrapper();
mostCurrent._imagebottone = new ImageViewWrapper();
mostCurrent._labelbottone = new LabelWrapper();
mostCurrent._labelexitbtn = new LabelWrapper();
return "";
}
/**
 * Default values for the process: product ids for the two purchases, purchase flags false, and 2
 * decimals until the settings are read.
 */
public static String  _process_globals() throws Exception{
_database = new SQL();
_tempdirectory = "";
_tempname = "";
_tempcountd = 0;
_tempcountc = 2;
_ads_sdk_id = "fattura_elettronica_full";
_ads_sdk_mail = "fattura_elettronica_mail";
_ads_c = false;
_ads_cn = false;
_ads_mail = false;
return "";
}

/**
 * Deferred activity_resume: it runs on the handler only if the activity it was built for is still
 * mostCurrent, so a resume posted for an instance that has since been replaced is dropped.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    @Override
    public void run() {
        main mc = mostCurrent;
        if (mc == null || mc != activity.get())
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        if (mc != mostCurrent)
            return;
	    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
    }
}
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the BA first, then lets hooks see the request and result codes.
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
            // The action bar's home button is enabled through reflection, and only when an
            // activity_actionbarhomeclick handler exists; errors are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the whole menu, and the stored items are then
        // skipped.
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
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
            // The event name is lowercased with BA.cul, so a tap raises the <name>_click sub under
            // its lowercase name.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }

		return true;
	}
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
        // The item with this id is reported as activity_actionbarhomeclick and consumed; all other
        // items fall through to the framework.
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
       // Raised only when a handler exists, which avoids a dispatch on every focus change.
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
		return main.class;
	}
    /**
     * A hook may consume the key first. Back on API 18 and above is consumed now and handled later
     * on the handler; other keys run at once and fall through when the handler returns false.
     */
    private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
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
            // A null result, meaning no handler value, or true consumes the key; false on Back
            // finishes the activity; any other key returns false so the framework handles it.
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
        // Lazily caches whether activity_keyup exists, as onKeyDownHandler does for keypress.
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
		// Replaces the stored intent, so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override
	public void onPause() {
		super.onPause();
        // Skips an instance that never finished its create or is no longer the current one.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        // The argument tells the pause handler whether the user is closing the activity.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // With dontPause set, the pause event is raised, but the activity stays marked active and
        // keeps mostCurrent.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // Remembers an instance that is only paused, so the next onCreate can finish it.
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
        // Before afterFirstLayout has run there is no activityBA, and afterFirstLayout raises
        // resume itself.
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

            // Each permission is reported on its own event, with granted meaning a result code
            // equal to zero.
            Object[] o = new Object[] {permissions[i], (grantResults[i] == 0)};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);

        }
    }

    @Override
public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // The first instance of the process builds the shared BA and records the display density;
        // later instances instead finish any earlier instance still alive.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "store.dvg.fattura_elettronica", "store.dvg.fattura_elettronica.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);

        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features are requested before setContentView, which Android requires.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The starter helper decides whether to schedule the layout wait here; when it returns
        // false, it takes over running wl.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, then fixes its layout params to the
	 * measured size and hands over to afterFirstLayout once.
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
	 * Order matters: the activity BA and wrapper come first, then the process globals, then the
	 * per-instance globals, and only then activity_create, because create uses _database and the
	 * view wrappers.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "store.dvg.fattura_elettronica", "store.dvg.fattura_elettronica.main");

        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "store.dvg.fattura_elettronica.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another activity or be replaced, so resume is raised only if
		// this instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				// The options menu is rebuilt through reflection so items added during create
				// appear; failures are printed and ignored.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
