/*
 * Holds a user's ID, plus an optional display name and avatar URL.
 */
package app.user.model

data class User(val userId: String, val displayName: String?, val avatarUrl: String?)
