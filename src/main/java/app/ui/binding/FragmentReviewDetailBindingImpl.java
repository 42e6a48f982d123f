/*
 * Binds a ReviewDetailViewModel to an included title bar and a RecyclerView. setVariable stores
 * the view model and marks bit 2, the show LiveData observed in slot 0 marks bit 1 through
 * onFieldChange, and invalidateAll sets bit 16. executeBindings snapshots and clears these bits,
 * then shows or hides the title bar and hands it its model. On a full refresh only, it also adds
 * card spacing to the list, and it finishes by running the included binding's own pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.review.detail.ReviewDetailViewModel;
import app.binding.adapters.RecyclerViewUtils;
import androidx.databinding.ViewDataBinding;
import jalvitro.mobile.R;
import jalvitro.mobile.domain.model.enums.CardPadding;
import jalvitro.mobile.model.component.TitleBarModel;

public final class FragmentReviewDetailBindingImpl extends FragmentReviewDetailBinding {
    public static final ViewDataBinding.IncludedLayouts viewIdMap = new ViewDataBinding.IncludedLayouts(4);
    public long mDirtyFlags = -1L;
    public final AppbarTitleBarBinding mcomJalvitroUiDesignsystemAppbarTitleBarView;
    /** The frame and the list of the base class, as this layout names them. */
    public final FrameLayout frameLayout_chat;
    public final RecyclerView recyclerView_chat;

    static {
        String[] includes = new String[]{"appbar_title_bar"};
        int[] includeIds = new int[]{R.layout.appbar_title_bar};
        // The title bar layout is included inside the view at index 1, and its binding lands at
        // index 3 of the mapped array.
        viewIdMap.setIncludes(1, includes, new int[]{3}, includeIds);
    }

    public FragmentReviewDetailBindingImpl(DataBindingComponent component, View view) {
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 4, viewIdMap, null));
    }

    private FragmentReviewDetailBindingImpl(DataBindingComponent component, View view, Object[] arr) {
        super(component, view, (FrameLayout) arr[1], (RecyclerView) arr[2]);
        this.frameLayout_chat = container;
        this.recyclerView_chat = listView;
        frameLayout_chat.setTag(null);
        ((ConstraintLayout) arr[0]).setTag(null);
        this.mcomJalvitroUiDesignsystemAppbarTitleBarView = (AppbarTitleBarBinding) arr[3];
        if (this.mcomJalvitroUiDesignsystemAppbarTitleBarView != null) {
            setContainedBinding(mcomJalvitroUiDesignsystemAppbarTitleBarView);
        }
        recyclerView_chat.setTag(null);
        setRootTag(view);
        // Starts with bit 16, so the first pass runs every branch in executeBindings, including
        // the one-time spacing decoration.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object firstObj, int localFieldBit) {
        // Only field 0 of slot 0, the show LiveData, sets a bit; anything else reports no change.
        if (localFieldId != 0 || localFieldBit != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included title bar observe its own LiveData with the
        // same lifecycle.
        this.mcomJalvitroUiDesignsystemAppbarTitleBarView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (53 == variableId) {
            this.viewModel = (ReviewDetailViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(53);
            requestRebind();
            return true;
        } else if (49 == variableId) {
            return true;
        } else if (67 != variableId) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ReviewDetailViewModel viewModel = this.viewModel;
        // 19 is bits 1, 2 and 16: a show change, a new view model or a full refresh. For example,
        // after setVariable alone the snapshot is 2, so flags is 2 and the title bar model is
        // re-read.
        long flags = dirtyFlags & 19L;
        Boolean noValue = null;
        TitleBarModel titleBarModel = null;
        int titleBarVisibility = 0;
        if (flags != 0L) {
            if (viewModel != null) {
                titleBarModel = viewModel.getTitleBarModel();
            }
            androidx.lifecycle.LiveData show;
            if (titleBarModel != null) {
                show = titleBarModel.getShow();
            } else {
                show = null;
            }
            // Re-registering slot 0 moves observation to the current LiveData, or drops it when
            // show is null, so later emissions reach onFieldChange.
            updateLiveDataRegistration(0, show);
            // safeUnbox turns a missing LiveData or a null value into false, so the title bar is
            // hidden (GONE, 8) unless show holds true.
            boolean visible = androidx.databinding.ViewDataBinding.safeUnbox(show != null ? (Boolean) show.getValue() : noValue);
            if (flags != 0L) {
                dirtyFlags |= visible ? 64L : 32L;
            }
            if (!visible) {
                titleBarVisibility = 8;
            }
        }
        if ((dirtyFlags & 19L) != 0L) {
            this.mcomJalvitroUiDesignsystemAppbarTitleBarView.getRoot().setVisibility(titleBarVisibility);
        }
        // 18 is bits 2 and 16, so a mere show change updates visibility without resetting the
        // model.
        if ((18L & dirtyFlags) != 0L) {
            this.mcomJalvitroUiDesignsystemAppbarTitleBarView.setModel(titleBarModel);
        }
        // Bit 16 alone gates this, so spacing is added on the first pass and after each
        // invalidateAll, not on view model changes.
        if ((dirtyFlags & 16L) != 0L) {
            RecyclerViewUtils.addSpacingDecorationIfNone(recyclerView_chat, CardPadding.ZERO, CardPadding.Padding24);
        }
        executeBindingsOn(this.mcomJalvitroUiDesignsystemAppbarTitleBarView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mcomJalvitroUiDesignsystemAppbarTitleBarView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        this.mcomJalvitroUiDesignsystemAppbarTitleBarView.invalidateAll();
        requestRebind();
    }
}
