/*
 * Binds an EventContentModel to a rating icon and text, a scrap icon and count, a review count and
 * the layout that contains them. setEvent stores the model, sets bit 1 and requests a rebind, and
 * invalidateAll sets bit 2. executeBindings takes and clears the flags under the lock and reads
 * all values in one step. It then writes visibility and text for every view in that same pass.
 * With a null model every view is hidden, the counts are 0 and the rating text is null.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewExtensionsKt;
import app.core.TextViewExtensionsKt;
import app.core.TextViewExtensionsKt;
import jalvitro.mobile.domain.model.ui.event.EventContentModel;

public final class EventContentBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ratingIcon;
    @NonNull
    public final AppCompatImageView scrapIcon;
    @NonNull
    public final AppCompatTextView ratingView;
    @Nullable
    public final ConstraintLayout countLayout;
    @Nullable
    public final AppCompatTextView reviewCountView;
    @Nullable
    public final AppCompatTextView scrapCountView;
    // variables;
    public EventContentModel event;
    public long dirtyFlags = -1;

    public EventContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots are mapped: 0 is the count layout, 1 the rating icon, 2 the rating text, 3 the
        // review count, 4 the scrap icon and 5 the scrap count. Each cast below must match its
        // slot.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null);
        this.ratingIcon = (AppCompatImageView) bindings[1];
        this.scrapIcon = (AppCompatImageView) bindings[4];
        this.reviewCountView = (AppCompatTextView) bindings[3];
        this.ratingView = (AppCompatTextView) bindings[2];
        this.scrapCountView = (AppCompatTextView) bindings[5];
        this.ratingIcon.setTag(null);
        this.scrapIcon.setTag(null);
        this.countLayout = (ConstraintLayout) bindings[0];
        this.countLayout.setTag(null);
        this.reviewCountView.setTag(null);
        this.ratingView.setTag(null);
        this.scrapCountView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean _localVal = true;
        // Variable id 38 is the event model; other ids return false and leave the binding
        // unchanged.
        if (38 == variableId) {
            setEvent((EventContentModel) variable);
        } else {
            _localVal = false;
        }
        return _localVal;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public final void setEvent(@Nullable EventContentModel Event) {
        this.event = Event;
        synchronized (this) {
            // Locked because executeBindings() copies and clears dirtyFlags under the same
            // monitor.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Zeroing the field while copying means a setEvent during this pass leaves fresh bits for
        // the next rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final EventContentModel event = this.event;

        boolean isReviewVisible = false;
        boolean isCountVisible = false;
        boolean isRatingVisible = false;
        boolean isScrapVisible = false;
        String ratingText = null;
        int reviewCount = 0;
        int scrapCount = 0;
        // Read Event model data
        if ((dirtyFlags & 0x3L) != 0) {
            // When the model is null, the defaults declared above stay in force: every visibility
            // false, both counts 0 and the rating text null.
            if (event != null) {
                isReviewVisible = event.visibleReview();
                isCountVisible = event.visibleCountView();
                reviewCount = event.getReviewCount();
                ratingText = event.getStarAverage();
                scrapCount = event.getScrapCount();
                isRatingVisible = event.visibleRating();
                isScrapVisible = event.visibleScrap();
            }
        }
        // Shares mask 0x3 with the read step, so views are rewritten exactly when the values were
        // re-read, from either setEvent (bit 1) or invalidateAll (bit 2).
        if ((dirtyFlags & 0x3L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.ratingIcon, isRatingVisible);
            ViewExtensionsKt.setVisibleOrGone(this.scrapIcon, isScrapVisible);
            ViewExtensionsKt.setVisibleOrGone(this.countLayout, isCountVisible);
            // Visible review count views and text
            ViewExtensionsKt.setVisibleOrGone(this.reviewCountView, isReviewVisible);
            // Review and scrap counts go through the same helper and differ only in the third
            // argument, true here and null for the scrap count.
            TextViewExtensionsKt.setCountText(this.reviewCountView, reviewCount, true);
            // Visible rating views and text
            ViewExtensionsKt.setVisibleOrGone(this.ratingView, isRatingVisible);
            // The text is set even when the rating view is hidden, so a later show needs no rebind
            // to display the current average.
            TextViewExtensionsKt.setTextValue(this.ratingView, ratingText);
            // Visible scrap views and text
            ViewExtensionsKt.setVisibleOrGone(this.scrapCountView, isScrapVisible);
            TextViewExtensionsKt.setCountText(this.scrapCountView, scrapCount, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit set since the last executeBindings() remains.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 2 only, which mask 0x3 in executeBindings() still treats as a change.
            dirtyFlags = 2;
        }
        requestRebind();
    }
}
