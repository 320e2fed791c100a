/*
 * Turns AccountDataViewState into rows. Once the data is loaded there is one row per entry, titled
 * by its type, or a single row saying there are none; otherwise there is one row with the load
 * error or one loading row. Taps go to interactionListener, which the fragment sets and clears
 * along with its view.
 */
package im.vector.app.features.settings.devtools

import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.crypto.verification.epoxy.BottomSheetVerificationActionItem_
import org.gallarel.android.sdk.api.session.accountdata.UserAccountDataEvent

/**
 * One row per account data entry, by its type; a row opens the entry.
 */
class AccountDataEpoxyController(
        private val stringProvider: StringProvider
) : TypedEpoxyController<AccountDataViewState>() {

    interface InteractionListener {
        fun didTap(data: UserAccountDataEvent)
    }

    var interactionListener: InteractionListener? = null

    override fun buildModels(data: AccountDataViewState?) {
        data ?: return
        val host = this
        // Loading, even when it carries the previous list, and Uninitialized both fall to the
        // loading row.
        when (val accountData = data.accountData) {
            is Success -> if (accountData().isEmpty()) {
                BottomSheetVerificationActionItem_()
                        .id("empty")
                        .title(stringProvider.getString(R.string.account_data_empty))
                        .addTo(this)
            } else {
                // The type is the row id, so types must differ within the list. The listener is
                // read when the row is tapped, so a tap after it is cleared does nothing.
                accountData().forEach { entry ->
                    BottomSheetVerificationActionItem_()
                            .id(entry.type)
                            .title(entry.type)
                            .listener { host.interactionListener?.didTap(entry) }
                            .addTo(this)
                }
            }
            is Fail -> BottomSheetVerificationActionItem_()
                    .id("error")
                    .title(accountData.error.localizedMessage ?: stringProvider.getString(R.string.account_data_error))
                    .addTo(this)
            else -> BottomSheetVerificationActionItem_()
                    .id("loading")
                    .title(stringProvider.getString(R.string.account_data_loading))
                    .addTo(this)
        }
    }
}
