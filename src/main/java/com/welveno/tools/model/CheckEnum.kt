/*
 * A one-value enum; both tool screens pass PHONE to IpActivity.
 */
package com.welveno.tools.model

/**
 * What the IP check looks up when it opens: PHONE is this phone's own address.
 */
enum class CheckEnum {
    PHONE
}
