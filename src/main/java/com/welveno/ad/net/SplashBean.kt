package com.welveno.ad.net

/**
 * The reply of randomAdSplash; no field of it is read.
 */
class SplashBean
