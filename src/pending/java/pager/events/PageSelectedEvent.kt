/*
 * Tells React Native which pager page was selected, sending its position in a topPageSelected
 * event addressed by viewTag.
 */
package pager.events

import com.facebook.react.bridge.Arguments
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter

class PageSelectedEvent(viewTag: Int, val position: Int) : Event<PageSelectedEvent>(viewTag) {

    override fun getEventName(): String = "topPageSelected"

    override fun dispatch(rctEventEmitter: RCTEventEmitter) {
        rctEventEmitter.receiveEvent(viewTag, eventName, Arguments.createMap().apply {
            putInt("position", position)
        })
    }
}
