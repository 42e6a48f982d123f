/*
 * Shows the subTitle and title of a MyOperatingTimeCard in two text views. setVariable for id 53
 * stores the card in data and sets bit 1, invalidateAll sets bit 2, and executeBindings copies
 * both strings whenever either bit is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.my.card.MyOperatingTimeCard;
import app.core.TextViewExtensionsKt;

public final class CardOperatingTimeBinding extends ContentBinding {
    /**
     * Bit 1 means a new card and bit 2 a full refresh; the field is accessed under the lock on
     * this.
     */
    public long dirtyFlags;
    /** The subtitle and title text views (the base's header and content list). */
    public final Object primaryView;
    public final Object secondaryView;
    /**
     * Supplies slot 3 of the four slots that mapBindings fills.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131362829, 3);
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
            // Replaces the pending bits with 2, which mask 3 in executeBindings includes.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.p_2
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.p_2
    public final boolean setVariable(int i, Object obj) {
        // Only id 53 is accepted; other ids return false without touching data.
        if (53 != i) {
            return false;
        }
        this.data = (MyOperatingTimeCard) obj;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        requestRebind();
        return true;
    }

    @Override // androidx.databinding.p_2
    public final void executeBindings() {
        String str;
        long j;
        String str2;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MyOperatingTimeCard myOperatingTimeCard = (MyOperatingTimeCard) this.data;
        // A null card still sends null to both views on this pass.
        if ((j & 3) != 0) {
            if (myOperatingTimeCard != null) {
                str2 = myOperatingTimeCard.title;
                str = myOperatingTimeCard.subTitle;
            } else {
                str2 = null;
                str = null;
            }
        } else {
            str = null;
            str2 = null;
        }
        if ((j & 3) != 0) {
            TextViewExtensionsKt.setText((TextView) this.primaryView, str);
            TextViewExtensionsKt.setText((TextView) this.secondaryView, str2);
        }
    }

    public CardOperatingTimeBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, viewIdMap));
    }

    private CardOperatingTimeBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 2 becomes the header and slot 1 the content list; these are the views later read as
        // primaryView and secondaryView.
        super(dataBindingComponent, view, (View) (TextView) bindings[2], (View) (TextView) bindings[1]);
        this.primaryView = this.header;
        this.secondaryView = this.contentList;
        ImageView iconView = (ImageView) bindings[3];
        // All bits stay set until invalidateAll below narrows them to bit 2.
        this.dirtyFlags = -1L;
        ((TextView) this.primaryView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((TextView) this.secondaryView).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
