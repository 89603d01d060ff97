// Stand-in for the B4A runtime's JSONParser (written from this project's callers): parses with
// org.json and turns objects into Map.MyMap, arrays into ArrayList and JSON null into null.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;

public class JSONParser {
    private JSONTokener tokener;

    public void Initialize(String text) {
        tokener = new JSONTokener(text);
    }

    public List NextArray() throws JSONException {
        List list = new List();
        list.setObject(toArrayList(new JSONArray(tokener)));
        return list;
    }

    private static ArrayList<Object> toArrayList(JSONArray a) throws JSONException {
        ArrayList<Object> list = new ArrayList<Object>();
        for (int i = 0; i < a.length(); i++)
            list.add(convert(a.get(i)));
        return list;
    }

    private static Object convert(Object o) throws JSONException {
        if (o == JSONObject.NULL)
            return null;
        if (o instanceof JSONArray)
            return toArrayList((JSONArray) o);
        if (o instanceof JSONObject) {
            JSONObject jo = (JSONObject) o;
            Map.MyMap map = new Map.MyMap();
            for (Iterator<String> keys = jo.keys(); keys.hasNext();) {
                String key = keys.next();
                map.put(key, convert(jo.get(key)));
            }
            return map;
        }
        return o;
    }
}
