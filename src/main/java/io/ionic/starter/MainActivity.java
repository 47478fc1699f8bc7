/*
 * Sets up the app's hosting activity at startup: it registers login and analytics plugins, creates
 * the default notification channel, initializes Firebase with an App Check provider chosen by
 * build type, and turns on export of message delivery metrics. Each later intent delivered to the
 * running activity is searched for a message id and an analytics bundle, and any that are found
 * are reported as a notification open.
 */
package io.ionic.starter;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.codetrixstudio.capacitor.GoogleAuth.GoogleAuth;
import com.getcapacitor.BridgeActivity;
import com.getcapacitor.JSObject;
import com.getcapacitor.community.facebooklogin.FacebookLogin;
import com.getcapacitor.community.firebaseanalytics.FirebaseAnalytics;
import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.debug.DebugAppCheckProviderFactory;
import com.google.firebase.appcheck.safetynet.SafetyNetAppCheckProviderFactory;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.MessagingAnalytics;
import com.obladex.obladex.BuildConfig;
import com.obladex.obladex.R;
import com.obladex.obladex.services.MyFirebaseMessagingService;

import org.json.JSONException;

public class MainActivity extends BridgeActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Plugins are registered before super.onCreate, which is where the bridge is set up.
        registerPlugin(FacebookLogin.class);
        registerPlugin(GoogleAuth.class);
        registerPlugin(FirebaseAnalytics.class);
        createNotificationChannel();
        super.onCreate(savedInstanceState);
        FirebaseApp.initializeApp(this);

        FirebaseAppCheck firebaseAppCheck = FirebaseAppCheck.getInstance();
        // BuildConfig.DEBUG is false here, so the SafetyNet provider is installed; only a debug
        // build gets the debug provider.
        if (BuildConfig.DEBUG) {
            firebaseAppCheck.installAppCheckProviderFactory(
                    DebugAppCheckProviderFactory.getInstance());
        } else {
            firebaseAppCheck.installAppCheckProviderFactory(
                    SafetyNetAppCheckProviderFactory.getInstance());
        }

        FirebaseMessaging.getInstance().setDeliveryMetricsExportToBigQuery(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Each new intent delivered while the activity exists is checked for a notification open.
        logNotificationOpen(intent);
    }

    private void createNotificationChannel() {
        // Notification channels exist only on Android 8.0 and later
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        // The channel is created on every onCreate; Android leaves an existing channel with the
        // same id as it is, apart from updating its name.
        String channelId = getString(R.string.default_notification_channel_id);
        String channelName = getString(R.string.channel_name);

        NotificationChannel channel = new NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
        );
        NotificationManager notificationManager =
                getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);
    }

    private void logNotificationOpen(Intent intent) {
        // Both values stay null if the extras are missing or reading them fails, and each is
        // handled on its own below.
        Bundle analyticsData = null;
        String id = null;

        // Read the analytics data and message id from the notification intent
        try {
            Bundle extras = intent.getExtras();

            if (extras != null) {
                analyticsData = extras.getBundle("gcm.n.analytics_data");
                id = extras.getString("google.message_id");

                String localNotificationObject = extras.getString("LocalNotficationObject");

                // The fallback runs only when the intent carries no message id; it needs the
                // JSON's "extra" object to hold remoteNotificationId.
                if (id == null && localNotificationObject != null) {
                    // If App was opened from LocalNotification, extract remoteNotificationId
                    JSObject obj = new JSObject(localNotificationObject);
                    id = obj.getJSObject("extra").getString("remoteNotificationId");
                }
            }
        } catch (RuntimeException e) {
            // Failures are only logged, and the method carries on with whatever it has read so
            // far.
            Log.w("FirebaseMessaging", "Failed trying to get analytics data from Intent extras.", e);
        } catch (JSONException e) {
            Log.w("FirebaseMessaging", "Failed to parse LocalNotification");
        }

        // The analytics bundle is logged only when MessagingAnalytics reports that it qualifies
        // for upload.
        if (MessagingAnalytics.shouldUploadScionMetrics(analyticsData)) {
            MessagingAnalytics.logNotificationOpen(analyticsData);
        }

        if (id != null) {
            MyFirebaseMessagingService.Companion.logNotificationEvent(id, "open");
        }
    }

}
