/*
 * Runs an Android screen that offers to import customers and articles from spreadsheet files in
 * the Fatture folder of external storage, inserting each sheet row into the app's database. The
 * lifecycle methods wrap a BA event runtime. onCreate builds the process-wide BA, and
 * WaitForLayout polls until the root layout has a width. afterFirstLayout then creates the
 * activity BA, runs the globals and raises activity_create and activity_resume. The
 * underscore-prefixed static subs handle those events through mostCurrent, which onResume sets and
 * onPause clears. _loadhomelist shows one row per file found, and _clvhome_itemclick confirms,
 * reads sheet 0, deletes the file and rebuilds the list.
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
import android.view.Window;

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
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WorkbookWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;


import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class importa extends Activity implements B4AActivity {
    /**
     * Instance that currently owns the screen. It is set in onCreate and onResume and cleared in
     * onPause unless dontPause is set. Every static sub below reads its fields through this
     * reference, so they expect a current instance.
     */
    public static importa mostCurrent;
    /**
     * True once WaitForLayout has seen a non-zero width and run afterFirstLayout. Each onCreate
     * resets it to false, so a new instance waits for its own layout again.
     */
    static boolean afterFirstLayout;
    /**
     * Passed to activity_create as firstTime. It is true only for the first instance created in
     * the process and is cleared right after that event is raised.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    BALayout layout;
    /**
     * Process-wide event runtime, built by the first onCreate and reused by later instances. It
     * loads this class's subs and dispatches events to them by lower-case name.
     */
    public static BA processBA;
    /**
     * Per-instance runtime bound to the layout. It is created in afterFirstLayout and stays null
     * until then, which is why onResume checks it.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Entries registered through addMenuItem. They become real menu items in onCreateOptionsMenu,
     * and the list stays null until the first add.
     */
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * Weak handle to the last instance that paused without finishing, so a later onCreate can
     * finish it. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the process marked active and
     * leaves mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Cached lookup of the activity_keypress sub. Null means not looked up yet, so the lookup runs
     * at most once per instance; onKeyUpSubExist does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    /**
     * Number of equal-width slots across the bottom bar that _createbarbutton divides the screen
     * into. _globals sets it to 5 before any button is made.
     */
    public static int _columncount = 0;
    /**
     * _setactivebutton paints the selected bar label with _active_color and the others with
     * _inactive_color.
     */
    public static int _active_color = 0;
    public static int _inactive_color = 0;
    public main _main = null;
    public inviofatture _inviofatture = null;
    public starter _starter = null;
    public creazionepdfpreventivo _creazionepdfpreventivo = null;
    public creazionepdffattura _creazionepdffattura = null;
    public nuovopreventivo _nuovopreventivo = null;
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
    public B4XViewWrapper.XUI _xui = null;
    public B4XViewWrapper _titleview = null;
    public LabelWrapper _labelexit = null;
    /**
     * List of import choices filled by _loadhomelist. Each row carries an _itemvalueoperatori
     * whose label1 text decides which import _clvhome_itemclick runs.
     */
    public customlistview _clvhome = null;
    public LabelWrapper _label1 = null;
    public PanelWrapper _panbarra = null;
    public PanelWrapper _pandati = null;
    public PanelWrapper _panel1 = null;
    public ImageViewWrapper _imagebottone = null;
    /**
     * _createitem writes to these row labels right after each LoadLayout of VocediOperatore, so at
     * that moment they refer to the row just built.
     */
    public LabelWrapper _labelalto = null;
    public LabelWrapper _labelbasso = null;
    public LabelWrapper _labterzo = null;
    public PanelWrapper _panfondooperatore = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        // Only the first instance in the process builds processBA and sets the device scale. A
        // later instance instead finishes any earlier one still held by previousOne.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "store.dvg.fattura_elettronica",
                    "store.dvg.fattura_elettronica.importa");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity activity = previousOne.get();
            if (activity != null && activity != this) {
                BA.LogInfo("Killing previous instance (importa).");
                activity.finish();
            }
        }
        // Events stay marked paused until afterFirstLayout or a ResumeMessage raises
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // requestFeature must be called before setContentView, otherwise Android throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Drops the shared reference to the previous activity runtime; afterFirstLayout installs
        // the new one.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        // The new layout has no size yet. WaitForLayout polls every 5 ms until it does, and it is
        // posted here only when startFromActivity returns true.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false)) {
            BA.handler.postDelayed(wl, 5L);
        }
    }

    private void afterFirstLayout() {
        // All setup is skipped if another instance became current while this one waited for its
        // layout.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "store.dvg.fattura_elettronica",
                    "store.dvg.fattura_elettronica.importa");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // Resets the shared view id counter before any view of this screen is created.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // In shell mode the runtime receives SHELL and CREATE events for the new activity, and
            // the activity wrapper is rebuilt for it. Normal runs skip this block.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "store.dvg.fattura_elettronica.importa", processBA,
                        activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Process globals run first, through main.initializeProcessGlobals, and then this
            // screen's _globals. This way the view wrappers exist before activity_create loads the
            // layout into them.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (importa) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // Checked again because activity_create runs app code that may already have replaced
            // this instance.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (importa) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // On API 11 and above the options menu is rebuilt by reflection, so items added
                // during activity_create appear.
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean handled = false;
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled by reflection only when an
            // activity_actionbarhomeclick sub exists. Any reflection failure is printed and
            // ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that handles the menu wins. Otherwise each stored item becomes an entry whose
        // click raises its lower-cased event name plus _click. With no hook and no items the
        // method returns false, so the platform shows no menu.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            handled = true;
        } else if (menuItems != null) {
            for (B4AMenuItem item : menuItems) {
                MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        if (item.addToBar) {
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // Only the action bar home item is turned into an event here. Entries built from menuItems
        // have their own click listeners, and everything else goes to the platform.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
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
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return importa.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        boolean handled = true;
        // A hook that consumes the key ends handling with true. Otherwise, when activity_keypress
        // exists, Back on API 18+ is posted and reported handled at once, and other keys run the
        // sub inline. The platform default runs only when the sub is missing or reports the key
        // unhandled. For example, a non-Back key whose sub returns false reaches super.onKeyDown.
        if (!processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            if (onKeySubExist == null) {
                onKeySubExist = processBA.subExists("activity_keypress");
            }
            if (onKeySubExist) {
                // From API 18 Back is handled through a post instead of inline, and the key
                // counts as consumed straight away.
                if (kc == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                    HandleKeyDelayed delayed = new HandleKeyDelayed();
                    delayed.kc = kc;
                    BA.handler.post(delayed);
                    return handled;
                }
                if (new HandleKeyDelayed().runDirectly(kc)) {
                    return handled;
                }
            }
            handled = super.onKeyDown(kc, event);
        }
        return handled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled;
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            handled = true;
        } else {
            if (onKeyUpSubExist == null) {
                onKeyUpSubExist = processBA.subExists("activity_keyup");
            }
            if (onKeyUpSubExist) {
                Boolean result = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
                // A null result counts as handled, like true. Only an explicit false lets the
                // platform see the key release.
                if (result == null || result) {
                    return true;
                }
            }
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the one that started
        // the activity.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the current, fully created instance reports a pause. An instance paused before
        // afterFirstLayout, or after being replaced, does nothing here.
        if (_activity != null && this == mostCurrent) {
            Msgbox.dismiss(true);
            if (!dontPause) {
                BA.LogInfo("** Activity (importa) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            } else {
                BA.LogInfo("** Activity (importa) Pause event (activity is not paused). **");
            }
            if (mostCurrent != null) {
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            }
            // Unless dontPause is set, the process is marked paused and mostCurrent is cleared.
            // The static subs then have no instance until onResume sets it again.
            if (!dontPause) {
                processBA.setActivityPaused(true);
                mostCurrent = null;
            }
            // A pause that is not a finish leaves a weak reference, so the next onCreate can close
            // this instance.
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the reference to whichever instance paused last, so no later onCreate will finish
        // it.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // Before the first layout, resume is left to afterFirstLayout. After it, activity_resume
        // is raised later by a posted ResumeMessage, which checks that this instance is still
        // current.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The full result, intent included, goes to the runtime. The hook receives only the
        // request and result codes.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int index = 0; index < permissions.length; index++) {
            // Each permission raises its own activity_permissionresult event with a granted flag.
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED, so PERMISSION_DENIED (-1)
            // gives false.
            Object[] args = {permissions[index], grantResults[index] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Finds the main class of the app's package by name and calls its static
            // initializeProcessGlobals. Any failure, including a missing class or method, is
            // rethrown as an unchecked exception.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, null);
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String _activity_create(boolean firstTime) throws Exception {
        // Loading MenuExport binds the layout's views to the named wrappers such as _label1,
        // _panbarra and _pandati. The exit button then goes in slot 4 of 5: it starts at 100 / 5 *
        // 4 = 80% of the screen width and is 20% wide.
        mostCurrent._activity.LoadLayout("MenuExport", mostCurrent.activityBA);
        mostCurrent._label1.setText(BA.ObjectToCharSequence("Importazione dati da xls"));
        _createbarbutton(mostCurrent._panbarra, mostCurrent._labelexit, "Button5", 4,
                BA.ObjectToString(Common.Chr(61457)), "Esci");
        _loadhomelist();
        return "";
    }

    public static String _activity_pause(boolean userClosed) throws Exception {
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    public static String _loadhomelist() throws Exception {
        // found starts at 1 and stays 1 when Articoli.xls exists. When that file is missing, found
        // takes clientsFound, so the hint appears only when neither file exists. For example,
        // Clienti.xls alone gives clientsFound 1 and found 1, so one row shows; no files give
        // found 0 and only the hint.
        int found = 1;
        int clientsFound = 0;
        // Icons are indexed by insertion order. The rows below use index 2, contact.png, for
        // customers and index 5, carrello.png, for articles.
        List list = new List();
        list.Initialize();
        list.Add(Common.LoadBitmapResize(File.getDirAssets(), "info.png", Common.DipToCurrent(50),
                Common.DipToCurrent(50), true).getObject());
        list.Add(Common.LoadBitmapResize(File.getDirAssets(), "home.png", Common.DipToCurrent(50),
                Common.DipToCurrent(50), true).getObject());
        list.Add(Common.LoadBitmapResize(File.getDirAssets(), "contact.png", Common.DipToCurrent(50),
                Common.DipToCurrent(50), true).getObject());
        list.Add(Common.LoadBitmapResize(File.getDirAssets(), "prodotti.png", Common.DipToCurrent(50),
                Common.DipToCurrent(50), true).getObject());
        list.Add(Common.LoadBitmapResize(File.getDirAssets(), "clienti.png", Common.DipToCurrent(50),
                Common.DipToCurrent(50), true).getObject());
        list.Add(Common.LoadBitmapResize(File.getDirAssets(), "carrello.png", Common.DipToCurrent(50),
                Common.DipToCurrent(50), true).getObject());
        list.Add(Common.LoadBitmapResize(File.getDirAssets(), "tavoli.png", Common.DipToCurrent(50),
                Common.DipToCurrent(50), true).getObject());
        list.Add(Common.LoadBitmapResize(File.getDirAssets(), "setting.png", Common.DipToCurrent(50),
                Common.DipToCurrent(50), true).getObject());
        list.Add(Common.LoadBitmapResize(File.getDirAssets(), "preferiti.png", Common.DipToCurrent(50),
                Common.DipToCurrent(50), true).getObject());
        list.Add(Common.LoadBitmapResize(File.getDirAssets(), "categoria.png", Common.DipToCurrent(50),
                Common.DipToCurrent(50), true).getObject());
        list.Add(Common.LoadBitmapResize(File.getDirAssets(), "cloud.png", Common.DipToCurrent(50),
                Common.DipToCurrent(50), true).getObject());
        list.Add(Common.LoadBitmapResize(File.getDirAssets(), "icona.png", Common.DipToCurrent(50),
                Common.DipToCurrent(50), true).getObject());
        list.Add(Common.LoadBitmapResize(File.getDirAssets(), "freccia_rossa.png", Common.DipToCurrent(50),
                Common.DipToCurrent(50), true).getObject());
        list.Add(Common.LoadBitmapResize(File.getDirAssets(), "freccia_verde.png", Common.DipToCurrent(50),
                Common.DipToCurrent(50), true).getObject());
        // Cleared first, so a call after an import rebuilds the list from whatever files are still
        // present.
        mostCurrent._clvhome._clear();
        // Files are looked for in the Fatture folder at the external storage root, the same place
        // the import later reads from and deletes.
        if (File.Exists(File.getDirRootExternal() + "/Fatture", "Clienti.xls")) {
            main._itemvalueoperatori itemValue = new main._itemvalueoperatori();
            mostCurrent._clvhome._add(_createitem(itemValue,
                    "Clienti",
                    (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                    (Bitmap) list.Get(2))), itemValue);
            clientsFound = 1;
        }
        if (File.Exists(File.getDirRootExternal() + "/Fatture", "Articoli.xls")) {
            main._itemvalueoperatori itemValue = new main._itemvalueoperatori();
            mostCurrent._clvhome._add(_createitem(itemValue,
                    "Articoli",
                    (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                    (Bitmap) list.Get(5))), itemValue);
        } else {
            found = clientsFound;
        }
        // No importable file present: show the usage hint instead
        if (found == 0) {
            mostCurrent._clvhome._addtextitem("Per poter usare la funzione di importazione bisogna copiare nella cartella fatture i clienti o gli articoli da importare secondo il tracciato del file xls. Per creare un file di esempio da compilare puo essere usato il menu esportazioni",
                    new Object());
        }
        return "";
    }

    public static B4XViewWrapper _createitem(main._itemvalueoperatori itemValue,
            String title, CanvasWrapper.BitmapWrapper bitmap) throws Exception {
        // Builds one row, 60 dip high and as wide as _pandati, loads VocediOperatore into it, and
        // sets its icon and captions through the wrappers that layout binds.
        B4XViewWrapper panel = B4XViewWrapper.XUI.CreatePanel(processBA, "");
        panel.SetLayoutAnimated(0, 0, 0, mostCurrent._pandati.getWidth(), Common.DipToCurrent(60));
        panel.LoadLayout("VocediOperatore", mostCurrent.activityBA);
        mostCurrent._imagebottone.setBitmap(bitmap.getObject());
        mostCurrent._labelalto.setText(BA.ObjectToCharSequence("Importa: " + title));
        mostCurrent._labelbasso.setText(BA.ObjectToCharSequence("Trovato file da importare"));
        // The hidden third label holds the bare title. Storing it in itemValue is what lets
        // _clvhome_itemclick tell the rows apart by text.
        mostCurrent._labterzo.setText(BA.ObjectToCharSequence(title));
        mostCurrent._labterzo.setVisible(false);
        itemValue.label1 = mostCurrent._labterzo;
        return panel;
    }

    public static String _button5_click() throws Exception {
        // Paints the exit label with _active_color, then closes the screen.
        _setactivebutton(mostCurrent._labelexit);
        mostCurrent._activity.Finish();
        return "";
    }

    public static String _clvhome_itemclick(int index, Object value) throws Exception {
        try {
            // The hidden label text of the clicked row picks the case: Clienti is 0, Articoli is
            // 1, and any other text does nothing.
            switch (BA.switchObjectToInt(((main._itemvalueoperatori) mostCurrent._clvhome._getvalue(index)).label1
                    .getText(), "Clienti", "Articoli")) {
                case 0:
                    {
                        // Waits for a Si/no answer. Only the positive button starts the import.
                        int answer = Common.Msgbox2(BA.ObjectToCharSequence("Confermi l'importazione dei clienti? Verranno aggiunti tutti i dati presenti nel file xls"),
                                BA.ObjectToCharSequence("Import"), "Si", "", "no", (Bitmap) Common.Null,
                                mostCurrent.activityBA);
                        if (answer == DialogResponse.POSITIVE) {
                            WorkbookWrapper workbook = new WorkbookWrapper();
                            workbook.Initialize(File.getDirRootExternal() + "/Fatture", "Clienti.xls");
                            WorkbookWrapper.SheetWrapper sheet = workbook.GetSheet(0);
                            // lastRow is the index of the final row, and the loop skips row 0. A
                            // sheet with 4 rows gives lastRow 3 and inserts rows 1, 2 and 3; a
                            // header-only sheet inserts nothing.
                            int lastRow = sheet.getRowsCount() - 1;
                            for (int row = 0; row <= lastRow; row++) {
                                // Row 0 holds the column headers
                                if (row != 0) {
                                    String[] values = new String[sheet.getColumnsCount()];
                                    Arrays.fill(values, "");
                                    Map map = new Map();
                                    List list = new List();
                                    list.Initialize();
                                    map.Initialize();
                                    // Column 0 feeds both nazione and nazioneDomicilio, and column
                                    // 10 feeds both country codes. Columns 1 to 8 feed the
                                    // remaining fields, and column 9 is never read. Every customer
                                    // also gets the current time as datagenerazione and the fixed
                                    // format FPR12.
                                    map.Put("nazione", sheet.GetCellValue(0, row));
                                    map.Put("codnazione", sheet.GetCellValue(10, row));
                                    map.Put("nazioneDomicilio", sheet.GetCellValue(0, row));
                                    map.Put("codnazioneDomicilio", sheet.GetCellValue(10, row));
                                    map.Put("SDI", sheet.GetCellValue(8, row));
                                    map.Put("datagenerazione", DateTime.getNow());
                                    map.Put("DescrFormatoTrasmissione", "fattura verso privati");
                                    map.Put("FormatoTrasmissione", "FPR12");
                                    map.Put("cf", sheet.GetCellValue(3, row));
                                    map.Put("piva", sheet.GetCellValue(2, row));
                                    map.Put("denom", sheet.GetCellValue(1, row));
                                    map.Put("cap", sheet.GetCellValue(6, row));
                                    map.Put("comune", sheet.GetCellValue(5, row));
                                    map.Put("indirizzo", sheet.GetCellValue(4, row));
                                    map.Put("prov", sheet.GetCellValue(7, row).toUpperCase());
                                    list.Add(map.getObject());
                                    // Each row is inserted alone as a one-entry list. A failure
                                    // midway leaves earlier rows in the table and skips the
                                    // message, close and delete that follow.
                                    dbutils._insertrows(mostCurrent.activityBA, main._database, "Clienti", list);
                                    Common.LogImpl("613238325", values[0], 0);
                                }
                            }
                            // Closing the workbook and deleting the file keeps the same rows from
                            // being imported again. Rebuilding the list then removes the Clienti
                            // row.
                            Common.Msgbox(BA.ObjectToCharSequence("Importazione terminata"),
                                    BA.ObjectToCharSequence("Fatto"), mostCurrent.activityBA);
                            workbook.Close();
                            File.Delete(File.getDirRootExternal() + "/Fatture", "Clienti.xls");
                            _loadhomelist();
                        }
                        break;
                    }
                case 1:
                    {
                        int answer = Common.Msgbox2(BA.ObjectToCharSequence("Confermi l'importazione degli articoli? Verranno aggiunti tutti i dati presenti nel file xls"),
                                BA.ObjectToCharSequence("Import"), "Si", "", "no", (Bitmap) Common.Null,
                                mostCurrent.activityBA);
                        if (answer == DialogResponse.POSITIVE) {
                            WorkbookWrapper workbook = new WorkbookWrapper();
                            workbook.Initialize(File.getDirRootExternal() + "/Fatture", "Articoli.xls");
                            WorkbookWrapper.SheetWrapper sheet = workbook.GetSheet(0);
                            int lastRow = sheet.getRowsCount() - 1;
                            for (int row = 0; row <= lastRow; row++) {
                                // Row 0 holds the column headers
                                if (row != 0) {
                                    Map map = new Map();
                                    List list = new List();
                                    list.Initialize();
                                    map.Initialize();
                                    // Columns 0 to 5 map in order to CodArticolo, Descrizione,
                                    // UnitaMisura, PrezzoAcquisto, PrezzoVendita and TipoIva,
                                    // stored as read from the cells.
                                    map.Put("CodArticolo", sheet.GetCellValue(0, row));
                                    map.Put("Descrizione", sheet.GetCellValue(1, row));
                                    map.Put("UnitaMisura", sheet.GetCellValue(2, row));
                                    map.Put("PrezzoAcquisto", sheet.GetCellValue(3, row));
                                    map.Put("PrezzoVendita", sheet.GetCellValue(4, row));
                                    map.Put("TipoIva", sheet.GetCellValue(5, row));
                                    list.Add(map.getObject());
                                    dbutils._insertrows(mostCurrent.activityBA, main._database, "Articoli", list);
                                }
                            }
                            // In this branch the file is closed and deleted before the completion
                            // message, the reverse of the customers branch.
                            workbook.Close();
                            File.Delete(File.getDirRootExternal() + "/Fatture", "Articoli.xls");
                            Common.Msgbox(BA.ObjectToCharSequence("Importazione terminata"),
                                    BA.ObjectToCharSequence("Fatto"), mostCurrent.activityBA);
                            _loadhomelist();
                        }
                        break;
                    }
                default:
                    break;
            }
        } catch (Exception e) {
            // Any failure, such as a missing sheet or a database error, is recorded and logged.
            // The user sees no message, and the file stays in place.
            processBA.setLastException(e);
            Common.LogImpl("613238381", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static B4XViewWrapper.B4XBitmapWrapper _createbarbutton(PanelWrapper bar,
            LabelWrapper label, String eventName, int position, String icon, String text) throws Exception {
        B4XViewWrapper.B4XBitmapWrapper snapshot;
        try {
            // The caption has two centred lines built from spans: the icon glyph at size 30 in the
            // FontAwesome typeface, then the text at size 12.
            CSBuilder builder = new CSBuilder();
            builder.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(30).Append(BA.ObjectToCharSequence(icon)).Pop()
                    .Append(BA.ObjectToCharSequence("\n")).Size(12).Append(BA.ObjectToCharSequence(text))
                    .Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER")).PopAll();
            // The label is initialized with eventName, so its click raises that name plus _click.
            // For the exit button, Button5 leads to _button5_click.
            label.Initialize(mostCurrent.activityBA, eventName);
            // Buttons share the bar width equally, placed by position
            bar.AddView(label.getObject(),
                    (int) ((double) Common.PerXToCurrent(100.0F, mostCurrent.activityBA) / _columncount * position),
                    Common.DipToCurrent(10),
                    (int) ((double) Common.PerXToCurrent(100.0F, mostCurrent.activityBA) / _columncount),
                    Common.DipToCurrent(60));
            // The label is also kept in _titleview, replacing any earlier button, and a bitmap
            // snapshot of it is returned. _activity_create does not use that return value.
            mostCurrent._titleview = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    label.getObject());
            mostCurrent._titleview.setText(BA.ObjectToCharSequence(builder.getObject()));
            mostCurrent._titleview.setTextColor(B4XViewWrapper.XUI.Color_RGB(185, 185, 185));
            snapshot = mostCurrent._titleview.Snapshot();
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("613434892", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
            // On failure the error is logged, and a snapshot of whatever _titleview currently
            // holds is still returned.
            snapshot = mostCurrent._titleview.Snapshot();
        }
        return snapshot;
    }

    public static String _globals() throws Exception {
        // Raised as the globals event from afterFirstLayout, before activity_create. It gives each
        // view field a fresh unbound wrapper and sets the bar and colour constants, so a
        // re-created activity starts from new wrappers.
        mostCurrent._xui = new B4XViewWrapper.XUI();
        mostCurrent._titleview = new B4XViewWrapper();
        mostCurrent._labelexit = new LabelWrapper();
        _columncount = 5;
        _active_color = Colors.White;
        _inactive_color = Colors.RGB(185, 185, 185);
        mostCurrent._clvhome = new customlistview();
        mostCurrent._label1 = new LabelWrapper();
        mostCurrent._panbarra = new PanelWrapper();
        mostCurrent._pandati = new PanelWrapper();
        mostCurrent._panel1 = new PanelWrapper();
        mostCurrent._imagebottone = new ImageViewWrapper();
        mostCurrent._labelalto = new LabelWrapper();
        mostCurrent._labelbasso = new LabelWrapper();
        mostCurrent._labterzo = new LabelWrapper();
        mostCurrent._panfondooperatore = new PanelWrapper();
        return "";
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    public static String _setactivebutton(LabelWrapper active)
            throws Exception {
        // The exit label is the only member of the group, so it turns white when passed in and
        // grey otherwise. A new bar button would need its label added to this array.
        for (LabelWrapper label : new LabelWrapper[]{mostCurrent._labelexit}) {
            if (label.equals(active)) {
                label.setTextColor(_active_color);
            } else {
                label.setTextColor(_inactive_color);
            }
        }
        return "";
    }

    /**
     * Posted by onResume, so activity_resume runs after the platform callback returns. It does
     * nothing if a different instance, or none, is current by then.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            importa mostCurrent = importa.mostCurrent;
            if (mostCurrent != null && mostCurrent == activity.get()) {
                importa.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (importa) Resume **");
                if (mostCurrent == importa.mostCurrent) {
                    importa.processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
                }
            }
        }
    }

    /**
     * Runs activity_keypress for one key code, either inline from onKeyDown or later through the
     * handler for Back. A false result on Back finishes the activity. Any other false leaves the
     * key unhandled, and null or true count as handled.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean result = (Boolean) importa.processBA.raiseEvent2(importa.this._activity, false, "activity_keypress",
                    false, keyCode);
            if (result != null && !result) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    importa.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    /**
     * Raises the stored event name plus _click, with the item's title as the sender, and always
     * consumes the click.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            importa.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Re-posts itself every 5 ms while the root layout's width is still 0. Once the layout has a
     * size, it pins the layout params to the measured width and height, sets afterFirstLayout and
     * runs it once per onCreate. It also stops when no instance is current.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (!importa.afterFirstLayout && importa.mostCurrent != null) {
                if (importa.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    importa.mostCurrent.layout.getLayoutParams().height = importa.mostCurrent.layout.getHeight();
                    importa.mostCurrent.layout.getLayoutParams().width = importa.mostCurrent.layout.getWidth();
                    importa.afterFirstLayout = true;
                    importa.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
