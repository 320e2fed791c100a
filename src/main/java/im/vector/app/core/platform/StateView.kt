/*
 * Switches a frame between a content view, a progress bar and an empty-state block; the progress
 * bar and the empty block come from view_state, and the owner hands in the content view. setState
 * shows one of the three and hides the others, and a new view starts in Content.
 */
package im.vector.app.core.platform

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.fenlavel.chat.R

/**
 * Shows either its content view, a spinner, or an empty-state message, depending on its [State].
 */
class StateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        FrameLayout(context, attrs, defStyle) {

    sealed class State {
        object Content : State()
        object Loading : State()
        data class Empty(val title: CharSequence? = null, val image: Drawable? = null, val message: CharSequence? = null) : State()
    }

    /**
     * Null until setContentView is called. Setting it does not change its visibility, which
     * follows the state only from the next setState.
     */
    private var contentView: View? = null
    private val progressBar: ProgressBar
    private val emptyView: View
    private val emptyTitleView: TextView
    private val emptyMessageView: TextView
    private val emptyImageView: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_state, this, true)
        progressBar = ViewCompat.requireViewById<ProgressBar>(this, R.id.stateViewProgress)
        emptyView = ViewCompat.requireViewById<View>(this, R.id.stateViewEmpty)
        emptyTitleView = ViewCompat.requireViewById<TextView>(this, R.id.stateViewEmptyTitle)
        emptyMessageView = ViewCompat.requireViewById<TextView>(this, R.id.stateViewEmptyMessage)
        emptyImageView = ViewCompat.requireViewById<ImageView>(this, R.id.stateViewEmptyImage)
        setState(State.Content)
    }

    /**
     * The view shown in the [State.Content] state.
     */
    fun setContentView(view: View) {
        contentView = view
    }

    fun setState(state: State) {
        contentView?.isVisible = state is State.Content
        progressBar.isVisible = state is State.Loading
        emptyView.isVisible = state is State.Empty
        // For Empty(title = "No rooms"), the title shows while the message and the image stay
        // hidden.
        if (state is State.Empty) {
            // The texts and the drawable are set even when null, so values from an earlier Empty
            // state are cleared.
            emptyTitleView.text = state.title
            emptyTitleView.isVisible = state.title != null
            emptyMessageView.text = state.message
            emptyMessageView.isVisible = state.message != null
            emptyImageView.setImageDrawable(state.image)
            emptyImageView.isVisible = state.image != null
        }
    }
}
