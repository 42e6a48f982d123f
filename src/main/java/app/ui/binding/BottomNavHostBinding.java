/*
 * Shows or hides the bottom navigation view from a boolean LiveData taken from the bound
 * MainRootViewModel. setVariable, the LiveData observer (through onFieldChange) and invalidateAll
 * each set a bit in mDirtyFlags and request a rebind. executeBindings then reads and clears those
 * bits under the object lock, and applies the visibility only when one of them is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import app.explore.MainRootViewModel;
import app.main.MainViewModel;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import jalvitro.mobile.model.component.TitleBarModel;

public final class BottomNavHostBinding extends BottomNavigationBinding
{
    /**
     * Maps a layout view id to slot 2 of the bindings array, which the constructor reads as the
     * fragment container.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Bit 0x1 marks a change in the observed LiveData, 0x2 a new view model and 0x10 a full
     * rebind; zero means nothing is pending.
     */
    public long mDirtyFlags;
    
    static {
        (VIEWS_WITH_IDS = new SparseIntArray()).put(2131363068, 2);
    }
    
    public BottomNavHostBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, BottomNavHostBinding.VIEWS_WITH_IDS));
    }

    private BottomNavHostBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        super(dataBindingComponent, view, (BottomNavigationView) bindings[1]);
        final FragmentContainerView fragmentContainerView = (FragmentContainerView) bindings[2];
        this.mDirtyFlags = -1L;
        this.bottomNav.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets bits for the next pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MainRootViewModel mViewModel = this.mViewModel;
        final long n = mDirtyFlags & 0x13L;
        int visibility = 0;
        if (n != 0L) {
            LiveData loading;
            if (mViewModel != null) {
                loading = mViewModel.getLoading();
            }
            else {
                loading = null;
            }
            // Observes the LiveData as local field 0, so its changes come back through
            // onFieldChange with that index.
            this.updateLiveDataRegistration(0, loading);
            // A missing view model, LiveData or value unboxes to false: a value of false or null
            // gives visibility 8 (GONE), and only true keeps 0 (VISIBLE).
            final boolean shown = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
            if (n != 0L) {
                mDirtyFlags |= shown ? 64L : 32L;
            }
            if (!shown) {
                visibility = 8;
            }
        }
        if ((mDirtyFlags & 0x13L) != 0x0L) {
            this.bottomNav.setVisibility(visibility);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                final LiveData liveData = (LiveData) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                        return true;
                    }
                }
                return false;
            }
        }
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Ids 49 and 75 are cast and accepted but not stored, so they never cause a rebind; a
        // value of the wrong type throws ClassCastException.
        if (53 == n) {
            this.mViewModel = (MainRootViewModel) o;
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(53);
            this.requestRebind();
            return true;
        }
        if (49 == n) {
            final MainViewModel mainViewModel = (MainViewModel) o;
            return true;
        }
        if (75 == n) {
            final TitleBarModel titleBarModel = (TitleBarModel) o;
            return true;
        }
        return false;
    }
}
