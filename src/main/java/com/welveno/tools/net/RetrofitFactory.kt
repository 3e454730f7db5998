package com.welveno.tools.net

import com.welveno.base.data.net.HostSetting
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the tools module's Retrofit services. They share one client, which reaches every host
 * through the host setting.
 */
class RetrofitFactory private constructor() {
    private val client = OkHttpClient.Builder().addInterceptor(HostSetting.interceptor).build()

    fun <T> create(baseUrl: String, service: Class<T>): T = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(service)

    companion object {
        val instance by lazy { RetrofitFactory() }
    }
}
