/*
 * Holds two strings that default to empty, with equality by value.
 */
package com.welveno.tools.model

data class IpModel(
    var ip: String = "",
    var city: String = "",
)
