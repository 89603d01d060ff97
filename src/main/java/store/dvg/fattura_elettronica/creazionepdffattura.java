/*
 * Renders one stored invoice into an on-screen layout, then writes that layout page by page into a
 * PDF in a Fatture folder and offers it to a PDF viewer. _activity_create reads the document head
 * for invoiceId, picks the standard or parcella layout and calls _fillinvoice, which fills in the
 * sender, the recipient, the first page of rows, the VAT summary and the totals. A one-second
 * timer then starts the resumable CreaFatturaPDF flow. That flow draws the panel as page 1; for
 * longer documents it refills the row list for each later page, sleeps, and draws the same panel
 * again. The row builders add each row's amounts to static running totals, so the totals shown on
 * the last page depend on every page having been built. The rest is activity lifecycle, key and
 * menu handling that turns Android callbacks into named events raised through processBA.
 */
package store.dvg.fattura_elettronica;

import android.app.Activity;
import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The event methods are static and reach the views through mostCurrent. They therefore work only
 * while an instance has set mostCurrent in onCreate or onResume; onPause clears it unless
 * dontPause is set.
 */
public class creazionepdffattura extends Activity implements B4AActivity{
	public static creazionepdffattura mostCurrent;
	/**
	 * afterFirstLayout is cleared in each onCreate and set by WaitForLayout once the layout has a
	 * nonzero width. isFirst is true only until the first activity_create of the process has been
	 * raised.
	 */
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Set in onPause when the activity is not finishing and cleared in onDestroy. When a new
     * instance is created while this still points at another live activity, onCreate finishes that
     * one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the process marked as running and
     * keeps mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Created by the first instance of the process in onCreate and shared by every later instance.
     * All lifecycle, key, menu and permission events are raised through it.
     */
    public static BA processBA;
    BALayout layout;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;

	/**
	 * Id of the docteste row to render. activity_create finishes the activity when no row has this
	 * id, and _process_globals resets it to 0.
	 */
	public static int invoiceId = 0;
	public static B4XViewWrapper.XUI xuiHelper = null;

	/**
	 * Read back from the head row in _fillinvoice. The later-page row query in CreaFatturaPDF uses
	 * it in place of invoiceId.
	 */
	public static long documentId = 0L;
	/**
	 * Built in _fillinvoice from number, section and date joined by '-', with every '/' turned
	 * into '_'. The PDF is saved as Fattura_ followed by this value and .pdf.
	 */
	public static String pdfFileName = "";
	/**
	 * Number of PDF pages, derived in _fillinvoice from the row count and the rows per page of the
	 * chosen layout. A value above 1 makes CreaFatturaPDF loop over pages 2 to pageCount.
	 */
	public static int pageCount = 0;
	/**
	 * Running sums of PrezzoTotale and IVA. _fillinvoice resets them, and every _createbodyrow
	 * call adds to them, on the first page and on later pages alike.
	 */
	public static double taxableTotal = 0.0;
	public static double vatTotal = 0.0;
	// 1 = standard invoice layout, 6 = professional fee (parcella) layout
	public static int invoiceType = 0;
	/**
	 * Company percentages taken from Azienda. _fillinvoice replaces 0 with 100, so by default the
	 * cassa base is the whole taxable amount.
	 */
	public static double cassaPercent = 0.0;
	public static double ritenutaPercent = 0.0;
	// the customer's VAT exigibility; "S" is split payment
	public static String esigibilita = "";

	public anywheresoftware.b4a.keywords.Common __c = null;
	public pdfdoc pdfDocument = null;
	public pdfpageinfo pageInfo = null;
	public pdfpage page = null;
	public customlistview _clvcorpo = null;
	public customlistview _clviva = null;
	public LabelWrapper _labcausale = null;
	public LabelWrapper _labdestinatario = null;
	public LabelWrapper _label1 = null;
	public LabelWrapper _label10 = null;
	public LabelWrapper _label11 = null;
	public LabelWrapper _label12 = null;
	public LabelWrapper _label13 = null;
	public LabelWrapper _label2 = null;
	public LabelWrapper _label3 = null;
	public LabelWrapper _label4 = null;
	public LabelWrapper _label5 = null;
	public LabelWrapper _label6 = null;
	public LabelWrapper _label7 = null;
	public LabelWrapper _label8 = null;
	public LabelWrapper _label9 = null;
	public LabelWrapper _labimponibile = null;
	public LabelWrapper _labinfodocumento = null;
	public LabelWrapper _labinfospedizione = null;
	public LabelWrapper _labiva = null;
	public LabelWrapper _labmittente = null;
	public LabelWrapper _labtotale = null;
	public PanelWrapper _pancorpofattura = null;
	public PanelWrapper _panel1 = null;
	public PanelWrapper _panel2 = null;
	public PanelWrapper _panel3 = null;
	public PanelWrapper _panel5 = null;
	public PanelWrapper _panel7 = null;
	public PanelWrapper _panelfattura = null;
	public PanelWrapper _paniva = null;
	public LabelWrapper _labdescr = null;
	public LabelWrapper _labprezzo1 = null;
	public LabelWrapper _labprezzo2 = null;
	public LabelWrapper _labqta = null;
	/**
	 * Shared with _createbodyrow, which reads whatever row the cursor is positioned on.
	 * _fillinvoice opens it; state 9 of CreaFatturaPDF closes and reopens it for each later page.
	 */
	public SQL.CursorWrapper _invoicerows = null;
	/**
	 * Initialized and enabled in activity_create with a 1000 ms interval under the event prefix
	 * Tempo. _tempo_tick disables it on its first tick, so it fires once.
	 */
	public Timer _timer = null;
	/**
	 * Read by _createvatrow at its current position. It is open only while _fillinvoice builds the
	 * VAT list for the standard layout.
	 */
	public SQL.CursorWrapper _vatsummary = null;
	public LabelWrapper _labcassa = null;
	public LabelWrapper _labdescrcassa = null;
	public LabelWrapper _label14 = null;
	public LabelWrapper _label15 = null;
	public LabelWrapper _label16 = null;
	public LabelWrapper _labritenuta = null;
	public PanelWrapper _panel4 = null;
	public PanelWrapper _panel6 = null;
	public LabelWrapper _labtotaleapagare = null;
	public LabelWrapper _labannotazione = null;
	public LabelWrapper _labtestoritenuta = null;
	public LabelWrapper _labbollo = null;
	public LabelWrapper _labelbollo = null;
	public main _main = null;
	public inviofatture _inviofatture = null;
	public starter _starter = null;
	public creazionepdfpreventivo _creazionepdfpreventivo = null;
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
	public nuovodocumento _nuovodocumento = null;
	public statemanager _statemanager = null;
	public statistiche _statistiche = null;

	/**
	 * Queues CreaFatturaPDF with CallSubDelayed, so tapping the recipient label runs the whole PDF
	 * flow again after the current event returns.
	 */
	public static String _labdestinatario_click() throws Exception{
		anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(getObject()),"CreaFatturaPDF");
		return "";
	}
	/**
	 * The first instance of the process creates processBA, loads its event subs and stores the
	 * device scale. A later instance instead finishes the still-referenced previousOne. The BA
	 * side of the activity waits for WaitForLayout, which is posted here after 5 ms only when
	 * startFromActivity returns true.
	 */
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "store.dvg.fattura_elettronica", "store.dvg.fattura_elettronica.creazionepdffattura");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (creazionepdffattura).");
				p.finish();
			}
        }
        // Stays marked as paused until afterFirstLayout clears the flag just before it raises
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the layout has a nonzero width. It then fixes the current
	 * width and height into the layout params and runs afterFirstLayout once. It stops early if
	 * the layout already ran or mostCurrent was cleared meanwhile.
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
	 * The order matters. The activity BA and its wrapper are created first. Process globals and
	 * then the globals event, which runs _globals and allocates every view wrapper, come next.
	 * activity_create, which loads the layout into those wrappers, and activity_resume run last.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "store.dvg.fattura_elettronica", "store.dvg.fattura_elettronica.creazionepdffattura");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "store.dvg.fattura_elettronica.creazionepdffattura", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (creazionepdffattura) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can cause another instance to become mostCurrent. Resume is skipped for
		// this one in that case.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (creazionepdffattura) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
    }
	/**
	 * Collected items become Android menu entries only in onCreateOptionsMenu.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button by reflection when an activity_actionbarhomeclick sub
	 * exists. A hook that returns true takes over the menu entirely. Each collected item gets an
	 * icon if it has one, is shown in the bar if addToBar is set, and gets a listener that raises
	 * the lowercased event name with a _click suffix.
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
                        java.lang.reflect.Method m = android.view.MenuItem.class.getMethod("setShowAsAction", int.class);
                        m.invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	
 /**
  * Only the item id tested here raises activity_actionbarhomeclick. Every other item goes to the
  * platform's handling.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the click event from the UI thread with the item title as sender. The click is always
	 * reported as consumed.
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
		return creazionepdffattura.class;
	}
	/**
	 * Filled on the first key event, so subExists is looked up once per instance. Null means not
	 * checked yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * A hook may consume the key first. When activity_keypress exists, Back on API 18 and later is
	 * handled in a posted runnable and reported as consumed at once. Other keys are handled
	 * synchronously and reach the platform only when the sub returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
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
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * A null or true result from activity_keypress consumes the key. A false result on Back
	 * finishes the activity, and a false result on any other key lets the platform handle it.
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
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    /**
     * Same rule as key down, for activity_keyup: a null or true result consumes the key. There is
     * no special handling for Back here.
     */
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
	/**
	 * Stores the new intent so that later getIntent calls return it rather than the one that
	 * started the activity.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    /**
     * Does nothing for an instance that never finished its first layout or has been replaced.
     * Unless dontPause is set, the process is marked paused and mostCurrent is cleared, so static
     * event code must not touch views after this. A non-finishing instance is kept in previousOne
     * so that a newly created one can finish it.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (creazionepdffattura) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (creazionepdffattura) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing()) {
			previousOne = new WeakReference<Activity>(this);
        }
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Clearing previousOne here means a destroyed instance is never finished twice by a later
	 * onCreate.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * activityBA is still null during the first create, and afterFirstLayout raises resume itself
     * in that case. Later resumes are raised through a posted ResumeMessage.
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
	  * Passes the result to processBA before running the hook. The hook receives only the request
	  * and result codes, not the data.
	  */
	 protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	 }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * Holds the activity weakly and drops the resume when another instance has become mostCurrent
	 * before the message runs.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (creazionepdffattura) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	 /**
	  * Raises one activity_permissionresult per permission, with a flag that is true when that
	  * permission's grant result equals 0.
	  */
	 @Override
		public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
			for (int i = 0;i < permissions.length;i++) {
				Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
				processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
			}
            
	}
    /**
     * Runs the process globals of the main module by reflection on the package name plus .main.
     * Any failure, including a missing class, is rethrown as a RuntimeException, which stops
     * afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

	/**
	 * Runs on every create. The head row for invoiceId selects the layout, which must be loaded
	 * before _fillinvoice because that method writes into the labels the layout binds. The PDF
	 * flow itself starts only when the 1000 ms timer fires, not inside this event.
	 */
	public static String _activity_create(boolean _firsttime) throws Exception{
		SQL.CursorWrapper colDoc = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
				main._database.ExecQuery("Select * from docteste where id=" + BA.NumberToString(invoiceId)));
		if (colDoc.getRowCount() > 0) {
			colDoc.setPosition(0);
			// A cassa or ritenuta percentage above 0.1 on the document head selects the parcella
			// layout (type 6); otherwise the standard layout (type 1).
			if (colDoc.GetDouble("PercentualeCassa") > 0.1 || colDoc.GetDouble("Ritenuta") > 0.1) {
				mostCurrent._activity.LoadLayout("LayoutParcella", mostCurrent.activityBA);
				invoiceType = 6;
			} else {
				mostCurrent._activity.LoadLayout("LayoutFattura", mostCurrent.activityBA);
				invoiceType = 1;
			}
		} else {
			// No head row (a deleted document, or an id lost with the process): nothing to draw.
			colDoc.Close();
			mostCurrent._activity.Finish();
			return "";
		}
		// Bollo equal to 1 shows both stamp labels. _settotals tests the visibility of _labbollo
		// to decide whether to add the fixed 2.0, so this step must run before _fillinvoice.
		if (colDoc.GetInt("Bollo") == 1) {
			mostCurrent._labinfospedizione.setText(BA.ObjectToCharSequence("Imposta di bollo da 2 euro assolta sull'originale per importi maggiori di 77,47 euro"));
			mostCurrent._labelbollo.setVisible(true);
			mostCurrent._labbollo.setVisible(true);
		} else {
			mostCurrent._labelbollo.setVisible(false);
			mostCurrent._labbollo.setVisible(false);
		}
		// The title tells the user to wait while the PDF is built. The layout stays on screen
		// because the PDF is drawn from it.
		mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Creazione in corso attendere"));
		colDoc.Close();
		Common.LogImpl("68060953", "Inizio pdf", 0);
		_fillinvoice();
		mostCurrent._timer.Initialize(processBA, "Tempo", 1000L);
		mostCurrent._timer.setEnabled(true);
		return "";
	}
	public static String  _activity_pause(boolean _userclosed) throws Exception{
		return "";
	}
	public static String  _activity_resume() throws Exception{
		return "";
	}
	// Fills sender, recipient, rows and totals of the invoice layout
	public static String _fillinvoice() throws Exception {
		// esigibilita is cleared first, so a customer missing from clienti leaves split payment
		// off. The method needs the head row that activity_create has already checked; colDoc
		// stays open until the end because the totals and the parcella block read it again.
		esigibilita = "";
		SQL.CursorWrapper colAzienda = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
				main._database.ExecQuery("Select * from Azienda"));
		String regimeFiscale;
		// Only the first Azienda row is used. Without a row, the sender label keeps its layout
		// text, regimeFiscale is empty so the RF19 note never applies, and both percentages stay 0
		// and become 100 below.
		if (colAzienda.getRowCount() > 0) {
			colAzienda.setPosition(0);
			cassaPercent = colAzienda.GetDouble("PercImpCassa");
			ritenutaPercent = colAzienda.GetDouble("PercImpRitenuta");
			String mittente = funz._checkstring(mostCurrent.activityBA, colAzienda.GetString("denom")) + "\n"
					+ funz._checkstring(mostCurrent.activityBA, colAzienda.GetString("indirizzo")) + "\n"
					+ funz._checkstring(mostCurrent.activityBA, colAzienda.GetString("cap")) + " "
					+ funz._checkstring(mostCurrent.activityBA, colAzienda.GetString("comune")) + " ("
					+ funz._checkstring(mostCurrent.activityBA, colAzienda.GetString("prov")) + ")\n"
					+ "C.f. " + funz._checkstring(mostCurrent.activityBA, colAzienda.GetString("cf")) + " Piva:"
					+ funz._checkstring(mostCurrent.activityBA, colAzienda.GetString("piva")) + "\n";
			// The REA line, together with the share capital, and the IBAN line are appended only
			// when their fields are non-empty after _checkstring.
			if (!funz._checkstring(mostCurrent.activityBA, colAzienda.GetString("NumeroREA")).equals("")) {
				mittente = mittente + "REA " + funz._checkstring(mostCurrent.activityBA, colAzienda.GetString("NumeroREA"))
						+ " Cap.soc. " + funz._checkstring(mostCurrent.activityBA, colAzienda.GetString("CapitaleSociale")) + "\n";
			}
			if (!funz._checkstring(mostCurrent.activityBA, colAzienda.GetString("IBAN")).equals("")) {
				mittente = mittente + "IBAN " + funz._checkstring(mostCurrent.activityBA, colAzienda.GetString("IBAN")) + "\n";
			}
			mostCurrent._labmittente.setText(BA.ObjectToCharSequence(mittente));
			regimeFiscale = colAzienda.GetString("RegimeFiscale");
		} else {
			regimeFiscale = "";
		}
		// A stored 0 means no value. With 100 the cassa description further down shows the whole
		// taxableTotal as its base, for example 100% of 500.00 prints € 500.00.
		if (cassaPercent == 0.0) {
			cassaPercent = 100.0;
		}
		if (ritenutaPercent == 0.0) {
			ritenutaPercent = 100.0;
		}
		SQL.CursorWrapper colDoc = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
				main._database.ExecQuery("Select * from docteste where id=" + BA.NumberToString(invoiceId)));
		if (colDoc.getRowCount() > 0) {
			colDoc.setPosition(0);
			// documentId is set only when the head row exists. CreaFatturaPDF depends on it for
			// every page after the first.
			documentId = colDoc.GetLong("id");
			int clientId = colDoc.GetInt("IdCliente");
			SQL.CursorWrapper colCliente = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
					main._database.ExecQuery("select * from clienti where id=" + BA.NumberToString(clientId)));
			// denom is used when it is not empty; otherwise cognome and nome are used. A missing
			// customer leaves the recipient label as the layout had it, with esigibilita still
			// empty.
			if (colCliente.getRowCount() > 0) {
				colCliente.setPosition(0);
				esigibilita = funz._checkstring(mostCurrent.activityBA, colCliente.GetString("EsigibilitaIVA")).toUpperCase();
				String destinatario;
				if (!funz._checkstring(mostCurrent.activityBA, colCliente.GetString("denom")).equals("")) {
					destinatario = funz._checkstring(mostCurrent.activityBA, colCliente.GetString("denom")) + "\n";
				} else {
					destinatario = funz._checkstring(mostCurrent.activityBA, colCliente.GetString("cognome")) + " "
							+ funz._checkstring(mostCurrent.activityBA, colCliente.GetString("nome")) + "\n";
				}
				destinatario = destinatario
						+ funz._checkstring(mostCurrent.activityBA, colCliente.GetString("indirizzo")) + "\n"
						+ funz._checkstring(mostCurrent.activityBA, colCliente.GetString("cap")) + " "
						+ funz._checkstring(mostCurrent.activityBA, colCliente.GetString("comune")) + " ("
						+ funz._checkstring(mostCurrent.activityBA, colCliente.GetString("prov")) + ")\n"
						+ "C.f. " + funz._checkstring(mostCurrent.activityBA, colCliente.GetString("cf")) + " Piva:"
						+ funz._checkstring(mostCurrent.activityBA, colCliente.GetString("piva")) + "\n";
				mostCurrent._labdestinatario.setText(BA.ObjectToCharSequence(destinatario));
			}
			colCliente.Close();
			mostCurrent._labcausale.setText(BA.ObjectToCharSequence(funz._checkstring(mostCurrent.activityBA,
					colDoc.GetString("Causale"))));
			mostCurrent._labinfodocumento.setText(BA.ObjectToCharSequence("Num.doc. "
					+ funz._checkstring(mostCurrent.activityBA, colDoc.GetString("NumeroDocumento")) + " "
					+ funz._checkstring(mostCurrent.activityBA, colDoc.GetString("Sezionale")) + "    Data Doc. "
					+ funz._checkstring(mostCurrent.activityBA, colDoc.GetString("Data"))));
			// Each '/' in number, section or date becomes '_', so the result stays a single file
			// name inside the Fatture folder.
			pdfFileName = funz._checkstring(mostCurrent.activityBA, colDoc.GetString("NumeroDocumento")) + "-"
					+ funz._checkstring(mostCurrent.activityBA, colDoc.GetString("Sezionale")) + "-"
					+ funz._checkstring(mostCurrent.activityBA, colDoc.GetString("Data"));
			pdfFileName = pdfFileName.replace("/", "_");
		} else {
			esigibilita = "";
		}
		Common.LogImpl("68192061", "PDF 2", 0);
		// Reset before any row is built, because _createbodyrow adds to these sums.
		taxableTotal = 0.0;
		vatTotal = 0.0;
		mostCurrent._invoicerows = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
				main._database.ExecQuery("select * from docrighe where idtesta="
				+ BA.NumberToString(colDoc.GetInt("id")) + " order by NumeroLinea"));
		Object rowValue = null;
		if (mostCurrent._invoicerows.getRowCount() > 0) {
			// Parcella pages hold 8 rows and standard pages 11. The count is rows divided by page
			// size plus 1, truncated: 20 standard rows give 20/11.0 + 1 = 2.81, so 2 pages. Every
			// row is visited, but only the first page's rows are built here; later pages are built
			// in CreaFatturaPDF.
			if (invoiceType == 6) {
				pageCount = (int) (mostCurrent._invoicerows.getRowCount() / 8.0 + 1.0);
				int last = mostCurrent._invoicerows.getRowCount() - 1;
				for (int i = 0; i <= last; i++) {
					mostCurrent._invoicerows.setPosition(i);
					rowValue = new Object();
					if (i < 8) {
						mostCurrent._clvcorpo._add(_createbodyrow(Common.DipToCurrent(30)), rowValue);
					}
				}
			} else {
				pageCount = (int) (mostCurrent._invoicerows.getRowCount() / 11.0 + 1.0);
				int last = mostCurrent._invoicerows.getRowCount() - 1;
				for (int i = 0; i <= last; i++) {
					mostCurrent._invoicerows.setPosition(i);
					rowValue = new Object();
					if (i < 11) {
						mostCurrent._clvcorpo._add(_createbodyrow(Common.DipToCurrent(30)), rowValue);
					}
				}
			}
		}
		// The note row is added after the first page's rows. CreaFatturaPDF clears the list before
		// each later page and never adds the note again, so it appears on page 1 only.
		if (esigibilita.equals("S")) {
			mostCurrent._clvcorpo._add(_createnoterow(Common.DipToCurrent(30),
					"Operazione assoggettata a 'split payment' con IVA non incassata dal cedente ai sensi dell'ex art.17-ter del DPR 633/1972"),
					rowValue);
		}
		Common.LogImpl("68192097", "PDF 3", 0);
		// Only the standard layout gets a VAT list. This invoice's rows are grouped by VAT code,
		// each group sums PrezzoTotale into Imponibile and IVA into TotIVA, and each group becomes
		// one _createvatrow panel.
		if (invoiceType == 1) {
			String query = "Select sum(docRighe.PrezzoTotale) as Imponibile, sum (docRighe.IVA) as TotIVA,TabCodiciIVA.Codice,docRighe.AliquotaIVA,TabCodiciIVA.Descrizione  from docRighe  inner join TabCodiciIVA on docRighe.AliquotaIVA=TabCodiciIVA.Codice where idtesta="
					+ BA.NumberToString(invoiceId);
			query = query + " group by TabCodiciIVA.Codice,TabCodiciIVA.Descrizione,docRighe.AliquotaIVA";
			mostCurrent._vatsummary = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
					main._database.ExecQuery(query));
			if (mostCurrent._vatsummary.getRowCount() > 0) {
				int last = mostCurrent._vatsummary.getRowCount() - 1;
				for (int i = 0; i <= last; i++) {
					mostCurrent._vatsummary.setPosition(i);
					Object vatValue = new Object();
					mostCurrent._clviva._add(_createvatrow(Common.DipToCurrent(25)), vatValue);
				}
			}
			mostCurrent._vatsummary.Close();
		}
		// With more than one page, the totals labels are hidden and CreaFatturaPDF shows them
		// again on the last page. A single page gets its totals at once from the rows just built.
		// For type 6 _settotals also runs, but the parcella block below overwrites its three
		// labels with values from the head row.
		if (pageCount > 1) {
			if (invoiceType == 1) {
				mostCurrent._labinfodocumento.setText(BA.ObjectToCharSequence("Num.doc. "
						+ funz._checkstring(mostCurrent.activityBA, colDoc.GetString("NumeroDocumento")) + " "
						+ funz._checkstring(mostCurrent.activityBA, colDoc.GetString("Sezionale")) + "         Data Doc. "
						+ funz._checkstring(mostCurrent.activityBA, colDoc.GetString("Data"))
						+ "         Pag.1/" + BA.NumberToString(pageCount)));
			}
			mostCurrent._labimponibile.setVisible(false);
			mostCurrent._labiva.setVisible(false);
			mostCurrent._labtotale.setVisible(false);
		} else {
			_settotals();
		}
		// Parcella amounts come from the head row (Cassa, TotaleAPagare, Ritenuta, Imponibile,
		// IVA, TotDoc), not from the running totals. They are written even when the labels were
		// hidden above.
		if (invoiceType == 6) {
			mostCurrent._labcassa.setText(BA.ObjectToCharSequence(Common.NumberFormat2(colDoc.GetDouble("Cassa").doubleValue(), 1, 2, 2, false)));
			SQL.CursorWrapper colTipoCassa = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
					main._database.ExecQuery2("Select * from TabTipoCassa where TipoCassa=?",
					new String[]{colDoc.GetString("TipoCassa")}));
			if (colTipoCassa.getRowCount() > 0) {
				colTipoCassa.setPosition(0);
				// TC07 shows the cassa amount with a leading minus. Both branches describe the
				// cassa as the head percentage of taxableTotal times cassaPercent / 100: for
				// taxable 1000 and cassaPercent 100 the base printed is 1000.00.
				if (colDoc.GetString("TipoCassa").equals("TC07")) {
					mostCurrent._labdescrcassa.setText(BA.ObjectToCharSequence(colTipoCassa.GetString("DescrTipoCassa")
							+ "  ( " + BA.NumberToString(colDoc.GetDouble("PercentualeCassa")) + "% di \u20ac "
							+ Common.NumberFormat2(taxableTotal * cassaPercent / 100.0, 1, 2, 2, false) + " )"));
					mostCurrent._labcassa.setText(BA.ObjectToCharSequence("-"
							+ Common.NumberFormat2(colDoc.GetDouble("Cassa").doubleValue(), 1, 2, 2, false)));
				} else {
					mostCurrent._labdescrcassa.setText(BA.ObjectToCharSequence(colTipoCassa.GetString("DescrTipoCassa")
							+ "  ( " + BA.NumberToString(colDoc.GetDouble("PercentualeCassa")) + "% di \u20ac "
							+ Common.NumberFormat2(taxableTotal * cassaPercent / 100.0, 1, 2, 2, false) + " )"));
				}
			} else {
				// When no TabTipoCassa row matches, the description is blank, and the amount is
				// kept only when Cassa is above 0.
				mostCurrent._labdescrcassa.setText(BA.ObjectToCharSequence(""));
				if (!(colDoc.GetDouble("Cassa") > 0.0)) {
					mostCurrent._labcassa.setText(BA.ObjectToCharSequence(""));
				}
			}
			colTipoCassa.Close();
			// With split payment the amount due leaves VAT out, for example TotaleAPagare 1000.00
			// minus IVA 220.00 prints 780.00.
			if (esigibilita.equals("S")) {
				mostCurrent._labtotaleapagare.setText(BA.ObjectToCharSequence(Common.NumberFormat2(colDoc.GetDouble("TotaleAPagare").doubleValue()
						- colDoc.GetDouble("IVA").doubleValue(), 1, 2, 2, false)));
			} else {
				mostCurrent._labtotaleapagare.setText(BA.ObjectToCharSequence(Common.NumberFormat2(colDoc.GetDouble("TotaleAPagare").doubleValue(),
						1, 2, 2, false)));
			}
			mostCurrent._labritenuta.setText(BA.ObjectToCharSequence(Common.NumberFormat2(colDoc.GetDouble("Ritenuta").doubleValue(),
					1, 2, 2, false)));
			// The SanMarino flag takes precedence. Otherwise a PercentualeRitenuta of 0, or no
			// Azienda row, gives the fixed 20% text, and any other value is printed with up to 2
			// decimals and none forced, so 23.0 prints as 23%.
			SQL.CursorWrapper colSettings = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
					main._database.ExecQuery("select * from Azienda"));
			if (colSettings.getRowCount() > 0) {
				colSettings.setPosition(0);
				if (colDoc.GetInt("SanMarino") == 1) {
					mostCurrent._labtestoritenuta.setText(BA.ObjectToCharSequence("Imposta speciale di bollo su provvigioni 3%"));
				} else if (colSettings.GetDouble("PercentualeRitenuta").doubleValue() == 0.0) {
					mostCurrent._labtestoritenuta.setText(BA.ObjectToCharSequence("A detrarre ritenuta 20%"));
				} else {
					mostCurrent._labtestoritenuta.setText(BA.ObjectToCharSequence("A detrarre ritenuta "
							+ Common.NumberFormat2(colSettings.GetDouble("PercentualeRitenuta").doubleValue(), 1, 2, 0, false) + "%"));
				}
			} else {
				mostCurrent._labtestoritenuta.setText(BA.ObjectToCharSequence("A detrarre ritenuta 20%"));
			}
			colSettings.Close();
			mostCurrent._labimponibile.setText(BA.ObjectToCharSequence(Common.NumberFormat2(colDoc.GetDouble("Imponibile").doubleValue(),
					1, 2, 2, false)));
			mostCurrent._labiva.setText(BA.ObjectToCharSequence(Common.NumberFormat2(colDoc.GetDouble("IVA").doubleValue(),
					1, 2, 2, false)));
			mostCurrent._labtotale.setText(BA.ObjectToCharSequence(Common.NumberFormat2(colDoc.GetDouble("TotDoc").doubleValue(),
					1, 2, 2, false)));
			mostCurrent._labannotazione.setText(BA.ObjectToCharSequence(funz._checkstring(mostCurrent.activityBA,
					colDoc.GetString("Annotazione"))));
			// An annotation stored as "0" is shown as empty.
			if (mostCurrent._labannotazione.getText().equals("0")) {
				mostCurrent._labannotazione.setText(BA.ObjectToCharSequence(""));
			}
			// Under RF19 the annotation is replaced by the flat-rate regime text, and both
			// ritenuta labels are blanked, whatever was set above.
			if (regimeFiscale.equals("RF19")) {
				mostCurrent._labannotazione.setText(BA.ObjectToCharSequence("Regime forfettario (art.1, c.54-89, L. 190/2014)\n\nSi richiede la non applicazione della ritenuta d\u2019acconto come previsto dall\u2019art.1, comma 67, Legge n.190/2014"));
				mostCurrent._labritenuta.setText(BA.ObjectToCharSequence(""));
				mostCurrent._labtestoritenuta.setText(BA.ObjectToCharSequence(""));
			}
		}
		// The row cursor is closed here, and state 9 of CreaFatturaPDF reopens it for each later
		// page. Nothing that reads the cursor may run between these two points.
		mostCurrent._invoicerows.Close();
		colAzienda.Close();
		colDoc.Close();
		return "";
	}
	// Writes taxable, VAT and total of the rows counted so far into the totals labels
	public static void _settotals() throws Exception {
			// It reads esigibilita and the visibility of _labbollo, both set earlier. On a
			// multi-page invoice it must run after the last page's rows are built, which is why
			// CreaFatturaPDF calls it on the last page.
			mostCurrent._labimponibile.setText(BA.ObjectToCharSequence(Common.NumberFormat2(taxableTotal, 1, 2, 2, false)));
			mostCurrent._labiva.setText(BA.ObjectToCharSequence(Common.NumberFormat2(vatTotal, 1, 2, 2, false)));
			if (esigibilita.equals("S")) {
				// Bollo adds a fixed 2.0 to the total when its label is visible, e.g. taxable 100
				// + 2 = 102.00 here (split payment leaves VAT out), 100 + VAT 22 + 2 = 124.00 below.
				if (mostCurrent._labbollo.getVisible()) {
					mostCurrent._labtotale.setText(BA.ObjectToCharSequence(Common.NumberFormat2(taxableTotal + 2.0, 1, 2, 2, false)));
				} else {
					mostCurrent._labtotale.setText(BA.ObjectToCharSequence(Common.NumberFormat2(taxableTotal, 1, 2, 2, false)));
				}
			} else if (mostCurrent._labbollo.getVisible()) {
				mostCurrent._labtotale.setText(BA.ObjectToCharSequence(Common.NumberFormat2(vatTotal + taxableTotal + 2.0, 1, 2, 2, false)));
			} else {
				mostCurrent._labtotale.setText(BA.ObjectToCharSequence(Common.NumberFormat2(vatTotal + taxableTotal, 1, 2, 2, false)));
			}
	}
	public static void _creafatturapdf() throws Exception {
		// Starts the resumable flow with a null parent, so the flow reaches views only through
		// mostCurrent. The call returns when the flow first sleeps, waits on a dialog, or ends.
		new ResumableSub_CreaFatturaPDF(null).resume(processBA, null);
	}
	// Builds one row of the VAT summary list from the current VAT summary record
	public static B4XViewWrapper _createvatrow(int height) throws Exception {
		// The panel width follows _pancorpofattura, so VAT rows line up with the body rows. The
		// label fields set next belong to the RigheIVA layout loaded into this panel.
		B4XViewWrapper panel = B4XViewWrapper.XUI.CreatePanel(processBA, "");
		panel.SetLayoutAnimated(0, 0, 0, mostCurrent._pancorpofattura.getWidth(), height);
		panel.LoadLayout("RigheIVA", mostCurrent.activityBA);
		// The VAT code goes into _labqta and its description into _labdescr, reusing the row
		// layout's quantity and description slots.
		mostCurrent._labqta.setText(BA.ObjectToCharSequence(funz._checkstring(mostCurrent.activityBA,
				mostCurrent._vatsummary.GetString("Codice"))));
		mostCurrent._labdescr.setText(BA.ObjectToCharSequence(funz._checkstring(mostCurrent.activityBA,
				mostCurrent._vatsummary.GetString("Descrizione"))));
		// The amount is turned into a string and parsed back before formatting with 2 decimals
		// and no grouping, e.g. 1234.5 becomes "1234.50".
		mostCurrent._labprezzo1.setText(BA.ObjectToCharSequence(Common.NumberFormat2(Double.parseDouble(funz._checkstring(mostCurrent.activityBA,
				BA.NumberToString(mostCurrent._vatsummary.GetDouble("Imponibile")))), 1, 2, 2, false)));
		mostCurrent._labprezzo2.setText(BA.ObjectToCharSequence(Common.NumberFormat2(Double.parseDouble(funz._checkstring(mostCurrent.activityBA,
				BA.NumberToString(mostCurrent._vatsummary.GetDouble("TotIVA")))), 1, 2, 2, false)));
		return panel;
	}
	// Builds one body row from the current invoice row and adds it to the running totals
	public static B4XViewWrapper _createbodyrow(int height) throws Exception {
		// Reads the row at the cursor's current position, so callers must set the position first.
		// Parcella rows put the AliquotaIVA code in _labprezzo1 and show no quantity; standard
		// rows show quantity and unit price formatted to 2 decimals.
		B4XViewWrapper panel = B4XViewWrapper.XUI.CreatePanel(processBA, "");
		panel.SetLayoutAnimated(0, 0, 0, mostCurrent._pancorpofattura.getWidth(), height);
		if (invoiceType == 6) {
			panel.LoadLayout("RigaParcella", mostCurrent.activityBA);
			mostCurrent._labprezzo1.setText(BA.ObjectToCharSequence(funz._checkstring(mostCurrent.activityBA,
					mostCurrent._invoicerows.GetString("AliquotaIVA"))));
		} else {
			panel.LoadLayout("RigaFattura", mostCurrent.activityBA);
			mostCurrent._labqta.setText(BA.ObjectToCharSequence(funz._checkstring(mostCurrent.activityBA,
					BA.NumberToString(mostCurrent._invoicerows.GetDouble("Quantita")))));
			mostCurrent._labprezzo1.setText(BA.ObjectToCharSequence(Common.NumberFormat2(Double.parseDouble(funz._checkstring(mostCurrent.activityBA,
					BA.NumberToString(mostCurrent._invoicerows.GetDouble("PrezzoUnitario")))), 1, 2, 2, false)));
		}
		mostCurrent._labdescr.setText(BA.ObjectToCharSequence(funz._checkstring(mostCurrent.activityBA,
				mostCurrent._invoicerows.GetString("Descrizione"))));
		mostCurrent._labprezzo2.setText(BA.ObjectToCharSequence(Common.NumberFormat2(Double.parseDouble(funz._checkstring(mostCurrent.activityBA,
				BA.NumberToString(mostCurrent._invoicerows.GetDouble("PrezzoTotale")))), 1, 2, 2, false)));
		// Each call adds this row's amounts. The last-page totals are right only if each row is
		// built exactly once across all pages.
		taxableTotal += mostCurrent._invoicerows.GetDouble("PrezzoTotale");
		vatTotal += mostCurrent._invoicerows.GetDouble("IVA");
		return panel;
	}
	// Builds a body row holding only a descriptive text
	public static B4XViewWrapper _createnoterow(int height, String text) throws Exception {
		// Always uses the standard row layout, even inside the parcella list. Quantity and unit
		// price are blank, and the amount label is given the number 0.
		B4XViewWrapper panel = B4XViewWrapper.XUI.CreatePanel(processBA, "");
		panel.SetLayoutAnimated(0, 0, 0, mostCurrent._pancorpofattura.getWidth(), height);
		panel.LoadLayout("RigaFattura", mostCurrent.activityBA);
		mostCurrent._labqta.setText(BA.ObjectToCharSequence(""));
		mostCurrent._labprezzo1.setText(BA.ObjectToCharSequence(""));
		mostCurrent._labdescr.setText(BA.ObjectToCharSequence(text));
		mostCurrent._labprezzo2.setText(BA.ObjectToCharSequence(0));
		return panel;
	}
	public static String _globals() throws Exception {
		// Raised as the globals event for each new activity instance. It replaces every view
		// wrapper and resets the per-document statics: documentId, pdfFileName, pageCount, totals,
		// invoiceType and percentages. It does not touch invoiceId or esigibilita.
		documentId = 0L;
		mostCurrent.pdfDocument = new pdfdoc();
		mostCurrent.pageInfo = new pdfpageinfo();
		mostCurrent.page = new pdfpage();
		mostCurrent._clvcorpo = new customlistview();
		mostCurrent._clviva = new customlistview();
		mostCurrent._labcausale = new LabelWrapper();
		mostCurrent._labdestinatario = new LabelWrapper();
		mostCurrent._label1 = new LabelWrapper();
		mostCurrent._label10 = new LabelWrapper();
		mostCurrent._label11 = new LabelWrapper();
		mostCurrent._label12 = new LabelWrapper();
		mostCurrent._label13 = new LabelWrapper();
		mostCurrent._label2 = new LabelWrapper();
		mostCurrent._label3 = new LabelWrapper();
		mostCurrent._label4 = new LabelWrapper();
		mostCurrent._label5 = new LabelWrapper();
		mostCurrent._label6 = new LabelWrapper();
		mostCurrent._label7 = new LabelWrapper();
		mostCurrent._label8 = new LabelWrapper();
		mostCurrent._label9 = new LabelWrapper();
		mostCurrent._labimponibile = new LabelWrapper();
		mostCurrent._labinfodocumento = new LabelWrapper();
		mostCurrent._labinfospedizione = new LabelWrapper();
		mostCurrent._labiva = new LabelWrapper();
		mostCurrent._labmittente = new LabelWrapper();
		mostCurrent._labtotale = new LabelWrapper();
		mostCurrent._pancorpofattura = new PanelWrapper();
		mostCurrent._panel1 = new PanelWrapper();
		mostCurrent._panel2 = new PanelWrapper();
		mostCurrent._panel3 = new PanelWrapper();
		pdfFileName = "";
		mostCurrent._panel5 = new PanelWrapper();
		mostCurrent._panel7 = new PanelWrapper();
		mostCurrent._panelfattura = new PanelWrapper();
		mostCurrent._paniva = new PanelWrapper();
		mostCurrent._labdescr = new LabelWrapper();
		mostCurrent._labprezzo1 = new LabelWrapper();
		mostCurrent._labprezzo2 = new LabelWrapper();
		mostCurrent._labqta = new LabelWrapper();
		mostCurrent._invoicerows = new SQL.CursorWrapper();
		pageCount = 0;
		mostCurrent._timer = new Timer();
		taxableTotal = 0.0;
		vatTotal = 0.0;
		mostCurrent._vatsummary = new SQL.CursorWrapper();
		invoiceType = 0;
		mostCurrent._labcassa = new LabelWrapper();
		mostCurrent._labdescrcassa = new LabelWrapper();
		mostCurrent._label14 = new LabelWrapper();
		mostCurrent._label15 = new LabelWrapper();
		mostCurrent._label16 = new LabelWrapper();
		mostCurrent._labritenuta = new LabelWrapper();
		mostCurrent._panel4 = new PanelWrapper();
		mostCurrent._panel6 = new PanelWrapper();
		mostCurrent._labtotaleapagare = new LabelWrapper();
		mostCurrent._labannotazione = new LabelWrapper();
		mostCurrent._labtestoritenuta = new LabelWrapper();
		mostCurrent._labbollo = new LabelWrapper();
		mostCurrent._labelbollo = new LabelWrapper();
		cassaPercent = 0.0;
		ritenutaPercent = 0.0;
		return "";
	}
	public static String _process_globals() throws Exception {
		// Runs once per process: invoiceId starts at 0 and xuiHelper is created.
		invoiceId = 0;
		xuiHelper = new B4XViewWrapper.XUI();
		return "";
	}
	public static String _tempo_tick() throws Exception {
		// The timer is disabled first so the flow starts only once. Both branches start the same
		// flow; the multi-page branch also logs the page count.
		mostCurrent._timer.setEnabled(false);
		if (pageCount > 1) {
			Common.LogImpl("68126467", "Multipagina : " + BA.NumberToString(pageCount), 0);
			_creafatturapdf();
		} else {
			_creafatturapdf();
		}
		return "";
	}

	/**
	 * Builds the PDF as a loop over numbered states. resume runs states until one sleeps or the
	 * flow ends, and the next call continues at the saved state. Each case first presets its
	 * fall-through state and may override it on a condition. The fields hold loop counters and
	 * locals that must survive a Sleep.
	 */
	public static class ResumableSub_CreaFatturaPDF extends BA.ResumableSub {
		int limit14;
		int limit22;
		int limit9;
		int step14;
		int step22;
		int step9;
		int _page = 0;
		int _i = 0;
		Object _rowvalue = null;
		String _nomefile = "";
		File.OutputStreamWrapper _os = null;
		IntentWrapper _intent1 = null;
		int _a1 = 0;
		CanvasWrapper.BitmapWrapper _b = null;
		creazionepdffattura parent;

		public ResumableSub_CreaFatturaPDF(creazionepdffattura parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						break;
					case 0:
						state = 1;
						continue;
					case 1:
						// State 48 is the end. Only the trial check below can send the flow to the
						// purchase prompt in state 43 instead of drawing.
						state = 48;
						// without the full version the trial period must still be running
						if (!main._ads_c && main._demodaysleft <= 0) {
							state = 43;
							continue;
						}
						state = 3;
						continue;
					case 3:
						// Page 1 is the panel exactly as _fillinvoice filled it, drawn at the
						// panel's own width and height with page number 1. pdfDocument stays open
						// so later pages can be added.
						state = 4;
						mostCurrent.pdfDocument._initialize(processBA);
						mostCurrent.pageInfo._initialize(processBA, mostCurrent._panelfattura.getWidth(),
								mostCurrent._panelfattura.getHeight(), 1);
						mostCurrent.page._initialize(processBA, mostCurrent.pdfDocument._startpage(mostCurrent.pageInfo));
						mostCurrent.page._drawview((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
								mostCurrent._panelfattura.getObject()));
						mostCurrent.pdfDocument._finishpage(mostCurrent.page);
						continue;
					case 4:
						state = 41;
						// A single-page document goes straight to writing the file in state 41.
						if (pageCount > 1) {
							state = 6;
						}
						continue;
					case 6:
						state = 7;
						_page = 0;
						continue;
					case 7:
						// _page runs from 2 to pageCount in steps of 1; state 49 tests the bound
						// and state 50 advances. With pageCount 3, pages 2 and 3 are drawn.
						state = 40;
						step9 = 1;
						limit9 = pageCount;
						_page = 2;
						state = 49;
						continue;
					case 9:
						state = 10;
						// Clears the previous page's rows, including any split payment note. It
						// then re-reads the rows of documentId joined with their VAT code, ordered
						// by NumeroLinea; the loops below index this cursor by position across the
						// whole document.
						mostCurrent._clvcorpo._clear();
						mostCurrent._invoicerows.Close();
						mostCurrent._invoicerows = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
								main._database.ExecQuery("select docRighe.*,TabCodiciIVA.Aliquota,TabCodiciIVA.TipoEsenzione from docRighe inner join TabCodiciIVA on docRighe.AliquotaIVA=TabCodiciIVA.Codice where  docRighe.idtesta="
								+ BA.NumberToString(documentId) + " order by docRighe.NumeroLinea"));
						continue;
					case 10:
						state = 35;
						if (mostCurrent._invoicerows.getRowCount() > 0) {
							state = 12;
						}
						continue;
					case 12:
						state = 13;
						continue;
					case 13:
						state = 34;
						// Parcella pages take the 8-row loop; every other type takes the 11-row
						// loop. Both rejoin at state 34.
						if (invoiceType == 6) {
							state = 15;
							continue;
						}
						state = 25;
						continue;
					case 15:
						state = 16;
						continue;
					case 16:
						state = 23;
						step14 = 1;
						// limit14 of 7 makes _i run from 0 to 7, 8 rows per parcella page. With 20
						// rows, page 3 covers positions 16 to 23, and the bound check stops after
						// 19.
						limit14 = 7;
						_i = 0;
						state = 51;
						continue;
					case 18:
						state = 19;
						continue;
					case 19:
						state = 22;
						// Parcella pages hold 8 rows each: page _page shows rows (_page-1)*8 ..
						// (_page-1)*8+7, e.g. page 2 shows rows 8..15; the check stops past the last
						// row on a partial final page.
						if (_i + (_page - 1) * 8 < mostCurrent._invoicerows.getRowCount()) {
							state = 21;
						}
						continue;
					case 21:
						state = 22;
						mostCurrent._invoicerows.setPosition(_i + (_page - 1) * 8);
						_rowvalue = new Object();
						mostCurrent._clvcorpo._add(_createbodyrow(Common.DipToCurrent(30)), _rowvalue);
						continue;
					case 22:
						state = 52;
						continue;
					case 23:
						state = 34;
						continue;
					case 25:
						state = 26;
						continue;
					case 26:
						state = 33;
						step22 = 1;
						// limit22 of 10 makes _i run from 0 to 10, 11 rows per standard page. Page
						// 2 covers positions 11 to 21.
						limit22 = 10;
						_i = 0;
						state = 53;
						continue;
					case 28:
						state = 29;
						continue;
					case 29:
						state = 32;
						// Same partial-page guard as the parcella loop, with 11 rows per page.
						if (_i + (_page - 1) * 11 < mostCurrent._invoicerows.getRowCount()) {
							state = 31;
						}
						continue;
					case 31:
						state = 32;
						mostCurrent._invoicerows.setPosition(_i + (_page - 1) * 11);
						_rowvalue = new Object();
						mostCurrent._clvcorpo._add(_createbodyrow(Common.DipToCurrent(30)), _rowvalue);
						continue;
					case 32:
						state = 54;
						continue;
					case 33:
						state = 34;
						continue;
					case 34:
						state = 35;
						continue;
					case 35:
						state = 36;
						// On later pages the document info label holds only the page number and
						// total, for example Pag. 2/3. The number and date shown on page 1 are not
						// repeated.
						mostCurrent._labinfodocumento.setText(BA.ObjectToCharSequence("Pag. " + BA.NumberToString(_page) + "/"
								+ BA.NumberToString(pageCount)));
						continue;
					case 36:
						state = 39;
						// Only the last page gets its totals shown. Earlier pages keep them hidden
						// as _fillinvoice left them.
						if (_page == pageCount) {
							state = 38;
						}
						continue;
					case 38:
						// totals are shown on the last page only
						state = 39;
						// Parcella totals were already written from the head row in _fillinvoice.
						// Only the standard layout recomputes them here, from running totals that
						// by now include every page's rows.
						if (invoiceType == 1) {
							_settotals();
						}
						mostCurrent._labimponibile.setVisible(true);
						mostCurrent._labiva.setVisible(true);
						mostCurrent._labtotale.setVisible(true);
						mostCurrent._label11.setVisible(true);
						mostCurrent._label12.setVisible(true);
						mostCurrent._label13.setVisible(true);
						mostCurrent._panel4.setVisible(true);
						continue;
					case 39:
						state = 50;
						// Sleep hands control back. When it fires, resume re-enters at state 55,
						// which draws this page, then state 50 advances _page.
						Common.Sleep(mostCurrent.activityBA, this, 500);
						state = 55;
						break;
					case 40:
						state = 41;
						continue;
					case 41:
						state = 48;
						// Runs once all pages are drawn. The document is written to Fattura_ plus
						// pdfFileName plus .pdf in a Fatture folder under the default external
						// directory, which is created if missing; append is false, so an existing
						// file is replaced. The file name is then stored in FilePDF of the head
						// row.
						mostCurrent._invoicerows.Close();
						_nomefile = "";
						_nomefile = "Fattura_" + pdfFileName + ".pdf";
						_os = new File.OutputStreamWrapper();
						File.MakeDir(File.getDirDefaultExternal(), "Fatture");
						_os = File.OpenOutput(File.getDirDefaultExternal() + "/Fatture", _nomefile, false);
						mostCurrent.pdfDocument._writeto(_os);
						_os.Close();
						mostCurrent.pdfDocument._close();
						main._database.ExecNonQuery2("Update docTeste set FilePDF=? where id=" + BA.NumberToString(invoiceId),
								Common.ArrayToList(new Object[]{_nomefile}));
						// Msgbox blocks until dismissed, so the copy and the viewer intent below
						// run only after the user presses OK.
						Common.Msgbox(BA.ObjectToCharSequence("PDF generato correttamente clicca ok per visualizzarlo.\nAttenzione! Sui dispositivi huawei il file non pu\u00f2 essere aperto direttamente causa protezioni del sistema operativo impostate dal produttore\n\nIl file pdf generato \u00e8 stato salvato in:\n"
								+ File.Combine(File.getDirDefaultExternal() + "/Fatture", _nomefile)),
								BA.ObjectToCharSequence("Creazione effettuata"), mostCurrent.activityBA);
						// The view intent points at this copy in the starter's file provider
						// folder, not at the file in the Fatture folder; its data is set by name
						// through _setfileuriasintentdata.
						File.Copy(File.getDirDefaultExternal() + "/Fatture", _nomefile,
								starter._fileprovider._sharedfolder, _nomefile);
						_intent1 = new IntentWrapper();
						_intent1.Initialize("android.intent.action.VIEW", "");
						starter._fileprovider._setfileuriasintentdata(_intent1, _nomefile);
						// The intent is typed application/pdf and wrapped in a chooser titled for
						// picking a PDF viewer.
						_intent1.SetComponent("android/com.android.internal.app.ResolverActivity");
						_intent1.SetType("application/pdf");
						_intent1.WrapAsIntentChooser("Scegli il visualizzatore PDF");
						Common.StartActivity(processBA, _intent1.getObject());
						continue;
					case 43:
						// The prompt blocks until answered. Only the positive answer queues
						// btnRemoveAds_Click on main and closes this activity. Either way the flow
						// then ends without writing a PDF.
						state = 44;
						_a1 = 0;
						_b = new CanvasWrapper.BitmapWrapper();
						_a1 = Common.Msgbox2(BA.ObjectToCharSequence("Periodo di prova terminato, la funzione di creazione PDF e invio via mail \u00e8 disponibile solo con la versione Full. Vuoi procedere all'acquisto?"),
								BA.ObjectToCharSequence("Funzione non abilitata"), "Si", "", "No", (Bitmap) Common.Null,
								mostCurrent.activityBA);
						continue;
					case 44:
						state = 47;
						if (_a1 == DialogResponse.POSITIVE) {
							state = 46;
						}
						continue;
					case 46:
						state = 47;
						Common.CallSubDelayed(processBA, main.getObject(), "btnRemoveAds_Click");
						mostCurrent._activity.Finish();
						continue;
					case 47:
						state = 48;
						continue;
					case 48:
						// -1 marks the flow as finished, and the break leaves resume.
						state = -1;
						break;
					case 49:
						state = 40;
						// Loop over pages 2..pageCount; page 1 was already drawn in state 3 with
						// the rows loaded by _fillinvoice, so _page starts at 2.
						if (step9 > 0 && _page <= limit9 || step9 < 0 && _page >= limit9) {
							state = 9;
						}
						continue;
					case 50:
						state = 49;
						// Adding 0 and step9 is a plain increment by step9, here 1.
						_page = _page + 0 + step9;
						continue;
					case 51:
						state = 23;
						// Inner test of the parcella loop. Leaving it goes to state 23, which
						// rejoins the shared page tail at state 34.
						if (step14 > 0 && _i <= limit14 || step14 < 0 && _i >= limit14) {
							state = 18;
						}
						continue;
					case 52:
						state = 51;
						_i = _i + 0 + step14;
						continue;
					case 53:
						state = 33;
						// Inner test of the standard loop. Leaving it goes to state 33, which
						// rejoins the shared page tail at state 34.
						if (step22 > 0 && _i <= limit22 || step22 < 0 && _i >= limit22) {
							state = 28;
						}
						continue;
					case 54:
						state = 53;
						_i = _i + 0 + step22;
						continue;
					case 55:
						state = 50;
						Common.LogImpl("68454209", "pagine " + BA.NumberToString(_page), 0);
						// pageInfo gets _page as its page number, so the PDF receives pages 2 to
						// pageCount in order after page 1.
						mostCurrent.pageInfo._initialize(processBA, mostCurrent._panelfattura.getWidth(),
								mostCurrent._panelfattura.getHeight(), _page);
						// Each later page re-renders the same panel after its rows and header were
						// swapped, so the panel must already show page _page when this runs; the 500
						// ms sleep before it lets the list finish laying out.
						mostCurrent.page._initialize(processBA, mostCurrent.pdfDocument._startpage(mostCurrent.pageInfo));
						mostCurrent.page._drawview((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
								mostCurrent._panelfattura.getObject()));
						mostCurrent.pdfDocument._finishpage(mostCurrent.page);
						continue;
					default:
						continue;
				}
				// Reached only through a break: when the flow has ended (state -1), or after Sleep
				// has been scheduled in state 39.
				return;
			}
		}
	}
}
