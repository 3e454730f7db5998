package com.welveno.base.base

/**
 * Repository base, named by a view model's type argument.
 */
open class BaseRepository<T>
