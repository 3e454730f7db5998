package com.welveno.ad.net

import com.welveno.base.data.net.HostSetting
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Created once, on first access; every endpoint has an absolute URL on the ad report host.
 */
val adApi: AdApiService by lazy {
    Retrofit.Builder()
        .baseUrl("https://report-api.adserver.example/")
        .client(OkHttpClient.Builder().addInterceptor(HostSetting.interceptor).build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(AdApiService::class.java)
}
