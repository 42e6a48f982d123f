/*
 * Counts the UTF-8 bytes of a string by walking its UTF-16 chars once and adding 1, 2, 3 or 4 per
 * code unit or surrogate pair, without encoding anything.
 */
package app.core

object Utf8Utils {
    // Number of bytes the string takes when encoded as UTF-8.
    fun utf8Length(string: String): Long {
        val endIndex = string.length
        var i: Int
        if (endIndex < 0) {
            throw IllegalArgumentException("endIndex < beginIndex: $endIndex < 0")
        } else if (endIndex > string.length) {
            throw IllegalArgumentException("endIndex > string.length: $endIndex > ${string.length}")
        } else {
            var result: Long = 0

            i = 0
            while (i < endIndex) {
                val leadByte = string[i].code
                // 'a' (97) adds 1, 'é' (233) adds 2 and '€' (8364) adds 3.
                if (leadByte < 128) {
                    ++result
                    ++i
                } else {
                    val isTwoByteSequence = leadByte < 2048
                    if (isTwoByteSequence) {
                        result += 2
                        ++i
                    } else {
                        // 55296..57343 is the UTF-16 surrogate range; a pair needs a high
                        // surrogate (at most 56319) followed by a low one.
                        val isSurrogate = leadByte >= 55296 && leadByte <= 57343
                        if (isSurrogate) {
                            val surrogateCodePoint = if (i + 1 < endIndex) {
                                string[i + 1].code
                            } else {
                                // 0 lies outside the low-surrogate range, so a high surrogate at
                                // the very end counts as malformed.
                                0
                            }

                            val wellFormed = leadByte <= 56319 && surrogateCodePoint in 56320..57343
                            if (wellFormed) {
                                result += 4
                                i += 2
                            } else {
                                // A lone or reversed surrogate counts as one byte, and only one
                                // char is consumed.
                                ++result
                                ++i
                            }
                        } else {
                            result += 3

                            ++i
                        }
                    }
                }
            }

            return result
        }
    }
}
