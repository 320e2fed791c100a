/*
 * Sends the content as an m.room.power_levels state event, skipped when mediaProvider is null.
 */
package com.fenlavel.features.room.conversation

internal suspend fun CompletableViewModel.handleSetUserPowerLevel(
    newPowerLevelsContent: Map<String, Any>
) {
    mediaProvider?.stateService()?.sendStateEvent("m.room.power_levels", "", newPowerLevelsContent)
}
