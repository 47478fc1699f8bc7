/*
 * Holds a token response, with @Json mapping the server's snake_case keys onto these properties.
 */
package com.obladex.obladex.models

import com.squareup.moshi.Json

data class OAuthToken(

    @Json(name = "access_token")
    val accessToken: String,

    @Json(name = "token_type")
    val tokenType: String,

    @Json(name = "refresh_token")
    val refreshToken: String,

    @Json(name = "expires_in")
    val expiresIn: Long
)
