package com.fenlavel.sms

import timber.log.Timber

object Log {
    fun debug(
        tag: String?,
        message: String
    ) {
        log(tag, message, Timber.Forest::d)
    }

    fun logException(
        tag: String?,
        exception: Exception?
    ) {
        log(tag, exception, Timber.Forest::e)
    }

    fun error(
        tag: String?,
        message: String
    ) {
        log(tag, message, Timber.Forest::e)
    }

    // Sets the tag for the next log call, then hands the value to the given log function.
    fun <T> log(
        tag: String?,
        message: T,
        lambda: (T) -> Unit
    ) {
        // The caller's tag gets "SMS-" appended, e.g. "Foo" becomes "FooSMS-". Timber applies it
        // only to the next log call, so the tag is set right before it.
        Timber.tag(tag + "SMS-")
        lambda(message)
    }

    fun verbose(
        tag: String?,
        message: String
    ) {
        log(tag, message, Timber.Forest::v)
    }

    fun warning(
        tag: String?,
        message: String
    ) {
        log(tag, message, Timber.Forest::w)
    }
}
