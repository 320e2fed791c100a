/*
 * Holds one composable lambda for a lazy list item that shows a loading spinner.
 */
package com.fenlavel.ui.compose.screen.inbox

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Built once with a fixed key and tracked = false, so every use shares this instance instead of
 * creating a new lambda.
 */
@Suppress("ktlint:standard:property-naming")
val `SMSThreadsSectionLambda` = composableLambdaInstance(
    key = -2054046488,
    tracked = false,
    block = @Composable { _: LazyItemScope ->
        Box(Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
            // The Box fills the item width with 16 dp of padding above and below, and align
            // centers the indicator inside it.
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
)
