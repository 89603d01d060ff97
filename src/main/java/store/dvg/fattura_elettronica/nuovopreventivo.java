/*
 * An Android activity that edits one quote: a header row in Preventivi and its lines in
 * PreventiviRighe, both in main._database. The Java lifecycle methods create a BA runtime and wait
 * for the first layout. They then raise named events (globals, activity_create, activity_resume,
 * activity_pause, key and menu clicks), which are dispatched to the matching underscore methods.
 * Those methods share static state through mostCurrent, chiefly _currentdocid, the _labid label
 * holding the open quote's id (0 while unsaved), and the running totals that _loadrows builds and
 * _savepreventivo writes back. Lines are edited in an overlay panel and saving one reloads the
 * whole list; saving, converting, mailing the PDF and opening other screens go through the bar
 * buttons and a slide-in menu.
 */
package store.dvg.fattura_elettronica;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;


import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class nuovopreventivo extends Activity implements B4AActivity{
	/**
	 * The instance that currently owns the screen. The static event methods reach every view
	 * through it, so it is null between a real pause and the next resume, and the callbacks below
	 * check it before acting.
	 */
	public static nuovopreventivo mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero width, and reset in each onCreate so that a new
	 * instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised, then false;
	 * _activity_create receives it as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and turned into options menu entries in onCreateOptionsMenu; while it
     * stays null no options menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
	/**
	 * Weak reference to an instance that was paused without finishing; a later onCreate finishes
	 * it, and onDestroy clears it.
	 */
	public static WeakReference<Activity> previousOne;
	/**
	 * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
	 * process BA as paused.
	 */
	public static boolean dontPause;

        @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nuovopreventivo.mostCurrent = this;
		// The process-wide BA is built only on the first creation in a process. Later creations
		// reuse it and instead finish the earlier instance recorded by onPause, unless that
		// instance is this same object.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "store.dvg.fattura_elettronica", "store.dvg.fattura_elettronica.nuovopreventivo");
			processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (nuovopreventivo).");
				p.finish();
			}
		}
        // Events are held as paused until afterFirstLayout has raised activity_create, so nothing
        // reaches the static methods before the views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // The activity BA of any earlier instance is detached here until afterFirstLayout builds a
        // new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Layout work is deferred; the first poll is posted here, 5 ms later, only when the
        // starter helper returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a measured width, then pins its layout params to
	 * the measured size and runs afterFirstLayout once. It stops quietly if an earlier poll
	 * already finished or no instance is current.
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
	 * Builds the per-activity BA, runs global initialisation, then raises activity_create followed
	 * by activity_resume. The mostCurrent checks drop the work for an instance that was replaced
	 * meanwhile, including one replaced while activity_create ran.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "store.dvg.fattura_elettronica", "store.dvg.fattura_elettronica.nuovopreventivo");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "store.dvg.fattura_elettronica.nuovopreventivo", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals are set up through main before initializeGlobals raises "globals", which
        // makes _globals recreate every view wrapper and reset the counters; both run before
        // activity_create loads the layout into those wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (nuovopreventivo) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst turns false only after activity_create has received it, so later creations in
		// the same process see false.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (nuovopreventivo) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On SDK 11 and later the options menu is rebuilt through reflection, so items added
        // during activity_create show up; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Items are kept in call order and are shown by the next onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    @Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
    	try {
            // The home button is enabled only when a handler for activity_actionbarhomeclick
            // exists; the call goes through reflection, and any failure is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
            		getClass().getMethod("getActionBar").invoke(this), true);   
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
        // A hook that handles the menu takes precedence over the items collected here.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		// Each item becomes an entry with its title and optional icon. On SDK 11 and later items
		// flagged addToBar get setShowAsAction(1), and a click raises the item's event name in
		// lower case plus "_click".
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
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
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the item with this fixed id raises activity_actionbarhomeclick; every other item goes
    // to the default handling.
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
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 } 
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Focus changes are forwarded only when activity_windowfocuschanged exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" with the item title as sender, and always reports the click as
	 * handled.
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
		return nuovopreventivo.class;
	}
	/**
	 * Whether activity_keypress and activity_keyup exist is looked up once per instance and cached
	 * in these fields; null means not yet checked.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A hook that consumes the key stops all further handling.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// Key code 4 on SDK 18 and later is reported as handled at once and passed to
			// activity_keypress on a later message-loop turn. Other keys go to activity_keypress
			// directly and fall through to the default handling when it declines them.
			if (keyCode == 4 && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Returns true when the handler gave true or no result. When it returned false for the
		 * back key the activity is finished, so _activity_keypress returning false (nothing open
		 * on screen) closes this screen.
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
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		// A keyup handler that returns true or nothing consumes the key; false lets the default
		// handling run.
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
		// setIntent makes later reads of getIntent see the new intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is done before the first layout has created _activity, or for an instance that
        // is no longer current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed before activity_pause runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) 
            BA.LogInfo("** Activity (nuovopreventivo) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (nuovopreventivo) Pause event (activity is not paused). **");
        // activity_pause receives whether the activity is finishing; _activity_pause uses it to
        // choose between clearing and saving the view state.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered, so that the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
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
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Before the first layout activityBA is null, and resume is then raised by
        // afterFirstLayout. Afterwards a ResumeMessage is posted, so activity_resume runs after
        // the platform's own resume work.
        if (activityBA != null) { 
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}

    /**
     * Raises activity_resume only if the activity it was made for is still current when the
     * message runs, checked both before and after unpausing the process BA.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            nuovopreventivo mc = mostCurrent;
            if (mc == null || mc != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (nuovopreventivo) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
	    }   
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The result goes to the BA first; the hook then sees only the request and result codes,
		// not the data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Each permission raises its own activity_permissionresult event, carrying the name and
     * whether its grant result equals 0, through the cross-thread path.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
        }
        
    }
    /**
     * Calls the static initializeProcessGlobals of the package's main class by reflection. Any
     * failure, including a missing class or method, is rethrown unchecked and stops creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public static int _active_color = 0;
public static int _inactive_color = 0;
public static int _back_color = 0;
public static int _fore_color = 0;
/**
 * Whether the slide-in menu counts as open. _button1_click and _custommenu_itemclick toggle it;
 * the back-key handling and _anim_animationend read it.
 */
public static boolean _menuopen = false;
public static int _selectedmenuindex = 0;
/**
 * Code of the last chosen menu entry, on which _caricamenu switches.
 */
public static String _selectedmenucode = "";
/**
 * Number of lines found by the last _loadrows; a new line is numbered from it.
 */
public static int _rowcount = 0;
/**
 * Sums of PrezzoTotale and IVA over the lines. Each _loadrows rebuilds them through
 * _createarticlerow, and _savepreventivo writes them into the quote.
 */
public static double _totalimponibile = 0;
public static double _totaliva = 0;
/**
 * Id of the quote this screen opens, 0 for a new one. _process_globals sets it to 0 once per
 * process, _activity_create shows it and _loadheader reads it, and _savepreventivo updates it once
 * a new quote is inserted.
 */
public static int _currentdocid = 0;
/**
 * Number of equal-width slots in the bottom bar (5 after _globals); _addmenubutton divides the
 * screen width by it.
 */
public static int _menucolumns = 0;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _currentview = null;
public anywheresoftware.b4a.objects.AnimationWrapper _animation = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltop = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelbottom = null;
public anywheresoftware.b4a.objects.LabelWrapper _tablabelleft = null;
public anywheresoftware.b4a.objects.LabelWrapper _tablabelright = null;
public anywheresoftware.b4a.objects.LabelWrapper _labele = null;
public anotherdatepicker _txddata = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelnuovodoc = null;
public txericerca _txericerca1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdchiudi = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdleggi1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmddettagli = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btncancellatabelle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnindietrotabelle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnsalvatabelle = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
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
public anywheresoftware.b4a.objects.ButtonWrapper _btnchiudiarticolo = null;
public anywheresoftware.b4a.objects.PanelWrapper _paninserimento = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btncancellaarticolo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsalvaarticolo = null;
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
public anywheresoftware.b4a.objects.LabelWrapper _labimponibile = null;
public anywheresoftware.b4a.objects.LabelWrapper _labiva = null;
public anywheresoftware.b4a.objects.LabelWrapper _labtotale = null;
public anywheresoftware.b4a.objects.LabelWrapper _label10 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label11 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label12 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label13 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label14 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label15 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label16 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label17 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label18 = null;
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
public anywheresoftware.b4a.objects.PanelWrapper _pansfondoclick = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdaddarticolo = null;
public customlistview _custommenu = null;
public anywheresoftware.b4a.objects.PanelWrapper _panbarra = null;
public anywheresoftware.b4a.objects.PanelWrapper _panfondomenu = null;
public anywheresoftware.b4a.objects.PanelWrapper _panmenu = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imagemenu = null;
public anywheresoftware.b4a.objects.LabelWrapper _labtesto1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labtesto2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelbottone = null;
public anywheresoftware.b4a.objects.PanelWrapper _panfondobottone = null;
public main _main = null;
public inviofatture _inviofatture = null;
public starter _starter = null;
public creazionepdfpreventivo _creazionepdfpreventivo = null;
public creazionepdffattura _creazionepdffattura = null;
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
public nuovaparcella _nuovaparcella = null;
public nuovodocumento _nuovodocumento = null;
public statemanager _statemanager = null;
public statistiche _statistiche = null;

/**
 * The layout is loaded first because the search fields get the database handle on the views it
 * creates; the bar buttons (slots 0 and 4), header, lines, saved state and menu follow. _labid
 * shows _currentdocid because later code reads the id back from this label's text.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("NuovoPreventivo",mostCurrent.activityBA);
mostCurrent._txericerca1._setsqlhandle(main._database);
mostCurrent._txedivisa._setsqlhandle(main._database);
mostCurrent._txetipologiadocumento._setsqlhandle(main._database);
mostCurrent._txecondizionipagamento._setsqlhandle(main._database);
mostCurrent._txemodalitapagamento._setsqlhandle(main._database);
mostCurrent._txealiquotaiva._setsqlhandle(main._database);
mostCurrent._txecodicearticolo._setsqlhandle(main._database);
mostCurrent._labid.setText(BA.ObjectToCharSequence(_currentdocid));
mostCurrent._labid.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Each bar button is a label drawn as a FontAwesome glyph above a caption; _menuopen is then reset
// because the menu starts off-screen.
_addmenubutton(mostCurrent._panbarra,mostCurrent._labeltop,"Button1",(int) (0),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf0c9))),"Menu");
_addmenubutton(mostCurrent._panbarra,mostCurrent._labele,"Button5",(int) (4),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf011))),"Esci");
_menuopen = anywheresoftware.b4a.keywords.Common.False;
_loadheader();
_loadrows();
// Saved view state is restored after the rows and header have been filled in, so restored values
// override the database ones. A state saved more than 60 minutes ago is not restored.
statemanager._restorestate(mostCurrent.activityBA,mostCurrent._activity,"NuovoPreventivo",(int) (60));
_loadmenu();
return "";
}
/**
 * Back key order: when _txericerca1 reports any panel open the key is just swallowed. Otherwise
 * the date picker is hidden, then a visible line overlay is slid away, then an open menu is
 * closed, each stopping there. When none applies false is returned, and HandleKeyDelayed then
 * finishes the activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._txericerca1._isanypanelopen()==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
mostCurrent._txddata._hidepicker();
if (mostCurrent._pansfondoclick.getLeft()==0) { 
mostCurrent._pansfondoclick.setLeft((int) (0-mostCurrent._pansfondoclick.getWidth()));
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
if (_menuopen==anywheresoftware.b4a.keywords.Common.True) { 
_button1_click();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
// When the user closes the screen its saved state is forgotten. Otherwise the current views are
// saved, to come back if the screen is created again. Either way it is flushed at once.
statemanager._clearstate(mostCurrent.activityBA,"NuovoPreventivo");
 }else {
statemanager._savestate(mostCurrent.activityBA,mostCurrent._activity,"NuovoPreventivo");
 };
statemanager._flushstates(mostCurrent.activityBA);
return "";
}
/**
 * The menu is rebuilt on every resume, so the Converti entry follows _labid as it stands at that
 * moment.
 */
public static String  _activity_resume() throws Exception{
_loadmenu();
return "";
}
/**
 * Reads the Preventivi row whose id is _currentdocid. When there is no such row, id 0 included,
 * every header field keeps what the layout gave it. The client field and the other search fields
 * find their column through their own tag name.
 */
public static String  _loadheader() throws Exception{
SQL.CursorWrapper _c = null;
_c = new SQL.CursorWrapper();
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._database.ExecQuery("Select * from Preventivi where id="+BA.NumberToString(_currentdocid)));
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
mostCurrent._txericerca1._setsearchtext(_c.GetString(mostCurrent._txericerca1._gettagname()));
// The date format is process-wide, so it is set here before the stored Data text is parsed; text
// that does not parse is logged and leaves the picker unchanged.
DateTime.setDateFormat("dd/MM/yyyy");
try {
mostCurrent._txddata._setdate(DateTime.DateParse(_c.GetString("Data")));
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("69437196",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
// The Tag of each header field holds its column name, and the stored value goes through
// funz._checkstring before it is shown; a later save writes these fields back.
mostCurrent._txtcausale.setText(BA.ObjectToCharSequence(funz._checkstring(mostCurrent.activityBA,_c.GetString(BA.ObjectToString(mostCurrent._txtcausale.getTag())))));
mostCurrent._txtnumerodocumento.setText(BA.ObjectToCharSequence(funz._checkstring(mostCurrent.activityBA,_c.GetString(BA.ObjectToString(mostCurrent._txtnumerodocumento.getTag())))));
mostCurrent._txtsezionale.setText(BA.ObjectToCharSequence(funz._checkstring(mostCurrent.activityBA,_c.GetString(BA.ObjectToString(mostCurrent._txtsezionale.getTag())))));
// The four search fields are filled the same way, each from the column named by its own tag after
// funz._checkstring.
for (txericerca _t : new txericerca[]{mostCurrent._txedivisa,mostCurrent._txetipologiadocumento,mostCurrent._txecondizionipagamento,mostCurrent._txemodalitapagamento}) {
_t._setsearchtext(funz._checkstring(mostCurrent.activityBA,_c.GetString(_t._gettagname())));
 }
// A missing or unparsable due date is recorded as the last exception but not logged, and the
// picker keeps its value.
try {
mostCurrent._txddatapagamento._setdate(DateTime.DateParse(_c.GetString("DataScadenzaPagamento")));
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
 };
 };
_c.Close();
return "";
}
/**
 * Rebuilds the line list from PreventiviRighe for the id shown in _labid, in id order, after
 * zeroing the totals; _createarticlerow adds each line's amounts. Example: lines with PrezzoTotale
 * 10 and 5.5 and IVA 2.2 and 1.21 show "Imponibile: 15.50", "Iva: 3.41" and "Tot Doc: 18.91".
 */
public static String  _loadrows() throws Exception{
SQL.CursorWrapper _c = null;
int _i = 0;
nuovodocumento._itemvaluearticoli _rowvalue = null;
mostCurrent._clvrighe._clear();
_c = new SQL.CursorWrapper();
_totalimponibile = 0;
_totaliva = 0;
_rowcount = 0;
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._database.ExecQuery("select * from PreventiviRighe where idtesta="+mostCurrent._labid.getText()+" order by id asc"));
if (_c.getRowCount()>0) { 
_rowcount = _c.getRowCount();
{
final int limit7 = (int) (_c.getRowCount()-1);
for (_i = (int) (0) ; _i <= limit7; _i++) {
// Each list entry's value is a new _itemvaluearticoli, which _createarticlerow fills with the line
// id that _clvrighe_itemclick later reads back.
_rowvalue = new nuovodocumento._itemvaluearticoli();
_c.setPosition(_i);
mostCurrent._clvrighe._add(_createarticlerow(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(File.getDirAssets(),"elencofatture.png",anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.True),_rowvalue,_c),(Object)(_rowvalue));
 }
};
 };
_c.Close();
// Totals are shown with exactly two decimals and no grouping; 1234.5 becomes "1234.50".
mostCurrent._labimponibile.setText(BA.ObjectToCharSequence("Imponibile: "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_totalimponibile,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._labiva.setText(BA.ObjectToCharSequence("Iva: "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_totaliva,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._labtotale.setText(BA.ObjectToCharSequence("Tot Doc: "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_totalimponibile+_totaliva,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
return "";
}
/**
 * A translate animation moves only the drawing of _panmenu, so when it ends the panel is placed
 * for real. It goes to left 0 when open; when closed it is shifted left by its own width, together
 * with the dimming background.
 */
public static String  _anim_animationend() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("68978433","Animaok",0);
if (_menuopen==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panmenu.setLeft((int) (0));
 }else {
mostCurrent._panmenu.setLeft((int) (0-mostCurrent._panmenu.getWidth()));
mostCurrent._panfondomenu.setLeft((int) (0-mostCurrent._panfondomenu.getWidth()));
 };
return "";
}
public static String  _anotherdatepicker1_datechanged(long _milliseconds) throws Exception{
return "";
}
/**
 * A line needs the quote id as idTesta, so an unsaved quote (id "0") is saved first, which gives
 * _labid a real id. The entry fields are then reset, _labidarticolo is set to "0" to mark a new
 * line, and the overlay is shown with its delete button hidden.
 */
public static String  _btnadd_click() throws Exception{
if ((mostCurrent._labid.getText()).equals("0")) { 
_savepreventivo();
 };
mostCurrent._labidarticolo.setText(BA.ObjectToCharSequence(0));
mostCurrent._txealiquotaiva._setsearchtext("");
mostCurrent._txecodicearticolo._setsearchtext("");
mostCurrent._txtdescrizione.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtquantita.setText(BA.ObjectToCharSequence("0"));
mostCurrent._txtprezzounitario.setText(BA.ObjectToCharSequence("0"));
mostCurrent._labidarticolo.setText(BA.ObjectToCharSequence("0"));
_showoverlay();
mostCurrent._btncancellaarticolo.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * After confirmation, deletes the line whose id is in _labidarticolo and reloads the list so the
 * totals on screen drop. The totals stored in the header change only at the next _savepreventivo.
 */
public static String  _btncancellaarticolo_click() throws Exception{
int _x = 0;
_x = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Elimino la riga corrente? La cancellazione non \u00e8 annullabile, proseguo?"),BA.ObjectToCharSequence("Eliminazione"),"Si","Annulla","",(Bitmap) anywheresoftware.b4a.keywords.Common.Null,mostCurrent.activityBA);
if (_x==DialogResponse.POSITIVE) { 
main._database.ExecNonQuery("delete from PreventiviRighe where id="+mostCurrent._labidarticolo.getText());
_hideoverlay();
_loadrows();
 };
return "";
}
/**
 * After confirmation, deletes all lines of the quote and then the quote row itself, shows a notice
 * about gaps in numbering, and closes the screen.
 */
public static String  _btncancellatabelle_click() throws Exception{
int _x = 0;
_x = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Elimino la fattura corrente? La cancellazione non \u00e8 annullabile, proseguo?"),BA.ObjectToCharSequence("Eliminazione"),"Si","Annulla","",(Bitmap) anywheresoftware.b4a.keywords.Common.Null,mostCurrent.activityBA);
if (_x==DialogResponse.POSITIVE) { 
main._database.ExecNonQuery("delete from PreventiviRighe where idtesta="+mostCurrent._labid.getText());
main._database.ExecNonQuery("delete from Preventivi where id="+mostCurrent._labid.getText());
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Fattura eliminata, correggere i numeratori delle fatture in impostazioni per non evere buchi"),BA.ObjectToCharSequence("Eliminato"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _btnchiudiarticolo_click() throws Exception{
_hideoverlay();
return "";
}
public static String  _btnindietrotabelle_click() throws Exception{
return "";
}
/**
 * Saves the line open in the overlay. A line with id "0" is first inserted as a stub (Default 0,
 * idTesta, NumeroLinea), and its id is taken as the highest id in PreventiviRighe. Every tagged
 * EditText in _paninserimento, plus the VAT code and article code, then becomes a pair in one
 * UPDATE, and the list is reloaded so the totals follow.
 */
public static String  _btnsalvaarticolo_click() throws Exception{
IME _ime = null;
Map _newrow = null;
List _rows = null;
SQL.CursorWrapper _c = null;
Map _m = null;
ConcreteViewWrapper _childview = null;
EditTextWrapper _p = null;
String _nome = "";
String _valore = "";
BA.IterableList _keys = null;
String _key = "";
String _sql = "";
String _nomi = "";
String _vals = "";
_ime = new IME();
_ime.Initialize("tastiera");
_ime.HideKeyboard(mostCurrent.activityBA);
if ((mostCurrent._labidarticolo.getText()).equals(BA.NumberToString(0))) { 
_newrow = new Map();
_rows = new List();
_rows.Initialize();
_newrow.Initialize();
_newrow.Put((Object)("Default"),(Object)(0));
_newrow.Put((Object)("idTesta"),(Object)(mostCurrent._labid.getText()));
// Worked example: with 3 lines already loaded, the new line gets NumeroLinea 4. _rowcount is the
// count of the last load, 0 after the last line is deleted.
_newrow.Put((Object)("NumeroLinea"),(Object)(_rowcount+1));
_rows.Add((Object)(_newrow.getObject()));
dbutils._insertrows(mostCurrent.activityBA,main._database,"PreventiviRighe",_rows);
_c = new SQL.CursorWrapper();
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._database.ExecQuery("Select * from PreventiviRighe order by id desc limit 1"));
_c.setPosition((int) (0));
mostCurrent._labidarticolo.setText(BA.ObjectToCharSequence(_c.GetInt("id")));
_c.Close();
 };
_m = new Map();
_m.Initialize();
_childview = new ConcreteViewWrapper();
{
final BA.IterableList group51 = mostCurrent._paninserimento.GetAllViewsRecursive();
final int groupLen51 = group51.getSize();
for (int index51 = 0; index51 < groupLen51;index51++){
_childview = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) group51.Get(index51));
if (_childview.getObjectOrNull() instanceof EditText) { 
_p = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) _childview.getObject());
_nome = BA.ObjectToString(_childview.getTag());
anywheresoftware.b4a.keywords.Common.LogImpl("610813475",_nome,0);
if ((funz._getfieldtype(mostCurrent.activityBA,_nome)).equals("") == false && (_nome).equals("") == false) { 
// Same value rule as the header save: a description typed as l'olio is stored as 'l''olio', while
// number fields go in unquoted.
if (_p.getInputType()==12290 || _p.getInputType()==2) { 
_valore = anywheresoftware.b4a.keywords.Common.NumberFormat2(funz._parseamount(mostCurrent.activityBA,_p.getText()),(int) (1),main._tempcountc,(int) (2),anywheresoftware.b4a.keywords.Common.False);
 }else {
_valore = "'"+_p.getText().replace("'","''")+"'";
 };
_m.Put((Object)(_nome),(Object)(_valore));
 };
 };
 }
};
_m.Put((Object)("AliquotaIVA"),(Object)("'"+mostCurrent._txealiquotaiva._getsearchtext().replace("'","''")+"'"));
_m.Put((Object)("CodiceArticolo"),(Object)("'"+mostCurrent._txecodicearticolo._getsearchtext().replace("'","''")+"'"));
// The pairs are joined with ", "; for example, the entries Descrizione -> 'Vite' and Quantita -> 2
// give "Descrizione='Vite', Quantita=2".
_keys = _m.Keys();
{
final int groupLen67 = _keys.getSize();
for (int _x = 0; _x < groupLen67; _x++) {
_key = BA.ObjectToString(_keys.Get(_x));
_valore = BA.ObjectToString(_m.Get((Object)(_key)));
if (_sql.length()>0) { 
_sql = _sql+", ";
_nomi = _nomi+", ";
_vals = _vals+", ";
 };
_sql = _sql+_key+"="+_valore;
_nomi = _nomi+_key;
_vals = _vals+_valore;
 }
};
anywheresoftware.b4a.keywords.Common.LogImpl("610813522",_sql,0);
main._database.ExecNonQuery("UPDATE PreventiviRighe SET "+_sql+" WHERE id="+mostCurrent._labidarticolo.getText());
_hideoverlay();
_loadrows();
return "";
}
/**
 * The quote is saved only when an Azienda row exists and a client is chosen. Without company data
 * the user is sent to gestioneimpostazioni instead; a successful save closes the screen.
 */
public static String  _btnsalvatabelle_click() throws Exception{
SQL.CursorWrapper _c = null;
_c = new SQL.CursorWrapper();
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._database.ExecQuery("Select * from Azienda"));
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
// Only the row count is needed, so the cursor is closed before either branch runs.
_c.Close();
if ((mostCurrent._txericerca1._getsearchtext()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Obbligatorio selezionare un cliente."),BA.ObjectToCharSequence("Dato mancante"),mostCurrent.activityBA);
 }else {
_savepreventivo();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Preventivo salvato"),BA.ObjectToCharSequence("OK"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Prima di creare un preventivo impostare i propri parametri aziendali!"),BA.ObjectToCharSequence("Manca Dato"),mostCurrent.activityBA);
_c.Close();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(gestioneimpostazioni.getObject()));
 };
return "";
}
/**
 * Toggles the slide-in menu, and a panel already at left 0 counts as open. Closing animates the
 * panel by minus its width and moves the background off-screen at once. Opening happens only from
 * an off-screen position: it animates by plus its width and shows the background.
 * _anim_animationend then sets the real position.
 */
public static String  _button1_click() throws Exception{
if (mostCurrent._panmenu.getLeft()==0) { 
_menuopen = anywheresoftware.b4a.keywords.Common.True;
 };
_hightlighttab(mostCurrent._labeltop);
anywheresoftware.b4a.keywords.Common.LogImpl("68912901","Left:"+BA.NumberToString(mostCurrent._panmenu.getLeft()),0);
if (_menuopen==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._animation.InitializeTranslate(mostCurrent.activityBA,"anim",(float) (0),(float) (0),(float) (-mostCurrent._panmenu.getWidth()),(float) (0));
mostCurrent._animation.setDuration((long) (200));
mostCurrent._animation.Start((android.view.View)(mostCurrent._panmenu.getObject()));
_menuopen = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._panfondomenu.setLeft((int) (0-mostCurrent._panfondomenu.getWidth()));
mostCurrent._labeltop.setTextColor(_inactive_color);
 }else {
if (mostCurrent._panmenu.getLeft()<0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("68912919","anima",0);
mostCurrent._animation.InitializeTranslate(mostCurrent.activityBA,"anim",(float) (0),(float) (0),(float) (mostCurrent._panmenu.getWidth()),(float) (0));
mostCurrent._animation.setDuration((long) (200));
mostCurrent._animation.Start((android.view.View)(mostCurrent._panmenu.getObject()));
_menuopen = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._panfondomenu.setLeft((int) (0));
 };
 };
return "";
}
public static String  _button2_click() throws Exception{
return "";
}
public static String  _button3_click() throws Exception{
return "";
}
public static String  _button4_click() throws Exception{
return "";
}
/**
 * The exit button first closes an open menu; only when the menu is closed does it close the
 * screen.
 */
public static String  _button5_click() throws Exception{
_hightlighttab(mostCurrent._labele);
if (_menuopen==anywheresoftware.b4a.keywords.Common.True) { 
_button1_click();
 }else {
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Runs the action of the menu entry in _selectedmenucode; an unknown code, and "Nota", do nothing.
 */
public static String  _caricamenu() throws Exception{
String _filename = "";
SQL.CursorWrapper _c = null;
Phone.Email _em = null;
String _em1 = "";
String _dir = "";
int _x = 0;
switch (BA.switchObjectToInt(_selectedmenucode,"Invia","Nota","NewPdf","Converti","Cliente","Articolo")) {
case 0: {
// The PDF is looked for as Preventivo_<id>.pdf under Fatture in the default external folder, so id
// 12 gives Preventivo_12.pdf. If the file is absent the user is told to create it first.
_filename = "Preventivo_"+mostCurrent._labid.getText()+".pdf";
if (File.Exists(File.getDirDefaultExternal()+"/Fatture",_filename)) { 
_c = new SQL.CursorWrapper();
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._database.ExecQuery("select * from TabImpostazioni"));
_em = new Phone.Email();
// The recipient is the eMail of the first TabImpostazioni row. When that value is empty, or the
// table has no row, a fixed recipient written in the code is used.
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
_em1 = funz._checkstring(mostCurrent.activityBA,_c.GetString("eMail"));
if ((_em1).equals("") == false) { 
_em.To.Add((Object)(_em1));
 }else {
_em.To.Add((Object)("prova@prova.it"));
 };
 }else {
_em.To.Add((Object)("prova@prova.it"));
 };
_c.Close();
_em.Subject = "Invio Preventivo";
_em.Body = "In allegato trover\u00e0 il preventivo richiesto. ";
// The file is copied into the file provider's shared folder, and the attachment path from there
// goes into the mail before its intent is started.
if (File.Exists(File.getDirDefaultExternal()+"/Fatture",_filename)) { 
_dir = File.getDirDefaultExternal()+"/Fatture";
File.Copy(_dir,_filename,starter._fileprovider._sharedfolder,_filename);
_em.Attachments.Add((Object)(starter._fileprovider._getattachmentpath(_filename)));
 };
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_em.GetIntent()));
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Bisogna prima creare il pdf per poterlo inviare"),BA.ObjectToCharSequence("Pdf non ancora generato"),processBA);
 };
 break; }
case 1: {
 break; }
case 2: {
// The id goes through a double parse because it is read from the label text.
creazionepdfpreventivo._preventivoid = (int)(Double.parseDouble(mostCurrent._labid.getText()));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(creazionepdfpreventivo.getObject()));
 break; }
case 3: {
// Conversion is allowed when main._ads_c is true or demo days remain. Otherwise the user can
// instead trigger main's btnRemoveAds_Click, which also closes this screen.
if (main._ads_c || main._demodaysleft >0) { 
_x = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Vuoi convertire il preventivo in fattura?"),BA.ObjectToCharSequence("Converti"),"Si converti in fattura","","No",(Bitmap) anywheresoftware.b4a.keywords.Common.Null,mostCurrent.activityBA);
if (_x==DialogResponse.POSITIVE) { 
// The quote is marked with statodocumento 1 before the invoice screen opens. Its id reaches that
// screen through the static _estimateid.
main._database.ExecNonQuery("Update preventivi set statodocumento=1 where id="+mostCurrent._labid.getText());
_c = new SQL.CursorWrapper();
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._database.ExecQuery("select * from Azienda"));
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
// A positive cassa or ritenuta percentage in the first Azienda row sends the conversion to
// nuovaparcella. Otherwise, or when there is no Azienda row, it goes to nuovodocumento. In both
// cases _currentdocid is 0.
if (_c.GetDouble("PercentualeCassa")>0 || _c.GetDouble("PercentualeRitenuta")>0) { 
nuovaparcella._estimateid = (int)(Double.parseDouble(mostCurrent._labid.getText()));
nuovaparcella._currentdocid = (int) (0);
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(nuovaparcella.getObject()));
 }else {
nuovodocumento._estimateid = (int)(Double.parseDouble(mostCurrent._labid.getText()));
nuovodocumento._currentdocid = (int) (0);
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(nuovodocumento.getObject()));
 };
 }else {
nuovodocumento._estimateid = (int)(Double.parseDouble(mostCurrent._labid.getText()));
nuovodocumento._currentdocid = (int) (0);
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(nuovodocumento.getObject()));
 };
_c.Close();
 };
 }else {
int _answer = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("La versione free \u00e8 scaduta, Per creare nuove fatture acquistare la versione Full.  Vuoi procedere all'acquisto?"),BA.ObjectToCharSequence("Funzione non abilitata"),"Si","","No",(Bitmap) anywheresoftware.b4a.keywords.Common.Null,mostCurrent.activityBA);
if (_answer==DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(main.getObject()),"btnRemoveAds_Click");
mostCurrent._activity.Finish();
 };
 };
 break; }
case 4: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(gestioneclienti.getObject()));
 break; }
case 5: {
// The article list is reached by setting gestioneimpostazioni's static selection fields before
// asking it to run CaricaMenu.
gestioneimpostazioni._menuselection = "Articoli";
gestioneimpostazioni._openarticles = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(gestioneimpostazioni.getObject()),"CaricaMenu");
 break; }
default: {
 break; }
}
;
return "";
}
/**
 * Opens the overlay on the tapped line. The id comes from the value stored by _createarticlerow,
 * the fields are refilled from that PreventiviRighe row, and the delete button is shown. If the
 * row is gone, the id is still put in _labidarticolo but the overlay stays closed.
 */
public static String  _clvrighe_itemclick(int _index,Object _value) throws Exception{
nuovodocumento._itemvaluearticoli _rv = null;
SQL.CursorWrapper _c = null;
anywheresoftware.b4a.keywords.Common.LogImpl("611206660","Premuto "+BA.NumberToString(_index),0);
_rv = (nuovodocumento._itemvaluearticoli)(mostCurrent._clvrighe._getvalue(_index));
_c = new SQL.CursorWrapper();
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._database.ExecQuery("select * from  PreventiviRighe  where id="+BA.NumberToString(_rv.Id)));
mostCurrent._labidarticolo.setText(BA.ObjectToCharSequence(_rv.Id));
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
_showoverlay();
mostCurrent._btncancellaarticolo.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txealiquotaiva._setsearchtext(_c.GetString("AliquotaIVA"));
mostCurrent._txecodicearticolo._setsearchtext(_c.GetString("CodiceArticolo"));
mostCurrent._txtdescrizione.setText(BA.ObjectToCharSequence(_c.GetString("Descrizione")));
mostCurrent._txtquantita.setText(BA.ObjectToCharSequence(_c.GetString("Quantita")));
mostCurrent._txtprezzounitario.setText(BA.ObjectToCharSequence(_c.GetString("PrezzoUnitario")));
 };
_c.Close();
return "";
}
public static String  _cmdchiudi_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _cmdleggi_click() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._txericerca1._getsearchtext()),BA.ObjectToCharSequence(mostCurrent._txericerca1._gettagname()),mostCurrent.activityBA);
return "";
}
/**
 * Recomputes the line total and VAT in the overlay from quantity, unit price and VAT code, on
 * every change of those fields. Example: quantity 2, price 1.234 and a code with Aliquota 22 give
 * a total of 2.47 and VAT 0.54.
 */
public static String  _calclinetotals() throws Exception{
double _linetotal = 0;
double _q = 0;
double _p = 0;
double _rate = 0;
SQL.CursorWrapper _c2 = null;
double _vat = 0;
// A text that is not yet a number, such as a lone separator, is logged and leaves the line total as it is.
try {
if ((mostCurrent._txtquantita.getText()).equals("") == false) { 
_q = funz._parseamount(mostCurrent.activityBA,mostCurrent._txtquantita.getText());
 };
if ((mostCurrent._txtprezzounitario.getText()).equals("") == false) { 
_p = funz._parseamount(mostCurrent.activityBA,mostCurrent._txtprezzounitario.getText());
 };
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("611993090",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
return "";
 };
// the line total is rounded to two decimals before the VAT is computed on it
_linetotal = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_q*_p,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False));
mostCurrent._txtprezzototale.setText(BA.ObjectToCharSequence(_linetotal));
// An empty VAT code, or one not found in TabCodiciIVA, leaves the rate at 0, so VAT shows "0.00".
if ((mostCurrent._txealiquotaiva._getsearchtext()).equals("") == false) { 
_c2 = new SQL.CursorWrapper();
_c2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._database.ExecQuery("select * from TabCodiciIVA where codice='"+mostCurrent._txealiquotaiva._getsearchtext().replace("'","''")+"'"));
if (_c2.getRowCount()>0) { 
_c2.setPosition((int) (0));
_rate = _c2.GetDouble("Aliquota");
 };
_c2.Close();
 };
_vat = (_rate*_linetotal)/(double)100;
mostCurrent._txtiva.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_vat,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
return "";
}
/**
 * Rebuilds the slide-in menu from scratch: a header panel, Crea Cliente and Crea Articolo, a
 * separator, Crea PDF and Invia via mail. Only for a quote with an id above 0 does it add a
 * separator and Converti in fattura.
 */
public static String  _loadmenu() throws Exception{
List _icone = null;
main._itemvalue _temprow = null;
CanvasWrapper.BitmapWrapper _ib = null;
main._itemvalue _temprow2 = null;
CanvasWrapper.BitmapWrapper _ib2 = null;
main._itemvalue _temprow3 = null;
CanvasWrapper.BitmapWrapper _ib3 = null;
main._itemvalue _temprow4 = null;
CanvasWrapper.BitmapWrapper _ib5 = null;
main._itemvalue _temprow5 = null;
CanvasWrapper.BitmapWrapper _ib6 = null;
mostCurrent._custommenu._clear();
// The header and separators get a plain Object as value, which _custommenu_itemclick ignores.
mostCurrent._custommenu._add(_createmenupanel(""),new Object());
_icone = new List();
_icone.Initialize();
_icone.Add((Object)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(File.getDirAssets(),"info.png",anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.True).getObject()));
_icone.Add((Object)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(File.getDirAssets(),"home.png",anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.True).getObject()));
_icone.Add((Object)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(File.getDirAssets(),"contact.png",anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.True).getObject()));
_icone.Add((Object)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(File.getDirAssets(),"prodotti.png",anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.True).getObject()));
_icone.Add((Object)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(File.getDirAssets(),"clienti.png",anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.True).getObject()));
_icone.Add((Object)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(File.getDirAssets(),"carrello.png",anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.True).getObject()));
_icone.Add((Object)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(File.getDirAssets(),"tavoli.png",anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.True).getObject()));
_icone.Add((Object)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(File.getDirAssets(),"setting.png",anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.True).getObject()));
_icone.Add((Object)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(File.getDirAssets(),"preferiti.png",anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.True).getObject()));
_icone.Add((Object)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(File.getDirAssets(),"categoria.png",anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.True).getObject()));
_icone.Add((Object)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(File.getDirAssets(),"cloud.png",anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.True).getObject()));
_icone.Add((Object)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(File.getDirAssets(),"icona.png",anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.True).getObject()));
_icone.Add((Object)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(File.getDirAssets(),"add.png",anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.True).getObject()));
_icone.Add((Object)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(File.getDirAssets(),"Ico_email.png",anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.True).getObject()));
_icone.Add((Object)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(File.getDirAssets(),"support-icon.png",anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.True).getObject()));
_icone.Add((Object)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(File.getDirAssets(),"Preventivo1.png",anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.True).getObject()));
_icone.Add((Object)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(File.getDirAssets(),"Preventivo2.png",anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.True).getObject()));
_temprow = new main._itemvalue();
// By the order of the Add calls above, index 12 of _icone is add.png, 10 is cloud.png and 15 is
// Preventivo1.png.
_ib = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_icone.Get((int) (12))));
mostCurrent._custommenu._add(_createmenuitem(_ib,_temprow,"Crea Cliente","Cliente"),_temprow);
_temprow2 = new main._itemvalue();
_ib2 = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_icone.Get((int) (12))));
mostCurrent._custommenu._add(_createmenuitem(_ib2,_temprow2,"Crea Articolo","Articolo"),_temprow2);
mostCurrent._custommenu._add(_createseparator(),new Object());
_temprow3 = new main._itemvalue();
_ib3 = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_icone.Get((int) (12))));
mostCurrent._custommenu._add(_createmenuitem(_ib3,_temprow3,"Crea PDF","NewPdf"),_temprow3);
_temprow4 = new main._itemvalue();
_ib5 = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_icone.Get((int) (10))));
mostCurrent._custommenu._add(_createmenuitem(_ib5,_temprow4,"Invia via mail","Invia"),_temprow4);
// conversion into an invoice is offered only for a quote that is already saved
if (Double.parseDouble(mostCurrent._labid.getText())>0) { 
mostCurrent._custommenu._add(_createseparator(),new Object());
_temprow5 = new main._itemvalue();
_ib6 = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_icone.Get((int) (15))));
mostCurrent._custommenu._add(_createmenuitem(_ib6,_temprow5,"Converti in fattura","Converti"),_temprow5);
 };
return "";
}
/**
 * Adds a label to the bar in slot _index of _menucolumns equal slots, 10 dip from the top and 60
 * dip tall. With a 1080 px wide screen and 5 columns each slot is 216 px, so index 4 starts at
 * 864. It returns a snapshot of the label; on failure it logs the error and returns a snapshot of
 * whatever _currentview holds.
 */
public static B4XViewWrapper.B4XBitmapWrapper  _addmenubutton(PanelWrapper _pnl,LabelWrapper _lbl,String _eventname,int _index,String _icon,String _text) throws Exception{
CSBuilder _cs = null;
try {
_cs = new CSBuilder();
// The text is the glyph at size 30, a line break, then the caption at size 12, centered.
_cs.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(30).Append(BA.ObjectToCharSequence(_icon)).Pop().Append(BA.ObjectToCharSequence("\n")).Size(12).Append(BA.ObjectToCharSequence(_text)).Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_CENTER")).PopAll();
_lbl.Initialize(mostCurrent.activityBA,_eventname);
_pnl.AddView((View)(_lbl.getObject()),(int) ((double) anywheresoftware.b4a.keywords.Common.PerXToCurrent(100.0F,mostCurrent.activityBA)/_menucolumns*_index),anywheresoftware.b4a.keywords.Common.DipToCurrent(10),(int) ((double) anywheresoftware.b4a.keywords.Common.PerXToCurrent(100.0F,mostCurrent.activityBA)/_menucolumns),anywheresoftware.b4a.keywords.Common.DipToCurrent(60));
mostCurrent._currentview = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbl.getObject());
mostCurrent._currentview.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._currentview.setTextColor(B4XViewWrapper.XUI.Color_RGB((int) (188),(int) (188),(int) (188)));
return mostCurrent._currentview.Snapshot();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("69371660",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
return mostCurrent._currentview.Snapshot();
 }
}
/**
 * The header is as wide as _panmenu and three fifths as tall, so a width of 500 gives 300. Loading
 * ImmagineMenu rebinds _labtesto1 and _labtesto2 to its new labels before their texts are set.
 */
public static B4XViewWrapper  _createmenupanel(String _text) throws Exception{
B4XViewWrapper _pnl = null;
_pnl = B4XViewWrapper.XUI.CreatePanel(processBA,"");
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),mostCurrent._panmenu.getWidth(),(int) (mostCurrent._panmenu.getWidth()/(double)5*3));
_pnl.LoadLayout("ImmagineMenu",mostCurrent.activityBA);
mostCurrent._labtesto1.setText(BA.ObjectToCharSequence("Preventivo"));
mostCurrent._labtesto2.setText(BA.ObjectToCharSequence("Creazione offerte"));
return _pnl;
}
/**
 * Loading VoceDiMenu rebinds _imagebottone, _labelbottone and _panfondobottone to the new panel's
 * views, so they are stored in the row at once; the next LoadLayout points those fields elsewhere.
 * CodMenu is the code _caricamenu switches on.
 */
public static B4XViewWrapper  _createmenuitem(CanvasWrapper.BitmapWrapper _bmp,main._itemvalue _row,String _title,String _code) throws Exception{
B4XViewWrapper _pnl = null;
_pnl = B4XViewWrapper.XUI.CreatePanel(processBA,"");
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),mostCurrent._panmenu.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
_pnl.LoadLayout("VoceDiMenu",mostCurrent.activityBA);
mostCurrent._imagebottone.setBitmap(_bmp.getObject());
mostCurrent._labelbottone.setText(BA.ObjectToCharSequence(_title));
_row.Testo1 = mostCurrent._labelbottone;
_row.Pannello = mostCurrent._panfondobottone;
_row.Image1 = mostCurrent._imagebottone;
_row.CodMenu = _code;
return _pnl;
}
/**
 * VoceDiArticolo rebinds _imagebottone, _labelalto and _labelbasso the same way; _imagebottone is
 * also used by the menu layout. Besides drawing the row, it adds the line's PrezzoTotale and IVA
 * to the running totals and records the id, so it belongs in _loadrows after the totals are
 * zeroed.
 */
public static B4XViewWrapper  _createarticlerow(CanvasWrapper.BitmapWrapper _bmp,nuovodocumento._itemvaluearticoli _row,SQL.CursorWrapper _c) throws Exception{
B4XViewWrapper _pnl = null;
_pnl = B4XViewWrapper.XUI.CreatePanel(processBA,"");
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),mostCurrent._panelcorpo.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent(60));
_pnl.LoadLayout("VoceDiArticolo",mostCurrent.activityBA);
mostCurrent._imagebottone.setBitmap(_bmp.getObject());
mostCurrent._labelalto.setText(BA.ObjectToCharSequence(_c.GetString("Descrizione")));
mostCurrent._labelbasso.setText(BA.ObjectToCharSequence(_c.GetDouble("PrezzoTotale")));
_row.icona = mostCurrent._imagebottone;
_row.Label1 = mostCurrent._labelalto;
_row.Label2 = mostCurrent._labelbasso;
_row.Imponibile = _c.GetDouble("PrezzoTotale");
_row.Iva = _c.GetDouble("IVA");
_totalimponibile += _row.Imponibile;
_totaliva += _row.Iva;
_row.Id = (int) (Double.parseDouble(_c.GetString("id")));
return _pnl;
}
public static B4XViewWrapper  _createseparator() throws Exception{
B4XViewWrapper _pnl = null;
_pnl = B4XViewWrapper.XUI.CreatePanel(processBA,"");
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),mostCurrent._panmenu.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent(2));
_pnl.LoadLayout("VoceDiSep",mostCurrent.activityBA);
return _pnl;
}
/**
 * Only entries whose value is a main._itemvalue act. The tap closes the menu with the same
 * animation as _button1_click and then runs _caricamenu.
 */
public static String  _custommenu_itemclick(int _index,Object _value) throws Exception{
main._itemvalue _row = null;
anywheresoftware.b4a.keywords.Common.LogImpl("610027010","Item:"+BA.NumberToString(_index),0);
if (mostCurrent._custommenu._getvalue(_index) instanceof main._itemvalue) { 
_selectedmenuindex = _index;
_row = (main._itemvalue)(mostCurrent._custommenu._getvalue(_index));
_selectedmenucode = _row.CodMenu;
anywheresoftware.b4a.keywords.Common.LogImpl("610027015","Menu:"+_selectedmenucode,0);
mostCurrent._animation.InitializeTranslate(mostCurrent.activityBA,"anim",(float) (0),(float) (0),(float) (-mostCurrent._panmenu.getWidth()),(float) (0));
mostCurrent._animation.setDuration((long) (200));
mostCurrent._animation.Start((android.view.View)(mostCurrent._panmenu.getObject()));
_menuopen = anywheresoftware.b4a.keywords.Common.False;
_caricamenu();
 };
return "";
}
/**
 * Runs at each creation before activity_create. It makes new wrappers for the views the layout
 * will fill, sets the bar colours and 5 bar slots, and resets the menu state, line count and
 * totals. The inactive grey is the same colour _addmenubutton gives the labels.
 */
public static String  _globals() throws Exception{
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._currentview = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._animation = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._labeltop = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelbottom = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tablabelleft = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tablabelright = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labele = new anywheresoftware.b4a.objects.LabelWrapper();
_menucolumns = (int) (5);
_active_color = Colors.White;
_inactive_color = Colors.RGB((int) (188),(int) (188),(int) (188));
_back_color = (int) (0);
_fore_color = (int) (0);
_menuopen = anywheresoftware.b4a.keywords.Common.False;
_selectedmenuindex = (int) (0);
_selectedmenucode = "";
_rowcount = (int) (0);
mostCurrent._txddata = new anotherdatepicker();
mostCurrent._panelnuovodoc = new PanelWrapper();
mostCurrent._txericerca1 = new txericerca();
mostCurrent._cmdchiudi = new ButtonWrapper();
mostCurrent._cmdleggi1 = new ButtonWrapper();
mostCurrent._cmddettagli = new ButtonWrapper();
mostCurrent._btncancellatabelle = new ImageViewWrapper();
mostCurrent._btnindietrotabelle = new ImageViewWrapper();
mostCurrent._btnsalvatabelle = new ImageViewWrapper();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._label2 = new LabelWrapper();
mostCurrent._labid = new LabelWrapper();
mostCurrent._labinfo1 = new LabelWrapper();
mostCurrent._pancomandi = new PanelWrapper();
mostCurrent._panelcoda = new PanelWrapper();
mostCurrent._panelcorpo = new PanelWrapper();
mostCurrent._label3 = new LabelWrapper();
mostCurrent._label4 = new LabelWrapper();
mostCurrent._label5 = new LabelWrapper();
mostCurrent._label6 = new LabelWrapper();
mostCurrent._txedivisa = new txericerca();
mostCurrent._txtnumerodocumento = new EditTextWrapper();
mostCurrent._panel1 = new PanelWrapper();
mostCurrent._panel2 = new PanelWrapper();
mostCurrent._txetipologiadocumento = new txericerca();
mostCurrent._txtcausale = new EditTextWrapper();
mostCurrent._txtsezionale = new EditTextWrapper();
mostCurrent._txecondizionipagamento = new txericerca();
mostCurrent._txemodalitapagamento = new txericerca();
mostCurrent._txtimportopagamento = new EditTextWrapper();
mostCurrent._txddatapagamento = new anotherdatepicker();
mostCurrent._btnadd = new ButtonWrapper();
mostCurrent._clvrighe = new customlistview();
mostCurrent._btnchiudiarticolo = new ButtonWrapper();
mostCurrent._paninserimento = new PanelWrapper();
mostCurrent._btncancellaarticolo = new ImageViewWrapper();
mostCurrent._btnsalvaarticolo = new ButtonWrapper();
mostCurrent._labidarticolo = new LabelWrapper();
mostCurrent._txealiquotaiva = new txericerca();
mostCurrent._txecodicearticolo = new txericerca();
mostCurrent._txtdescrizione = new EditTextWrapper();
mostCurrent._txtprezzounitario = new EditTextWrapper();
mostCurrent._txtquantita = new EditTextWrapper();
mostCurrent._imagebottone = new ImageViewWrapper();
mostCurrent._labelalto = new LabelWrapper();
mostCurrent._labelbasso = new LabelWrapper();
mostCurrent._panfondooperatore = new PanelWrapper();
mostCurrent._txtiva = new EditTextWrapper();
mostCurrent._txtprezzototale = new EditTextWrapper();
_totalimponibile = 0;
_totaliva = 0;
mostCurrent._labimponibile = new LabelWrapper();
mostCurrent._labiva = new LabelWrapper();
mostCurrent._labtotale = new LabelWrapper();
mostCurrent._label10 = new LabelWrapper();
mostCurrent._label11 = new LabelWrapper();
mostCurrent._label12 = new LabelWrapper();
mostCurrent._label13 = new LabelWrapper();
mostCurrent._label14 = new LabelWrapper();
mostCurrent._label15 = new LabelWrapper();
mostCurrent._label16 = new LabelWrapper();
mostCurrent._label17 = new LabelWrapper();
mostCurrent._label18 = new LabelWrapper();
mostCurrent._label7 = new LabelWrapper();
mostCurrent._label8 = new LabelWrapper();
mostCurrent._label9 = new LabelWrapper();
mostCurrent._panbarra2 = new PanelWrapper();
mostCurrent._panel3 = new PanelWrapper();
mostCurrent._panel4 = new PanelWrapper();
mostCurrent._panel5 = new PanelWrapper();
mostCurrent._panel6 = new PanelWrapper();
mostCurrent._panel7 = new PanelWrapper();
mostCurrent._panel8 = new PanelWrapper();
mostCurrent._pansfondoclick = new PanelWrapper();
mostCurrent._cmdaddarticolo = new ButtonWrapper();
mostCurrent._custommenu = new customlistview();
mostCurrent._panbarra = new PanelWrapper();
mostCurrent._panfondomenu = new PanelWrapper();
mostCurrent._panmenu = new PanelWrapper();
mostCurrent._imagemenu = new ImageViewWrapper();
mostCurrent._labtesto1 = new LabelWrapper();
mostCurrent._labtesto2 = new LabelWrapper();
mostCurrent._labelbottone = new LabelWrapper();
mostCurrent._panfondobottone = new PanelWrapper();
return "";
}
/**
 * The overlay is shown by placing _pansfondoclick at left 0 and hidden by shifting it left by its
 * width; the back-key handling tests for left 0 to know it is shown.
 */
public static String  _showoverlay() throws Exception{
mostCurrent._pansfondoclick.setLeft((int) (0));
return "";
}
public static String  _hideoverlay() throws Exception{
mostCurrent._pansfondoclick.setLeft((int) (0-mostCurrent._pansfondoclick.getWidth()));
return "";
}
/**
 * A tap on the dimmed background beside the menu closes it.
 */
public static String  _panfondomenu_click() throws Exception{
_button1_click();
return "";
}
public static String  _paninserimento_click() throws Exception{
return "";
}
/**
 * A tap on the overlay background closes it without saving the line.
 */
public static String  _pansfondoclick_click() throws Exception{
_hideoverlay();
return "";
}
/**
 * Runs once per process, so _currentdocid is 0 unless another screen sets it before this one
 * starts.
 */
public static String  _process_globals() throws Exception{
_currentdocid = (int) (0);
return "";
}
/**
 * A new quote is inserted first. Every tagged EditText in _panelnuovodoc, plus the fixed fields
 * (client, dates, document type, payment terms, totals), then becomes a pair in one UPDATE on the
 * quote's id. The totals written are those of the last _loadrows.
 */
public static String  _savepreventivo() throws Exception{
SQL.CursorWrapper _c = null;
Map _m = null;
Map _newrow = null;
List _rows = null;
String _query = "";
SQL.CursorWrapper _c2 = null;
ConcreteViewWrapper _childview = null;
EditTextWrapper _p = null;
String _nome = "";
String _valore = "";
String _cliente = "";
String _datadoc = "";
String _datascadenza = "";
BA.IterableList _keys = null;
String _key = "";
String _sql = "";
String _nomi = "";
String _vals = "";
_c = new SQL.CursorWrapper();
// Only the first row of Azienda is used. If the table is empty, the cursor is never positioned,
// and a new quote keeps the default CodPrestatore.
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._database.ExecQuery("Select * from Azienda"));
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
 };
_m = new Map();
_m.Initialize();
DateTime.setDateFormat("dd/MM/yyyy");
// a new quote is first inserted as an almost empty row to obtain its id
if ((mostCurrent._labid.getText()).equals(BA.NumberToString(0))) { 
_newrow = new Map();
_rows = new List();
_rows.Initialize();
_newrow.Initialize();
_newrow.Put((Object)("Default"),(Object)(0));
// AnnoFattura is the year of the chosen document date.
_newrow.Put((Object)("AnnoFattura"),(Object)(DateTime.GetYear(mostCurrent._txddata._getdate())));
if (_c.getRowCount()>0) { 
_newrow.Put((Object)("CodPrestatore"),(Object)(_c.GetString("piva")));
 };
_newrow.Put((Object)("Divisa"),(Object)("EUR"));
_rows.Add((Object)(_newrow.getObject()));
dbutils._insertrows(mostCurrent.activityBA,main._database,"Preventivi",_rows);
_query = "Select * from "+"Preventivi"+" order by id desc limit 1";
_c2 = new SQL.CursorWrapper();
_c2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._database.ExecQuery(_query));
// The new quote's id is taken as the highest id in Preventivi and stored in both _labid and
// _currentdocid, so the UPDATE below and later line inserts use it.
_c2.setPosition((int) (0));
mostCurrent._labid.setText(BA.ObjectToCharSequence(_c2.GetInt("id")));
_currentdocid = _c2.GetInt("id");
_c2.Close();
 };
_childview = new ConcreteViewWrapper();
{
final BA.IterableList group100 = mostCurrent._panelnuovodoc.GetAllViewsRecursive();
final int groupLen100 = group100.getSize();
for (int index100 = 0; index100 < groupLen100;index100++){
_childview = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) group100.Get(index100));
if (_childview.getObjectOrNull() instanceof EditText) { 
_p = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) _childview.getObject());
_nome = BA.ObjectToString(_childview.getTag());
anywheresoftware.b4a.keywords.Common.LogImpl("610485817",_nome,0);
// Only EditTexts whose tag is a field name accepted by funz._getfieldtype take part, so the tag of
// a view in the layout decides the column it is written to.
if ((funz._getfieldtype(mostCurrent.activityBA,_nome)).equals("") == false && (_nome).equals("") == false) { 
// Input types 2 and 12290 are number fields; 12290 is the number class with the signed and decimal
// flags (2 + 4096 + 8192). Their values are stored unquoted, with main._tempcountc decimals and
// no grouping. All other fields are quoted, with each single quote doubled.
if (_p.getInputType()==12290 || _p.getInputType()==2) { 
_valore = anywheresoftware.b4a.keywords.Common.NumberFormat2(funz._parseamount(mostCurrent.activityBA,_p.getText()),(int) (1),main._tempcountc,(int) (2),anywheresoftware.b4a.keywords.Common.False);
 }else {
_valore = "'"+_p.getText().replace("'","''")+"'";
 };
_m.Put((Object)(_nome),(Object)(_valore));
 };
 };
 }
};
// The client field's search text is written quoted into two columns, so an empty client (a save
// from _btnadd_click, which has no client check) stays valid SQL.
_cliente = "'"+mostCurrent._txericerca1._getsearchtext().replace("'","''")+"'";
_m.Put((Object)("idCliente"),(Object)(_cliente));
_m.Put((Object)("CodCommittente"),(Object)(_cliente));
// Data is stored as dd/MM/yyyy text and DataReal as the date's milliseconds.
_datadoc = DateTime.Date(mostCurrent._txddata._getdate());
anywheresoftware.b4a.keywords.Common.LogImpl("610485851","campo data "+_datadoc,0);
_m.Put((Object)("Data"),(Object)("'"+_datadoc+"'"));
_m.Put((Object)("DataReal"),(Object)(""+BA.NumberToString(mostCurrent._txddata._getdate())));
// The format is process-wide, so it is switched to yyyyMM only for DataIndice (a date in March
// gives the year followed by "03"). It is switched back before the due date is formatted.
DateTime.setDateFormat("yyyyMM");
_m.Put((Object)("DataIndice"),(Object)("'"+DateTime.Date(mostCurrent._txddata._getdate())+"'"));
_m.Put((Object)("TipologiaDocumento"),(Object)("'"+mostCurrent._txetipologiadocumento._getsearchtext().replace("'","''")+"'"));
DateTime.setDateFormat("dd/MM/yyyy");
_datascadenza = DateTime.Date(mostCurrent._txddatapagamento._getdate());
anywheresoftware.b4a.keywords.Common.LogImpl("610485865","campo data "+_datascadenza,0);
_m.Put((Object)("DataScadenzaPagamento"),(Object)("'"+_datascadenza+"'"));
_m.Put((Object)("CondizioniPagamento"),(Object)("'"+mostCurrent._txecondizionipagamento._getsearchtext().replace("'","''")+"'"));
_m.Put((Object)("ModalitaPagamento"),(Object)("'"+mostCurrent._txemodalitapagamento._getsearchtext().replace("'","''")+"'"));
// Totals are stored unquoted as plain numbers.
_m.Put((Object)("Imponibile"),(Object)(""+BA.NumberToString(_totalimponibile)));
_m.Put((Object)("IVA"),(Object)(""+BA.NumberToString(_totaliva)));
_m.Put((Object)("TotDoc"),(Object)(""+BA.NumberToString(_totalimponibile+_totaliva)));
_keys = _m.Keys();
{
final int groupLen129 = _keys.getSize();
for (int _x = 0; _x < groupLen129; _x++) {
_key = BA.ObjectToString(_keys.Get(_x));
_valore = BA.ObjectToString(_m.Get((Object)(_key)));
if (_sql.length()>0) { 
_sql = _sql+", ";
_nomi = _nomi+", ";
_vals = _vals+", ";
 };
_sql = _sql+_key+"="+_valore;
_nomi = _nomi+_key;
_vals = _vals+_valore;
 }
};
anywheresoftware.b4a.keywords.Common.LogImpl("610485908",_sql,0);
main._database.ExecNonQuery("UPDATE Preventivi SET "+_sql+" WHERE id="+mostCurrent._labid.getText());
_c.Close();
return "";
}
/**
 * Colours the selected bar label white and the other one grey; only _labeltop and _labele take
 * part.
 */
public static String  _hightlighttab(anywheresoftware.b4a.objects.LabelWrapper _selected) throws Exception{
for (anywheresoftware.b4a.objects.LabelWrapper _l : new anywheresoftware.b4a.objects.LabelWrapper[]{mostCurrent._labeltop,mostCurrent._labele}) {
if (_l.equals(_selected)) { 
_l.setTextColor(_active_color);
 }else {
_l.setTextColor(_inactive_color);
 };
 }
return "";
}
public static String  _txddata_datechanged(long _milliseconds) throws Exception{
return "";
}
public static String  _txealiquotaiva_selezionato(String _str1) throws Exception{
// A newly chosen VAT code updates the VAT amount at once.
_calclinetotals();
return "";
}
/**
 * A chosen article code fills description, unit price and VAT code from the articoli row with that
 * codarticolo. The price keeps 2 to 4 decimals, so 12.5 becomes "12.50" and 1.23456 becomes
 * "1.2346". An empty code or an unknown article changes nothing.
 */
public static String  _txecodicearticolo_selezionato(String _str1) throws Exception{
SQL.CursorWrapper _c = null;
if ((_str1).equals("") == false) { 
_c = new SQL.CursorWrapper();
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._database.ExecQuery("select * from articoli where codarticolo='"+_str1.replace("'","''")+"'"));
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
mostCurrent._txtdescrizione.setText(BA.ObjectToCharSequence(_c.GetString("Descrizione")));
mostCurrent._txtprezzounitario.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_c.GetDouble("PrezzoVendita").doubleValue(),(int) (1),(int) (4),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._txealiquotaiva._setsearchtext(_c.GetString("TipoIva"));
 };
_c.Close();
 };
return "";
}
public static String  _txericerca1_selezionato(String _id) throws Exception{
SQL.CursorWrapper _c = null;
String _tm1 = "";
anywheresoftware.b4a.keywords.Common.LogImpl("69633793","selezionato:"+_id,0);
// the client's payment method is proposed only for a new document
if (_currentdocid==0) { 
_c = new SQL.CursorWrapper();
// The client field's search text is used directly as the clienti id in this query.
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._database.ExecQuery("select * from clienti where id="+mostCurrent._txericerca1._getsearchtext()));
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
_tm1 = _c.GetString("ModalitaPagamento");
mostCurrent._txemodalitapagamento._setsearchtext(_tm1);
 };
_c.Close();
 };
return "";
}
/**
 * Selecting everything on focus lets a typed value replace the old one; the totals are recomputed
 * on both gaining and losing focus.
 */
public static String  _txtprezzounitario_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._txtprezzounitario.SelectAll();
 };
_calclinetotals();
return "";
}
public static String  _txtprezzounitario_textchanged(String _old,String _new) throws Exception{
// Each edit of the price recomputes the line total and VAT.
_calclinetotals();
return "";
}
public static String  _txtquantita_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._txtquantita.SelectAll();
 };
_calclinetotals();
return "";
}
public static String  _txtquantita_textchanged(String _old,String _new) throws Exception{
// Each edit of the quantity recomputes the line total and VAT.
_calclinetotals();
return "";
}
}
