/*
 * Checks the three sign-up rules of InputValidators: e-mail shape, birth date, and password
 * content. The birth-date cases are built from today's date, so the age boundary holds on whatever
 * day the suite runs. validateBirthDate reports through a callback, so a local helper turns that
 * callback into a comparable pair.
 */
package app.imagepicker

import jalvitro.mobile.R
import jalvitro.mobile.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The sign-up form's input rules: e-mail, birth date with the 14-year limit, password. */
@RunWith(AppTestRunner::class)
class InputValidatorsTest {
    /**
     * Eight digits with no separators, the form the accepted birth dates take; a dashed date is
     * refused below.
     */
    private val yyyyMMdd = DateTimeFormatter.ofPattern("yyyyMMdd")

    @Test
    fun emailAcceptsNamesAndAddressLiteralsAndRejectsMalformedOnes() {
        assertTrue(InputValidators.isValidEmail("jin.kim@example.co.kr"))
        assertTrue(InputValidators.isValidEmail("jin@[192.168.0.1]"))
        // A bracketed literal with five parts and an octet above 255 is refused, while the
        // dotted-quad form above passes.
        assertFalse(InputValidators.isValidEmail("jin@[300.1.1.1.1]"))
        assertFalse(InputValidators.isValidEmail("jin.example.com"))
        assertFalse(InputValidators.isValidEmail("jin@example.com."))
        // A 65-character part before the @ is refused.
        assertFalse(InputValidators.isValidEmail("a".repeat(65) + "@example.com"))
    }

    @Test
    fun birthDateChecksTheCalendarThenTheAgeLimit() {
        fun check(date: String): Pair<Boolean, Int?> {
            // The (true, -1) start value matches no expected result, so a callback that never
            // fires fails each assertion.
            var result: Pair<Boolean, Int?> = Pair(true, -1)
            InputValidators.validateBirthDate(date, true, 7) { valid, msg -> result = Pair(valid, msg) }
            return result
        }
        // Month 13 fails the calendar check and returns the caller's message id 7, not the age
        // message.
        assertEquals(Pair(false, 7), check("20231301"))
        assertEquals(Pair(false, 7), check("2000-01-01"))
        // Fourteen years ago plus one day is one day short of the fourteenth birthday.
        val thirteen = LocalDate.now().minusYears(14).plusDays(1).format(yyyyMMdd)
        assertEquals(Pair(false, R.string.join_age_under_14), check(thirteen))
        val fourteen = LocalDate.now().minusYears(14).format(yyyyMMdd)
        // Exactly fourteen today passes with no message, so the limit is inclusive.
        assertEquals(Pair<Boolean, Int?>(true, null), check(fourteen))
    }

    @Test
    fun passwordNeedsLetterDigitSymbolAndNoEmoji() {
        assertTrue(InputValidators.isValidPassword("abc123!"))
        assertFalse(InputValidators.isValidPassword("abcdefg1"))
        // The same valid password with an emoji (one surrogate pair) appended is refused.
        assertFalse(InputValidators.isValidPassword("abc123!\uD83D\uDE00"))
    }
}
