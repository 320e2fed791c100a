package guardservice

/**
 * Starts the service that keeps the sync running where no push service delivers (also named
 * `services.GuardServiceStarter` in the graph). The notification settings are handed it; the service is not in
 * the tree and no caller uses a member, so it has none.
 */
class GuardServiceStarter
