package io.ionic.starter

import android.app.NotificationManager
import com.obladex.obladex.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup()

    @Test
    fun launchCreatesTheNotificationChannel() {
        val app = activity.get()
        val channel = app.getSystemService(NotificationManager::class.java)!!
            .getNotificationChannel(app.getString(R.string.default_notification_channel_id))
        assertEquals(app.getString(R.string.channel_name), channel.name)
    }
}
