/*
 * Sends a pager's scroll state to React Native as a topPageScrollStateChanged event whose map
 * holds the state string under pageScrollState.
 */
package pager.events

import com.facebook.react.bridge.Arguments
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter

class PageScrollStateChangedEvent(viewTag: Int, val scrollState: String?) :
    Event<PageScrollStateChangedEvent>(viewTag) {

    override fun getEventName(): String = "topPageScrollStateChanged"

    override fun dispatch(rctEventEmitter: RCTEventEmitter) {
        rctEventEmitter.receiveEvent(viewTag, eventName, Arguments.createMap().apply {
            // A null state is put into the map as is.
            putString("pageScrollState", scrollState)
        })
    }
}
