package app.compat

import dialoghost.DialogHostResolver
import app.metadata.StringTable
import app.names.ClassId
import androidx.core.graphics.PathUtils

/**
 * The same index selects both the qualified name and its local flag in stringTable.
 */
fun readClassId(stringTable: StringTable, index: Int): ClassId {
    return DialogHostResolver.createClassId(stringTable.getQualifiedClassName(index), stringTable.isLocalClassName(index))
}

/**
 * The kind of name is chosen from the first character of the string at index.
 */
fun readName(stringTable: StringTable, index: Int): PathUtils {
    return PathUtils.guessByFirstCharacter(stringTable.getString(index))
}
