// Stand-in for the B4A Phone library's Email (written from this project's callers): builds Android's
// send intent with the recipients, subject, body and attachments.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.objects.collections.List;

public class Phone {
    public static class Email {
        public List To = new List();
        public List Attachments = new List();
        public String Subject = "";
        public String Body = "";

        public Email() {
            To.Initialize();
            Attachments.Initialize();
        }

        /** ACTION_SEND to the recipients, with the attachment (a content Uri) when there is one. */
        public Intent GetIntent() {
            Intent in = new Intent(Intent.ACTION_SEND);
            in.setType("message/rfc822");
            String[] to = new String[To.getSize()];
            for (int i = 0; i < to.length; i++)
                to[i] = String.valueOf(To.Get(i));
            in.putExtra(Intent.EXTRA_EMAIL, to);
            in.putExtra(Intent.EXTRA_SUBJECT, Subject);
            in.putExtra(Intent.EXTRA_TEXT, Body);
            if (Attachments.getSize() > 0) {
                in.putExtra(Intent.EXTRA_STREAM, (Uri) Attachments.Get(0));
                in.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            return in;
        }
    }
}
