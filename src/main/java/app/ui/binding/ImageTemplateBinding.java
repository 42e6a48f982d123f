/*
 * Fills a card row from an AnalysesResultHeaderCell with three things: a face image, a label
 * formatted from the doctor's name, and a report date with a fallback text. setVariable stores the
 * cell, sets dirty bit 1 and requests a rebind. executeBindings then snapshots mDirtyFlags and
 * clears it under the lock, and rewrites all three views when bit 1 or bit 2 is set. invalidateAll
 * sets bit 2, so the first pass after construction runs even before any cell is given. No
 * observables are registered, so onFieldChange never marks anything dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import jalvitro.mobile.domain.model.template.ImageTemplate;

import java.time.OffsetDateTime;

import app.analyses.AnalysesResultHeaderCell;
import app.core.TextViewExtensionsKt;
import app.binding.adapters.ImageViewsKt;
import app.core.TextViewExtensionsKt;

public final class ImageTemplateBinding extends GenericItemBinding {
    /**
     * Ids that mapBindings places at slots 4 and 5 of the values array. The constructor reads only
     * slots 0 to 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 2. Bit 1
     * means a new cell was set, and bit 2 means a full rebind.
     */
    public long mDirtyFlags = -1;

    public AnalysesResultHeaderCell data;

    public ImageTemplateBinding(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings walks the view tree into a six-slot array. Slot 0 is the root
        // ConstraintLayout, and slots 1 to 3 are the two text views and the image handed to the
        // superclass.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, ImageTemplateBinding.sViewsWithIds));
    }

    private ImageTemplateBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] values) {
        super(dataBindingComponent, view, (ShapeableImageView) values[2], (AppCompatTextView) values[3], (AppCompatTextView) values[1], false);
        ((ShapeableImageView) primaryView).setTag((Object) null);
        ((ConstraintLayout) values[0]).setTag((Object) null);
        ((AppCompatTextView) this.tertiaryView).setTag((Object) null);
        ((AppCompatTextView) this.secondaryView).setTag((Object) null);
        // Tags the root with this binding so it can be looked up from the view. invalidateAll must
        // follow so the first bind is scheduled.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Only variable id 38 is accepted. Any other id returns false and leaves the flags
        // untouched.
        if (38 == variableId) {
            this.data = (AnalysesResultHeaderCell) variable;
            // Locked so that the OR cannot interleave with the snapshot-and-clear in
            // executeBindings and be lost.
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(38);
            this.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Fetch a snapshot of current dirty flags and reset
        final long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        final AnalysesResultHeaderCell data = this.data;
        String doctorName = null;
        OffsetDateTime submissionDate = null;
        ImageTemplate doctorImage = null;
        String formattedLabel = null;

        // Mask 3 covers bit 1 (a cell was set) and bit 2 (invalidateAll). After construction the
        // flags are 2, and 2 & 3 = 2, so this branch runs with data still null. In that case the
        // name, date and image stay null and the format is applied to a null name.
        if ((flags & 3) != 0) {
            if (data != null) {
                doctorName = data.getDoctorName();
                submissionDate = data.getReportAt();
                doctorImage = data.getFaceImage();
            }

            String labelFormat = ((AppCompatTextView) secondaryView).getResources()
                    .getString(2132017268);
            formattedLabel = String.format(labelFormat, doctorName);
        }

        if ((flags & 3) != 0) {
            // The image loader gets a default drawable resource for when doctorImage is null. The
            // date is passed as OffsetDateTime text, and it falls back to a resource string
            // whenever submissionDate is null, including when data is null.
            ImageViewsKt.loadImageWithDefaults((ShapeableImageView) primaryView, doctorImage, null, 2131231674, false);
            AppCompatTextView dateView = (AppCompatTextView) tertiaryView;
            TextViewExtensionsKt.setDateTextOrDefault(
                    dateView,
                    submissionDate != null ? submissionDate.toString() : null,
                    dateView.getResources().getString(2132017247)
            );
            TextViewExtensionsKt.setText((AppCompatTextView) secondaryView, formattedLabel);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, meaning a set or invalidate has happened since the last
            // executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing, which drops a pending bit 1. That loses nothing,
            // because executeBindings handles bits 1 and 2 identically.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    static {
        ImageTemplateBinding.sViewsWithIds.put(2131363931, 4);
        ImageTemplateBinding.sViewsWithIds.put(2131363720, 5);
    }
}
