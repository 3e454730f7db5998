package com.welveno.tools.base

import com.welveno.base.ext.getClazz

/**
 * Repository base
 */
open class BaseRepository<D : BaseDao> {
    /**
     * 实例化对应的 Dao类
     */
    val mDao: D by lazy { this.getClazz().newInstance() as D }
}
