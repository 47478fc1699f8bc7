/*
 * Reports notification events to the API without blocking the caller. logNotificationEvent stamps
 * the current UTC time, posts a NotificationEventMutation through the service from
 * ObladexApiServiceManager.getInstance() and logs the outcome.
 */
package com.obladex.obladex.services

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.obladex.obladex.api.ObladexApiServiceManager
import com.obladex.obladex.graphql.mutations.NotificationEventMutation
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.concurrent.thread

class MyFirebaseMessagingService : FirebaseMessagingService() {

    companion object {

        private const val TAG = "MyFirebaseMsgService"

        /**
         * Sends the event to the API on a background thread; a failure is logged, never thrown.
         */
        fun logNotificationEvent(messageId: String, event: String) {
            // The method returns at once, and AppLauncher finds these threads by this name and
            // joins them.
            thread(name = "notification-event") {
                try {
                    // SimpleDateFormat is not thread-safe, so each call builds its own. Setting
                    // the zone to UTC makes the literal Z true.
                    val at = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                        .apply { timeZone = TimeZone.getTimeZone("UTC") }
                        .format(Date())
                    // execute() runs the Call on this thread, so an error thrown by an interceptor
                    // lands in the catch below.
                    val response = ObladexApiServiceManager.getInstance()
                        .notificationEvent(NotificationEventMutation(messageId, event, at))
                        .execute()
                    if (response.isSuccessful) {
                        Log.i(TAG, "Notification event $event sent for $messageId")
                    } else {
                        Log.w(TAG, "Notification event $event for $messageId refused: ${response.code()}")
                    }
                } catch (e: Exception) {
                    Log.w(TAG, "Notification event $event for $messageId failed", e)
                }
            }
        }
    }
}
