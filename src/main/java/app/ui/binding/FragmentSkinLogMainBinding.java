/*
 * Shows an IxviNixMainViewModel's item list in a RecyclerView under an included title bar.
 * setVariable marks bit 2, a change in the title bar binding marks bit 1 through onFieldChange,
 * and invalidateAll sets bit 16. executeBindings reads the snapshot. On bit 2 or 16 it pushes the
 * list manager and a title bar model derived from the view model, on bit 16 it removes the list's
 * item animator, and it always ends by running the title bar's pending bindings.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import app.binding.adapters.RecyclerViewUtils;
import app.explore.MainRootViewModel;
import app.list.DiffListManager;
import app.binding.adapters.RecyclerViewUtils;
import app.main.MainViewModel;
import app.ixvinix.async.IxviNixMainViewModel;
import app.ixvinix.async.IxviNixMainTitleBar;
import jalvitro.mobile.model.component.TitleBarModel;

/**
 * Binds a IxviNixMainViewModel (variable 53) to an included title bar and a RecyclerView. Variables 49
 * and 67 are accepted but ignored.
 */
public final class FragmentSkinLogMainBinding extends ContentBinding {
    /**
     * Three mapped views: the root at 0, the list at 1 and the title bar binding at 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"appbar_title_bar"}, new int[]{2}, new int[]{2131558437});
    }

    public FragmentSkinLogMainBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, null));
    }

    private FragmentSkinLogMainBinding(DataBindingComponent component, View view, Object[] objs) {
        // header holds the title bar binding and contentList the RecyclerView; both are cast back
        // from the base class's fields wherever they are used.
        super(component, view, (AppbarTitleBarBinding) objs[2], (RecyclerView) objs[1]);
        ViewDataBinding appTitleBar = (AppbarTitleBarBinding) this.header;
        if (appTitleBar != null) {
            setContainedBinding(appTitleBar);
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) objs[0];
        constraintLayout.setTag(null);
        ((RecyclerView) this.contentList).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner arg0) {
        // Forwards the owner so the included title bar observes with the same lifecycle.
        super.setLifecycleOwner(arg0);
        ((AppbarTitleBarBinding) this.header).setLifecycleOwner(arg0);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (53 == variableId) {
            this.data = (IxviNixMainViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            // Bit 2 plus a rebind request makes the next pass push both the list and the title bar
            // model.
            notifyPropertyChanged(53);
            requestRebind();
            return true;
        }
        if (49 == variableId) {
            // Accepted but not bound in this layout; only the type is checked.
            MainViewModel mainViewModel = (MainViewModel) variable;
            return true;
        }
        if (67 != variableId) {
            return false;
        }
        // Accepted but not bound in this layout; only the type is checked.
        MainRootViewModel mainRootViewModel = (MainRootViewModel) variable;
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is the full-refresh bit. The included title bar also has its own invalidateAll() run, and its
            // executePendingBindings() runs at the end of every k pass here.
            this.mDirtyFlags = 16L;
        }
        ((AppbarTitleBarBinding) this.header).invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending here, so hasPendingBindings() stays true until
        // both are clear.
        if (((AppbarTitleBarBinding) this.header).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        // Only slot 0, the title bar binding, is handled, and only its field 0 sets bit 1;
        // anything else reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeappTitleBar((AppbarTitleBarBinding) obj, i);
    }

    private boolean onChangeappTitleBar(AppbarTitleBarBinding appTitleBar, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        IxviNixMainViewModel state = (IxviNixMainViewModel) this.data;
        // 0x12 is bits 2 and 16. For example, the first pass after construction has a snapshot of
        // 16, so j is 0x10: the list and title bar model are pushed and the item animator is
        // removed. A later setVariable gives 2, which pushes them again but leaves the animator
        // alone.
        long j = 0x12L & dirtyFlags;
        DiffListManager listManager;
        TitleBarModel titleBarModel;
        if (j != 0L && state != null) {
            listManager = state.getItemList();
            titleBarModel = IxviNixMainTitleBar.getTitleBarModel(state);
        } else {
            listManager = null;
            titleBarModel = null;
        }
        if (j != 0L) {
            ((AppbarTitleBarBinding) this.header).setModel(titleBarModel);
            RecyclerViewUtils.setList((RecyclerView) this.contentList, listManager);
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            RecyclerViewUtils.removeItemAnimator((RecyclerView) this.contentList);
        }
        // Runs even when no bit here is set, so changes inside the included title bar still get
        // applied.
        executeBindingsOn(((AppbarTitleBarBinding) this.header));
    }
}
