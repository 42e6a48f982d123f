/*
 * Binds a ranking filter card: it shows the card model's filter value in the target text view and
 * routes clicks on the inner layout to the model's onClick callback. setVariable stores the model
 * in cachedTag and sets bit 1, while invalidateAll sets bit 2. executeBindings reads and clears
 * both bits under the lock before deciding which views to touch. handleClick reads cachedTag at
 * click time, so it always uses the latest model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import callback.ClickHandler;
import callback.ClickListener;

import jalvitro.mobile.ui.component.explore.RankingContentFilerCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.core.TextViewExtensionsKt;

public final class RankingFilterCardBinding extends BaseDataBinding implements ClickHandler {
    public static final SparseIntArray viewIndexes;
    public final ConstraintLayout rootLayout;
    public final ClickListener clickListener;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(2131362822, 3);
    }

    public RankingFilterCardBinding(DataBindingComponent dataBindingComponent, View view) {
        // Four slots: the icon id in viewIndexes maps to slot 3, and slots 0 to 2 come from the
        // layout's binding tags.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, null, viewIndexes));
    }

    private RankingFilterCardBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (AppCompatTextView) objArr[2]);
        this.dirtyFlags = -1L;
        AppCompatImageView moreIcon = (AppCompatImageView) objArr[3];
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Slot 1 is kept as rootLayout because it receives the click listener; the outer layout at
        // slot 0 only has its tag cleared.
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[1];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        ((AppCompatTextView) this.target).setTag(null);
        setRootTag(view);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only id 53 is accepted, and its object must be a RankingContentFilerCard or the cast
        // throws.
        if (53 != i) {
            return false;
        }
        this.cachedTag = (RankingContentFilerCard) obj;
        synchronized (this) {
            // Bit 1 marks a new card model, and it feeds the text mask in executeBindings.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        requestRebind();
        return true;
    }

    @Override
    public final void handleClick(int i, View view) {
        RankingContentFilerCard rankingContentFilerCard = (RankingContentFilerCard) this.cachedTag;
        if (rankingContentFilerCard != null) {
            Function0<Unit> onClick = rankingContentFilerCard.getOnClick();
            // Both the model and its onClick may be null, and either case makes the click do
            // nothing.
            if (onClick != null) {
                Unit unit = onClick.invoke();
            }
        }
    }

    @Override
    public final void executeBindings() {
        String filterValue;
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RankingContentFilerCard rankingContentFilerCard = (RankingContentFilerCard) this.cachedTag;
        long cardDirty = 3 & dirty;
        // cardDirty is dirty & 3, which is nonzero after setVariable (bit 1) or invalidateAll (bit
        // 2). A null model still passes null to setText.
        if (cardDirty == 0 || rankingContentFilerCard == null) {
            filterValue = null;
        } else {
            filterValue = rankingContentFilerCard.getFilterValue();
        }
        long listenerDirty = dirty & 2;
        // The listener is attached only on a full rebind. After setVariable alone, dirty is 1, so
        // 1 & 2 is 0 and only the text is updated.
        if (listenerDirty != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if (cardDirty != 0) {
            TextViewExtensionsKt.setText((AppCompatTextView) this.target, filterValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is included in the text mask 3, so a full rebind refreshes both the listener
            // and the text.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
