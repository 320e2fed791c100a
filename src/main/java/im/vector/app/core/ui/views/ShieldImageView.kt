package im.vector.app.core.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The image view that the profile and room settings headers and the shielded image rows lay over an
 * avatar for its trust shield. No screen in the tree sets a trust level on it, so it shows only the
 * image its layout gives.
 */
class ShieldImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
