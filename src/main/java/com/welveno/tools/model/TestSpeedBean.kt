/*
 * Each test starts with a fresh bean. bindSpeedTest reads the last sample while the test runs and
 * the peak sample for its verdict.
 */
package com.welveno.tools.model

/**
 * What a speed test has measured so far: the latency in ms and the download and upload speeds
 * in bytes a second, one sample after another.
 */
class TestSpeedBean {
    var netDelay = 0L
    val listDownloadingSpeed = ArrayList<Long>()
    val listUploadSpeed = ArrayList<Long>()

    override fun toString() =
        "TestSpeedBean(netDelay=$netDelay, download=$listDownloadingSpeed, upload=$listUploadSpeed)"
}
