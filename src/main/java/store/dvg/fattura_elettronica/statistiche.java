/*
 * Shows the invoice statistics screen as an Android activity driven by the B4A runtime: lifecycle
 * callbacks are forwarded to processBA as hooks and events. Creation is split in two: onCreate
 * installs an empty BALayout, and WaitForLayout polls until it has a size, then afterFirstLayout
 * builds activityBA, runs the globals and raises activity_create. That event loads the layout and
 * calls _caricagrafici, which reads per-year totals from main._database and adds one row per year,
 * built by _creagrafico and painted by _disegnatorta. The static mostCurrent marks the instance in
 * front; callbacks compare against it so stale instances do nothing.
 */
package store.dvg.fattura_elettronica;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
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
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/** Invoice statistics: one row a year, its pie splitting the year's invoiced total by payment state. */
public class statistiche extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause; the static event subs
	 * reach this instance's views only through it.
	 */
	public static statistiche mostCurrent;
	/**
	 * Stops WaitForLayout from running afterFirstLayout twice; onCreate resets it for each new
	 * instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process, whose firsttime argument it
	 * supplies.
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
     * An instance that paused without finishing; if a different instance is later created,
     * onCreate finishes it.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Cached subExists answers; null means the runtime has not been asked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

/**
 * Accumulator for one year: the three sums together equal that year's total TotDoc, and Initialize
 * zeroes them.
 */
public static class _valorianno{
public boolean IsInitialized;
public int Anno;
public double Pagato;
public double DaPagare;
public double Annullato;
public void Initialize() {
IsInitialized = true;
Anno = 0;
Pagato = 0;
DaPagare = 0;
Annullato = 0;
}
}
public Common __c = null;
/**
 * _creagrafico reads the three views below right after loading a row layout, so each use applies
 * to the row being built.
 */
public customlistview _clvgrafici = null;
public PanelWrapper _graficotorta = null;
public LabelWrapper _labimporto = null;
public PanelWrapper _pangrafico = null;

/**
 * Runs main's initializeProcessGlobals by reflection, resolved from the package name; any failure
 * is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
private static void initializeGlobals() {
		// Raises the globals event, which reaches _globals and gives this instance fresh view
		// wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
}

/**
 * _firsttime is not used, so the list is rebuilt on every create, including after rotation.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Statistiche",mostCurrent.activityBA);
_caricagrafici();
return "";
}
/**
 * Pause and resume do nothing, so the charts refresh only when the activity is created again.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/** Sums TotDoc by year and payment state (5 paid, 9 cancelled, any other unpaid), then adds one row a year, newest first. */
public static String  _caricagrafici() throws Exception{
SQL.CursorWrapper _cursor = null;
List _anni = new List();
statistiche._valorianno _va = null;
_anni.Initialize();
// Grouping by year and state with years descending keeps each year's rows contiguous, which the
// loop below relies on.
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._database.ExecQuery("select AnnoFattura, Pagato, sum(TotDoc) as Totale from DocTeste group by AnnoFattura, Pagato order by AnnoFattura desc"));
for (int _i = 0; _i < _cursor.getRowCount(); _i++) {
_cursor.setPosition(_i);
// A year change starts a new accumulator. Example: rows (2024,5,100), (2024,0,40), (2023,9,10)
// give 2024 with Pagato 100 and DaPagare 40, then 2023 with Annullato 10.
if (_va == null || _va.Anno != _cursor.GetInt("AnnoFattura")) {
_va = new statistiche._valorianno();
_va.Initialize();
_va.Anno = _cursor.GetInt("AnnoFattura");
_anni.Add((Object)(_va));
 }
if (_cursor.GetInt("Pagato")==5) {
_va.Pagato += _cursor.GetDouble("Totale");
 }else if (_cursor.GetInt("Pagato")==9) {
_va.Annullato += _cursor.GetDouble("Totale");
 }else {
_va.DaPagare += _cursor.GetDouble("Totale");
 }
 }
// The cursor is closed before any view is built.
_cursor.Close();
// Clearing first keeps a second call from duplicating rows.
mostCurrent._clvgrafici._clear();
for (int _i = 0; _i < _anni.getSize(); _i++) {
_va = (statistiche._valorianno)(_anni.Get(_i));
// The accumulator itself is stored as the row's value next to its panel.
mostCurrent._clvgrafici._add(_creagrafico(_va),(Object)(_va));
 }
return "";
}
public static B4XViewWrapper  _creagrafico(statistiche._valorianno _va) throws Exception{
B4XViewWrapper _p = B4XViewWrapper.XUI.CreatePanel(processBA,"");
// The panel gets the list's width and a height of 260 dip before its layout loads, so the layout
// is sized against them.
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),mostCurrent._clvgrafici._asview().getWidth(),Common.DipToCurrent((int) (260)));
_p.LoadLayout("RigaGrafico",mostCurrent.activityBA);
// NumberFormat2 keeps at least one integer digit, exactly two decimals and no grouping: 100+40+0
// in 2024 gives "Anno 2024 - Totale € 140.00".
mostCurrent._labimporto.setText(BA.ObjectToCharSequence("Anno "+BA.NumberToString(_va.Anno)+" - Totale \u20ac "+Common.NumberFormat2(_va.Pagato+_va.DaPagare+_va.Annullato,(int) (1),(int) (2),(int) (2),Common.False)));
// The base layout goes into the pie container, and then the panel _pangrafico is painted.
mostCurrent._graficotorta.LoadLayout("BaseGrafico",mostCurrent.activityBA);
_disegnatorta(mostCurrent._pangrafico,_va);
return _p;
}
/** Draws the pie on the panel: paid green, unpaid orange, cancelled red (the colours of the invoice list's icons), from 12 o'clock clockwise. */
public static String  _disegnatorta(PanelWrapper _pnl,statistiche._valorianno _va) throws Exception{
// The bitmap matches the panel's current size, so the panel must already have a non-zero width and
// height, or createBitmap throws.
Bitmap _bmp = Bitmap.createBitmap(_pnl.getWidth(),_pnl.getHeight(),Bitmap.Config.ARGB_8888);
Canvas _cv = new Canvas(_bmp);
Paint _paint = new Paint(Paint.ANTI_ALIAS_FLAG);
// The diameter leaves a 40 dip strip at the bottom. Example: a 300×260 px panel at density 1 gives
// min(300, 220) = 220, so the square spans x 40–260 and y 0–220.
float _d = (float) (Common.Min(_pnl.getWidth(),_pnl.getHeight()-Common.DipToCurrent((int) (40))));
RectF _r = new RectF((_pnl.getWidth()-_d)/2f,0,(_pnl.getWidth()+_d)/2f,_d);
double[] _valori = {_va.Pagato,_va.DaPagare,_va.Annullato};
int[] _colori = {0xFF2E9E5B,0xFFF0A030,0xFFD64541};
double _totale = _va.Pagato+_va.DaPagare+_va.Annullato;
// An angle of -90 degrees points to 12 o'clock; positive sweeps run clockwise.
float _inizio = -90f;
// A zero or negative total draws nothing, which also avoids dividing by zero; the bitmap then
// stays transparent.
for (int _i = 0; _i < 3 && _totale > 0; _i++) {
// Each sweep is the slice's share of 360: 100, 40 and 10 out of 150 give 240, 96 and 24 degrees.
float _ampiezza = (float) (360*_valori[_i]/_totale);
_paint.setColor(_colori[_i]);
_cv.drawArc(_r,_inizio,_ampiezza,true,_paint);
_inizio += _ampiezza;
 }
// The bitmap becomes the panel's background, not a child view.
_pnl.setBackground(new BitmapDrawable(mostCurrent.getResources(),_bmp));
return "";
}
/**
 * New wrappers are created for each activity instance, before activity_create uses _clvgrafici.
 */
public static String  _globals() throws Exception{
mostCurrent._clvgrafici = new customlistview();
mostCurrent._graficotorta = new PanelWrapper();
mostCurrent._labimporto = new LabelWrapper();
mostCurrent._pangrafico = new PanelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Posted by onResume. It raises activity_resume only if the activity it was made for is still
 * mostCurrent, and it holds that activity only weakly.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    @Override
    public void run() {
        statistiche mc = mostCurrent;
        if (mc == null || mc != activity.get())
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (statistiche) Resume **");
        if (mc != mostCurrent)
            return;
	    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
    }
}
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // Results are passed on to the runtime first, then to any hook.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    @Override
	public void addMenuItem(B4AMenuItem item) {
	    // Items are collected here and turned into real menu entries only in onCreateOptionsMenu.
	    if (menuItems == null)
	        menuItems = new ArrayList<B4AMenuItem>();
	    menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled by reflection, and only when an
            // activity_actionbarhomeclick sub exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu completely.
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
            // Event names are lowercased with BA.cul; a click raises the name plus "_click", with
            // the item title as sender.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }

		return true;
	}
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
        // This item id raises activity_actionbarhomeclick; every other item gets the default
        // handling.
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
       // The focus event is raised only when its sub exists.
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
		return statistiche.class;
	}
    /**
     * The hook runs first. With activity_keypress present, Back on SDK 18 and later is consumed at
     * once and the sub runs later from the handler, while other keys run synchronously.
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
		/**
		 * A null or true result from the sub means the key is consumed; a false result on Back
		 * finishes the activity.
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
		// Replacing the intent makes getIntent return the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override
	public void onPause() {
		super.onPause();
        // The pause is ignored before the first layout or on an instance that is no longer
        // current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (statistiche) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (statistiche) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // With dontPause set, the runtime stays unpaused and mostCurrent is kept.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // Only an instance that is not finishing is remembered, so a new instance can finish it
        // later.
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
        // Before the first layout finishes, afterFirstLayout raises the resume itself.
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

            // Each permission raises its own event; true means its grant result equals
            // PackageManager.PERMISSION_GRANTED (0).
            Object[] o = new Object[] {permissions[i], (grantResults[i] == 0)};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);

        }
    }

    @Override
public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // processBA is created once per process; later instances only finish a leftover previous
        // one.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "store.dvg.fattura_elettronica", "store.dvg.fattura_elettronica.statistiche");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);

        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (statistiche).");
				p.finish();
			}
		}
        // The runtime counts as paused until afterFirstLayout clears it.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature has to come before setContentView, or Android throws.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // The old activity BA reference is dropped until afterFirstLayout stores the new one.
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
	 * Polls every 5 ms until the layout has a width, then fixes its layout params to the measured
	 * size before creation goes on.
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
	 * The order matters: activityBA and _activity first, then process globals and _globals, then
	 * activity_create, which uses _clvgrafici, and last the resume.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "store.dvg.fattura_elettronica", "store.dvg.fattura_elettronica.statistiche");

        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "store.dvg.fattura_elettronica.statistiche", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (statistiche) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If activity_create moved another instance to the front, this one skips the resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (statistiche) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				// The options menu is rebuilt so that items added during create appear.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
