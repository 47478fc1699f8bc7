/* Stand-in for Firebase Messaging's analytics (see README): it logs the open. */
package com.google.firebase.messaging;

import android.os.Bundle;
import android.util.Log;

public class MessagingAnalytics {

    public static boolean shouldUploadScionMetrics(Bundle analyticsData) {
        return analyticsData != null && "1".equals(analyticsData.getString("google.c.a.e"));
    }

    public static void logNotificationOpen(Bundle analyticsData) {
        Log.i("FirebaseMessaging", "Notification open logged to analytics: " + analyticsData);
    }
}
