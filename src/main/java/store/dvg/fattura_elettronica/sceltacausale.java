/*
 * A colour-wheel picker dialog. _showasync runs a small state machine that opens a custom layout
 * dialog, waits for its panel, loads the WheelPicker layout and binds _sourcecanvas and
 * _overlaycanvas to the two panels. It then waits for the dialog to close and sends Color_Result
 * to the callback. While the dialog is open, _pnlcolors_touch reads the touched pixel from the
 * source bitmap into _selectedcolor and marks it on the overlay. _initialize must run before
 * _showasync, and the canvases must be bound before touches can work.
 */
package store.dvg.fattura_elettronica;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class sceltacausale extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is loaded once by the first instance and reused by every later one.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built only on the first call, but class_globals runs on every call, so calling
        // _initialize again resets all fields.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "store.dvg.fattura_elettronica.sceltacausale");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        // Both branches end in _class_globals: in shell mode by reflection, otherwise by raising
        // the class_globals event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", sceltacausale.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomLayoutDialog _dialog = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _sourcecanvas = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _overlaycanvas = null;
public anywheresoftware.b4a.objects.PanelWrapper _colorspanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _wheelpanel = null;
/**
 * The colour read from the source bitmap's pixel, or 0 until a touch lands inside the wheel.
 */
public int _selectedcolor = 0;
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
_dialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomLayoutDialog();
_sourcecanvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_overlaycanvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_colorspanel = new anywheresoftware.b4a.objects.PanelWrapper();
_wheelpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_selectedcolor = 0;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * The callback receives no colour, so a caller has to read _selectedcolor after Color_Result.
 */
public String  _pnlcolors_touch(int _action,float _x,float _y) throws Exception{
float _cx = 0f;
float _cy = 0f;
try {
anywheresoftware.b4a.keywords.Common.LogImpl("647710212","x:"+BA.NumberToString(_x)+"   Y:"+BA.NumberToString(_y),0);
// The centre is half the panel size. For a 300 by 300 panel it is (150, 150).
_cx = (float) (_colorspanel.getWidth()/(double)2);
_cy = (float) (_colorspanel.getHeight()/(double)2);
 // ignore touches outside the colour wheel circle
if ((anywheresoftware.b4a.keywords.Common.Sqrt(anywheresoftware.b4a.keywords.Common.Power(_x-_cx,2)+anywheresoftware.b4a.keywords.Common.Power(_y-_cy,2)))>_colorspanel.getWidth()/(double)2) { 
if (true) return "";
 };
// The float coordinates are truncated by the int cast. In the 300 by 300 example, a touch at (250,
// 150) is 100 from the centre and passes the check, while (300, 300) is about 212 away and returns
// early.
_selectedcolor = _sourcecanvas.getBitmap().GetPixel((int) (_x),(int) (_y));
// Clearing the overlay first keeps only one marker visible.
_overlaycanvas.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The ring has a 20 dip radius and a 3 dip unfilled stroke, with its centre 10 dip left of and 10
// dip below the touch point.
_overlaycanvas.DrawCircle((float) (_x-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(float) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
// The wheel panel is redrawn so the new marker shows.
_wheelpanel.Invalidate();
 } 
       catch (Exception e) {
			// Any failure, such as uninitialised canvases, is stored and logged instead of being
			// thrown, and the method still returns "".
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("647710220",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Returns once the state machine reaches its first WaitFor. The rest runs later, when the dialog
 * events arrive.
 */
public void  _showasync(Object _callback,String _title) throws Exception{
ResumableSub_ShowAsync rsub = new ResumableSub_ShowAsync(this,_callback,_title);
rsub.resume(ba, null);
}
/**
 * State 0 shows the dialog, 1 loads the layout and binds the canvases, 2 delivers the result, and
 * -1 ends.
 */
public static class ResumableSub_ShowAsync extends BA.ResumableSub {
public ResumableSub_ShowAsync(store.dvg.fattura_elettronica.sceltacausale parent,Object _callback,String _title) {
this.parent = parent;
this._callback = _callback;
this._title = _title;
}
/**
 * The sender object that ties both WaitFor calls to this particular dialog.
 */
Object _sf = null;
anywheresoftware.b4a.objects.PanelWrapper _dialogpanel = null;
int _result = 0;
store.dvg.fattura_elettronica.sceltacausale parent;
Object _callback;
String _title;

@Override
public void resume(BA _ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// Ok and Cancel buttons, an empty third button label and no icon.
_sf = parent._dialog.ShowAsync(_title,"Ok","Cancel","",_ba,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.True);
parent._dialog.SetSize(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (450)));
 // resumes in state 1 once the dialog panel is ready
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_ready", _ba, this, _sf);
this.state = 1;
return;
case 1:
this.state = -1;
// result[0] is the panel delivered with the dialog_ready event.
_dialogpanel = (anywheresoftware.b4a.objects.PanelWrapper) result[0];
_dialogpanel.LoadLayout("WheelPicker",_ba);
// The canvases are bound only after LoadLayout, and _pnlcolors_touch draws on them.
parent._sourcecanvas.Initialize((android.view.View)(parent._colorspanel.getObject()));
parent._overlaycanvas.Initialize((android.view.View)(parent._wheelpanel.getObject()));
 // resumes in state 2 when the dialog is closed
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_result", _ba, this, _sf);
this.state = 2;
return;
case 2:
this.state = -1;
_result = (Integer) result[0];
// The boolean is true only for DialogResponse.POSITIVE, so Cancel or any other close sends false.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(_ba,_callback,"Color_Result",(Object)(_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE));
// State is now -1, so the loop's next pass returns.
continue;

            }
        }
    }
}
/**
 * Empty bodies: the panel and the result reach ResumableSub_ShowAsync through its WaitFor calls.
 */
public void  _dialog_ready(anywheresoftware.b4a.objects.PanelWrapper _panel1) throws Exception{
}
public void  _dialog_result(int _result) throws Exception{
}
/**
 * Records the sender and reports SubNotFound for every sub name.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
