/* Stand-in for Firebase App Check (see README): it logs the provider that is installed. */
package com.google.firebase.appcheck;

import android.util.Log;

import com.google.firebase.FirebaseApp;

public class FirebaseAppCheck {

    public static FirebaseAppCheck getInstance() {
        FirebaseApp.getInstance();
        return new FirebaseAppCheck();
    }

    public void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        Log.i("FirebaseAppCheck", "Installed " + factory.getClass().getSimpleName());
    }
}
