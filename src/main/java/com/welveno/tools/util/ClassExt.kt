package com.welveno.tools.util

/**
 * The class named by the first type argument of this object's generic superclass, raw.
 */
fun Any.getClazz(): Class<*> = com.welveno.base.ext.getClazz<Any>(this)
