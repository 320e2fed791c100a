package app.shared

import app.common.AppSharedInstance

/**
 * Kotlin object: the instance is created once, on first access to this holder.
 */
object SharedInstanceHolder {
    val instance = AppSharedInstance(0)
}
