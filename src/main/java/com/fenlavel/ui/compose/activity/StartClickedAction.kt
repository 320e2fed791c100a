/*
 * A no-argument handler that runs onStartClicked for its activity.
 */
package com.fenlavel.ui.compose.activity

internal class StartClickedAction(
    private val activity: ManageSmsBridgeActivity,
) : Function0<Unit> {
    override fun invoke() {
        onStartClicked(activity)
    }
}
