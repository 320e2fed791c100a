/*
 * Failure branch of Result, carrying a reason of type U.
 */
package com.fenlavel.android_seshat.util

data class Error<U>(val reason: U) : Result<Nothing, U>()
