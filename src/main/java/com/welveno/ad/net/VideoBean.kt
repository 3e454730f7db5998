package com.welveno.ad.net

/**
 * The reply of randomAdVideo; no field of it is read.
 */
class VideoBean
