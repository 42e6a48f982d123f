/*
 * Shows a ReviewTagCell's title and content-type icon in a TextView and an ImageView.
 * setVariable() stores the cell and marks it dirty, and executeBindings() then calls getTitle()
 * and findEvaluateType() and writes the results to the two views. No observable fields are
 * registered, so a change inside a cell that is already set reaches the views only when the cell
 * is set again or invalidateAll() runs. Every method switches on mLayoutId, and the branches in
 * each method run the same code.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ImageViewsKt;
import jalvitro.mobile.domain.model.enums.TreatmentEvaluationContentType;
import jalvitro.mobile.ui.component.review.ReviewTagCell;

/**
 * Binds a ReviewTagCell to a title and an icon. mLayoutId picks a variant, but both variants bind
 * the same way. Bits: 0x1 reviewTag, 0x2 full rebind from invalidateAll(). Mask 3 covers either.
 */
public final class ReviewTagBinding extends ViewDataBinding {
    public ReviewTagCell reviewTag;
    /**
     * Fixed at construction: 1 when variant 1 was requested, and 0 for any other value.
     */
    public int mLayoutId;
    /**
     * Starts at -1, and invalidateAll() at the end of the private constructor replaces it with 2.
     */
    public long mDirtyFlags;
    public ImageView imageIcon;
    public final TextView textTitle;

    /**
     * The 0 given to the base is the count of observable local fields, which matches an
     * onFieldChange() that always returns false. This constructor sets only the variant and the
     * title view; the private constructor fills in imageIcon afterwards.
     */
    public ReviewTagBinding(DataBindingComponent component, View bindings, TextView textView, int flag) {
        super(component, bindings, 0);
        this.mLayoutId = flag;
        this.textTitle = textView;
    }

    /**
     * Maps three slots: 0 is the FrameLayout root, 1 the icon and 2 the title.
     */
    public ReviewTagBinding(DataBindingComponent component, View bindings, int flag) {
        // Every variant other than 1 is bound as variant 0.
        this(component, bindings, ViewDataBinding.mapBindings(component, bindings, 3, null, null), flag == 1 ? 1 : 0);
    }

    private ReviewTagBinding(DataBindingComponent component, View bindings, Object[] object, int flag) {
        this(component, bindings, (TextView) object[2], flag);
        this.mDirtyFlags = -1L;
        this.textTitle.setTag(null);
        ((FrameLayout) object[0]).setTag(null);
        ImageView imageView = (ImageView) object[1];
        this.imageIcon = imageView;
        imageView.setTag(null);
        setRootTag(bindings);
        invalidateAll();
    }

    /**
     * Both branches return false, because no field is registered that a change could mark dirty.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        switch (mLayoutId) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    /**
     * Only id 38 is accepted. The cast means a value that is not a ReviewTagCell throws
     * ClassCastException, while a null cell is stored and later binds as title 0 with a null
     * content type.
     */
    @Override
    public final boolean setVariable(int i, Object obj) {
        switch (mLayoutId) {
            case 0:
                if (38 != i) {
                    return false;
                }
                this.reviewTag = (ReviewTagCell) obj;
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                notifyPropertyChanged(38);
                requestRebind();
                return true;
            default:
                if (38 != i) {
                    return false;
                }
                this.reviewTag = (ReviewTagCell) obj;
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                notifyPropertyChanged(38);
                requestRebind();
                return true;
        }
    }

    /**
     * Copies and clears the dirty bits under the lock, then writes both views when 0x1 or 0x2 is
     * set. The first pass after construction sees 2, or 3 if a cell was set before it ran, and
     * either value & 3 is nonzero.
     */
    @Override
    public final void executeBindings() {
        long j;
        int i;
        TreatmentEvaluationContentType treatmentEvaluationContentType;
        switch (mLayoutId) {
            case 0: {
                synchronized (this) {
                    j = this.mDirtyFlags;
                    this.mDirtyFlags = 0L;
                }
                ReviewTagCell reviewTagCell = this.reviewTag;
                // When neither bit is set, the views keep what they already show and nothing is
                // read from the cell.
                if ((j & 3) != 0) {
                    if (reviewTagCell != null) {
                        i = reviewTagCell.getTitle();
                        treatmentEvaluationContentType = reviewTagCell.findEvaluateType();
                    } else {
                        treatmentEvaluationContentType = null;
                        i = 0;
                    }
                } else {
                    treatmentEvaluationContentType = null;
                    i = 0;
                }
                if ((j & 3) != 0) {
                    // getTitle() yields an int, so the setText(int) overload is used, which loads
                    // it as a string resource id.
                    this.textTitle.setText(i);
                    ImageViewsKt.setContentIcon(this.imageIcon, treatmentEvaluationContentType);
                    return;
                }
                return;
            }
            default: {
                synchronized (this) {
                    j = this.mDirtyFlags;
                    this.mDirtyFlags = 0L;
                }
                ReviewTagCell reviewTagCell = this.reviewTag;
                if ((j & 3) != 0) {
                    if (reviewTagCell != null) {
                        i = reviewTagCell.getTitle();
                        treatmentEvaluationContentType = reviewTagCell.findEvaluateType();
                    } else {
                        treatmentEvaluationContentType = null;
                        i = 0;
                    }
                } else {
                    treatmentEvaluationContentType = null;
                    i = 0;
                }
                if ((j & 3) != 0) {
                    this.textTitle.setText(i);
                    ImageViewsKt.setContentIcon(this.imageIcon, treatmentEvaluationContentType);
                    return;
                }
                return;
            }
        }
    }

    /**
     * True while any dirty bit is set. The check reads the bits under the same lock as the
     * writers.
     */
    @Override
    public final boolean hasPendingBindings() {
        switch (mLayoutId) {
            case 0:
                synchronized (this) {
                    return mDirtyFlags != 0;
                }
            default:
                synchronized (this) {
                    return mDirtyFlags != 0;
                }
        }
    }

    /**
     * Replaces any pending bits with the full-rebind bit, which mask 3 in executeBindings() covers.
     */
    @Override
    public final void invalidateAll() {
        switch (mLayoutId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags = 2L;
                }
                requestRebind();
                return;
            default:
                synchronized (this) {
                    mDirtyFlags = 2L;
                }
                requestRebind();
                return;
        }
    }
}
