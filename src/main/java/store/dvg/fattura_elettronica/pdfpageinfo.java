/*
 * Holds an Android PDF PageInfo in _pageinfo and reads its width, height, number and content
 * rectangle. The PageInfo comes from a pdfpinfobuilder kept in _builder. _initialize sets up the
 * builder with the width, height and number and takes its first result. _setcontentrect changes
 * the builder and takes its result again. The getters forward to the stored PageInfo, so
 * _initialize must run before any of them.
 */
package store.dvg.fattura_elettronica;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class pdfpageinfo extends  B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by all instances and loaded by the first instance to initialize.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only once per instance, while the class globals are reset on every
        // call.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "store.dvg.fattura_elettronica.pdfpageinfo");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", store.dvg.fattura_elettronica.pdfpageinfo.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Latest result taken from the builder; _setcontentrect reassigns it.
 */
public anywheresoftware.b4j.object.JavaObject _pageinfo = null;
/**
 * Builder that produced _pageinfo; it keeps its width, height and number, so a content rectangle
 * set later applies together with them.
 */
public store.dvg.fattura_elettronica.pdfpinfobuilder _builder = null;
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
_pageinfo = new anywheresoftware.b4j.object.JavaObject();
// Because this runs on every innerInitialize, each _initialize call starts from a new builder.
_builder = new store.dvg.fattura_elettronica.pdfpinfobuilder();
return "";
}
/**
 * Calls getContentRect with no arguments and wraps the raw result in a new JavaObject.
 */
public anywheresoftware.b4j.object.JavaObject  _getcontentrect() throws Exception{
if (true) return (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _pageinfo.RunMethod("getContentRect",(Object[])(__c.Null)));
return null;
}
public anywheresoftware.b4j.object.JavaObject  _getinfo() throws Exception{
if (true) return _pageinfo;
return null;
}
/**
 * The returned value passes through BA.ObjectToNumber as a double and is then cast to int; for
 * example 842 becomes 842.0 and then 842.
 */
public int  _getpageheight() throws Exception{
if (true) return (int) (BA.ObjectToNumber(_pageinfo.RunMethod("getPageHeight",(Object[])(__c.Null))));
return 0;
}
public int  _getpagenumber() throws Exception{
if (true) return (int) (BA.ObjectToNumber(_pageinfo.RunMethod("getPageNumber",(Object[])(__c.Null))));
return 0;
}
public int  _getpagewidth() throws Exception{
if (true) return (int) (BA.ObjectToNumber(_pageinfo.RunMethod("getPageWidth",(Object[])(__c.Null))));
return 0;
}
/**
 * Order matters: innerInitialize replaces _builder with a new one, which is then set up and asked
 * for the PageInfo.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,int _pagewidth,int _pageheight,int _pagenumber) throws Exception{
innerInitialize(_ba);
_builder._initialize(ba,_pagewidth,_pageheight,_pagenumber);
_pageinfo = _builder._create();
return "";
}
/**
 * Sets the rectangle on the builder and builds the PageInfo again, so the new rectangle takes effect.
 */
public String  _setcontentrect(anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _contentrect) throws Exception{
_builder._setcontentrect(_contentrect);
_pageinfo = _builder._create();
return "";
}
/**
 * Records the sender and reports every sub name as not found, so no sub is dispatched through this
 * delegator.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
