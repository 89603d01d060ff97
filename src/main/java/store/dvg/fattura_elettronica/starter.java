/*
 * An Android background service that sets up the process-wide BA runtime the first time it is
 * created. It then forwards its lifecycle callbacks as named events ("service_create",
 * "service_start", "service_taskremoved") to the static handlers below, and holds static globals
 * for a file provider and a billing client. The billing work runs as resumable state machines that
 * wait for "billing_connected" and then "billing_purchasesquerycompleted". A matching purchase
 * sets flags on the main module and writes a marker file in internal storage. _process_globals
 * must run before _service_create or _inizializza, because both dereference the objects it
 * creates.
 */
package store.dvg.fattura_elettronica;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.inappbilling3.BillingManager3;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

public class starter extends  android.app.Service{
	/**
	 * Restarts the service whenever a broadcast arrives, attaching the received intent under the
	 * "b4a_internal_intent" extra only when it is non-null.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, starter.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);
        }

    }
    /**
     * Set in every onCreate and read by the static handlers to reach module instances such as
     * _main; it is null before the first onCreate.
     */
    static starter mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Runtime creation, the reflective globals call and the loading of the handler table run
        // once per process, even when the service itself is recreated.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "store.dvg.fattura_elettronica", "store.dvg.fattura_elettronica.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
		    try {
                // Looks up the package's "main" class by reflection and invokes its static
                // initializeProcessGlobals; any failure is rethrown unchecked, so creation aborts.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            // Fills processBA.htSubs, which handleStart later searches for "service_start".
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // The helper is rebuilt on every onCreate, while processBA survives, so the service field
        // is pointed at the current instance.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "store.dvg.fattura_elettronica.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy start callback just delegates, passing zero for both flags and startId.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the helper returns false, the start is deferred: the queued runnable re-raises
    	// service_create, runs handleStart, then removes its wait entry. Otherwise the first
    	// runnable is handed over to run handleStart.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY tells Android not to recreate the service after killing it unless start
		// intents are pending.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
        
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// Chooses the call form from the handler's arity. _service_start here declares one
    	// parameter, so when it is registered the intent is wrapped and passed in.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        
        // Destruction only logs; no service_destroy event is raised, so _service_destroy is not
        // reached from here.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// The service does not support binding.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Both static globals stay null until _process_globals assigns them; the module references below
 * are per-instance and start null.
 */
public static fileprovider _fileprovider = null;
public static BillingClientWrapper _billingclient = null;
public main _main = null;
public inviofatture _inviofatture = null;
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
public nuovodocumento _nuovodocumento = null;
public statemanager _statemanager = null;
public statistiche _statistiche = null;

// Connects to billing, queries the in-app purchases and only logs them.
public static class ResumableSub_ResetAds extends BA.ResumableSub {
/**
 * The parent is only stored; the state machine itself reads static fields such as
 * starter._billingclient.
 */
public ResumableSub_ResetAds(starter parent) {
this.parent = parent;
}
starter parent;
BillingClientWrapper.BillingResultWrapper _result = null;
List _purchases = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    // Execution enters at state 0. Each case sets the next state and breaks back into the loop. A
    // WaitFor case returns instead, and a later resume arrives carrying the event's arguments in
    // result.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The follow-up state 9 is set only after WaitFor registers, so the next resume lands in case 9
// with result[0] holding the connection result.
Common.WaitFor("billing_connected", processBA, this, starter._billingclient.ConnectIfNeeded(starter.processBA));
this.state = 9;
return;
case 9:
this.state = 1;
_result = (BillingClientWrapper.BillingResultWrapper) result[0];
if (true) break;

case 1:
this.state = 8;
// On failure the state goes from 8 straight to -1, so the purchase query is skipped.
if (_result.getIsSuccess()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
Common.WaitFor("billing_purchasesquerycompleted", processBA, this, starter._billingclient.QueryPurchases(starter.processBA,"inapp"));
this.state = 10;
return;
case 10:
this.state = 4;
_result = (BillingClientWrapper.BillingResultWrapper) result[0];
// The purchases-completed event supplies two values: the result first, then the list of purchases.
_purchases = (List) result[1];
if (true) break;

case 4:
this.state = 7;
if (_result.getIsSuccess()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_logpurchases(_purchases);
if (true) break;

case 7:
this.state = 8;
if (true) break;

case 8:
this.state = -1;
if (true) break;

            }
        }
    }
}
// Connects to billing, queries the in-app purchases and re-applies the known products.
public static class ResumableSub_RestorePurchases extends BA.ResumableSub {
public ResumableSub_RestorePurchases(starter parent) {
this.parent = parent;
}
starter parent;
anywheresoftware.b4a.BA.IterableList group7;
int groupLen7,index7;

BillingClientWrapper.BillingResultWrapper _result = null;
List _purchases = null;
BillingManager3.Prchase _p = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.LogImpl("66684673","Ripresa pagamenti",0);
// Connects only when needed; the later resume enters state 21 with the connection result.
Common.WaitFor("billing_connected", processBA, this, starter._billingclient.ConnectIfNeeded(starter.processBA));
this.state = 21;
return;
case 21:
this.state = 1;
_result = (BillingClientWrapper.BillingResultWrapper) result[0];
if (true) break;

case 1:
this.state = 20;
if (_result.getIsSuccess()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
Common.WaitFor("billing_purchasesquerycompleted", processBA, this, starter._billingclient.QueryPurchases(starter.processBA,"inapp"));
this.state = 22;
return;
case 22:
this.state = 4;
_result = (BillingClientWrapper.BillingResultWrapper) result[0];
_purchases = (List) result[1];
Common.LogImpl("66684677","Query completed: "+BA.ObjectToString(_result.getIsSuccess()),0);
if (true) break;

case 4:
this.state = 19;
if (_result.getIsSuccess()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 18;
// Loops over the purchase list. State 23 tests the index, 9 and 10 log and dispatch the purchase,
// and 17 leads to 24, which increments the index and returns to 23. For two purchases, indices 0
// and 1 are handled, and at 2 the loop leaves via 18, 19, 20 and then -1.
group7 = _purchases;
index7 = 0;
groupLen7 = group7.getSize();
this.state = 23;
if (true) break;

case 23:
this.state = 18;
if (index7 < groupLen7) {
this.state = 9;
_p = (BillingManager3.Prchase)(group7.Get(index7));}
if (true) break;

case 24:
this.state = 23;
index7++;
if (true) break;

case 9:
this.state = 10;
Common.LogImpl("66684680","P:"+_p.getProductId(),0);
if (true) break;

case 10:
this.state = 17;
// Only a purchase in state 0 counts. The id checks run in order, so a product equal to both ids
// unlocks only the ad-free flags. Any other product or state just logs.
if (_p.getProductId().equals(starter.mostCurrent._main._ads_sdk_id) && _p.getPurchaseState()==0) {
this.state = 12;
} else if (_p.getProductId().equals(starter.mostCurrent._main._ads_sdk_mail) && _p.getPurchaseState()==0) {
this.state = 14;
} else {
this.state = 16;
}
if (true) break;

case 12:
this.state = 17;
_purchased_noads(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 14:
this.state = 17;
_purchased_mail(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 16:
this.state = 17;
Common.LogImpl("66684688","Unexpected product...",0);
 if (true) break;

case 17:
this.state = 24;
 if (true) break;

case 18:
this.state = 19;
 if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Logs both the exception and the stack trace, then returns false.
 */
public static boolean  _application_error(B4AException _error, String _stacktrace) throws Exception{
Common.LogImpl("66422529",BA.ObjectToString(_error),0);
Common.LogImpl("66422530",_stacktrace,0);
return false;
}
/**
 * Both bodies are empty; the results of these events are taken by the WaitFor calls in the
 * resumable subs.
 */
public static void  _billing_connected(BillingClientWrapper.BillingResultWrapper _billingresult) throws Exception{
}
public static void  _billing_purchasesquerycompleted(BillingClientWrapper.BillingResultWrapper _billingresult,List _purchases) throws Exception{
}
/**
 * Applies each updated purchase with the same rules as RestorePurchases, then always runs the
 * license check, whether or not billing succeeded.
 */
public static String  _billing_purchasesupdated(BillingClientWrapper.BillingResultWrapper _billingresult,List _purchases) throws Exception{
BillingManager3.Prchase _p = null;
Common.LogImpl("66815747","Billing",Colors.Red);
// On a failed result the purchase list is never read.
if (_billingresult.getIsSuccess()) { 
{
int size = _purchases.getSize();
int i = 0;
for(;i<size;i++){
_p = (BillingManager3.Prchase)(_purchases.Get(i));
Common.LogImpl("66815750","Pp:"+_p.getProductId(),0);
if ((_p.getProductId()).equals(mostCurrent._main._ads_sdk_id) && _p.getPurchaseState()==0) { 
_purchased_noads(Common.True);
 }else if((_p.getProductId()).equals(mostCurrent._main._ads_sdk_mail) && _p.getPurchaseState()==0) { 
_purchased_mail(Common.True);
 }else {
Common.LogImpl("66815758","Unexpected product...",0);
 };
 }
};
 };
_checklicense();
return "";
}
public static String  _btnreset_click() throws Exception{
_resetads();
return "";
}
public static String  _checklicense() throws Exception{
// A valid license turns on all three flags. An invalid one only logs and leaves flags set earlier,
// such as by a purchase, unchanged.
if (mostCurrent._funz.isLicenseValid(processBA)) { 
Common.LogImpl("66881282","Licenza valida",0);
mostCurrent._main._ads_c = Common.True;
mostCurrent._main._ads_cn = Common.True;
mostCurrent._main._ads_mail = Common.True;
 }else {
Common.LogImpl("66881289","Licenza non valida",0);
 };
return "";
}
public static String  _inizializza() throws Exception{
// The "billing" prefix ties the client's events to the billing_ handlers above. The restore starts
// immediately and returns at its first WaitFor.
_billingclient.Initialize(processBA,"billing");
_restorepurchases();
return "";
}
public static String  _logpurchases(List _purchases) throws Exception{
int size = _purchases.getSize();
int i = 0;
for(;i<size;i++){
Common.LogImpl("67012354","Pp3:"+((BillingManager3.Prchase)(_purchases.Get(i))).getProductId(),0);
 }
return "";
}
public static String  _process_globals() throws Exception{
// Creates the two static globals that _service_create and _inizializza depend on.
_fileprovider = new fileprovider();
_billingclient = new BillingClientWrapper();
return "";
}
public static String  _purchased_mail(boolean _purchased) throws Exception{
Common.LogImpl("67077889","supporto mail acquistato:"+BA.ObjectToString(_purchased),0);
try {
// The flag is set before the file is touched, so it stays true for this run even if the write
// fails and the exception is caught.
if (_purchased==Common.True) { 
mostCurrent._main._ads_mail = Common.True;
// The marker is written only when absent, so repeated calls leave an existing file as it is.
// OpenOutput with append False would otherwise overwrite it with a single "1" line.
if (Common.File.Exists(Common.File.getDirInternal(),"mail.txt")==Common.False) { 
File.TextWriterWrapper _t = new File.TextWriterWrapper();
_t.Initialize(Common.File.OpenOutput(Common.File.getDirInternal(),"mail.txt",Common.False).getObject());
_t.WriteLine("1");
_t.Close();
 };
 }else {
// Revoking deletes the marker first; if the delete throws, the flag below is never cleared.
if (Common.File.Exists(Common.File.getDirInternal(),"mail.txt")==Common.True) { 
Common.File.Delete(Common.File.getDirInternal(),"mail.txt");
 };
mostCurrent._main._ads_mail = Common.False;
 };
} catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("67077910",BA.ObjectToString(Common.LastException(processBA)),0);
}
return "";
}
public static String  _purchased_noads(boolean _purchased) throws Exception{
try {
// Grants both ad flags together and records the grant in ad.txt; it follows the same write-once
// rule as mail.txt.
if (_purchased==Common.True) { 
mostCurrent._main._ads_cn = Common.True;
mostCurrent._main._ads_c = Common.True;
if (Common.File.Exists(Common.File.getDirInternal(),"ad.txt")==Common.False) { 
File.TextWriterWrapper _t = new File.TextWriterWrapper();
_t.Initialize(Common.File.OpenOutput(Common.File.getDirInternal(),"ad.txt",Common.False).getObject());
_t.WriteLine("1");
_t.Close();
 };
 }else {
if (Common.File.Exists(Common.File.getDirInternal(),"ad.txt")==Common.True) { 
Common.File.Delete(Common.File.getDirInternal(),"ad.txt");
 };
mostCurrent._main._ads_cn = Common.False;
mostCurrent._main._ads_c = Common.False;
 };
} catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("67143447",BA.ObjectToString(Common.LastException(processBA)),0);
}
return "";
}
public static void  _resetads() throws Exception{
// resume with a null result runs synchronously from state 0 until the first WaitFor, and then this
// method returns.
ResumableSub_ResetAds rsub = new ResumableSub_ResetAds(null);
rsub.resume(processBA, null);
}
public static void  _restorepurchases() throws Exception{
ResumableSub_RestorePurchases rsub = new ResumableSub_RestorePurchases(null);
rsub.resume(processBA, null);
}
public static String  _service_create() throws Exception{
_fileprovider._initialize(processBA);
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
/**
 * Only logs; it changes no purchase state.
 */
public static String  _updatepurchase() throws Exception{
Common.LogImpl("66619140","Update acquisto",0);
return "";
}
}
