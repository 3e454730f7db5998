/*
 * Recovers the first type argument a subclass passes to its generic superclass, by walking up the
 * class chain with reflection.
 */
package com.welveno.base.ext

import java.lang.reflect.ParameterizedType

/**
 * The class named by the first type argument of [obj]'s generic superclass, e.g. the view model
 * class of an AdBaseActivity<VM, DB>. A parameterized argument such as BaseViewModel<*> gives its
 * raw class.
 */
@Suppress("UNCHECKED_CAST")
fun <T> getClazz(obj: Any): Class<T> {
    var type = obj.javaClass.genericSuperclass
    // Precondition: some ancestor must be declared with type arguments. Otherwise the walk reaches
    // a null superclass and the cast throws.
    while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
    val argument = type.actualTypeArguments[0]
    return (if (argument is ParameterizedType) argument.rawType else argument) as Class<T>
}

/** The same for this object, raw, in the form the tools module calls. */
@JvmName("clazzOf")
fun Any.getClazz(): Class<*> = getClazz<Any>(this)
