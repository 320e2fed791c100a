/*
 * Checks that the rich content field offers image and video types to the keyboard. It also checks
 * that an image it receives goes to its callback and that received plain text becomes its own
 * text.
 */
package com.fenlavel.ui.compose.components

import android.content.ClipData
import android.net.Uri
import android.view.ContextThemeWrapper
import android.view.inputmethod.EditorInfo
import androidx.appcompat.R
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.EditorInfoCompat
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RichContentEditTextTest {

    /**
     * The view is built on the app context wrapped in the AppCompat theme, so the theme attributes
     * it reads resolve.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_AppCompat)

    @Test
    fun `an image given to the field goes to the callback while pasted text goes into the field`() {
        val received = mutableListOf<Uri>()
        val editText = RichContentEditText(context) { received += it }
        val editorInfo = EditorInfo()
        // Creating the input connection fills editorInfo, including the content MIME types checked
        // next.
        editText.onCreateInputConnection(editorInfo)

        assertArrayEquals(arrayOf("image/*", "video/*"), EditorInfoCompat.getContentMimeTypes(editorInfo))

        val image = Uri.parse("content://media/external/images/media/7")
        // An image URI from the input method should reach the callback and leave the text
        // untouched.
        ViewCompat.performReceiveContent(
            editText,
            ContentInfoCompat.Builder(ClipData.newRawUri("image", image), ContentInfoCompat.SOURCE_INPUT_METHOD).build(),
        )
        ViewCompat.performReceiveContent(
            editText,
            ContentInfoCompat.Builder(ClipData.newPlainText("text", "hello"), ContentInfoCompat.SOURCE_CLIPBOARD).build(),
        )

        // Only the image arrives; the clipboard text is not passed to the callback.
        assertEquals(listOf(image), received)
        assertEquals("hello", editText.text.toString())
    }
}
