/*
 * Shows message text in Compose by hosting an AppCompatTextView through AndroidView. The factory
 * sets font size, line metrics and layout params once, while both factory and update apply colors,
 * clickability and new click and long-click listeners built from the current lambdas, then call
 * bindText. bindText either hands the view a precomputed-text future or sets the text directly,
 * and loadSync forces the direct path.
 */
@file:JvmName("TextMessageComposable")
package com.fenlavel.ui.compose.screen.conversation

import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.MetricAffectingSpan
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import app.ui.text.ActionClickListener
import app.ui.text.ActionLongClickListener
import app.ui.text.SelectionAwareLongClickListener

import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat

@Composable
fun TextMessage(
    text: CharSequence,
    textColor: Int,
    linkTextColor: Int,
    isClickable: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier = Modifier,
    useBigFont: Boolean = false,
    loadSync: Boolean = false
) {
    AndroidView(factory = { ctx ->
        AppCompatTextView(ctx).also {
            // Converts 18 dp to pixels with the system density, so at density 2.0 the line height
            // is 36 px.
            it.setLineHeight((18 * Resources.getSystem().displayMetrics.density).toInt())

            // One-argument setTextSize takes scaled pixels, so these are 44 sp and 15 sp.
            if (useBigFont) {
                it.setTextSize(44f)
            } else {
                it.setTextSize(15f)
            }
            it.setLineSpacing(2f, 1f)
            it.setTextColor(textColor)
            it.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).also { lp ->
                lp.gravity = Gravity.START
            }

            it.isClickable = isClickable
            it.setTextColor(textColor)
            it.setLinkTextColor(linkTextColor)

            it.setOnClickListener(ActionClickListener(onClick))

            val longClickListener = ActionLongClickListener(onLongClick)

            it.setOnLongClickListener(
                SelectionAwareLongClickListener(
                    longClickListener,
                    it
                )
            )
            bindText(it, text, loadSync)
        }
    }, modifier = modifier, update = {
        it.setTextColor(textColor)
        it.setLinkTextColor(linkTextColor)
        it.setOnClickListener(ActionClickListener(onClick))
        it.setOnLongClickListener(
            SelectionAwareLongClickListener(
                ActionLongClickListener(onLongClick),
                it
            )
        )
        it.isClickable = isClickable
        bindText(it, text, loadSync)
    })
}

/**
 * Sets the text on the view, using an asynchronously computed layout only for unstyled,
 * non-clickable text; a null sequence clears the text.
 */
fun bindText(view: AppCompatTextView, sequence: CharSequence?, loadSync: Boolean) {
    if (!loadSync) {
        val spannableString = sequence?.let { SpannableString.valueOf(it) }
        // True when no span is a strikethrough, underline or metric-affecting span; all over zero
        // spans gives true, so unspanned text counts as plain, while a null sequence gives null.
        val isNotStylable =
            spannableString?.getSpans(0, spannableString.length, Any::class.java)?.all {
                when (it) {
                    is StrikethroughSpan, is UnderlineSpan, is MetricAffectingSpan -> false
                    else -> true
                }
            }

        // nextSpanTransition returns the limit when there is no ClickableSpan, so a result below
        // length means a link is present; an empty string gives false.
        val isClickable = sequence?.let {
            it is Spanned && it.nextSpanTransition(
                0,
                it.length,
                ClickableSpan::class.java
            ) < it.length
        }

        // Precompute the layout asynchronously only for text without styling or clickable spans.
        if (isNotStylable == true && sequence != null && isClickable != true) {
            val spannableString = SpannableString.valueOf(sequence)
            // The params are read from the view's current paint and layout settings, so the
            // styling applied in the factory has to come before this call.
            val params = TextViewCompat.getTextMetricsParams(view)
            val textFuture = PrecomputedTextCompat.getTextFuture(spannableString, params, null)
            view.setTextFuture(textFuture)
        } else {
            // Clearing the future keeps a pending precomputed text from an earlier bind from being
            // applied over the text set directly.
            view.setTextFuture(null)
            view.text = sequence?.let { SpannableString.valueOf(it) }
        }
    } else {
        view.setTextFuture(null)
        view.text = sequence?.let { SpannableString.valueOf(it) }
    }
}
