// Stand-in for the B4A Phone library's Email (written from this project's callers): builds Android's
// send intent with the recipients, subject, body and attachments.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.objects.collections.List;

import java.util.ArrayList;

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

        /** ACTION_SEND (SEND_MULTIPLE past one attachment); an attachment is a content Uri or a file path. */
        public Intent GetIntent() {
            ArrayList<Uri> uris = new ArrayList<Uri>();
            for (int i = 0; i < Attachments.getSize(); i++) {
                Object a = Attachments.Get(i);
                uris.add(a instanceof Uri ? (Uri) a : String.valueOf(a).contains("://") ? Uri.parse(String.valueOf(a)) : Uri.fromFile(new java.io.File(String.valueOf(a))));
            }
            Intent in = new Intent(uris.size() > 1 ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
            in.setType("message/rfc822");
            String[] to = new String[To.getSize()];
            for (int i = 0; i < to.length; i++)
                to[i] = String.valueOf(To.Get(i));
            in.putExtra(Intent.EXTRA_EMAIL, to);
            in.putExtra(Intent.EXTRA_SUBJECT, Subject);
            in.putExtra(Intent.EXTRA_TEXT, Body);
            if (uris.size() == 1)
                in.putExtra(Intent.EXTRA_STREAM, uris.get(0));
            else if (uris.size() > 1)
                in.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            if (uris.size() > 0)
                in.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return in;
        }
    }
}
