package identifiers

/**
 * User ids of accounts that are not people, in the forms bridge.BridgeIds reads.
 */
object MxidRegexes {
    /** A bridge's bot: "@_<prefix>_bot:<server>", or "@<network>bot" on the local server. */
    val botUserRegex = Regex("^@(_.+_bot:.+|[a-z0-9]+bot:app-local\\.example)$")

    /** A bridged contact: "@_<prefix>_<network>_<id>:<server>". */
    val puppetUserRegex = Regex("^@_.*?_(.+?)_(.+?):.*$")

    /** A bridged user on the local server: "@<network>_<id>:app-local.example". */
    val bridgeUserRegex = Regex("^@(.+?)_(.+?):app-local\\.example$")

    /** Any other service account of the app's servers: a "@_" localpart on one of them. */
    val serviceUserRegex = Regex("^@_.+:(app|app-staging|app-dev|app-localtest)\\.example$")
}
