package base

import androidx.viewbinding.ViewBinding
import com.fenlavel.verification.AbstractBeeperQrCodeScannerFragment
import com.fenlavel.verification.QrScannerView

/**
 * A QR code scanner page: the camera and the decoded results as [AbstractBeeperQrCodeScannerFragment] runs them, and
 * the [scanJob] over the area of the [scannerView] while the page is resumed.
 */
abstract class QrScannerBaseFragment<Binding : ViewBinding> : AbstractBeeperQrCodeScannerFragment<Binding>() {

    @get:JvmName("scannerViewOfPage")
    protected val scannerView: QrScannerView get() = getScannerView()

    protected var scanJob: ScanJob? = null

    override fun onResume() {
        super.onResume()
        scanJob = ScanJob().apply { activate(scannerView.width, scannerView.height) }
    }

    override fun onPause() {
        scanJob?.deactivate()
        scanJob = null
        super.onPause()
    }

    /** The scan of a [width] x [height] area of the scanner view; the stand-in scanner has no camera, so it keeps the area only. */
    class ScanJob {
        var area: Pair<Int, Int>? = null
            private set

        fun activate(width: Int, height: Int) {
            area = width to height
        }

        fun deactivate() {
            area = null
        }
    }
}
