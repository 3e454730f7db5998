package com.welveno.base.ad.util

/**
 * A listener a caller may hand along with a feed ad request.
 */
interface MyFeedAdListener
