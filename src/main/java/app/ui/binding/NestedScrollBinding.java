/*
 * Binds a nested-scroll layout whose only mapped child is the container handed to
 * LinearBindingBase. It accepts three variable ids but keeps none of the objects. executeBindings
 * only clears the dirty flags, so a rebind changes no view. The flags still make
 * hasPendingBindings report true between invalidateAll and the next executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import jalvitro.mobile.ui.screen.developer.designsystem.foundation.typography.DeveloperDsTypographyViewModel;

import app.explore.MainRootViewModel;

import app.main.MainViewModel;

public final class NestedScrollBinding extends LinearBindingBase {
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(2131362941, 1);
    }

    public NestedScrollBinding(DataBindingComponent dataBindingComponent, View view) {
        // Two slots: the root scroll view at 0, and at 1 the container found by the single id in
        // viewIndexes.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, null, viewIndexes));
    }

    private NestedScrollBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (LinearLayoutCompat) objArr[1]);
        this.dirtyFlags = -1L;
        ((NestedScrollView) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Ids 53, 49 and 67 return true after casting obj, and each cast throws ClassCastException
        // on a wrong type. Other ids return false.
        if (53 == i) {
            DeveloperDsTypographyViewModel contentViewModel = (DeveloperDsTypographyViewModel) obj;
        } else if (49 == i) {
            MainViewModel mainViewModel = (MainViewModel) obj;
        } else if (67 != i) {
            return false;
        } else {
            MainRootViewModel mainRootViewModel = (MainRootViewModel) obj;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view depends on any bit, so clearing the flags is the whole rebind.
            this.dirtyFlags = 0;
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
            // Bit 8 is the full-rebind marker, and no other bit is ever set in this class.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }
}
