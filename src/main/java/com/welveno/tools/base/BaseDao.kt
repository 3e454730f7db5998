package com.welveno.tools.base

/**
 * Dao基类, made by BaseRepository through its no-argument constructor.
 */
open class BaseDao
