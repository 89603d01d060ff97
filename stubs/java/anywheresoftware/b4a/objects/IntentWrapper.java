// Stand-in for the B4A runtime's Intent wrapper (written from this project's callers): wraps an
// android.content.Intent.
package anywheresoftware.b4a.objects;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    /** An intent for the action; an empty uri leaves the data unset. */
    public void Initialize(String action, String uri) {
        Intent i = new Intent(action);
        if (uri != null && uri.length() > 0)
            i.setData(Uri.parse(uri));
        setObject(i);
    }

    /** Sets the MIME type, keeping the data already set. */
    public void SetType(String type) {
        getObject().setDataAndType(getObject().getData(), type);
    }

    /** Sets the component from "package/class". */
    public void SetComponent(String component) {
        getObject().setComponent(ComponentName.unflattenFromString(component));
    }

    /** Replaces the intent with a chooser of the apps that handle it. */
    public void WrapAsIntentChooser(String title) {
        setObject(Intent.createChooser(getObject(), title));
    }
}
