package bridge

import timber.log.Timber

/** Utilities to decode platform user IDs into bridge IDs. */
object BridgeIds {
  /** Regular expression for matching bridge user IDs like @_<prefix>_<type>_<id>:<server>. */
  private val BRIDGE_USER_REGEX = Regex("@_.*?_(.+?)_(.+?):.*")

  /** Regular expression for matching bridged local users like @<type>_<id> on the local server. */
  private val LOCAL_USER_REGEX = Regex("@(.+?)_(.+?):app-local\\.example")

  /** Server domains of the environments. */
  private val SERVER_DOMAINS =
    arrayOf("app.example", "app-staging.example", "app-dev.example", "app-localtest.example")
  /**
   * The colon is kept in each suffix so endsWith checks match the whole server name, not just the
   * end of a longer host.
   */
  private val LOCAL_DOMAIN_SUFFIXES = SERVER_DOMAINS.map { ":$it" }.toTypedArray()
  /**
   * For example, "_bot:app.example".
   */
  val BOT_SUFFIXES = SERVER_DOMAINS.map { "_bot:$it" }.toTypedArray()
  val BOT_ID_REGEX = Regex("^@[a-z0-9]+bot:app-local\\.example$")

  /**
   * Extracts and decodes the ID part of a bridge user ID. Returns the user ID itself if it isn't a
   * bridge user ID.
   */
  fun String.extractBridgeUserId(): String? {
    // The bridge pattern is tried first. Strings matching neither pattern are returned unchanged.
    val match = BRIDGE_USER_REGEX.matchEntire(this) ?: LOCAL_USER_REGEX.matchEntire(this) ?: return this
    return match.groups[2]?.value?.decodeLocalpart()
  }

  /**
   * Extract bridge contact ID from a user ID. Returns the user ID itself if it isn't a bridge user
   * ID and null if its network is not supported.
   */
  fun String.extractBridgeContactId(): String? {
    val match = BRIDGE_USER_REGEX.matchEntire(this) ?: LOCAL_USER_REGEX.matchEntire(this) ?: return this

    // "@_p_imessage_ab:x" gives type "imessage" and ID "ab". WhatsApp IDs are returned as they
    // are, without decoding.
    return when (match.groups[1]?.value) {
      "whatsapp" -> match.groups[2]?.value
      "imessagecloud",
      "imessage",
      "androidsms" -> match.groups[2]?.value?.decodeLocalpart()
      else -> null
    }
  }

  /**
   * Decodes an escaped localpart: `_x` stands for an upper-case letter, `__` for an underscore and
   * `=xx` for a hex-encoded character.
   */
  private fun String.decodeLocalpart(): String? {
    return buildString {
      var i = 0
      while (i < this@decodeLocalpart.length) {
        val c = this@decodeLocalpart.elementAt(i)
        // Upper-case letters are rejected because they only appear in escaped form.
        if (c == '_' || c in 'a'..'z' || c in '0'..'9' || c == '.' || c == '=' || c == '-') {
          if (c == '_') {
            i++
            if (i >= this@decodeLocalpart.length) {
              Timber.e("Error decoding ${this@decodeLocalpart}")
              return null
            }
            // "_j" decodes to "J" and "__" decodes to "_". Any other character after "_" returns
            // null.
            when (val c1 = this@decodeLocalpart.elementAt(i)) {
              '_' -> append(c1)
              in 'a'..'z' ->
                append(
                  (('A' + c1.code - 'a'.code).toShort().toChar())
                )
              else -> {
                Timber.e("Invalid escaped char $c1 in ${this@decodeLocalpart}")
                return null
              }
            }
          } else if (c == '=') {
            // Exactly two hex digits must follow "="; for example, "=41" gives 'A'. Digits that are
            // not hex make the decoding return null.
            i++
            if (i + 1 >= this@decodeLocalpart.length) {
              Timber.e("Error decoding ${this@decodeLocalpart}")
              return null
            }
            append((this@decodeLocalpart.substring(i, i + 2).toIntOrNull(16) ?: run { Timber.e("Error decoding ${this@decodeLocalpart}"); return null }).toChar())
            // Together with the increment at the end of the loop, this moves past both hex digits.
            i++
          } else {
            append(c)
          }
        } else {
          Timber.e("Invalid byte $c in ${this@decodeLocalpart}")
          return null
        }
        i++
      }
    }
  }

  /** Returns whether the user ID represents a user of the platform's own servers. */
  fun isPlatformUserId(userId: String?): Boolean {
    val localId = userId ?: return false
    // Any ID on the local server counts. On the other servers, only IDs starting with "@_" count.
    return localId.endsWith(":app-local.example") ||
      (localId.startsWith("@_") && LOCAL_DOMAIN_SUFFIXES.any { localId.endsWith(it) })
  }
}
