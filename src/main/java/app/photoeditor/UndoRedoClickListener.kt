/*
 * Handles the undo (kind 0) and redo (any other kind) buttons of the editor by moving views and
 * drawn paths between the graphic manager's added views and redo stack, then refreshing which
 * buttons are enabled. Whole views are detached from or reattached to the parent view, while a
 * drawing layer is handled path by path. The two branches mirror each other, so an undone item
 * stays restorable until adding a new sticker clears the redo stack.
 */
package app.photoeditor

import android.view.View
import app.ui.binding.AbstractPhotoEditorBinding
import editor.DrawingView
import editor.GraphicManager
import editor.ViewType
import jalvitro.mobile.photoeditor.PhotoEditFragment

/**
 * A kind of 0 makes this an undo listener; any other value makes it a redo listener.
 */
internal class UndoRedoClickListener(
    private val fragment: PhotoEditFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val binding = fragment.binding as AbstractPhotoEditorBinding
                val graphicManager = fragment.mPhotoEditor.graphicManager
                val viewState = graphicManager.viewState
                val addedViews = viewState.addedViews
                // canUndo becomes the undo button's enabled state, that is, whether anything is
                // still left to undo after this step.
                val canUndo = run {
                    // With no added views nothing is undone and canUndo is false.
                    if (addedViews.size > 0) {
                        val lastView = addedViews[addedViews.size - 1]
                        if (lastView is DrawingView) {
                            // A drawing layer is undone one stroke at a time
                            val drawnPaths = lastView.drawnPaths
                            if (!drawnPaths.empty()) {
                                // The newest path moves to this layer's redo stack so that redo
                                // can push it back; invalidate redraws the layer without it.
                                lastView.redoPaths.push(drawnPaths.pop())
                                lastView.invalidate()
                            }
                            val changeListener = lastView.viewChangeListener
                            // Through the layer's change listener, the last entry of that
                            // manager's added views is moved to its redo stack; only entries that
                            // are not DrawingViews are detached from the parent.
                            if (changeListener != null) {
                                val manager = changeListener as GraphicManager
                                val managerState = manager.viewState
                                val managerViews = managerState.addedViews
                                if (managerViews.size > 0) {
                                    val removedView = managerViews.removeAt(managerViews.size - 1)
                                    if (removedView !is DrawingView) {
                                        manager.parentView.removeView(removedView)
                                    }
                                    managerState.redoViews.push(removedView)
                                }
                                val viewListener = manager.listener
                                if (viewListener != null) {
                                    managerState.addedViewsCount()
                                    viewListener.onEditorViewsChanged()
                                }
                            }
                            // Undo stays enabled while this layer still has paths or any added
                            // views remain; e.g. with 2 paths, 1 is left after the pop, giving
                            // true, while with 1 path the result depends only on addedViews being
                            // non-empty.
                            return@run !(drawnPaths.empty() && addedViews.size == 0)
                        }
                        // Any other view is moved from the editor to the redo stack
                        addedViews.removeAt(addedViews.size - 1)
                        graphicManager.parentView.removeView(lastView)
                        viewState.redoViews.push(lastView)
                        // Only views tagged with a ViewType trigger the views-changed
                        // notification.
                        if (lastView.tag is ViewType) {
                            val viewListener = graphicManager.listener
                            if (viewListener != null) {
                                viewState.addedViewsCount()
                                viewListener.onEditorViewsChanged()
                            }
                        }
                    }
                    addedViews.size != 0
                }
                // Redo is enabled whenever the redo stack is non-empty after this undo.
                binding.btnUndo.isEnabled = canUndo
                (fragment.binding as AbstractPhotoEditorBinding).btnRedo.isEnabled =
                        fragment.mPhotoEditor.graphicManager.redoCount() > 0
            }

            else -> {
                val binding = fragment.binding as AbstractPhotoEditorBinding
                // Undo is enabled when views exist or this redo is about to restore one.
                binding.btnUndo.isEnabled = fragment.mPhotoEditor.viewState.addedViews.size > 0 ||
                        fragment.mPhotoEditor.graphicManager.redoCount() > 0
                val redoBinding = fragment.binding as AbstractPhotoEditorBinding
                val graphicManager = fragment.mPhotoEditor.graphicManager
                if (graphicManager.redoCount() > 0) {
                    // The top of the redo stack is read by index and is popped below only for a
                    // view that is not a DrawingView; a DrawingView is left on the stack here.
                    val index = graphicManager.redoCount() - 1
                    val viewState = graphicManager.viewState
                    val redoViews = viewState.redoViews
                    val redoView = redoViews[index]
                    if (redoView is DrawingView) {
                        // A drawing layer is redone one stroke at a time
                        val redoPaths = redoView.redoPaths
                        if (!redoPaths.empty()) {
                            // The newest undone path returns to the layer's drawn paths and the
                            // layer is redrawn.
                            redoView.drawnPaths.push(redoPaths.pop())
                            redoView.invalidate()
                        }
                        val changeListener = redoView.viewChangeListener
                        // The layer is handed back to its manager through onViewAdd.
                        if (changeListener != null) {
                            (changeListener as GraphicManager).onViewAdd(redoView)
                        }
                        // Redo stays enabled while this layer still has undone paths or the redo
                        // stack is non-empty.
                        redoBinding.btnRedo.isEnabled =
                                !(redoPaths.empty() && graphicManager.redoCount() <= 0)
                        // Returning here skips the redo-state update at the end of the branch.
                        return
                    }
                    redoViews.pop()
                    // A view that is not a DrawingView is reattached to the parent and recorded as
                    // added again, reversing its undo.
                    graphicManager.parentView.addView(redoView)
                    viewState.addedViews.add(redoView)
                    if (redoView.tag is ViewType) {
                        val viewListener = graphicManager.listener
                        if (viewListener != null) {
                            viewState.addedViewsCount()
                            viewListener.onEditorViewsChanged()
                        }
                    }
                }
                // Redo stays enabled only while more views wait on the redo stack.
                redoBinding.btnRedo.isEnabled = graphicManager.redoCount() > 0
            }
        }
    }
}

// The editor screen wires undo to fourthImage and redo to thirdImage (PhotoEditFragment:
// UndoRedoClickListener kinds 0 and 1); the listener names them by their role.

/** The undo button of the editor screen. */
internal val AbstractPhotoEditorBinding.btnUndo: androidx.appcompat.widget.AppCompatImageView get() = fourthImage

/** The redo button of the editor screen. */
internal val AbstractPhotoEditorBinding.btnRedo: androidx.appcompat.widget.AppCompatImageView get() = thirdImage

/** The crop view of the editor screen (the image a crop is made on). */
internal val AbstractPhotoEditorBinding.editImage: com.canhub.cropper.CropImageView get() = cropView
