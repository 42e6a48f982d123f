/*
 * Binds a login choice layout with two cards: it has no data variables, so its only work is
 * styling each card with its own fixed ButtonSpec in executeBindings, which runs after
 * invalidateAll requests a rebind. The cards and their container are passed to CardPairBinding,
 * and the remaining image view is only located by id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.binding.adapters.ViewExtensionsKt;
import app.button2.ButtonSpec;

public final class LoginOptionBinding extends CardPairBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 is the only bit used, and only invalidateAll() sets it. The card styles are therefore applied once
     * per full refresh.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131362803, 3);
    }

    public LoginOptionBinding(DataBindingComponent component, View view) {
        // Four slots: 0 to 2 come from binding tags and slot 3 from the id map.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private LoginOptionBinding(DataBindingComponent component, View view, Object[] objs) {
        super(component, view, (MaterialCardView) objs[2], (MaterialCardView) objs[1], (ConstraintLayout) objs[0]);
        MaterialCardView materialCardView = (MaterialCardView) objs[2];
        MaterialCardView materialCardView2 = (MaterialCardView) objs[1];
        ConstraintLayout constraintLayout = (ConstraintLayout) objs[0];
        AppCompatImageView appCompatImageView = (AppCompatImageView) objs[3];
        this.firstCard.setTag(null);
        this.secondCard.setTag(null);
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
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
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and zeroed together under the lock, so a later invalidateAll sets bit
        // 1 again for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Example: after the constructor the flags are 1, so both cards are styled; a second
        // executeBindings with no new invalidateAll sees 0 and skips them.
        long j = dirtyFlags & 1L;
        if (j != 0L) {
            ViewExtensionsKt.applyCardStyle(this.firstCard, ButtonSpec.KAKAO_ACCOUNT);
            ViewExtensionsKt.applyCardStyle(this.secondCard, ButtonSpec.KAKAO_TALK);
        }
    }
}
