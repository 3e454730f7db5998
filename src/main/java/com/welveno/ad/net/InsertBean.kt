package com.welveno.ad.net

/**
 * The reply of randomAdInsert; no field of it is read.
 */
class InsertBean
