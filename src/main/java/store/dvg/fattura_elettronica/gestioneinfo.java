/*
 * Runs the info screen of the invoicing app as an Android activity driven by the B4A runtime: it
 * shows the licence state, the remaining trial days and purchase buttons in a scrolling list.
 * onCreate builds an empty layout, WaitForLayout polls until it has a size, and afterFirstLayout
 * then initialises globals and raises activity_create and activity_resume through processBA. The
 * static underscore subs build list rows by loading small layouts that rebind the shared view
 * fields of mostCurrent, so each row's views are captured right after loading. Purchases are
 * forwarded to main with CallSubDelayed before the activity finishes.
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
import android.widget.Button;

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
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class gestioneinfo extends Activity implements B4AActivity{
	/**
	 * Instance currently in the foreground; static subs reach every view through it, and onPause
	 * sets it to null unless dontPause is set.
	 */
	public static gestioneinfo mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero width, so later polls stop; onCreate resets it
	 * for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; it is passed to that
	 * event as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance paused without finishing, so that a newer onCreate can finish it
     * and keep one instance alive.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;

public Common __c = null;
public static B4XViewWrapper.XUI _xui = null;
public static boolean _finito = false;
/**
 * Number of equal-width columns the bottom bar is split into; _globals sets it to 5 before
 * activity_create uses it.
 */
public static int _columncount = 0;
public static int _active_color = 0;
public static int _inactive_color = 0;
public static int _back_color = 0;
public static int _fore_color = 0;
/**
 * Doubles as the SQL table name in _caricamenutabelle and as the switch in _createvoceoperatore
 * that fills row labels.
 */
public static String _currentcategory = "";
public static int _currentindex = 0;
public AnimationWrapper _animation = null;
public B4XViewWrapper _snapshotview = null;
public PanelWrapper _panelspare = null;
public LabelWrapper _labelsparea = null;
public LabelWrapper _labelspareb = null;
public LabelWrapper _labelsparec = null;
public LabelWrapper _labelspared = null;
public LabelWrapper _labelsparee = null;
public PanelWrapper _panbarra = null;
public PanelWrapper _pandati = null;
public PanelWrapper _panfondo = null;
public PanelWrapper _panfondomenu = null;
public LabelWrapper _labeltop = null;
public EditTextWrapper _txtetichetta = null;
public EditTextWrapper _txtvalore = null;
public ImageViewWrapper _imagebottone = null;
public LabelWrapper _labelbottone = null;
public PanelWrapper _panfondobottone = null;
public LabelWrapper _labeletichetta = null;
public b4xcombobox _cmbetichetta = null;
public ImageViewWrapper _btnaddtabelle = null;
public ImageViewWrapper _btncancellatabelle = null;
public ImageViewWrapper _btnindietrotabelle = null;
public ImageViewWrapper _btnsalvatabelle = null;
public customlistview _clvtabelle = null;
public LabelWrapper _labid = null;
public LabelWrapper _labinfo1 = null;
public PanelWrapper _pancomandi = null;
public PanelWrapper _panfondo1 = null;
public LabelWrapper _labelalto = null;
public LabelWrapper _labelbasso = null;
public PanelWrapper _panfondooperatore = null;
public ButtonWrapper _cmdbottoneacq = null;
public ImageViewWrapper _imageinfosistema = null;
public LabelWrapper _labelinfosistema = null;
public customlistview _listextra = null;
public PanelWrapper _pannellofondo = null;
public customlistview _clvdati = null;
public main _main = null;
public store.dvg.fattura_elettronica.inviofatture _inviofatture = null;
public store.dvg.fattura_elettronica.starter _starter = null;
public store.dvg.fattura_elettronica.creazionepdfpreventivo _creazionepdfpreventivo = null;
public store.dvg.fattura_elettronica.creazionepdffattura _creazionepdffattura = null;
public store.dvg.fattura_elettronica.nuovopreventivo _nuovopreventivo = null;
public store.dvg.fattura_elettronica.importa _importa = null;
public store.dvg.fattura_elettronica.funz _funz = null;
public store.dvg.fattura_elettronica.database _database = null;
public store.dvg.fattura_elettronica.generafattura _generafattura = null;
public store.dvg.fattura_elettronica.dbutils _dbutils = null;
public store.dvg.fattura_elettronica.elencofatture _elencofatture = null;
public store.dvg.fattura_elettronica.elencopreventivi _elencopreventivi = null;
public store.dvg.fattura_elettronica.gestioneclientenuovo _gestioneclientenuovo = null;
public store.dvg.fattura_elettronica.gestioneclienti _gestioneclienti = null;
public store.dvg.fattura_elettronica.gestioneimpostazioni _gestioneimpostazioni = null;
public store.dvg.fattura_elettronica.nuovaparcella _nuovaparcella = null;
public store.dvg.fattura_elettronica.nuovodocumento _nuovodocumento = null;
public store.dvg.fattura_elettronica.statemanager _statemanager = null;
public store.dvg.fattura_elettronica.statistiche _statistiche = null;

@Override
 public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mostCurrent = this;
// The process-wide BA and its sub table are built only for the first instance; later instances
// reuse them.
if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "store.dvg.fattura_elettronica", "store.dvg.fattura_elettronica.gestioneinfo");
        processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
    
	}
	else if (previousOne != null) {
		// A surviving earlier instance is finished here, so two copies of this screen never handle
		// events at once.
		Activity p = previousOne.get();
		if (p != null && p != this) {
            BA.LogInfo("Killing previous instance (gestioneinfo).");
			p.finish();
		}
	}
    // Marked paused until afterFirstLayout raises activity_resume, so events are not delivered to
    // a half-built screen.
    processBA.setActivityPaused(true);
    processBA.runHook("oncreate", this, null);
    // The window feature must be requested before setContentView below, or the platform rejects
    // the request.
    getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
    
// The old activity BA is dropped here and replaced in afterFirstLayout once the layout has a size.
processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
	    WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted here only when the starter helper returns true; with false,
        // this method does not post it.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

}
/**
 * Polls every 5 ms because views have no size until the first layout pass; layouts loaded later
 * rely on the measured size.
 */
static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
        
		// Zero width means no layout pass yet, so the runnable re-posts itself and tries again.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Pins the measured size into the layout params so later layout loads see fixed
		// dimensions.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
private void afterFirstLayout() {
    // Guards against a stale instance whose poll finished after a newer instance became current.
    if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "store.dvg.fattura_elettronica", "store.dvg.fattura_elettronica.gestioneinfo");
	processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
    // Resets the view id counter so the views created for this instance get ids again from zero.
    ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    Msgbox.isDismissing = false;
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "store.dvg.fattura_elettronica.gestioneinfo", processBA, activityBA, _activity, Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    // Process globals must exist before _globals and activity_create touch shared fields such as
    // main._database.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (gestioneinfo) Create, isFirst = " + isFirst + " **");
    // activity_create is raised before activity_resume, matching the order a user sub expects;
    // isFirst is cleared right after.
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have finished or replaced this activity, in which case resume must
		// not be raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (gestioneinfo) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is reached by reflection so the menu is rebuilt on API 11 and
        // above after items were added.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace(); 
			} 
		}
    
}
    /**
     * Menu items collected from the B4A side are only turned into real menu entries in
     * onCreateOptionsMenu.
     */
    @Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button only when a handler sub exists, then builds one menu
	 * entry per stored item.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
// A hook that returns true has built the menu itself, so the stored items are skipped.
if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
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
			// Event names are lowercased because the click is raised as "<name>_click" and looked
			// up in lowercase.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button is routed to activity_actionbarhomeclick; all other items fall through to
    // the platform.
    if (item.getItemId() == android.R.id.home) {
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
	 * Turns a menu click into a "<event>_click" event whose sender is the item title.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return gestioneinfo.class;
	}
	/**
	 * Null means not yet checked; the first key event asks processBA whether the sub exists and
	 * caches the answer.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// Back on API 18 and above is handled on a later message and consumed now, so the key
			// is never passed on to the platform here.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				// Other keys are handled at once; when the sub returns false the key goes on to
				// the default handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress either posted or directly and decides whether the key was consumed.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key; false on Back finishes the activity, while
			// false on any other key returns false.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    /**
     * Same pattern as onKeyDown but without delayed Back handling; the existence check is cached
     * separately.
     */
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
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
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it rather than the one that started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 	
	public void onPause() {
		super.onPause();
        // Pause can arrive before afterFirstLayout built _activity, or for an instance that is no
        // longer current; both cases skip the event.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed so they do not outlive the paused window.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (gestioneinfo) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (gestioneinfo) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set the pause event is still raised, but the process stays active and
        // mostCurrent keeps this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance left running in the background is remembered for the next onCreate to
        // finish.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 	
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // During first creation resume is raised by afterFirstLayout instead, so it is skipped
        // here.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly so a queued resume does not keep a closed screen alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Drops the resume if another instance became current before this message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (gestioneinfo) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Results go to processBA first, which passes them to whatever started the request; the
		// hook only gets the two codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals sub, which allocates new view wrappers and resets per-activity values for
     * this instance.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

@Override
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
        // One activity_permissionresult event per permission; a result code of 0 is
        // PERMISSION_GRANTED, giving true.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

/**
 * Any failure to find or run main's initializer is rethrown unchecked, which stops activity
 * creation.
 */
public static void initializeProcessGlobals() {
		try {
            // the process globals of all modules are initialized by main
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
/**
 * Runs once per process; _finito starts false.
 */
public static String  _process_globals() throws Exception{
_xui = new B4XViewWrapper.XUI();
_finito = false;
return "";
}
/**
 * Loads MenuBase first, because that layout binds _pandati, which then receives menuInfo; the
 * colours set here replace the zeros from _globals.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_back_color = Colors.White;
_fore_color = Colors.Black;
mostCurrent._activity.LoadLayout("MenuBase",mostCurrent.activityBA);
mostCurrent._pandati.LoadLayout("menuInfo",mostCurrent.activityBA);
// The category must be set before list rows that read it are built.
_currentcategory = "Clienti";
_caricavoci();
// Places the exit label in column 4 of 5, the right-most column, with the "Esci" caption under the
// icon glyph.
_creaiconasnapshot(mostCurrent._panbarra,mostCurrent._labelsparee,"Button5",(int) (4),BA.ObjectToString(Common.Chr((int) (0xf011))),"Esci");
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Empties the table list and reloads it from the database for the current category.
 */
public static String  _btnindietrotabelle_click() throws Exception{
mostCurrent._clvtabelle._clear();
mostCurrent._btnaddtabelle.setVisible(Common.True);
_caricamenutabelle();
return "";
}
/**
 * Marks the exit label active before finishing, so it is the one label coloured with the active
 * colour.
 */
public static String  _button5_click() throws Exception{
_setactivelabel(mostCurrent._labelsparee);
mostCurrent._activity.Finish();
return "";
}
/**
 * Fills _clvdati: full-version rows if main._ads_c is true, otherwise trial text, remaining days,
 * feature rows and a purchase button; the mail support rows are added in both cases.
 */
public static String  _caricavoci() throws Exception{
String _info = "";
double _tempotrascorso = 0;
int _giornirimanenti = 0;
main._itemvalueinfo _v = null;
// main._ads_c true is treated as the full version here; false shows the trial text and prices.
if (main._ads_c) { 
mostCurrent._labelinfosistema.setText(BA.ObjectToCharSequence("Versione Full"));
 }else {
mostCurrent._labelinfosistema.setText(BA.ObjectToCharSequence("Versione di prova per 30 giorni. "));
_info = "Il costo dell'app \u00e8 una tantum 36.99 acquistabile direttamente dal play store usando il tasto dedicato in fondo a questa videata. 'Procedi all'acquisto' ";
mostCurrent._clvdati._addtextitem(_info,new Object());
_info = "Il costo del supporto via mail \u00e8 14.99 in abbonamento annuale.";
mostCurrent._clvdati._addtextitem(_info,new Object());
 };
// remaining trial days, counted from the installation date
_tempotrascorso = DateTime.getNow()-main._datainstallazione;
// Elapsed ticks are turned into days and taken from 30, for example 12.5 days elapsed gives 17.5,
// truncated to 17 by the int cast.
_giornirimanenti = (int) (30-(_tempotrascorso/(double)DateTime.TicksPerDay));
// After more than 30 days the result is negative, for example 31 days gives -1, so it is clamped
// to 0.
if (_giornirimanenti<0) { 
_giornirimanenti = (int) (0);
 };
if (main._ads_c) { 
_v = new main._itemvalueinfo();
mostCurrent._clvdati._add(_createvoceinfo("Versione full attiva","Hai gi\u00e0 acquistato la versione a pagamento",_v),_v);
 }else {
_v = new main._itemvalueinfo();
mostCurrent._clvdati._add(_createvoceinfo("Giorni mancanti alla scadenza","Mancanti: "+BA.NumberToString(_giornirimanenti),_v),_v);
_v = new main._itemvalueinfo();
mostCurrent._clvdati._add(_createvoceinfo("Acquista il prodotto una volta sola","Nessun limite e aggiornamenti costanti",_v),_v);
_v = new main._itemvalueinfo();
mostCurrent._clvdati._add(_createvoceinfo("Anagrafiche","Numero illimitato di clienti",_v),_v);
_v = new main._itemvalueinfo();
mostCurrent._clvdati._add(_createvoceinfo("PDF","Esportazione fattura in PDF",_v),_v);
_v = new main._itemvalueinfo();
mostCurrent._clvdati._add(_createvoceinfo("Utility","Duplica fattura, per semplificare il lavoro di creazione",_v),_v);
_v = new main._itemvalueinfo();
mostCurrent._clvdati._add(_createvoceinfo("Utility","Caricamento anagrafiche tramite QRCODE",_v),_v);
// The purchase button row has no item value, so a plain Object is stored as its list value.
mostCurrent._clvdati._add(_createvocebottone("Procedi all'acquisto"),new Object());
 };
// Mail support rows are added whatever the licence state, so they end the list in both branches.
_v = new main._itemvalueinfo();
mostCurrent._clvdati._add(_createvoceinfo("Assistenza mail","Attiva abbonamento supporto tramite mail (Canone annuale)",_v),_v);
mostCurrent._clvdati._add(_createvocebottone("Acquisto del supporto mail"),new Object());
return "";
}
/**
 * Resets the table panel, hides and disables save and delete, then adds one row per record of the
 * table named by _currentcategory.
 */
public static String  _caricamenutabelle() throws Exception{
int index2;
SQL.CursorWrapper _rstabelle = null;
main._itemvalueoperatori _v = null;
mostCurrent._btnaddtabelle.setVisible(Common.True);
mostCurrent._clvtabelle._clear();
mostCurrent._labid.setText(BA.ObjectToCharSequence(0));
mostCurrent._btnsalvatabelle.setVisible(Common.False);
mostCurrent._btnsalvatabelle.setEnabled(Common.False);
mostCurrent._btncancellatabelle.setVisible(Common.False);
mostCurrent._btncancellatabelle.setEnabled(Common.False);
mostCurrent._labinfo1.setText(BA.ObjectToCharSequence("Anagrafica "+_currentcategory));
mostCurrent._btnindietrotabelle.setBitmap(Common.LoadBitmapResize(File.getDirAssets(),"contact.png",Common.DipToCurrent((int) (50)),Common.DipToCurrent((int) (50)),Common.True).getObject());
_rstabelle = new SQL.CursorWrapper();
// The table name comes from _currentcategory, so it must name an existing table that has a denom
// column used for sorting.
_rstabelle = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._database.ExecQuery("select * from "+_currentcategory+" order by denom"));
if (_rstabelle.getRowCount()>0) { 
{
final int step4 = 1;
// The step is fixed at 1, so the loop runs from row 0 to rowCount - 1; with 3 rows it visits 0, 1
// and 2.
final int limit4 = (int) (_rstabelle.getRowCount()-1);
for (index2 = (int) (0); (step4 > 0 && index2 <= limit4) || (step4 < 0 && index2 >= limit4); index2 = ((int)(0 + index2 + step4))  ) {
_v = new main._itemvalueoperatori();
_rstabelle.setPosition(index2);
mostCurrent._clvtabelle._add(_createvoceoperatore(Common.LoadBitmapResize(File.getDirAssets(),"contact.png",Common.DipToCurrent((int) (50)),Common.DipToCurrent((int) (50)),Common.True),_v,_rstabelle),_v);
 }
};
 };
// The cursor is closed even when no rows were found, because the empty case only skips the loop.
_rstabelle.Close();
return "";
}
/**
 * Each purchase row uses the same button handler, so the clicked button is read from Sender and
 * told apart by its text.
 */
public static String  _cmdbottoneacq_click() throws Exception{
ButtonWrapper _thisbutton = null;
_thisbutton = new ButtonWrapper();
_thisbutton.setObject((Button)(Common.Sender(mostCurrent.activityBA)));
// Only the exact text "Acquisto del supporto mail" calls the mail purchase sub; any other text,
// including "Procedi all'acquisto", calls btnRemoveAds_Click.
if (_thisbutton.getText().equals("Acquisto del supporto mail")) { 
Common.CallSubDelayed(processBA,main.getObject(),"btnRemoveMail_Click");
 }else {
Common.CallSubDelayed(processBA,main.getObject(),"btnRemoveAds_Click");
 };
mostCurrent._activity.Finish();
return "";
}
/**
 * Builds a bar button from a label: a glyph at size 30 over a centred title at size 12, placed in
 * column _ordine, and returns a bitmap snapshot of it.
 */
public static B4XViewWrapper.B4XBitmapWrapper  _creaiconasnapshot(PanelWrapper _panel,LabelWrapper _label,String _nomeevento,int _ordine,String _icona,String _titolo) throws Exception{
B4XViewWrapper.B4XBitmapWrapper _result = null;
CSBuilder _csb = null;
try {
_csb = new CSBuilder();
// The glyph uses the icon typeface and Pop restores the default before the newline and title.
_csb.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Size((int) (30)).Append(BA.ObjectToCharSequence(_icona)).Pop().Append(BA.ObjectToCharSequence("\n")).Size((int) (12)).Append(BA.ObjectToCharSequence(_titolo)).Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_CENTER")).PopAll();
_label.Initialize(mostCurrent.activityBA,_nomeevento);
// Column width is the full width divided by _columncount; on a 1080 px screen with 5 columns the
// width is 216 px and column 4 starts at 864 px.
_panel.AddView(_label.getObject(),(int) ((Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)_columncount)*_ordine),Common.DipToCurrent((int) (10)),(int) ((Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)_columncount)),Common.DipToCurrent((int) (60)));
mostCurrent._snapshotview = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _label.getObject());
mostCurrent._snapshotview.setText(BA.ObjectToCharSequence(_csb.getObject()));
mostCurrent._snapshotview.setTextColor(B4XViewWrapper.XUI.Color_RGB((int) (105),(int) (105),(int) (105)));
// Snapshot needs the label already added to the panel; the label itself stays in the panel.
_result = mostCurrent._snapshotview.Snapshot();
 } 
       catch (Exception e15) {
			processBA.setLastException(e15);
Common.LogImpl("635192844",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),(int) (0));
_result = null;
 };
return _result;
}
/**
 * Builds a 65 dip row from VoceDiAnag; the given value is kept only in the text field tag and the
 * int is applied as the field input type.
 */
public static B4XViewWrapper  _createvoceanag(String _etichetta,String _valore,main._itemvalueanag _v,int _sola_lettura) throws Exception{
B4XViewWrapper _p = null;
_p = new B4XViewWrapper();
_p = B4XViewWrapper.XUI.CreatePanel(processBA,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),mostCurrent._pandati.getWidth(),Common.DipToCurrent((int) (65)));
// LoadLayout rebinds _labeltop and _txtetichetta to the new row's views, so they are read right
// after it and stored in _v.
_p.LoadLayout("VoceDiAnag",mostCurrent.activityBA);
mostCurrent._labeltop.setText(BA.ObjectToCharSequence(funz._checkstring(mostCurrent.activityBA,_etichetta)));
mostCurrent._txtetichetta.setTag((Object)(_valore));
mostCurrent._txtetichetta.setInputType(_sola_lettura);
_v.label = mostCurrent._labeltop;
_v.Testo = mostCurrent._txtetichetta;
return _p;
}
/**
 * Builds an 80 dip row with a combo box filled from the given list and keeps the original value in
 * _v.Tag.
 */
public static B4XViewWrapper  _createvoceanagspinner(String _etichetta,String _valore,List _valoriselezionabili,main._itemvalueanagspinner _v) throws Exception{
B4XViewWrapper _p = null;
_p = new B4XViewWrapper();
_p = B4XViewWrapper.XUI.CreatePanel(processBA,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),mostCurrent._pandati.getWidth(),Common.DipToCurrent((int) (80)));
_p.LoadLayout("VoceDiAnagSpinner",mostCurrent.activityBA);
mostCurrent._labeltop.setText(BA.ObjectToCharSequence(_etichetta));
mostCurrent._cmbetichetta._setitems(_valoriselezionabili);
_v.label = mostCurrent._labeltop;
_v.Testo = mostCurrent._cmbetichetta;
_v.Tag = _valore;
// The item count is stored so later code can check the list size without asking the combo again.
_v.NumeroElementi = _valoriselezionabili.getSize();
return _p;
}
/**
 * Builds a 90 dip row holding one button whose text later selects the purchase in
 * _cmdbottoneacq_click.
 */
public static B4XViewWrapper  _createvocebottone(String _nometasto) throws Exception{
B4XViewWrapper _p = null;
_p = new B4XViewWrapper();
_p = B4XViewWrapper.XUI.CreatePanel(processBA,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),mostCurrent._pandati.getWidth(),Common.DipToCurrent((int) (90)));
_p.LoadLayout("VoceBottone",mostCurrent.activityBA);
mostCurrent._cmdbottoneacq.setText(BA.ObjectToCharSequence(_nometasto));
return _p;
}
/**
 * Builds a 65 dip title and text row and captures its two labels into _v before another row
 * rebinds them.
 */
public static B4XViewWrapper  _createvoceinfo(String _etichetta,String _valore,main._itemvalueinfo _v) throws Exception{
B4XViewWrapper _p = null;
_p = new B4XViewWrapper();
_p = B4XViewWrapper.XUI.CreatePanel(processBA,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),mostCurrent._pandati.getWidth(),Common.DipToCurrent((int) (65)));
_p.LoadLayout("VoceDiInfo",mostCurrent.activityBA);
mostCurrent._labeltop.setText(BA.ObjectToCharSequence(_etichetta));
mostCurrent._labeletichetta.setText(BA.ObjectToCharSequence(_valore));
_v.label1 = mostCurrent._labeltop;
_v.Label2 = mostCurrent._labeletichetta;
return _p;
}
/**
 * Builds a 60 dip row for one cursor record; labels are filled only when the category is
 * "Clienti", the icon and id always.
 */
public static B4XViewWrapper  _createvoceoperatore(CanvasWrapper.BitmapWrapper _immagine,main._itemvalueoperatori _v,SQL.CursorWrapper _rs) throws Exception{
B4XViewWrapper _p = null;
_p = new B4XViewWrapper();
_p = B4XViewWrapper.XUI.CreatePanel(processBA,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),mostCurrent._pandati.getWidth(),Common.DipToCurrent((int) (60)));
_p.LoadLayout("VoceDiOperatore",mostCurrent.activityBA);
mostCurrent._imagebottone.setBitmap(_immagine.getObject());
// For other categories the labels keep the text from the VoceDiOperatore layout.
if (_currentcategory.equals("Clienti")) { 
mostCurrent._labelalto.setText(BA.ObjectToCharSequence(_rs.GetString("denom")));
mostCurrent._labelbasso.setText(BA.ObjectToCharSequence("Piva: "+funz._checkstring(mostCurrent.activityBA,_rs.GetString("piva"))+"  - "+funz._checkstring(mostCurrent.activityBA,_rs.GetString("comune"))));
 };
_v.icona = mostCurrent._imagebottone;
_v.label1 = mostCurrent._labelalto;
_v.label2 = mostCurrent._labelbasso;
// The id is read as text and parsed as a double, so "7" and "7.0" both give 7.
_v.IdOperatore = (int) (Double.parseDouble(_rs.GetString("id")));
return _p;
}
/**
 * Builds an empty row of the given pixel height from VoceVuota.
 */
public static B4XViewWrapper  _createvocevuota(int _altezza) throws Exception{
B4XViewWrapper _p = null;
_p = new B4XViewWrapper();
_p = B4XViewWrapper.XUI.CreatePanel(processBA,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),mostCurrent._pandati.getWidth(),_altezza);
_p.LoadLayout("VoceVuota",mostCurrent.activityBA);
return _p;
}
/**
 * Gives this instance fresh wrappers before activity_create loads layouts into them; it runs on
 * every create, not once per process.
 */
public static String  _globals() throws Exception{
_xui = new B4XViewWrapper.XUI();
mostCurrent._animation = new AnimationWrapper();
mostCurrent._snapshotview = new B4XViewWrapper();
mostCurrent._panelspare = new PanelWrapper();
mostCurrent._labelsparea = new LabelWrapper();
mostCurrent._labelspareb = new LabelWrapper();
mostCurrent._labelsparec = new LabelWrapper();
mostCurrent._labelspared = new LabelWrapper();
mostCurrent._labelsparee = new LabelWrapper();
_columncount = (int) (5);
_active_color = Colors.White;
_inactive_color = Colors.RGB((int) (105),(int) (105),(int) (105));
// Zero colours here are replaced in activity_create with white and black.
_back_color = (int) (0);
_fore_color = (int) (0);
mostCurrent._panbarra = new PanelWrapper();
mostCurrent._pandati = new PanelWrapper();
mostCurrent._panfondo = new PanelWrapper();
mostCurrent._panfondomenu = new PanelWrapper();
mostCurrent._labeltop = new LabelWrapper();
mostCurrent._txtetichetta = new EditTextWrapper();
mostCurrent._txtvalore = new EditTextWrapper();
mostCurrent._imagebottone = new ImageViewWrapper();
mostCurrent._labelbottone = new LabelWrapper();
mostCurrent._panfondobottone = new PanelWrapper();
mostCurrent._labeletichetta = new LabelWrapper();
mostCurrent._cmbetichetta = new b4xcombobox();
mostCurrent._btnaddtabelle = new ImageViewWrapper();
mostCurrent._btncancellatabelle = new ImageViewWrapper();
mostCurrent._btnindietrotabelle = new ImageViewWrapper();
mostCurrent._btnsalvatabelle = new ImageViewWrapper();
mostCurrent._clvtabelle = new customlistview();
mostCurrent._labid = new LabelWrapper();
mostCurrent._labinfo1 = new LabelWrapper();
mostCurrent._pancomandi = new PanelWrapper();
mostCurrent._panfondo1 = new PanelWrapper();
_currentcategory = "";
_currentindex = (int) (0);
mostCurrent._labelalto = new LabelWrapper();
mostCurrent._labelbasso = new LabelWrapper();
mostCurrent._panfondooperatore = new PanelWrapper();
mostCurrent._cmdbottoneacq = new ButtonWrapper();
mostCurrent._imageinfosistema = new ImageViewWrapper();
mostCurrent._labelinfosistema = new LabelWrapper();
mostCurrent._listextra = new customlistview();
mostCurrent._pannellofondo = new PanelWrapper();
mostCurrent._clvdati = new customlistview();
return "";
}
/**
 * Colours each bar label white if it is the given label, else grey.
 */
public static String  _setactivelabel(LabelWrapper _currentlabel) throws Exception{
LabelWrapper[] _labels = null;
// The array holds only the exit label, so only that label's colour is ever changed.
_labels = new LabelWrapper[]{mostCurrent._labelsparee};
 for (LabelWrapper _label : _labels) {
if (_label.equals(_currentlabel)) { 
_label.setTextColor(_active_color);
 }else {
_label.setTextColor(_inactive_color);
 };
 }
;
return "";
}
}
