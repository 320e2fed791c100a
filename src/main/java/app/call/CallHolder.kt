/*
 * Holds the current WebRtcCall, a list of earlier calls, and one listener that ignores duration
 * ticks.
 */
package app.call

import im.vector.app.features.call.webrtc.WebRtcCall

class CallHolder {
    val listener = CallListener()

    var call: WebRtcCall? = null

    var callHistory = emptyList<WebRtcCall>()

    /**
     * Being inner, each listener can reach its own holder's state.
     */
    inner class CallListener : WebRtcCall.Listener {

        override fun onTick(formattedDuration: String) {
            // Ticks are not tracked here.
        }
    }

}
