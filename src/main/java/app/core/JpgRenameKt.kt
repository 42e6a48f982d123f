package app.core

import java.io.File

fun File.renameToJpg(): File {
    // A name with no dot keeps its whole name as the base.
    val nameWithoutExt = name.substringBeforeLast('.')
    val newFile = File(parent, nameWithoutExt + ".jpg")
    
    // If the rename fails, the original file is returned unchanged.
    return if (renameTo(newFile)) newFile else this
}
