/*
 * Gson model of the getAdLoopPlayConfig reply, holding one loop-play setting for each of four ad
 * formats as a string that defaults to empty.
 */
package com.welveno.ad.net

import com.google.gson.annotations.SerializedName

data class AdLoopPlayBean(
    @SerializedName("videoLoopPlay")
    var videoLoopPlay: String = "",
    @SerializedName("feedLoopPlay")
    var feedLoopPlay: String = "",
    @SerializedName("splashLoopPlay")
    var splashLoopPlay: String = "",
    @SerializedName("insertLoopPlay")
    var insertLoopPlay: String = "",
)
