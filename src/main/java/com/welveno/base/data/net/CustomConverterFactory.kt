/*
 * Plugs Gson into Retrofit. For each endpoint's parameter or return type it fetches a Gson
 * TypeAdapter for that exact generic type and wraps it in a request or response converter, with
 * every converter sharing one Gson instance.
 */
package com.welveno.base.data.net

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

class CustomConverterFactory private constructor(val gson: Gson) : Converter.Factory() {

    companion object {
        /**
         * This is the only way to build the factory, since the constructor is private, and each
         * call creates a fresh default-configured Gson.
         */
        fun create(): CustomConverterFactory {
            return CustomConverterFactory(Gson())
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return RequestBodyConverter(gson, adapter)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit

    ): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return ResponseBodyConverter(gson, adapter)
    }

}
