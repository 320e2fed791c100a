/*
 * Inflates its layout into itself and keeps the last [BannerState] in `state`, which the button
 * listeners read at click time. [render] stores a state and then draws it. [renderState] only
 * draws, so the action button keeps choosing its delegate call from the stored state.
 */
package im.vector.app.core.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.isVisible
import com.fenlavel.chat.R
import im.vector.app.features.workers.signout.BannerState

/**
 * The home screen's key backup banner: offers to set the backup up while keys are not backed up, or tells that
 * keys are being backed up. Its delegate acts on the buttons.
 */
class KeysBackupBanner @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Delegate {
        fun setupKeysBackup()
        fun recoverKeysBackup()
        fun onCloseClicked()
    }

    @JvmField var delegate: Delegate? = null

    /**
     * Starts as Hidden, so the init block's first draw hides the banner until [render] is called.
     */
    @JvmField var state: BannerState = BannerState.Hidden

    private val text: TextView
    private val action: Button
    private val close: ImageButton

    init {
        LayoutInflater.from(context).inflate(R.layout.view_keys_backup_banner, this, true)
        // The !! makes construction fail at once if the layout lacks one of these ids.
        text = findViewById<TextView>(R.id.keysBackupBannerText)!!
        action = findViewById<Button>(R.id.keysBackupBannerAction)!!
        close = findViewById<ImageButton>(R.id.keysBackupBannerClose)!!
        // The state is checked when the button is clicked, not when the listener is set, so later
        // [render] calls change which delegate method runs.
        action.setOnClickListener { if (state is BannerState.Setup) delegate?.setupKeysBackup() else delegate?.recoverKeysBackup() }
        close.setOnClickListener {
            // Closing draws the stored state again with hideSetup true. Setup then hides the
            // banner, BackingUp stays shown, and `state` itself is not changed.
            delegate?.onCloseClicked()
            renderState(state, true)
        }
        renderState(state, false)
    }

    fun setDelegate(delegate: Delegate) {
        this.delegate = delegate
    }

    /** Shows [state]; during a recovery key creation the offer to set the backup up is not shown. */
    fun render(state: BannerState, recoveryKeyCreationFlow: Boolean) {
        this.state = state
        renderState(state, recoveryKeyCreationFlow)
    }

    /**
     * Draws without storing [state]. Each branch sets the visibility of the whole view, so the
     * last call decides whether the banner shows.
     */
    fun renderState(state: BannerState, hideSetup: Boolean) {
        when (state) {
            is BannerState.Setup -> {
                isVisible = !hideSetup
                text.text = resources.getString(R.string.keys_backup_banner_setup, state.numberOfKeys)
                action.setText(R.string.keys_backup_settings_setup)
                action.isVisible = true
                close.isVisible = true
            }
            BannerState.BackingUp -> {
                isVisible = true
                text.setText(R.string.keys_backup_banner_backing_up)
                action.isVisible = false
                close.isVisible = false
            }
            BannerState.Hidden -> isVisible = false
        }
    }
}
