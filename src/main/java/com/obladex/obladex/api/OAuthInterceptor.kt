package com.obladex.obladex.api

import com.obladex.obladex.BuildConfig
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends each request with the cached bearer token. On a 401 it fetches a new token and retries
 * once, returning the retry's response even if that also fails.
 */
class OAuthInterceptor(private val authService: ObladexApiService) : Interceptor {

    /**
     * Null until the first 401, so the first request always goes out without an Authorization
     * header.
     */
    private var accessToken: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {

        var request = chain.request()

        // Add access token to request header
        accessToken?.let {
            request = request.newBuilder()
                .addHeader("Authorization", "Bearer $it")
                .build()
        }

        // Proceed with the request
        val response = chain.proceed(request)

        // If authorization problem, refresh token
        if (response.code == 401) {

            // Close the current response
            response.close()

            // Refresh the token
            accessToken = getAccessToken()

            // Create a new request with the refreshed token, replacing any stale one
            request = accessToken?.let {
                request.newBuilder()
                    .header("Authorization", "Bearer $it")
                    .build()
            } ?: request

            // Proceed with the request
            return chain.proceed(request)
        } 
        
        return response
    }

    /**
     * Blocks the OkHttp calling thread until the token call finishes.
     */
    private fun getAccessToken(): String? = runBlocking {
        // Fetch the access token
        authService.fetchToken(
            "client_credentials",
            BuildConfig.API_ID,
            BuildConfig.API_SECRET,
            "app"
            ).accessToken
    }
}
