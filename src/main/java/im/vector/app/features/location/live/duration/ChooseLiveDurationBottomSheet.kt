/*
 * Lets the user pick how long to share a live location from three buttons in a bottom sheet, and
 * passes the pick in milliseconds to the listener that newInstance stores on the new sheet.
 * onViewCreated wires each button so that a tap reports its duration and then dismisses the sheet.
 */
package im.vector.app.features.location.live.duration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.SingleFrameBinding
import com.fenlavel.chat.R
import java.util.concurrent.TimeUnit

/**
 * The sheet that chooses how long a live location is shared: the choice goes to [resultListener].
 */
class ChooseLiveDurationBottomSheet : Hilt_ChooseLiveDurationBottomSheet<SingleFrameBinding>() {

    interface ResultListener {
        fun onBottomSheetResult(durationMillis: Long)
    }

    var resultListener: ResultListener? = null

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            SingleFrameBinding(inflater.inflate(R.layout.bottom_sheet_choose_live_duration, container, false) as FrameLayout)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each button id maps to its duration: 15 minutes is 900,000 ms, 1 hour is 3,600,000 ms
        // and 8 hours is 28,800,000 ms. The !! throws if the layout lacks one of these ids.
        mapOf(
                R.id.liveDuration15MinButton to TimeUnit.MINUTES.toMillis(15),
                R.id.liveDuration1HourButton to TimeUnit.HOURS.toMillis(1),
                R.id.liveDuration8HoursButton to TimeUnit.HOURS.toMillis(8)
        ).forEach { (id, durationMillis) ->
            view.findViewById<View>(id)!!.setOnClickListener {
                // The listener hears the choice before dismiss runs. With no listener set, the tap
                // only closes the sheet.
                resultListener?.onBottomSheetResult(durationMillis)
                dismiss()
            }
        }
    }

    companion object {
        fun newInstance(resultListener: ResultListener) = ChooseLiveDurationBottomSheet().also { it.resultListener = resultListener }
    }
}
