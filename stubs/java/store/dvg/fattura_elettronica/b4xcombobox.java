// Stand-in for B4X's B4XComboBox library (a drop-down list of texts): only the member this project
// calls, on Android's Spinner.
package store.dvg.fattura_elettronica;

import android.widget.Spinner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class b4xcombobox {
    /** The drop-down that shows the items. */
    public SpinnerWrapper _cmbbox = new SpinnerWrapper();

    /** Replaces the items shown. */
    public String _setitems(List _items) {
        // This stub makes its own Spinner, while B4XComboBox's comes from the designer.
        if (_cmbbox.getObjectOrNull() == null)
            _cmbbox.setObject(new Spinner(BA.applicationContext));
        _cmbbox.Clear();
        _cmbbox.AddAll(_items);
        return "";
    }
}
