/* Stand-in for Capacitor's JSObject (see README): a JSONObject whose lookups give null when missing. */
package com.getcapacitor;

import org.json.JSONException;
import org.json.JSONObject;

public class JSObject extends JSONObject {

    public JSObject(String json) throws JSONException {
        super(json);
    }

    public JSObject getJSObject(String name) throws JSONException {
        JSONObject value = optJSONObject(name);
        return value == null ? null : new JSObject(value.toString());
    }

    @Override
    public String getString(String key) {
        return optString(key, null);
    }
}
