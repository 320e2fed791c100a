package im.vector.app.features.settings.crosssigning

import com.airbnb.mvrx.MavericksState

/**
 * Whether the account has cross-signing keys, whether this session trusts them, and whether it holds their
 * private parts and can sign with them.
 */
data class CrossSigningSettingsViewState(
        val xSigningIsEnableInAccount: Boolean = false,
        val xSigningKeysAreTrusted: Boolean = false,
        val xSigningKeyCanSign: Boolean = false,
        val allPrivateKeysKnown: Boolean = false
) : MavericksState
