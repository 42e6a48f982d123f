/*
 * Concrete binding for a banner card layout that maps the inflated view tree into a six-slot
 * array. It hands the frame, pager, card and two text views to the BannerCardBinding base and
 * binds no data of its own. Its dirty flags only record whether a rebind is pending, and
 * executeBindings clears them without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zhpan.bannerview.BannerViewPager;

public final class CardSwipeBannerViewBinding extends BannerCardBinding {

    /**
     * Maps view ids to slots 1 to 5 of the array that mapBindings fills. The numbers are used as
     * they stand.
     */
    public static final SparseIntArray sparseIds = new SparseIntArray();

    static {
        sparseIds.put(2131362031, 1);
        sparseIds.put(2131363010, 2);
        sparseIds.put(2131362357, 3);
        sparseIds.put(2131363718, 4);
        sparseIds.put(2131363883, 5);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the single bit
     * 0x1.
     */
    public long mDirtyFlags = -1L;

    public CardSwipeBannerViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sparseIds));
    }

    private CardSwipeBannerViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0], (BannerViewPager) bindings[1],
                (MaterialCardView) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5]);
        final LinearLayout linearLayout = (LinearLayout) bindings[3];
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any variable id and stores nothing, since this layout binds no variables.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings()
    {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any non-zero flag makes hasPendingBindings report true until the next executeBindings resets
     * the flags to zero.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
