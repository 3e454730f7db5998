/*
 * Shares one lazily built ToolsApiService and offers execute, which turns a thrown exception, a
 * code of exactly 200, or any other code into Error, Success or Failure.
 */
package com.welveno.tools.net

val apiLib: ToolsApiService by lazy {
    RetrofitFactory.instance.create("https://account-api.toolsapp.example/", ToolsApiService::class.java)
}

/**
 * 如果success 直接返回T的数据内容，其他情况返回泛型错误信息
 */
suspend fun <T : Any> execute(
    block: suspend () -> BaseResponse<T?>
): ToolsResult<T?> {
    val response = try {
        block.invoke()
    } catch (e: Throwable) {
        return ToolsResult.Error(e)
    }
    // Success can still carry null data.
    return if (response.code == 200) {
        ToolsResult.Success(response.data)
    } else {
        ToolsResult.Failure(response.msg)
    }
}
