package im.vector.app.features.crypto.recover

import android.content.DialogInterface
import android.view.KeyEvent
import androidx.appcompat.app.AlertDialog

/**
 * The dialog of the recovery setup that asks the user to keep their recovery key safe: only its key handler
 * (`DialogKeyListener`'s kind 0), Enter confirming it as its positive button does. No screen of the tree shows it.
 */
object KeepItSafeDialog {

    @JvmStatic
    fun onDialogKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_ENTER || event.action != KeyEvent.ACTION_UP) return false
        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return true
    }
}
