/*
 * Edits one invoice: header fields are read from and written to DocTeste, rows are kept in
 * DocRighe and listed in _clvrighe, and a sliding side panel (_pansfondoclick) edits one row at a
 * time. The lifecycle methods pass Android callbacks to the static subs through processBA.
 * Creation only completes once WaitForLayout sees a measured layout; afterFirstLayout then raises
 * globals, activity_create and activity_resume in that order. The subs share state through
 * mostCurrent's view wrappers and static fields: _labid and _labidarticolo hold the header and row
 * ids as text, with '0' while unsaved, and taxableTotal, vatTotal and vatRate carry amounts
 * between _loadrows, _recalcrow and the save subs. A new header or row is first inserted bare to
 * get an id, then filled by one UPDATE built from the tags of the EditTexts.
 */
package store.dvg.fattura_elettronica;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;


import java.lang.ref.WeakReference;

/**
 * Activity that edits one invoice header (DocTeste) and its rows (DocRighe); the document to open
 * is chosen through the static _currentdocid, and a quote to copy in through _estimateid.
 */
public class nuovodocumento extends Activity implements B4AActivity{
	/**
	 * Instance whose views every static sub reads. It is set in onCreate and onResume and cleared
	 * in onPause unless dontPause is set, so the subs rely on it being non-null while the activity
	 * is showing.
	 */
	public static nuovodocumento mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero layout width and run afterFirstLayout.
	 * Each onCreate resets it to false, so every new instance waits for its own layout pass.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as FirstTime. It is true only for the first creation in the
	 * process, because afterFirstLayout clears it right after raising the event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built on the first onCreate and kept across activity instances. It
	 * dispatches events to the subs of this class by lower-case name, from the table that
	 * loadHtSubs fills.
	 */
	public static BA processBA;
    /**
     * Per-instance BA tied to the layout. It stays null until afterFirstLayout runs, and onResume
     * uses that to tell whether creation has finished.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing. A later onCreate finishes that
     * instance, so only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA active and mostCurrent
     * set.
     */
    public static boolean dontPause;
    /**
     * Caches whether an activity_keypress sub exists; null means it has not been looked up yet.
     * onKeyUpSubExist does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
   
    /**
     * Zero means a new document. _savedocument sets it to the id of the header it inserts, so
     * later saves update that row.
     */
    public static int _currentdocid=0;
    /**
     * A positive value makes _loaddocument copy that quote into a new document. It is set back to
     * 0 after the copy, so a later reload does not copy the quote twice.
     */
    public static int _estimateid =0;
    public static B4XViewWrapper.XUI xui;
    
/**
 * Row count last set by _loadrows, which only sets it when there is at least one row; _globals
 * resets it to 0. A new row gets NumeroLinea rowCount+1.
 */
public static int rowCount = 0;
/**
 * Running sums that _createrow adds to once per row; _loadrows zeroes them before rebuilding. For
 * example, rows of 100/22 and 50/11 leave 150 and 33. _savedocument writes them to the header and
 * uses them for TotDoc.
 */
public static double taxableTotal=0.00, vatTotal=0.00;
/**
 * True while the edited row is priced VAT included and edited through _txtprezzototalearticolo. It
 * is set by the article and row handlers; _recalcrow looks at the unit price field's visibility
 * instead.
 */
public static boolean totalPriceMode=false;
/**
 * Percentage from the Aliquota column of the last TabCodiciIVA code looked up; 22 stands for 22%.
 * _recalcrow and the price conversions share it, and a code that is not found leaves the old value
 * in place.
 */
public static double vatRate;
	/**
	 * Sets up the process BA on the first run, finishes any stale instance, installs an empty
	 * BALayout as content, and starts polling for the first layout pass. The B4A subs are not
	 * raised here; they run from afterFirstLayout.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// First creation in the process: build the shared BA, load the subs table, and record the
		// screen density used for dip conversions.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "store.dvg.fattura_elettronica", "store.dvg.fattura_elettronica.nuovodocumento");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A paused instance left from earlier is finished, so that only this one handles
			// events.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (nuovodocumento).");
				p.finish();
			}
		}
        // The process counts as paused until afterFirstLayout has run activity_create and is about
        // to raise activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature must be called before setContentView; Android refuses window features
		// once content is set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
        // Drops the link to the previous activity BA, so that nothing reaches a stale instance
        // before afterFirstLayout builds the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The size of the layout is unknown until the first layout pass, and WaitForLayout polls
		// for it. The first poll is posted here only when startFromActivity returns true.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width. It then copies the measured size into the
	 * layout params and runs afterFirstLayout once. It stops quietly if the work is already done
	 * or if no instance is current.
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
	 * Builds the activity BA, then raises globals, activity_create and activity_resume in that
	 * order. The mostCurrent checks stop an instance that was replaced meanwhile from running
	 * these events.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "store.dvg.fattura_elettronica", "store.dvg.fattura_elettronica.nuovodocumento");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at 0 for each new activity instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the creation is also announced through SHELL and CREATE events, and the
        // activity wrapper is rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "store.dvg.fattura_elettronica.nuovodocumento", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The process globals of main run before this activity's globals, through reflection. They
        // must be ready before _globals and activity_create use other modules.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (nuovodocumento) Create, isFirst = " + isFirst + " **");
        // activity_create receives isFirst before it is cleared. The sub may finish or replace the
        // activity, so mostCurrent is checked again before the resume step.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (nuovodocumento) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 on. It is called by reflection, so that menu
        // items added in activity_create show up.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
	}
	/**
	 * Collects items added from subs. onCreateOptionsMenu later turns them into real menu entries.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button when an activity_actionbarhomeclick sub exists. A hook
	 * may take over the menu; otherwise each collected item is added with its icon and a listener.
	 * Returning false when there are no items tells Android not to show a menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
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
			// Event names are lower-cased with BA.cul, because subs are looked up by their
			// lower-case names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // 16908332 is android.R.id.home, the id the action bar's home button reports.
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
/**
 * The focus change is raised only when the sub exists, so the lookup is cheap when it is absent.
 */
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Raises <eventname>_click and passes the item's title as the sender.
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
    /**
     * Returns the class, so other modules can start this activity with StartActivity, the same way
     * _btnsalvatabelle_click starts gestioneimpostazioni.
     */
    public static Class<?> getObject() {
		return nuovodocumento.class;
	}
	/**
	 * A hook gets the key first, then activity_keypress if that sub exists. On API 18 and above,
	 * Back is handled in a posted runnable and reported as consumed at once. Other keys are raised
	 * directly, and they fall through to super when the sub returns false.
	 */
	private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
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
		return false;		
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. A false result for Back
		 * finishes the activity here. For example, _activity_keypress returns False when no panel
		 * is open, so Back then closes the activity.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =(Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean res = onKeyDownHandler(keyCode, event);
		if (res)
            return true;
        else
            return super.onKeyDown(keyCode, event);
	}
	/**
	 * Same pattern for key-up: a hook first, then activity_keyup, whose null or true result
	 * consumes the key; otherwise the default handling runs.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =(Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Stores the new intent, so later getIntent calls return it rather than the one that started
	 * the activity.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing before creation finishes or when another instance is current. Otherwise it
     * closes open message boxes and raises activity_pause with UserClosed set from isFinishing.
     * Unless dontPause is set, it marks the process paused and clears mostCurrent. An instance
     * that is not finishing is remembered in previousOne.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (nuovodocumento) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (nuovodocumento) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Clearing previousOne stops a later onCreate from trying to finish this destroyed instance.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * activity_resume is posted, so it runs after onResume returns. During first creation
     * activityBA is still null, and afterFirstLayout raises the event itself.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}

    /**
     * Runs activity_resume only if the instance it was posted for is still mostCurrent when the
     * message is handled; otherwise the message is dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			nuovodocumento mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (nuovodocumento) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * The result goes to processBA first, which passes it on to whatever started the request, and
	 * only then to the hook.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
        
	}
	/**
	 * Raises the globals event, which runs _globals and gives every view field a fresh wrapper.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission, with true when its grant result
     * is 0, Android's PERMISSION_GRANTED.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * View fields that _globals fills with unbound wrappers; loading the NuovoDocumento and
 * VoceDiArticolo layouts binds them to real views.
 */
public Common __c = null;
public anotherdatepicker _txddata = null;
/**
 * Header EditTexts found anywhere under this panel are saved by _savedocument, each into the
 * column named by its tag.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panelnuovodoc = null;
public txericerca _txericerca1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdchiudi = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btncancellatabelle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnindietrotabelle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnsalvatabelle = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
/**
 * Shows the current DocTeste id as text, '0' while unsaved. _loadrows, _savedocument,
 * _btnadd_click and both deletions read it in their SQL.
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
public anywheresoftware.b4a.objects.ButtonWrapper _btnchiudiarticolo = null;
/**
 * Holds the row editor's fields. Its tagged EditTexts give the DocRighe columns that
 * _btnsalvaarticolo_click writes.
 */
public anywheresoftware.b4a.objects.PanelWrapper _paninserimento = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btncancellaarticolo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsalvaarticolo = null;
/**
 * DocRighe id of the row open in the side panel; '0' marks a new row that has not been inserted
 * yet.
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
/**
 * Side panel overlay: left 0 shows it and left -width hides it. _activity_keypress treats left ==
 * 0 as open.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pansfondoclick = null;
/**
 * VAT-inclusive price, shown instead of _txtprezzounitario for articles whose TipoImporto is
 * 'Totale'.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _txtprezzototalearticolo = null;
/**
 * When checked, 2 is added to the shown and saved totals, and the header gets Bollo=1.
 */
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkbollo = null;
public anywheresoftware.b4a.objects.LabelWrapper _labtipocliente = null;
/**
 * References to other modules. _main supplies the shared _database and _tempcountc, the maximum
 * decimals used when numeric fields are saved.
 */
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
public nuovaparcella _nuovaparcella = null;
public statemanager _statemanager = null;
public statistiche _statistiche = null;

/**
 * Value stored with each list row: its views, the PrezzoTotale and IVA read from DocRighe, and the
 * Id that _clvrighe_itemclick uses to reopen the row.
 */
public static class _itemvaluearticoli{
public boolean IsInitialized;
public anywheresoftware.b4a.objects.LabelWrapper Label1;
public anywheresoftware.b4a.objects.LabelWrapper Label2;
public anywheresoftware.b4a.objects.ImageViewWrapper icona;
public double Imponibile;
public double Iva;
public int Id;
public void Initialize() {
IsInitialized = true;
Label1 = new anywheresoftware.b4a.objects.LabelWrapper();
Label2 = new anywheresoftware.b4a.objects.LabelWrapper();
icona = new anywheresoftware.b4a.objects.ImageViewWrapper();
Imponibile = 0;
Iva = 0;
Id = 0;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}

/**
 * Runs main's initializeProcessGlobals by reflection, using the package name. Any failure is
 * rethrown unchecked, which stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        
       }
/**
 * Loads the layout and wires every lookup to the main database. It shows the id, fills the header
 * and rows, then restores any saved view values. The restore runs last, so values saved at a
 * system pause replace the ones just read from the database.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("NuovoDocumento",mostCurrent.activityBA);
// all lookup fields read from the application database
mostCurrent._txericerca1._setsqlhandle(mostCurrent._main._database);
mostCurrent._txedivisa._setsqlhandle(mostCurrent._main._database);
mostCurrent._txetipologiadocumento._setsqlhandle(mostCurrent._main._database);
mostCurrent._txecondizionipagamento._setsqlhandle(mostCurrent._main._database);
mostCurrent._txemodalitapagamento._setsqlhandle(mostCurrent._main._database);
mostCurrent._txealiquotaiva._setsqlhandle(mostCurrent._main._database);
mostCurrent._txecodicearticolo._setsqlhandle(mostCurrent._main._database);
// _labid must be set before _loadrows, which selects DocRighe by this text.
mostCurrent._labid.setText(BA.ObjectToCharSequence(_currentdocid));
mostCurrent._labid.setVisible(anywheresoftware.b4a.keywords.Common.True);
_loaddocument();
_loadrows();
if (mostCurrent._statemanager._restorestate(mostCurrent.activityBA,mostCurrent._activity,"NuovoDocumento",(int) (60))) { 
 };
return "";
}
/**
 * Back is consumed while a lookup panel of the customer field is open, or while the side panel
 * shows; in that case the panel is hidden. The date picker is hidden in every other Back case.
 * Returning False lets runDirectly finish the activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._txericerca1._isanypanelopen()==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
mostCurrent._txddata._hidepicker();
if (mostCurrent._pansfondoclick.getLeft()==0) { 
mostCurrent._pansfondoclick.setLeft((int) (0-mostCurrent._pansfondoclick.getWidth()));
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// If the user closed the activity, its saved state is dropped; if the system paused it, the typed
// values are saved. The states are then written to storage in both cases.
if (_userclosed==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._statemanager._clearstate(mostCurrent.activityBA,"NuovoDocumento");
 }else {
mostCurrent._statemanager._savestate(mostCurrent.activityBA,mostCurrent._activity,"NuovoDocumento");
 };
mostCurrent._statemanager._flushstates(mostCurrent.activityBA);
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}

/**
 * Fills the header from DocTeste when _currentdocid exists. Otherwise it fills defaults, proposes the next
 * number for the current year and copies a pending quote.
 */
public static String  _loaddocument() throws Exception{
SQL.CursorWrapper _cdefault = null;
SQL.CursorWrapper _cursor1 = null;
int _annocorrente = 0;
Map _m = null;
List _l = null;
_cdefault = new SQL.CursorWrapper();
_cursor1 = new SQL.CursorWrapper();
// With _currentdocid 0, no row matches unless one has id 0, and the defaults branch runs.
_cursor1.setObject((android.database.Cursor)(mostCurrent._main._database.ExecQuery("Select * from DocTeste where id="+BA.NumberToString(_currentdocid))));
if (_cursor1.getRowCount()>0) { 
_cursor1.setPosition((int) (0));
// Each field's database column name is kept in its tag (_gettagname or getTag), so the column order
// in the table does not matter.
mostCurrent._txericerca1._setsearchtext(_cursor1.GetString(mostCurrent._txericerca1._gettagname()));
// Dates are stored as dd/MM/yyyy text, the format _savedocument writes, so parsing uses the same
// format.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
// A date that fails to parse is logged, and the picker keeps its current date instead of failing
// the whole load.
try {
mostCurrent._txddata._setdate(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_cursor1.GetString("Data")));
 } 
       catch (Exception e15) {
			processBA.setLastException(e15);
anywheresoftware.b4a.keywords.Common.LogImpl("642074124",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
mostCurrent._txedivisa._setsearchtext(_cursor1.GetString(mostCurrent._txedivisa._gettagname()));
mostCurrent._txetipologiadocumento._setsearchtext(_cursor1.GetString(mostCurrent._txetipologiadocumento._gettagname()));
mostCurrent._txtcausale.setText(BA.ObjectToCharSequence(mostCurrent._funz._checkstring(mostCurrent.activityBA,_cursor1.GetString(BA.ObjectToString(mostCurrent._txtcausale.getTag())))));
mostCurrent._txtnumerodocumento.setText(BA.ObjectToCharSequence(_cursor1.GetString(BA.ObjectToString(mostCurrent._txtnumerodocumento.getTag()))));
mostCurrent._txtsezionale.setText(BA.ObjectToCharSequence(mostCurrent._funz._checkstring(mostCurrent.activityBA,_cursor1.GetString(BA.ObjectToString(mostCurrent._txtsezionale.getTag())))));
// _savedocument stores Bollo as 1 or 0. Any value other than 1 leaves the box unchecked.
if (_cursor1.GetInt("Bollo")==1) { 
mostCurrent._chkbollo.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._chkbollo.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
try {
mostCurrent._txddatapagamento._setdate(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_cursor1.GetString("DataScadenzaPagamento")));
 } 
       catch (Exception e32) {
			processBA.setLastException(e32);
anywheresoftware.b4a.keywords.Common.LogImpl("642074140",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
mostCurrent._txtimportopagamento.setText(BA.ObjectToCharSequence(mostCurrent._funz._checkstring(mostCurrent.activityBA,_cursor1.GetString(BA.ObjectToString(mostCurrent._txtimportopagamento.getTag())))));
mostCurrent._txemodalitapagamento._setsearchtext(_cursor1.GetString(mostCurrent._txemodalitapagamento._gettagname()));
mostCurrent._txecondizionipagamento._setsearchtext(_cursor1.GetString(mostCurrent._txecondizionipagamento._gettagname()));
 }else {
// Default codes for the currency, document type and payment lookups of a new document.
mostCurrent._txedivisa._setsearchtext("EUR");
mostCurrent._txetipologiadocumento._setsearchtext("TD01");
mostCurrent._txecondizionipagamento._setsearchtext("TP02");
mostCurrent._txemodalitapagamento._setsearchtext("MP01");
_cdefault = new SQL.CursorWrapper();
// The proposed number is the year's UltimoNumero plus 1; for example, 41 gives 42. _savedocument
// writes the accepted number back to this row.
_annocorrente = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_cdefault.setObject((android.database.Cursor)(mostCurrent._main._database.ExecQuery("Select * from TabNumerazioni where anno="+BA.NumberToString(_annocorrente))));
if (_cdefault.getRowCount()>0) { 
_cdefault.setPosition((int) (0));
mostCurrent._txtnumerodocumento.setText(BA.ObjectToCharSequence(_cdefault.GetInt("UltimoNumero")+1));
mostCurrent._txtsezionale.setText(BA.ObjectToCharSequence(mostCurrent._funz._checkstring(mostCurrent.activityBA,_cdefault.GetString("Sezionale"))));
 }else {
// first document of the year: create the numbering row
_m = new Map();
_l = new List();
_l.Initialize();
_m.Initialize();
// A new year starts at UltimoNumero 0 with an empty sectional: its first number is 1.
_m.Put((Object)("Default"),(Object)(0));
_m.Put((Object)("Anno"),(Object)(_annocorrente));
_m.Put((Object)("UltimoNumero"),(Object)(0));
_m.Put((Object)("Sezionale"),(Object)(""));
_l.Add((Object)(_m.getObject()));
// Only the numbering row is added here. UltimoNumero becomes 1 only when _savedocument first saves
// the header.
mostCurrent._dbutils._insertrows(mostCurrent.activityBA,mostCurrent._main._database,"TabNumerazioni",_l);
mostCurrent._txtnumerodocumento.setText(BA.ObjectToCharSequence(1));
 };
_cdefault.Close();
// A quote is copied only into a new document, after the defaults are set, so its customer and
// reason replace them.
if (_estimateid>0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("642074176","Preventivo",0);
_loadquote();
_estimateid = (int) (0);
 };
 };
_cursor1.Close();
return "";
}
/**
 * Rebuilds the list from the DocRighe rows of the id in _labid, in id order; _createrow sums the
 * totals as it goes. It then shows taxable, VAT and total, and copies the total into the payment
 * amount, which is overwritten on every reload.
 */
public static String  _loadrows() throws Exception{
SQL.CursorWrapper _cursor1 = null;
int _i = 0;
_itemvaluearticoli _item = null;
mostCurrent._clvrighe._clear();
_cursor1 = new SQL.CursorWrapper();
// The totals are reset here because _createrow only adds to them. Without the reset, each reload
// would count every row again.
taxableTotal = 0;
vatTotal = 0;
_cursor1.setObject((android.database.Cursor)(mostCurrent._main._database.ExecQuery("select * from DocRighe where idtesta="+mostCurrent._labid.getText()+" order by id asc")));
if (_cursor1.getRowCount()>0) { 
rowCount = _cursor1.getRowCount();
{
final int step22 = 1;
final int limit22 = (int) (_cursor1.getRowCount()-1);
// i runs from 0 to the row count minus 1. Each row gets a fresh value object and the same icon,
// scaled to 50 by 50 dip.
for (_i = (int) (0) ; (step22 > 0 && _i <= limit22) || (step22 < 0 && _i >= limit22); _i = ((int)(0 + _i + step22)) ) {
_item = new _itemvaluearticoli();
_cursor1.setPosition(_i);
mostCurrent._clvrighe._add(_createrow(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"elencofatture.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.True),_item,_cursor1),(Object)(_item));
 }
};
 };
_cursor1.Close();
// Format: at least one integer digit, exactly two decimals, no grouping. For example, 1234.5 shows
// as 1234.50.
mostCurrent._labimponibile.setText(BA.ObjectToCharSequence("Imponibile: "+anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(taxableTotal),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._labiva.setText(BA.ObjectToCharSequence("Iva: "+anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(vatTotal),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._labtotale.setText(BA.ObjectToCharSequence("Tot Doc: "+anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(taxableTotal+vatTotal),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._txtimportopagamento.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(taxableTotal+vatTotal),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
// the stamp duty adds 2 to the document total
if (mostCurrent._chkbollo.getChecked()) { 
// For example, taxable 100 and VAT 22 with the box checked give Tot Doc 124.00, and the same
// amount goes into the payment field.
mostCurrent._labtotale.setText(BA.ObjectToCharSequence("Tot Doc: "+anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(taxableTotal+vatTotal+2),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._txtimportopagamento.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(taxableTotal+vatTotal+2),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 };
return "";
}
/**
 * Copies the customer, the reason and all rows of quote _estimateid into the current document, saving
 * the header first if it is still new, so that the rows get a real idTesta.
 */
public static String  _loadquote() throws Exception{
SQL.CursorWrapper _cursor1 = null;
SQL.CursorWrapper _cd = null;
int _i = 0;
Map _m = null;
List _l = null;
_cursor1 = new SQL.CursorWrapper();
_cd = new SQL.CursorWrapper();
_cursor1.setObject((android.database.Cursor)(mostCurrent._main._database.ExecQuery("select * from preventivi where id="+BA.NumberToString(_estimateid))));
if (_cursor1.getRowCount()>0) { 
_cursor1.setPosition((int) (0));
mostCurrent._txericerca1._setsearchtext(_cursor1.GetString(mostCurrent._txericerca1._gettagname()));
mostCurrent._txtcausale.setText(BA.ObjectToCharSequence(mostCurrent._funz._checkstring(mostCurrent.activityBA,_cursor1.GetString(BA.ObjectToString(mostCurrent._txtcausale.getTag())))));
// _savedocument sets _labid to the new header's id, which every copied row then uses as idTesta.
if ((mostCurrent._labid.getText()).equals("0")) { 
_savedocument();
 };
// Each quote row becomes its own one-row insert into DocRighe. Line number, texts, quantity,
// prices, VAT code and VAT are kept as they are.
_cd.setObject((android.database.Cursor)(mostCurrent._main._database.ExecQuery("Select * from PreventiviRighe where idtesta="+BA.NumberToString(_estimateid))));
if (_cd.getRowCount()>0) { 
{
final int step5 = 1;
final int limit5 = (int) (_cd.getRowCount()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_cd.setPosition(_i);
// copy the quote row into the document rows
_m = new Map();
_l = new List();
_l.Initialize();
_m.Initialize();
_m.Put((Object)("idTesta"),(Object)(mostCurrent._labid.getText()));
_m.Put((Object)("NumeroLinea"),(Object)(_cd.GetInt("NumeroLinea")));
_m.Put((Object)("TipoCessionePrestazione"),(Object)(_cd.GetString("TipoCessionePrestazione")));
_m.Put((Object)("CodiceArticolo"),(Object)(_cd.GetString("CodiceArticolo")));
_m.Put((Object)("Descrizione"),(Object)(_cd.GetString("Descrizione")));
_m.Put((Object)("UnitaMisura"),(Object)(_cd.GetString("UnitaMisura")));
_m.Put((Object)("Quantita"),(Object)(_cd.GetDouble("Quantita")));
_m.Put((Object)("PrezzoUnitario"),(Object)(_cd.GetDouble("PrezzoUnitario")));
_m.Put((Object)("PrezzoTotale"),(Object)(_cd.GetDouble("PrezzoTotale")));
_m.Put((Object)("AliquotaIVA"),(Object)(_cd.GetString("AliquotaIVA")));
_m.Put((Object)("IVA"),(Object)(_cd.GetDouble("IVA")));
_l.Add((Object)(_m.getObject()));
mostCurrent._dbutils._insertrows(mostCurrent.activityBA,mostCurrent._main._database,"DocRighe",_l);
 }
};
 };
_cd.Close();
// The reload lists the copied rows and adds them to the totals.
_loadrows();
 };
_cursor1.Close();
return "";
}
public static String  _anotherdatepicker1_datechanged(long _date) throws Exception{
return "";
}
/**
 * Opens the side panel blank for a new row. An unsaved document is saved first, so the row can
 * point to a real header id. The delete button is hidden, since the row does not exist yet.
 */
public static String  _btnadd_click() throws Exception{
if ((mostCurrent._labid.getText()).equals("0")) { 
_savedocument();
 };
totalPriceMode = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._txtprezzototalearticolo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtprezzounitario.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labidarticolo.setText(BA.ObjectToCharSequence(0));
mostCurrent._txealiquotaiva._setsearchtext("");
mostCurrent._txecodicearticolo._setsearchtext("");
mostCurrent._txtdescrizione.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtquantita.setText(BA.ObjectToCharSequence("0"));
mostCurrent._txtprezzounitario.setText(BA.ObjectToCharSequence("0"));
mostCurrent._labidarticolo.setText(BA.ObjectToCharSequence("0"));
_showsidepanel();
mostCurrent._btncancellaarticolo.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * After confirmation, deletes the DocRighe row in _labidarticolo, closes the panel and reloads, so
 * the totals no longer include it.
 */
public static String  _btncancellaarticolo_click() throws Exception{
int _i = 0;
_i = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Elimino la riga corrente? La cancellazione non \u00e8 annullabile, proseguo?"),BA.ObjectToCharSequence("Eliminazione"),"Si","Annulla","",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_i==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._main._database.ExecNonQuery("delete from docrighe where id="+mostCurrent._labidarticolo.getText());
_hidesidepanel();
_loadrows();
 };
return "";
}
/**
 * After confirmation, deletes the rows before the header, so no row is left pointing at a missing
 * id, then closes the activity. TabNumerazioni is left as it is, which is why the message asks the
 * user to adjust the numbering.
 */
public static String  _btncancellatabelle_click() throws Exception{
int _i = 0;
_i = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Elimino la fattura corrente? La cancellazione non \u00e8 annullabile, proseguo?"),BA.ObjectToCharSequence("Eliminazione"),"Si","Annulla","",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_i==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._main._database.ExecNonQuery("delete from docrighe where idtesta="+mostCurrent._labid.getText());
mostCurrent._main._database.ExecNonQuery("delete from docTeste where id="+mostCurrent._labid.getText());
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Fattura eliminata, correggere i numeratori delle fatture in impostazioni per non evere buchi"),BA.ObjectToCharSequence("Eliminato"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _btnchiudiarticolo_click() throws Exception{
_hidesidepanel();
return "";
}
public static String  _btnindietrotabelle_click() throws Exception{
return "";
}
/**
 * Hides the keyboard and inserts a placeholder row for a new row, to get an id. It then builds one
 * UPDATE from the panel's tagged EditTexts plus the two lookups, closes the panel and reloads the
 * list.
 */
public static String  _btnsalvaarticolo_click() throws Exception{
IME _ime = null;
Map _m = null;
List _l = null;
SQL.CursorWrapper _cursor1 = null;
ConcreteViewWrapper _x = null;
EditTextWrapper _edittext = null;
String _nome = "";
String _valore = "";
String _query = "";
String _fields = "";
String _values = "";
String _vk = "";
String _vv = "";
_ime = new IME();
_ime.Initialize("tastiera");
_ime.HideKeyboard(mostCurrent.activityBA);
if ((mostCurrent._labidarticolo.getText()).equals(BA.NumberToString(0))) { 
// new row: insert it first so that it gets an id
_m = new Map();
_l = new List();
_l.Initialize();
_m.Initialize();
_m.Put((Object)("Default"),(Object)(0));
_m.Put((Object)("idTesta"),(Object)(mostCurrent._labid.getText()));
_m.Put((Object)("NumeroLinea"),(Object)(rowCount+1));
_l.Add((Object)(_m.getObject()));
mostCurrent._dbutils._insertrows(mostCurrent.activityBA,mostCurrent._main._database,"DocRighe",_l);
_cursor1 = new SQL.CursorWrapper();
// The new row's id is read back as the highest id in DocRighe.
_cursor1.setObject((android.database.Cursor)(mostCurrent._main._database.ExecQuery("Select * from DocRighe order by id desc limit 1")));
_cursor1.setPosition((int) (0));
mostCurrent._labidarticolo.setText(BA.ObjectToCharSequence(_cursor1.GetInt("id")));
_cursor1.Close();
 };
// column values come from the tags of the EditTexts in the panel
_m = new Map();
_m.Initialize();
_x = new ConcreteViewWrapper();
{
final BA.IterableList group11 = mostCurrent._paninserimento.GetAllViewsRecursive();
final int groupLen11 = group11.getSize()
;int index11 = 0;
;
for (; index11 < groupLen11;index11++){
_x.setObject((View)(group11.Get(index11)));
// Only EditTexts whose tag names a column known to _getfieldtype are saved. An empty tag or an
// unknown name is skipped.
if (_x.getObjectOrNull() instanceof EditText) { 
_edittext = new EditTextWrapper();
_edittext.setObject((EditText)(_x.getObject()));
_nome = BA.ObjectToString(_x.getTag());
anywheresoftware.b4a.keywords.Common.LogImpl("643122723",_nome,0);
if (!mostCurrent._funz._getfieldtype(mostCurrent.activityBA,_nome).equals("") && !_nome.equals("")) { 
if (_edittext.getInputType()!=12290 && _edittext.getInputType()!=2) { 
// Text is quoted with single quotes doubled; for example, a'b becomes 'a''b'.
_valore = "'"+_edittext.getText().replace("'","''")+"'";
 }else {
// Inputs of type 2 or 12290 are parsed as amounts and written as bare numbers, with at least 2 and
// at most _main._tempcountc decimals and no grouping.
_valore = anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._funz._parseamount(mostCurrent.activityBA,_edittext.getText()),(int) (1),mostCurrent._main._tempcountc,(int) (2),anywheresoftware.b4a.keywords.Common.False);
 };
_m.Put((Object)(_nome),(Object)(_valore));
 };
 };
 }
};
// The VAT code and article code come from the lookups' search text. Put replaces any entry of the
// same name from the walk.
_m.Put((Object)("AliquotaIVA"),(Object)("'"+mostCurrent._txealiquotaiva._getsearchtext().replace("'","''")+"'"));
_m.Put((Object)("CodiceArticolo"),(Object)("'"+mostCurrent._txecodicearticolo._getsearchtext().replace("'","''")+"'"));
{
final BA.IterableList group30 = _m.Keys();
final int groupLen30 = group30.getSize()
;int index30 = 0;
;
// Builds comma-joined col=value pairs. For example, Descrizione 'x' and Quantita 2.00 give
// Descrizione='x', Quantita=2.00.
for (; index30 < groupLen30;index30++){
_vk = BA.ObjectToString(group30.Get(index30));
_vv = BA.ObjectToString(_m.Get((Object)(_vk)));
if (_query.length()>0) { 
_query = _query+", ";
_fields = _fields+", ";
_values = _values+", ";
 };
_query = _query+_vk+"="+_vv;
_fields = _fields+_vk;
_values = _values+_vv;
 }
};
anywheresoftware.b4a.keywords.Common.LogImpl("643122770",_query,0);
mostCurrent._main._database.ExecNonQuery("UPDATE DocRighe SET "+_query+" WHERE id="+mostCurrent._labidarticolo.getText());
_hidesidepanel();
_loadrows();
return "";
}
/**
 * Needs an Azienda row; without one it sends the user to gestioneimpostazioni. With one, it runs
 * the stamp duty check, requires a customer, then saves and closes.
 */
public static String  _btnsalvatabelle_click() throws Exception{
SQL.CursorWrapper _cursor1 = null;
int _i = 0;
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject((android.database.Cursor)(mostCurrent._main._database.ExecQuery("Select * from Azienda")));
if (_cursor1.getRowCount()>0) { 
_cursor1.setPosition((int) (0));
_cursor1.Close();
// VAT-exempt invoices above 77 euro need the stamp duty
if (vatTotal==0 && taxableTotal>77 && (mostCurrent._txetipologiadocumento._getsearchtext()).equals("TD01") && mostCurrent._chkbollo.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
_i = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Attenzione la fattura esente iva superiore a 77 euro necessita il bollo. Proseguo senza bollo?"),BA.ObjectToCharSequence("Bollo non settato"),"Si","Annulla e torna alla fattura","",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// Any answer but Si returns to the document without saving.
if (_i!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if (true) return "";
 };
 };
// The customer check comes after the stamp prompt, so both messages can appear in turn.
if ((mostCurrent._txericerca1._getsearchtext()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Obbligatorio selezionare un cliente."),BA.ObjectToCharSequence("Dato mancante"),mostCurrent.activityBA);
 }else {
_savedocument();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Fattura salvata"),BA.ObjectToCharSequence("OK"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Prima di creare una fattura impostare i propri parametri aziendali!"),BA.ObjectToCharSequence("Manca Dato"),mostCurrent.activityBA);
_cursor1.Close();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(gestioneimpostazioni.getObject()));
 };
return "";
}
/**
 * Reloading the rows refreshes the shown totals with or without the extra 2.
 */
public static String  _chkbollo_checkedchange(boolean _checked) throws Exception{
_loadrows();
return "";
}
/**
 * Reads the tapped row from DocRighe by its stored Id, fills the panel and sets vatRate from its
 * VAT code. If the article is priced VAT included, it switches to the total price field, computed
 * from the loaded unit price. If the article is not in articoli, the fields stay as the last edit
 * left them.
 */
public static String  _clvrighe_itemclick(int _index,Object _value) throws Exception{
_itemvaluearticoli _item = null;
SQL.CursorWrapper _dati = null;
SQL.CursorWrapper _civa = null;
String _codart = "";
anywheresoftware.b4a.keywords.Common.LogImpl("643515908","Premuto "+BA.NumberToString(_index),0);
_item = (_itemvaluearticoli)(mostCurrent._clvrighe._getvalue(_index));
_dati = new SQL.CursorWrapper();
_dati.setObject((android.database.Cursor)(mostCurrent._main._database.ExecQuery("select * from  docRighe  where id="+BA.NumberToString(_item.Id))));
mostCurrent._labidarticolo.setText(BA.ObjectToCharSequence(_item.Id));
if (_dati.getRowCount()>0) { 
_dati.setPosition((int) (0));
_showsidepanel();
mostCurrent._btncancellaarticolo.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txealiquotaiva._setsearchtext(_dati.GetString("AliquotaIVA"));
mostCurrent._txecodicearticolo._setsearchtext(_dati.GetString("CodiceArticolo"));
mostCurrent._txtdescrizione.setText(BA.ObjectToCharSequence(_dati.GetString("Descrizione")));
mostCurrent._txtquantita.setText(BA.ObjectToCharSequence(_dati.GetString("Quantita")));
// Unit price with 2 to 4 decimals; for example, 12.5 shows 12.50 and 1.23456 shows 1.2346.
mostCurrent._txtprezzounitario.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_dati.GetDouble("PrezzoUnitario").doubleValue(),(int) (1),(int) (4),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
anywheresoftware.b4a.keywords.Common.LogImpl("643515924","Prezzo unitario:"+BA.NumberToString(_dati.GetDouble("PrezzoUnitario")),0);
_civa = new SQL.CursorWrapper();
_civa.setObject((android.database.Cursor)(mostCurrent._main._database.ExecQuery("select * from TabCodiciIVA where codice='"+String.valueOf((Object)(_dati.GetString("AliquotaIVA"))).replace("'","''")+"'")));
if (_civa.getRowCount()>0) { 
_civa.setPosition((int) (0));
// An unknown VAT code leaves vatRate as it was, and the prices below use that rate.
vatRate = _civa.GetDouble("Aliquota");
 };
_civa.Close();
_codart = _dati.GetString("CodiceArticolo");
_dati.Close();
// The same cursor wrapper is reused for the article lookup once the row query is closed.
_dati.setObject((android.database.Cursor)(mostCurrent._main._database.ExecQuery("select * from articoli where codarticolo='"+_codart.replace("'","''")+"'")));
if (_dati.getRowCount()>0) { 
_dati.setPosition((int) (0));
// articles priced VAT included are edited through the total price field
if (mostCurrent._funz._checkstring(mostCurrent.activityBA,_dati.GetString("TipoImporto")).equals("Totale")) { 
totalPriceMode = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._txtprezzototalearticolo.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtprezzototalearticolo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtprezzounitario.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtprezzounitario.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Total = unit + unit × rate / 100; for example, 10 at 22 gives 12.20. The unit text parses
// because NumberFormat2 wrote it without grouping.
mostCurrent._txtprezzototalearticolo.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(((double)(Double.parseDouble(mostCurrent._txtprezzounitario.getText()))+(double)(Double.parseDouble(mostCurrent._txtprezzounitario.getText()))*vatRate/(double)100),(int) (1),(int) (4),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
anywheresoftware.b4a.keywords.Common.LogImpl("643515944","Calcolato:"+mostCurrent._txtprezzototalearticolo.getText(),0);
 }else {
totalPriceMode = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._txtprezzototalearticolo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtprezzototalearticolo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtprezzounitario.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtprezzounitario.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 };
_dati.Close();
return "";
}
public static String  _cmdchiudi_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _cmdleggi_click() throws Exception{
// Debug aid: shows the customer lookup's search text as the message and its value as the title.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._txericerca1._getsearchtext()),BA.ObjectToCharSequence(mostCurrent._txericerca1._getvalue()),mostCurrent.activityBA);
return "";
}
/**
 * Recomputes the row totals shown in the panel from the quantity, the price and the VAT code.
 * Blank quantity or price count as 0, and a comma is the decimal separator. A text that is not yet a
 * number, such as a lone separator, is logged and leaves the row totals unchanged.
 */
public static String  _recalcrow() throws Exception{
double _quantita = 0;
double _imponibile = 0;
double _vat = 0;
String _temp = "";
double _totale = 0;
SQL.CursorWrapper _cursor1 = null;
try {
if ((mostCurrent._txtquantita.getText()).equals("")) { 
_quantita = 0.0;
 }else {
_quantita = mostCurrent._funz._parseamount(mostCurrent.activityBA,mostCurrent._txtquantita.getText());
 };
// Taxable = price × quantity, rounded to 8 decimals; for example, 12.5 × 3 gives 37.5, shown as
// 37.50.
_imponibile = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(((mostCurrent._txtprezzounitario.getText()).equals("") ? 0.0 : mostCurrent._funz._parseamount(mostCurrent.activityBA,mostCurrent._txtprezzounitario.getText()))*_quantita,(int) (1),(int) (8),(int) (2),anywheresoftware.b4a.keywords.Common.False));
mostCurrent._txtprezzototale.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)((_imponibile)),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
// A blank VAT code means rate 0. An unknown code leaves the previous vatRate in place.
if ((mostCurrent._txealiquotaiva._getsearchtext()).equals("")) { 
vatRate = 0;
 }else {
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject((android.database.Cursor)(mostCurrent._main._database.ExecQuery("select * from TabCodiciIVA where codice='"+String.valueOf((Object)(mostCurrent._txealiquotaiva._getsearchtext())).replace("'","''")+"'")));
if (_cursor1.getRowCount()>0) { 
_cursor1.setPosition((int) (0));
vatRate = _cursor1.GetDouble("Aliquota");
 };
_cursor1.Close();
 };
// For example, 37.50 at 22 gives VAT 8.25.
_vat = _imponibile*vatRate/(double)100;
// with the unit price hidden the row is computed from the VAT-inclusive price
if (mostCurrent._txtprezzounitario.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
// The gross total is the VAT-inclusive price × quantity. Taxable is gross / (rate + 100) × 100,
// and VAT is gross minus taxable. For example, 12.20 × 2 = 24.40 at 22 gives 20.00 and 4.40, and
// this replaces the taxable value written above.
_temp = anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._funz._parseamount(mostCurrent.activityBA,mostCurrent._txtprezzototalearticolo.getText())*_quantita,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("643843623","Totale:"+_temp,0);
_totale = Double.parseDouble(_temp);
anywheresoftware.b4a.keywords.Common.LogImpl("643843625",BA.NumberToString(_totale),0);
anywheresoftware.b4a.keywords.Common.LogImpl("643843626","Iva="+BA.NumberToString(_totale/(vatRate+100.0)*100.0),0);
mostCurrent._txtprezzototale.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(((_totale)/(vatRate+100))*100),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
// VAT is computed from the taxable text just written, so the two shown values always add up to the
// gross total.
mostCurrent._txtiva.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._funz._parseamount(mostCurrent.activityBA,mostCurrent._txtprezzototalearticolo.getText())*_quantita-Double.parseDouble(mostCurrent._txtprezzototale.getText()),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("643843631","Visibile iva",0);
mostCurrent._txtiva.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_vat,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 };
anywheresoftware.b4a.keywords.Common.LogImpl("643843634","valori temp:"+mostCurrent._txtprezzototale.getText(),0);
 } 
       catch (Exception e40) {
			processBA.setLastException(e40);
anywheresoftware.b4a.keywords.Common.LogImpl("643843636",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Builds one 60 dip panel from VoceDiArticolo. LoadLayout rebinds _imagebottone, _labelalto and
 * _labelbasso to this panel's views, so they are copied into the value object before the next row
 * rebinds them. It also adds the row's PrezzoTotale and IVA to the totals.
 */
public static B4XViewWrapper  _createrow(CanvasWrapper.BitmapWrapper _img,_itemvaluearticoli _value,SQL.CursorWrapper _cursor) throws Exception{
B4XViewWrapper _p = null;
_p = new B4XViewWrapper();
_p = B4XViewWrapper.XUI.CreatePanel(processBA,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),mostCurrent._panelcorpo.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_p.LoadLayout("VoceDiArticolo",mostCurrent.activityBA);
mostCurrent._imagebottone.setBitmap(_img.getObject());
mostCurrent._labelalto.setText(BA.ObjectToCharSequence(_cursor.GetString("Descrizione")));
mostCurrent._labelbasso.setText(BA.ObjectToCharSequence(_cursor.GetDouble("PrezzoTotale")));
_value.icona = mostCurrent._imagebottone;
_value.Label1 = mostCurrent._labelalto;
_value.Label2 = mostCurrent._labelbasso;
_value.Imponibile = _cursor.GetDouble("PrezzoTotale");
_value.Iva = _cursor.GetDouble("IVA");
taxableTotal = taxableTotal+_value.Imponibile;
vatTotal = vatTotal+_value.Iva;
// The id is read as text and parsed as a double, so '7' gives 7.
_value.Id = (int) (Double.parseDouble(_cursor.GetString("id")));
return _p;
}
/**
 * Runs through the globals event, before activity_create. It resets rowCount, the totals, vatRate
 * and totalPriceMode, and gives every view field a fresh, unbound wrapper.
 */
public static String  _globals() throws Exception{
rowCount = 0;
mostCurrent._txddata = new anotherdatepicker();
mostCurrent._panelnuovodoc = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._txericerca1 = new txericerca();
mostCurrent._cmdchiudi = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button3 = new anywheresoftware.b4a.objects.ButtonWrapper();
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
taxableTotal = 0;
vatTotal = 0;
mostCurrent._labimponibile = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labiva = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labtotale = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label10 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label11 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label12 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label13 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label14 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label15 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label16 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label17 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label18 = new anywheresoftware.b4a.objects.LabelWrapper();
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
mostCurrent._pansfondoclick = new anywheresoftware.b4a.objects.PanelWrapper();
totalPriceMode = false;
mostCurrent._txtprezzototalearticolo = new anywheresoftware.b4a.objects.EditTextWrapper();
vatRate = 0;
mostCurrent._chkbollo = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._labtipocliente = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Left 0 slides the overlay into view, which _activity_keypress then reads as open.
 */
public static String  _showsidepanel() throws Exception{
mostCurrent._pansfondoclick.setLeft((int) (0));
return "";
}
public static String  _hidesidepanel() throws Exception{
// Moves the overlay fully past the left edge; for example, width 720 gives left -720.
mostCurrent._pansfondoclick.setLeft((int) (0-mostCurrent._pansfondoclick.getWidth()));
return "";
}
public static String  _paninserimento_click() throws Exception{
return "";
}
/**
 * A tap on the overlay closes the side panel.
 */
public static String  _pansfondoclick_click() throws Exception{
_hidesidepanel();
return "";
}
/**
 * Process-wide defaults: no document and no quote chosen, plus the shared XUI object.
 */
public static String  _process_globals() throws Exception{
_currentdocid = (int) (0);
_estimateid = (int) (0);
xui = new B4XViewWrapper.XUI();
return "";
}
/**
 * If _labid is '0', it first advances TabNumerazioni and inserts a bare DocTeste row to get an id.
 * It then gathers every tagged EditText under _panelnuovodoc, plus the lookups, dates, totals and
 * stamp flag. All of it goes to that row in one UPDATE.
 */
public static String  _savedocument() throws Exception{
SQL.CursorWrapper _cur = null;
Map _m = null;
Map _m1 = null;
List _l1 = null;
SQL.CursorWrapper _cursornumerazione = null;
SQL.CursorWrapper _cursor1 = null;
int _id = 0;
String _querys = "";
ConcreteViewWrapper _x = null;
EditTextWrapper _edittext = null;
String _nome = "";
String _valore = "";
String _idcliente = "";
String _data = "";
String _datascadenza = "";
String _query = "";
String _fields = "";
String _values = "";
String _vk = "";
String _vv = "";
_cur = new SQL.CursorWrapper();
// The Azienda row supplies piva for CodPrestatore when the header is inserted. With no Azienda
// row, that column is left out of the insert.
_cur.setObject((android.database.Cursor)(mostCurrent._main._database.ExecQuery("Select * from Azienda")));
if (_cur.getRowCount()>0) { 
_cur.setPosition((int) (0));
 };
_m = new Map();
_m.Initialize();
// The date format is set before any date is formatted. It switches to yyyyMM for DataIndice and
// back to dd/MM/yyyy afterwards.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
if ((mostCurrent._labid.getText()).equals(BA.NumberToString(0))) { 
// new document: advance the yearly numbering and insert the header row
_id = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("642795023","select * from TabNumerazioni where anno="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),0);
_cursornumerazione = new SQL.CursorWrapper();
// Numbering row for the current year; if the year has none, _id stays 0.
_cursornumerazione.setObject((android.database.Cursor)(mostCurrent._main._database.ExecQuery("select * from TabNumerazioni where anno="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())))));
if (_cursornumerazione.getRowCount()>0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("642795026","trovato",0);
_cursornumerazione.setPosition((int) (0));
_id = _cursornumerazione.GetInt("id");
 };
_cursornumerazione.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("642795032","Aggiorno numFattura:"+mostCurrent._txtnumerodocumento.getText()+" id:"+BA.NumberToString(_id),0);
// UltimoNumero takes the number typed in the field, so the next new document proposes that number
// plus 1; for example, 42 leads to 43.
mostCurrent._main._database.ExecNonQuery("Update TabNumerazioni set UltimoNumero='"+mostCurrent._txtnumerodocumento.getText().replace("'","''")+"' where id="+BA.NumberToString(_id));
_m1 = new Map();
_l1 = new List();
_l1.Initialize();
_m1.Initialize();
_m1.Put((Object)("Default"),(Object)(0));
// AnnoFattura comes from the document date, not from the current year that the numbering uses.
_m1.Put((Object)("AnnoFattura"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(mostCurrent._txddata._getdate())));
if (_cur.getRowCount()>0) { 
_m1.Put((Object)("CodPrestatore"),(Object)(_cur.GetString("piva")));};
// For MP01 with an empty amount, the amount becomes the current total without stamp duty; for
// example, 150 + 33 gives 183.00.
if ((mostCurrent._txemodalitapagamento._getsearchtext()).equals("MP01") && (mostCurrent._txtimportopagamento.getText()).equals("")) { 
mostCurrent._txtimportopagamento.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(taxableTotal+vatTotal),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 };
_m1.Put((Object)("Divisa"),(Object)("EUR"));
_l1.Add((Object)(_m1.getObject()));
mostCurrent._dbutils._insertrows(mostCurrent.activityBA,mostCurrent._main._database,"DocTeste",_l1);
// The new header's id is taken as the highest id in DocTeste and kept in both _labid and
// _currentdocid, so later saves update this row.
_querys = "Select * from "+"DocTeste"+" order by id desc limit 1";
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject((android.database.Cursor)(mostCurrent._main._database.ExecQuery(_querys)));
_cursor1.setPosition((int) (0));
mostCurrent._labid.setText(BA.ObjectToCharSequence(_cursor1.GetInt("id")));
_currentdocid = _cursor1.GetInt("id");
_cursor1.Close();
 };
// column values come from the tags of the EditTexts in the panel
_x = new ConcreteViewWrapper();
{
final BA.IterableList group75 = mostCurrent._panelnuovodoc.GetAllViewsRecursive();
final int groupLen75 = group75.getSize()
;int index75 = 0;
;
for (; index75 < groupLen75;index75++){
_x.setObject((View)(group75.Get(index75)));
if (_x.getObjectOrNull() instanceof EditText) { 
_edittext = new EditTextWrapper();
_edittext.setObject((EditText)(_x.getObject()));
_nome = BA.ObjectToString(_x.getTag());
anywheresoftware.b4a.keywords.Common.LogImpl("642795073",_nome,0);
if (!mostCurrent._funz._getfieldtype(mostCurrent.activityBA,_nome).equals("") && !_nome.equals("")) { 
// The same rules as for rows: input types 2 and 12290 go in as formatted numbers, every other type
// as quoted text.
if (_edittext.getInputType()!=12290 && _edittext.getInputType()!=2) { 
_valore = "'"+_edittext.getText().replace("'","''")+"'";
 }else {
_valore = anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._funz._parseamount(mostCurrent.activityBA,_edittext.getText()),(int) (1),mostCurrent._main._tempcountc,(int) (2),anywheresoftware.b4a.keywords.Common.False);
 };
_m.Put((Object)(_nome),(Object)(_valore));
 };
 };
 }
};
// The chosen customer id fills both idCliente and CodCommittente.
_idcliente = mostCurrent._txericerca1._getsearchtext();
_m.Put((Object)("idCliente"),(Object)("'"+_idcliente.replace("'","''")+"'"));
_m.Put((Object)("CodCommittente"),(Object)("'"+_idcliente.replace("'","''")+"'"));
_data = anywheresoftware.b4a.keywords.Common.DateTime.Date(mostCurrent._txddata._getdate());
anywheresoftware.b4a.keywords.Common.LogImpl("642795107","campo data "+_data,0);
// Data keeps the dd/MM/yyyy text that _loaddocument parses. DataReal keeps the picker's value as a
// number of ticks.
_m.Put((Object)("Data"),(Object)("'"+_data+"'"));
_m.Put((Object)("DataReal"),(Object)(""+BA.NumberToString(mostCurrent._txddata._getdate())));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMM");
// DataIndice holds the year followed by the month, with no separator, in quotes.
_m.Put((Object)("DataIndice"),(Object)("'"+anywheresoftware.b4a.keywords.Common.DateTime.Date(mostCurrent._txddata._getdate())+"'"));
_m.Put((Object)("TipologiaDocumento"),(Object)("'"+mostCurrent._txetipologiadocumento._getsearchtext().replace("'","''")+"'"));
_m.Put((Object)("Divisa"),(Object)("'"+mostCurrent._txedivisa._getsearchtext().replace("'","''")+"'"));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
// The due date uses the same dd/MM/yyyy format as Data, so _loaddocument can parse it back.
_datascadenza = anywheresoftware.b4a.keywords.Common.DateTime.Date(mostCurrent._txddatapagamento._getdate());
anywheresoftware.b4a.keywords.Common.LogImpl("642795121","campo data "+_datascadenza,0);
_m.Put((Object)("DataScadenzaPagamento"),(Object)("'"+_datascadenza+"'"));
_m.Put((Object)("CondizioniPagamento"),(Object)("'"+mostCurrent._txecondizionipagamento._getsearchtext().replace("'","''")+"'"));
_m.Put((Object)("ModalitaPagamento"),(Object)("'"+mostCurrent._txemodalitapagamento._getsearchtext().replace("'","''")+"'"));
_m.Put((Object)("Imponibile"),(Object)(""+BA.NumberToString(taxableTotal)));
_m.Put((Object)("IVA"),(Object)(""+BA.NumberToString(vatTotal)));
// TotDoc adds 2 when the stamp box is checked, the same way the list totals do.
_m.Put((Object)("TotDoc"),(Object)(""+((mostCurrent._chkbollo.getChecked()) ? BA.NumberToString(taxableTotal+vatTotal+2.0) : BA.NumberToString(taxableTotal+vatTotal))));
// Both file name columns are reset to empty strings on every save.
_m.Put((Object)("FileXML"),(Object)("''"));
_m.Put((Object)("FilePDF"),(Object)("''"));
if (mostCurrent._chkbollo.getChecked()) { 
_m.Put((Object)("Bollo"),(Object)(1));
 }else {
_m.Put((Object)("Bollo"),(Object)(0));
 };
{
final BA.IterableList group129 = _m.Keys();
final int groupLen129 = group129.getSize()
;int index129 = 0;
;
for (; index129 < groupLen129;index129++){
_vk = BA.ObjectToString(group129.Get(index129));
_vv = BA.ObjectToString(_m.Get((Object)(_vk)));
if (_query.length()>0) { 
_query = _query+", ";
_fields = _fields+", ";
_values = _values+", ";
 };
_query = _query+_vk+"="+_vv;
_fields = _fields+_vk;
_values = _values+_vv;
 }
};
anywheresoftware.b4a.keywords.Common.LogImpl("642795181",_query,0);
// One UPDATE writes every collected column to the header whose id is in _labid.
mostCurrent._main._database.ExecNonQuery("UPDATE DocTeste SET "+_query+" WHERE id="+mostCurrent._labid.getText());
_cur.Close();
return "";
}
public static String  _txddata_datechanged(long _date) throws Exception{
return "";
}
public static String  _txealiquotaiva_selezionato(String _valore) throws Exception{
// Choosing a VAT code recomputes the row totals with the new rate.
_recalcrow();
return "";
}
/**
 * Fills the row from the chosen article: description and VAT code first, then the prices. For
 * TipoImporto 'Totale', the sale price goes to the VAT-inclusive field and the unit price is
 * derived from it. Otherwise the sale price becomes the unit price. An empty choice changes
 * nothing.
 */
public static String  _txecodicearticolo_selezionato(String _valore) throws Exception{
SQL.CursorWrapper _cur = null;
SQL.CursorWrapper _c = null;
if ((_valore).equals("") == false) { 
_cur = new SQL.CursorWrapper();
_cur.setObject((android.database.Cursor)(mostCurrent._main._database.ExecQuery("select * from articoli where codarticolo='"+_valore.replace("'","''")+"'")));
if (_cur.getRowCount()>0) { 
_cur.setPosition((int) (0));
mostCurrent._txtdescrizione.setText(BA.ObjectToCharSequence(_cur.GetString("Descrizione")));
mostCurrent._txealiquotaiva._setsearchtext(_cur.GetString("TipoIva"));
anywheresoftware.b4a.keywords.Common.LogImpl("643319304",_cur.GetString("TipoImporto"),0);
if (mostCurrent._funz._checkstring(mostCurrent.activityBA,_cur.GetString("TipoImporto")).equals("Totale")) { 
totalPriceMode = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._txtprezzototalearticolo.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtprezzounitario.setVisible(anywheresoftware.b4a.keywords.Common.False);
_c = new SQL.CursorWrapper();
// The rate comes from the article's own TipoIva code. If that code is unknown, vatRate keeps its
// previous value.
_c.setObject((android.database.Cursor)(mostCurrent._main._database.ExecQuery("select * from TabCodiciIVA where codice='"+String.valueOf((Object)(_cur.GetString("TipoIva"))).replace("'","''")+"'")));
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
vatRate = _c.GetDouble("Aliquota");
 };
_c.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("643319316",BA.NumberToString(vatRate),0);
mostCurrent._txtprezzototalearticolo.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_cur.GetDouble("PrezzoVendita").doubleValue(),(int) (1),(int) (4),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
// the unit price is the sale price net of VAT
if (vatRate==0) { 
mostCurrent._txtprezzounitario.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_cur.GetDouble("PrezzoVendita").doubleValue(),(int) (1),(int) (4),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 }else {
// For example, 12.20 at rate 22 gives 12.20 / 1.22 = 10.00.
mostCurrent._txtprezzounitario.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_cur.GetDouble("PrezzoVendita").doubleValue()/((vatRate+100)/(double)100),(int) (1),(int) (4),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 };
 }else {
totalPriceMode = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._txtprezzototalearticolo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtprezzounitario.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtprezzounitario.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_cur.GetDouble("PrezzoVendita").doubleValue(),(int) (1),(int) (4),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 };
 };
_cur.Close();
 };
return "";
}
public static String  _txericerca1_selezionato(String _valore) throws Exception{
SQL.CursorWrapper _c = null;
String _modalitapagamento = "";
anywheresoftware.b4a.keywords.Common.LogImpl("642336257","selezionato:"+_valore,0);
// for a new document the customer's payment method is proposed
if (_currentdocid==0) { 
_c = new SQL.CursorWrapper();
// The customer is looked up by the chosen id. With no match, the payment method stays as it was.
_c.setObject((android.database.Cursor)(mostCurrent._main._database.ExecQuery("select * from clienti where id='"+mostCurrent._txericerca1._getsearchtext().replace("'","''")+"'")));
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
_modalitapagamento = _c.GetString("ModalitaPagamento");
mostCurrent._txemodalitapagamento._setsearchtext(_modalitapagamento);
 };
_c.Close();
 };
return "";
}
public static String  _txetipologiadocumento_selezionato(String _valore) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("644302337",_valore,0);
// TD17 and TD18 label the counterpart Fornitore; every other type labels it Cliente.
if ((mostCurrent._txetipologiadocumento._getsearchtext()).equals("TD17") || (mostCurrent._txetipologiadocumento._getsearchtext()).equals("TD18")) { 
mostCurrent._labtipocliente.setText(BA.ObjectToCharSequence("Fornitore"));
 }else {
mostCurrent._labtipocliente.setText(BA.ObjectToCharSequence("Cliente"));
 };
return "";
}
/**
 * Keeps the hidden unit price in step with the edited VAT-inclusive price. A text that cannot be
 * parsed, such as a lone separator, is logged and leaves the unit price unchanged.
 */
public static String  _txtprezzototalearticolo_textchanged(String _oldtext,String _newtext) throws Exception{
if (vatRate==0) { 
// At rate 0, gross and net are equal, so the text is copied exactly as typed.
mostCurrent._txtprezzounitario.setText(BA.ObjectToCharSequence(mostCurrent._txtprezzototalearticolo.getText()));
 }else {
try {
// Unit = gross / ((rate + 100) / 100); for example, 24.40 at 22 gives 20.00.
mostCurrent._txtprezzounitario.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._funz._parseamount(mostCurrent.activityBA,mostCurrent._txtprezzototalearticolo.getText())/((vatRate+100)/(double)100),(int) (1),(int) (4),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("644171271",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 };
return "";
}
public static String  _txtprezzounitario_focuschanged(boolean _hasfocus) throws Exception{
// Gaining focus selects all the text for overtyping. Every focus change, in or out, recalculates
// the row.
if (_hasfocus==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._txtprezzounitario.SelectAll();
 };
_recalcrow();
return "";
}
public static String  _txtprezzounitario_textchanged(String _oldtext,String _newtext) throws Exception{
// Each keystroke recalculates the row; partial input such as a lone separator ends in _recalcrow's
// logged error path.
_recalcrow();
return "";
}
public static String  _txtquantita_focuschanged(boolean _hasfocus) throws Exception{
// Same as the unit price: selects all on focus and recalculates on every focus change.
if (_hasfocus==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._txtquantita.SelectAll();
 };
_recalcrow();
return "";
}
public static String  _txtquantita_textchanged(String _oldtext,String _newtext) throws Exception{
// Each change to the quantity recalculates the row totals at once.
_recalcrow();
return "";
}
}
