package bridge

import org.gallarel.android.sdk.api.session.room.model.RoomSummary

object PlatformChatMatcher {
  // Matches aliases on the platform's servers of every environment.
  private val PLATFORM_HOST_REGEX = Regex("^.*?:app(-.*)?\\..*$")

  /**
   * An empty alternativeAliases list counts as a match. Null entries in it prevent a match.
   */
  fun RoomSummary.isPlatformChat(): Boolean {
    return canonicalAlias?.let { PLATFORM_HOST_REGEX.matches(it) } == true ||
      alternativeAliases.all { it?.let { PLATFORM_HOST_REGEX.matches(it) } == true }
  }
}
