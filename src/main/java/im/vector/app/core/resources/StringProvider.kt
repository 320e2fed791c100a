/*
 * Gives strings and plurals from the injected Resources to callers without a Context; the format
 * forms fill placeholders in argument order.
 */
package im.vector.app.core.resources

import android.content.res.Resources
import androidx.annotation.NonNull
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import javax.inject.Inject

class StringProvider @Inject constructor(private val resources: Resources) {

    @NonNull
    fun getString(@StringRes resId: Int): String {
        return resources.getString(resId)
    }

    @NonNull
    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String {
        return resources.getString(resId, *formatArgs)
    }

    @NonNull
    fun getQuantityString(@PluralsRes resId: Int, quantity: Int, vararg formatArgs: Any?): String {
        // quantity only picks the plural form by the locale's rules; pass it again in formatArgs
        // when the text shows the number.
        return resources.getQuantityString(resId, quantity, *formatArgs)
    }
}
