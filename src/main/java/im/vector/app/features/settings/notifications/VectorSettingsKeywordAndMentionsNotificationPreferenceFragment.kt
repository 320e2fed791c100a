package im.vector.app.features.settings.notifications

import androidx.fragment.app.Fragment

/**
 * The keywords and mentions notification settings page: a shape. No file of the tree tells what it shows (no
 * injector, layout or preference screen) and nothing opens it; it has the one member `MultiTargetObserver` calls.
 */
class VectorSettingsKeywordAndMentionsNotificationPreferenceFragment : Fragment() {

    companion object {
        /** The page's observer (`MultiTargetObserver`'s kind 2) hands each value to its [callback]. */
        @JvmStatic
        fun handleObservedValue(callback: (Any?) -> Unit, value: Any?) {
            callback(value)
        }
    }
}
