package im.vector.app.test

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Picks "Gallery" on the gallery-or-camera dialog shown, and answers the picker it starts with [image], as the user's pick there. */
fun Activity.pickFromGallery(image: File) {
    awaitMain { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
    val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
    list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
    awaitMain { shadowOf(this).peekNextStartedActivityForResult() != null }
    shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
    awaitMain { true }
}
