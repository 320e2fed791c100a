package org.gallarel.android.sdk.internal.session.user

import com.zhuinden.monarchy.Monarchy
import io.realm.Realm
import org.gallarel.android.sdk.api.session.user.UserService
import org.gallarel.android.sdk.api.session.user.model.User
import org.gallarel.android.sdk.internal.database.model.UserEntity

/**
 * Reads the users from the session's store.
 */
internal class DefaultUserService(private val monarchy: Monarchy) : UserService {

    override fun getUser(userId: String): User? {
        return Realm.getInstance(monarchy.getRealmConfiguration()).use { realm ->
            realm.where(UserEntity::class.java).equalTo("userId", userId).findFirst()?.let {
                User(it.userId, it.displayName.takeIf { name -> name.isNotEmpty() }, it.avatarUrl.takeIf { url -> url.isNotEmpty() })
            }
        }
    }
}
