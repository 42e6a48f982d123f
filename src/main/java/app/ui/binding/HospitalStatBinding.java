/*
 * Binds a hospital's statistics block. setHospital, also reached through setVariable id 38, stores
 * the content, sets dirty bit 1 and schedules a rebind. executeBindings clears the flags and, when
 * bit 1 or the invalidation bit 2 is set, recomputes visibility and text for six views. The
 * visibility flags and the average text come from HospitalContent, and the review and sales counts
 * come from its HospitalStatTemplate. Nothing is observed, so the views change only when a new
 * hospital is set or the binding is invalidated.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewExtensionsKt;
import app.core.TextViewExtensionsKt;
import jalvitro.mobile.domain.model.template.HospitalStatTemplate;
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent;
import app.core.TextViewExtensionsKt;

public final class HospitalStatBinding extends ViewDataBinding {
    public final AppCompatImageView averageIcon;
    public final AppCompatTextView averageRating;
    public final AppCompatTextView averageRatingText;
    public final AppCompatTextView reviewText;
    public final ConstraintLayout rootView;
    public final AppCompatTextView textView88;
    public HospitalContent hospital;
    public long mDirtyFlags;

    public HospitalStatBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private HospitalStatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[1];
        this.averageIcon = appCompatImageView;
        appCompatImageView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootView = constraintLayout;
        constraintLayout.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[4];
        this.reviewText = appCompatTextView;
        appCompatTextView.setTag(null);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) bindings[5];
        this.textView88 = appCompatTextView2;
        appCompatTextView2.setTag(null);
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) bindings[3];
        this.averageRating = appCompatTextView3;
        appCompatTextView3.setTag(null);
        AppCompatTextView appCompatTextView4 = (AppCompatTextView) bindings[2];
        this.averageRatingText = appCompatTextView4;
        appCompatTextView4.setTag(null);
        setRootTag(root);
        // Sets the flags to 2, so the first pass runs with a null hospital: every view is hidden,
        // both counts are 0 and the average is null.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        if (38 == variableId) {
            setHospital((HospitalContent) variable);
            return true;
        }
        return false;
    }

    public final void setHospital(HospitalContent hospital) {
        this.hospital = hospital;
        synchronized (this) {
            // Setting only bit 1 is enough, because executeBindings treats bits 1 and 2 alike.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HospitalContent hospital = this.hospital;
        // Example: a hospital whose stat has reviewCount 12 and salesCount 340 puts 12 into
        // averageRating with the TRUE flag and 340 into textView88 with a null flag.
        long changed = dirtyFlags & 3L;
        // Starts as false because the else branch below does not assign it; every other local is
        // set on each path.
        boolean visibleRating = false;
        boolean visibleReview;
        boolean visibleCountView;
        boolean visibleSalesCount;
        int salesCount;
        int reviewCount;
        String average;
        if (changed != 0L) {
            HospitalStatTemplate hospitalStat;
            if (hospital != null) {
                visibleReview = hospital.visibleReview();
                hospitalStat = hospital.getHospitalStat();
                visibleCountView = hospital.visibleCountView();
                visibleRating = hospital.visibleRating();
                visibleSalesCount = hospital.visibleSalesCount();
                average = hospital.average();
            } else {
                average = null;
                hospitalStat = null;
                visibleReview = false;
                visibleCountView = false;
                visibleRating = false;
                visibleSalesCount = false;
            }
            // A hospital without a stat template still drives visibility and the average text, but
            // both counts fall back to 0.
            if (hospitalStat != null) {
                reviewCount = hospitalStat.getReviewCount();
                salesCount = hospitalStat.getSalesCount();
            } else {
                salesCount = 0;
                reviewCount = 0;
            }
        } else {
            average = null;
            visibleReview = false;
            reviewCount = 0;
            salesCount = 0;
            visibleCountView = false;
            visibleSalesCount = false;
        }
        if (changed != 0L) {
            ViewExtensionsKt.setVisible(this.averageIcon, visibleRating);
            // rootView follows visibleCountView, a flag that no other view here uses.
            ViewExtensionsKt.setVisible(this.rootView, visibleCountView);
            // reviewText and textView88 share visibleSalesCount, and textView88 shows salesCount.
            ViewExtensionsKt.setVisible(this.reviewText, visibleSalesCount);
            ViewExtensionsKt.setVisible(this.textView88, visibleSalesCount);
            TextViewExtensionsKt.setCountText(this.textView88, salesCount, null);
            // averageRating shows reviewCount and follows visibleReview.
            ViewExtensionsKt.setVisible(this.averageRating, visibleReview);
            TextViewExtensionsKt.setCountText(this.averageRating, reviewCount, Boolean.TRUE);
            // averageIcon and averageRatingText both follow visibleRating, and the text is the
            // string from average().
            ViewExtensionsKt.setVisible(this.averageRatingText, visibleRating);
            TextViewExtensionsKt.setText(this.averageRatingText, average);
        }
    }
}
