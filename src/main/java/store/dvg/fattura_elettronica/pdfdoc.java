package store.dvg.fattura_elettronica;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Wraps an Android PdfDocument held in _document: pages are started from a pdfpageinfo, drawn
 * through a pdfpage, finished, then the document is written to a stream and closed.
 */
public class pdfdoc extends  B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is built once per instance. The sub table is loaded by the first instance and then
        // shared by every later one through the static htSubs.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "store.dvg.fattura_elettronica.pdfdoc");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", store.dvg.fattura_elettronica.pdfdoc.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.object.JavaObject _document = null;

public String  _class_globals() throws Exception{
_document = new anywheresoftware.b4j.object.JavaObject();
return "";
}
/**
 * Creates a new, empty document.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// PdfDocument is built with its no-argument constructor, so the document starts with no pages.
_document.InitializeNewInstance("android.graphics.pdf.PdfDocument",(Object[])(__c.Null));
return "";
}
/**
 * Starts a page of the size and number of the page info; returns the PdfDocument.Page to draw on.
 */
public anywheresoftware.b4j.object.JavaObject  _startpage(store.dvg.fattura_elettronica.pdfpageinfo _pageinfo) throws Exception{
if (true) return (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _document.RunMethod("startPage",new Object[]{_pageinfo._getinfo().getObject()}));
return null;
}
public String  _finishpage(store.dvg.fattura_elettronica.pdfpage _page) throws Exception{
// A started page must be finished before the next startpage or before writeto, or PdfDocument
// throws IllegalStateException.
_document.RunMethod("finishPage",new Object[]{_page._getpage().getObject()});
return "";
}
public String  _writeto(anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out) throws Exception{
_document.RunMethod("writeTo",new Object[]{_out.getObject()});
return "";
}
public String  _close() throws Exception{
// After close, no other method of the document may be called.
_document.RunMethod("close",(Object[])(__c.Null));
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// Only the sender is recorded. Every sub name is reported as not found.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
