/*
 * Keeps one shared, mutable slot for cached reflection Method handles, and a constant cache whose
 * three handles are all null.
 */
package app.reflect

import java.lang.reflect.Method

object CallerFrameReflection {
    val empty = MethodCache(callerClassMethod = null, classContextMethod = null, stackWalkerMethod = null)
    var cache: MethodCache? = null

    class MethodCache(
        val callerClassMethod: Method?,
        val classContextMethod: Method?,
        val stackWalkerMethod: Method?
    )
}
