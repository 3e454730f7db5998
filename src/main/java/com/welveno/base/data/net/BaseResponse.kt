/*
 * Envelope pairing a numeric status code and message with a typed payload.
 */
package com.welveno.base.data.net

data class BaseResponse<out T>(
    val code: Int,
    var msg: String,
    val data: T
)
