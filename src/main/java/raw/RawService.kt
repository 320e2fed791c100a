package raw

/**
 * The SDK's service for raw fetches of server configuration, held by the SDK root (`Matrix.rawService`)
 * and handed to view models and helpers. None of those callers is in the tree, so it has no member yet.
 */
class RawService
