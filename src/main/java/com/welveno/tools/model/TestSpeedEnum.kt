/*
 * The thresholds are in bytes a second, so CLASS needs 1048576. SHOPPING is the fallback when
 * TestSpeedLibActivity gets no type.
 */
package com.welveno.tools.model

/**
 * The speed tests of the network classroom, one for each [use]. A use runs smoothly when the
 * latency is at most [maxDelay] ms and the download speed at least [minDownload] bytes a second.
 */
enum class TestSpeedEnum(val use: String, val maxDelay: Long, val minDownload: Long) {
    TICKET("抢票", 50, 128 * 1024),
    SEARCH("搜索", 100, 256 * 1024),
    SECOND_NEWS("秒开新闻", 150, 512 * 1024),
    CLASS("网课", 100, 1024 * 1024),
    SHOPPING("购物", 100, 512 * 1024),
}
