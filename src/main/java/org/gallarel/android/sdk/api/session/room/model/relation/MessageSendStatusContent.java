package org.gallarel.android.sdk.api.session.room.model.relation;

import com.squareup.moshi.Json;

/**
 * The content of a bridge's message send status event: the event it reports on ({@code a.b}), whether sending
 * succeeded, the network, and on failure whether a retry may work, the error, its message and reason and whether
 * the failure is certain. Plain fields, which Moshi reads without an adapter of its own; the members keep the
 * names their caller (the session store's migration to version 17) uses.
 */
public final class MessageSendStatusContent {
    @Json(name = "m.relates_to") public Relation a;
    @Json(name = "success") public boolean b;
    @Json(name = "network") public String c;
    @Json(name = "can_retry") public Boolean d;
    @Json(name = "error") public String e;
    @Json(name = "message") public String f;
    @Json(name = "reason") public String g;
    @Json(name = "is_certain") public Boolean h;

    /** The event the status is about. */
    public static final class Relation {
        @Json(name = "event_id") public String b;
    }
}
