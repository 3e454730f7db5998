/*
 * One page of article groups, as the server lists them.
 */
package com.welveno.base.data.bean

data class NetWorkKeysModel(
    var list: ArrayList<NetWorkKeysBean> = arrayListOf(),
)
