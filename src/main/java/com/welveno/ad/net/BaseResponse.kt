/*
 * Envelope for AdApiService replies: a status code, a mutable msg and a nullable payload.
 */
package com.welveno.ad.net

data class BaseResponse<out T>(
    val code: Int,
    var msg: String,
    val data: T?
)
