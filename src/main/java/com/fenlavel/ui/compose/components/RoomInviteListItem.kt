/*
 * Renders one pending room invite as a clickable list row, and converts Android spanned text into
 * Compose annotated text for it. RoomInviteListItem fills the RoomListItem slots in order. The
 * first is an avatar that shows an initials placeholder until the image loads. The next is the
 * invite name. The last is a row with the bridge icon, an invited caption and the reject and
 * accept buttons. Each of the three callbacks receives roomInvite.room.id, so the caller decides
 * what a row tap, a reject or an accept does. The caption passes through toAnnotatedString, which
 * maps platform spans onto SpanStyle ranges.
 */
package com.fenlavel.ui.compose.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fenlavel.chat.R
import androidx.compose.foundation.layout.BoxScope
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.CachePolicy
import coil.request.ImageRequest
import im.vector.app.features.themes.ThemeUtils
import favorites.EntryItem as RoomInvite
import TextStyles

/**
 * Centers a 12 dp bronze plus icon in whichever Box receives this lambda; the BoxScope receiver is
 * what makes align available here.
 */
val roomInvitePlusIcon: @Composable BoxScope.() -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_beeper_plus),
        modifier = Modifier.size(12.dp).align(Alignment.Center),
        contentDescription = null,
        tint = colorResource(R.color.beeper_bronze_500),
    )
}

/**
 * Holds no state of its own: every visual comes from roomInvite and the current theme, and every
 * user action is forwarded through the three callbacks.
 */
@Composable
fun RoomInviteListItem(
    roomInvite: RoomInvite,
    onInviteRoomClicked: (String) -> Unit,
    onRejectRoomInvitation: (String) -> Unit,
    onAcceptRoomInvitation: (String) -> Unit
) {
    // The context is read once here because ThemeUtils.getColor needs it inside the slot lambdas
    // to resolve theme attribute colors.
    val context = LocalContext.current
    // Density is captured for toAnnotatedString, which needs it to turn absolute span sizes into
    // sp.
    val density = LocalDensity.current

    // Tapping anywhere in the row reports the room id; padding comes after clickable in the chain,
    // so the padded margin is still part of the tap target.
    Box(
        modifier = Modifier
            .clickable { onInviteRoomClicked(roomInvite.room.id) }
            .padding(start = 6.dp, end = 8.dp)
    ) {
        // Four slot lambdas are passed by position: an empty one, then the avatar, the name row
        // and the bridge-and-actions row, in the order RoomListItem takes them.
        RoomListItem(
            {},
            {
                // The request enables the disk cache so the avatar can be read from disk on later
                // loads; the result is clipped to a 40 dp circle and cropped to fill it.
                SubcomposeAsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .data(roomInvite.avatarUrl)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp).clip(CircleShape),
                    contentScale = ContentScale.Crop,
                ) {
                    // Only a successful load shows the image; the empty, loading and error states
                    // all fall through to the placeholder, so an avatar that fails to load still
                    // leaves a visible circle.
                    if (painter.state is AsyncImagePainter.State.Success) {
                        SubcomposeAsyncImageContent()
                    } else {
                        // Placeholder with the room's initials until the avatar is loaded
                        Box(
                            modifier = Modifier
                                .clip(CircleShape)
                                .size(40.dp)
                                .background(
                                    Brush.linearGradient(listOf(Color(0xFF949598), Color(0xFF68686D)))
                                )
                                .align(Alignment.Center)
                        ) {
                            // The initials use a fixed white color over a fixed gray gradient
                            // rather than theme colors, so the placeholder looks the same in every
                            // theme.
                            Text(
                                text = roomInvite.room.initials(),
                                modifier = Modifier.align(Alignment.Center),
                                color = Color.White,
                                style = TextStyle(
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    fontFamily = FontFamily.SansSerif,
                                    lineHeight = 20.sp,
                                )
                            )
                        }
                    }
                }
            },
            {
                Row(
                    modifier = Modifier.padding(bottom = 2.dp)
                ) {
                    // weight(1f) gives the name all the remaining width of the row, and one line
                    // with ellipsis cuts a long name at that width instead of wrapping it.
                    Text(
                        text = roomInvite.name,
                        modifier = Modifier.padding(end = 6.dp).weight(1f),
                        color = Color(ThemeUtils.getColor(context, R.attr.vctr_content_primary)),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.subtitle1
                    )
                }
            },
            {
                Row {
                    // bridge supplies both the icon resource and the string resource used as the
                    // icon's accessibility description.
                    val bridge = roomInvite.bridge

                    // This weighted row takes every bit of width the action buttons do not need,
                    // so the buttons keep their size and the caption is the part that gets
                    // ellipsized.
                    Row(
                        modifier = Modifier.weight(1f)
                    ) {
                        Icon(
                            painterResource(bridge.outlinedIcon),
                            contentDescription = stringResource(bridge.description),
                            modifier = Modifier.size(20.dp).align(Alignment.CenterVertically),
                            tint = colorResource(R.color.beeper_base_dark_500),
                        )
                        Box(contentAlignment = Alignment.CenterStart) {
                            val invitedText = stringResource(R.string.invited_to_chat)

                            // The caption is converted through toAnnotatedString so that any
                            // platform spans become Compose styles, and it is kept to a single
                            // ellipsized line.
                            Text(
                                text = invitedText.toAnnotatedString(density),
                                modifier = Modifier.padding(start = 0.dp),
                                color = Color(ThemeUtils.getColor(context, R.attr.vctr_content_secondary)),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.body2
                            )
                        }
                    }
                    // The action pair is unweighted, so it is measured at its natural width: a 20
                    // dp reject circle, a 4 dp gap, then the accept pill.
                    Row {
                        // A 60 dp corner radius is more than half of the 20 dp height, so the
                        // corners are clamped and the surface clips its content to a full circle
                        // or pill.
                        Surface(
                            modifier = Modifier.padding(end = 4.dp),
                            shape = RoundedCornerShape(60.dp),
                        ) {
                            // This 20 dp box handles the reject tap itself, so the tap is consumed
                            // here and does not also fire the row-level onInviteRoomClicked.
                            Box(
                                modifier = Modifier
                                    .size(20.dp)
                                    .background(
                                        Color(ThemeUtils.getColor(context, R.attr.beeper_cancel_invite_background))
                                    )
                                    .clickable { onRejectRoomInvitation(roomInvite.room.id) }
                            ) {
                                Icon(
                                    painterResource(R.drawable.ic_beeper_cancel),
                                    contentDescription = stringResource(R.string.reject_invite),
                                    modifier = Modifier.size(12.dp).align(Alignment.Center),
                                    tint = colorResource(R.color.beeper_siren_400),
                                )
                            }
                        }
                        Surface(
                            shape = RoundedCornerShape(60.dp),
                        ) {
                            // Background and clickable both come before the horizontal padding, so
                            // the 6 dp side margins are filled with the accept color and belong to
                            // the accept tap target.
                            Row(
                                modifier = Modifier
                                    .height(20.dp)
                                    .background(
                                        Color(ThemeUtils.getColor(context, R.attr.beeper_accept_invite_background))
                                    )
                                    .clickable { onAcceptRoomInvitation(roomInvite.room.id) }
                                    .padding(horizontal = 6.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Text(
                                    text = stringResource(R.string.accept_title),
                                    modifier = Modifier.padding(end = 4.dp),
                                    color = colorResource(R.color.beeper_luck_500),
                                    style = TextStyles.buttonLabel
                                )
                                Icon(
                                    painterResource(R.drawable.ic_beeper_accept),
                                    contentDescription = stringResource(R.string.action_accept),
                                    modifier = Modifier.size(12.dp).align(Alignment.CenterVertically),
                                    tint = colorResource(R.color.beeper_luck_500)
                                )
                            }
                        }
                    }
                }
            },
        )
    }
}

/** Maps the platform spans of a [Spanned] text to the matching Compose span styles. */
private fun CharSequence.toAnnotatedString(density: Density): AnnotatedString =
    if (this is Spanned) {
        // The whole text is appended first as plain characters, and styles are then layered on by
        // range, so offsets from the Spanned map one to one onto the builder.
        val builder = AnnotatedString.Builder()
        builder.append(toString())
        // Asking for Any collects every span in the text, whatever its type; overlapping spans
        // each add their own style range.
        val spans = getSpans(0, length, Any::class.java)
        for (span in spans) {
            val start = getSpanStart(span)
            val end = getSpanEnd(span)
            // Each span type maps to one SpanStyle over the same start and end. For example, a
            // BOLD StyleSpan on characters 0 to 4 becomes fontWeight Bold over 0..4. A
            // RelativeSizeSpan of 1.5f becomes 1.5.em, which is 1.5 times the surrounding font
            // size.
            when (span) {
                is StyleSpan -> when (span.style) {
                    // A style value other than these four matches no branch, so such a StyleSpan
                    // adds no range at all.
                    Typeface.NORMAL -> builder.addStyle(
                        SpanStyle(fontWeight = FontWeight.Normal, fontStyle = FontStyle.Normal), start, end
                    )
                    Typeface.BOLD -> builder.addStyle(
                        SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Normal), start, end
                    )
                    Typeface.ITALIC -> builder.addStyle(
                        SpanStyle(fontWeight = FontWeight.Normal, fontStyle = FontStyle.Italic), start, end
                    )
                    Typeface.BOLD_ITALIC -> builder.addStyle(
                        SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic), start, end
                    )
                }
                is TypefaceSpan -> {
                    // The family string is compared with the generic Compose family names, so
                    // "monospace" gives FontFamily.Monospace, while a custom or null family falls
                    // back to FontFamily.Default.
                    val fontFamily = when (span.family) {
                        FontFamily.SansSerif.name -> FontFamily.SansSerif
                        FontFamily.Serif.name -> FontFamily.Serif
                        FontFamily.Monospace.name -> FontFamily.Monospace
                        FontFamily.Cursive.name -> FontFamily.Cursive
                        else -> FontFamily.Default
                    }
                    builder.addStyle(SpanStyle(fontFamily = fontFamily), start, end)
                }
                is BulletSpan -> builder.addStyle(SpanStyle(), start, end)
                is AbsoluteSizeSpan -> {
                    // Both units go through the current density. With density 2 and font scale 1,
                    // a 20 px span becomes 10 sp, while a 20 dp span becomes 20 sp.
                    val fontSize = with(density) {
                        if (span.dip) span.size.dp.toSp() else span.size.toSp()
                    }
                    builder.addStyle(SpanStyle(fontSize = fontSize), start, end)
                }
                is RelativeSizeSpan -> builder.addStyle(SpanStyle(fontSize = span.sizeChange.em), start, end)
                is StrikethroughSpan -> builder.addStyle(
                    SpanStyle(textDecoration = TextDecoration.LineThrough), start, end
                )
                is UnderlineSpan -> builder.addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
                is SuperscriptSpan -> builder.addStyle(SpanStyle(baselineShift = BaselineShift.Superscript), start, end)
                is SubscriptSpan -> builder.addStyle(SpanStyle(baselineShift = BaselineShift.Subscript), start, end)
                is ForegroundColorSpan -> builder.addStyle(SpanStyle(color = Color(span.foregroundColor)), start, end)
                else -> builder.addStyle(SpanStyle(), start, end)
            }
        }
        // Bullet spans and unrecognized span types were added with an empty SpanStyle, so they
        // keep their range but change nothing visually in the result.
        builder.toAnnotatedString()
    } else {
        // Input that is not Spanned, such as a plain String, becomes an annotated string with no
        // styles.
        AnnotatedString(toString())
    }
