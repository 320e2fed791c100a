package configuration

import config.BeeperConfiguration

/**
 * The send status configuration the room timeline's view model is given: the app's remote configuration
 * ([BeeperConfiguration], the graph passes the GrowthBook one).
 */
class EventBusWrapper(val configuration: BeeperConfiguration)
