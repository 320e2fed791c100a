package app.zenbenor

import app.logger.LoggerTag

/**
 * Log tag for ZenbeNorImpl, created with LoggerTag.CallTag.
 */
object ZenbeNorConfig {
    val zenbeNorImpl = LoggerTag("ZenbeNorImpl", LoggerTag.CallTag)
}
