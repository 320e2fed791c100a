package im.vector.app.features.home.room.detail

import im.vector.app.core.extensions.hideKeyboard

/** Hides the soft keyboard of [fragment]'s screen. */
internal fun hideKeyboard(fragment: BeeperTimelineFragment) {
    fragment.activity?.hideKeyboard()
}
