package im.vector.app.features.settings.devices

import im.vector.app.core.di.ActiveSessionHolder
import javax.inject.Inject

/**
 * What cross-signing says of the open session: its id, whether the account has cross-signing keys, and whether
 * this session trusts them.
 */
class GetCurrentSessionCrossSigningInfoUseCase @Inject constructor(
        private val activeSessionHolder: ActiveSessionHolder
) {

    fun execute(): CurrentSessionCrossSigningInfo {
        val session = activeSessionHolder.getActiveSession()
        val crossSigningService = session.cryptoService().crossSigningService()
        return CurrentSessionCrossSigningInfo(
                deviceId = session.sessionParams.deviceId.orEmpty(),
                isCrossSigningInitialized = crossSigningService.isCrossSigningInitialized(),
                isCrossSigningVerified = crossSigningService.isCrossSigningVerified()
        )
    }
}
