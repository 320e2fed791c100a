package im.vector.app.core.extensions

import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.airbnb.mvrx.Mavericks

/**
 * Puts a new fragment of [fragmentClass] in [container], in place of the one there; [params] become the
 * fragment's Mavericks arguments.
 */
fun <T : Fragment> AppCompatActivity.replaceFragment(
        container: ViewGroup,
        fragmentClass: Class<T>,
        params: Parcelable? = null,
        tag: String? = null
) {
    val arguments = params?.let { Bundle().apply { putParcelable(Mavericks.KEY_ARG, it) } }
    supportFragmentManager.commit {
        replace(container.id, fragmentClass, arguments, tag)
    }
}

/**
 * Adds a new fragment of [fragmentClass] to [container]; [params] become the fragment's Mavericks arguments.
 */
fun <T : Fragment> AppCompatActivity.addFragment(
        container: ViewGroup,
        fragmentClass: Class<T>,
        params: Parcelable? = null,
        tag: String? = null
) {
    val arguments = params?.let { Bundle().apply { putParcelable(Mavericks.KEY_ARG, it) } }
    supportFragmentManager.commit {
        add(container.id, fragmentClass, arguments, tag)
    }
}
