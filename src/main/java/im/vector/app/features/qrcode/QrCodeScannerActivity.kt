package im.vector.app.features.qrcode

import app.ui.binding.ActivitySimpleBinding

/**
 * Hosts the QR code scanner.
 */
class QrCodeScannerActivity : Hilt_QrCodeScannerActivity<ActivitySimpleBinding>() {

    override fun getBinding() = ActivitySimpleBinding.inflate(layoutInflater)

    override fun getCoordinatorLayout() = views.coordinatorLayout
}
