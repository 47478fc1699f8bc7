/* Stand-in for Firebase Messaging (see README): it logs the settings that it is given. */
package com.google.firebase.messaging;

import android.util.Log;

import com.google.firebase.FirebaseApp;

public class FirebaseMessaging {

    public static FirebaseMessaging getInstance() {
        FirebaseApp.getInstance();
        return new FirebaseMessaging();
    }

    public void setDeliveryMetricsExportToBigQuery(boolean enable) {
        Log.i("FirebaseMessaging", "Delivery metrics export to BigQuery: " + enable);
    }
}
