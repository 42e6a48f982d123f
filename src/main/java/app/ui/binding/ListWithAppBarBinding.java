/*
 * Binds a list screen with an included app bar to a NotificationViewModel. setVariable stores the
 * model, the model's loading-state LiveData reports changes on slot 0 through onFieldChange, and
 * executeBindings turns the collected dirty bits into title bar, click dispatcher and RecyclerView
 * adapter updates. mDirtyFlags is the shared state between these methods; it is read and cleared
 * under the object lock, so bits set by observers between passes carry over to the next pass. An
 * EMPTY loading state selects the model's empty adapter, and any other state selects its list
 * adapter. The included app bar binding follows this binding's lifecycle owner, invalidation and
 * pending-binding checks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import jalvitro.mobile.domain.model.enums.ListLoadingType;
import jalvitro.mobile.model.component.TitleBarModel;

import app.explore.MainRootViewModel;
import app.main.MainViewModel;
import app.mypage.NotificationViewModel;
import app.ui.actions.TaskRunner;
import app.binding.adapters.RecyclerViewUtils;
import androidx.databinding.ViewDataBinding;
import app.binding.adapters.RecyclerViewUtils;
import app.list.DiffListManager;

public final class ListWithAppBarBinding
extends BaseDataBinding {
    /**
     * Slot 3 receives the binding of the included appbar_my layout, which the constructor casts to
     * AppbarMyBinding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    /**
     * Cached TaskRunner, created the first time it is needed and then reused; each pass only
     * repoints its target at the current view model.
     */
    public TaskRunner mListener;
    /**
     * Bits: 0x1 loading state changed, 0x2 data variable set, 0x10 full invalidation; 0x20 and
     * 0x40 are set only inside executeBindings to record which adapter was picked. The
     * constructor's invalidateAll replaces the initial value with 0x10.
     */
    public long mDirtyFlags = -1L;
    public final AppbarMyBinding mAppBar;

    static {
        String[] layouts = {"appbar_my"};
        // The include sits inside the view at binding index 1, the FrameLayout, and its binding is
        // stored at index 3.
        sIncludes.setIncludes(1, layouts, new int[]{3}, new int[]{2131558436});
    }

    public ListWithAppBarBinding(DataBindingComponent component, View view) {
        // mapBindings walks the view tree once and fills a four-slot array: root, frame,
        // RecyclerView and the included app bar binding.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, null));
    }

    private ListWithAppBarBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Index 2, the RecyclerView, becomes the base class's boundView, which is the target of
        // the item-source and dispatcher adapters in executeBindings.
        super(component, view, (RecyclerView) bindings[2], false);
        ((LinearLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        this.mAppBar = (AppbarMyBinding) bindings[3];
        // Links the include to this binding as its parent.
        if (this.mAppBar != null) {
            setContainedBinding(this.mAppBar);
        }
        ((RecyclerView) this.boundView).setTag(null);
        // The tags cleared above were the markers mapBindings used to find the views; setRootTag
        // associates this binding with the root view.
        this.setRootTag(view);
        // Sets the full-invalidation bit, so the first pass applies every value.
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the loading-state LiveData registered in executeBindings, is observed; any
        // other slot reports no change.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData loadingState = (androidx.lifecycle.MutableLiveData) object;
        // fieldId 0 means the whole value changed. Setting 0x1 makes the next pass re-read the
        // loading state and re-pick the adapter, but leaves the title bar alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The app bar has bindings of its own, so it is given the same owner and starts and stops
        // with this screen.
        this.mAppBar.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 53 stores the NotificationViewModel in data and sets 0x2, which refreshes every
        // output. Ids 49 and 67 return true without marking anything dirty. Any other id returns
        // false.
        if (53 == variableId) {
            this.data = (NotificationViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(53);
            this.requestRebind();
        } else if (49 == variableId) {
            MainViewModel mainViewModel = (MainViewModel) variable;
        } else {
            if (67 != variableId) {
                return false;
            }
            MainRootViewModel mainRootViewModel = (MainRootViewModel) variable;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags in one locked step, so a change that arrives during this
        // pass sets fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NotificationViewModel viewModel = (NotificationViewModel) this.data;
        // 0x13 is loading (0x1) | data (0x2) | invalidate-all (0x10); any of these means the
        // loading state and the adapter choice must be recomputed.
        long dirtyAll = dirtyFlags & 0x13L;
        boolean isEmpty = false;
        TaskRunner listener;
        TitleBarModel titleBarModel;
        if (dirtyAll != 0L) {
            // The title bar and the dispatcher depend only on the view model. They are recomputed
            // for 0x2 or 0x10 and skipped when only the loading state changed.
            if ((dirtyFlags & 0x12L) != 0L && viewModel != null) {
                listener = this.mListener;
                if (listener == null) {
                    listener = new TaskRunner(6);
                    this.mListener = listener;
                }
                listener.target = viewModel;
                titleBarModel = viewModel.getTitleBarModel();
            } else {
                titleBarModel = null;
                listener = null;
            }
            androidx.lifecycle.LiveData loadingState;
            if (viewModel != null) {
                loadingState = viewModel.getLoadingState();
            } else {
                loadingState = null;
            }
            // Registering on every pass moves the slot 0 observer to the current model's LiveData,
            // or removes it when the model is null.
            this.updateLiveDataRegistration(0, loadingState);
            // Only EMPTY counts as empty; a null LiveData or a null value falls through to the
            // list adapter.
            if ((loadingState != null ? (ListLoadingType) loadingState.getValue() : null) == ListLoadingType.EMPTY) {
                isEmpty = true;
            }
            if (dirtyAll != 0L) {
                // Records the choice as an internal bit: 0x40 for the empty adapter, 0x20 for the
                // list adapter. Example: the state turns EMPTY, flags go from 0x1 to 0x41, and
                // getEmptyAdapter is called while getListAdapter is not.
                if (isEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            titleBarModel = null;
            listener = null;
        }
        // Only the adapter whose bit was just set is fetched; with a null model both stay null.
        DiffListManager itemsSource = (0x40L & dirtyFlags) != 0L && viewModel != null ? viewModel.getEmptyAdapter() : null;
        DiffListManager listAdapter = (0x20L & dirtyFlags) != 0L && viewModel != null ? viewModel.getListAdapter() : null;
        long dirtyItems = 0x13L & dirtyFlags;
        if (dirtyItems != 0L) {
            // When the state is not empty, the list adapter replaces itemsSource, so only the
            // chosen adapter reaches the RecyclerView.
            if (!isEmpty) {
                itemsSource = listAdapter;
            }
        } else {
            itemsSource = null;
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            // When the model is null, nulls are passed here, which clears the title and dispatcher
            // instead of keeping the previous ones.
            this.mAppBar.setTitleBarModel(titleBarModel);
            Bb.RecyclerBindingAdapters.setActionDispatcher((RecyclerView) this.boundView, listener, null);
        }
        if (dirtyItems != 0L) {
            // Example: flags 0x1 from a loading change reach this call and swap the adapter, while
            // the title bar block above is skipped.
            RecyclerViewUtils.setItemsSource((RecyclerView) this.boundView, itemsSource);
        }
        // Runs the app bar's pending bindings inside this pass, so the title model set above is
        // applied now.
        executeBindingsOn(this.mAppBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // There is pending work if this binding has dirty bits or the included app bar still
            // has work.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mAppBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than ORed in; 0x10 alone is enough because every check
            // on externally set bits includes it.
            this.mDirtyFlags = 16L;
        }
        this.mAppBar.invalidateAll();
        this.requestRebind();
    }
}
