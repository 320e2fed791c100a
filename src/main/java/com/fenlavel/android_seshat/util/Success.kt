/*
 * Success branch of Result, wrapping a value of type T.
 */
package com.fenlavel.android_seshat.util

data class Success<T>(val value: T) : Result<T, Nothing>()
