/*
 * Concrete data binding for a screen with a view pager, a recycler view and an included
 * transparent title bar, all fed from a ViewModelHolder, with the view fields inherited from
 * PagerBinding. Bit 4 marks a new holder, bit 2 a change of the title bar's show LiveData and 0x10
 * a full invalidation; executeBindings snapshots and clears these bits and applies only what their
 * masks cover. The holder's adapter list size decides recycler visibility, and its title bar model
 * decides header visibility.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.adapters.RecyclerViewUtils;
import app.binding.adapters.RecyclerViewUtils;
import app.list.DiffListManager;
import app.list.ItemListController;
import app.main.MainViewModel;
import androidx.databinding.ViewDataBinding;
import app.ui.photo.ViewModelHolder;

import jalvitro.mobile.R;
import jalvitro.mobile.model.component.TitleBarModel;

import java.util.List;

public final class TransparentTitleListBinding extends PagerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

    // dirty flag
    public long mDirtyFlags = -1L;

    static {
        String[] layouts = {"appbar_title_transparent"};
        // Slot 3 is the FrameLayout hosting the include. Slot 4 becomes the AppbarTitleTransparentBinding
        // passed to the superclass.
        sIncludes.setIncludes(3, layouts, new int[] {4}, new int[] {R.layout.appbar_title_transparent});
    }

    public TransparentTitleListBinding(DataBindingComponent bindingComponent, View root) {
        // No views are found by id alone, hence the null id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    private TransparentTitleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the header binding, slot 2 the recycler view and slot 1 the pager.
        super(bindingComponent, root
            , (AppbarTitleTransparentBinding) bindings[4]
            , (RecyclerView) bindings[2]
            , (ViewPager2) bindings[1]
            );
        ViewDataBinding header = this.mHeader;
        if (header != null) {
            setContainedBinding(header);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[3]).setTag(null);
        this.mRecyclerView.setTag(null);
        this.mPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Local field 0, the header binding, sets bit 1 and field 1, the show LiveData, sets bit 2,
     * each only for fieldId 0; anything else returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            LiveData show = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        AppbarTitleTransparentBinding headerBinding = (AppbarTitleTransparentBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        mHeader.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 53 stores the holder and sets bit 4; id 49 is accepted without being stored; other
        // ids return false.
        if (53 == variableId) {
            mViewModel = (ViewModelHolder) variable;
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(53);
            requestRebind();
        } else {
            if (49 != variableId) {
                return false;
            }
            MainViewModel mainViewModel = (MainViewModel) variable;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ViewModelHolder viewModel = mViewModel;
        TitleBarModel headerModel = null;
        ItemListController items;
        int listVisibility;
        int headerVisibility;
        // 0x16 is bits 2, 4 and 0x10: a show change, a new holder or a full invalidation.
        if ((dirtyFlags & 0x16L) != 0L) {
            // 0x14 leaves out bit 2, so a show emission alone does not recompute the list or touch
            // the pager.
            long itemsDirty = dirtyFlags & 0x14L;
            if (itemsDirty != 0L) {
                DiffListManager adapter;
                if (viewModel != null) {
                    items = viewModel.items;
                    adapter = viewModel.adapter;
                } else {
                    adapter = null;
                    items = null;
                }
                List currentList;
                if (adapter != null) {
                    currentList = adapter.currentList();
                } else {
                    currentList = null;
                }
                // the list is only shown when it holds more than one item
                int hasSeveralItems;
                // Example: a list of 1 item, an empty list or a null adapter gives a size of 0 or
                // 1 and GONE; 2 or more items give VISIBLE.
                if ((currentList != null ? currentList.size() : 0) > 1) {
                    hasSeveralItems = 1;
                } else {
                    hasSeveralItems = 0;
                }
                if (itemsDirty != 0L) {
                    dirtyFlags |= hasSeveralItems != 0 ? 256L : 128L;
                }
                if (hasSeveralItems == 0) {
                    listVisibility = 8;
                } else {
                    listVisibility = 0;
                }
            } else {
                // With only bit 2 set these defaults are never applied, because the list and pager
                // updates below require 0x14.
                items = null;
                listVisibility = 0;
            }
            // The header model is re-read on every pass under 0x16 so the show registration
            // follows the current holder.
            if (viewModel != null) {
                headerModel = viewModel.headerModel;
            } else {
                headerModel = null;
            }
            LiveData show;
            if (headerModel != null) {
                show = headerModel.getShow();
            } else {
                show = null;
            }
            // Moves local field 1 onto the current show LiveData; a null model clears the
            // registration.
            updateLiveDataRegistration(1, show);
            // A null LiveData or a null value unboxes to false, hiding the header with GONE (8).
            boolean showHeader = ViewDataBinding.safeUnbox(show != null ? (Boolean) show.getValue() : null);
            if ((dirtyFlags & 0x16L) != 0L) {
                dirtyFlags |= showHeader ? 64L : 32L;
            }
            headerVisibility = showHeader ? 0 : 8;
        } else {
            items = null;
            listVisibility = 0;
            headerVisibility = 0;
        }
        if ((0x16L & dirtyFlags) != 0L) {
            mHeader.getRoot().setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0L) {
            // The title bar model, list visibility and pager items change only on a new holder or
            // a full invalidation.
            mHeader.setTitleBarModel(headerModel);
            mRecyclerView.setVisibility(listVisibility);
            RecyclerViewUtils.setPagerItems(mPager, items);
        }
        // Runs only on full invalidation, since only invalidateAll sets 0x10.
        if ((dirtyFlags & 0x10L) != 0L) {
            RecyclerViewUtils.removeItemAnimator(mRecyclerView);
        }
        executeBindingsOn(mHeader);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (mHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 is contained in every mask executeBindings checks, so this one bit rebinds
            // everything.
            mDirtyFlags = 16L;
        }
        mHeader.invalidateAll();
        requestRebind();
    }
}
