/*
 * Draws a mention as a pill in place of the characters it spans. getSize reserves room for
 * padding, a square avatar and the name. draw paints the rounded background, then the avatar (or,
 * until it has loaded, a coloured disc with an initial), then the name on the text's baseline.
 * bind starts a Glide load, and once it finishes the avatar is stored and the text view redrawn.
 */
package im.vector.app.features.html

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.fenlavel.chat.R
import im.vector.app.core.utils.DimensionConverter
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.themes.ThemeUtils
import org.gallarel.android.sdk.api.util.MatrixItem
import java.lang.ref.WeakReference

/**
 * A mention drawn as a pill over the text it spans: the avatar of [matrixItem] (its picture once
 * loaded, until then its initial letter on a coloured disc) and its best name, on a rounded
 * background. [bind] starts loading the picture and names the text view to redraw once it is there.
 */
class PillImageSpan(
    private val glideRequests: RequestManager,
    private val avatarRenderer: AvatarRenderer,
    private val context: Context,
    private val matrixItem: MatrixItem,
) : ReplacementSpan() {

    private val displayName = matrixItem.getBestName()
    private val dimensionConverter = DimensionConverter(context.resources)
    private val avatarSize = dimensionConverter.dpToPx(AVATAR_SIZE_DP)
    private val padding = dimensionConverter.dpToPx(PADDING_DP)
    private val textColor = ThemeUtils.getColor(context, R.attr.vctr_content_primary)
    /**
     * The background is the text colour with its alpha set to a fixed value, so it follows the
     * theme.
     */
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ColorUtils.setAlphaComponent(textColor, 0x26) }
    private val avatarPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.beeper_azure_500) }

    private var avatar: Drawable? = null
    /**
     * Weak, so a span kept in the text does not keep its view alive; a view gone by load time is
     * simply not redrawn.
     */
    private var textView: WeakReference<TextView>? = null

    fun bind(textView: TextView) {
        this.textView = WeakReference(textView)
        // With no resolvable URL no load starts, and the pill keeps the disc and initial.
        val url = avatarRenderer.resolveUrl(matrixItem.avatarUrl) ?: return
        glideRequests.load(url).circleCrop().into(object : CustomTarget<Drawable>(avatarSize, avatarSize) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                avatar = resource
                this@PillImageSpan.textView?.get()?.invalidate()
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                avatar = null
            }
        })
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Fills the metrics from the text's paint, so the pill keeps the line height of the text
        // around it.
        fm?.let { paint.getFontMetricsInt(it) }
        // Example: a 16 px avatar, 4 px padding and a 50 px name give 4 + 16 + 4 + 50 + 8 = 82.
        return padding + avatarSize + padding + paint.measureText(displayName).toInt() + 2 * padding
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val width = getSize(paint, text, start, end, null)
        val height = (bottom - top).toFloat()
        canvas.drawRoundRect(RectF(x, top.toFloat(), x + width, bottom.toFloat()), height / 2, height / 2, backgroundPaint)

        val avatarLeft = x + padding
        // Centres the avatar: a 24 px line with a 16 px avatar starts it 4 px below top.
        val avatarTop = top + (height - avatarSize) / 2
        val loaded = avatar
        if (loaded != null) {
            loaded.setBounds(avatarLeft.toInt(), avatarTop.toInt(), avatarLeft.toInt() + avatarSize, avatarTop.toInt() + avatarSize)
            loaded.draw(canvas)
        } else {
            val radius = avatarSize / 2f
            canvas.drawCircle(avatarLeft + radius, avatarTop + radius, radius, avatarPaint)
            val letterPaint = Paint(paint).apply {
                color = android.graphics.Color.WHITE
                textSize = avatarSize * 0.6f
                textAlign = Paint.Align.CENTER
            }
            // The first letter of the name after an @, upper-cased: @bob gives B, and an empty
            // name gives no letter.
            val letter = displayName.removePrefix("@").take(1).uppercase()
            // Shifting from the centre by half of ascent plus descent puts the glyph's middle on
            // the disc's centre.
            val baseline = avatarTop + radius - (letterPaint.descent() + letterPaint.ascent()) / 2
            canvas.drawText(letter, avatarLeft + radius, baseline, letterPaint)
        }

        // Copies of the given paint are changed, so the paint handed in stays as it was.
        val textPaint = Paint(paint).apply { color = textColor }
        canvas.drawText(displayName, avatarLeft + avatarSize + padding, y.toFloat(), textPaint)
    }

    private companion object {
        const val AVATAR_SIZE_DP = 16
        const val PADDING_DP = 4
    }
}
