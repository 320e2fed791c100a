package com.fenlavel.ui.compose.activity

import androidx.compose.material.IconButtonKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposerKt
import k1.d_2
import app.shared.a_2
import x0.TopAppBarScope

/**
 * Top bar content: a back button, then the fixed "SMS Bridge" title.
 */
private class TopBarTitle(
    private val activity: ManageSmsBridgeActivity,
) : Function3<TopAppBarScope, d_2, Int, Unit> {
    override fun invoke(scope: TopAppBarScope, composer: d_2, changed: Int) {
        // Nothing changed and the composer may skip this group.
        if ((changed and 0x51) == 16 && composer.h()) {
            composer.A()
        } else {
            val composerFunction = ComposerKt.a
            IconButtonKt.a(
                {
                    // Uses the activity's own back handling, so any onBackPressed override also
                    // applies to this button.
                    activity.onBackPressed()
                },
                null,
                false,
                null,
                `ComposableSingletons$ManageSmsBridgeActivityKt`.a,
                composer,
                0x6000,
                0b1110,
            )
            TextKt.c(
                "SMS Bridge",
                null,
                a_2.k(composer),
                el.d_2.y(16),
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                null,
                composer,
                3078,
                0,
                65522,
            )
        }
    }
}
