package app.photoeditor

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AbstractPhotoEditorBinding

/**
 * The sticker tool's list of the photo editor screen: the id-bound RecyclerView of
 * EditorPagerBinding (firstRecycler; the data-bound secondRecycler shows the page thumbnails).
 */
val AbstractPhotoEditorBinding.rvSticker: RecyclerView get() = firstRecycler
