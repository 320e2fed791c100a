/*
 * Parks and unparks real threads through LockSupport, and rejects negative timeouts with
 * IllegalArgumentException.
 */
package threading

import java.util.concurrent.locks.LockSupport

object ThreadParker : Parker<Thread> {

    override fun park(nanos: Long) {
        require(nanos >= 0)
        LockSupport.parkNanos(nanos)
    }

    override fun unpark(token: Thread) {
        LockSupport.unpark(token)
    }
}
