/*
 * Renders the report section of a review item from a ReviewContentCard held in tertiaryView and an
 * Integer position held in data. The card's isReportedContentExpanded StateFlow, registered in
 * slot 0, sets the expanded state. That state shows or hides secondaryView and swaps the status
 * text and the icon between two resources each, and the flow's emissions come back through
 * onFieldChange as bit 1. The card's isReported flag shows or hides the root layout. A click on
 * primaryView passes the position and the card to the card's ItemClickListener through
 * onReportContentToggle.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

import app.binding.adapters.ViewExtensionsKt;
import androidx.databinding.ObservableField;
import app.review.listener.ItemClickListener;
import jalvitro.mobile.ui.component.review.ReviewContentCard;
import callback.ClickHandler;
import callback.ClickListener;
import app.core.TextViewExtensionsKt;

public final class CellReviewTreatmentReportBinding extends ReviewHeaderBindingBase implements ClickHandler {
    /**
     * Bit 1 means the expanded flow emitted, 2 a new position, 4 a new card and 8 a full refresh.
     */
    public long dirtyFlags;
    /**
     * The ClickListener with id 1, attached to primaryView; handleClick ignores the id.
     */
    public final ClickListener imgUrl;
    public final ConstraintLayout rootLayout;
    public final TextView statusText;
    /**
     * Supplies slots 5 to 7 of the eight slots that mapBindings fills.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final ImageView iconView;

    static {
        viewIdMap.put(2131362709, 5);
        viewIdMap.put(2131363867, 6);
        viewIdMap.put(2131363866, 7);
    }

    @Override // callback.ClickHandler
    public final void handleClick(int i, View view) {
        // Both values are read at click time. A null card, or a card without an ItemClickListener,
        // makes the click do nothing, and safeUnbox turns a null position into 0.
        Integer num = (Integer) this.data;
        ReviewContentCard reviewContentCard = (ReviewContentCard) this.tertiaryView;
        if (reviewContentCard != null) {
            ItemClickListener itemClickListener = reviewContentCard.getClick();
            if (itemClickListener != null) {
                itemClickListener.onReportContentToggle(androidx.databinding.ViewDataBinding.safeUnbox(num), reviewContentCard);
            }
        }
    }

    @Override // androidx.databinding.p_2
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.p_2
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 8 alone. Masks 13, 12 and 8 in executeBindings all contain it, so every
            // view and the click listener are refreshed.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.p_2
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean changed = false;
        // Only field 0 with change id 0 sets bit 1. Field 0 is the index executeBindings() passes with the
        // expanded field.
        if (i != 0) {
            return false;
        }
        kotlinx.coroutines.flow.StateFlow observableField = (kotlinx.coroutines.flow.StateFlow) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override // androidx.databinding.p_2
    public final boolean setVariable(int i, Object obj) {
        // Id 39 stores the position and id 15 stores the card; any other id returns false.
        if (39 == i) {
            this.data = (Integer) obj;
            synchronized (this) {
                // Bit 2 is in no mask in executeBindings(). The position is used only by onClick.
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(39);
            requestRebind();
        } else if (15 != i) {
            return false;
        } else {
            this.tertiaryView = (ReviewContentCard) obj;
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            notifyPropertyChanged(15);
            requestRebind();
        }
        return true;
    }

    @Override // androidx.databinding.p_2
    public final void executeBindings() {
        kotlinx.coroutines.flow.StateFlow observableField;
        Drawable drawable;
        String str;
        long j;
        Boolean bool = null;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ReviewContentCard reviewContentCard = (ReviewContentCard) this.tertiaryView;
        // Mask 13 is bits 1, 4 and 8: the flow emitted, a new card arrived, or a full refresh is
        // pending.
        long expandedDirty = j & 13;
        boolean z = false;
        if (expandedDirty != 0) {
            if (reviewContentCard != null) {
                // With no card the flow is null, bool stays null and expanded unboxes to false, so
                // the second drawable and the second string are chosen.
                observableField = reviewContentCard.isReportedContentExpanded();
            } else {
                observableField = null;
            }
            // Re-points slot 0 at the current card's flow. Its later values then arrive through
            // onFieldChange, and a replaced card's flow stops triggering rebinds.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, observableField);
            if (observableField != null) {
                bool = (Boolean) observableField.getValue();
            }
            boolean expanded = androidx.databinding.ViewDataBinding.safeUnbox(bool);
            if (expandedDirty != 0) {
                j |= expanded ? 160L : 80L;
            }
            // When expanded is true the first drawable and the first string resource are used;
            // otherwise the second ones are.
            drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconView.getContext(), expanded ? 2131231449 : 2131231441);
            Resources resources;
            int resId;
            if (expanded) {
                resources = this.statusText.getResources();
                resId = 2132018866;
            } else {
                resources = this.statusText.getResources();
                resId = 2132018868;
            }
            str = resources.getString(resId);
            // isReported is read only when a new card or a full refresh is pending. For example,
            // on a flow emission alone j is 1 and z stays false, but the mask-12 block below is
            // skipped too, so the root's visibility is left as it was.
            if ((j & 12) != 0 && reviewContentCard != null) {
                z = reviewContentCard.isReported();
            }
        } else {
            drawable = null;
            str = null;
        }
        // The listener is attached only on a full refresh, because handleClick reads the position
        // and the card itself.
        if ((j & 8) != 0) {
            ((MaterialCardView) this.primaryView).setOnClickListener(this.imgUrl);
        }
        if ((j & 13) != 0) {
            // secondaryView gets the raw Boolean rather than the unboxed value; it is null when
            // there is no card or no flow.
            ViewExtensionsKt.setVisibleOrGone((View) this.secondaryView, bool);
            TextViewExtensionsKt.setText(this.statusText, str);
            this.iconView.setImageDrawable(drawable);
        }
        if ((j & 12) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.rootLayout, z);
        }
    }

    public CellReviewTreatmentReportBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, viewIdMap));
    }

    private CellReviewTreatmentReportBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 1 becomes primaryView and slot 4 becomes secondaryView.
        super(dataBindingComponent, view, (MaterialCardView) bindings[1], (View) bindings[4]);
        // All bits stay set until invalidateAll below narrows them to bit 8.
        this.dirtyFlags = -1L;
        ((MaterialCardView) this.primaryView).setTag(null);
        ((View) this.secondaryView).setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        TextView textView = (TextView) bindings[2];
        this.statusText = textView;
        textView.setTag(null);
        ImageView imageView = (ImageView) bindings[3];
        this.iconView = imageView;
        imageView.setTag(null);
        setRootTag(view);
        // Created before invalidateAll() requests the pass that attaches it to primaryView.
        this.imgUrl = new ClickListener(this, 1);
        invalidateAll();
    }
}
