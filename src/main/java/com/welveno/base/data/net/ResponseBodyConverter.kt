/*
 * Turns a Retrofit response body into the declared type through a Gson adapter.
 */
package com.welveno.base.data.net

import com.google.gson.Gson
import com.google.gson.TypeAdapter

import okhttp3.ResponseBody

import retrofit2.Converter

/**
 * Parses a reply body as JSON with the adapter of the declared type, and closes the body.
 */
class ResponseBodyConverter<T>(
    val gson: Gson,
    val adapter: TypeAdapter<T>
) : Converter<ResponseBody, T> {

    /**
     * use closes the body even when parsing throws.
     */
    override fun convert(value: ResponseBody): T = value.use {
        adapter.read(gson.newJsonReader(it.charStream()))
    }
}
