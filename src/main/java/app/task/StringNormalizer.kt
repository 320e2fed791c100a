package app.task

import java.text.Normalizer
import java.util.Locale

/**
 * Lower-cases a String and decomposes it into Unicode NFD form
 */
object StringNormalizer {
    @JvmStatic
    fun normalize(input: String): String =
        Normalizer.normalize(input.lowercase(Locale.ROOT), Normalizer.Form.NFD)

}
