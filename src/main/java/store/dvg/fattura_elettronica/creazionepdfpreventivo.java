/*
 * Turns one quote into a multi-page PDF by filling an on-screen layout and capturing it one page
 * at a time. On create, _fillquote reads the company, the quote with its customer and the quote
 * rows, then fills the labels, the first 11 body rows and the totals before a one-second timer
 * starts. The tick runs ResumableSub_CreaPreventivoPDF, which captures _panelfattura as page 1.
 * For each later page it refills the list from _righe with the next 11 rows, waits 500 ms and
 * captures again. The finished document is written to disk, its name is stored on the quote and a
 * PDF viewer chooser opens.
 */
package store.dvg.fattura_elettronica;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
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
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Draws the quote _preventivoid (Preventivi, PreventiviRighe) on the layout LayoutPreventivo, one page
 * a screenful of rows, and writes it as Fatture/Preventivo_<id>.pdf under the external folder, the
 * file that the quote's "Invia via mail" attaches.
 */
public class creazionepdfpreventivo extends Activity implements B4AActivity{
	/**
	 * The instance whose views the static subs work on; onCreate and onResume set it, and onPause
	 * clears it unless dontPause is set.
	 */
	public static creazionepdfpreventivo mostCurrent;
	/**
	 * Set once the first layout pass has given the root view a width, so WaitForLayout completes
	 * creation only once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has run; it is passed to that sub as
	 * its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built by the first onCreate and shared by later instances, so a later create finishes the
	 * old instance instead of rebuilding this object.
	 */
	public static BA processBA;
    /**
     * Null until afterFirstLayout runs; onResume relies on that null to skip raising a resume
     * while creation is still waiting for layout.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak link to an instance that paused without finishing, so the next onCreate can finish it
     * if it is still alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity unpaused and current.
     */
    public static boolean dontPause;
    /**
     * Cached answer to whether activity_keypress exists, looked up on the first key press only.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

/**
 * Quote to print, a process global, so it outlives each activity instance; the fill, the file name
 * and the database update all read it.
 */
public static int _preventivoid = 0;
/**
 * Page total worked out in _fillquote; the capture compares its page counter with it to choose
 * between loading another page and saving.
 */
public static int _pagecount = 0;
/**
 * Running sums of PrezzoTotale and IVA over every row of the quote, not only the rows on screen.
 */
public static double _totimponibile = 0;
public static double _totiva = 0;
public Common __c = null;
/**
 * The document, page info and page objects are reused for every page: each page is started from
 * _pageinfo, drawn into _page and finished on _pdfdocument.
 */
public pdfdoc _pdfdocument = null;
public pdfpageinfo _pageinfo = null;
public pdfpage _page = null;
public customlistview _clvcorpo = null;
/**
 * Rows of the quote in NumeroLinea, id order, kept after the fill so that later pages can position
 * on their own rows.
 */
public SQL.CursorWrapper _righe = null;
public Timer _timer = null;
/**
 * The view captured as each PDF page; its current width and height give the page size.
 */
public PanelWrapper _panelfattura = null;
public PanelWrapper _pancorpofattura = null;
public LabelWrapper _labmittente = null;
public LabelWrapper _labdestinatario = null;
public LabelWrapper _labinfodocumento = null;
public LabelWrapper _labcausale = null;
public LabelWrapper _labimponibile = null;
public LabelWrapper _labiva = null;
public LabelWrapper _labtotale = null;
/**
 * Holds the totals and is made visible only on the last page.
 */
public PanelWrapper _panel4 = null;
public LabelWrapper _labqta = null;
public LabelWrapper _labdescr = null;
public LabelWrapper _labprezzo1 = null;
public LabelWrapper _labprezzo2 = null;

/**
 * Runs main's process initialisation through reflection; any failure comes back as a
 * RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
private static void initializeGlobals() {
		// Raises the globals sub, which recreates the view wrappers and zeroes the page count and
		// the totals.
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
}

public static String _activity_create(boolean _firsttime) throws Exception{
// Loading LayoutPreventivo binds the label and panel fields that _fillquote writes to, so it has
// to happen before the fill.
mostCurrent._activity.LoadLayout("LayoutPreventivo",mostCurrent.activityBA);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Creazione in corso attendere"));
_fillquote();
// As for the invoice, the page is captured on a timer tick, once the filled layout has been drawn.
mostCurrent._timer.Initialize(processBA,"Tempo",1000L);
mostCurrent._timer.setEnabled(true);
return "";
}
public static String _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String _activity_resume() throws Exception{
return "";
}
/** Fills sender, customer, the first page's rows and the totals of the quote. */
public static String _fillquote() throws Exception{
// The company row gives the sender block; with no row the sender label keeps whatever the layout
// set.
SQL.CursorWrapper _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._database.ExecQuery("Select * from Azienda"));
if (_c.getRowCount()>0) {
_c.setPosition(0);
mostCurrent._labmittente.setText(BA.ObjectToCharSequence(funz._checkstring(mostCurrent.activityBA,_c.GetString("denom"))+"\n"
        +funz._checkstring(mostCurrent.activityBA,_c.GetString("indirizzo"))+"\n"
        +funz._checkstring(mostCurrent.activityBA,_c.GetString("cap"))+" "+funz._checkstring(mostCurrent.activityBA,_c.GetString("comune"))+" ("+funz._checkstring(mostCurrent.activityBA,_c.GetString("prov"))+")\n"
        +"C.f. "+funz._checkstring(mostCurrent.activityBA,_c.GetString("cf"))+" Piva:"+funz._checkstring(mostCurrent.activityBA,_c.GetString("piva"))));
 }
_c.Close();
// The left join returns the quote even when no customer matches, and the customer columns are then
// null.
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._database.ExecQuery2("Select Preventivi.*, Clienti.denom, Clienti.nome, Clienti.cognome, Clienti.indirizzo, Clienti.cap, Clienti.comune, Clienti.prov, Clienti.cf, Clienti.piva from Preventivi left join Clienti on Clienti.id = Preventivi.IdCliente where Preventivi.id = ?",new String[]{BA.NumberToString(_preventivoid)}));
if (_c.getRowCount()>0) {
_c.setPosition(0);
String _nome = funz._checkstring(mostCurrent.activityBA,_c.GetString("denom"));
// A customer without a company name is shown as surname followed by name.
if (_nome.equals("")) {
_nome = funz._checkstring(mostCurrent.activityBA,_c.GetString("cognome"))+" "+funz._checkstring(mostCurrent.activityBA,_c.GetString("nome"));
 }
mostCurrent._labdestinatario.setText(BA.ObjectToCharSequence(_nome+"\n"
        +funz._checkstring(mostCurrent.activityBA,_c.GetString("indirizzo"))+"\n"
        +funz._checkstring(mostCurrent.activityBA,_c.GetString("cap"))+" "+funz._checkstring(mostCurrent.activityBA,_c.GetString("comune"))+" ("+funz._checkstring(mostCurrent.activityBA,_c.GetString("prov"))+")\n"
        +"C.f. "+funz._checkstring(mostCurrent.activityBA,_c.GetString("cf"))+" Piva:"+funz._checkstring(mostCurrent.activityBA,_c.GetString("piva"))));
// This header belongs to page 1 only; later pages overwrite it with the page number.
mostCurrent._labinfodocumento.setText(BA.ObjectToCharSequence("Preventivo n. "+BA.NumberToString(_preventivoid)+"    Data "+funz._checkstring(mostCurrent.activityBA,_c.GetString("Data"))));
mostCurrent._labcausale.setText(BA.ObjectToCharSequence(funz._checkstring(mostCurrent.activityBA,_c.GetString("Causale"))));
 }
_c.Close();
// The totals are static and are summed in the loop below, so they start from zero on every fill.
_totimponibile = 0;
_totiva = 0;
// Ordering by NumeroLinea and then id gives a stable order, so the capture finds each row at the
// same position the first page used.
mostCurrent._righe = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._database.ExecQuery2("select * from PreventiviRighe where idTesta = ? order by NumeroLinea, id",new String[]{BA.NumberToString(_preventivoid)}));
// 11 rows a page, as on the invoice: 10 rows give 1 page, 11 give 2.
_pagecount = (int) (mostCurrent._righe.getRowCount()/11.0+1.0);
// Every row adds to the totals, but only rows 0 to 10 go on screen now; for example, 25 rows give
// (int)(25/11.0 + 1) = 3 pages, and the capture adds rows 11-21 and 22-24 later.
for (int _i = 0; _i < mostCurrent._righe.getRowCount(); _i++) {
mostCurrent._righe.setPosition(_i);
_totimponibile += mostCurrent._righe.GetDouble("PrezzoTotale");
_totiva += mostCurrent._righe.GetDouble("IVA");
if (_i < 11) {
// The cursor position set above is what _createbodyrow reads, so it must be moved before each
// call.
mostCurrent._clvcorpo._add(_createbodyrow(),new Object());
 }
 }
// NumberFormat2 prints two fixed decimals without grouping, so 1234.5 shows as 1234.50; the total
// is taxable amount plus VAT, for example 100 + 22 = 122.00.
mostCurrent._labimponibile.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_totimponibile,1,2,2,false)));
mostCurrent._labiva.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_totiva,1,2,2,false)));
mostCurrent._labtotale.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_totimponibile+_totiva,1,2,2,false)));
// The totals show on the last page only.
mostCurrent._panel4.setVisible(_pagecount == 1);
return "";
}
/** One body row from the current row of _righe. */
public static B4XViewWrapper _createbodyrow() throws Exception{
// Each row is a 30dip panel as wide as the body panel.
B4XViewWrapper _panel = B4XViewWrapper.XUI.CreatePanel(processBA,"");
_panel.SetLayoutAnimated(0,0,0,mostCurrent._pancorpofattura.getWidth(),Common.DipToCurrent(30));
// Loading RigaFattura into the new panel binds _labqta, _labdescr, _labprezzo1 and _labprezzo2 to
// its views, so the texts set below land in this row only.
_panel.LoadLayout("RigaFattura",mostCurrent.activityBA);
// Quantity uses the plain number form, while both prices use two fixed decimals.
mostCurrent._labqta.setText(BA.ObjectToCharSequence(BA.NumberToString(mostCurrent._righe.GetDouble("Quantita"))));
mostCurrent._labdescr.setText(BA.ObjectToCharSequence(funz._checkstring(mostCurrent.activityBA,mostCurrent._righe.GetString("Descrizione"))));
mostCurrent._labprezzo1.setText(BA.ObjectToCharSequence(Common.NumberFormat2(mostCurrent._righe.GetDouble("PrezzoUnitario"),1,2,2,false)));
mostCurrent._labprezzo2.setText(BA.ObjectToCharSequence(Common.NumberFormat2(mostCurrent._righe.GetDouble("PrezzoTotale"),1,2,2,false)));
return _panel;
}
public static String _tempo_tick() throws Exception{
// The timer is stopped first so that the capture starts only once.
mostCurrent._timer.setEnabled(false);
new ResumableSub_CreaPreventivoPDF().resume(processBA,null);
return "";
}
/**
 * A state machine: 0 checks the full-version condition and opens the document, 2 captures the
 * current page, 1 loads the next page and waits, 3 writes and shows the file, and -1 ends.
 */
public static class ResumableSub_CreaPreventivoPDF extends BA.ResumableSub {
/**
 * Page being captured; it starts at 1 because _fillquote has already laid out the first page.
 */
int _pagenumber = 1;

@Override
public void resume(BA ba, Object[] result) throws Exception{
// Each break loops straight on to the next state; only the Sleep in state 1 returns and resumes
// the sub later.
while (true) {
switch (state) {
case -1:
return;

case 0:
// without the full version the trial period must still be running
if (!main._ads_c && main._demodaysleft <= 0) {
// The state ends before the dialog, so no PDF is made whatever the answer; answering Si calls
// main's btnRemoveAds_Click and closes this activity.
this.state = -1;
int _a1 = Common.Msgbox2(BA.ObjectToCharSequence("Periodo di prova terminato, la funzione di creazione PDF e invio via mail \u00e8 disponibile solo con la versione Full. Vuoi procedere all'acquisto?"),BA.ObjectToCharSequence("Funzione non abilitata"),"Si","","No",(Bitmap) Common.Null,mostCurrent.activityBA);
if (_a1 == DialogResponse.POSITIVE) {
Common.CallSubDelayed(processBA,main.getObject(),"btnRemoveAds_Click");
mostCurrent._activity.Finish();
 }
break;
 }
// Page 1 is already on screen, so the first capture goes straight to state 2.
mostCurrent._pdfdocument._initialize(processBA);
this.state = 2;
break;

case 1:
// Later pages: that page's rows and its number in the header, drawn once laid out.
_pagenumber = _pagenumber+1;
mostCurrent._clvcorpo._clear();
// Page n shows rows (n-1)*11 to n*11-1, capped at the row count; with 25 rows, page 3 covers rows
// 22 to 24.
for (int _i = (_pagenumber-1)*11; _i < Math.min(_pagenumber*11,mostCurrent._righe.getRowCount()); _i++) {
mostCurrent._righe.setPosition(_i);
mostCurrent._clvcorpo._add(_createbodyrow(),new Object());
 }
mostCurrent._labinfodocumento.setText(BA.ObjectToCharSequence("Pag. "+BA.NumberToString(_pagenumber)+"/"+BA.NumberToString(_pagecount)));
// The totals panel appears only once the last page is reached.
mostCurrent._panel4.setVisible(_pagenumber == _pagecount);
this.state = 2;
// The 500 ms pause lets the new rows lay out before state 2 captures the panel.
Common.Sleep(mostCurrent.activityBA,this,500);
return;

case 2:
// The page size is the panel's size in pixels at this moment, so every page matches the on-screen
// layout.
mostCurrent._pageinfo._initialize(processBA,mostCurrent._panelfattura.getWidth(),mostCurrent._panelfattura.getHeight(),_pagenumber);
mostCurrent._page._initialize(processBA,mostCurrent._pdfdocument._startpage(mostCurrent._pageinfo));
// The panel's view is drawn onto the page, so the page shows exactly what the panel shows now.
mostCurrent._page._drawview((anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(),mostCurrent._panelfattura.getObject()));
mostCurrent._pdfdocument._finishpage(mostCurrent._page);
// After the last page the document is saved; otherwise state 1 loads the next page.
this.state = _pagenumber < _pagecount ? 1 : 3;
break;

case 3:
this.state = -1;
String _nomefile = "Preventivo_"+BA.NumberToString(_preventivoid)+".pdf";
// The Fatture folder is created if needed, and the file is opened without append, so an earlier
// PDF of the same quote is overwritten.
File.MakeDir(File.getDirDefaultExternal(),"Fatture");
File.OutputStreamWrapper _os = File.OpenOutput(File.getDirDefaultExternal()+"/Fatture",_nomefile,false);
mostCurrent._pdfdocument._writeto(_os);
_os.Close();
// The document is closed only after its bytes have been written and the stream closed.
mostCurrent._pdfdocument._close();
// Only the bare file name is stored in FilePDF, not the folder.
main._database.ExecNonQuery2("Update Preventivi set FilePDF=? where id=?",Common.ArrayToList(new Object[]{_nomefile,_preventivoid}));
// Msgbox waits for OK before the copy and the viewer intent run.
Common.Msgbox(BA.ObjectToCharSequence("PDF generato correttamente clicca ok per visualizzarlo.\n\nIl file pdf generato \u00e8 stato salvato in:\n"+File.Combine(File.getDirDefaultExternal()+"/Fatture",_nomefile)),BA.ObjectToCharSequence("Creazione effettuata"),mostCurrent.activityBA);
// A copy goes into the file provider's shared folder because the intent below refers to the file
// there by name.
File.Copy(File.getDirDefaultExternal()+"/Fatture",_nomefile,starter._fileprovider._sharedfolder,_nomefile);
IntentWrapper _intent1 = new IntentWrapper();
// A VIEW intent typed as application/pdf, wrapped in a chooser so the user picks the viewer app.
_intent1.Initialize("android.intent.action.VIEW","");
starter._fileprovider._setfileuriasintentdata(_intent1,_nomefile);
_intent1.SetType("application/pdf");
_intent1.WrapAsIntentChooser("Scegli il visualizzatore PDF");
Common.StartActivity(processBA,_intent1.getObject());
break;
}
}
}
}
/**
 * Runs on every create: it rebuilds the wrappers and zeroes the page count and totals, while
 * _preventivoid, a process global, keeps its value.
 */
public static String _globals() throws Exception{
mostCurrent._pdfdocument = new pdfdoc();
mostCurrent._pageinfo = new pdfpageinfo();
mostCurrent._page = new pdfpage();
mostCurrent._clvcorpo = new customlistview();
mostCurrent._righe = new SQL.CursorWrapper();
mostCurrent._timer = new Timer();
mostCurrent._panelfattura = new PanelWrapper();
mostCurrent._pancorpofattura = new PanelWrapper();
mostCurrent._labmittente = new LabelWrapper();
mostCurrent._labdestinatario = new LabelWrapper();
mostCurrent._labinfodocumento = new LabelWrapper();
mostCurrent._labcausale = new LabelWrapper();
mostCurrent._labimponibile = new LabelWrapper();
mostCurrent._labiva = new LabelWrapper();
mostCurrent._labtotale = new LabelWrapper();
mostCurrent._panel4 = new PanelWrapper();
mostCurrent._labqta = new LabelWrapper();
mostCurrent._labdescr = new LabelWrapper();
mostCurrent._labprezzo1 = new LabelWrapper();
mostCurrent._labprezzo2 = new LabelWrapper();
_pagecount = 0;
_totimponibile = 0;
_totiva = 0;
return "";
}
public static String _process_globals() throws Exception{
// Zeroed only at process start; this activity reads the id but never sets it.
_preventivoid = 0;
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
        creazionepdfpreventivo mc = mostCurrent;
        if (mc == null || mc != activity.get())
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (creazionepdfpreventivo) Resume **");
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
            // The home button is enabled through reflection only when the activity defines
            // activity_actionbarhomeclick.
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
        // Items collected by addMenuItem become real menu entries here, and each one raises its
        // event name plus _click.
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            // Items marked addToBar are shown on the action bar, set through reflection on API 11
            // and above.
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
        // This item id is answered with activity_actionbarhomeclick; every other item falls
        // through to the default handling.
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
       // The event is raised only when the activity defines a handler for it.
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
			// The click is raised with the item title as its sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return creazionepdfpreventivo.class;
	}
    /**
     * Returns true when the key is consumed; Back on API 18 and above is posted and handled later,
     * so Android gets true at once.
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
			// close the activity.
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
		// The new intent replaces the one that getIntent returns from now on.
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
		// Open message boxes are dismissed before activity_pause is raised.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (creazionepdfpreventivo) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (creazionepdfpreventivo) Pause event (activity is not paused). **");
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
        // The instance becomes current at once, but activity_resume is posted to the handler
        // instead of raised here.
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
        // The process BA and the device scale are set up once; later creates only close the
        // previous instance.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "store.dvg.fattura_elettronica", "store.dvg.fattura_elettronica.creazionepdfpreventivo");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);

        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (creazionepdfpreventivo).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout raises create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// includeTitle is true in this activity, so the title bar stays and shows the wait message
		// set in _activity_create.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // The shared activity BA is cleared until this instance has been laid out.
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
	 * Polls every 5 ms until the root layout has a width, then pins its size and completes
	 * creation once.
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
			// The measured size is written into the layout params so the root keeps it.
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
		activityBA = new BA(this, layout, processBA, "store.dvg.fattura_elettronica", "store.dvg.fattura_elettronica.creazionepdfpreventivo");

        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "store.dvg.fattura_elettronica.creazionepdfpreventivo", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run first, then the globals sub, then activity_create, and then
        // activity_resume is raised directly because onResume skipped it.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (creazionepdfpreventivo) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// A newer instance may have taken over during create; in that case the resume is left to
		// it.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (creazionepdfpreventivo) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks Android through reflection to rebuild the options menu, so items added during
        // create show up.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
