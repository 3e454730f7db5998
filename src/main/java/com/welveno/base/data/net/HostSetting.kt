/*
 * Redirects every outgoing address to one configurable host while keeping its path and query.
 * rewrite serves full URLs, host serves bare host names, and interceptor applies rewrite to each
 * OkHttp call.
 */
package com.welveno.base.data.net

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor

/**
 * Where the hosts the code names are reached. Unset, each is reached at its own name. Set (runs
 * and tests point it at the local stand-in server, e.g. "http://127.0.0.1:8123", or through the
 * system property `wifijsq.host`), every request, download and ping goes to that address instead,
 * keeping its path and query.
 */
object HostSetting {
    @JvmStatic
    var address: String? = System.getProperty("wifijsq.host")

    /** The URL to fetch in place of [url]. */
    @JvmStatic
    fun rewrite(url: String): String {
        // An unset or unparsable address, or a URL OkHttp can't parse, returns the URL unchanged.
        val target = address?.toHttpUrlOrNull() ?: return url
        val original = url.toHttpUrlOrNull() ?: return url
        // Scheme, host and port come from the address, while the path and query of the original
        // stay, so /x?y=1 keeps its place.
        return original.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build().toString()
    }

    /** The host to ping in place of [host]. */
    @JvmStatic
    fun host(host: String): String = address?.toHttpUrlOrNull()?.host ?: host

    /** Sends each OkHttp request to [address] when it is set. */
    @JvmField
    val interceptor = Interceptor { chain ->
        val request = chain.request()
        chain.proceed(request.newBuilder().url(rewrite(request.url.toString())).build())
    }
}
