package store.dvg.fattura_elettronica;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/** Keeps what the user typed in a screen (texts, choices) across a pause, under the screen's name. */
public class statemanager {
private static statemanager mostCurrent = new statemanager();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;
public static HashMap<String,Object[]> _states = null;
public static String _filename = "";

/** Saves the values of every input view of the activity, in layout order, with the time. */
public static String  _savestate(BA _ba,ActivityWrapper _activity,String _key) throws Exception{
// Loading first keeps the states already on disk in the map, so a later flush writes them back
// along with this one.
_loadstates(_ba);
ArrayList<Object> _valori = new ArrayList<Object>();
_walkviews((View)(_activity.getObject()),_valori,null);
// Each entry is {save time in ticks, values}. A new save under the same key replaces the old one,
// and nothing reaches the file until flushstates.
_states.put(_key,new Object[]{(Object)(DateTime.getNow()),_valori});
return "";
}
/** Puts the saved values back when they are younger than the given minutes; true when it did. */
@SuppressWarnings("unchecked")
public static boolean  _restorestate(BA _ba,ActivityWrapper _activity,String _key,int _validminutes) throws Exception{
_loadstates(_ba);
Object[] _stato = _states.get(_key);
// A limit of zero or less means no age check. With 30 minutes the limit is 1,800,000 ticks, so a
// state saved 31 minutes ago is refused.
if (_stato == null || (_validminutes > 0 && DateTime.getNow()-(Long)(_stato[0]) > _validminutes*DateTime.TicksPerMinute)) {
return false;
 }
// The empty list only counts the inputs seen so far. Values are matched by position, so adding or
// reordering inputs in the layout shifts them.
_walkviews((View)(_activity.getObject()),new ArrayList<Object>(),(ArrayList<Object>)(_stato[1]));
return true;
}
public static String  _clearstate(BA _ba,String _key) throws Exception{
_loadstates(_ba);
_states.remove(_key);
return "";
}
/** Writes the saved states to the internal folder, so that they survive the process. */
public static String  _flushstates(BA _ba) throws Exception{
_loadstates(_ba);
ObjectOutputStream _out = new ObjectOutputStream(File.OpenOutput(File.getDirInternal(),_filename,false).getObject());
_out.writeObject(_states);
_out.close();
return "";
}
@SuppressWarnings("unchecked")
private static void _loadstates(BA _ba) throws Exception{
if (_states != null) {
return;
 }
_states = new HashMap<String,Object[]>();
// Without a file the map stays empty. If reading throws, _states is already the empty map, so
// later calls do not read the file again.
if (File.Exists(File.getDirInternal(),_filename)) {
ObjectInputStream _in = new ObjectInputStream(File.OpenInput(File.getDirInternal(),_filename).getObject());
_states = (HashMap<String,Object[]>) _in.readObject();
_in.close();
 }
}
/** Walks the views in order: reads each input's value into _valori, or, with _ripristina, sets it back. */
private static void _walkviews(View _v,ArrayList<Object> _valori,ArrayList<Object> _ripristina) {
Object _valore = null;
if (_v instanceof EditText) {
_valore = ((EditText) _v).getText().toString();
 }else if (_v instanceof Spinner) {
_valore = ((Spinner) _v).getSelectedItemPosition();
 }else if (_v instanceof CompoundButton) {
_valore = ((CompoundButton) _v).isChecked();
 }
if (_valore != null) {
if (_ripristina == null) {
_valori.add(_valore);
 }else if (_valori.size() < _ripristina.size()) {
Object _r = _ripristina.get(_valori.size());
// The saved value is counted even when its type does not fit the view, so the inputs that follow
// stay in step.
_valori.add(_r);
if (_v instanceof EditText && _r instanceof String) ((EditText) _v).setText((String) _r);
if (_v instanceof Spinner && _r instanceof Integer && (Integer) _r < ((Spinner) _v).getCount()) ((Spinner) _v).setSelection((Integer) _r);
if (_v instanceof CompoundButton && _r instanceof Boolean) ((CompoundButton) _v).setChecked((Boolean) _r);
 }
 }
// Spinner is a ViewGroup, but its children are item views rather than inputs, so it is not
// entered.
if (_v instanceof ViewGroup && !(_v instanceof Spinner)) {
for (int _i = 0; _i < ((ViewGroup) _v).getChildCount(); _i++) {
_walkviews(((ViewGroup) _v).getChildAt(_i),_valori,_ripristina);
 }
 }
}
public static String  _process_globals() throws Exception{
_states = null;
_filename = "state.dat";
return "";
}
}
