package im.vector.app.test

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsActions
import com.fenlavel.chat.R
import im.vector.app.features.crypto.keysbackup.settings.KeysBackupManageActivity
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.home.HomeDetailFragment
import im.vector.app.features.settings.VectorSettingsActivity
import im.vector.app.features.settings.VectorSettingsSecurityPrivacyFragment
import im.vector.app.features.settings.tap
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers

/** Opens home's options menu (the "Options" button beside the search), once home shows its content, and picks [item]. */
fun HomeActivity.pickFromOptionsMenu(item: String) {
    awaitMain { supportFragmentManager.fragments.any { it is HomeDetailFragment } }
    clickNode { getString(R.string.home_options) in it.descriptions() }
    // The menu is a popup: a window of its own, which asks for a frame after each frame (the looper is run task by task).
    fun entry() = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").lastOrNull()?.composeRoot()
            ?.semanticsOwner?.unmergedRootSemanticsNode?.find { SemanticsActions.OnClick in it.config && it.texts() == listOf(item) }
    repeat(1000) { if (entry() == null) shadowOf(Looper.getMainLooper()).runOneTask() }
    entry()!!.config[SemanticsActions.OnClick].action!!.invoke()
    awaitMain { true }
}

/** The screen of [screen] this activity started last (by the user's tap), once started, set up. */
fun <A : Activity> Activity.startedScreen(screen: Class<A>): ActivityController<A> {
    awaitMain { shadowOf(this).peekNextStartedActivity()?.component?.className == screen.name }
    return Robolectric.buildActivity(screen, shadowOf(this).nextStartedActivity).setup()
}

/** The key backup page as the user opens it from home: the options menu's Settings, "Security & Privacy", the secure backup row. */
fun HomeActivity.openKeysBackupFromSettings(): ActivityController<KeysBackupManageActivity> {
    pickFromOptionsMenu("Settings")
    val settings = startedScreen(VectorSettingsActivity::class.java).get()
    settings.tap("SETTINGS_SECURITY_AND_PRIVACY_KEY").let { check(it is VectorSettingsSecurityPrivacyFragment) }
    settings.tap("SETTINGS_SECURE_BACKUP_PREFERENCE_KEY")
    return settings.startedScreen(KeysBackupManageActivity::class.java)
}
