/*
 * Edits one invoice document, stored as a DocTeste header row plus DocRighe line rows in the
 * SQLite handle main._database. The Android lifecycle methods forward each callback to B4A event
 * subs through processBA, and they create activityBA only once the layout has a nonzero width. The
 * static subs then do the document work: load the header and lines, let the user add, edit or
 * delete a line in a slide-in panel, recompute every total into shared static fields, and write
 * the header back with an UPDATE built from tagged EditText views. Most state lives in statics
 * reached through mostCurrent: the totals, the rates, _currentdocid and _estimateid. The text of
 * _labid holds the saved header id, with "0" meaning not inserted yet. _activity_create must run
 * _loaddocument before _recalculatetotals, and any line insert needs the header saved first.
 */
package store.dvg.fattura_elettronica;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;


import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class nuovaparcella extends Activity implements B4AActivity{
	/**
	 * Instance in the foreground. onCreate and onResume set it, and onPause clears it unless
	 * dontPause is set. Every static event sub reaches its views through it, so those subs assume
	 * it is non-null.
	 */
	public static nuovaparcella mostCurrent;
	/**
	 * Reset in onCreate and set by WaitForLayout after the first layout with nonzero width. It
	 * stops afterFirstLayout from running more than once for the same layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; its value is passed as
	 * that event's first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA. It is created once, in the first onCreate that finds it null, and it
	 * outlives individual activity instances.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to the layout. It stays null until afterFirstLayout runs, which is why
	 * onResume tests it before posting a resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem and turned into real menu entries in onCreateOptionsMenu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is still alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks processBA paused nor clears
     * mostCurrent.
     */
    public static boolean dontPause;
    public Common __c = null;
    /**
     * Document-date picker. _savedocument uses the year of its date to pick the TabNumerazioni row
     * and to fill AnnoFattura.
     */
    public anotherdatepicker _txddata = null;
/**
 * Id of the DocTeste row to edit, with 0 meaning a new document. _savedocument replaces it with
 * the new row id after the first insert.
 */
public static int _currentdocid = 0;
/**
 * Id of a preventivi row whose customer, causale and lines are copied into a new document. It is
 * reset to 0 once the copy is done.
 */
public static int _estimateid = 0;
public static B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelnuovodoc = null;
public txericerca _txericerca1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdchiudi = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdleggi = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdannulla = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btncancellatabelle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnindietrotabelle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnsalvatabelle = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
/**
 * Its text is the current DocTeste id and is pasted directly into WHERE clauses; "0" tells the
 * save paths that the header row still has to be inserted.
 */
public anywheresoftware.b4a.objects.LabelWrapper _labid = null;
public anywheresoftware.b4a.objects.LabelWrapper _labinfo1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pancomandi = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcoda = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcorpo = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label6 = null;
public txericerca _txedivisa = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtnumerodocumento = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public txericerca _txetipologiadocumento = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtcausale = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtsezionale = null;
public txericerca _txecondizionipagamento = null;
public txericerca _txemodalitapagamento = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtimportopagamento = null;
public anotherdatepicker _txddatapagamento = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnadd = null;
public customlistview _clvrighe = null;
/**
 * Number of lines found by the last _recalculatetotals. A newly saved line gets NumeroLinea equal
 * to this value plus 1.
 */
public static int _lastrownumber = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _btnchiudiarticolo = null;
/**
 * Line-editing panel. Each of its EditTexts whose tag names a known field becomes one column in
 * the DocRighe UPDATE.
 */
public anywheresoftware.b4a.objects.PanelWrapper _paninserimento = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btncancellaarticolo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsalvaarticolo = null;
/**
 * Id of the DocRighe row being edited, with "0" meaning a new line that _btnsalvaarticolo_click
 * inserts first.
 */
public anywheresoftware.b4a.objects.LabelWrapper _labidarticolo = null;
public txericerca _txealiquotaiva = null;
public txericerca _txecodicearticolo = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtdescrizione = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtprezzounitario = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtquantita = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imagebottone = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelalto = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelbasso = null;
public anywheresoftware.b4a.objects.PanelWrapper _panfondooperatore = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtiva = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtprezzototale = null;
/**
 * Accumulators from here to _cassaamount. _recalculatetotals resets and rebuilds them, partly
 * inside _createrow, and _savedocument stores them as they stand, so a save reflects the last
 * recalculation.
 */
public static double _taxabletotal = 0;
public static double _exempttotal = 0;
public static double _vattotal = 0;
public static double _vatrate = 0;
public static double _ritenutaamount = 0;
public static double _totaltopay = 0;
public static double _cassaamount = 0;
public anywheresoftware.b4a.objects.LabelWrapper _labimponibile = null;
public anywheresoftware.b4a.objects.LabelWrapper _labiva = null;
public anywheresoftware.b4a.objects.LabelWrapper _labtotale = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtpercentualecassa = null;
public anywheresoftware.b4a.objects.LabelWrapper _label10 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label11 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label12 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label13 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label14 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label15 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label16 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label17 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label18 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label19 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label20 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label7 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label8 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label9 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panbarra2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel4 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel5 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel6 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel7 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel8 = null;
public txericerca _txetipocassa = null;
public anywheresoftware.b4a.objects.LabelWrapper _labapagare = null;
public anywheresoftware.b4a.objects.LabelWrapper _labcassa = null;
public anywheresoftware.b4a.objects.LabelWrapper _labritenuta = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel9 = null;
/**
 * Slide-in container for line editing. Left 0 means it is shown and left -width means it is
 * hidden; the back-key handler checks the same test.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pansfondoclick = null;
public anywheresoftware.b4a.objects.LabelWrapper _label21 = null;
public txericerca _txetiporitenuta = null;
/**
 * Set when the chosen article's TipoImporto is "Totale", meaning its price is entered
 * VAT-inclusive in _txtprezzototalearticolo.
 */
public static boolean _istotaleprice = false;
public anywheresoftware.b4a.objects.EditTextWrapper _txtprezzototalearticolo = null;
/**
 * VAT percentage looked up in TabCodiciIVA for the current line's code. _calculateline resets it
 * to 0 before each lookup.
 */
public static double _aliquota = 0;
/**
 * Withholding percentage. It is read from Azienda, forced to 3 while the SanMarino box is checked,
 * and replaced by 20 when zero outside regime "RF19".
 */
public static double _ritenutarate = 0;
/**
 * Percentage of the taxable base on which cassa is charged; _loaddocument turns 0 into 100.
 */
public static double _cassaimpperc = 0;
/**
 * Percentage of the taxable base on which the withholding is charged; _loaddocument turns 0 into
 * 100.
 */
public static double _ritenutaimpperc = 0;
/**
 * Regime code from Azienda. The value "RF19" moves the cassa base to the exempt total and changes
 * how TotDoc is computed.
 */
public static String _regimefiscale = "";
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkbollo = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chksanmarino = null;
public anywheresoftware.b4a.objects.LabelWrapper _labtipocliente = null;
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
public gestioneclienti _gestioneclienti = null;
public gestioneimpostazioni _gestioneimpostazioni = null;
public gestioneinfo _gestioneinfo = null;
public nuovodocumento _nuovodocumento = null;
public statemanager _statemanager = null;
public statistiche _statistiche = null;

/**
 * Calls the main class's initializeProcessGlobals by reflection, so process globals are set up
 * even when this activity starts first. Any failure is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * Returns this class, so other modules can pass it to StartActivity.
 */
public static Class<?> getObject() {
		return nuovaparcella.class;
	}
	/**
	 * Both flags stay null until the first key event, then cache whether the matching sub exists
	 * so the lookup runs once.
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
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				// Back is consumed now and the sub is raised after the current dispatch through
				// the handler. runDirectly then finishes the activity if the sub returns false.
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress for one key, either posted through run() or called directly from
	 * onKeyDown.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result consumes the key. A false result for back finishes the activity;
		 * for example, _activity_keypress returns False with no panel open, so back closes the
		 * screen.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
     * Same pattern as onKeyDown for activity_keyup, without deferral: a null or true result from
     * the sub consumes the key.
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
        // setIntent makes later getIntent calls return the new intent instead of the one that
        // created the activity.
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Returns early when create never finished (_activity is null) or when an instance other
        // than the current one pauses, so a replaced instance raises no pause event.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event, so user code never runs under a
		// dialog of a paused window.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (nuovaparcella) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (nuovaparcella) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Marks the process paused and drops mostCurrent only for a real pause. With dontPause
        // set, the event was raised but the instance stays current.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the weak reference so a destroyed instance is never looked up again.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Becomes current before the resume is posted, so ResumeMessage can compare against it.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Deferred activity_resume. It holds the instance weakly and does nothing if another instance
     * became current in the meantime.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			nuovaparcella mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (nuovaparcella) Resume **");
		    // Checked again because setActivityPaused and logging ran after the first test.
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // processBA dispatches the result to whatever object requested it. The hook receives only
        // the two codes, not the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" sub, which is _globals here, so every view wrapper and per-instance
	 * total is recreated before activity_create.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        // One activity_permissionresult event is raised per permission, each carrying the
        // permission name and whether its result equals 0 (PackageManager.PERMISSION_GRANTED). Two
        // permissions give two events.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

@Override
public void addMenuItem(B4AMenuItem item) {
	// The list is created on the first item, so onCreateOptionsMenu treats null as no menu.
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled by reflection only when a sub exists to
            // receive its click; a failure is just printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } 
        // A hook returning true takes over the whole menu build.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;		
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			// The show-as-action flag is applied by reflection on API 11 and above, only for items
			// marked addToBar.
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises its event name, lowercased with the library culture, plus "_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // A single fixed item id is routed to activity_actionbarhomeclick; every other item goes
        // to super.
        if (item.getItemId() == 16908332) {
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
        	return true;
        }
        else
            return super.onOptionsItemSelected(item); 
        
    }
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Always returns true after running the hook, so the menu is shown whenever one was built.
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
       // The event is raised only when its sub exists, avoiding a lookup-miss on each focus
       // change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Forwards a menu item click to the B4A event named at build time, passing the item title as
	 * sender.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this; 
        // processBA is built once per process: it loads the sub table of this class and records
        // the screen density for layout scaling.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "store.dvg.fattura_elettronica", "store.dvg.fattura_elettronica.nuovaparcella");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// A previous instance that paused without finishing is finished here, so only one copy
			// of this screen stays alive.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (nuovaparcella).");
				p.finish();
			}
		}
        // The screen stays marked paused until afterFirstLayout raises create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        
        // The shared activity reference is cleared so nothing reaches an old activityBA while this
        // one has none.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so WaitForLayout runs afterFirstLayout for this new layout.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms layout poll is scheduled here only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width. It then pins the layout params to the
	 * measured size and calls afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
	        // A zero width means the view has not been measured yet, and laying out the designer
	        // file now would give wrong sizes.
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
	 * Builds activityBA and the activity wrapper, runs the process and activity globals, raises
	 * activity_create with isFirst, then raises activity_resume. It does nothing when this
	 * instance is no longer current.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "store.dvg.fattura_elettronica", "store.dvg.fattura_elettronica.nuovaparcella");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for the views about to be created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode extra SHELL and CREATE events are raised and the wrapper is re-created for
        // the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "store.dvg.fattura_elettronica.nuovaparcella", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Globals must run before activity_create, because _globals creates the wrappers that
        // LoadLayout fills.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (nuovaparcella) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create runs user code; if another instance became current meanwhile, this one
		// skips its resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (nuovaparcella) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks the system by reflection to rebuild the options menu, so items added during create
        // show up.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back is handled in layers: an open search panel consumes it first, then the date picker is
// hidden, then an open side panel is slid away. Only when none of these applies does it return
// False, and the caller finishes the activity. Other keys return false.
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._txericerca1._isanypanelopen()) { 
if (true) return Common.True;
 };
mostCurrent._txddata._hidepicker();
if (mostCurrent._pansfondoclick.getLeft()==0) { 
mostCurrent._pansfondoclick.setLeft((int) (0-mostCurrent._pansfondoclick.getWidth()));
if (true) return Common.True;
 };
if (true) return Common.False;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Closing by the user discards the saved view state under "NuovaParcella". A system pause saves
// it, and the flush writes the stored states either way.
if (_userclosed) { 
mostCurrent._statemanager._clearstate(mostCurrent.activityBA,"NuovaParcella");
 }else {
mostCurrent._statemanager._savestate(mostCurrent.activityBA,mostCurrent._activity,"NuovaParcella");
 };
mostCurrent._statemanager._flushstates(mostCurrent.activityBA);
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Loads the layout, hands the database to every search field, shows the document id, then loads
// and totals the document. These steps must run in this order because _loaddocument reads the
// field tags and _recalculatetotals reads _labid.
mostCurrent._activity.LoadLayout("NuovaParcella",mostCurrent.activityBA);
mostCurrent._txericerca1._setsqlhandle(mostCurrent._main._database);
mostCurrent._txedivisa._setsqlhandle(mostCurrent._main._database);
mostCurrent._txetipologiadocumento._setsqlhandle(mostCurrent._main._database);
mostCurrent._txecondizionipagamento._setsqlhandle(mostCurrent._main._database);
mostCurrent._txemodalitapagamento._setsqlhandle(mostCurrent._main._database);
mostCurrent._txealiquotaiva._setsqlhandle(mostCurrent._main._database);
mostCurrent._txecodicearticolo._setsqlhandle(mostCurrent._main._database);
mostCurrent._txetipocassa._setsqlhandle(mostCurrent._main._database);
mostCurrent._txetiporitenuta._setsqlhandle(mostCurrent._main._database);
// _labid gets the incoming id, 0 for a new document, and later SQL uses this text as the header
// id.
mostCurrent._labid.setText(BA.ObjectToCharSequence(_currentdocid));
mostCurrent._labid.setVisible(Common.True);
_loaddocument();
_recalculatetotals();
// State restore is attempted last, after the fields are filled; its boolean result is not acted
// on.
if (mostCurrent._statemanager._restorestate(mostCurrent.activityBA,mostCurrent._activity,"NuovaParcella",(int) (60))) { 
 };
return "";
}
/**
 * Fills the header fields from DocTeste when _currentdocid matches a row. Otherwise it sets
 * defaults, company cassa settings and the next document number, then copies an estimate if one is
 * pending. Both paths finish by turning zero percentages into usable ones.
 */
public static String  _loaddocument() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rsaz = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.List _ml = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rsn = null;
int _anno = 0;
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rsaz = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Each EditText's tag, and each search field's tag name, doubles as the DocTeste column name to
// read.
_rs = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._database.ExecQuery("Select * from DocTeste where id="+BA.NumberToString(_currentdocid))));
if (_rs.getRowCount()>0) { 
_rs.setPosition((int) (0));
mostCurrent._txericerca1._setsearchtext(_rs.GetString(mostCurrent._txericerca1._gettagname()));
// The stored Data string is parsed as dd/MM/yyyy. An unparsable value is logged and the picker
// keeps its current date.
Common.DateTime.setDateFormat("dd/MM/yyyy");
try {
mostCurrent._txddata._setdate(Common.DateTime.DateParse(_rs.GetString("Data")));
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
Common.LogImpl("639583756",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
mostCurrent._txedivisa._setsearchtext(_rs.GetString(mostCurrent._txedivisa._gettagname()));
mostCurrent._txetipologiadocumento._setsearchtext(_rs.GetString(mostCurrent._txetipologiadocumento._gettagname()));
mostCurrent._txtcausale.setText(BA.ObjectToCharSequence(mostCurrent._funz._checkstring(mostCurrent.activityBA,_rs.GetString(BA.ObjectToString(mostCurrent._txtcausale.getTag())))));
mostCurrent._txtnumerodocumento.setText(BA.ObjectToCharSequence(_rs.GetString(BA.ObjectToString(mostCurrent._txtnumerodocumento.getTag()))));
mostCurrent._txtsezionale.setText(BA.ObjectToCharSequence(mostCurrent._funz._checkstring(mostCurrent.activityBA,_rs.GetString(BA.ObjectToString(mostCurrent._txtsezionale.getTag())))));
try {
mostCurrent._txddatapagamento._setdate(Common.DateTime.DateParse(_rs.GetString("DataScadenzaPagamento")));
 } 
       catch (Exception e22) {
			processBA.setLastException(e22);
Common.LogImpl("639583766",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
// Bollo is stored as the integer 1 or 0 and mapped onto the checkbox.
if (_rs.GetInt("Bollo")==1) { 
mostCurrent._chkbollo.setChecked(Common.True);
 }else {
mostCurrent._chkbollo.setChecked(Common.False);
 };
mostCurrent._txtimportopagamento.setText(BA.ObjectToCharSequence(mostCurrent._funz._checkstring(mostCurrent.activityBA,_rs.GetString(BA.ObjectToString(mostCurrent._txtimportopagamento.getTag())))));
mostCurrent._txemodalitapagamento._setsearchtext(_rs.GetString(mostCurrent._txemodalitapagamento._gettagname()));
mostCurrent._txecondizionipagamento._setsearchtext(_rs.GetString(mostCurrent._txecondizionipagamento._gettagname()));
mostCurrent._txtpercentualecassa.setText(BA.ObjectToCharSequence(_rs.GetDouble(BA.ObjectToString(mostCurrent._txtpercentualecassa.getTag()))));
// A zero cassa percentage clears the cassa type, so the TC22 and TC07 branches of the totals are
// not applied.
if (_rs.GetDouble(BA.ObjectToString(mostCurrent._txtpercentualecassa.getTag()))==0) { 
mostCurrent._txetipocassa._setsearchtext("");
 }else {
mostCurrent._txetipocassa._setsearchtext(_rs.GetString(mostCurrent._txetipocassa._gettagname()));
 };
mostCurrent._txetiporitenuta._setsearchtext(_rs.GetString(mostCurrent._txetiporitenuta._gettagname()));
_rsaz = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Company rates come from the first Azienda row. If there is none, the rates keep their earlier
// values and the zero fallbacks below apply.
_rsaz = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._database.ExecQuery("select * from Azienda")));
if (_rsaz.getRowCount()>0) { 
_rsaz.setPosition((int) (0));
_ritenutarate = _rsaz.GetDouble("PercentualeRitenuta");
mostCurrent._regimefiscale = _rsaz.GetString("RegimeFiscale");
_cassaimpperc = _rsaz.GetDouble("PercImpCassa");
_ritenutaimpperc = _rsaz.GetDouble("PercImpRitenuta");
 };
// Runs after the Azienda read, so the fixed rate of 3 for SanMarino documents overrides the
// company withholding rate.
if (_rs.GetInt("SanMarino")==1) { 
mostCurrent._chksanmarino.setChecked(Common.True);
_ritenutarate = 3;
 }else {
mostCurrent._chksanmarino.setChecked(Common.False);
 };
_rsaz.Close();
 }else {
// New document: fixed default codes for currency, document type, payment terms, payment method and
// withholding type.
Common.LogImpl("639583807","Nuovo->",0);
mostCurrent._txedivisa._setsearchtext("EUR");
mostCurrent._txetipologiadocumento._setsearchtext("TD01");
mostCurrent._txecondizionipagamento._setsearchtext("TP02");
mostCurrent._txemodalitapagamento._setsearchtext("MP01");
mostCurrent._txetiporitenuta._setsearchtext("A");
_rsaz = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rsaz = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._database.ExecQuery("select * from Azienda")));
// Cleared before reading Azienda, so with no company row the regime is empty and behaves as a
// regime other than "RF19".
mostCurrent._regimefiscale = "";
if (_rsaz.getRowCount()>0) { 
_rsaz.setPosition((int) (0));
Common.LogImpl("639583820","Nuovo-Cassa>:"+_rsaz.GetString("TipoCassa"),0);
mostCurrent._txetipocassa._setsearchtext(_rsaz.GetString("TipoCassa"));
mostCurrent._txtpercentualecassa.setText(BA.ObjectToCharSequence(_rsaz.GetDouble("PercentualeCassa")));
if (_rsaz.GetDouble("PercentualeCassa")==0) { 
mostCurrent._txetipocassa._setsearchtext("");};
_ritenutarate = _rsaz.GetDouble("PercentualeRitenuta");
mostCurrent._regimefiscale = _rsaz.GetString("RegimeFiscale");
_cassaimpperc = _rsaz.GetDouble("PercImpCassa");
_ritenutaimpperc = _rsaz.GetDouble("PercImpRitenuta");
 };
_rsaz.Close();
_rsn = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_anno = 0;
// The numbering year comes from the device clock, while _savedocument uses the year of the date
// picker.
_anno = Common.DateTime.GetYear(Common.DateTime.getNow());
_rsn = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._database.ExecQuery("Select * from TabNumerazioni where anno="+BA.NumberToString(_anno))));
// The proposed number is UltimoNumero plus 1; for example, a stored value of 41 shows 42. The
// number is committed to TabNumerazioni only when the header is first saved.
if (_rsn.getRowCount()>0) { 
_rsn.setPosition((int) (0));
mostCurrent._txtnumerodocumento.setText(BA.ObjectToCharSequence(_rsn.GetInt("UltimoNumero")+1));
mostCurrent._txtsezionale.setText(BA.ObjectToCharSequence(mostCurrent._funz._checkstring(mostCurrent.activityBA,_rsn.GetString("Sezionale"))));
 }else {
// With no numbering row for the year, one is inserted with UltimoNumero 0 and an empty sezionale,
// and the form proposes 1.
_m = new anywheresoftware.b4a.objects.collections.Map();
_ml = new anywheresoftware.b4a.objects.collections.List();
_ml.Initialize();
_m.Initialize();
_m.Put((Object)("Default"),(Object)(0));
_m.Put((Object)("Anno"),(Object)(_anno));
_m.Put((Object)("UltimoNumero"),(Object)(0));
_m.Put((Object)("Sezionale"),(Object)(""));
_ml.Add((Object)(_m.getObject()));
mostCurrent._dbutils._insertrows(mostCurrent.activityBA,mostCurrent._main._database,"TabNumerazioni",_ml);
mostCurrent._txtnumerodocumento.setText(BA.ObjectToCharSequence(1));
 };
_rsn.Close();
// The estimate is copied after the defaults, so its customer and causale replace them. The id is
// then reset, so a later reload does not copy it again.
if (_estimateid>0) { 
_loadestimate();
_estimateid = (int) (0);
 };
 };
_rs.Close();
// Zero base percentages become 100, meaning cassa and withholding apply to the whole taxable
// amount.
if (_cassaimpperc==0) { 
_cassaimpperc = 100;};
if (_ritenutaimpperc==0) { 
_ritenutaimpperc = 100;};
// A zero withholding rate becomes 20 after a warning message, except under regime "RF19", where
// zero is kept.
if (_ritenutarate==0) { 
if ((mostCurrent._regimefiscale).equals("RF19") == false) { 
Common.Msgbox(BA.ObjectToCharSequence("Attenzione! In anagrafica azienda la percentuale ritenuta è impostata a zero, verra usata la percentuale standard del 20%, Se si desidera cambiare la percentuale modificare il valore in anagrafica azienda in impostazioni."),BA.ObjectToCharSequence("Avviso"),mostCurrent.activityBA);
_ritenutarate = 20;
 };
 };
return "";
}
/**
 * Rebuilds the line list from DocRighe, with _createrow adding each line into the accumulators,
 * then derives cassa, withholding, VAT on cassa and the amount to pay, and writes all labels.
 * Example with taxable 1000, VAT 220, cassa 4%, withholding 20%, both base percentages 100, and a
 * cassa type other than TC22 and TC07: cassa 40, withholding 200, taxable 1040, VAT 228.80,
 * document total 1268.80, to pay 1068.80.
 */
public static String  _recalculatetotals() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
int _i = 0;
nuovodocumento._itemvaluearticoli _value = null;
// The list and the accumulators are cleared first, so repeated calls never double-count lines.
mostCurrent._clvrighe._clear();
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_taxabletotal = 0;
_exempttotal = 0;
_vattotal = 0;
_vatrate = 0;
// Lines are read by the id shown in _labid, in insertion order, so their display order follows row
// ids.
_rs = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._database.ExecQuery("select * from DocRighe where idtesta="+mostCurrent._labid.getText()+" order by id asc")));
if (_rs.getRowCount()>0) { 
// Remembered so a new line gets NumeroLinea equal to the count plus 1.
_lastrownumber = _rs.getRowCount();
{
final int step3 = 1;
final int limit3 = (int) (_rs.getRowCount()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_value = new nuovodocumento._itemvaluearticoli();
_rs.setPosition(_i);
// Each line gets a fresh value object that _createrow fills, including its row Id, which the
// item-click handler later reads.
mostCurrent._clvrighe._add(_createrow(Common.LoadBitmapResize(Common.File.getDirAssets(),"elencofatture.png",Common.DipToCurrent((int) (50)),Common.DipToCurrent((int) (50)),Common.True),_value,_rs),(Object)(_value));
 }
};
 };
_rs.Close();
try {
// Under "RF19" cassa is a percentage of the exempt total. Otherwise it is taxable times the
// percentage, scaled by _cassaimpperc; for example, 1000 at 4% with 50 gives 20. Any exception
// leaves cassa at 0.
if ((mostCurrent._regimefiscale).equals("RF19")) { 
_cassaamount = _exempttotal*mostCurrent._funz._parseamount(mostCurrent.activityBA,mostCurrent._txtpercentualecassa.getText())/100;
 }else {
_cassaamount = _taxabletotal*mostCurrent._funz._parseamount(mostCurrent.activityBA,mostCurrent._txtpercentualecassa.getText())/100*_cassaimpperc/100;
 };
 } 
       catch (Exception e21) {
			processBA.setLastException(e21);
_cassaamount = 0;
Common.LogImpl("640828954",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
mostCurrent._labcassa.setText(BA.ObjectToCharSequence("Cassa: "+Common.NumberFormat2(_cassaamount,(int) (1),(int) (2),(int) (2),Common.False)));
// With TC22 the withholding base includes cassa: 1040 at 20% gives 208. Otherwise it is computed
// before cassa is added: 1000 at 20% gives 200.
if ((mostCurrent._txetipocassa._getsearchtext()).equals("TC22")) { 
_taxabletotal = _taxabletotal+_cassaamount;
_ritenutaamount = (_taxabletotal*_ritenutarate/100)*_ritenutaimpperc/100;
 }else {
_ritenutaamount = (_taxabletotal*_ritenutarate/100)*_ritenutaimpperc/100;
_taxabletotal = _taxabletotal+_cassaamount;
 };
// TC07 removes cassa from taxable again and charges no VAT on it. Other types add cassa times
// _vatrate; for example, 40 at 22% adds 8.80.
if ((mostCurrent._txetipocassa._getsearchtext()).equals("TC07")) { 
_vattotal = _vattotal;
_taxabletotal = _taxabletotal-_cassaamount;
 }else {
_vattotal = _vattotal+(_cassaamount*_vatrate/100);
 };
// Amounts are shown with exactly two decimals and no grouping separators.
mostCurrent._labimponibile.setText(BA.ObjectToCharSequence("Imponibile: "+Common.NumberFormat2(_taxabletotal,(int) (1),(int) (2),(int) (2),Common.False)));
mostCurrent._labiva.setText(BA.ObjectToCharSequence("Iva: "+Common.NumberFormat2(_vattotal,(int) (1),(int) (2),(int) (2),Common.False)));
mostCurrent._labtotale.setText(BA.ObjectToCharSequence("Tot Doc: "+Common.NumberFormat2(_taxabletotal+_vattotal+_exempttotal,(int) (1),(int) (2),(int) (2),Common.False)));
mostCurrent._labritenuta.setText(BA.ObjectToCharSequence("Ritenuta: "+Common.NumberFormat2(_ritenutaamount,(int) (1),(int) (2),(int) (2),Common.False)));
// Under TC07 cassa is subtracted from the amount to pay as well. With the example figures: 1000 +
// 220 - 200 - 40 = 980.
if ((mostCurrent._txetipocassa._getsearchtext()).equals("TC07")) { 
_totaltopay = (_taxabletotal+_vattotal+_exempttotal)-_ritenutaamount-_cassaamount;
 }else {
_totaltopay = _taxabletotal+_vattotal+_exempttotal-_ritenutaamount;
 };
mostCurrent._labapagare.setText(BA.ObjectToCharSequence("A Pagare : "+Common.NumberFormat2(_totaltopay,(int) (1),(int) (2),(int) (2),Common.False)));
mostCurrent._txtimportopagamento.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_totaltopay,(int) (1),(int) (2),(int) (2),Common.False)));
// With bollo checked, 2 is added only to the displayed and payment amounts; _totaltopay itself
// stays without it, and _savedocument adds 2 again when saving.
if (mostCurrent._chkbollo.getChecked()==Common.True) { 
mostCurrent._labapagare.setText(BA.ObjectToCharSequence("A Pagare : "+Common.NumberFormat2(_totaltopay+2,(int) (1),(int) (2),(int) (2),Common.False)));
mostCurrent._txtimportopagamento.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_totaltopay+2,(int) (1),(int) (2),(int) (2),Common.False)));
 };
// Under "RF19" the taxable total is overwritten with the exempt total after the labels above, and
// _savedocument stores this value as Imponibile.
if ((mostCurrent._regimefiscale).equals("RF19")) { 
_taxabletotal = _exempttotal;
mostCurrent._labimponibile.setText(BA.ObjectToCharSequence("Imponibile: "+Common.NumberFormat2(_taxabletotal,(int) (1),(int) (2),(int) (2),Common.False)));
if (mostCurrent._chkbollo.getChecked()) { 
 };
 };
return "";
}
/**
 * Copies the preventivi row given by _estimateid into the current document: customer and causale
 * into the fields, and each PreventiviRighe line into DocRighe. It then recalculates the totals.
 */
public static String  _loadestimate() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.List _ml = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs1 = null;
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rs1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rs = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._database.ExecQuery("select * from preventivi where id="+BA.NumberToString(_estimateid))));
if (_rs.getRowCount()>0) { 
_rs.setPosition((int) (0));
mostCurrent._txericerca1._setsearchtext(_rs.GetString(mostCurrent._txericerca1._gettagname()));
mostCurrent._txtcausale.setText(BA.ObjectToCharSequence(mostCurrent._funz._checkstring(mostCurrent.activityBA,_rs.GetString(BA.ObjectToString(mostCurrent._txtcausale.getTag())))));
// The header must exist before lines are copied, because each copied line stores _labid as its
// idTesta.
if ((mostCurrent._labid.getText()).equals("0")) { 
_savedocument();
 };
_rs1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._database.ExecQuery("Select * from PreventiviRighe where idtesta="+BA.NumberToString(_estimateid))));
if (_rs1.getRowCount()>0) { 
{
final int step11 = 1;
final int limit11 = (int) (_rs1.getRowCount()-1);
for (_i = (int) (0) ; (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11); _i = ((int)(0 + _i + step11)) ) {
_rs1.setPosition(_i);
// One map per line is inserted, carrying over the line number, codes, description, quantity,
// prices and VAT amounts unchanged.
_m = new anywheresoftware.b4a.objects.collections.Map();
_ml = new anywheresoftware.b4a.objects.collections.List();
_ml.Initialize();
_m.Initialize();
_m.Put((Object)("idTesta"),(Object)(mostCurrent._labid.getText()));
_m.Put((Object)("NumeroLinea"),(Object)(_rs1.GetInt("NumeroLinea")));
_m.Put((Object)("TipoCessionePrestazione"),(Object)(_rs1.GetString("TipoCessionePrestazione")));
_m.Put((Object)("CodiceArticolo"),(Object)(_rs1.GetString("CodiceArticolo")));
_m.Put((Object)("Descrizione"),(Object)(_rs1.GetString("Descrizione")));
_m.Put((Object)("UnitaMisura"),(Object)(_rs1.GetString("UnitaMisura")));
_m.Put((Object)("Quantita"),(Object)(_rs1.GetDouble("Quantita")));
_m.Put((Object)("PrezzoUnitario"),(Object)(_rs1.GetDouble("PrezzoUnitario")));
_m.Put((Object)("PrezzoTotale"),(Object)(_rs1.GetDouble("PrezzoTotale")));
_m.Put((Object)("AliquotaIVA"),(Object)(_rs1.GetString("AliquotaIVA")));
_m.Put((Object)("IVA"),(Object)(_rs1.GetDouble("IVA")));
_ml.Add((Object)(_m.getObject()));
mostCurrent._dbutils._insertrows(mostCurrent.activityBA,mostCurrent._main._database,"DocRighe",_ml);
 }
};
 };
_rs1.Close();
// Recalculated only when the estimate was found, so the list shows the copied lines.
_recalculatetotals();
 };
_rs.Close();
return "";
}
public static String  _anotherdatepicker1_datechanged(long _date) throws Exception{
return "";
}
/**
 * Prepares the side panel for a new line. It saves the header first if needed, so the line has an
 * idTesta.
 */
public static String  _btnadd_click() throws Exception{
// A header still marked "0" is inserted now; _savedocument then updates _labid and _currentdocid.
if ((mostCurrent._labid.getText()).equals("0")) { 
_savedocument();};
_istotaleprice = Common.False;
mostCurrent._txtprezzototalearticolo.setVisible(Common.False);
mostCurrent._txtprezzounitario.setVisible(Common.True);
_showsidepanel();
// An id of "0" makes _btnsalvaarticolo_click insert a new row instead of updating one.
mostCurrent._labidarticolo.setText(BA.ObjectToCharSequence(0));
mostCurrent._txealiquotaiva._setsearchtext("");
mostCurrent._txecodicearticolo._setsearchtext("");
mostCurrent._txtdescrizione.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtquantita.setText(BA.ObjectToCharSequence("0"));
mostCurrent._txtprezzounitario.setText(BA.ObjectToCharSequence("0"));
mostCurrent._labidarticolo.setText(BA.ObjectToCharSequence("0"));
// A line not yet saved cannot be deleted, so the delete icon is hidden.
mostCurrent._btncancellaarticolo.setVisible(Common.False);
return "";
}
/**
 * Deletes the line shown in the panel after a yes/no confirmation, then closes the panel and
 * recalculates.
 */
public static String  _btncancellaarticolo_click() throws Exception{
int _result = 0;
_result = 0;
_result = Common.Msgbox2(BA.ObjectToCharSequence("Elimino la riga corrente? La cancellazione non è annullabile, proseguo?"),BA.ObjectToCharSequence("Eliminazione"),"Si","Annulla","",(android.graphics.Bitmap)(Common.Null),mostCurrent.activityBA);
if (_result==Common.DialogResponse.POSITIVE) { 
mostCurrent._main._database.ExecNonQuery("delete from docrighe where id="+mostCurrent._labidarticolo.getText());
_hidesidepanel();
_recalculatetotals();
 };
return "";
}
/**
 * Deletes the whole document after confirmation, lines first and then the header, and closes the
 * screen.
 */
public static String  _btncancellatabelle_click() throws Exception{
int _result = 0;
_result = 0;
_result = Common.Msgbox2(BA.ObjectToCharSequence("Elimino la fattura corrente? La cancellazione non è annullabile, proseguo?"),BA.ObjectToCharSequence("Eliminazione"),"Si","Annulla","",(android.graphics.Bitmap)(Common.Null),mostCurrent.activityBA);
if (_result==Common.DialogResponse.POSITIVE) { 
mostCurrent._main._database.ExecNonQuery("delete from docrighe where idtesta="+mostCurrent._labid.getText());
mostCurrent._main._database.ExecNonQuery("delete from docTeste where id="+mostCurrent._labid.getText());
// TabNumerazioni is not changed here, so the document number stays consumed; the message tells the
// user to adjust the counters in settings.
Common.Msgbox(BA.ObjectToCharSequence("Fattura eliminata, correggere i numeratori delle fatture in impostazioni per non evere buchi"),BA.ObjectToCharSequence("Eliminato"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _btnchiudiarticolo_click() throws Exception{
_hidesidepanel();
return "";
}
/**
 * Saves the line in the side panel. A new line is first inserted as a placeholder row to get an
 * id, then all tagged fields are written with a single UPDATE, and the panel closes and totals are
 * recalculated.
 */
public static String  _btnsalvaarticolo_click() throws Exception{
anywheresoftware.b4a.objects.IME _ime = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _vv = null;
anywheresoftware.b4a.BA.IterableList _all = null;
int _i = 0;
anywheresoftware.b4a.objects.EditTextWrapper _t = null;
String _sqlfieldname = "";
String _nuovovalore = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _ml = null;
String _valori = "";
String _campi = "";
String _listavalori = "";
String _k = "";
String _v = "";
// The keyboard is hidden before saving so it does not cover the list after the panel closes.
_ime = new anywheresoftware.b4a.objects.IME();
_ime.Initialize("tastiera");
_ime.HideKeyboard(mostCurrent.activityBA);
if ((mostCurrent._labidarticolo.getText()).equals(BA.NumberToString(0))) { 
_m = new anywheresoftware.b4a.objects.collections.Map();
_ml = new anywheresoftware.b4a.objects.collections.List();
_ml.Initialize();
_m.Initialize();
_m.Put((Object)("Default"),(Object)(0));
_m.Put((Object)("idTesta"),(Object)(mostCurrent._labid.getText()));
// The line number continues from the last recalculation: with 3 lines shown, the new one gets 4.
_m.Put((Object)("NumeroLinea"),(Object)(_lastrownumber+1));
_ml.Add((Object)(_m.getObject()));
mostCurrent._dbutils._insertrows(mostCurrent.activityBA,mostCurrent._main._database,"DocRighe",_ml);
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The new row id is taken as the highest id in DocRighe; the insert just made ensures a row exists
// at position 0.
_rs = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._database.ExecQuery("Select * from DocRighe order by id desc limit 1")));
_rs.setPosition((int) (0));
mostCurrent._labidarticolo.setText(BA.ObjectToCharSequence(_rs.GetInt("id")));
_rs.Close();
 };
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_vv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// Every EditText anywhere inside the panel is visited, and its tag gives the column name.
_all = mostCurrent._paninserimento.GetAllViewsRecursive();
{
final int step30 = 1;
final int limit30 = (int) (_all.getSize()-1);
for (_i = (int) (0) ; (step30 > 0 && _i <= limit30) || (step30 < 0 && _i >= limit30); _i = ((int)(0 + _i + step30)) ) {
_vv = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_all.Get(_i)));
if (_vv.getObjectOrNull() instanceof android.widget.EditText) { 
_t = new anywheresoftware.b4a.objects.EditTextWrapper();
_t = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_vv.getObject()));
_sqlfieldname = "";
_sqlfieldname = BA.ObjectToString(_vv.getTag());
Common.LogImpl("640566819",_sqlfieldname,0);
_nuovovalore = "";
// A field is written only when its tag is non-empty and funz reports a field type for it.
if ((mostCurrent._funz._getfieldtype(mostCurrent.activityBA,_sqlfieldname)).equals("") == false && _sqlfieldname.equals("") == false) { 
// EditTexts with either of the two tested input types are parsed as amounts and written unquoted,
// with the number of decimals taken from main._tempcountc. All others become quoted strings with
// each ' doubled, so dell'anno is written as 'dell''anno'.
if (_t.getInputType()==12290 || _t.getInputType()==2) { 
_nuovovalore = Common.NumberFormat2(mostCurrent._funz._parseamount(mostCurrent.activityBA,_t.getText()),(int) (1),mostCurrent._main._tempcountc,(int) (2),Common.False);
 }else {
_nuovovalore = "'"+_t.getText().replace("'","''")+"'";
 };
_m.Put((Object)(_sqlfieldname),(Object)(_nuovovalore));
 };
 };
 }
};
// The two search fields are not EditTexts, so their codes are added to the map explicitly.
_m.Put((Object)("AliquotaIVA"),(Object)("'"+mostCurrent._txealiquotaiva._getsearchtext().replace("'","''")+"'"));
_m.Put((Object)("CodiceArticolo"),(Object)("'"+mostCurrent._txecodicearticolo._getsearchtext().replace("'","''")+"'"));
_valori = "";
_campi = "";
_listavalori = "";
// Builds "column=value" pairs joined by ", ", for example "Quantita=2.00,
// Descrizione='Consulenza'", for the SET clause.
final BA.IterableList group106 = _m.Keys();
final int groupLen106 = group106.getSize();
for (int index106 = 0;index106 < groupLen106 ;index106++){
_k = BA.ObjectToString(group106.Get(index106));
_v = BA.ObjectToString(_m.Get((Object)(_k)));
if (_valori.length()>0) { 
_valori = _valori+", ";
_campi = _campi+", ";
_listavalori = _listavalori+", ";
 };
_valori = _valori+_k+"="+_v;
_campi = _campi+_k;
_listavalori = _listavalori+_v;
 }
;
Common.LogImpl("640566866",_valori,0);
mostCurrent._main._database.ExecNonQuery("UPDATE DocRighe SET "+_valori+" WHERE id="+mostCurrent._labidarticolo.getText());
// The panel is hidden before recalculating, so the rebuilt list is visible at once.
_hidesidepanel();
_recalculatetotals();
return "";
}
/**
 * Saves the header and closes the screen. It requires a company row and a customer, and asks for
 * confirmation when an exempt invoice over 77 lacks the bollo.
 */
public static String  _btnsalvatabelle_click() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
int _result = 0;
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rs = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._database.ExecQuery("Select * from Azienda")));
// Without an Azienda row nothing is saved; the user is told and the settings screen is started.
if (_rs.getRowCount()>0) { 
_rs.setPosition((int) (0));
// The cursor is closed at once because only the row count was needed.
_rs.Close();
// The prompt fires only for type TD01 with an exempt total strictly above 77 and bollo unchecked;
// 80 prompts, 77 does not. Any answer but yes returns without saving.
if (_exempttotal>77 && (mostCurrent._txetipologiadocumento._getsearchtext()).equals("TD01") && mostCurrent._chkbollo.getChecked()==Common.False) { 
_result = 0;
_result = Common.Msgbox2(BA.ObjectToCharSequence("Attenzione la fattura esente iva superiore a 77 euro necessita il bollo. Proseguo senza bollo?"),BA.ObjectToCharSequence("Bollo non settato"),"Si","Annulla e torna alla fattura","",(android.graphics.Bitmap)(Common.Null),mostCurrent.activityBA);
if (_result!=Common.DialogResponse.POSITIVE) { 
if (true) return "";};
 };
// An empty customer code blocks the save, and the screen stays open.
if ((mostCurrent._txericerca1._getsearchtext()).equals("")) { 
Common.Msgbox(BA.ObjectToCharSequence("Obbligatorio selezionare un cliente."),BA.ObjectToCharSequence("Dato mancante"),mostCurrent.activityBA);
 }else {
_savedocument();
Common.Msgbox(BA.ObjectToCharSequence("Fattura salvata"),BA.ObjectToCharSequence("OK"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
 }else {
Common.Msgbox(BA.ObjectToCharSequence("Prima di creare una fattura impostare i propri parametri aziendali!"),BA.ObjectToCharSequence("Manca Dato"),mostCurrent.activityBA);
_rs.Close();
Common.StartActivity(processBA,(Object)(mostCurrent._gestioneimpostazioni.getObject()));
 };
return "";
}
/**
 * Bollo changes only the amounts to pay, so a full recalculation refreshes them.
 */
public static String  _chkbollo_checkedchange(boolean _checked) throws Exception{
_recalculatetotals();
return "";
}
/**
 * Switches the withholding rate. Checked forces 3; unchecked reloads the company settings and
 * recalculates.
 */
public static String  _chksanmarino_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rsaz = null;
// The rate of 3 is applied without touching the cassa fields.
if (_checked) { 
_ritenutarate = 3;
 }else {
_rsaz = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rsaz = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._database.ExecQuery("select * from Azienda")));
mostCurrent._regimefiscale = "";
if (_rsaz.getRowCount()>0) { 
_rsaz.setPosition((int) (0));
Common.LogImpl("641746442","Nuovo-Cassa>:"+_rsaz.GetString("TipoCassa"),0);
// Unchecking also resets the cassa type and percentage field to the company values, replacing any
// edits made on this document.
mostCurrent._txetipocassa._setsearchtext(_rsaz.GetString("TipoCassa"));
mostCurrent._txtpercentualecassa.setText(BA.ObjectToCharSequence(_rsaz.GetDouble("PercentualeCassa")));
if (_rsaz.GetDouble("PercentualeCassa")==0) { 
mostCurrent._txetipocassa._setsearchtext("");};
_ritenutarate = _rsaz.GetDouble("PercentualeRitenuta");
mostCurrent._regimefiscale = _rsaz.GetString("RegimeFiscale");
_cassaimpperc = _rsaz.GetDouble("PercImpCassa");
_ritenutaimpperc = _rsaz.GetDouble("PercImpRitenuta");
 };
_rsaz.Close();
// Same zero fallback as in _loaddocument, but without the warning message.
if (_ritenutarate==0) { 
if ((mostCurrent._regimefiscale).equals("RF19") == false) { 
_ritenutarate = 20;
 };
 };
 };
_recalculatetotals();
return "";
}
/**
 * Opens the clicked line in the side panel, loading its DocRighe row, its VAT rate and its
 * article's price mode.
 */
public static String  _clvrighe_itemclick(int _position,Object _value) throws Exception{
nuovodocumento._itemvaluearticoli _item = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
String _codice = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _rsiva = null;
Common.LogImpl("640960004","Premuto "+BA.NumberToString(_position),0);
// The stored value is the object _createrow filled, whose Id is the DocRighe row id.
_item = (nuovodocumento._itemvaluearticoli)(mostCurrent._clvrighe._getvalue(_position));
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rs = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._database.ExecQuery("select * from  docRighe  where id="+BA.NumberToString(_item.Id))));
// Set before the lookup, so the save and delete buttons target this row even if the query finds
// nothing.
mostCurrent._labidarticolo.setText(BA.ObjectToCharSequence(_item.Id));
if (_rs.getRowCount()>0) { 
_rs.setPosition((int) (0));
_showsidepanel();
mostCurrent._btncancellaarticolo.setVisible(Common.True);
mostCurrent._txealiquotaiva._setsearchtext(_rs.GetString("AliquotaIVA"));
mostCurrent._txecodicearticolo._setsearchtext(_rs.GetString("CodiceArticolo"));
mostCurrent._txtdescrizione.setText(BA.ObjectToCharSequence(_rs.GetString("Descrizione")));
mostCurrent._txtquantita.setText(BA.ObjectToCharSequence(_rs.GetString("Quantita")));
mostCurrent._txtprezzounitario.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_rs.GetDouble("PrezzoUnitario"),(int) (1),(int) (4),(int) (2),Common.False)));
Common.LogImpl("640960020","Prezzo unitario:"+BA.NumberToString(_rs.GetDouble("PrezzoUnitario")),0);
// The VAT rate of the line's code is stored in _aliquota for the gross-price conversions.
_rsiva = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rsiva = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._database.ExecQuery2("select * from TabCodiciIVA where codice=?",new String[]{_rs.GetString("AliquotaIVA")})));
if (_rsiva.getRowCount()>0) { 
_rsiva.setPosition((int) (0));
_aliquota = _rsiva.GetDouble("Aliquota");
 };
_rsiva.Close();
_codice = "";
_codice = _rs.GetString("CodiceArticolo");
_rs.Close();
// When the line's article is not in articoli, the price fields keep the visibility left from the
// previous use of the panel.
_rs = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._database.ExecQuery("select * from articoli where codarticolo='"+_codice.replace("'","''")+"'")));
if (_rs.getRowCount()>0) { 
_rs.setPosition((int) (0));
// "Totale" articles are edited VAT-inclusive: the gross field is shown and the net unit field is
// hidden and disabled.
if (mostCurrent._funz._checkstring(mostCurrent.activityBA,_rs.GetString("TipoImporto")).equals("Totale")) { 
_istotaleprice = Common.True;
mostCurrent._txtprezzototalearticolo.setVisible(Common.True);
mostCurrent._txtprezzototalearticolo.setEnabled(Common.True);
mostCurrent._txtprezzounitario.setVisible(Common.False);
mostCurrent._txtprezzounitario.setEnabled(Common.False);
// Gross is rebuilt from the unit price shown above: 100 at 22% gives 122.0000.
mostCurrent._txtprezzototalearticolo.setText(BA.ObjectToCharSequence(Common.NumberFormat2((Double.parseDouble(mostCurrent._txtprezzounitario.getText())+(Double.parseDouble(mostCurrent._txtprezzounitario.getText())*_aliquota/100)),(int) (1),(int) (4),(int) (2),Common.False)));
 }else {
// For other articles only the net unit price field is shown and editable.
_istotaleprice = Common.False;
mostCurrent._txtprezzototalearticolo.setVisible(Common.False);
mostCurrent._txtprezzototalearticolo.setEnabled(Common.False);
mostCurrent._txtprezzounitario.setVisible(Common.True);
mostCurrent._txtprezzounitario.setEnabled(Common.True);
 };
 };
 };
_rs.Close();
return "";
}
/**
 * Closes the screen without saving the header.
 */
public static String  _cmdchiudi_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Shows the selected customer's search text as the message and its value as the title.
 */
public static String  _cmdleggi_click() throws Exception{
Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._txericerca1._getsearchtext()),BA.ObjectToCharSequence(mostCurrent._txericerca1._getvalue()),mostCurrent.activityBA);
return "";
}
public static String  _paninserimento_click() throws Exception{
return "";
}
/**
 * Recomputes the line totals shown in the panel from quantity, price and VAT code, either on the
 * net unit price or, when that field is hidden, on the VAT-inclusive price. Errors are logged, and
 * the fields updated before the error keep their new values.
 */
public static String  _calculateline() throws Exception{
double _quantita = 0;
double _prezzounitario = 0;
double _prezzototale = 0;
double _ivariga = 0;
String _totale = "";
double _totalevalore = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
// _aliquota is reset, so a missing or unknown VAT code gives a rate of 0.
_aliquota = 0;
try {
// Empty quantity or price count as 0, so the totals show 0.00 instead of failing.
if ((mostCurrent._txtquantita.getText()).equals("")) { 
_quantita = 0;
 }else {
_quantita = mostCurrent._funz._parseamount(mostCurrent.activityBA,mostCurrent._txtquantita.getText());
 };
if ((mostCurrent._txtprezzounitario.getText()).equals("")) { 
_prezzounitario = 0;
 }else {
_prezzounitario = mostCurrent._funz._parseamount(mostCurrent.activityBA,mostCurrent._txtprezzounitario.getText());
 };
// The product is rounded to 8 decimals by formatting and parsing back, then shown with 2.
_prezzototale = (double)(Double.parseDouble(Common.NumberFormat2(_prezzounitario*_quantita,(int) (1),(int) (8),(int) (2),Common.False)));
Common.LogImpl("641287699","Imponibile "+BA.NumberToString(_prezzototale),0);
mostCurrent._txtprezzototale.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_prezzototale,(int) (1),(int) (2),(int) (2),Common.False)));
if ((mostCurrent._txealiquotaiva._getsearchtext()).equals("") == false) { 
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rs = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._database.ExecQuery2("select * from TabCodiciIVA where codice=?",new String[]{mostCurrent._txealiquotaiva._getsearchtext()})));
if (_rs.getRowCount()>0) { 
_rs.setPosition((int) (0));
_aliquota = _rs.GetDouble("Aliquota");
 };
_rs.Close();
 }else {
_aliquota = 0;
 };
_ivariga = _prezzototale*_aliquota/100;
// The hidden unit-price field marks gross mode.
if (mostCurrent._txtprezzounitario.getVisible()==Common.False) { 
// Gross mode example: 122 times 2 = 244.00, divided by 122 and times 100 gives a net total of
// 200.00, and VAT is 244 - 200 = 44.00.
_totale = Common.NumberFormat2((mostCurrent._funz._parseamount(mostCurrent.activityBA,mostCurrent._txtprezzototalearticolo.getText())*_quantita),(int) (1),(int) (2),(int) (2),Common.False);
Common.LogImpl("641287719","Totale:"+_totale,0);
_totalevalore = Double.parseDouble(_totale);
Common.LogImpl("641287721",BA.NumberToString(_totalevalore),0);
Common.LogImpl("641287722","Iva="+BA.NumberToString(_totalevalore/(_aliquota+100)*100),0);
mostCurrent._txtprezzototale.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_totalevalore/(_aliquota+100)*100,(int) (1),(int) (2),(int) (2),Common.False)));
// VAT is gross times quantity minus the net total just written, so the two always add back to the
// gross amount.
mostCurrent._txtiva.setText(BA.ObjectToCharSequence(Common.NumberFormat2((mostCurrent._funz._parseamount(mostCurrent.activityBA,mostCurrent._txtprezzototalearticolo.getText())*_quantita-Double.parseDouble(mostCurrent._txtprezzototale.getText())),(int) (1),(int) (2),(int) (2),Common.False)));
 }else {
mostCurrent._txtiva.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_ivariga,(int) (1),(int) (2),(int) (2),Common.False)));
 };
 } 
       catch (Exception e5) {
			// Errors are recorded as the last exception and logged; nothing is shown to the user.
			processBA.setLastException(e5);
Common.LogImpl("641287725",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Builds one list row from the current DocRighe cursor position and adds its amounts to the static
 * totals. It also fills the value object used later on click.
 */
public static anywheresoftware.b4a.objects.B4XViewWrapper  _createrow(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icona,nuovodocumento._itemvaluearticoli _value,anywheresoftware.b4a.sql.SQL.CursorWrapper _rs) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _v = null;
double _perciva = 0;
_v = new anywheresoftware.b4a.objects.B4XViewWrapper();
// A 60 dip panel as wide as _panelcorpo, filled from the "VoceDiArticolo" layout.
_v = _xui.CreatePanel(processBA,"");
_v.SetLayoutAnimated((int) (0),(int) (0),(int) (0),mostCurrent._panelcorpo.getWidth(),Common.DipToCurrent((int) (60)));
// After LoadLayout the shared fields _imagebottone, _labelalto and _labelbasso refer to this row's
// views, so they are used immediately, before the next row loads the layout again.
_v.LoadLayout("VoceDiArticolo",mostCurrent.activityBA);
mostCurrent._imagebottone.setBitmap((android.graphics.Bitmap)(_icona.getObject()));
mostCurrent._labelalto.setText(BA.ObjectToCharSequence(_rs.GetString("Descrizione")));
mostCurrent._labelbasso.setText(BA.ObjectToCharSequence(_rs.GetDouble("PrezzoTotale")));
_value.icona = mostCurrent._imagebottone;
_value.Label1 = mostCurrent._labelalto;
_value.Label2 = mostCurrent._labelbasso;
_value.Imponibile = _rs.GetDouble("PrezzoTotale");
_value.Iva = _rs.GetDouble("IVA");
Common.LogImpl("640894487","Aliquota:"+_rs.GetString("AliquotaIVA"),0);
// The percentage is computed only for a positive amount, avoiding a division by zero.
if (_value.Imponibile>0) { 
_perciva = (_value.Iva/(double)_value.Imponibile)*100;
Common.LogImpl("640894491","PercIva="+BA.NumberToString(_perciva),0);
if (_perciva>_vatrate) { 
_vatrate = _perciva;};
 };
// Lines with VAT code "N1" go to the exempt total without VAT; all others add to the taxable and
// VAT totals.
if ((_rs.GetString("AliquotaIVA")).equals("N1")) { 
_exempttotal = _exempttotal+_value.Imponibile;
 }else {
_taxabletotal = _taxabletotal+_value.Imponibile;
_vattotal = _vattotal+_value.Iva;
 };
// The id is read as a string and parsed through a double, so "12" gives 12.
_value.Id = (int)(Double.parseDouble(_rs.GetString("id")));
if (true) return _v;
return null;
}
public static String  _showsidepanel() throws Exception{
// A left of 0 shows the panel; _activity_keypress tests this value to decide whether back closes
// it.
mostCurrent._pansfondoclick.setLeft((int) (0));
return "";
}
public static String  _hidesidepanel() throws Exception{
// Moved left by its full width, so it sits just off screen.
mostCurrent._pansfondoclick.setLeft((int) (0-mostCurrent._pansfondoclick.getWidth()));
return "";
}
/**
 * A tap on the background panel closes it without saving.
 */
public static String  _pansfondoclick_click() throws Exception{
_hidesidepanel();
return "";
}
/**
 * Sets both ids to 0 and creates the XUI instance that _createrow uses for its panels.
 */
public static String  _process_globals() throws Exception{
_currentdocid = 0;
_estimateid = 0;
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
/**
 * Writes the header. The first time, it commits the document number and inserts a minimal DocTeste
 * row to get an id; every time, it builds a "column=value" list from the tagged EditTexts and
 * explicit fields and runs one UPDATE on that id.
 */
public static String  _savedocument() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rsaz = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs1 = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.List _ml = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rst = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _vv = null;
anywheresoftware.b4a.BA.IterableList _all = null;
int _i = 0;
anywheresoftware.b4a.objects.EditTextWrapper _t = null;
String _sqlfieldname = "";
String _nuovovalore = "";
int _numerazioneid = 0;
String _sql = "";
String _customer = "";
String _totdoc = "";
String _valori = "";
String _campi = "";
String _listavalori = "";
String _k = "";
String _v = "";
_rsaz = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The Azienda cursor stays open for the whole method and is used only for the VAT number of a new
// header.
_rsaz = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._database.ExecQuery("Select * from Azienda")));
if (_rsaz.getRowCount()>0) { 
_rsaz.setPosition((int) (0));
 };
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
// DateTime's format is global, so it is set before any date is written and switched only around
// the DataIndice field.
Common.DateTime.setDateFormat("dd/MM/yyyy");
// Only an unsaved header takes this branch, so a document number is committed once.
if ((mostCurrent._labid.getText()).equals(BA.NumberToString(0))) { 
_numerazioneid = 0;
_rs1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The numbering row is picked by the year of the document date, not the current year.
_rs1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._database.ExecQuery("select * from TabNumerazioni where anno="+BA.NumberToString(Common.DateTime.GetYear(mostCurrent._txddata._getdate())))));
if (_rs1.getRowCount()>0) { 
_rs1.setPosition((int) (0));
_numerazioneid = _rs1.GetInt("id");
 };
_rs1.Close();
// UltimoNumero becomes the number typed in the form, so the next document proposes that number
// plus 1.
mostCurrent._main._database.ExecNonQuery2("Update TabNumerazioni set UltimoNumero=? where id=?",Common.ArrayToList(new Object[]{(Object)(mostCurrent._txtnumerodocumento.getText()),(Object)(_numerazioneid)}));
_m = new anywheresoftware.b4a.objects.collections.Map();
_ml = new anywheresoftware.b4a.objects.collections.List();
_ml.Initialize();
_m.Initialize();
_m.Put((Object)("Default"),(Object)(0));
_m.Put((Object)("AnnoFattura"),(Object)(Common.DateTime.GetYear(mostCurrent._txddata._getdate())));
if (_rsaz.getRowCount()>0) { 
_m.Put((Object)("CodPrestatore"),(Object)(_rsaz.GetString("piva")));};
_m.Put((Object)("Divisa"),(Object)("EUR"));
// With payment method MP01 and an empty amount field, the amount is filled from _totaltopay, so
// the field loop below can pick it up.
if ((mostCurrent._txemodalitapagamento._getsearchtext()).equals("MP01") && (mostCurrent._txtimportopagamento.getText()).equals("")) { 
mostCurrent._txtimportopagamento.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_totaltopay,(int) (1),(int) (2),(int) (2),Common.False)));
 };
_ml.Add((Object)(_m.getObject()));
// A minimal row is inserted and its id is read back as the highest id in DocTeste.
mostCurrent._dbutils._insertrows(mostCurrent.activityBA,mostCurrent._main._database,"DocTeste",_ml);
_sql = "";
_sql = "Select * from "+"DocTeste";
_sql = _sql+" order by id desc limit 1";
_rst = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rst = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._database.ExecQuery(_sql)));
_rst.setPosition((int) (0));
// Both the label and the static id are updated, so later saves and line inserts use this row.
mostCurrent._labid.setText(BA.ObjectToCharSequence(_rst.GetInt("id")));
_currentdocid = _rst.GetInt("id");
_rst.Close();
 };
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_vv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// Every EditText inside the header panel whose tag names a known field becomes a column, with the
// same formatting rules as in _btnsalvaarticolo_click.
_all = mostCurrent._panelnuovodoc.GetAllViewsRecursive();
{
final int step70 = 1;
final int limit70 = (int) (_all.getSize()-1);
for (_i = (int) (0) ; (step70 > 0 && _i <= limit70) || (step70 < 0 && _i >= limit70); _i = ((int)(0 + _i + step70)) ) {
_vv = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_all.Get(_i)));
if (_vv.getObjectOrNull() instanceof android.widget.EditText) { 
_t = new anywheresoftware.b4a.objects.EditTextWrapper();
_t = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_vv.getObject()));
_sqlfieldname = "";
_sqlfieldname = BA.ObjectToString(_vv.getTag());
Common.LogImpl("640304702",_sqlfieldname,0);
_nuovovalore = "";
if ((mostCurrent._funz._getfieldtype(mostCurrent.activityBA,_sqlfieldname)).equals("") == false && _sqlfieldname.equals("") == false) { 
if (_t.getInputType()==12290 || _t.getInputType()==2) { 
_nuovovalore = Common.NumberFormat2(mostCurrent._funz._parseamount(mostCurrent.activityBA,_t.getText()),(int) (1),mostCurrent._main._tempcountc,(int) (2),Common.False);
 }else {
_nuovovalore = "'"+_t.getText().replace("'","''")+"'";
 };
_m.Put((Object)(_sqlfieldname),(Object)(_nuovovalore));
 };
 };
 }
};
// The customer code is written to both idCliente and CodCommittente.
_customer = mostCurrent._txericerca1._getsearchtext();
_m.Put((Object)("idCliente"),(Object)("'"+_customer.replace("'","''")+"'"));
_m.Put((Object)("CodCommittente"),(Object)("'"+_customer.replace("'","''")+"'"));
_m.Put((Object)("Data"),(Object)("'"+Common.DateTime.Date(mostCurrent._txddata._getdate())+"'"));
Common.LogImpl("640304736","campo data "+Common.DateTime.Date(mostCurrent._txddata._getdate()),0);
// DataReal stores the picker's raw tick value, unquoted, next to the dd/MM/yyyy text in Data.
_m.Put((Object)("DataReal"),(Object)(""+BA.NumberToString(mostCurrent._txddata._getdate())));
// DataIndice holds the year and month as six digits.
Common.DateTime.setDateFormat("yyyyMM");
_m.Put((Object)("DataIndice"),(Object)("'"+Common.DateTime.Date(mostCurrent._txddata._getdate())+"'"));
_m.Put((Object)("TipologiaDocumento"),(Object)("'"+mostCurrent._txetipologiadocumento._getsearchtext().replace("'","''")+"'"));
_m.Put((Object)("Divisa"),(Object)("'"+mostCurrent._txedivisa._getsearchtext().replace("'","''")+"'"));
// The format is set back before DataScadenzaPagamento; without this the due date would be saved in
// yyyyMM form.
Common.DateTime.setDateFormat("dd/MM/yyyy");
_m.Put((Object)("DataScadenzaPagamento"),(Object)("'"+Common.DateTime.Date(mostCurrent._txddatapagamento._getdate())+"'"));
Common.LogImpl("640304751","campo data "+Common.DateTime.Date(mostCurrent._txddatapagamento._getdate()),0);
_m.Put((Object)("CondizioniPagamento"),(Object)("'"+mostCurrent._txecondizionipagamento._getsearchtext().replace("'","''")+"'"));
_m.Put((Object)("TipoRitenuta"),(Object)("'"+mostCurrent._txetiporitenuta._getsearchtext().replace("'","''")+"'"));
_m.Put((Object)("TipoCassa"),(Object)("'"+mostCurrent._txetipocassa._getsearchtext().replace("'","''")+"'"));
_m.Put((Object)("ModalitaPagamento"),(Object)("'"+mostCurrent._txemodalitapagamento._getsearchtext().replace("'","''")+"'"));
// Imponibile and IVA come from the last recalculation; under "RF19" Imponibile already holds the
// exempt total.
_m.Put((Object)("Imponibile"),(Object)(""+BA.NumberToString(_taxabletotal)));
_m.Put((Object)("IVA"),(Object)(""+BA.NumberToString(_vattotal)));
_totdoc = "";
// TotDoc: outside "RF19" it is taxable + VAT + exempt; under "RF19" it is taxable + cassa. Bollo
// adds 2, so an exempt total of 500 with cassa 20 and bollo gives 522.
if (mostCurrent._chkbollo.getChecked()) { 
if ((mostCurrent._regimefiscale).equals("RF19") == false) { 
_totdoc = BA.NumberToString(_taxabletotal+_vattotal+_exempttotal+2);}
else {
_totdoc = BA.NumberToString(_taxabletotal+_cassaamount+2);};
 }else {
if ((mostCurrent._regimefiscale).equals("RF19") == false) { 
_totdoc = BA.NumberToString(_taxabletotal+_vattotal+_exempttotal);}
else {
_totdoc = BA.NumberToString(_taxabletotal+_cassaamount);};
 };
_m.Put((Object)("TotDoc"),(Object)(""+_totdoc));
// The amount to pay gets the bollo 2 here, because _totaltopay never includes it.
_m.Put((Object)("TotaleAPagare"),(Object)(""+(mostCurrent._chkbollo.getChecked() ? BA.NumberToString(_totaltopay+2) : BA.NumberToString(_totaltopay))));
_m.Put((Object)("Cassa"),(Object)(""+BA.NumberToString(_cassaamount)));
_m.Put((Object)("Ritenuta"),(Object)(""+BA.NumberToString(_ritenutaamount)));
// The generated-file columns are emptied on every save.
_m.Put((Object)("FileXML"),(Object)("''"));
_m.Put((Object)("FilePDF"),(Object)("''"));
if (mostCurrent._chkbollo.getChecked()) { 
_m.Put((Object)("Bollo"),(Object)(1));
 }else {
_m.Put((Object)("Bollo"),(Object)(0));
 };
if (mostCurrent._chksanmarino.getChecked()) { 
_m.Put((Object)("SanMarino"),(Object)(1));
 }else {
_m.Put((Object)("SanMarino"),(Object)(0));
 };
// Same "k=v" joining as for lines; quoted strings and plain numbers go straight into the SET
// clause.
_valori = "";
_campi = "";
_listavalori = "";
_k = "";
{
final anywheresoftware.b4a.BA.IterableList group63 = _m.Keys();
final int groupLen63 = group63.getSize()
;int index63 = 0;
;
for (; index63 < groupLen63;index63++){
_k = BA.ObjectToString(group63.Get(index63));
_v = BA.ObjectToString(_m.Get((Object)(_k)));
if (_valori.length()>0) { 
_valori = _valori+", ";
_campi = _campi+", ";
_listavalori = _listavalori+", ";
 };
_valori = _valori+_k+"="+_v;
_campi = _campi+_k;
_listavalori = _listavalori+_v;
 }
};
Common.LogImpl("640304849",_valori,0);
mostCurrent._main._database.ExecNonQuery("UPDATE DocTeste SET "+_valori+" WHERE id="+mostCurrent._labid.getText());
_rsaz.Close();
return "";
}
public static String  _txddata_datechanged(long _date) throws Exception{
return "";
}
/**
 * A new VAT code changes the line totals, so they are recomputed.
 */
public static String  _txealiquotaiva_selezionato(String _testo) throws Exception{
_calculateline();
return "";
}
/**
 * Fills the line from the chosen article: description, VAT code, and price in net or gross mode
 * depending on TipoImporto. An empty code changes nothing.
 */
public static String  _txecodicearticolo_selezionato(String _testo) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rsiva = null;
if ((_testo).equals("") == false) { 
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rs = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._database.ExecQuery("select * from articoli where codarticolo='"+_testo.replace("'","''")+"'")));
if (_rs.getRowCount()>0) { 
_rs.setPosition((int) (0));
mostCurrent._txtdescrizione.setText(BA.ObjectToCharSequence(_rs.GetString("Descrizione")));
mostCurrent._txealiquotaiva._setsearchtext(_rs.GetString("TipoIva"));
Common.LogImpl("640763400",_rs.GetString("TipoImporto"),0);
// "Totale" articles store PrezzoVendita as a VAT-inclusive price, so the gross field shows it and
// the hidden net field gets it with VAT removed.
if (mostCurrent._funz._checkstring(mostCurrent.activityBA,_rs.GetString("TipoImporto")).equals("Totale")) { 
_istotaleprice = Common.True;
mostCurrent._txtprezzototalearticolo.setVisible(Common.True);
mostCurrent._txtprezzounitario.setVisible(Common.False);
_rsiva = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rsiva = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._database.ExecQuery2("select * from TabCodiciIVA where codice=?",new String[]{_rs.GetString("TipoIva")})));
if (_rsiva.getRowCount()>0) { 
_rsiva.setPosition((int) (0));
_aliquota = _rsiva.GetDouble("Aliquota");
 };
_rsiva.Close();
Common.LogImpl("640763412",BA.NumberToString(_aliquota),0);
mostCurrent._txtprezzototalearticolo.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_rs.GetDouble("PrezzoVendita"),(int) (1),(int) (4),(int) (2),Common.False)));
// With a zero rate, gross and net are equal.
if (_aliquota==0) { 
mostCurrent._txtprezzounitario.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_rs.GetDouble("PrezzoVendita"),(int) (1),(int) (4),(int) (2),Common.False)));
 }else {
// Net equals gross divided by (rate+100)/100: 122 at 22% gives 100.0000.
mostCurrent._txtprezzounitario.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_rs.GetDouble("PrezzoVendita")/((_aliquota+100)/100.0),(int) (1),(int) (4),(int) (2),Common.False)));
 };
 }else {
// Other articles put PrezzoVendita straight into the visible net unit field.
_istotaleprice = Common.False;
mostCurrent._txtprezzototalearticolo.setVisible(Common.False);
mostCurrent._txtprezzounitario.setVisible(Common.True);
mostCurrent._txtprezzounitario.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_rs.GetDouble("PrezzoVendita"),(int) (1),(int) (4),(int) (2),Common.False)));
 };
 };
_rs.Close();
 };
return "";
}
/**
 * For a document not yet saved, the chosen customer's ModalitaPagamento replaces the payment
 * method. Once _currentdocid is set, it is left alone.
 */
public static String  _txericerca1_selezionato(String _testo) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
String _modalitapagamento = "";
Common.LogImpl("639845889","selezionato:"+_testo,0);
if (_currentdocid==0) { 
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rs = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._database.ExecQuery2("select * from clienti where id=?",new String[]{mostCurrent._txericerca1._getsearchtext()})));
if (_rs.getRowCount()>0) { 
_rs.setPosition((int) (0));
_modalitapagamento = "";
_modalitapagamento = _rs.GetString("ModalitaPagamento");
mostCurrent._txemodalitapagamento._setsearchtext(_modalitapagamento);
 };
_rs.Close();
 };
return "";
}
/**
 * Types TD17 and TD18 relabel the counterparty as "Fornitore"; every other type shows "Cliente".
 */
public static String  _txetipologiadocumento_selezionato(String _testo) throws Exception{
Common.LogImpl("641811969",_testo,0);
if ((mostCurrent._txetipologiadocumento._getsearchtext()).equals("TD17") || (mostCurrent._txetipologiadocumento._getsearchtext()).equals("TD18")) { 
mostCurrent._labtipocliente.setText(BA.ObjectToCharSequence("Fornitore"));
 }else {
mostCurrent._labtipocliente.setText(BA.ObjectToCharSequence("Cliente"));
 };
return "";
}
/**
 * Keeps the hidden net unit price in step with the typed gross price, using the _aliquota from the
 * last lookup. With 22, typing 61 gives 50.0000; a parse error is logged and the net value is left
 * unchanged.
 */
public static String  _txtprezzototalearticolo_textchanged(String _oldtext,String _newtext) throws Exception{
if (_aliquota==0) { 
mostCurrent._txtprezzounitario.setText(BA.ObjectToCharSequence(mostCurrent._txtprezzototalearticolo.getText()));
 }else {
try {
mostCurrent._txtprezzounitario.setText(BA.ObjectToCharSequence(Common.NumberFormat2(mostCurrent._funz._parseamount(mostCurrent.activityBA,mostCurrent._txtprezzototalearticolo.getText())/((_aliquota+100)/100.0),(int) (1),(int) (4),(int) (2),Common.False)));
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
Common.LogImpl("641615367",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
 };
return "";
}
/**
 * Gaining focus selects the whole text for overwriting; both gaining and losing focus recompute
 * the line.
 */
public static String  _txtprezzounitario_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
mostCurrent._txtprezzounitario.SelectAll();};
_calculateline();
return "";
}
/**
 * Each edit of the unit price recomputes the line totals at once.
 */
public static String  _txtprezzounitario_textchanged(String _oldtext,String _newtext) throws Exception{
_calculateline();
return "";
}
/**
 * Same as the unit-price focus handler, for the quantity field.
 */
public static String  _txtquantita_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
mostCurrent._txtquantita.SelectAll();};
_calculateline();
return "";
}
public static String  _txtquantita_textchanged(String _oldtext,String _newtext) throws Exception{
_calculateline();
return "";
}
/**
 * Creates new view wrappers and resets totals, rates, flags and _lastrownumber. It runs through
 * initializeGlobals before activity_create, so LoadLayout fills these fresh wrappers.
 */
public static String  _globals() throws Exception{
_lastrownumber = 0;
mostCurrent._txddata = new anotherdatepicker();
mostCurrent._panelnuovodoc = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._txericerca1 = new txericerca();
mostCurrent._cmdchiudi = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cmdleggi = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cmdannulla = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncancellatabelle = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btnindietrotabelle = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btnsalvatabelle = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labid = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labinfo1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pancomandi = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelcoda = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelcorpo = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txedivisa = new txericerca();
mostCurrent._txtnumerodocumento = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._txetipologiadocumento = new txericerca();
mostCurrent._txtcausale = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtsezionale = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txecondizionipagamento = new txericerca();
mostCurrent._txemodalitapagamento = new txericerca();
mostCurrent._txtimportopagamento = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txddatapagamento = new anotherdatepicker();
mostCurrent._btnadd = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._clvrighe = new customlistview();
mostCurrent._btnchiudiarticolo = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._paninserimento = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btncancellaarticolo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btnsalvaarticolo = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._labidarticolo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txealiquotaiva = new txericerca();
mostCurrent._txecodicearticolo = new txericerca();
mostCurrent._txtdescrizione = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtprezzounitario = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtquantita = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._imagebottone = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._labelalto = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelbasso = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panfondooperatore = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._txtiva = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtprezzototale = new anywheresoftware.b4a.objects.EditTextWrapper();
_taxabletotal = 0;
_exempttotal = 0;
_vattotal = 0;
_vatrate = 0;
_ritenutaamount = 0;
_totaltopay = 0;
_cassaamount = 0;
mostCurrent._labimponibile = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labiva = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labtotale = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtpercentualecassa = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._label10 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label11 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label12 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label13 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label14 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label15 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label16 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label17 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label18 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label19 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label20 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label9 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panbarra2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel4 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel5 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel6 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel7 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel8 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._txetipocassa = new txericerca();
mostCurrent._labapagare = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labcassa = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labritenuta = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel9 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pansfondoclick = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label21 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txetiporitenuta = new txericerca();
_istotaleprice = Common.False;
mostCurrent._txtprezzototalearticolo = new anywheresoftware.b4a.objects.EditTextWrapper();
_aliquota = 0;
_ritenutarate = 0;
_cassaimpperc = 0;
_ritenutaimpperc = 0;
mostCurrent._regimefiscale = "";
mostCurrent._chkbollo = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chksanmarino = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._labtipocliente = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
}
