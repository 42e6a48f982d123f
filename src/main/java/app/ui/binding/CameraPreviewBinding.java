/*
 * Holds the views of a camera preview layout (a preview view, an overlay, two text views, two
 * image views and two plain views) as final fields set once in the constructor, plus a viewModel
 * field that stays null until something assigns it.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import facedetection.FaceDetectorViewModel;
import jalvitro.mobile.ui.screen.ai.detector.core.GraphicOverlay;

public abstract class CameraPreviewBinding extends ViewDataBinding {
    public final PreviewView previewView;
    public FaceDetectorViewModel viewModel;
    public final AppCompatTextView textViewOne;
    public final AppCompatTextView textViewTwo;
    public final AppCompatImageView imageViewOne;
    public final AppCompatImageView imageViewTwo;
    public final GraphicOverlay graphicOverlay;
    public final View viewOne;
    public final View viewTwo;

    public CameraPreviewBinding(DataBindingComponent _bindingComponent, View _root, GraphicOverlay graphicOverlay, AppCompatImageView imageViewOne, AppCompatImageView imageViewTwo, PreviewView previewView, AppCompatTextView textViewOne, AppCompatTextView textViewTwo, View viewOne, View viewTwo) {
        // The 3 is the number of observed local fields ViewDataBinding reserves. Parameters come
        // in a different order from the fields, and each One/Two pair shares a type, so swapped
        // arguments still compile.
        super(_bindingComponent, _root, 3);
        this.graphicOverlay = graphicOverlay;
        this.imageViewOne = imageViewOne;
        this.imageViewTwo = imageViewTwo;
        this.previewView = previewView;
        this.textViewOne = textViewOne;
        this.textViewTwo = textViewTwo;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
    }
}
