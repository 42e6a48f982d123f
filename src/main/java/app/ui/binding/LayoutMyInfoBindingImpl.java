/*
 * Binds two strings, a title and a subtitle, to two text views. Each setter stores its value, sets
 * its own dirty bit, notifies observers and requests a rebind. executeBindings snapshots and
 * clears the bits, then updates only the text views whose own bit, or the full-refresh bit from
 * invalidateAll, is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.TextViewExtensionsKt;

public final class LayoutMyInfoBindingImpl extends LayoutMyInfoBinding {

    /**
     * Two id-only views fill slots 3 and 4 of the five-slot array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362690, 3);
        sViewsWithIds.put(2131362688, 4);
    }
    /**
     * Bits: 0x1 means the title changed, 0x2 the subtitle changed, and 0x4 a full refresh from
     * invalidateAll.
     */
    public long mDirtyFlags;

    public LayoutMyInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 5, null, sViewsWithIds));
    }
    private LayoutMyInfoBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        // views that only carry an id in the layout
        Guideline guideline = (Guideline) bindings[4];
        Guideline secondGuideline = (Guideline) bindings[3];
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Variable id 74 goes to setTitle and 77 to setSubtitle; any other id returns false, and a
        // non-String value throws ClassCastException.
        if (74 == variableId) {
            setTitle((String) variable);
        }
        else {
            if (77 != variableId) {
                return false;
            }
            setSubtitle((String) variable);
        }
        return true;
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The snapshot is taken and the flags cleared under the lock, so a setter that runs during
        // binding marks work for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String title = this.title;
        String subtitle = this.subtitle;
        // Each text checks its own bit plus 0x4. After setSubtitle alone the flags are 0x2, so 0x6
        // matches and 0x5 does not, and only the subtitle view is written; after invalidateAll
        // (0x4) both are written.
        long subtitleDirtyFlags = dirtyFlags & 0x6L;
        if ((0x5L & dirtyFlags) != 0L) {
            TextViewExtensionsKt.setText(this.titleView, title);
        }
        if (subtitleDirtyFlags != 0L) {
            TextViewExtensionsKt.setText(this.subtitleView, subtitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with the full-refresh bit so that the next pass writes both
            // texts.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
