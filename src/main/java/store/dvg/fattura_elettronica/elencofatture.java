/*
 * Shows the list of issued documents (rows of the DocTeste table joined with their client) as an
 * Android activity, with radio buttons that filter by payment state and a label with the unpaid
 * total. A tap opens the document in one of two editor activities, a long tap opens a side panel
 * for changing its payment state, and a bottom bar offers help, statistics and exit. Creation runs
 * in stages: onCreate builds the shared BA, WaitForLayout polls until the layout has a size, then
 * afterFirstLayout raises globals, activity_create and activity_resume. The static event subs all
 * work through the static mostCurrent instance and its wrapper fields.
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

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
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

public class elencofatture extends Activity implements B4AActivity {
    /**
     * Set in onCreate and onResume and cleared in onPause unless dontPause is set; every static
     * event sub below dereferences it, so those subs only work while an instance is live.
     */
    public static elencofatture mostCurrent;
    /**
     * Reset to false by each onCreate and set to true by WaitForLayout once the layout has a
     * width, so afterFirstLayout runs at most once per creation.
     */
    static boolean afterFirstLayout;
    /**
     * Stays true until the first activity_create has been raised in this process, and is passed to
     * that event as its firstTime argument; being static, it keeps its value when the activity is
     * recreated.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    BALayout layout;
    /**
     * Built once per process in onCreate and shared by every instance; event raising, hooks, sub
     * lookups and the paused flag all go through it.
     */
    public static BA processBA;
    /**
     * Per-instance BA tied to this activity's layout, built in afterFirstLayout; it stays null
     * until then, which onResume uses to tell the first resume from later ones.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing; the next onCreate finishes
     * it so only one instance remains, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the process marked as running and
     * keeps mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Lazily cached result of the activity_keypress sub lookup; null means the lookup has not been
     * done yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public static B4XViewWrapper.XUI _xui = null;
    /**
     * Payment-state row currently chosen in the side panel; _cmdsalva_click writes its codice into
     * the pagato column.
     */
    public _valorelista _selectedvalue = null;
    /**
     * Invoice item that was long-tapped; its IdOperatore is the DocTeste id that the side panel
     * updates and its Pagamento decides which state row starts out selected.
     */
    public main._itemvalueoperatoristr _selectedinvoice = null;
    // number of buttons laid out across the bottom bar
    public static int _cellsperrow = 0;
    /**
     * Text colours for the bottom-bar labels, set in _globals and applied by _highlightmenulabel
     * to the pressed label and to the others.
     */
    public static int _active_color = 0;
    public static int _inactive_color = 0;
    /**
     * Set to "Clienti" in _activity_create and used as the table name in the delete statement of
     * _btncancellatabelle_click.
     */
    public static String _tablename = "";
    /**
     * Single wrapper reused by every _createiconsnapshot call; after each call it points at the
     * last label built.
     */
    public B4XViewWrapper _snapshotview = null;
    public LabelWrapper _labelhelpbtn = null;
    public LabelWrapper _labelstatsbtn = null;
    public LabelWrapper _labelexitbtn = null;
    public PanelWrapper _panbarra = null;
    public PanelWrapper _pandati = null;
    public ImageViewWrapper _imagebottone = null;
    public ImageViewWrapper _btnindietrotabelle = null;
    public customlistview _clvtabelle = null;
    public LabelWrapper _labid = null;
    public LabelWrapper _labinfo1 = null;
    public PanelWrapper _pancomandi = null;
    public PanelWrapper _panfondo1 = null;
    public LabelWrapper _labelalto = null;
    public LabelWrapper _labelbasso = null;
    public PanelWrapper _panfondooperatore = null;
    public LabelWrapper _labterzo = null;
    public ImageViewWrapper _btnricercatabella = null;
    public EditTextWrapper _testoricercatabella = null;
    public PanelWrapper _panbox = null;
    public PanelWrapper _pansceltafondo = null;
    public customlistview _clvhelp = null;
    public LabelWrapper _label1 = null;
    public PanelWrapper _panguida = null;
    public ImageViewWrapper _imagehelp = null;
    public LabelWrapper _labelhelp = null;
    /**
     * Eleven bitmaps loaded in a fixed order in _activity_create; other subs fetch them by
     * position, with 5 for an issued document, 6 for new, 8 for paid, 9 for cancelled and 10 for a
     * credit note.
     */
    public List _iconlist = null;
    /**
     * The radio buttons _ppttutte, _optannullate and _optdapagare select which query
     * _caricamenutabelle runs: all documents, pagato=9 or pagato=0.
     */
    public CompoundButtonWrapper.RadioButtonWrapper _optannullate = null;
    public CompoundButtonWrapper.RadioButtonWrapper _optdapagare = null;
    public PanelWrapper _panfiltri = null;
    public CompoundButtonWrapper.RadioButtonWrapper _ppttutte = null;
    public ImageViewWrapper _btnaddtabelle = null;
    /**
     * List in the side panel holding one row per payment state, each carrying a _valorelista as
     * its value.
     */
    public customlistview _clvlista = null;
    public ButtonWrapper _cmdindietro = null;
    public ButtonWrapper _cmdsalva = null;
    public LabelWrapper _labtitolocampo = null;
    public PanelWrapper _panel1 = null;
    public PanelWrapper _paninput = null;
    public EditTextWrapper _txtcampo = null;
    public LabelWrapper _labtitolo = null;
    public PanelWrapper _panfondod = null;
    /**
     * Shows the sum of TotDoc over the loaded rows whose Pagamento is 0.
     */
    public LabelWrapper _labinfototali = null;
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
    public elencopreventivi _elencopreventivi = null;
    public gestioneclientenuovo _gestioneclientenuovo = null;
    public gestioneclienti _gestioneclienti = null;
    public gestioneimpostazioni _gestioneimpostazioni = null;
    public gestioneinfo _gestioneinfo = null;
    public nuovaparcella _nuovaparcella = null;
    public nuovodocumento _nuovodocumento = null;
    public statemanager _statemanager = null;
    public statistiche _statistiche = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        // processBA is null only on the first creation in this process, so loading the sub table
        // and setting the device scale happen once.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "store.dvg.fattura_elettronica",
                    "store.dvg.fattura_elettronica.elencofatture");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity activity = previousOne.get();
            if (activity != null && activity != this) {
                BA.LogInfo("Killing previous instance (elencofatture).");
                activity.finish();
            }
        }
        // Marked as paused until afterFirstLayout has raised create and resume, so events meant
        // for a running activity are not delivered too early.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The title bar must be dropped before setContentView.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Clears the shared activity reference until afterFirstLayout stores the new activityBA.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        // afterFirstLayout must run again for this creation, so the flag is reset before polling
        // starts.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The same WaitForLayout is handed to the starter helper; when the helper returns true it
        // is also scheduled here, 5 ms later.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    /**
     * Builds the per-instance BA and raises the creation events in order: process globals, then
     * _globals (which creates the wrapper fields), then activity_create with isFirst, then
     * activity_resume. A stale instance that is no longer mostCurrent does nothing.
     */
    private void afterFirstLayout() {
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "store.dvg.fattura_elettronica",
                    "store.dvg.fattura_elettronica.elencofatture");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // View ids are restarted from zero so the layouts loaded by activity_create number
            // their views afresh.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // In shell mode the create parameters are also sent as SHELL and CREATE events and the
            // activity wrapper is rebuilt for the shell.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "store.dvg.fattura_elettronica.elencofatture",
                        processBA, activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Process globals come first because _globals and activity_create may use values that
            // main sets up.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (elencofatture) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // activity_create runs app code that can change mostCurrent, so it is checked again
            // before marking the process as running and raising resume.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (elencofatture) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // invalidateOptionsMenu exists from API 11; it is called by reflection so the menu
                // is rebuilt with the items added during activity_create.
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
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists, reached by reflection so older platforms without an action bar are not
            // broken.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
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
                            // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items flagged
                            // addToBar go into the action bar when there is space.
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The listener raises "<eventname>_click", with the name lowercased to match how
                // subs are looked up.
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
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
        return elencofatture.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        if (!processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            if (onKeySubExist == null) {
                onKeySubExist = processBA.subExists("activity_keypress");
            }
            if (onKeySubExist) {
                if (keyCode == KeyCodes.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                    HandleKeyDelayed delayed = new HandleKeyDelayed();
                    delayed.kc = keyCode;
                    BA.handler.post(delayed);
                    return handled;
                }
                if (new HandleKeyDelayed().runDirectly(keyCode)) {
                    return handled;
                }
            }
            handled = super.onKeyDown(keyCode, event);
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
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        if (_activity != null && this == mostCurrent) {
            // Open message boxes are dismissed before the pause event so none stay attached to the
            // paused window.
            Msgbox.dismiss(true);
            if (!dontPause) {
                BA.LogInfo("** Activity (elencofatture) Pause, UserClosed = " + activityBA.activity.isFinishing()
                        + " **");
            } else {
                BA.LogInfo("** Activity (elencofatture) Pause event (activity is not paused). **");
            }
            if (mostCurrent != null) {
                // activity_pause gets isFinishing as its UserClosed argument, true when the
                // activity is really closing.
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            }
            if (!dontPause) {
                processBA.setActivityPaused(true);
                mostCurrent = null;
            }
            // An instance paused without finishing is remembered so the next onCreate can finish
            // it.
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
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            Object[] args = {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    /**
     * Looks up the main class of this package by name and calls its static
     * initializeProcessGlobals; any failure is rethrown unchecked, so creation stops.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Loads the MenuBase layout and then the list layout into _pandati, fills the list, builds
     * three bottom-bar buttons and loads the icon bitmaps.
     */
    public static String _activity_create(boolean firstTime) throws Exception {
        mostCurrent._activity.LoadLayout("MenuBase", mostCurrent.activityBA);
        mostCurrent._pandati.LoadLayout("MenuTabelleFattrePagamento", mostCurrent.activityBA);
        _tablename = "Clienti";
        mostCurrent._btnricercatabella.setVisible(false);
        _caricamenutabelle();
        // The buttons take cells 0, 1 and 4 of the five-cell bar, leaving cells 2 and 3 empty; the
        // return value of each snapshot call is not used.
        _createiconsnapshot(mostCurrent._panbarra, mostCurrent._labelhelpbtn, "Button1", 0,
                BA.ObjectToString(Common.Chr(61530)), "Guida");
        _createiconsnapshot(mostCurrent._panbarra, mostCurrent._labelstatsbtn, "Button2", 1,
                BA.ObjectToString(Common.Chr(61953)), "Statistiche");
        _createiconsnapshot(mostCurrent._panbarra, mostCurrent._labelexitbtn, "Button5", 4,
                BA.ObjectToString(Common.Chr(61457)), "Esci");
        // Icons are loaded at 50 dip square in the order that the position lookups in
        // _caricamenutabelle and _buildhelplist rely on; the list is refilled on every resume,
        // including the one raised right after creation.
        mostCurrent._iconlist.Initialize();
        mostCurrent._iconlist.Add(Common.LoadBitmapResize(File.getDirAssets(), "xmlok.png", Common.DipToCurrent(50),
                Common.DipToCurrent(50), true).getObject());
        mostCurrent._iconlist.Add(Common.LoadBitmapResize(File.getDirAssets(), "xmlno.png", Common.DipToCurrent(50),
                Common.DipToCurrent(50), true).getObject());
        mostCurrent._iconlist.Add(Common.LoadBitmapResize(File.getDirAssets(), "PDF.png", Common.DipToCurrent(50),
                Common.DipToCurrent(50), true).getObject());
        mostCurrent._iconlist.Add(Common.LoadBitmapResize(File.getDirAssets(), "pdfno.png", Common.DipToCurrent(50),
                Common.DipToCurrent(50), true).getObject());
        mostCurrent._iconlist.Add(Common.LoadBitmapResize(File.getDirAssets(), "mail.png", Common.DipToCurrent(50),
                Common.DipToCurrent(50), true).getObject());
        mostCurrent._iconlist.Add(Common.LoadBitmapResize(File.getDirAssets(), "elencofatture.png",
                Common.DipToCurrent(50), Common.DipToCurrent(50), true).getObject());
        mostCurrent._iconlist.Add(Common.LoadBitmapResize(File.getDirAssets(), "add.png", Common.DipToCurrent(50),
                Common.DipToCurrent(50), true).getObject());
        mostCurrent._iconlist.Add(Common.LoadBitmapResize(File.getDirAssets(), "Documento.png",
                Common.DipToCurrent(50), Common.DipToCurrent(50), true).getObject());
        mostCurrent._iconlist.Add(Common.LoadBitmapResize(File.getDirAssets(), "DocumentoPagato.png",
                Common.DipToCurrent(50), Common.DipToCurrent(50), true).getObject());
        mostCurrent._iconlist.Add(Common.LoadBitmapResize(File.getDirAssets(), "Documentoannullato.png",
                Common.DipToCurrent(50), Common.DipToCurrent(50), true).getObject());
        mostCurrent._iconlist.Add(Common.LoadBitmapResize(File.getDirAssets(), "Documentonotacredito.png",
                Common.DipToCurrent(50), Common.DipToCurrent(50), true).getObject());
        return "";
    }

    public static boolean _activity_keypress(int keyCode) throws Exception {
        // The side panel is on screen when its left edge is 0 and hidden at minus its width, so
        // Back first closes an open panel; false lets runDirectly finish the activity.
        if (keyCode == KeyCodes.KEYCODE_BACK && mostCurrent._pansceltafondo.getLeft() == 0) {
            _hidesidepanel();
            return true;
        }
        return false;
    }

    public static String _activity_pause(boolean userClosed) throws Exception {
        return "";
    }

    /**
     * Every resume reloads the list so edits made in the editor activities show up.
     */
    public static String _activity_resume() throws Exception {
        _caricamenutabelle();
        return "";
    }

    /**
     * Opens the editor for a new document, picking the parcel editor when the company row has a
     * cassa or ritenuta percentage above zero and the plain editor otherwise, including when the
     * Azienda table is empty.
     */
    public static String _btnaddtabelle_click() throws Exception {
        // When the full version is not active and no demo days are left, a dialog offers the
        // purchase; Yes calls main's btnRemoveAds_Click after this sub and closes this activity,
        // and either answer stops here.
        if (!main._ads_c && main._demodaysleft <= 0) {
            int result = Common.Msgbox2(BA.ObjectToCharSequence("La versione free \u00e8 scaduta, Per creare nuove fatture acquistare la versione Full.  Vuoi procedere all'acquisto?"),
                    BA.ObjectToCharSequence("Funzione non abilitata"), "Si", "", "No", (Bitmap) Common.Null,
                    mostCurrent.activityBA);
            if (result == DialogResponse.POSITIVE) {
                Common.CallSubDelayed(processBA, main.getObject(), "btnRemoveAds_Click");
                mostCurrent._activity.Finish();
            }
            return "";
        }
        SQL.CursorWrapper dati = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                main._database.ExecQuery("select * from Azienda"));
        if (dati.getRowCount() > 0) {
            dati.setPosition(0);
            if (dati.GetDouble("PercentualeCassa") > 0.0 || dati.GetDouble("PercentualeRitenuta") > 0.0) {
                // An id of 0 is passed for a new document, whereas a tap on a row passes that
                // row's DocTeste id.
                nuovaparcella._currentdocid = 0;
                Common.StartActivity(processBA, nuovaparcella.getObject());
            } else {
                nuovodocumento._currentdocid = 0;
                Common.StartActivity(processBA, nuovodocumento.getObject());
            }
        } else {
            nuovodocumento._currentdocid = 0;
            Common.StartActivity(processBA, nuovodocumento.getObject());
        }
        dati.Close();
        return "";
    }

    public static String _btncancellatabelle_click() throws Exception {
        // Deletes only when _labid holds a number above zero; _caricamenutabelle resets it to 0,
        // and text that is not a number throws NumberFormatException.
        if (Double.parseDouble(mostCurrent._labid.getText()) > 0.0) {
            int result = Common.Msgbox2(BA.ObjectToCharSequence("Confermi la cancellazione ?"),
                    BA.ObjectToCharSequence("Elimina"), "Si", "", "No",
                    Common.LoadBitmap(File.getDirAssets(), "domanda.png").getObject(), mostCurrent.activityBA);
            if (result == DialogResponse.POSITIVE) {
                // After confirmation the row whose id is _labid is deleted from _tablename and the
                // list is reloaded.
                main._database.ExecNonQuery("delete from  " + _tablename + "  where id="
                        + mostCurrent._labid.getText());
                _caricamenutabelle();
            }
        }
        return "";
    }

    public static String _button1_click() throws Exception {
        // Each bar button first recolours the labels so only the pressed one shows the active
        // colour, then runs its action.
        _highlightmenulabel(mostCurrent._labelhelpbtn);
        _showhelp();
        return "";
    }

    public static String _button2_click() throws Exception {
        _highlightmenulabel(mostCurrent._labelstatsbtn);
        Common.StartActivity(processBA, statistiche.getObject());
        return "";
    }

    public static String _button5_click() throws Exception {
        _highlightmenulabel(mostCurrent._labelexitbtn);
        mostCurrent._activity.Finish();
        return "";
    }

    /**
     * Fills the help list with pairs of an icon header and its explanation, using icons 6, 5, 10,
     * 8 and 9 from _iconlist, so it depends on those bitmaps being loaded.
     */
    public static String _buildhelplist() throws Exception {
        mostCurrent._clvhelp._clear();
        mostCurrent._clvhelp._add(_createhelpitem((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                (Bitmap) mostCurrent._iconlist.Get(6)), "Nuova Fattura"), new Object());
        mostCurrent._clvhelp._addtextitem("Premendo l'icona in basso a destra si passer\u00e0 direttamente alla schermata di inserimento fattura.",
                new Object());
        mostCurrent._clvhelp._add(_createhelpitem((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                (Bitmap) mostCurrent._iconlist.Get(5)), "Documento emesso"), new Object());
        mostCurrent._clvhelp._addtextitem("Con un click sulla riga si accede alla modifica della fattura. Con un long click si accede allo stato del pagamento.",
                new Object());
        mostCurrent._clvhelp._add(_createhelpitem((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                (Bitmap) mostCurrent._iconlist.Get(10)), "Nota di credito emessa"), new Object());
        mostCurrent._clvhelp._addtextitem("Con un click sulla riga si accede alla modifica della nota di credito.\nPrima di creare una nuova nota di credito attendere l'esito della fattura elettronica, se questa viene scartata non \u00e8 necessario emettere la nota di credito.",
                new Object());
        mostCurrent._clvhelp._add(_createhelpitem((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                (Bitmap) mostCurrent._iconlist.Get(8)), "Documento pagato"), new Object());
        mostCurrent._clvhelp._addtextitem("Documento contrassegnato come pagato.", new Object());
        mostCurrent._clvhelp._add(_createhelpitem((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                (Bitmap) mostCurrent._iconlist.Get(9)), "Documento annullato"), new Object());
        mostCurrent._clvhelp._addtextitem("Documento contrassegnato come annullato, serve per tenere sotto controllo le fatture che vanno annullate con nota di credito.",
                new Object());
        return "";
    }

    /**
     * Rebuilds the invoice list for the checked filter and the unpaid total. Each row gets an
     * empty 60 dip panel and an item value; the views are created later by
     * _clvtabelle_visiblerangechanged.
     */
    public static String _caricamenutabelle() throws Exception {
        // Declared outside the try so the total label is still written, possibly as 0, when the
        // query fails.
        double totale = 0.0;
        try {
            mostCurrent._btnaddtabelle.setVisible(true);
            mostCurrent._clvtabelle._clear();
            // Resetting _labid to 0 keeps _btncancellatabelle_click from deleting anything until a
            // new id is put there.
            mostCurrent._labid.setText(BA.ObjectToCharSequence(Integer.valueOf(0)));
            mostCurrent._labinfo1.setText(BA.ObjectToCharSequence("Elenco Fatture"));
            SQL.CursorWrapper dati = new SQL.CursorWrapper();
            // Each checked radio button replaces the cursor; all three queries are ordered by id
            // descending, so newer documents come first.
            if (mostCurrent._ppttutte.getChecked()) {
                dati = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                        main._database.ExecQuery("select DocTeste.*,Clienti.denom,Clienti.nome,Clienti.cognome from DocTeste left join Clienti on DocTeste.idCliente=Clienti.id order by id desc"));
            }
            if (mostCurrent._optannullate.getChecked()) {
                dati = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                        main._database.ExecQuery("select DocTeste.*,Clienti.denom,Clienti.nome,Clienti.cognome from DocTeste left join Clienti on DocTeste.idCliente=Clienti.id where docteste.pagato=9 order by id desc"));
            }
            if (mostCurrent._optdapagare.getChecked()) {
                dati = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                        main._database.ExecQuery("select DocTeste.*,Clienti.denom,Clienti.nome,Clienti.cognome from DocTeste left join Clienti on DocTeste.idCliente=Clienti.id where docteste.pagato=0 order by id desc"));
            }
            if (dati.getRowCount() > 0) {
                int last = dati.getRowCount() - 1;
                for (int i = 0; i <= last; i++) {
                    dati.setPosition(i);
                    main._itemvalueoperatoristr pp = new main._itemvalueoperatoristr();
                    pp.Initialize();
                    // A failure while reading one row is logged and that row is skipped, while the
                    // loop goes on with the next.
                    try {
                        pp.Pagamento = dati.GetInt("Pagato");
                        pp.label1s = dati.GetString("Data") + "   n." + dati.GetString("NumeroDocumento") + " "
                                + dati.GetString("Sezionale");
                        pp.label2s = dati.GetString("denom") + " " + dati.GetString("cognome") + " "
                                + dati.GetString("nome");
                        // The amount goes through funz._parseamount on the string form of TotDoc
                        // and is then formatted with at least one integer digit, exactly two
                        // decimals and no grouping.
                        pp.Prezzo = "\u20ac " + Common.NumberFormat2(funz._parseamount(mostCurrent.activityBA,
                                BA.NumberToString(dati.GetDouble("TotDoc"))), 1, 2, 2, false);
                        // The id column is read as text, parsed as a double and truncated to int.
                        pp.IdOperatore = (int) Double.parseDouble(dati.GetString("id"));
                        // Icon errors are caught separately so the row is still added without an
                        // icon.
                        try {
                            // Only Pagamento 0 rows count toward the total; for example two unpaid
                            // rows of 100.5 and 20 give "Fatture non pagate :> € 120.50", and with
                            // the cancelled filter the total stays 0.
                            if (pp.Pagamento == 0) {
                                pp.icona = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                        (Bitmap) mostCurrent._iconlist.Get(5));
                                totale += dati.GetDouble("TotDoc");
                            }
                            if (pp.Pagamento == 9) {
                                pp.icona = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                        (Bitmap) mostCurrent._iconlist.Get(9));
                            }
                            if (pp.Pagamento == 5) {
                                pp.icona = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                        (Bitmap) mostCurrent._iconlist.Get(8));
                            }
                            // Document types TD04 and TD05 get the credit-note icon whatever their
                            // payment state, overriding the icon picked above; rows with a
                            // Pagamento other than 0, 5 or 9 keep the icon set by Initialize.
                            if (dati.GetString("TipologiaDocumento").equals("TD04")
                                    || dati.GetString("TipologiaDocumento").equals("TD05")) {
                                pp.icona = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                        (Bitmap) mostCurrent._iconlist.Get(10));
                            }
                        } catch (Exception e) {
                            processBA.setLastException(e);
                            Common.LogImpl("625952315", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                        }
                        B4XViewWrapper pnl = B4XViewWrapper.XUI.CreatePanel(processBA, "");
                        // The width follows _pandati and the height is fixed at 60 dip, to match
                        // the row layout loaded later.
                        pnl.SetLayoutAnimated(0, 0, 0, mostCurrent._pandati.getWidth(), Common.DipToCurrent(60));
                        mostCurrent._clvtabelle._add(pnl, pp);
                    } catch (Exception e) {
                        processBA.setLastException(e);
                        Common.LogImpl("625952323", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                    }
                }
            }
            dati.Close();
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("625952331", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        // The total is formatted like the row amounts, two fixed decimals and no grouping
        // separators.
        mostCurrent._labinfototali.setText(BA.ObjectToCharSequence("Fatture non pagate :> \u20ac "
                + Common.NumberFormat2(totale, 1, 2, 2, false)));
        return "";
    }

    /**
     * Marks the tapped payment-state row, copies its text into _txtcampo and recolours the list so
     * only that row is highlighted.
     */
    public static String _clvlista_itemclick(int index, Object value) throws Exception {
        try {
            mostCurrent._selectedvalue = (_valorelista) value;
            mostCurrent._selectedvalue.selezionato = 2;
            mostCurrent._txtcampo.setText(BA.ObjectToCharSequence(mostCurrent._selectedvalue.valore));
            _refreshlistcolors();
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("627197449", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    /**
     * A tap opens the document for editing, with the same demo gate as the new-document button;
     * the DocTeste row decides the editor, the parcel editor when PercentualeCassa is above 0 or
     * Ritenuta above 0.1.
     */
    public static String _clvtabelle_itemclick(int index, Object value) throws Exception {
        if (!main._ads_c && main._demodaysleft <= 0) {
            int result = Common.Msgbox2(BA.ObjectToCharSequence("La versione free \u00e8 scaduta, Per creare nuove fatture acquistare la versione Full.  Vuoi procedere all'acquisto?"),
                    BA.ObjectToCharSequence("Funzione non abilitata"), "Si", "", "No", (Bitmap) Common.Null,
                    mostCurrent.activityBA);
            if (result == DialogResponse.POSITIVE) {
                Common.CallSubDelayed(processBA, main.getObject(), "btnRemoveAds_Click");
                mostCurrent._activity.Finish();
            }
            return "";
        }
        Common.LogImpl("626083331", "Premuto " + BA.NumberToString(index), 0);
        // The item value holds the DocTeste id in IdOperatore, which becomes the editor's
        // _currentdocid.
        main._itemvalueoperatoristr clickedItem = (main._itemvalueoperatoristr) mostCurrent._clvtabelle._getvalue(index);
        SQL.CursorWrapper dati = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                main._database.ExecQuery("select * from  docteste  where id="
                        + BA.NumberToString(clickedItem.IdOperatore)));
        dati.setPosition(0);
        if (dati.GetDouble("PercentualeCassa") > 0.0 || dati.GetDouble("Ritenuta") > 0.1) {
            nuovaparcella._currentdocid = clickedItem.IdOperatore;
            Common.StartActivity(processBA, nuovaparcella.getObject());
        } else {
            nuovodocumento._currentdocid = clickedItem.IdOperatore;
            Common.StartActivity(processBA, nuovodocumento.getObject());
        }
        dati.Close();
        return "";
    }

    /**
     * Stores the long-tapped item for the side panel, whose Save writes into that document's
     * pagato column.
     */
    public static String _clvtabelle_itemlongclick(int index, Object value) throws Exception {
        mostCurrent._selectedinvoice = (main._itemvalueoperatoristr) value;
        _showpaymentpanel();
        return "";
    }

    /**
     * Builds row views only near what is on screen, 20 rows before and after the visible range,
     * clamped to the list bounds; for example rows 30 to 40 visible in a 100-item list fill rows
     * 10 to 60.
     */
    public static String _clvtabelle_visiblerangechanged(int firstIndex, int lastIndex) throws Exception {
        int last = (int) Common.Min(lastIndex + 20, mostCurrent._clvtabelle._getsize() - 1);
        for (int i = (int) Common.Max(0, firstIndex - 20); i <= last; i++) {
            B4XViewWrapper p = mostCurrent._clvtabelle._getpanel(i);
            // A panel that already has views was filled before and is left alone, so each row is
            // built once.
            if (p.getNumberOfViews() == 0) {
                main._itemvalueoperatoristr item = (main._itemvalueoperatoristr) mostCurrent._clvtabelle._getvalue(i);
                // LoadLayout rebinds _imagebottone, _labelalto, _labelbasso and _labterzo to the
                // views just created in this panel, so the next lines fill this row only.
                p.LoadLayout("VoceDiOperatore", mostCurrent.activityBA);
                mostCurrent._imagebottone.setBitmap(item.icona.getObject());
                mostCurrent._labelalto.setText(BA.ObjectToCharSequence(item.label1s));
                mostCurrent._labelbasso.setText(BA.ObjectToCharSequence(item.label2s));
                mostCurrent._labterzo.setText(BA.ObjectToCharSequence(item.Prezzo));
            }
        }
        return "";
    }

    public static String _cmdindietro_click() throws Exception {
        _hidesidepanel();
        return "";
    }

    /**
     * Writes the codice of the chosen state (0, 5 or 9) into the pagato column of the long-tapped
     * document, closes the panel and reloads the list so the icon and total change.
     */
    public static String _cmdsalva_click() throws Exception {
        Common.LogImpl("627394049", mostCurrent._selectedvalue.codice, 0);
        main._database.ExecNonQuery("update docteste set pagato=" + mostCurrent._selectedvalue.codice
                + " where id=" + BA.NumberToString(mostCurrent._selectedinvoice.IdOperatore));
        _hidesidepanel();
        _caricamenutabelle();
        return "";
    }

    /**
     * Builds a 55 dip payment-state row; LoadLayout rebinds _labtitolo and _panfondod to this
     * row's views, so they are saved in listItem for _refreshlistcolors to reach after the shared
     * fields move on to the next row.
     */
    public static B4XViewWrapper _createlistrow(String code, String text, _valorelista listItem) throws Exception {
        B4XViewWrapper pnl = B4XViewWrapper.XUI.CreatePanel(processBA, "");
        pnl.SetLayoutAnimated(0, 0, 0, mostCurrent._panel1.getWidth(), Common.DipToCurrent(55));
        pnl.LoadLayout("RigaLista", mostCurrent.activityBA);
        mostCurrent._labtitolo.setText(BA.ObjectToCharSequence(text));
        listItem.codice = code;
        listItem.valore = text;
        listItem.titolo = mostCurrent._labtitolo;
        listItem.Pannello = mostCurrent._panfondod;
        return pnl;
    }

    /**
     * Builds a bar label with a 30-point icon glyph over a 12-point caption, centred, and adds it
     * at cell idx of a bar with _cellsperrow equal cells across the full width; for example 1080
     * px with 5 cells gives 216 px per cell, and idx 4 starts at 864.
     */
    public static B4XViewWrapper.B4XBitmapWrapper _createiconsnapshot(PanelWrapper container, LabelWrapper lbl,
            String name, int idx, String iconChar, String label) throws Exception {
        try {
            CSBuilder csb = new CSBuilder();
            csb.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(30).Append(BA.ObjectToCharSequence(iconChar))
                    .Pop().Append(BA.ObjectToCharSequence("\n")).Size(12).Append(BA.ObjectToCharSequence(label))
                    .Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER")).PopAll();
            lbl.Initialize(mostCurrent.activityBA, name);
            container.AddView(lbl.getObject(),
                    (int) ((double) Common.PerXToCurrent(100.0F, mostCurrent.activityBA) / _cellsperrow * idx),
                    Common.DipToCurrent(10),
                    (int) ((double) Common.PerXToCurrent(100.0F, mostCurrent.activityBA) / _cellsperrow),
                    Common.DipToCurrent(60));
            // The label is wrapped as a B4XView so the styled text and grey colour can be set and
            // a bitmap snapshot taken of it.
            mostCurrent._snapshotview = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    lbl.getObject());
            mostCurrent._snapshotview.setText(BA.ObjectToCharSequence(csb.getObject()));
            mostCurrent._snapshotview.setTextColor(B4XViewWrapper.XUI.Color_RGB(185, 185, 185));
            return mostCurrent._snapshotview.Snapshot();
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("625755660", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
            return mostCurrent._snapshotview.Snapshot();
        }
    }

    /**
     * Builds a 65 dip help header; LoadLayout rebinds _imagehelp and _labelhelp to this header's
     * views before they are filled.
     */
    public static B4XViewWrapper _createhelpitem(CanvasWrapper.BitmapWrapper icon, String testo) throws Exception {
        B4XViewWrapper pnl = B4XViewWrapper.XUI.CreatePanel(processBA, "");
        pnl.SetLayoutAnimated(0, 0, 0, mostCurrent._pandati.getWidth(), Common.DipToCurrent(65));
        pnl.LoadLayout("HelpIcona", mostCurrent.activityBA);
        mostCurrent._imagehelp.setBitmap(icon.getObject());
        mostCurrent._labelhelp.setText(BA.ObjectToCharSequence(testo));
        return pnl;
    }

    /**
     * Paints the row marked 2 with a dark background and white text and every other row white with
     * dark text, then resets every mark to 0, so a later refresh only highlights a row marked
     * again.
     */
    public static String _refreshlistcolors() throws Exception {
        int last = mostCurrent._clvlista._getsize() - 1;
        for (int i = 0; i <= last; i++) {
            _valorelista listItem = (_valorelista) mostCurrent._clvlista._getvalue(i);
            if (listItem.selezionato == 2) {
                listItem.selezionato = 0;
                listItem.Pannello.setColor(Colors.RGB(57, 47, 90));
                listItem.titolo.setTextColor(Colors.White);
            } else {
                listItem.selezionato = 0;
                listItem.Pannello.setColor(Colors.White);
                listItem.titolo.setTextColor(Colors.RGB(57, 47, 90));
            }
        }
        return "";
    }

    /**
     * Raised from afterFirstLayout before activity_create; it gives each view field a fresh
     * wrapper, which the layouts then bind, and sets the bar to five cells and the two label
     * colours.
     */
    public static String _globals() throws Exception {
        mostCurrent._selectedvalue = new _valorelista();
        mostCurrent._selectedinvoice = new main._itemvalueoperatoristr();
        _xui = new B4XViewWrapper.XUI();
        mostCurrent._snapshotview = new B4XViewWrapper();
        mostCurrent._labelhelpbtn = new LabelWrapper();
        mostCurrent._labelstatsbtn = new LabelWrapper();
        mostCurrent._labelexitbtn = new LabelWrapper();
        _cellsperrow = 5;
        _active_color = Colors.White;
        _inactive_color = Colors.RGB(105, 105, 105);
        mostCurrent._panbarra = new PanelWrapper();
        mostCurrent._pandati = new PanelWrapper();
        mostCurrent._imagebottone = new ImageViewWrapper();
        mostCurrent._btnindietrotabelle = new ImageViewWrapper();
        mostCurrent._clvtabelle = new customlistview();
        mostCurrent._labid = new LabelWrapper();
        mostCurrent._labinfo1 = new LabelWrapper();
        mostCurrent._pancomandi = new PanelWrapper();
        mostCurrent._panfondo1 = new PanelWrapper();
        _tablename = "";
        mostCurrent._labelalto = new LabelWrapper();
        mostCurrent._labelbasso = new LabelWrapper();
        mostCurrent._panfondooperatore = new PanelWrapper();
        mostCurrent._labterzo = new LabelWrapper();
        mostCurrent._btnricercatabella = new ImageViewWrapper();
        mostCurrent._testoricercatabella = new EditTextWrapper();
        mostCurrent._panbox = new PanelWrapper();
        mostCurrent._pansceltafondo = new PanelWrapper();
        mostCurrent._clvhelp = new customlistview();
        mostCurrent._label1 = new LabelWrapper();
        mostCurrent._panguida = new PanelWrapper();
        mostCurrent._imagehelp = new ImageViewWrapper();
        mostCurrent._labelhelp = new LabelWrapper();
        mostCurrent._iconlist = new List();
        mostCurrent._optannullate = new CompoundButtonWrapper.RadioButtonWrapper();
        mostCurrent._optdapagare = new CompoundButtonWrapper.RadioButtonWrapper();
        mostCurrent._panfiltri = new PanelWrapper();
        mostCurrent._ppttutte = new CompoundButtonWrapper.RadioButtonWrapper();
        mostCurrent._btnaddtabelle = new ImageViewWrapper();
        mostCurrent._clvlista = new customlistview();
        mostCurrent._cmdindietro = new ButtonWrapper();
        mostCurrent._cmdsalva = new ButtonWrapper();
        mostCurrent._labtitolocampo = new LabelWrapper();
        mostCurrent._panel1 = new PanelWrapper();
        mostCurrent._paninput = new PanelWrapper();
        mostCurrent._txtcampo = new EditTextWrapper();
        mostCurrent._labtitolo = new LabelWrapper();
        mostCurrent._panfondod = new PanelWrapper();
        mostCurrent._labinfototali = new LabelWrapper();
        return "";
    }

    /**
     * Starts the help coroutine; control returns to the caller at its first Sleep and the help
     * list is built when it resumes.
     */
    public static void _showhelp() throws Exception {
        new ResumableSub_Mostra(null).resume(processBA, null);
    }

    /**
     * Starts the payment-panel coroutine; it returns at the Sleep, and the rows are added once the
     * coroutine resumes.
     */
    public static void _showpaymentpanel() throws Exception {
        new ResumableSub_MostraPagamento(null).resume(processBA, null);
    }

    public static String _hidesidepanel() throws Exception {
        // Hiding moves the panel left by its own width; _activity_keypress treats left 0 as open.
        mostCurrent._pansceltafondo.setLeft(0 - mostCurrent._pansceltafondo.getWidth());
        IME ime = new IME();
        ime.Initialize("tastiera");
        ime.HideKeyboard(mostCurrent.activityBA);
        return "";
    }

    /**
     * Every filter radio button reloads the list on a checked change, so the rows always match the
     * checked option.
     */
    public static String _optannullate_checkedchange(boolean checked) throws Exception {
        _caricamenutabelle();
        return "";
    }

    public static String _optdapagare_checkedchange(boolean checked) throws Exception {
        _caricamenutabelle();
        return "";
    }

    public static String _paninput_click() throws Exception {
        return "";
    }

    /**
     * A tap on the panel background closes the side panel.
     */
    public static String _pansceltafondo_click() throws Exception {
        _hidesidepanel();
        return "";
    }

    public static String _ppttutte_checkedchange(boolean checked) throws Exception {
        _caricamenutabelle();
        return "";
    }

    public static String _process_globals() throws Exception {
        _xui = new B4XViewWrapper.XUI();
        return "";
    }

    /**
     * Compares each bar label with the pressed one by equals; the match gets _active_color and the
     * other two get _inactive_color.
     */
    public static String _highlightmenulabel(LabelWrapper label) throws Exception {
        for (LabelWrapper lbl : new LabelWrapper[]{mostCurrent._labelhelpbtn, mostCurrent._labelstatsbtn,
                mostCurrent._labelexitbtn}) {
            if (lbl.equals(label)) {
                lbl.setTextColor(_active_color);
            } else {
                lbl.setTextColor(_inactive_color);
            }
        }
        return "";
    }

    /**
     * Opens the side panel with the payment-state picker for _selectedinvoice. The states run in
     * this order: 0 → (sleep) → 13 → 1 → 3? → 4 → 5 → 7? → 8 → 9 → 11? → 12. Each row is added
     * before the check that may mark it, so _row always refers to the row just added when a match
     * sets selezionato = 2.
     */
    public static class ResumableSub_MostraPagamento extends BA.ResumableSub {
        /**
         * Keyboard helper created inside the coroutine only to hide the soft keyboard.
         */
        IME _im = null;
        /**
         * Row most recently added; the check that follows it marks this row when the invoice's
         * state matches.
         */
        _valorelista _row = null;
        elencofatture parent;

        public ResumableSub_MostraPagamento(elencofatture parent) {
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
                        // Showing the panel sets left to 0, the same test _activity_keypress uses
                        // to see it is open.
                        mostCurrent._pansceltafondo.setLeft(0);
                        mostCurrent._panbox.RemoveAllViews();
                        mostCurrent._panbox.LoadLayout("CambiaPagamento", mostCurrent.activityBA);
                        // The 10 ms sleep lets the CambiaPagamento layout settle before rows sized
                        // from _panel1's width are built; resume continues at state 13, and the
                        // state 1 set above is overwritten.
                        Common.Sleep(mostCurrent.activityBA, this, 10);
                        state = 13;
                        break;
                    case 1:
                        state = 4;
                        // The row codes "0", "5" and "9" are the same pagato values used by the
                        // list queries and icon choice, so the invoice's Pagamento picks the row
                        // to preselect.
                        if (mostCurrent._selectedinvoice.Pagamento == 0) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        mostCurrent._txtcampo.setText(BA.ObjectToCharSequence("Documento emesso"));
                        // The preselected row also becomes _selectedvalue, so Save without a tap
                        // rewrites the current state.
                        _row.selezionato = 2;
                        mostCurrent._selectedvalue = _row;
                        continue;
                    case 4:
                        state = 5;
                        _row = new _valorelista();
                        mostCurrent._clvlista._add(_createlistrow("5", "Documento pagato", _row), _row);
                        continue;
                    case 5:
                        state = 8;
                        if (mostCurrent._selectedinvoice.Pagamento == 5) {
                            state = 7;
                        }
                        continue;
                    case 7:
                        state = 8;
                        mostCurrent._txtcampo.setText(BA.ObjectToCharSequence("Documento pagato"));
                        _row.selezionato = 2;
                        mostCurrent._selectedvalue = _row;
                        continue;
                    case 8:
                        state = 9;
                        _row = new _valorelista();
                        mostCurrent._clvlista._add(_createlistrow("9", "Documento annullato", _row), _row);
                        continue;
                    case 9:
                        state = 12;
                        if (mostCurrent._selectedinvoice.Pagamento == 9) {
                            state = 11;
                        }
                        continue;
                    case 11:
                        state = 12;
                        mostCurrent._txtcampo.setText(BA.ObjectToCharSequence("Documento annullato"));
                        _row.selezionato = 2;
                        mostCurrent._selectedvalue = _row;
                        continue;
                    case 12:
                        state = -1;
                        // Applies the highlight to the preselected row and ends the coroutine; an
                        // invoice with a Pagamento other than 0, 5 or 9 gets no preselected row.
                        _refreshlistcolors();
                        continue;
                    case 13:
                        state = 1;
                        _im = new IME();
                        _im.Initialize("tastiera");
                        _im.HideKeyboard(mostCurrent.activityBA);
                        // The list is cleared first so repeated openings do not stack old rows.
                        mostCurrent._clvlista._clear();
                        _row = new _valorelista();
                        mostCurrent._clvlista._add(_createlistrow("0", "Documento emesso", _row), _row);
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Coroutine behind _showhelp: it shows the side panel with the help layout, yields once with a
     * zero sleep, then hides the keyboard and fills the help list.
     */
    public static class ResumableSub_Mostra extends BA.ResumableSub {
        IME _im = null;
        elencofatture parent;

        public ResumableSub_Mostra(elencofatture parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = -1;
                        mostCurrent._pansceltafondo.setLeft(0);
                        mostCurrent._panbox.RemoveAllViews();
                        mostCurrent._panbox.LoadLayout("help", mostCurrent.activityBA);
                        // A zero sleep still returns to the message queue, so the help layout is
                        // in place before _buildhelplist adds items; resume continues at state 1.
                        Common.Sleep(mostCurrent.activityBA, this, 0);
                        state = 1;
                        break;
                    case 1:
                        state = -1;
                        _im = new IME();
                        _im.Initialize("tastiera");
                        _im.HideKeyboard(mostCurrent.activityBA);
                        _buildhelplist();
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Value carried by each payment-state row: codice is written to pagato on save, valore is the
     * shown text, and Pannello and titolo are that row's own views for recolouring.
     */
    public static class _valorelista {
        public boolean IsInitialized;
        public String codice;
        public String valore;
        public PanelWrapper Pannello;
        public LabelWrapper titolo;
        /**
         * 2 marks the row to highlight at the next _refreshlistcolors, 0 otherwise; the refresh
         * sets every row back to 0.
         */
        public int selezionato;

        public void Initialize() {
            IsInitialized = true;
            codice = "";
            valore = "";
            Pannello = new PanelWrapper();
            titolo = new LabelWrapper();
            selezionato = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Raises activity_resume after onResume, but only if the instance that posted it is still
     * current when the message runs, so a quickly replaced instance gets no resume event.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            elencofatture current = elencofatture.mostCurrent;
            if (current != null && current == activity.get()) {
                elencofatture.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (elencofatture) Resume **");
                if (current == elencofatture.mostCurrent) {
                    elencofatture.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
                }
            }
        }
    }

    /**
     * Delivers a key to activity_keypress, either in place or posted to the handler for Back on
     * newer platforms; kc holds the key for the posted case.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * A null result counts as handled. Only an explicit false lets Back finish the
         * activity; other keys then go to the default handling.
         */
        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean result = (Boolean) elencofatture.processBA.raiseEvent2(elencofatture.this._activity, false,
                    "activity_keypress", false, keyCode);
            if (result != null && !result) {
                if (keyCode == KeyCodes.KEYCODE_BACK) {
                    elencofatture.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    /**
     * Raises "<eventname>_click" with the item title as sender and always reports the click as
     * consumed.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            elencofatture.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the layout has a width, then pins the layout params to the measured
     * size and runs afterFirstLayout once; it stops when mostCurrent is null or the flag is
     * already set.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (!elencofatture.afterFirstLayout && elencofatture.mostCurrent != null) {
                if (elencofatture.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    // Fixing the params to the measured pixels keeps the layout size steady for
                    // the layouts loaded in activity_create.
                    elencofatture.mostCurrent.layout.getLayoutParams().height = elencofatture.mostCurrent.layout.getHeight();
                    elencofatture.mostCurrent.layout.getLayoutParams().width = elencofatture.mostCurrent.layout.getWidth();
                    elencofatture.afterFirstLayout = true;
                    elencofatture.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
