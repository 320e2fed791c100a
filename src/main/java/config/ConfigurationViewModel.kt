package config

import androidx.lifecycle.ViewModel
import im.vector.app.features.configuration.VectorConfiguration

/**
 * The activity-scoped view model over the app's configuration (locale and font scale), as the graph builds it.
 */
class ConfigurationViewModel(val vectorConfiguration: VectorConfiguration) : ViewModel()
