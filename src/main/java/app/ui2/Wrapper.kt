/*
 * A MessageSearchUiState case carrying database stats, which may be null.
 */
package app.ui2

import app.search2.ExtendedDatabaseStats

class Wrapper(val content: ExtendedDatabaseStats?) : MessageSearchUiState()
