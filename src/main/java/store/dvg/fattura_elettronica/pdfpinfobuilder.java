/*
 * Wraps Android's PdfDocument.PageInfo.Builder in the JavaObject _builder. _initialize constructs
 * the builder from the page width, height and number. _setcontentrect passes a rectangle to it,
 * and _create asks it for a PageInfo. pdfpageinfo stores that PageInfo and calls _create again
 * after each rectangle change. _initialize must come first; until then _builder is an empty
 * JavaObject with no instance behind it to call.
 */
package store.dvg.fattura_elettronica;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class pdfpinfobuilder extends  B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by all instances and loaded by the first instance to initialize.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA is created once per instance, and the class globals are reset on every call.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "store.dvg.fattura_elettronica.pdfpinfobuilder");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", store.dvg.fattura_elettronica.pdfpinfobuilder.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Empty wrapper until _initialize constructs the Android builder inside it.
 */
public anywheresoftware.b4j.object.JavaObject _builder = null;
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
_builder = new anywheresoftware.b4j.object.JavaObject();
return "";
}
/**
 * Calls create with no arguments and wraps the raw result in a new JavaObject.
 */
public anywheresoftware.b4j.object.JavaObject  _create() throws Exception{
if (true) return (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _builder.RunMethod("create",(Object[])(__c.Null)));
return null;
}
/**
 * Returns the stored wrapper itself, which gives callers direct access to the Android builder.
 */
public anywheresoftware.b4j.object.JavaObject  _getbuilder() throws Exception{
if (true) return _builder;
return null;
}
/**
 * innerInitialize resets _builder to an empty JavaObject, and the next step fills it with a new
 * instance, so each call gets a new builder.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,int _pagewidth,int _pageheight,int _pagenumber) throws Exception{
innerInitialize(_ba);
// The nested class is named with '$'. Width, height and page number are boxed as Integer,
// which has to match the builder's (int, int, int) constructor.
_builder.InitializeNewInstance("android.graphics.pdf.PdfDocument$PageInfo$Builder",new Object[]{(Object)(_pagewidth),(Object)(_pageheight),(Object)(_pagenumber)});
return "";
}
/**
 * getObject unwraps the rectangle, so the builder receives the underlying Android object rather
 * than the wrapper.
 */
public String  _setcontentrect(anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _contentrect) throws Exception{
_builder.RunMethod("setContentRect",new Object[]{_contentrect.getObject()});
return "";
}
/**
 * Records the sender and reports every sub name as not found, so nothing is dispatched through
 * this delegator.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
