/* Stand-in for Firebase (see README): the default app comes from the google_app_id string. */
package com.google.firebase;

import android.content.Context;
import android.util.Log;

public class FirebaseApp {

    private static FirebaseApp defaultApp;

    private final String applicationId;

    private FirebaseApp(String applicationId) {
        this.applicationId = applicationId;
    }

    public static FirebaseApp initializeApp(Context context) {
        int id = context.getResources()
                .getIdentifier("google_app_id", "string", context.getPackageName());
        if (id == 0) {
            Log.w("FirebaseApp", "Default FirebaseApp failed to initialize: no google_app_id");
            return null;
        }
        // A repeat call replaces the default app here, whereas Firebase returns the app already
        // initialized.
        defaultApp = new FirebaseApp(context.getString(id));
        Log.i("FirebaseApp", "Default FirebaseApp initialized for " + defaultApp.applicationId);
        return defaultApp;
    }

    public static FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
        return defaultApp;
    }
}
