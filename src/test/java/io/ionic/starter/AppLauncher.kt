package io.ionic.starter

import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * Starts the app in its Android host, as the README's start command does (mvn test does not pick
 * this class up). Taps come from -Dmessage.id (a push) and -Dlocal.notification (a local one).
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    @Test
    fun launch() {
        ShadowLog.stream = System.out
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        System.getProperty("message.id")?.let { app.newIntent(Intent().putExtra("google.message_id", it)) }
        System.getProperty("local.notification")?.let {
            app.newIntent(Intent().putExtra("LocalNotficationObject", it))
        }
        Thread.getAllStackTraces().keys.filter { it.name == "notification-event" }.forEach { it.join() }
    }
}
