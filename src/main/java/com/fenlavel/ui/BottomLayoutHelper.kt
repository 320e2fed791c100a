package com.fenlavel.ui

import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.fenlavel.chat.databinding.BottomLayoutBinding

/**
 * Fills the foot of the self-verification pages: its title, the recovery key button (shown only
 * when the secret storage holds the secrets that can verify this login) and the troubleshooting
 * button.
 */
object BottomLayoutHelper {
    fun bind(
        binding: BottomLayoutBinding,
        @StringRes title: Int,
        onRecoveryKey: () -> Unit,
        onTroubleshoot: () -> Unit,
        quadSContainsSecrets: Boolean,
    ) {
        binding.bottomLayoutTitle.setText(title)
        binding.bottomLayoutRecoveryKey.isVisible = quadSContainsSecrets
        binding.bottomLayoutRecoveryKey.setOnClickListener { onRecoveryKey() }
        binding.bottomLayoutTroubleshoot.setOnClickListener { onTroubleshoot() }
    }
}
