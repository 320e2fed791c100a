/*
 * Mutable holder for a result pointer, error code and message; both numbers start at -1.
 */
package com.fenlavel.android_seshat.util

class NativeResult(var resultPtr: Long = -1, var errorCode: Int = -1, var errorMessage: String = "") {
}
