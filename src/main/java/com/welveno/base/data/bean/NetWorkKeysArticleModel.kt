package com.welveno.base.data.bean

/**
 * One page of a group's articles.
 */
data class NetWorkKeysArticleModel(
    var list: ArrayList<NetWorkKeysArticle> = arrayListOf(),
)
