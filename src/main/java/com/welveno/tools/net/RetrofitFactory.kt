/*
 * One lazily made instance passes create on to the base module's function, which is imported under
 * another name so that the member does not shadow it.
 */
package com.welveno.tools.net

import com.welveno.base.data.net.create as createService

/**
 * Builds the tools module's Retrofit services the way the app's own are built.
 */
class RetrofitFactory private constructor() {
    fun <T> create(baseUrl: String, service: Class<T>): T = createService(baseUrl, service)

    companion object {
        val instance by lazy { RetrofitFactory() }
    }
}
