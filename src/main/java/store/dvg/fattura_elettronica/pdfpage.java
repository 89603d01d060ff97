/*
 * Wraps an Android PDF page held in _page and lets callers draw onto that page's canvas.
 * _initialize stores the page the caller passes in. Each drawing method then gets the canvas
 * through _getcanvas and calls some object's draw method with it. _drawtoview finds that object
 * through _gethostview, which reads the current activity; _drawview and _drawpageonobject take it
 * as an argument. _initialize must run before the other methods, because they rely on the stored
 * page and _gethostview also needs the BA it sets up.
 */
package store.dvg.fattura_elettronica;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class pdfpage extends  B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by all instances of the class; the first instance to initialize loads it
     * and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only on the first call, but resets the class globals on every
     * call, which puts an empty JavaObject into _page.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "store.dvg.fattura_elettronica.pdfpage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals are reset by a reflective call; otherwise the class_globals
        // event is raised on the BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", store.dvg.fattura_elettronica.pdfpage.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Wrapper around the page whose canvas every drawing method uses; it stays empty until _initialize
 * stores the caller's page.
 */
public anywheresoftware.b4j.object.JavaObject _page = null;
public store.dvg.fattura_elettronica.main _main = null;
public store.dvg.fattura_elettronica.inviofatture _inviofatture = null;
public store.dvg.fattura_elettronica.starter _starter = null;
public store.dvg.fattura_elettronica.creazionepdfpreventivo _creazionepdfpreventivo = null;
public store.dvg.fattura_elettronica.creazionepdffattura _creazionepdffattura = null;
public store.dvg.fattura_elettronica.nuovopreventivo _nuovopreventivo = null;
public store.dvg.fattura_elettronica.importa _importa = null;
public store.dvg.fattura_elettronica.funz _funz = null;
public store.dvg.fattura_elettronica.database _database = null;
public store.dvg.fattura_elettronica.generafattura _generafattura = null;
public store.dvg.fattura_elettronica.dbutils _dbutils = null;
public store.dvg.fattura_elettronica.elencofatture _elencofatture = null;
public store.dvg.fattura_elettronica.elencopreventivi _elencopreventivi = null;
public store.dvg.fattura_elettronica.gestioneclientenuovo _gestioneclientenuovo = null;
public store.dvg.fattura_elettronica.gestioneclienti _gestioneclienti = null;
public store.dvg.fattura_elettronica.gestioneimpostazioni _gestioneimpostazioni = null;
public store.dvg.fattura_elettronica.gestioneinfo _gestioneinfo = null;
public store.dvg.fattura_elettronica.nuovaparcella _nuovaparcella = null;
public store.dvg.fattura_elettronica.nuovodocumento _nuovodocumento = null;
public store.dvg.fattura_elettronica.statemanager _statemanager = null;
public store.dvg.fattura_elettronica.statistiche _statistiche = null;

public String  _class_globals() throws Exception{
_page = new anywheresoftware.b4j.object.JavaObject();
return "";
}
/**
 * The canvas is unwrapped before the call, so the given object must have a public draw method that
 * accepts that canvas type.
 */
public String  _drawview(anywheresoftware.b4j.object.JavaObject _other) throws Exception{
_other.RunMethod("draw",new Object[]{_getcanvas().getObject()});
return "";
}
public String  _drawtoview() throws Exception{
// Draws the current activity's root view, as _gethostview finds it, onto the page canvas.
_gethostview().RunMethod("draw",new Object[]{_getcanvas().getObject()});
return "";
}
/**
 * Does the same as _drawview.
 */
public String  _drawpageonobject(anywheresoftware.b4j.object.JavaObject _other) throws Exception{
_other.RunMethod("draw",new Object[]{_getcanvas().getObject()});
return "";
}
/**
 * Passing Null calls getCanvas with no arguments; the raw result is wrapped in a new JavaObject,
 * and each call fetches the canvas again.
 */
public anywheresoftware.b4j.object.JavaObject  _getcanvas() throws Exception{
if (true) return (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _page.RunMethod("getCanvas",(Object[])(__c.Null)));
return null;
}
public anywheresoftware.b4j.object.JavaObject  _getinfo() throws Exception{
if (true) return (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _page.RunMethod("getInfo",(Object[])(__c.Null)));
return null;
}
/**
 * Returns the stored wrapper itself rather than a copy.
 */
public anywheresoftware.b4j.object.JavaObject  _getpage() throws Exception{
if (true) return _page;
return null;
}
/**
 * innerInitialize must come first, because it resets the globals and would otherwise replace the
 * page stored on the next line with an empty wrapper.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.object.JavaObject _pageobj) throws Exception{
innerInitialize(_ba);
_page = _pageobj;
return "";
}
/**
 * The field value is wrapped without any type check, so if it has no suitable draw method the
 * failure only appears when _drawtoview calls draw.
 */
public anywheresoftware.b4j.object.JavaObject  _gethostview() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
// Reads the "vg" field of the current activity through reflection.
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// The target is the activity BA found from this instance's ba, so _initialize must already have
// run.
_r.Target = _r.GetActivityBA(ba);
if (true) return (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _r.GetField("vg"));
return null;
}
/**
 * Records the sender and then reports every sub name as not found, so nothing is dispatched
 * through this delegator.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
