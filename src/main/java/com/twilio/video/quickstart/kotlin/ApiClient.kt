/*
 * Builds the Retrofit instance used for call requests, with a logging OkHttp client and Gson
 * conversion.
 */
package com.twilio.video.quickstart.kotlin

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    private var retrofit: Retrofit? = null
    /**
     * Each call builds a new client and Retrofit instance and overwrites the stored one.
     */
    fun getClient(): Retrofit? {

        val interceptor = HttpLoggingInterceptor()
        // BODY level logs full request and response bodies.
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        // keep the auth token out of the request log
        interceptor.redactHeader("token")

        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .build()

        // Reads the base URL from the system property on every call, falling back to the default
        // when the property is unset.
        retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("app.call.url", "http://203.0.113.10:1337"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()

        return retrofit
    }
}
