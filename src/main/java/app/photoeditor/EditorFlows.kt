package app.photoeditor

import app.editor.cells.EditorMode
import jalvitro.mobile.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Flow mappers of EditorViewModel (imported there as Cg); the kind picks the mapping.
 */
object EditorFlows {
    /** Kind 3: the editor title for each mode, as a string resource id (no tool: the original photos). */
    fun editorTitle(source: Flow<EditorMode>, kind: Int): Flow<Int> =
        source.map { mode -> if (mode == EditorMode.NONE) R.string.original_photos else R.string.edit }

    /** Kind 12: the page counter for each position, one-based ("2/3" for page 1 of 3). */
    fun pageCounter(kind: Int, source: Flow<Int>, viewModel: EditorViewModel): Flow<String> =
        source.map { index -> "${index + 1}/${viewModel.photoUris.size}" }
}
