/*
 * Holds the z_2 key created with the name call-context.
 */
package engine.client

import ny.z_2

internal object CallContext {

    val callContextKey: z_2 = z_2("call-context")
}
