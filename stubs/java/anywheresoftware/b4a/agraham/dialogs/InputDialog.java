// Stand-in for B4A's Dialogs library (written from this project's callers): only its CustomLayoutDialog,
// an AlertDialog around an empty panel that raises Dialog_Ready(panel) once shown and
// Dialog_Result(response) when a button closes it.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.PanelWrapper;

public class InputDialog {
    public static class CustomLayoutDialog {
        private AlertDialog dialog;

        /** Shows the dialog; the returned object is the sender of its Dialog_Ready and Dialog_Result events. */
        public Object ShowAsync(String title, String positive, String cancel, String negative, final BA ba, Bitmap icon, boolean cancelable) {
            BA activityBA = ba.activityBA();
            final BALayout panel = new BALayout(activityBA != null ? activityBA.context : ba.context);
            final Object sender = this;
            DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface d, int which) {
                    ba.raiseEvent2(sender, true, "dialog_result", false, which);
                }
            };
            AlertDialog.Builder b = new AlertDialog.Builder(panel.getContext()).setTitle(title).setView(panel).setCancelable(cancelable);
            // The negative text and the icon are ignored in this stub; the Dialogs library shows
            // both when they are given.
            b.setPositiveButton(positive, l).setNeutralButton(cancel, l);
            b.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface d) {
                    ba.raiseEvent2(sender, true, "dialog_result", false, DialogResponse.CANCEL);
                }
            });
            dialog = b.create();
            dialog.show();
            BA.handler.post(new Runnable() {
                public void run() {
                    ba.raiseEvent2(sender, true, "dialog_ready", false, AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), panel));
                }
            });
            return sender;
        }

        public void SetSize(int width, int height) {
            dialog.getWindow().setLayout(width, height);
        }
    }
}
