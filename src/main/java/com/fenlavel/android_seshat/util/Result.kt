/*
 * Sealed two-outcome result type; Success holds T and Error holds U.
 */
package com.fenlavel.android_seshat.util

sealed class Result<out T, out U>
