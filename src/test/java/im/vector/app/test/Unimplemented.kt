package im.vector.app.test

import java.lang.reflect.Proxy

/**
 * An object of interface [T] whose every member fails when called: a base for test fakes (`object : T by
 * unimplemented<T>() { ... }`) that override only what the test uses, so that members added to [T] later need no change.
 */
inline fun <reified T : Any> unimplemented(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException("${T::class.java.simpleName}.${method.name} is not used by this test")
        } as T
