package com.welveno.ad.net

/**
 * The reply of randomAdFeed; no field of it is read.
 */
class FeedBean
