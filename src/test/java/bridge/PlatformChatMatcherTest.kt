/*
 * Checks isPlatformChat on room summaries that differ only in their aliases.
 */
package bridge

import bridge.PlatformChatMatcher.isPlatformChat
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PlatformChatMatcherTest {
    /**
     * Joined summary with a fixed room id; toList keeps any null alternative alias in the list.
     */
    private fun room(canonicalAlias: String?, vararg alternativeAliases: String?) =
            RoomSummary("!r:app.example", null, null, null, Membership.JOIN, canonicalAlias = canonicalAlias, alternativeAliases = alternativeAliases.toList())

    @Test
    fun aRoomWithAnAddressOnThePlatformsServersIsItsChat() {
        // A canonical alias on a platform host is expected to count even when an alternative alias
        // is elsewhere.
        assertTrue(room("#team:app-staging.example", "#team:other.org").isPlatformChat())
        assertTrue(room(null, "#a:app.example", "#b:app-dev.example").isPlatformChat())
    }

    @Test
    fun aRoomWithAnAddressElsewhereIsNot() {
        // A canonical alias elsewhere is expected to decide the room even though one alternative
        // is on app.example.
        assertFalse(room("#team:other.org", "#team:app.example", "#x:other.org").isPlatformChat())
        // With no canonical alias, a null alternative is expected to make the room not count.
        assertFalse(room(null, "#a:app.example", null).isPlatformChat())
    }
}
