package app.ui.hilt

/** A phone contact as the new-chat picker lists it: its display name, and its numbers ([values]) with their labels. */
data class Contact(val displayName: String, val values: List<String>, val labels: List<String>)
