/*
 * Binds an opinion cell to a list item: executeBindings reads the cell's comment and its doctor,
 * then loads the doctor's image, sets a formatted name line and shows the comment in the inherited
 * header text view. setVariable and invalidateAll only raise bits in mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits under the same lock and redraws only
 * when bit 1 or 2 is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.analyses.AnalysesOpinionCell;
import app.binding.adapters.ImageViewsKt;
import app.core.TextViewExtensionsKt;
import jalvitro.mobile.domain.model.template.ImageTemplate;
import jalvitro.mobile.domain.model.ui.brisavel.AiDoctorUiModel;

public final class AiDoctorItemBinding extends ContentBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set until invalidateAll() in the constructor narrows it to 2, the full-refresh
     * bit. Bit 1 marks a new model from M.
     */
    public long mDirtyFlags = -1L;
    public final ShapeableImageView imageView;
    public final AppCompatTextView nameView;

    static {
        sViewsWithIds.put(2131363981, 4);
        sViewsWithIds.put(2131362804, 5);
        sViewsWithIds.put(2131363696, 6);
    }

    public AiDoctorItemBinding(DataBindingComponent component, View view) {
        // Seven slots: 0 is the root, 1 to 3 come from binding tags and 4 to 6 from the id map
        // above.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, sViewsWithIds));
    }

    private AiDoctorItemBinding(DataBindingComponent component, View view, Object[] objs) {
        // Both arguments are cast to View, so the View, View constructor of ContentBinding is
        // chosen, which tells ViewDataBinding there are no observed local fields; onFieldChange
        // matches that by always returning false.
        super(component, view, (View) (AppCompatTextView) objs[3], (View) objs[4]);
        AppCompatImageView appCompatImageView = (AppCompatImageView) objs[5];
        AppCompatTextView appCompatTextView = (AppCompatTextView) objs[3];
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) objs[6];
        ConstraintLayout constraintLayout = (ConstraintLayout) objs[0];
        constraintLayout.setTag(null);
        this.imageView = (ShapeableImageView) objs[1];
        this.imageView.setTag(null);
        this.nameView = (AppCompatTextView) objs[2];
        this.nameView.setTag(null);
        ((AppCompatTextView) header).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 38 is accepted; any other id returns false so the caller knows this
        // binding did not take it, and a value of another type fails the cast with
        // ClassCastException.
        if (38 != variableId) {
            return false;
        }
        data = (AnalysesOpinionCell) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(38);
        requestRebind();
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags together under the lock means a setVariable that races
        // with this pass sets a fresh bit that the next pass picks up.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AnalysesOpinionCell model = (AnalysesOpinionCell) this.data;
        // Mask 3 keeps bit 1 (new cell) and bit 2 (full refresh). Example: after setVariable the
        // flags are 1, j is 1 and all three views are rebound; with flags 0 nothing is touched.
        long j = dirtyFlags & 3L;
        String opinion;
        ImageTemplate image;
        String title;
        if (j != 0L) {
            AiDoctorUiModel doctor;
            if (model != null) {
                opinion = model.getComment();
                doctor = model.getDoctor();
            } else {
                opinion = null;
                doctor = null;
            }
            String name;
            if (doctor != null) {
                name = doctor.getName();
                image = doctor.getImage();
            } else {
                image = null;
                name = null;
            }
            // The name, null when the cell or its doctor is null, is formatted into a string
            // resource read through nameView's resources.
            title = String.format(this.nameView.getResources().getString(2132017243), name);
        } else {
            opinion = null;
            image = null;
            title = null;
        }
        if (j != 0L) {
            ImageViewsKt.loadImageWithDefaults(this.imageView, image, null, null, false);
            TextViewExtensionsKt.setText(this.nameView, title);
            TextViewExtensionsKt.setText((AppCompatTextView) header, opinion);
        }
    }
}
