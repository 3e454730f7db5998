/*
 * An article in a group's list, with its id and title.
 */
package com.welveno.base.data.bean

data class NetWorkKeysArticle(
    var id: String = "",
    var title: String = "",
)
