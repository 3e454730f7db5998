package com.welveno.base.data.net

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.Call
import retrofit2.http.Url

interface IPService {

    /**
     * The full URL is given per call, and the body comes back unparsed.
     */
    @GET
    fun getIP(@Url url: String): Call<ResponseBody>
}
