/*
 * Wraps a no-argument callback as a function type, passing each invocation straight through.
 */
package com.fenlavel.features.room.conversation

internal class MediaPickerCameraPreviewAction(
    private val onCameraPreviewClicked: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onCameraPreviewClicked()
    }
}
