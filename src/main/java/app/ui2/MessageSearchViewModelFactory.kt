/*
 * Gives a ViewModelProvider a ManageMessageSearchViewModel built on the held Session, whatever
 * model class is asked for, through an unchecked cast.
 */
package app.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fenlavel.localsearch.ManageMessageSearchViewModel
import org.gallarel.android.sdk.api.session.Session

class MessageSearchViewModelFactory(private val repository: Session) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ManageMessageSearchViewModel(repository) as T
}
