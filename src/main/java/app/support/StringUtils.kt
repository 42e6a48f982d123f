/*
 * Stateless helpers in a singleton object, most of which append their arguments in parameter order
 * to a new or passed-in StringBuilder, which passed-in builders keep. Others do small Int
 * arithmetic, size a protobuf field, query Tink's FIPS mode and Conscrypt, build a Kotlin property
 * reference, and check for null before returning or throwing an exception.
 */
package app.support

import androidx.datastore.preferences.protobuf.CodedOutputStream as o_2
import kotlin.reflect.KProperty1 as ReflectionResult
import com.google.crypto.tink.config.internal.TinkFipsUtil
import java.lang.IllegalArgumentException as ValidationException
import java.util.HashMap
import java.util.Locale
import java.util.UUID
import kotlin.jvm.internal.ReflectionFactory as F_2
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.PropertyReference1Impl as p_2

object StringUtils  {
   
     fun appendFour(builder: StringBuilder, label: String?,  value0:String?,  value1:String?, value2:String?) {
        builder.append(label)
        builder.append(value0)
        builder.append(value1)
        builder.append(value2)
    }
    /**
     * Integer division truncates before scaling: computeIndex(7, 2, 10, 3) gives 10 * 3 + 3 = 33,
     * and an index of zero throws ArithmeticException.
     */
    fun computeIndex(value0: Int, index: Int, len:Int, offset:Int): Int {
        return len* ((value0 / index)) + offset
    }
    /**
     * The first argument must be non-null because the StringBuilder(String) constructor throws on
     * null, while appended nulls become the text null.
     */
    fun concatThree(left: String?,  middle: String?, right: String?): String {
        return StringBuilder(left).append(middle).append(right).toString()
    }

    /**
     * Consumes one element, and !! throws NullPointerException if it is null; otherwise the
     * ClassCastException is returned for the caller to throw.
     */
    fun castFailure(iterator: Iterator<*>): ClassCastException {
        iterator.next()!!
        return ClassCastException()
    }
    fun  isFipsDisabled(option: Int): Boolean {
        return !TinkFipsUtil.useOnlyFips()
    }
    /**
     * Passes whenever FIPS-only mode is off; in FIPS-only mode it asks Conscrypt by reflection
     * whether it is a BoringSSL FIPS build, and a missing class or method is logged and counted as
     * false.
     */
    fun isBoringSslFips(option: Int): Boolean {
        if (TinkFipsUtil.useOnlyFips()) {
            val result: Boolean? = try {
                val conscrypt:Class<*> = Class.forName("org.conscrypt.Conscrypt")
                val method = conscrypt.getMethod("isBoringSslFIPSBuild")
                method.invoke(null) as Boolean?
            } catch (e: Exception) {
                java.util.logging.Logger.getLogger(TinkFipsUtil::class.java.name).info("Conscrypt is not available or does not support checking for FIPS build.")
                false
            }
            if (!result!!) {
                return false
            }
        }
        return true
    }

    /**
     * Adds the protobuf tag size to three precomputed sizes: field 1 has a one-byte tag, so
     * computeSize(1, 4, 0, 0) is 5, while field 16 needs two bytes.
     */
    fun computeSize(fieldNumber: Int, size0: Int, size1:Int, size2:Int): Int {
        return o_2.computeTagSize(fieldNumber) + size0 + size1 + size2
    }
     fun concatLong(concat: Long, first: String?, last: String?): String {
        return StringBuilder(first).append(concat).append(last).toString()
    }
    @JvmStatic
    fun concatObject(f: Any?, line: String?): String {
        val line1 = StringBuilder(line).append(f).toString()
        return line1
    }

       /**
        * Kotlin's nullable plus writes a null operand as the text null, so concatTwo(null, "x")
        * gives "nullx".
        */
       @JvmStatic
       fun concatTwo(document: String?, s: String?): String {
        return document + s
    }

    fun  joinThree(android: String?, open: String?, s: String?): String {

        return android + open + s
    }



    fun randomUuid(key: String?): String {
        val uuid = UUID.randomUUID().toString()
        return uuid
    }
    /**
     * Int arithmetic wraps on overflow; for "a", whose hashCode is 97, hashWith(3, 2, "a") gives
     * (97 + 3) * 2 = 200.
     */
    fun hashWith(number: Int, modulo:Int, text:String): Int {
        return (text.hashCode()+number)*modulo
    }
    @JvmStatic
    fun concatFour(name: String?, connector: String?, failed: String?, failed1: String?): String {
        return name+connector+failed+failed1
    }
    fun  newBuilderInt(uncompressedLength: Int, docString: String?, env: String?): StringBuilder {
        return StringBuilder(docString).append(uncompressedLength).append(env)
    }

    fun  appendClassName(beanClass: Class<*>, detailed:StringBuilder, form:String?) {

        detailed.append(beanClass.name)

        detailed.append(form)
    }
    fun  appendLong(detailed: StringBuilder, form:String?, beanClass: Long, paramName:String?) {

        detailed.append(form)

        detailed.append(beanClass)

        detailed.append(paramName)
    }
    /**
     * When left equals right the second put wins, leaving one entry mapped to one.
     */
    @JvmStatic
    fun  putTwo(tooltipSize:Int, opts: HashMap<String,Int>, left:String, one:Int,  right:String){
        opts[left] = tooltipSize
        opts[right] = one
    }
    /**
     * Builds a reference on beanClass with param as the property name, form as its JVM signature
     * and tooltipSize as its flags, then returns whatever the factory makes of it.
     */
    fun  reflectClass(beanClass: Class<*>, param:String, form:String,tooltipSize: Int, block:F_2):ReflectionResult<*, *> {
        val reference = p_2(beanClass,param,form,tooltipSize)
        val reflectionResult =  block.property1(reference)
        return reflectionResult
    }
    fun  concatInts(prefix: String?, first: Int, second: Int, separator: String?): String {
        val joined = StringBuilder(prefix).append(first).append(separator).append(second).toString()
        return joined
    }

    fun newBuilderLong( beanClass: Long, z: String?, form:String?): StringBuilder {
        val detailed =  StringBuilder(z).append(beanClass).append(form)
        return detailed
    }
    /**
     * The order is sb, minutes, n, seconds, d, so concatMixed("", ":", "s", 5, 7) gives "5:7s".
     */
    fun concatMixed(sb: String?, n: String?, d: String?, minutes: Int, seconds: Int): String {
        return StringBuilder(sb).append(minutes).append(n).append(seconds).append(d).toString()
    }
     fun  newBuilderPair( sb: String?, s: String?): StringBuilder {
        val detailed =  StringBuilder().append(sb).append(s)
        return detailed
    }
    fun newBuilderMixed(sb: String?, n: String?, d: String?, minutes: Int, seconds: Int): StringBuilder {
        val detailed =  StringBuilder(sb).append(minutes).append(n).append(seconds).append(d)
        return detailed
    }
    fun appendBoolean(f: StringBuilder, field_list: Boolean, line: String?): String {
        val line1 = f.append(field_list).append(line).toString()
        return line1
    }
    fun appendAndGet(f: StringBuilder, line: String?, line1: String?): String {
        f.append(line)
        f.append(line1)
        val line2 = f.toString()
        return line2
    }
    /**
     * Only targetLocale drives the lowering; locale is just checked, and null throws
     * NullPointerException naming localeExpression.
     */
    fun toLowerCaseLocale(locale: Locale?, localeExpression: String, text: String, targetLocale: Locale, resultExpression: String): String {
        Intrinsics.checkNotNullExpressionValue(locale, localeExpression)
        val lowered = text.lowercase(targetLocale)
        Intrinsics.checkNotNullExpressionValue(lowered, resultExpression)
        return lowered
    }
    /**
     * Returns normally only for null; any other value throws ClassCastException.
     */
    fun checkNull( value: Any?) {
        if (value != null) {
            throw ClassCastException()
        }
    }

    /**
     * A null input throws NullPointerException naming field; otherwise the exception with pattern
     * as its message is returned, not thrown.
     */
    fun newValidation(input: String?, field: String, pattern:String): ValidationException {
        Intrinsics.checkNotNullParameter(input, field)
        return ValidationException( pattern)
    }
}
