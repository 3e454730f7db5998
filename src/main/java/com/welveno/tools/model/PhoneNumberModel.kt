/*
 * Holds two strings that default to empty, with equality by value.
 */
package com.welveno.tools.model

data class PhoneNumberModel(
    var mobile: String = "",
    var carrier: String = "",
)
