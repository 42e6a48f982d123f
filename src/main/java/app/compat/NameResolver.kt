/*
 * Reads a class id or a name from a Kotlin metadata string table by index.
 */
package app.compat

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver as StringTable
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt
import kotlin.reflect.jvm.internal.impl.name.Name as PathUtils

fun readClassId(stringTable: StringTable, index: Int): ClassId {
    return NameResolverUtilKt.getClassId(stringTable, index)
}

fun readName(stringTable: StringTable, index: Int): PathUtils {
    // guessByFirstCharacter makes a special name when the string starts with '<', otherwise an
    // ordinary identifier.
    return PathUtils.guessByFirstCharacter(stringTable.getString(index))
}
