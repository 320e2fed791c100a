/*
 * An EditText that accepts images and videos committed by the keyboard. Each new input connection
 * advertises the accepted MIME types in the EditorInfo. It is wrapped so committed content reaches
 * the view's receive-content handling, and it registers a ContentListenerAdapter that passes
 * received URIs to onContentReceived.
 */
package com.fenlavel.ui.compose.components

import android.content.Context
import android.net.Uri
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.EditorInfoCompat
import androidx.core.view.inputmethod.InputConnectionCompat

import app.chat.ui.ContentListenerAdapter

class RichContentEditText(
    context: Context,
    private val onContentReceived: (Uri) -> Unit,
) : AppCompatEditText(context) {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreateInputConnection(editorInfo: EditorInfo): InputConnection? {
        val ic = super.onCreateInputConnection(editorInfo) ?: return null
        val mimeTypes = ViewCompat.getOnReceiveContentMimeTypes(this)
            ?: arrayOf("image/*", "video/*")
        EditorInfoCompat.setContentMimeTypes(editorInfo, mimeTypes)
        val wrapped = InputConnectionCompat.createWrapper(
            this, // target EditText
            ic, // the base InputConnection
            editorInfo, // the editor's outAttrs
        )

        ViewCompat.setOnReceiveContentListener(this, mimeTypes, ContentListenerAdapter(onContentReceived))
        return wrapped
    }
}
