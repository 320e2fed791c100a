package im.vector.app.features.settings.locale

import im.vector.app.core.platform.VectorViewEvents

sealed interface LocalePickerViewEvents : VectorViewEvents {
    /** The language changed: the screens must be drawn again in it. */
    object RestartActivity : LocalePickerViewEvents
}
