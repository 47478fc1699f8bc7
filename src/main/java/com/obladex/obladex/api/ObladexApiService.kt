/*
 * Declares the Retrofit calls to the API: a token request that a coroutine awaits, and a GraphQL
 * notification-event post that returns a Call, which the caller runs itself.
 */
package com.obladex.obladex.api

import com.obladex.obladex.graphql.mutations.NotificationEventMutation
import com.obladex.obladex.models.OAuthToken
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ObladexApiService {

    /**
     * Sends the four fields as an application/x-www-form-urlencoded body.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    suspend fun fetchToken(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("scope") scope: String
    ): OAuthToken

    /**
     * A blocking call, so that an error thrown by an interceptor reaches the caller.
     */
    @POST("graphql")
    fun notificationEvent(@Body mutation: NotificationEventMutation): Call<Unit>
}
