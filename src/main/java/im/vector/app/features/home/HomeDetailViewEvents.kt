/*
 * Sealed base for view events, so subclasses must share its package and module.
 */
package im.vector.app.features.home

import im.vector.app.core.platform.VectorViewEvents

sealed class HomeDetailViewEvents : VectorViewEvents
