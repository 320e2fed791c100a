/*
 * Back-press callback that hands each back press, with itself, to the given lambda.
 */
package androidx.activity

class j_2(
    enabled: Boolean,
    val callback: (OnBackPressedCallback) -> Unit
) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() = callback.invoke(this)
}
