/* Stand-in for Capacitor's BridgeActivity (see README): keeps the plugins and logs the bridge's start. */
package com.getcapacitor;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class BridgeActivity extends Activity {

    private final List<Class<?>> plugins = new ArrayList<>();

    public void registerPlugin(Class<?> plugin) {
        plugins.add(plugin);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("Capacitor", "Bridge started with plugins " + plugins);
    }
}
