/*
 * Drives a face-capture camera overlay from a FaceDetectorViewModel that arrives through variable
 * id 53. Three of the model's flows (face detected, capture enabled and busy) are registered in
 * local slots 0, 1 and 2. onFieldChange turns a change in a slot into dirty bit 1, 2 or 4, and
 * executeBindings then re-reads only the affected flow and updates the matching views. Replacing
 * the view model sets bit 8, which re-reads all three flows. The full-rebind bit 64 also does that
 * and additionally attaches the click listener, which sends taps on the action button through
 * handleClick to start a photo capture.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.appcompat.content.res.AppCompatResources;


import app.binding.adapters.ViewExtensionsKt;
import app.explore.MainRootViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.databinding.ObservableField;
import kotlinx.coroutines.flow.StateFlow;
import app.main.MainViewModel;
import facedetection.FaceDetectorViewModel;
import jalvitro.mobile.ui.screen.ai.detector.core.GraphicOverlay;
import callback.ClickHandler;
import callback.ClickListener;

public final class CameraOverlayBinding extends CameraPreviewBinding implements ClickHandler {
    /**
     * Maps the resource ids of views found by id rather than by layout tag to their indexes 5 to
     * 10 in the bindings array.
     */
    public static final SparseIntArray viewIds;
    public final AppCompatImageButton actionButton;
    /**
     * Built with this as handler and source id 1, and attached to the action button only on a full
     * rebind.
     */
    public final ClickListener clickListener;
    /** The snap icon (bindings[1], the base's imageViewTwo). */
    public final AppCompatImageView checkIconImageView;
    /** The face label (bindings[2], the base's textViewOne). */
    public final AppCompatTextView textView;
    /** The busy label (bindings[3], the base's textViewTwo). */
    public final AppCompatTextView textViewDesc;
    /**
     * Bit 1 is faceDetected, bit 2 is enableCameraBtn, bit 4 is isBusy, bit 8 means the view model
     * was replaced, and bit 64 (0x40) is the full rebind from invalidateAll().
     */
    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 64 is bit 0x40, and each group mask in executeBindings contains it, so every view is
            // refreshed.
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131363982, 5);
        viewIds.put(2131362803, 6);
        viewIds.put(2131363986, 7);
        viewIds.put(2131363284, 8);
        viewIds.put(2131362678, 9);
        viewIds.put(2131363770, 10);
    }

    public CameraOverlayBinding(DataBindingComponent component, View view) {
        // 11 slots: indexes 0 to 4 come from layout tags and 5 to 10 from viewIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, viewIds));
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 holds the face-detected flow, and fieldId 0 (a change of the whole value) sets
        // bit 1.
        if (localFieldId == 0) {
            Object faceDetected = object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                    changed = true;
                }
            }
            return changed;
        }
        if (localFieldId == 1) {
            Object enableCameraBtn = object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        // Slot 2 is the busy flow, and any slot other than 0, 1 or 2 is reported as unchanged.
        if (localFieldId != 2) {
            return false;
        }
        Object isBusy = object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                changed = true;
            }
        }
        return changed;
    }

    private CameraOverlayBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The base receives the graphic overlay, both images, the preview, both labels and two
        // plain views, while the action button at index 4 is kept here.
        super(component, view,
                (GraphicOverlay) bindings[9],
                (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[1],
                (PreviewView) bindings[8],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3],
                (View) bindings[5],
                (View) bindings[7]);
        this.checkIconImageView = this.imageViewTwo;
        this.textView = this.textViewOne;
        this.textViewDesc = this.textViewTwo;
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[10];
        // -1 sets every bit, and invalidateAll() below replaces it with 64.
        this.dirtyFlags = -1;
        this.checkIconImageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.actionButton = (AppCompatImageButton) bindings[4];
        this.actionButton.setTag(null);
        this.textViewDesc.setTag(null);
        this.textView.setTag(null);
        setRootTag(view);
        // Source id 1 comes back to handleClick, which acts the same for any id.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (53 == variableId) {
            // Bit 8 sits in masks 0x49, 0x4a and 0x4c, so the next pass re-reads all three flows
            // of the new model.
            this.viewModel = (FaceDetectorViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            notifyPropertyChanged(53);
            requestRebind();
        } else if (49 == variableId) {
            MainViewModel mainViewModel = (MainViewModel) variable;
        } else if (67 != variableId) {
            return false;
        } else {
            MainRootViewModel mainRootViewModel = (MainRootViewModel) variable;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FaceDetectorViewModel faceDetectorViewModel = this.viewModel;
        int textColor;
        Drawable textDrawable;
        boolean cameraEnabled;
        Drawable snapDrawable;
        int descColor;
        Drawable descDrawable;
        // 0x4f is bits 1, 2, 4, 8 and 64 together. With none of them set, every output keeps its
        // default and each view update below is skipped by its own mask.
        if ((0x4fL & dirty) != 0L) {
            long faceDirty = dirty & 0x49L;
            if (faceDirty != 0L) {
                MutableStateFlow faceDetected = (faceDetectorViewModel != null ? faceDetectorViewModel.isFaceDetected() : null);
                // Re-registering slot 0 moves the observer to the current model's flow, or drops
                // it when the model is null, so onFieldChange follows the right flow.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, faceDetected);
                // safeUnbox turns a null model or a null value into false, so a missing model
                // shows the not-detected colour and icon.
                boolean detected = ViewDataBinding.safeUnbox(faceDetected != null ? (Boolean) faceDetected.getValue() : null);
                if (faceDirty != 0L) {
                    dirty |= detected ? 65792L : 32896L;
                }
                AppCompatTextView textView = this.textView;
                // When detected is true the first colour and drawable are picked, and when false
                // the second. The busy label below uses the same two pairs.
                textColor = detected ? ViewDataBinding.getColorFromResource(textView, 2131100684) : ViewDataBinding.getColorFromResource(textView, 2131100736);
                if (detected) {
                    textDrawable = AppCompatResources.getDrawable(this.textView.getContext(), 2131231451);
                } else {
                    textDrawable = AppCompatResources.getDrawable(this.textView.getContext(), 2131231452);
                }
            } else {
                textColor = 0;
                textDrawable = null;
            }
            long enableDirty = dirty & 0x4aL;
            if (enableDirty != 0L) {
                StateFlow enableCameraBtn = (faceDetectorViewModel != null ? faceDetectorViewModel.isCaptureEnabled() : null);
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, enableCameraBtn);
                cameraEnabled = ViewDataBinding.safeUnbox(enableCameraBtn != null
                        ? (Boolean) enableCameraBtn.getValue() : null);
                if (enableDirty != 0L) {
                    dirty |= cameraEnabled ? 4096L : 2048L;
                }
                // The snap icon's background follows the capture flag, and the same flag enables
                // the action button below.
                snapDrawable = AppCompatResources.getDrawable(this.checkIconImageView.getContext(), cameraEnabled ? 2131231934 : 2131231933);
            } else {
                snapDrawable = null;
                cameraEnabled = false;
            }
            long busyDirty = dirty & 0x4cL;
            if (busyDirty != 0L) {
                MutableStateFlow isBusy = (faceDetectorViewModel != null ? faceDetectorViewModel.isBusy() : null);
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, isBusy);
                boolean busy = ViewDataBinding.safeUnbox(isBusy != null ? (Boolean) isBusy.getValue() : null);
                if (busyDirty != 0L) {
                    dirty |= busy ? 17408L : 8704L;
                }
                descColor = busy ? ViewDataBinding.getColorFromResource(this.textViewDesc, 2131100684)
                        : ViewDataBinding.getColorFromResource(this.textViewDesc, 2131100736);
                if (busy) {
                    descDrawable = AppCompatResources.getDrawable(this.textViewDesc.getContext(), 2131231451);
                } else {
                    descDrawable = AppCompatResources.getDrawable(this.textViewDesc.getContext(), 2131231452);
                }
            } else {
                descDrawable = null;
                descColor = 0;
            }
        } else {
            descDrawable = null;
            textColor = 0;
            descColor = 0;
            snapDrawable = null;
            cameraEnabled = false;
            textDrawable = null;
        }
        // Mask 0x4a is the capture bit 2, the model bit 8 or the full bit 64.
        if ((0x4aL & dirty) != 0L) {
            this.checkIconImageView.setBackground(snapDrawable);
            this.actionButton.setEnabled(cameraEnabled);
        }
        if ((0x40L & dirty) != 0L) {
            // Runs only on bit 64, that is after construction and after each invalidateAll(); the
            // listener object is the same every time.
            ViewExtensionsKt.setOnClick(this.actionButton, this.clickListener, null, null);
        }
        if ((0x4cL & dirty) != 0L) {
            AppCompatTextView textViewDesc = this.textViewDesc;
            if (descDrawable != null) {
                // setCompoundDrawablesRelative draws with the drawable's bounds, so they are set
                // to its intrinsic size first.
                descDrawable.setBounds(0, 0, descDrawable.getIntrinsicWidth(), descDrawable.getIntrinsicHeight());
            }
            // Keeps the top, end and bottom compound drawables and replaces only the start one.
            Drawable[] compoundDrawablesRelative = textViewDesc.getCompoundDrawablesRelative();
            textViewDesc.setCompoundDrawablesRelative(descDrawable, compoundDrawablesRelative[1],
                    compoundDrawablesRelative[2], compoundDrawablesRelative[3]);
            this.textViewDesc.setTextColor(descColor);
        }
        if ((dirty & 0x49L) != 0L) {
            AppCompatTextView textView = this.textView;
            if (textDrawable != null) {
                textDrawable.setBounds(0, 0, textDrawable.getIntrinsicWidth(), textDrawable.getIntrinsicHeight());
            }
            Drawable[] compoundDrawablesRelative = textView.getCompoundDrawablesRelative();
            textView.setCompoundDrawablesRelative(textDrawable, compoundDrawablesRelative[1],
                    compoundDrawablesRelative[2], compoundDrawablesRelative[3]);
            this.textView.setTextColor(textColor);
        }
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // The model is read at tap time, so a tap goes to the current model, and with no model set
        // the tap does nothing.
        FaceDetectorViewModel faceDetectorViewModel = this.viewModel;
        if (faceDetectorViewModel != null) {
            FaceCaptureLaunch.launchPhotoCapture(faceDetectorViewModel);
        }
    }
}
