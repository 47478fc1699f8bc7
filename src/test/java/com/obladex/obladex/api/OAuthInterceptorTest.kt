package com.obladex.obladex.api

import com.obladex.obladex.graphql.mutations.NotificationEventMutation
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/** A plain JVM test, so that the service singleton is this class's own and its first request is this test's. */
class OAuthInterceptorTest {

    @Test
    fun fetchesTokenOnceOn401AndRetriesOnceWithIt() {
        val server = MockWebServer()
        val token = """{"access_token":"%s","token_type":"Bearer","refresh_token":"r","expires_in":3600}"""
        listOf(
            MockResponse().setResponseCode(401),
            MockResponse().setBody(token.format("t1")),
            MockResponse().setBody("{}"),
            MockResponse().setBody("{}"),
            MockResponse().setResponseCode(401),
            MockResponse().setBody(token.format("t2")),
            MockResponse().setResponseCode(401)
        ).forEach(server::enqueue)
        System.setProperty("api.base.url", server.url("/").toString())
        // A first call that waits on the lock while another builds the service gets that same service
        var waiting: ObladexApiService? = null
        val thread = Thread { waiting = ObladexApiServiceManager.getInstance() }
        val first = synchronized(ObladexApiService::class.java) {
            thread.start()
            while (thread.state != Thread.State.BLOCKED) Thread.yield()
            ObladexApiServiceManager.getInstance()
        }
        thread.join()
        assertSame(first, waiting)
        val call = { ObladexApiServiceManager.getInstance().notificationEvent(NotificationEventMutation("m", "open", "t")).execute().code() }

        assertEquals(200, call())
        assertNull(server.takeRequest().getHeader("Authorization"))
        val tokenRequest = server.takeRequest()
        assertEquals("/oauth/token", tokenRequest.path)
        assertEquals("application/x-www-form-urlencoded", tokenRequest.getHeader("Content-Type"))
        assertEquals(
            "grant_type=client_credentials&client_id=YOUR_API_ID&client_secret=YOUR_API_SECRET&scope=app",
            tokenRequest.body.readUtf8()
        )
        assertEquals("Bearer t1", server.takeRequest().getHeader("Authorization"))

        assertEquals(200, call())
        assertEquals("Bearer t1", server.takeRequest().getHeader("Authorization"))

        // A token refused later is fetched anew, and the retry's own 401 is returned as it is
        assertEquals(401, call())
        assertEquals("Bearer t1", server.takeRequest().getHeader("Authorization"))
        assertEquals("/oauth/token", server.takeRequest().path)
        assertEquals("Bearer t2", server.takeRequest().getHeader("Authorization"))
        assertEquals(7, server.requestCount)
        server.shutdown()
    }
}
