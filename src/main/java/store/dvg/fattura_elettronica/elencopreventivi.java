/*
 * On create the MenuBase and menutabelle layouts are loaded and an exit label is placed in
 * _panbarra; every resume rebuilds the list with _caricamenutabelle, newest quote first. Each list
 * entry keeps a main._itemvalueoperatoristr whose IdOperatore holds the quote id. The item click
 * copies that id into nuovopreventivo._currentdocid before starting that activity. The Android
 * lifecycle, menu and key callbacks below reach these subs as processBA events.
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
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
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

/** The list of the saved quotes (Preventivi): a tap opens the quote, the add button a new one. */
public class elencopreventivi extends Activity implements B4AActivity{
	/**
	 * The instance the static subs act on; onPause clears it unless dontPause is set.
	 */
	public static elencopreventivi mostCurrent;
	/**
	 * Set when the first layout pass is done, so WaitForLayout completes creation only once.
	 */
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by all instances in the process and created by the first onCreate.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	/**
	 * False here, so onCreate asks for no title bar; the screen's heading is the Preventivi text
	 * put in _labinfo1.
	 */
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

/**
 * Number of equal slots in the button bar; _globals sets it to 5, so each button takes a fifth of
 * the screen width.
 */
public static int _colonne = 0;
public Common __c = null;
/**
 * Holds the last button label built by _addmenubutton, wrapped as a cross-platform view.
 */
public B4XViewWrapper _lblbutton = null;
public LabelWrapper _tablabel2 = null;
public PanelWrapper _panbarra = null;
public PanelWrapper _pandati = null;
public ImageViewWrapper _imagebottone = null;
public ImageViewWrapper _btnaddtabelle = null;
public ImageViewWrapper _btncancellatabelle = null;
public ImageViewWrapper _btnindietrotabelle = null;
public ImageViewWrapper _btnsalvatabelle = null;
public ImageViewWrapper _btnricercatabella = null;
public anywheresoftware.b4a.objects.EditTextWrapper _testoricercatabella = null;
/**
 * The quote list; each item's value is the entry record that carries the quote id.
 */
public customlistview _clvtabelle = null;
public LabelWrapper _labid = null;
public LabelWrapper _labinfo1 = null;
public LabelWrapper _labelalto = null;
public LabelWrapper _labelbasso = null;

public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
}

public static String _activity_create(boolean _firsttime) throws Exception{
// menutabelle is loaded inside _pandati, whose width later sizes each list row.
mostCurrent._activity.LoadLayout("MenuBase",mostCurrent.activityBA);
mostCurrent._pandati.LoadLayout("menutabelle",mostCurrent.activityBA);
// Puts the exit label in slot 4 of 5, the rightmost fifth; its event name Button5 makes a tap call
// _button5_click.
_addmenubutton(mostCurrent._panbarra,mostCurrent._tablabel2,"Button5",4,BA.ObjectToString(Common.Chr(61457)),"Esci");
return "";
}
public static String _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/** Runs after create and on every return from a quote, so a saved or deleted quote shows at once. */
public static String _activity_resume() throws Exception{
_caricamenutabelle();
return "";
}
public static String _btnaddtabelle_click() throws Exception{
// Id 0 opens an empty quote.
nuovopreventivo._currentdocid = 0;
Common.StartActivity(processBA,nuovopreventivo.getObject());
return "";
}
public static String _button5_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Rebuilds the list from scratch: it clears it, hides the editing and search controls that this
 * screen never shows, and adds one 60dip row per quote.
 */
public static String _caricamenutabelle() throws Exception{
mostCurrent._clvtabelle._clear();
mostCurrent._btnsalvatabelle.setVisible(false);
mostCurrent._btncancellatabelle.setVisible(false);
mostCurrent._btnricercatabella.setVisible(false);
mostCurrent._testoricercatabella.setVisible(false);
mostCurrent._labinfo1.setText(BA.ObjectToCharSequence("Preventivi"));
mostCurrent._btnindietrotabelle.setVisible(false);
// A single icon, scaled to 50 by 50 dip with its ratio kept, is shared by every row.
CanvasWrapper.BitmapWrapper _imgc = Common.LoadBitmapResize(File.getDirAssets(),"elencofatture.png",Common.DipToCurrent(50),Common.DipToCurrent(50),true);
// The left join keeps quotes with no matching customer; ordering by DataReal and then id puts the
// newest first, with the higher id first on the same date.
SQL.CursorWrapper _cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._database.ExecQuery("select Preventivi.id, Preventivi.Data, Preventivi.TotDoc, Preventivi.Causale, Clienti.denom from Preventivi left join Clienti on Clienti.id = Preventivi.IdCliente order by Preventivi.DataReal desc, Preventivi.id desc"));
for (int _k = 0; _k < _cursor.getRowCount(); _k++) {
_cursor.setPosition(_k);
main._itemvalueoperatoristr _dati = new main._itemvalueoperatoristr();
_dati.icona = _imgc;
// The top line is the number and customer, for example N. 12 followed by the company name; the
// bottom line is the date, the total with two decimals and the Causale.
_dati.label1s = "N. "+_cursor.GetString("id")+" - "+funz._checkstring(mostCurrent.activityBA,_cursor.GetString("denom"));
_dati.label2s = funz._checkstring(mostCurrent.activityBA,_cursor.GetString("Data"))+"  Tot: "+Common.NumberFormat2(_cursor.GetDouble("TotDoc"),1,2,2,false)+"  "+funz._checkstring(mostCurrent.activityBA,_cursor.GetString("Causale"));
// The id kept here is what the item click passes on.
_dati.IdOperatore = _cursor.GetInt("id");
B4XViewWrapper _pa = B4XViewWrapper.XUI.CreatePanel(processBA,"");
_pa.SetLayoutAnimated(0,0,0,mostCurrent._pandati.getWidth(),Common.DipToCurrent(60));
// Loading VoceDiOperatore binds _imagebottone, _labelalto and _labelbasso to this row's views, so
// the three setters below fill this row only.
_pa.LoadLayout("VoceDiOperatore",mostCurrent.activityBA);
mostCurrent._imagebottone.setBitmap(_dati.icona.getObject());
mostCurrent._labelalto.setText(BA.ObjectToCharSequence(_dati.label1s));
mostCurrent._labelbasso.setText(BA.ObjectToCharSequence(_dati.label2s));
mostCurrent._clvtabelle._add(_pa,_dati);
 }
// The cursor is closed once every row has been built.
_cursor.Close();
return "";
}
/**
 * The index selects the entry record stored with _add, and its id becomes the document to open.
 */
public static String _clvtabelle_itemclick(int _index,Object _value) throws Exception{
main._itemvalueoperatoristr _dati = (main._itemvalueoperatoristr) mostCurrent._clvtabelle._getvalue(_index);
nuovopreventivo._currentdocid = _dati.IdOperatore;
Common.StartActivity(processBA,nuovopreventivo.getObject());
return "";
}
/**
 * Builds a two-line label with a size-30 icon over a size-12 caption, centred, places it in slot
 * _column of _colonne across the full width, and returns a bitmap snapshot of it.
 */
public static B4XViewWrapper.B4XBitmapWrapper _addmenubutton(PanelWrapper _parent,LabelWrapper _tablabel,String _eventname,int _column,String _icona,String _caption) throws Exception{
CSBuilder _cs = new CSBuilder();
_cs.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(30).Append(BA.ObjectToCharSequence(_icona)).Pop()
        .Append(BA.ObjectToCharSequence("\n")).Size(12).Append(BA.ObjectToCharSequence(_caption))
        .Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER")).PopAll();
_tablabel.Initialize(mostCurrent.activityBA,_eventname);
// Left edge is 100%x / _colonne * _column and width is 100%x / _colonne; on a 1000 px wide screen,
// slot 4 of 5 starts at 800 and is 200 wide, 10dip from the top and 60dip high.
_parent.AddView(_tablabel.getObject(),(int) ((double) Common.PerXToCurrent(100.0F,mostCurrent.activityBA)/_colonne*_column),Common.DipToCurrent(10),(int) ((double) Common.PerXToCurrent(100.0F,mostCurrent.activityBA)/_colonne),Common.DipToCurrent(60));
// The same label is wrapped as a B4XView to set the styled text and the grey text colour.
mostCurrent._lblbutton = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _tablabel.getObject());
mostCurrent._lblbutton.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._lblbutton.setTextColor(B4XViewWrapper.XUI.Color_RGB(105,105,105));
return mostCurrent._lblbutton.Snapshot();
}
/**
 * Runs on each create before activity_create, so _colonne is 5 by the time _addmenubutton divides
 * by it.
 */
public static String _globals() throws Exception{
mostCurrent._lblbutton = new B4XViewWrapper();
mostCurrent._tablabel2 = new LabelWrapper();
_colonne = 5;
mostCurrent._panbarra = new PanelWrapper();
mostCurrent._pandati = new PanelWrapper();
mostCurrent._imagebottone = new ImageViewWrapper();
mostCurrent._btnaddtabelle = new ImageViewWrapper();
mostCurrent._btncancellatabelle = new ImageViewWrapper();
mostCurrent._btnindietrotabelle = new ImageViewWrapper();
mostCurrent._btnsalvatabelle = new ImageViewWrapper();
mostCurrent._btnricercatabella = new ImageViewWrapper();
mostCurrent._testoricercatabella = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._clvtabelle = new customlistview();
mostCurrent._labid = new LabelWrapper();
mostCurrent._labinfo1 = new LabelWrapper();
mostCurrent._labelalto = new LabelWrapper();
mostCurrent._labelbasso = new LabelWrapper();
return "";
}
public static String _process_globals() throws Exception{
return "";
}

/**
 * Posted from onResume; it raises activity_resume only if the same instance is still current when
 * it runs.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    @Override
    public void run() {
        elencopreventivi mc = mostCurrent;
        if (mc == null || mc != activity.get())
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (elencopreventivi) Resume **");
        if (mc != mostCurrent)
            return;
	    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
    }
}
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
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
            // The home button is enabled through reflection only when activity_actionbarhomeclick
            // is defined.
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
        // Items collected by addMenuItem become menu entries here, and each one raises its event
        // name plus _click.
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
        // This item id is answered with activity_actionbarhomeclick; any other item goes to the
        // default handling.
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
       // Raised only when the activity defines the handler.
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
			// The item title is the sender of the click event.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return elencopreventivi.class;
	}
    /**
     * Returns true when the key is consumed; the lookup of activity_keypress is cached after the
     * first key.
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
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A handler that returns nothing or true consumes the key; a false from it lets Back
			// finish the activity.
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
        // Follows the same rules as key down, except that no key is deferred.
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
		// The new intent replaces the one that getIntent returns.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override
	public void onPause() {
		super.onPause();
        // No pause is raised before creation has finished or for an instance that is no longer
        // current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (elencopreventivi) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (elencopreventivi) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // With dontPause set, the instance stays current and unpaused.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // Kept only when not finishing, so a rebuilt instance can close this one.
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
        // The instance becomes current at once; the resume event is posted instead of raised, and
        // it is skipped while creation is still pending.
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
        // Each permission is reported as its own event, with a zero grant result passed as true.
        for (int i = 0;i < permissions.length;i++) {

            Object[] o = new Object[] {permissions[i], (grantResults[i] == 0)};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);

        }
    }

    @Override
public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // Set up once per process; later creates only finish a previous instance that is still
        // alive.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "store.dvg.fattura_elettronica", "store.dvg.fattura_elettronica.elencopreventivi");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);

        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (elencopreventivi).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout raises create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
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
        // WaitForLayout is posted after 5 ms only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root has a width, then pins its size and completes creation once.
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
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		// The activity BA needs the laid-out root, which is why creation waits for the first
		// layout.
		activityBA = new BA(this, layout, processBA, "store.dvg.fattura_elettronica", "store.dvg.fattura_elettronica.elencopreventivi");

        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "store.dvg.fattura_elettronica.elencopreventivi", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run first, then the globals sub, then activity_create, and then
        // activity_resume, which loads the list.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (elencopreventivi) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// A newer instance may have taken over during create; in that case the resume is left to
		// it.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (elencopreventivi) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks Android through reflection to rebuild the options menu after create.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
