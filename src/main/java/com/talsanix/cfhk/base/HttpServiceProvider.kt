package com.talsanix.cfhk.base

import android.content.Context
import android.content.SharedPreferences
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.talsanix.cfhk.BuildConfig
import com.talsanix.cfhk.net.BaseUrlInterceptor
import com.talsanix.cfhk.net.HttpService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * Server root: BuildConfig.BASE_URL, unless the system property "cfhk.baseUrl" points it elsewhere
 * (read when httpService is first used).
 */
val baseUrl: String get() = System.getProperty("cfhk.baseUrl", BuildConfig.BASE_URL)

/**
 * The app's one HttpService: BaseUrlInterceptor adds the stored Authorization header and handles
 * the expired-token answer; JSON fields the entities don't declare are ignored.
 */
val httpService: HttpService by lazy {
    Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient.Builder().addInterceptor(BaseUrlInterceptor()).build())
        .addConverterFactory(JacksonConverterFactory.create(
            jacksonObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)))
        .build()
        .create(HttpService::class.java)
}

/** The app's SharedPreferences (login state and user data). */
fun Context.getSp(): SharedPreferences = getSharedPreferences(APP_PACKAGE_NAME, Context.MODE_PRIVATE)
