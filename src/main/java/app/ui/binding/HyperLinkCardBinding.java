/*
 * Binds a MyInfoCard to a card view and a text view. Once a card is set, executeBindings builds a
 * fixed HyperLinkItem from resource ids and hands it to the accent hyperlink text helper. On a
 * full rebind it also wires the card through a login-checking click binding. That click reaches
 * handleClick, which invokes the card's onClickLogin. Bit 0x1 marks a new card and 0x2 a full
 * rebind, and both are set and cleared under the object lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

import app.binding.adapters.ViewExtensionsKt;
import app.core.TextViewExtensionsKt;
import app.my.card.MyInfoCard;
import callback.ClickHandler;
import callback.ClickListener;
import jalvitro.mobile.ui.component.common.HyperLinkItem;

public final class HyperLinkCardBinding extends ContentBinding implements ClickHandler {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set so a pass is pending before the constructor's invalidateAll
     * narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;
    public final ClickListener mClickHandler;

    static {
        // Slots 3 and 4 come from these ids and are only read into locals in the constructor.
        sViewsWithIds.put(2131363923, 3);
        sViewsWithIds.put(2131362830, 4);
    }

    public HyperLinkCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private HyperLinkCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes the parent's primaryView and slot 1 its secondaryView; both are cast back
        // when used below.
        super(bindingComponent, root
            , (MaterialCardView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        AppCompatImageView iconView = (AppCompatImageView) bindings[4];
        AppCompatTextView textView = (AppCompatTextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((MaterialCardView) this.primaryView).setTag(null);
        ((AppCompatTextView) this.secondaryView).setTag(null);
        setRootTag(root);
        // Keep this before invalidateAll(): the 0x2 pass that invalidateAll() requests hands mClickHandler to primaryView.
        mClickHandler = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable 53 is accepted; OR keeps any pending 0x2.
        if (53 == variableId) {
            this.data = (MyInfoCard) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(53);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        MyInfoCard data = (MyInfoCard) this.data;
        // A click before any card is set does nothing.
        if (data != null) {
            data.onClickLogin.invoke();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps bits set during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MyInfoCard data = (MyInfoCard) this.data;
        long modelDirty = 0x3L & dirtyFlags;
        // The item does not depend on the card's contents: any non-null card gives the same item,
        // and a null card gives null, which is passed to the text helper.
        HyperLinkItem hyperLinkData = modelDirty != 0L && data != null
                ? new HyperLinkItem(2132018295, 2132018296, 2131100687, 2132083280, false, false, "", null)
                : null;
        if ((dirtyFlags & 0x2L) != 0L) {
            // Bound only on a full rebind; setting another card does not redo the click binding.
            ViewExtensionsKt.bindClickWithLoginCheck((MaterialCardView) this.primaryView, mClickHandler, null, null);
        }
        if (modelDirty != 0L) {
            // Runs on either bit, so a full rebind with no card passes null.
            TextViewExtensionsKt.setAccentHyperLinkText((AppCompatTextView) this.secondaryView, hyperLinkData);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 outright, since that bit alone drives both steps of executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
