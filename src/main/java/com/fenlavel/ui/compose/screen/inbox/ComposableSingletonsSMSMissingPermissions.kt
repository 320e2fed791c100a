/*
 * Holds one composable lambda, for a RowScope slot, that shows the set_default_sms_app string as
 * Text; its fixed key and tracked = false make it one shared, untracked instance.
 */
package com.fenlavel.ui.compose.screen.inbox

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource

import com.fenlavel.chat.R

@Suppress("ktlint:standard:property-naming")
val `SMSMissingPermissionsLambda` = composableLambdaInstance(
    key = -1755982440,
    tracked = false,
    block = @Composable { _: RowScope ->
        Text(stringResource(R.string.set_default_sms_app))
    }
)
