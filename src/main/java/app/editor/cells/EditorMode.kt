package app.editor.cells

/**
 * Tool mode of the photo editor; NONE shows the original photo with no tool active.
 * label names the tool in attribution events.
 */
enum class EditorMode {
    NONE,
    BRUSH,
    STICKER,
    MOSAIC,
    CROP;

    val label: String
        get() = name.lowercase()
}
