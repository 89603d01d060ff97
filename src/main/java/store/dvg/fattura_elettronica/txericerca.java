/*
 * Implements a lookup field: a text box with a search button that opens a popup list filled from a
 * SQL query, then writes the chosen row's key and display text back into the field.
 * DesignerCreateView builds the field and the hidden popup. Text typed in the popup's search box
 * drives searchrecords, which fills the custom list view; visible-range changes load row layouts
 * lazily. An item click reruns the query for that row's id, stores the key and text, and raises
 * the caller's _Selezionato event. _sql1 only gets a database through setsqlhandle, so that call
 * must come before any search.
 */
package store.dvg.fattura_elettronica;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;


import java.lang.reflect.Method;
import java.util.HashMap;

public class txericerca extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by every instance; it is filled by the first instance that initializes
     * and reused by the later ones.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built only once per instance, so a repeated initialize keeps the existing
        // event context.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "store.dvg.fattura_elettronica.txericerca");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        // Either path runs _class_globals, which recreates every wrapper field before
        // DesignerCreateView fills them.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", txericerca.class).invoke(this, new Object[]{null});
        } else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public Common __c = null;
    public B4XViewWrapper.XUI _xui = null;
    /**
     * Event prefix and callback target stored by initialize; clvricerca_itemclick raises _event +
     * "_Selezionato" on _module.
     */
    public String _event = "";
    public Object _module = null;
    public String _tag = "";
    public Object _tag2 = null;
    public int _coloreaccent = 0;
    /**
     * Base SELECT text; every query here upper-cases it and cuts it at ORDER before appending a
     * filter.
     */
    public String _query = "";
    public String _risposta = "";
    /**
     * Comma-separated column names: _risposta builds the display text, _campiricerca the LIKE
     * filter, and _visualizza1/_visualizza2 the two labels of each list row.
     */
    public String _campiricerca = "";
    public String _visualizza1 = "";
    public String _visualizza2 = "";
    /**
     * _value2 holds the selected key, _value its display text, and _value3 the name of the key
     * column.
     */
    public String _value2 = "";
    public String _value = "";
    public String _value3 = "";
    public SQL _sql1 = null;
    public SQL.CursorWrapper _cursor1 = null;
    public B4XViewWrapper _popup = null;
    public B4XViewWrapper _rootpanel = null;
    public B4XViewWrapper _panel1 = null;
    /**
     * True while the popup is shown; base_click and _chiudi use it to avoid opening or closing
     * twice.
     */
    public boolean _apro = false;
    public B4XViewWrapper _edit1 = null;
    public B4XViewWrapper _btnopen = null;
    public customlistview _clvricerca = null;
    public LabelWrapper _labtitolo = null;
    public PanelWrapper _panelricerca = null;
    public EditTextWrapper _txtricerca = null;
    public LabelWrapper _labelalto = null;
    public LabelWrapper _labelbasso = null;
    public String _tagname = "";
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

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        // No sub is dispatched here, so calls resolve through the reflected htSubs table instead.
        return BA.SubDelegator.SubNotFound;
    }
public String  _base_resize(double _width,double _height) throws Exception{
// text field on the left, square button on the right
_edit1.SetLayoutAnimated((int) (0),(int) (0),(int) (-__c.DipToCurrent((int) (2))),(int) (_width-_height),(int) (__c.DipToCurrent((int) (5))+_height));
// Example: width 300 and height 40 give a 260 px wide, 5 dip taller text field starting 2 dip
// above the top, and a 40x40 button at x=260; Max stops the button's left from going negative when
// the field is narrower than it is tall.
_btnopen.SetLayoutAnimated((int) (0),(int) (__c.Max(0.0,_width-_height)),(int) (0),(int) (_height),(int) (_height));
return "";
}
public String  _btnopen_click() throws Exception{
_base_click();
// An empty filter makes every search column test LIKE '%%', so the list shows the unfiltered query
// rows.
_searchrecords("");
return "";
}
public String  _class_globals() throws Exception{
_xui = new B4XViewWrapper.XUI();
_event = "";
_module = new Object();
_tag = "";
_tag2 = new Object();
_coloreaccent = -984833;
_query = "";
_risposta = "";
_campiricerca = "";
_visualizza1 = "";
_visualizza2 = "";
_value2 = "";
_value = "";
_value3 = "";
_sql1 = new SQL();
_cursor1 = new SQL.CursorWrapper();
_popup = new B4XViewWrapper();
_rootpanel = new B4XViewWrapper();
_panel1 = new B4XViewWrapper();
_apro = false;
_edit1 = new B4XViewWrapper();
_btnopen = new B4XViewWrapper();
_clvricerca = new customlistview();
_labtitolo = new LabelWrapper();
_panelricerca = new PanelWrapper();
_txtricerca = new EditTextWrapper();
_labelalto = new LabelWrapper();
_labelbasso = new LabelWrapper();
_tagname = "";
return "";
}
// closes every open search panel on the root view; true if one was open
public boolean  _isanypanelopen() throws Exception{
boolean _anypanelopen = false;
final int limit = _rootpanel.getNumberOfViews()-1;
for (int _i = 0; _i <= limit; _i++) {
B4XViewWrapper _panel = _rootpanel.GetView(_i);
if (_panel.getTag() instanceof txericerca) {
if (((txericerca) _panel.getTag())._chiudi()) {
_anypanelopen = true;
 };
 };
 }
return _anypanelopen;
}
public String  _clvricerca_itemclick(int _index,Object _value1) throws Exception{
// Placeholder text; it is replaced below once the row is read, or cleared if no row matches.
_edit1.setText(BA.ObjectToCharSequence("Indice "+BA.NumberToString(_index)));
// The item value is the record that searchrecords stored for this row, carrying its id.
main._itemvalueoperatoristr _vid = (main._itemvalueoperatoristr) _clvricerca._getvalue(_index);
__c.LogImpl("653411845",BA.NumberToString(_vid.IdOperatore),0);
// Upper-casing makes the ORDER and WHERE checks below case-insensitive.
String _tmpquery = _query.toUpperCase();
// drop any ORDER BY before appending the filter
if (_tmpquery.contains("ORDER")) {
_tmpquery = _tmpquery.substring(0,_tmpquery.indexOf("ORDER"));
 };
if (_tmpquery.contains("WHERE")) {
// Example: "select * from t where a=1 order by b" for id 7 becomes "SELECT * FROM T WHERE ( A=1 )
// AND ID=7".
_tmpquery = _tmpquery.replaceFirst("WHERE","WHERE (")+") AND id="+BA.NumberToString(_vid.IdOperatore);
 }else {
_tmpquery = _tmpquery+" WHERE id="+BA.NumberToString(_vid.IdOperatore);
 };
__c.LogImpl("653411860","stringa ricerca click="+_tmpquery,0);
_cursor1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),_sql1.ExecQuery(_tmpquery));
if (_cursor1.getRowCount()>0) {
_cursor1.setPosition(0);
// The key is read from the column named in _value3; if no row matches, _value2 keeps its previous
// value.
_value2 = _cursor1.GetString(_value3);
String _text = "";
// Each _risposta column adds its text plus two spaces; a column that fails to read is logged and
// skipped, so the rest still appear.
List _fields = __c.ArrayToList(__c.Regex.Split(",",_risposta));
final int limit = _fields.getSize()-1;
for (int _o = 0; _o <= limit; _o++) {
try {
_text = _text+funz._checkstring(ba,_cursor1.GetString(BA.ObjectToString(_fields.Get(_o))))+"  ";
 }
       catch (Exception e) {
			ba.setLastException(e);__c.LogImpl("653411872",BA.ObjectToString(__c.LastException(ba)),0);
 };
 }
try {
_edit1.setText(BA.ObjectToCharSequence(_text));
_value = _text;
 }
       catch (Exception e) {
			ba.setLastException(e);__c.LogImpl("653411881",BA.ObjectToString(__c.LastException(ba)),0);
 };
 }else {
_edit1.setText(BA.ObjectToCharSequence(""));
_value = "";
 };
_cursor1.Close();
// The caller's handler receives the key, not the display text, and the popup closes afterwards.
__c.CallSubNew2(ba,_module,_event+"_Selezionato",_value2);
_chiudi();
return "";
}
public String  _clvricerca_visiblerangechanged(int _firstindex,int _lastindex) throws Exception{
// Rows are filled 20 items beyond each end of the visible range, clamped to the list. Example:
// visible 50..60 in a 70-item list gives 30..69.
int _lastitem = (int) (__c.Min(_lastindex+20,_clvricerca._getsize()-1));
// items are laid out lazily, only near the visible range
for (int _i = (int) (__c.Max(0,_firstindex-20)); _i <= _lastitem; _i++) {
B4XViewWrapper _pnl = _clvricerca._getpanel(_i);
// A panel that already has views was filled on an earlier pass, so its layout is not loaded twice.
if (_pnl.getNumberOfViews()==0) {
main._itemvalueoperatoristr _vid = (main._itemvalueoperatoristr) _clvricerca._getvalue(_i);
// LoadLayout rebinds _labelalto and _labelbasso to the views just created in this panel, so the
// next two lines fill this row only.
_pnl.LoadLayout("VoceDiOperatoriNoIMG",ba);
_labelalto.setText(BA.ObjectToCharSequence(_vid.label1s));
_labelbasso.setText(BA.ObjectToCharSequence(_vid.label2s));
 };
 }
return "";
}
public String  _datefield_textchanged(String _old,String _new) throws Exception{
// Typing in the field opens the popup only while no key is selected.
if (_value2.equals("") && !_new.equals("")) {
_base_click();
 };
return "";
}
public void  _designercreateview(PanelWrapper _base,LabelWrapper _lbl,Map _props) throws Exception{
// Runs as a resumable sub because it waits one message-loop turn (Sleep 0) before building the
// popup.
ResumableSub_DesignerCreateView rsub = new ResumableSub_DesignerCreateView(this,_base,_lbl,_props);
rsub.resume(ba, null);
}
public static class ResumableSub_DesignerCreateView extends BA.ResumableSub {
public ResumableSub_DesignerCreateView(txericerca parent,PanelWrapper _base,LabelWrapper _lbl,Map _props) {
this.parent = parent;
this._base = _base;
this._lbl = _lbl;
this._props = _props;
}
txericerca parent;
PanelWrapper _base;
LabelWrapper _lbl;
Map _props;
B4XViewWrapper _lblb4xview = null;
EditTextWrapper _datefield = null;
ButtonWrapper _mbtnopen = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// The designer properties set the query, the column lists, the initial key (text), the display
// text (textTxe) and the key column (Ricerca).
parent._query = BA.ObjectToString(_props.Get((Object)("Query")));
parent._risposta = BA.ObjectToString(_props.Get((Object)("Risposta")));
parent._visualizza1 = BA.ObjectToString(_props.Get((Object)("Visualizza1")));
parent._visualizza2 = BA.ObjectToString(_props.Get((Object)("Visualizza2")));
parent._value2 = BA.ObjectToString(_props.Get((Object)("text")));
parent._value = BA.ObjectToString(_props.Get((Object)("textTxe")));
parent._value3 = BA.ObjectToString(_props.Get((Object)("Ricerca")));
parent._campiricerca = BA.ObjectToString(_props.Get((Object)("CampiRicerca")));
parent._panel1 = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),_base.getObject());
_lblb4xview = new B4XViewWrapper();
_lblb4xview = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),_lbl.getObject());
// The "activity" property must supply the view that hosts the popup; _isanypanelopen scans its
// children.
parent._rootpanel = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),_props.Get((Object)("activity")));
parent._tagname = BA.ObjectToString(_props.Get((Object)("Tag")));
parent.__c.LogImpl("651380239","TagControllo:"+parent._tagname,0);
_datefield = new EditTextWrapper();
_datefield.Initialize(ba,"DateField");
_datefield.setSingleLine(true);
_mbtnopen = new ButtonWrapper();
_mbtnopen.Initialize(ba,"btnOpen");
_mbtnopen.setTypeface(parent.__c.Typeface.getFONTAWESOME());
parent._btnopen = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),_mbtnopen.getObject());
parent._edit1 = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),_datefield.getObject());
parent._edit1.setFont(_lblb4xview.getFont());
parent._edit1.setTextSize(_lblb4xview.getTextSize());
parent._edit1.setColor(parent._xui.Color_White);
parent._edit1.setTextColor(_lblb4xview.getTextColor());
// Both views are added at zero size; _base_resize gives them their real bounds at the end of case
// 1.
parent._panel1.AddView((View)(parent._edit1.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
// FontAwesome search icon
parent._btnopen.setText(BA.ObjectToCharSequence(parent.__c.Chr(0xf002)));
parent._btnopen.setTextSize(_lblb4xview.getTextSize());
parent._panel1.AddView((View)(parent._btnopen.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
// Execution returns here and continues in case 1 on a later turn of the message loop.
parent.__c.Sleep(ba,this,(int) (0));
this.state = 1;
return;
case 1:
this.state = -1;
parent._popup = parent._xui.CreatePanel(ba,"");
// The popup gets 30 dip margins left and right, a 150 dip top and a 50 dip gap at the bottom;
// base_click later recentres it.
parent._rootpanel.AddView((View)(parent._popup.getObject()),parent.__c.DipToCurrent((int) (30)),parent.__c.DipToCurrent((int) (150)),(int) (parent._rootpanel.getWidth()-parent.__c.DipToCurrent((int) (60))),(int) (parent._rootpanel.getHeight()-parent.__c.DipToCurrent((int) (200))));
parent._popup.LoadLayout("txeRicerca",ba);
parent._txtricerca.setTextSize(_lblb4xview.getTextSize());
parent._popup.setVisible(false);
parent._popup.SetColorAndBorder(parent._xui.PaintOrColorToColor(parent._xui.Color_White),parent.__c.DipToCurrent((int) (1)),parent._xui.Color_Black,parent.__c.DipToCurrent((int) (10)));
// The tag lets _isanypanelopen recognise this popup among the root view's children and close it.
parent._popup.setTag((Object)(parent));
parent._popup.BringToFront();
parent._base_resize((double) (parent._panel1.getWidth()),(double) (parent._panel1.getHeight()));
break;

            }
        }
    }
}
// shows in the text field the row whose key column matches the current value
public String  _loadselectedtext() throws Exception{
String _tmpquery = _query.toUpperCase();
if (_tmpquery.contains("ORDER")) {
_tmpquery = _tmpquery.substring(0,_tmpquery.indexOf("ORDER"));
 };
// Single quotes are doubled for the SQL literal, e.g. O'Neil becomes O''Neil.
String _key = String.valueOf(_value2).replace("'","''");
if (_tmpquery.contains("WHERE")) {
// Example: key column codice and key C1 on a query with WHERE give "... WHERE ( ... ) AND
// codice='C1'".
_tmpquery = _tmpquery.replaceFirst("WHERE","WHERE (")+") AND "+_value3+"='"+_key+"'";
 }else {
_tmpquery = _tmpquery+" WHERE "+_value3+"='"+_key+"'";
 };
__c.LogImpl("653608462","stringa ricerca="+_tmpquery,0);
_cursor1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),_sql1.ExecQuery(_tmpquery));
if (_cursor1.getRowCount()>0) {
_cursor1.setPosition(0);
String _text = "";
List _fields = __c.ArrayToList(__c.Regex.Split(",",_risposta));
final int limit = _fields.getSize()-1;
for (int _o = 0; _o <= limit; _o++) {
try {
_text = _text+funz._checkstring(ba,_cursor1.GetString(BA.ObjectToString(_fields.Get(_o))))+"  ";
 }
       catch (Exception e) {
			ba.setLastException(e);__c.LogImpl("653608472",BA.ObjectToString(__c.LastException(ba)),0);
 };
 }
try {
_edit1.setText(BA.ObjectToCharSequence(_text));
_value = _text;
 }
       catch (Exception e) {
			ba.setLastException(e);__c.LogImpl("653608481",BA.ObjectToString(__c.LastException(ba)),0);
 };
 }else {
_edit1.setText(BA.ObjectToCharSequence(""));
_value = "";
 };
// Unlike an item click, this raises no event; it only refreshes _value and the field's text.
_cursor1.Close();
return "";
}
public PanelWrapper  _getpanel() throws Exception{
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) _panel1.getObject());
}
public String  _getcampiricerca() throws Exception{
return _campiricerca;
}
public boolean  _getapro() throws Exception{
return _apro;
}
public String  _getquery() throws Exception{
return _query;
}
public String  _getvalue3() throws Exception{
return _value3;
}
public String  _getrisposta() throws Exception{
return _risposta;
}
public String  _gettagname() throws Exception{
return _tagname;
}
public String  _getsearchtext() throws Exception{
return _value2;
}
public String  _getvalue() throws Exception{
return _value;
}
public String  _getvisualizza1() throws Exception{
return _visualizza1;
}
public String  _getvisualizza2() throws Exception{
return _visualizza2;
}
public boolean  _chiudi() throws Exception{
// Returns true only when this call actually hid the popup, which is what _isanypanelopen counts.
boolean _resultado = false;
if (_apro) {
_popup.SetVisibleAnimated((int) (200),false);
// Re-enables the field that base_click disabled while the popup was open.
_edit1.setEnabled(true);
_apro = false;
_resultado = true;
 };
return _resultado;
}
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
// Must run before DesignerCreateView, since it creates the BA and the fields that the designer
// code fills.
innerInitialize(_ba);
_event = _eventname;
_module = _callback;
return "";
}
public String  _searchrecords(String _searchtext) throws Exception{
// The search text is embedded in each LIKE pattern, so quotes are doubled first.
String _wsearchtext = _searchtext.replace("'","''");
String _s = _query.toUpperCase();
if (_s.contains("ORDER")) {
_s = _s.substring(0,_s.indexOf("ORDER"));
 };
String _where = "";
List _fields = __c.ArrayToList(__c.Regex.Split(",",_campiricerca));
final int limit = _fields.getSize()-1;
for (int _o = 0; _o <= limit; _o++) {
try {
// Example: CampiRicerca "nome,citta" and text "ro" give "nome like '%ro%' or citta like '%ro%' or
// "; the last three characters are cut below.
_where = _where+funz._checkstring(ba,BA.ObjectToString(_fields.Get(_o)))+" like '%"+_wsearchtext+"%' or ";
 }
       catch (Exception e) {
			ba.setLastException(e);__c.LogImpl("653477393",BA.ObjectToString(__c.LastException(ba)),0);
 };
 }
// With no conditions built, the query runs without an added filter.
if (_where.length()>0) {
// remove the trailing "or "
String _conditions = _where.substring(0,_where.length()-3);
__c.LogImpl("653477399",_conditions,0);
if (_s.contains("WHERE")) {
// The parentheses keep the OR list and the existing filter each as one condition. Without them, a
// row could match an OR term while failing the other.
_s = _s.replaceFirst("WHERE","WHERE (")+") AND ("+_conditions+")";
 }else {
_s = _s+" WHERE "+_conditions;
 };
 };
// The list is cleared before querying, so the previous results are removed even when nothing
// matches.
_clvricerca._clear();
_cursor1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),_sql1.ExecQuery(_s));
if (_cursor1.getRowCount()>0) {
final int rows = _cursor1.getRowCount()-1;
for (int _i = 0; _i <= rows; _i++) {
_cursor1.setPosition(_i);
main._itemvalueoperatoristr _vid = new main._itemvalueoperatoristr();
String _label1 = "";
List _fields1 = __c.ArrayToList(__c.Regex.Split(",",_visualizza1));
final int limit3 = _fields1.getSize()-1;
for (int _l = 0; _l <= limit3; _l++) {
try {
_label1 = _label1+funz._checkstring(ba,_cursor1.GetString(BA.ObjectToString(_fields1.Get(_l))))+"  ";
 }
       catch (Exception e) {
			ba.setLastException(e);__c.LogImpl("653477425",BA.ObjectToString(__c.LastException(ba)),0);
 };
 }
List _fields2 = __c.ArrayToList(__c.Regex.Split(",",_visualizza2));
final int limit4 = _fields2.getSize()-1;
String _label2 = "";
for (int _m = 0; _m <= limit4; _m++) {
try {
_label2 = _label2+funz._checkstring(ba,_cursor1.GetString(BA.ObjectToString(_fields2.Get(_m))))+"  ";
 }
       catch (Exception e) {
			ba.setLastException(e);__c.LogImpl("653477434",BA.ObjectToString(__c.LastException(ba)),0);
 };
 }
_vid.label1s = _label1;
_vid.label2s = _label2;
// Every row needs an "id" column; it is parsed as a double and truncated, and an item click later
// filters on it.
_vid.IdOperatore = (int)(Double.parseDouble(_cursor1.GetString("id")));
B4XViewWrapper _pnl = _xui.CreatePanel(ba,"");
// Each row panel is 60 dip high and as wide as the search panel, with no layout yet;
// clvricerca_visiblerangechanged fills it when it comes into view.
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_panelricerca.getWidth(),__c.DipToCurrent((int) (60)));
_clvricerca._add(_pnl,_vid);
 }
 };
_cursor1.Close();
return "";
}
public String  _setcampiricerca(String _txt) throws Exception{
_campiricerca = _txt;
return "";
}
public String  _setquery(String _qry) throws Exception{
_query = _qry;
return "";
}
public String  _setvalue3(String _txt) throws Exception{
_value3 = _txt;
return "";
}
public String  _setrisposta(String _txt) throws Exception{
_risposta = _txt;
return "";
}
public String  _setsqlhandle(SQL _sql) throws Exception{
_sql1 = _sql;
return "";
}
public String  _settagname(String _nome) throws Exception{
_tagname = _nome;
return "";
}
public String  _setsearchtext(String _txt) throws Exception{
// Reloads the display text immediately, so the SQL handle, query, key column and _risposta must
// already be set.
_value2 = _txt;
_loadselectedtext();
return "";
}
public String  _setvalue(String _txt) throws Exception{
_value = _txt;
return "";
}
public String  _setvisualizza1(String _txt) throws Exception{
_visualizza1 = _txt;
return "";
}
public String  _setvisualizza2(String _txt) throws Exception{
_visualizza2 = _txt;
return "";
}
// opens the search panel centred on the root view and shows the keyboard
public String  _base_click() throws Exception{
if (!_apro) {
// Closes any other lookup popup on the same root view first, so only one is open at a time.
_isanypanelopen();
_apro = true;
// The field stays disabled until _chiudi, so it cannot be edited while the list is shown.
_edit1.setEnabled(false);
// Centres the popup. Example: root 400x800 and popup 340x600 put it at left 30, top 100.
_popup.SetLayoutAnimated((int) (0),(int) (_rootpanel.getWidth()/(double)2-_popup.getWidth()/(double)2),(int) (_rootpanel.getHeight()/(double)2-_popup.getHeight()/(double)2),_popup.getWidth(),_popup.getHeight());
_popup.BringToFront();
_popup.SetVisibleAnimated((int) (200),true);
_popup.BringToFront();
_txtricerca.RequestFocus();
// With no key selected, the field's text seeds the search box, and the textchanged handler runs a
// search on it.
if (_value2.equals("")) {
_txtricerca.setText(BA.ObjectToCharSequence(_edit1.getText()));
 };
IME _ime = new IME();
_ime.Initialize("tastiera");
_ime.ShowKeyboard(_txtricerca.getObject());
if (!_txtricerca.getText().equals("")) {
// Puts the cursor after the seeded text so typing continues it.
_txtricerca.setSelectionStart(_txtricerca.getText().length());
 };
 };
return "";
}
public String  _txtricerca_enterpressed() throws Exception{
return "";
}
public String  _txtricerca_focuschanged(boolean _hasfocus) throws Exception{
return "";
}
public String  _txtricerca_textchanged(String _old,String _new) throws Exception{
// Every keystroke reruns the full query and rebuilds the list.
_searchrecords(_new);
return "";
}
}
