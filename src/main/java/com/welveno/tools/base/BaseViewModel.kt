package com.welveno.tools.base

import androidx.lifecycle.ViewModel

/**
 * ViewModel基类
 */
open class BaseViewModel<T> : ViewModel()
