/*
 * Builds the ignored users list from the last list passed to update. It makes one row per user in
 * the given order, or a single info line when the list is empty.
 */
package im.vector.app.features.settings.ignored

import com.airbnb.epoxy.EpoxyController
import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.discovery.SettingsInfoItem_
import im.vector.app.features.home.AvatarRenderer
import org.gallarel.android.sdk.api.session.user.model.User
import org.gallarel.android.sdk.api.util.toMatrixItem

/**
 * One row per ignored user, or a line saying that there is none; a tapped row goes to [callback].
 */
class IgnoredUsersController(
        private val stringProvider: StringProvider,
        private val avatarRenderer: AvatarRenderer
) : EpoxyController() {

    interface Callback {
        fun onUserIdClicked(userId: String)
    }

    var callback: Callback? = null

    private var users: List<User> = emptyList()

    fun update(users: List<User>) {
        this.users = users
        // The list is kept so that buildModels, which Epoxy calls later, reads the latest one.
        requestModelBuild()
    }

    override fun buildModels() {
        // The click lambda reads the callback through host at click time, so a callback cleared
        // since the build is not called.
        val host = this
        if (users.isEmpty()) {
            SettingsInfoItem_()
                    .id("empty")
                    .helperText(stringProvider.getString(R.string.no_ignored_users))
                    .addTo(this)
            return
        }
        // Rows are keyed by user id, so they keep their identity across rebuilds.
        users.forEach { user ->
            UserItem_()
                    .id(user.userId)
                    .avatarRenderer(avatarRenderer)
                    .matrixItem(user.toMatrixItem())
                    .itemClickAction { host.callback?.onUserIdClicked(user.userId) }
                    .addTo(this)
        }
    }
}
