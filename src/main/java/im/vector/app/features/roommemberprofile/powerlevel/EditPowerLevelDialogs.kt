/*
 * Two dialogs for changing a member's power level. showChoice calls its listener with a new number
 * only when the typed text parses and differs from the current level. showValidation calls its
 * callback only on OK, and cancel in either dialog does nothing.
 */
package im.vector.app.features.roommemberprofile.powerlevel

import android.app.Activity
import android.content.DialogInterface
import android.text.InputType
import android.view.KeyEvent
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.fenlavel.chat.R
import im.vector.app.features.crypto.recover.DialogKeyListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * A member's power level: the dialog where the user types the new level (Enter gives it too), and the one that asks
 * before giving a level as high as the user's own, which can't be taken back.
 */
object EditPowerLevelDialogs {

    fun showChoice(activity: Activity, @StringRes titleRes: Int, currentLevel: Int, listener: (Int) -> Unit) {
        val input = EditText(activity).apply {
            // Signed numbers are allowed, so negative levels can be typed.
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
            setText(currentLevel.toString())
        }
        // On edit, text that does not parse as an Int (empty, a lone minus, too large) or that
        // equals currentLevel is dropped: with currentLevel 50, typing 50 calls nothing and typing
        // 100 calls listener(100).
        MaterialAlertDialogBuilder(activity)
                .setTitle(titleRes)
                .setView(input)
                .setPositiveButton(R.string.edit) { _, _ -> input.text.toString().toIntOrNull()?.takeIf { it != currentLevel }?.let(listener) }
                .setNegativeButton(R.string.action_cancel, null)
                .setOnKeyListener(DialogKeyListener(1))
                .show()
    }

    fun showValidation(activity: Activity, onValidate: () -> Unit) {
        MaterialAlertDialogBuilder(activity)
                .setMessage(R.string.room_member_power_level_same_as_yours)
                .setPositiveButton(R.string.ok) { dialog, which -> onPowerLevelDialogClicked(onValidate, dialog, which) }
                .setNegativeButton(R.string.action_cancel, null)
                .show()
    }

    @JvmStatic
    fun onDialogKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Only the key-up of Enter is handled; anything else returns false and is left to the
        // dialog.
        if (keyCode != KeyEvent.KEYCODE_ENTER || event.action != KeyEvent.ACTION_UP) return false
        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return true
    }

    @JvmStatic
    fun onPowerLevelDialogClicked(onValidate: () -> Unit, @Suppress("UNUSED_PARAMETER") dialog: DialogInterface, @Suppress("UNUSED_PARAMETER") which: Int) = onValidate()
}
