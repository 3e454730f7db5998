package com.welveno.tools.ad_new

import com.welveno.ad.listener.FeedAdListener

/**
 * Callbacks of a feed ad shown through the tools module.
 */
interface LibSQFeedAdListener : FeedAdListener
