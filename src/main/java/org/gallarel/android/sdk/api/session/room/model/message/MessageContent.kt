/*
 * Shared by ImageContent and MessageTextContent, so bodyText() works on either; an edit's
 * replacement text is read from newContent's "body" key.
 */
package org.gallarel.android.sdk.api.session.room.model.message

import org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent

/**
 * Content of an m.room.message event.
 */
interface MessageContent {
    val msgType: String
    val body: String
    val format: String?
    val formattedBody: String?
    val relatesTo: RelationDefaultContent?
    val clientTimestamp: Long?
    val newContent: Map<String, Any>?
}
