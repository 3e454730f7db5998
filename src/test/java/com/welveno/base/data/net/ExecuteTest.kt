package com.welveno.base.data.net

import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ExecuteTest {
    @Test
    fun replyCodeAndDataDecideTheResult() = runBlocking {
        assertEquals(Result.Success("ok"), execute { BaseResponse(200, "", "ok") })
        assertEquals(Result.Failure("已签到"), execute { BaseResponse<String?>(500, "已签到", "ok") })
        assertEquals(Result.Failure("no data"), execute { BaseResponse<String?>(200, "no data", null) })
        val error = IOException("timeout")
        assertEquals(Result.Error(error), execute<String> { throw error })
    }
}
