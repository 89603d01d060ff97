// Stand-in for the B4A runtime's modal dialog support (written from this project's callers): the
// open dialog is a real AlertDialog; a nested loop on the main looper waits for its answer.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
    public static boolean isDismissing;
    private static AlertDialog open;
    private static Integer answer;

    public static void dismiss(boolean b) {
        if (open != null) {
            isDismissing = true;
            open.dismiss();
        }
    }

    /** Shows the dialog and runs the main looper's messages until a button answers it. */
    public static int showModal(AlertDialog.Builder builder, String positive, String cancel, String negative) {
        DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                answer = which;
            }
        };
        if (positive != null && positive.length() > 0)
            builder.setPositiveButton(positive, l);
        if (cancel != null && cancel.length() > 0)
            builder.setNeutralButton(cancel, l);
        if (negative != null && negative.length() > 0)
            builder.setNegativeButton(negative, l);
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface d) {
                answer = DialogInterface.BUTTON_NEUTRAL;
            }
        });
        AlertDialog previous = open;
        Integer previousAnswer = answer;
        answer = null;
        open = builder.create();
        open.show();
        try {
            loopUntilAnswered();
        } finally {
            if (open.isShowing())
                open.dismiss();
        }
        int result = answer == null ? DialogInterface.BUTTON_NEUTRAL : answer;
        open = previous;
        answer = previousAnswer;
        return result;
    }

    private static void loopUntilAnswered() {
        try {
            MessageQueue queue = Looper.myQueue();
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            while (answer == null && !isDismissing) {
                // Nothing due on the queue means nobody will answer now (the host runs no user):
                // the dialog is left unanswered rather than waiting for ever.
                if (queue.isIdle())
                    break;
                Message msg = (Message) next.invoke(queue);
                if (msg == null)
                    break;
                msg.getTarget().dispatchMessage(msg);
                Method recycle = Message.class.getDeclaredMethod("recycleUnchecked");
                recycle.setAccessible(true);
                recycle.invoke(msg);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
