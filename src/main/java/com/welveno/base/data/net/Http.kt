/*
 * Builds the Retrofit services the app calls. Each shares one lazily built OkHttp client and one
 * converter, and they differ only by base URL.
 */
package com.welveno.base.data.net

import com.welveno.base.manager.LoginManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * One client for every service: it sends the signed-in user's token in the header "token", and
 * goes through the host setting.
 */
private val client: OkHttpClient by lazy {
    // The token interceptor runs first, then the host rewrite. The rewrite rebuilds from the same
    // request, so the token header it added is kept.
    OkHttpClient.Builder()
        .addInterceptor { chain ->
            val token = LoginManager.getToken()
            val request = chain.request()
            // With no one signed in the token is empty, and the request goes out without the
            // header.
            chain.proceed(if (token.isEmpty()) request else request.newBuilder().header("token", token).build())
        }
        .addInterceptor(HostSetting.interceptor)
        .build()
}

internal fun <T> create(baseUrl: String, service: Class<T>): T = Retrofit.Builder()
    .baseUrl(baseUrl)
    .client(client)
    .addConverterFactory(CustomConverterFactory.create())
    .build()
    .create(service)

@get:JvmName("api")
val api: ApiService by lazy { create("https://wifi-api.toolsapp.example/", ApiService::class.java) }

fun getApi(): ApiService = api

val reportApi: ReportApiService by lazy { create("https://report-api.toolsapp.example/", ReportApiService::class.java) }
