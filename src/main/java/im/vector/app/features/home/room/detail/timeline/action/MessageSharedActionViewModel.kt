package im.vector.app.features.home.room.detail.timeline.action

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * The room screen's activity-wide view model through which the message actions sheet hands the chosen action to
 * the timeline.
 */
class MessageSharedActionViewModel @Inject constructor() : ViewModel()
