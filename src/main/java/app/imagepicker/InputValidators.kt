/*
 * Validates form input: yyyyMMdd birth dates with an optional minimum age of 14, email addresses
 * including bracketed IP-literal domains, names, passwords and phone numbers. It also puts an
 * InputModel into the error state. The birth date checks form a chain: validateBirthDate parses
 * the date, runs isValidCalendarDate, then optionally isOldEnough, and reports through a callback.
 * checkAgeAsync runs that chain on the IO dispatcher and returns the outcome as a pair. The
 * precompiled patterns are shared across calls, while isValidName builds its regex anew each time.
 */
package app.imagepicker

import jalvitro.mobile.R
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.model.component.InputModel
import java.time.DateTimeException
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeParseException
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging.Logger2 as Logger
import app.util.DateTimes
import validation.EmailSyntax
import org.apache.commons.validator.routines.InetAddressValidator as Ipv4Validator

object InputValidators {
    // 숫자만 허용
    val digitsPattern: Pattern = Pattern.compile("^\\d+\$")
    /**
     * Matches a whole string of 8 to 20 ASCII letters or digits: abc12345 matches, while abc1234
     * (7 chars) and abc_12345 do not.
     */
    val alphanumericPattern: Pattern = Pattern.compile("^[A-Za-z0-9]{8,20}\$")
    /**
     * Needs at least one digit, one ASCII letter and one of the listed symbols, with 7 to 30
     * characters in all; it is used with matches(), so abc123! passes and abcdefg fails.
     */
    val passwordPattern: Pattern = Pattern.compile("((?=.*\\d)(?=.*[a-zA-Z])(?=.*[~!@#\$%^&*|'\";:?<>,.\\[\\]{}+=_\\-()\\\\/'`]).{7,30})")
    /**
     * Matches 01, then one of 0, 1, 6, 7, 8 or 9, then 7 or 8 digits, so 10 or 11 digits with no
     * separators: 01012345678 matches, 010-1234-5678 does not.
     */
    val phonePattern: Pattern = Pattern.compile("^01[016789][0-9]{7,8}\$")
    private val asciiSymbolRegex = Regex("[a-zA-Z0-9!@#\$%^&*()_+\\-=[{]}\\\\|;:'\",<.>/?]+")
    /**
     * isValidPassword rejects any password containing even one character from these ranges.
     */
    val emojiRegex = Regex("[\\x{1F600}-\\x{1F64F}\\x{1F300}-\\x{1F5FF}\\x{1F680}-\\x{1F6FF}\\x{2600}-\\x{26FF}\\x{2700}-\\x{27BF}\\x{1F900}-\\x{1F9FF}\\x{1F1E0}-\\x{1F1FF}\\x{1F170}-\\x{1F19A}]")

    /**
     * Returns null for null or empty input; otherwise it counts whole years from the yyyyMMdd date
     * to today, and an unparseable string throws instead of yielding null.
     */
    fun calculateAge(birthDate: String?): Int? {
        return if (birthDate.isNullOrEmpty()) {
            null
        } else {
            Period.between(LocalDate.parse(birthDate, DateTimes.formatter("yyyyMMdd")), LocalDate.now()).years
        }
    }

    /**
     * An empty input is left untouched so blank fields are not flagged; only an input holding data
     * is set to ERROR.
     */
    fun showErrorIfNotEmpty(inputModel: InputModel, errorMessage: String) {
        inputModel.apply {
            if (data.isNotEmpty()) {
                setState(Constants.FilterState.ERROR, errorMessage)
            }
        }
    }

    /** Unlike showErrorIfNotEmpty, marks the input as an error even while it is empty. */
    fun showError(inputModel: InputModel, errorMessage: String) {
        inputModel.setState(Constants.FilterState.ERROR, errorMessage)
    }

    /**
     * Counts completed years. For birth 20100615 checked on 20240601, 2024 - 2010 = 14, but the
     * 2024 birthday is still ahead, so age drops to 13 and the result is false. Turning exactly 14
     * today returns true.
     */
    fun isOldEnough(birthStr: String): Boolean {
        val today = LocalDate.now()
        val birth = LocalDate.parse(birthStr, DateTimes.formatter("yyyyMMdd"))

        var age = today.year - birth.year
        if (birth.plusYears(age.toLong()) > today) {
            age--
        }

        Logger.d()

        if (age < 14) {
            return false
        }

        return true
    }

    // PASS - true : 유효성 통과 / false : 유효성 통과 안됨
    fun validateBirthDate(
        birthDate: String, // "yyyyMMdd"
        checkAge14: Boolean, // true: 만 14세 이상 확인
        invalidDateMsg: Int?, // 캘린더상의 날짜가 유효하지 않음
        onResult: (isValid: Boolean, errorMsg: Int?) -> Unit
    ) {

        // onResult is called synchronously and once on every path; a format error is reported with
        // invalidDateMsg before any other check runs.
        try {
            LocalDate.parse(birthDate, DateTimes.formatter("yyyyMMdd"))
        } catch (e: DateTimeParseException) {
            onResult(false, invalidDateMsg)
            return
        }

        if (!isValidCalendarDate(birthDate)) {
            onResult(false, invalidDateMsg)
            return
        }

        // The age check runs only after the date is known to parse, so isOldEnough cannot fail on
        // format here; an age under 14 reports join_age_under_14 instead of invalidDateMsg.
        if (checkAge14) {
            if (isOldEnough(birthDate)) {
                onResult(true, null)
            } else {
                onResult(false, R.string.join_age_under_14)
            }
        } else {
            onResult(true, null)
        }
    }

    /**
     * validateBirthDate calls its callback before it returns, so result is already overwritten
     * when the block ends; the initial false/null pair is only a placeholder.
     */
    suspend fun checkAgeAsync(birthDate: String): Pair<Boolean, Int?> {
        return withContext(Dispatchers.IO) {
            var result: Pair<Boolean, Int?> = Pair(false, null)
            validateBirthDate(birthDate, true, 2132017836) { isValid, errorMsg -> result = Pair(isValid, errorMsg) }
            result
        }
    }

    /**
     * Parse failures are DateTimeException subclasses, so a malformed string yields false instead
     * of throwing.
     */
    fun isValidCalendarDate(dateStr: String): Boolean {
        return try {
            val date = LocalDate.parse(dateStr, DateTimes.formatter("yyyyMMdd"))
            val year = date.year
            val month = date.monthValue
            val day = date.dayOfMonth

            if (year < 1) return false
            if (month !in 1..12) return false
            if (day < 1) return false

            // The else branch is not reached, because month has already been checked to be in
            // 1..12.
            val maxDay = when (month) {
                1, 3, 5, 7, 8, 10, 12 -> 31
                4, 6, 9, 11 -> 30
                // Gregorian leap rule: 2024 and 2000 give 29 days, while 1900 and 2023 give 28.
                2 -> if (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)) 29 else 28
                else -> throw IllegalArgumentException("error month: $month")
            }

            if (day > maxDay) return false
            true
        } catch (e: DateTimeException) {
            false
        }
    }

    /**
     * EMAIL_PATTERN splits the address into a local part (group 1) and a domain (group 2). The
     * local part must be at most 64 characters and match LOCAL_PART_PATTERN. A domain matching
     * IP_LITERAL_PATTERN is checked as IPv4 and then as IPv6; any other domain goes to the
     * hostname checker.
     */
    fun isValidEmail(email: String): Boolean {
        val validator = EmailSyntax.instance
        if (email.endsWith(".")) return false

        val matcher = EmailSyntax.EMAIL_PATTERN.matcher(email)
        if (!matcher.matches()) return false

        val localPart = matcher.group(1)
        if (localPart == null || localPart.length > 64) return false
        if (!EmailSyntax.LOCAL_PART_PATTERN.matcher(localPart).matches()) return false

        val domainPart = matcher.group(2)
        val domainMatcher = EmailSyntax.IP_LITERAL_PATTERN.matcher(domainPart)

        return if (domainMatcher.matches()) {
            val ipValidator = Ipv4Validator.getInstance()
            val ipContent = domainMatcher.group(1)

            if (ipValidator.isValidInet4Address(ipContent)) {
                true
            } else {
                // Not IPv4: check as IPv6 with optional prefix length and zone id
                val cidr = ipContent.split("/")
                // At most one slash is allowed, and the prefix after it must be 1 to 3 digits
                // within 0..128: ::1/64 passes, while ::1/129 and ::1/64/1 fail.
                if (cidr.size > 2) return false
                if (cidr.size == 2) {
                    if (!cidr[1].matches(Regex("\\d{1,3}"))) return false
                    val subnet = cidr[1].toInt()
                    if (subnet < 0 || subnet > 128) return false
                }

                // A zone id after % must be non-empty and free of whitespace, slash and %; a
                // second % fails.
                val zoneSplit = cidr[0].split("%")
                if (zoneSplit.size > 2 || (zoneSplit.size == 2 && !zoneSplit[1].matches(Regex("[^\\s/%]+")))) {
                    return false
                }
                val ipPart = zoneSplit[0]

                val doubleColon = ipPart.indexOf("::")
                // indexOf and lastIndexOf differ only when :: occurs more than once, so at most
                // one compression is allowed (both are -1 without one). A lone leading or trailing
                // colon, as in :1 or 1:, is rejected.
                if (doubleColon != ipPart.lastIndexOf("::")) return false
                if (ipPart.startsWith(":") && !ipPart.startsWith("::")) return false
                if (ipPart.endsWith(":") && !ipPart.endsWith("::")) return false

                // Trailing empty parts are dropped, as String.split in Java does
                val ipParts = ipPart.split(":").dropLastWhile { it.isEmpty() }
                var tokens = ipParts.toMutableList()

                // Splitting leaves two empty tokens for a leading :: and none for a trailing one;
                // these steps reduce both cases to a single empty token. For example, ::1 splits
                // to ["", "", "1"] and becomes ["", "1"], while 1:: splits to ["1"] and becomes
                // ["1", ""].
                if (doubleColon >= 0) {
                    if (ipPart.endsWith("::")) {
                        tokens.add("")
                    } else if (ipPart.startsWith("::") && tokens.isNotEmpty()) {
                        tokens.removeAt(0)
                    }
                }

                if (tokens.size > 8) return false

                var gaps = 0
                var segments = 0

                // An empty token stands for the :: gap and counts as one segment, and two empties
                // without a value between them fail. A dotted last token must be IPv4 and counts
                // as two segments; any other token must be 1 to 4 hex digits.
                for ((i, token) in tokens.withIndex()) {
                    if (token.isEmpty()) {
                        gaps++
                        if (gaps > 1) return false
                        segments++
                    } else if (i == tokens.size - 1 && token.contains(".")) {
                        if (!ipValidator.isValidInet4Address(token)) return false
                        segments += 2
                        gaps = 0
                    } else {
                        if (token.length > 4) return false
                        try {
                            val value = token.toInt(16)
                            if (value < 0 || value > 0xFFFF) return false
                        } catch (e: NumberFormatException) {
                            return false
                        }
                        gaps = 0
                        segments++
                    }
                }

                // Eight segments are needed unless :: was present: 1:2:3:4:5:6:7:8 gives 8 and
                // passes, 1:2:3 gives 3 without :: and fails, and 1::2 gives 3 with :: and passes.
                segments <= 8 && (segments >= 8 || doubleColon >= 0)
            }
        } else {
            val hostnameChecker = validator.domainChecker
            // Without allowSingleLabel, only isHostname decides; with it, isDottedHostname is also
            // accepted for a domain that does not start with a dot.
            if (!validator.allowSingleLabel) {
                hostnameChecker.isHostname(domainPart)
            } else {
                hostnameChecker.isHostname(domainPart) ||
                        (!domainPart.startsWith(".") && hostnameChecker.isDottedHostname(domainPart))
            }
        }
    }

    /**
     * The length must be 2 to 50. Every character must be whitespace or come from the listed
     * ranges, and at least one must be non-whitespace: " a" passes, while "  " and "a-b" fail.
     */
    fun isValidName(name: String): Boolean {
        val regex = Regex(
            "^[" +
                    "a-zA-Z0-9" +
                    "\uAC00-\uD787" +
                    "\u3131-\u314E\u314F-\u3163" +
                    "\u3041-\u3094\u30A1-\u30F4\u30FC\u3005\u3006\u3024" +
                    "\u4E00-\u9FA5" +
                    "\\s" +
                    "]*" +
                    "[" +
                    "a-zA-Z0-9" +
                    "\uAC00-\uD787" +
                    "\u3131-\u314E\u314F-\u3163" +
                    "\u3041-\u3094\u30A1-\u30F4\u30FC\u3005\u3006\u3024" +
                    "\u4E00-\u9FA5" +
                    "]+" +
                    "[" +
                    "a-zA-Z0-9" +
                    "\uAC00-\uD787" +
                    "\u3131-\u314E\u314F-\u3163" +
                    "\u3041-\u3094\u30A1-\u30F4\u30FC\u3005\u3006\u3024" +
                    "\u4E00-\u9FA5" +
                    "\\s" +
                    "]*$"
        )

        if (name.length !in 2..50) return false
        if (!regex.matches(name)) return false
        return true
    }

    /**
     * Both checks must pass, so a password that satisfies passwordPattern still fails if it
     * contains any character matched by emojiRegex.
     */
    fun isValidPassword(password: String): Boolean {
        if (!passwordPattern.matcher(password).matches()) {
            return false
        }

        if (emojiRegex.containsMatchIn(password)) {
            return false
        }

        return true
    }

    fun isValidPhone(phone: String): Boolean {
        return phonePattern.matcher(phone).matches()
    }
}
