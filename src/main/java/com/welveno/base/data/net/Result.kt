/*
 * Wraps a suspend call so callers branch on Success, Failure or Error instead of catching
 * exceptions. block is invoked once and nothing retries.
 */
package com.welveno.base.data.net

/**
 * The outcome of one call: the reply's data, the server's failure message, or the error that
 * stopped the call.
 */
abstract class Result<out T : Any> {
    data class Success<out T : Any>(val data: T) : Result<T>()
    data class Failure(val msg: String) : Result<Nothing>()
    data class Error(val exception: Throwable) : Result<Nothing>()
}

/**
 * Runs one call. A reply with code 200 and data is a Success; any other reply is a Failure with
 * the server's message; a throw (network, HTTP status, parsing) is an Error.
 */
suspend fun <T : Any> execute(block: suspend () -> BaseResponse<T?>): Result<T> {
    val response = try {
        block()
    } catch (e: Throwable) {
        return Result.Error(e)
    }
    val data = response.data
    // A 200 reply whose data is null still counts as a Failure, carrying the server's msg.
    return if (response.code == 200 && data != null) Result.Success(data) else Result.Failure(response.msg)
}
