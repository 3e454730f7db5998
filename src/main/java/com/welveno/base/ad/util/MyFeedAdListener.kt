package com.welveno.base.ad.util

import com.welveno.ad.listener.FeedAdListener

/**
 * A listener a caller may hand along with a feed ad request; it gets the ad's callbacks.
 */
interface MyFeedAdListener : FeedAdListener
