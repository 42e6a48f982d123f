/*
 * Holds two unrelated helpers: an installed-package check that asks the package manager for a
 * launch intent, and a name rewriter for prefixed identifiers. The rewriter strips kotlinPrefix
 * and rejects names whose next character is a lowercase letter. It then either prepends
 * javaPrefix, returns the name unchanged, or lowercases its leading capitals.
 */
package app.core

import android.content.Context
import kotlin.reflect.jvm.internal.impl.name.Name as PathUtils

object AndroidPackageUtils {
    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        val packageManager = context.packageManager
        // A package with no launchable activity yields null here, so it reports false even when it
        // is present.
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        return intent != null
    }

    fun normalizeClassName(
        fqName: PathUtils,
        kotlinPrefix: String,
        jvmNameEscaped: Boolean = true,
        javaPrefix: String? = null
    ): PathUtils? {
        if (fqName.isSpecial) return null

        val name = fqName.identifier
        val prefixLength = kotlinPrefix.length

        if (!name.startsWith(kotlinPrefix) || name.length == prefixLength) return null
        val ch = name[prefixLength]
        // With prefix "get", "getter" stops here because 't' is lowercase, while "getURL" goes on.
        if (ch in 'a'..'z') return null

        if (javaPrefix != null) {
            return PathUtils.identifier(javaPrefix + name.removePrefix(kotlinPrefix))
        }

        if (!jvmNameEscaped) return fqName

        val lastFqName = name.removePrefix(kotlinPrefix)
        val isBeginningUpperCase = lastFqName.isNotEmpty() && isUpperAt(0, lastFqName)


        val jvmIdentifiableName = if (!isBeginningUpperCase) {
            lastFqName
        } else if (lastFqName.length != 1 && isUpperAt(1, lastFqName)) {
            // For "URLValue" the first non-capital is 'a' at index 4, so "URL" becomes "url" and
            // the result is "urlValue"; an all-capital "URL" becomes "url".
            val firstUppercaseChar = lastFqName.indices.find { index -> !isUpperAt(index, lastFqName) }
            if (firstUppercaseChar != null) {
                lastFqName.substring(0, firstUppercaseChar - 1).lowercasePrefix() +
                        lastFqName.substring(firstUppercaseChar - 1)
            } else lastFqName.lowercasePrefix()
        } else {
            val c = lastFqName[0]
            if ('A' <= c && c < '[')
                c.lowercaseChar() + lastFqName.substring(1)
            else lastFqName
        }

        if (PathUtils.isValidIdentifier(jvmIdentifiableName))
            return PathUtils.identifier(jvmIdentifiableName)

        return null
    }

    private fun isUpperAt(index: Int, s: String): Boolean = s[index] in 'A'..'Z'

    private fun String.lowercasePrefix(): String = map { if (it in 'A'..'Z') it.lowercaseChar() else it }.joinToString("")
}
