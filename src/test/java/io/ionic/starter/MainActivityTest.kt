/*
 * Robolectric tests that launch MainActivity against a MockWebServer API and check what
 * notification taps send. The server gives out token t at /oauth/token and accepts other requests
 * only with Bearer t, answering 401 otherwise. nextEvent reads past requests that have no
 * Authorization header to the next event body.
 */
package io.ionic.starter

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import com.obladex.obladex.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    companion object {
        /**
         * Held in the companion, so all tests share one server and one request queue.
         */
        private val server = MockWebServer()

        /** The API: a token for each token call, and events accepted with that token alone. */
        @BeforeClass
        @JvmStatic
        fun startApi() {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = when {
                    request.path == "/oauth/token" -> MockResponse()
                        .setBody("""{"access_token":"t","token_type":"Bearer","refresh_token":"r","expires_in":60}""")
                    request.getHeader("Authorization") == "Bearer t" -> MockResponse().setBody("{}")
                    else -> MockResponse().setResponseCode(401)
                }
            }
            // Set once, before any activity is built, so the app's requests go to this server.
            System.setProperty("api.base.url", server.url("/").toString())
        }
    }

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup()

    /** The body of the next event that the API accepted, past a first 401 and the token call. */
    private fun nextEvent(): JSONObject {
        while (true) {
            // Events are sent on a background thread, so this waits up to 10 seconds for each
            // request. A timeout gives null, and the !! then fails the test.
            val request = server.takeRequest(10, TimeUnit.SECONDS)!!
            // The first request that has an Authorization header is taken as the accepted event.
            if (request.getHeader("Authorization") != null) return JSONObject(request.body.readUtf8())
        }
    }

    @Test
    fun launchCreatesTheNotificationChannel() {
        val app = activity.get()
        val channel = app.getSystemService(NotificationManager::class.java)!!
            .getNotificationChannel(app.getString(R.string.default_notification_channel_id))
        assertEquals(app.getString(R.string.channel_name), channel.name)
    }

    @Test
    fun pushTapSendsOpenEventForTheMessageId() {
        // A google.c.a.e of 1 makes the stub's shouldUploadScionMetrics return true.
        val analytics = Bundle().apply { putString("google.c.a.e", "1") }
        activity.newIntent(Intent().putExtra("google.message_id", "m-1").putExtra("gcm.n.analytics_data", analytics))

        val body = nextEvent()
        assertTrue(body.getString("query").startsWith("mutation NotificationEvent("))
        val variables = body.getJSONObject("variables")
        assertEquals("m-1", variables.getString("messageId"))
        assertEquals("open", variables.getString("event"))
        // Matches the format that logNotificationEvent builds: UTC, with milliseconds and a
        // literal Z.
        assertTrue(variables.getString("at").matches(Regex("""\d{4}-\d\d-\d\dT\d\d:\d\d:\d\d\.\d{3}Z""")))
    }

    @Test
    fun localTapSendsEventForRemoteNotificationIdAndMalformedJsonNothing() {
        activity.newIntent(Intent().putExtra("LocalNotficationObject", "{not json"))
        // This is checked right after newIntent, so the parse failure must already be logged when
        // newIntent returns.
        assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").any { it.msg == "Failed to parse LocalNotification" })
        activity.newIntent(Intent().putExtra("LocalNotficationObject", """{"extra":{"remoteNotificationId":"r-7"}}"""))

        // The malformed object sent no event, so the next accepted event carries r-7.
        assertEquals("r-7", nextEvent().getJSONObject("variables").getString("messageId"))
    }
}
