/* Stand-in for the Capacitor Firebase Analytics plugin (see README): the bridge only registers it. */
package com.getcapacitor.community.firebaseanalytics;

public class FirebaseAnalytics {
}
