/*
 * A Mavericks state with no fields, used as a single shared instance.
 */
package app.chat.ui

import com.airbnb.mvrx.MavericksState

object EmptyState : MavericksState
