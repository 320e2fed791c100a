package app.task

import java.text.Normalizer

/**
 * Turns a string into the form names are compared in: lower case, without accents.
 */
object StringNormalizer {
    private val diacritics = "\\p{InCombiningDiacriticalMarks}+".toRegex()

    @JvmStatic
    fun normalize(input: String): String {
        return Normalizer.normalize(input.lowercase(), Normalizer.Form.NFD).replace(diacritics, "")
    }
}
