/*
 * Stacks a button and a progress bar inflated from one layout, and render switches which of them
 * shows.
 */
package im.vector.app.core.platform

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.view.ViewCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.fenlavel.chat.R

/**
 * A button that turns into a spinner while its action runs.
 */
class ButtonStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        FrameLayout(context, attrs, defStyle) {

    /**
     * There are two states: Loading shows the spinner, and Button shows the button.
     */
    sealed class State {
        object Button : State()
        object Loading : State()
    }

    val button: Button
    private val progressBar: ProgressBar

    init {
        LayoutInflater.from(context).inflate(R.layout.view_button_state, this, true)
        button = ViewCompat.requireViewById(this, R.id.buttonStateButton)
        progressBar = ViewCompat.requireViewById(this, R.id.buttonStateLoading)
        // A new view starts with the button shown.
        render(State.Button)
    }

    fun render(newState: State) {
        // Invisible rather than gone, so the button keeps its space and the view keeps its size
        // while the spinner shows.
        button.isInvisible = newState is State.Loading
        progressBar.isVisible = newState is State.Loading
    }
}
