package store.dvg.fattura_elettronica;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.streams.File;

/** The folder whose files the app shares with other apps (mail, PDF viewer), and their content URIs. */
public class fileprovider extends B4AClass.ImplB4AClass {
public String _sharedfolder = "";

public String  _initialize(BA _ba) throws Exception{
ba = _ba;
// The Provider opens names under the app's files dir plus "shared", so the folder name has to stay
// "shared" here, in the URI and in openFile.
_sharedfolder = File.Combine(File.getDirInternal(),"shared");
File.MakeDir(File.getDirInternal(),"shared");
return "";
}
/** The content URI of a file of the shared folder, to attach to a mail. */
public Object  _getattachmentpath(String _filename) throws Exception{
// The authority is the package name plus ".provider". The name is encoded to stay one path
// segment, which openFile reads back decoded: "fattura 1.xml" becomes "fattura%201.xml".
return android.net.Uri.parse("content://"+BA.applicationContext.getPackageName()+".provider/shared/"+android.net.Uri.encode(_filename));
}
/** Sets the content URI of a file of the shared folder as the intent's data, readable by the receiver. */
public String  _setfileuriasintentdata(IntentWrapper _intent,String _filename) throws Exception{
android.content.Intent _i = _intent.getObject();
_i.setData((android.net.Uri) _getattachmentpath(_filename));
// Without this grant the receiving app cannot open the content URI.
_i.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
return "";
}
/** Serves the files of the shared folder under content://<package>.provider/shared/<name> to the apps that were granted them. */
public static class Provider extends android.content.ContentProvider {
public boolean onCreate() { return true; }
public android.os.ParcelFileDescriptor openFile(android.net.Uri _uri, String _mode) throws java.io.FileNotFoundException {
// Files are always opened read-only, whatever mode is asked.
return android.os.ParcelFileDescriptor.open(new java.io.File(new java.io.File(getContext().getFilesDir(),"shared"),_uri.getLastPathSegment()),android.os.ParcelFileDescriptor.MODE_READ_ONLY);
}
public String getType(android.net.Uri _uri) { return android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(android.webkit.MimeTypeMap.getFileExtensionFromUrl(_uri.toString())); }
/**
 * Only openFile and getType serve anything; the table operations do nothing.
 */
public android.database.Cursor query(android.net.Uri _uri, String[] _projection, String _selection, String[] _selectionargs, String _sortorder) { return null; }
public android.net.Uri insert(android.net.Uri _uri, android.content.ContentValues _values) { return null; }
public int delete(android.net.Uri _uri, String _selection, String[] _selectionargs) { return 0; }
public int update(android.net.Uri _uri, android.content.ContentValues _values, String _selection, String[] _selectionargs) { return 0; }
}
}
