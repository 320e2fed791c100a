/*
 * Reports a pager scroll to React Native as a topPageScroll event carrying the page position and
 * offset.
 */
package pager.events

import com.facebook.react.bridge.Arguments
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter

class PageScrollEvent(offset: Float, viewTag: Int, val position: Int) :
    Event<PageScrollEvent>(viewTag) {
    /**
     * Infinite or NaN offsets become 0, so the map always gets a finite double.
     */
    val offset: Float = if (offset.isInfinite() || offset.isNaN()) 0f else offset

    override fun getEventName(): String = "topPageScroll"

    override fun dispatch(rctEventEmitter: RCTEventEmitter) {
        rctEventEmitter.receiveEvent(viewTag, eventName, Arguments.createMap().apply {
            putInt("position", position)
            putDouble("offset", offset.toDouble())
        })
    }
}
