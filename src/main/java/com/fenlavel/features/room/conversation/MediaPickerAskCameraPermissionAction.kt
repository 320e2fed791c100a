/*
 * Adapts a no-argument callback into a () -> Unit that forwards every invoke.
 */
package com.fenlavel.features.room.conversation

internal class MediaPickerAskCameraPermissionAction(
    private val onAskCameraPermissionClicked: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onAskCameraPermissionClicked()
    }
}
