/*
 * Turns a UserListViewState into the list's rows on each setData. The rows are a search field, an
 * invite row when the trimmed term is an e-mail address, the directory result (a header with rows,
 * or an empty or error message) and a submit button. Text changes and taps go back through
 * Callback, which the fragment sets. The controller changes no state itself, so a tap shows up
 * only when new state is passed in.
 */
package im.vector.app.features.userdirectory

import android.util.Patterns
import app.errors.ErrorDescriber
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.form.FormEditTextItem_
import im.vector.app.features.form.FormSubmitButtonItem_
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.discovery.SettingsInformationItem_
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.user.model.User
import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * The user list's rows: the search field, the typed e-mail address to invite when the term is one, the users the
 * directory found (a picked one checked), and the confirm button once a user or an address is picked.
 */
class UserListController(
        @Suppress("unused") private val session: Session,
        private val avatarRenderer: AvatarRenderer,
        private val stringProvider: StringProvider,
        private val errorFormatter: ErrorDescriber
) : TypedEpoxyController<UserListViewState>() {

    interface Callback {
        fun onSearchChanged(value: String)
        fun onItemClick(user: User)
        fun onThreePidClick(threePidUser: ThreePidUser)
        fun onSubmit()
    }

    var callback: Callback? = null

    override fun buildModels(data: UserListViewState?) {
        // Before any state is set there is nothing to build.
        data ?: return
        // The lambdas read callback through host when they run, so they use whichever callback is
        // set at that moment.
        val host = this
        FormEditTextItem_()
                .id("search")
                .value(data.searchTerm)
                .hint(stringProvider.getString(R.string.user_directory_search_hint))
                .onTextChange { host.callback?.onSearchChanged(it) }
                .addTo(this)
        // For example, a term with surrounding spaces that matches the e-mail pattern once trimmed
        // becomes ThreePidUser(term) with no user. As a data class, it equals the one stored in
        // pendingEmails by an earlier click, which is how the row shows as picked.
        data.searchTerm.trim().takeIf { Patterns.EMAIL_ADDRESS.matcher(it).matches() }?.let { ThreePidUser(it) }?.let { threePidUser ->
            InviteByEmailItem_()
                    .id("email")
                    .foundItem(threePidUser)
                    .avatarRenderer(avatarRenderer)
                    .selected(threePidUser in data.pendingEmails)
                    .clickListener { host.callback?.onThreePidClick(threePidUser) }
                    .addTo(this)
        }
        // Loading and Uninitialized add nothing here, so while a search runs only the search
        // field, any invite row and the submit button show.
        when (val users = data.directoryUsers) {
            is Success -> {
                UserListHeaderItem_()
                        .id("directory")
                        .header(stringProvider.getString(R.string.user_directory_header))
                        .addTo(this)
                // An empty Success still gets its header, followed by a message naming the trimmed
                // term.
                if (users().isEmpty()) {
                    SettingsInformationItem_()
                            .id("none")
                            .message(stringProvider.getString(R.string.user_directory_no_result, data.searchTerm.trim()))
                            .addTo(this)
                }
                // Each row's id is the user's id, so the same user keeps its row across searches.
                // The check is decided by User equality against pendingSelections.
                users().forEach { user ->
                    UserDirectoryUserItem_()
                            .id(user.userId)
                            .avatarRenderer(avatarRenderer)
                            .matrixItem(MatrixItem.UserItem(user.userId, user.displayName, user.avatarUrl))
                            .selected(user in data.pendingSelections)
                            .clickListener { host.callback?.onItemClick(user) }
                            .addTo(this)
                }
            }
            is Fail -> SettingsInformationItem_()
                    .id("error")
                    .message(errorFormatter.describe(users.error))
                    .addTo(this)
            else -> Unit
        }
        // The button appears once anything, user or address, is picked, and disappears when the
        // last pick is undone.
        if (data.pendingSelections.isNotEmpty() || data.pendingEmails.isNotEmpty()) {
            FormSubmitButtonItem_()
                    .id("submit")
                    .buttonTitle(data.submitText)
                    .buttonClickListener { host.callback?.onSubmit() }
                    .addTo(this)
        }
    }
}
