package org.gallarel.android.sdk.api.session.crypto.keysbackup

import java.math.BigInteger

/**
 * The recovery key of a key backup, as the user writes it down: the 32-byte private key after the two header bytes
 * 0x8B 0x01, then a parity byte that makes the XOR of all the bytes 0, in base58 (the Bitcoin alphabet), in groups of
 * four letters separated by spaces.
 */
private val RECOVERY_KEY_HEADER = byteArrayOf(0x8B.toByte(), 0x01)
private const val RECOVERY_KEY_LENGTH = 2 + 32 + 1
private const val BASE58_ALPHABET = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz"

/** Whether [recoveryKey] (spaces ignored) is a well-formed recovery key. */
fun isValidRecoveryKey(recoveryKey: String?): Boolean = extractCurveKeyFromRecoveryKey(recoveryKey) != null

/** The 32-byte private key that [recoveryKey] encodes, null when it is not a well-formed recovery key. */
fun extractCurveKeyFromRecoveryKey(recoveryKey: String?): ByteArray? {
    val bytes = recoveryKey?.let { base58Decode(it.replace(" ", "")) } ?: return null
    val wellFormed = bytes.size == RECOVERY_KEY_LENGTH &&
            bytes[0] == RECOVERY_KEY_HEADER[0] && bytes[1] == RECOVERY_KEY_HEADER[1] &&
            bytes.fold(0) { parity, byte -> parity xor byte.toInt() } and 0xFF == 0
    return if (wellFormed) bytes.copyOfRange(RECOVERY_KEY_HEADER.size, RECOVERY_KEY_LENGTH - 1) else null
}

/** The recovery key of the 32-byte [curve25519Key]: header, key and parity byte in base58, in groups of four letters. */
fun computeRecoveryKey(curve25519Key: ByteArray): String {
    val bytes = RECOVERY_KEY_HEADER + curve25519Key
    val withParity = bytes + bytes.fold(0) { parity, byte -> parity xor byte.toInt() }.toByte()
    var value = BigInteger(1, withParity)
    val text = StringBuilder()
    while (value > BigInteger.ZERO) {
        val (quotient, remainder) = value.divideAndRemainder(BigInteger.valueOf(58))
        text.insert(0, BASE58_ALPHABET[remainder.toInt()])
        value = quotient
    }
    return text.chunked(4).joinToString(" ")
}

/** The bytes of [text] in base58, with a zero byte for each leading '1'; null when a letter is not of the alphabet. */
private fun base58Decode(text: String): ByteArray? {
    if (text.isEmpty()) return null
    var value = BigInteger.ZERO
    for (char in text) {
        val digit = BASE58_ALPHABET.indexOf(char)
        if (digit < 0) return null
        value = value.multiply(BigInteger.valueOf(58)).add(BigInteger.valueOf(digit.toLong()))
    }
    val magnitude = value.toByteArray().let { if (it.size > 1 && it[0] == 0.toByte()) it.copyOfRange(1, it.size) else it }
    val leadingZeros = text.takeWhile { it == '1' }.length
    return ByteArray(leadingZeros) + if (value == BigInteger.ZERO) ByteArray(0) else magnitude
}
