/*
 * Bundles the full and the abbreviated date formats into one injectable holder.
 */
package im.vector.app.core.date

import javax.inject.Inject

class DateFormatterProviders @Inject constructor(
        val defaultDateFormatterProvider: DefaultDateFormatterProvider,
        val abbrevDateFormatterProvider: AbbrevDateFormatterProvider
)
