package com.welveno.tools.net

/**
 * The tools servers' reply: [code] 200 means success and [data] holds the result.
 */
class BaseResponse<out T>(val code: Int, val msg: String, val data: T)
