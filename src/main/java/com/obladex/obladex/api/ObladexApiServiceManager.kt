package com.obladex.obladex.api

import com.obladex.obladex.BuildConfig
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class ObladexApiServiceManager {

    /**
     * Built without a custom client, so token calls never pass through OAuthInterceptor and cannot
     * loop on a 401.
     */
    private val obladexOAuthService: ObladexApiService
    private val obladexGraphQLService: ObladexApiService

    init {

        // The api.base.url system property points a run or a test at another server
        val baseUrl = System.getProperty("api.base.url", BuildConfig.API_BASE_URL)
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

        // OAuth API Builder
        obladexOAuthService = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(ObladexApiService::class.java)

        // GraphQL API Builder
        obladexGraphQLService = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(
                OkHttpClient.Builder()
                    // Logs full bodies but redacts the Authorization header, so tokens stay out of the logs
                    .addInterceptor(
                        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
                            .apply { redactHeader("Authorization") }
                    )
                    .addInterceptor(OAuthInterceptor(obladexOAuthService))
                    .build()
            )
            .build()
            .create(ObladexApiService::class.java)
    }

    companion object {

        /**
         * Volatile so threads that skip the lock still see the assigned service.
         */
        @Volatile
        private var INSTANCE: ObladexApiService? = null

        fun getInstance(): ObladexApiService {

            if (INSTANCE == null) {

                synchronized(ObladexApiService::class.java) {
                    // The first call builds both Retrofit instances but keeps only the GraphQL service.
                    if (INSTANCE == null) INSTANCE = ObladexApiServiceManager().obladexGraphQLService
                }
            }

            // Non-null here because the block above has just assigned it.
            return INSTANCE!!
        }
    }
}
