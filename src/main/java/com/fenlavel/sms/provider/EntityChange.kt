package com.fenlavel.sms.provider

/** A change of one stored entity: stored or replaced ([Updated]), or removed by its [Deleted.id]. */
sealed class EntityChange<out T> {
    data class Updated<out T>(val entity: T) : EntityChange<T>()
    data class Deleted(val id: String) : EntityChange<Nothing>()
}
