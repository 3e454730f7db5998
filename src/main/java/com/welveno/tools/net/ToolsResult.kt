/*
 * The three outcomes of a tools request. Callers test for Success and treat the other two alike.
 */
package com.welveno.tools.net

sealed class ToolsResult<out T> {
    class Success<out T>(val data: T) : ToolsResult<T>()

    /** The server answered with a failure code and [msg]. */
    class Failure(val msg: String) : ToolsResult<Nothing>()

    /** The request or the parsing threw [e]. */
    class Error(val e: Throwable) : ToolsResult<Nothing>()
}
