/*
 * The one action: export the key sharing audit.
 */
package im.vector.app.features.settings.devtools

import im.vector.app.core.platform.VectorViewModelAction

sealed class KeyRequestAction : VectorViewModelAction {
    object ExportAudit : KeyRequestAction()
}
