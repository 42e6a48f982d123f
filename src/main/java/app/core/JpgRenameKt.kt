package app.core

import java.io.File

fun File.renameToJpg(): File {
    // A name with no dot makes lastIndexOf return -1, and substring then throws.
    val nameWithoutExt = name.substring(0, name.lastIndexOf('.'))
    val newFile = File(parent, nameWithoutExt + ".jpg")
    
    // If the rename fails, the original file is returned unchanged.
    return if (renameTo(newFile)) newFile else this
}
