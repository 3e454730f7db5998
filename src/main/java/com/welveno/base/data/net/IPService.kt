package com.welveno.base.data.net

import okhttp3.ResponseBody

import unnamed.GET
import unnamed.Call
import unnamed.Url

interface IPService {

    /**
     * The full URL is given per call, and the body comes back unparsed.
     */
    @GET
    fun getIP(@Url url: String): Call<ResponseBody>
}
