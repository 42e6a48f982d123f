/*
 * Binds an explore screen made of a list, a pager and an included app bar (CartHeaderBinding). The
 * static tables tell mapBindings where the include and the id-only pager sit among five slots.
 * setVariable with id 67 stores a MainRootViewModel and sets dirty bit 4, invalidateAll sets bit 8
 * and also invalidates the include, and executeBindings pushes values into the include before
 * running it. Pending state, invalidation and the lifecycle owner all reach the include, so the
 * two bindings refresh together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.explore.ExploreViewModel;
import app.explore.MainRootViewModel;
import jalvitro.mobile.domain.attribution.PagePropertyType;
import app.navigation.DialogHelper;
import app.main.MainViewModel;

public final class PagerLayoutBinding extends FragmentRootExploreBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final CartHeaderBinding appbarInclude;
    public long mDirtyFlags;

    static {
        androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes = includedLayouts;
        String[] strArr = {"appbar_include_action_buttons"};
        // Declares that the view in slot 1 contains one include, stored in slot 3 and inflated
        // from the given layout.
        includedLayouts.setIncludes(1, strArr, new int[]{3}, new int[]{2131558435});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // A view found only by its id goes to slot 4, which the constructor passes on as the
        // ViewPager2.
        sparseIntArray.put(2131364048, 4);
    }

    public PagerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PagerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2], (ViewPager2) bindings[4]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.appbarInclude = (CartHeaderBinding) bindings[3];
        // the included binding refers back to this one as its container
        if (this.appbarInclude != null) {
            setContainedBinding(appbarInclude);
        }
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // When this binding's own flags are clear, pending work in the include still counts, so a
        // caller waiting for bindings waits for both.
        return this.appbarInclude.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is full invalidation and bit 4 a new pager model; setting 8 alone still
            // refreshes the model, because executeBindings masks with 0xc.
            this.mDirtyFlags = 8L;
        }
        this.appbarInclude.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.appbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        if (53 == variableId) {
            ExploreViewModel explore = (ExploreViewModel) variable;
        } else if (49 == variableId) {
            MainViewModel main = (MainViewModel) variable;
        } else {
            if (67 != variableId) {
                return false;
            }
            // Only id 67 is stored and flagged, and an unknown id returns false.
            this.pagerModel = (MainRootViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            notifyPropertyChanged(67);
            requestRebind();
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MainRootViewModel pagerModel = this.pagerModel;
        // Example: flags 4 after setVariable give changed 4, so the model reaches the include but
        // the page property and dimension are not reapplied; flags 8 run both blocks.
        long changed = 0xcL & dirtyFlags;
        if ((dirtyFlags & 8L) != 0L) {
            this.appbarInclude.setPageProperty(PagePropertyType.EXPLORER);
            RecyclerView recyclerView = this.recyclerView;
            DialogHelper.applyDimension(recyclerView, 2131165448, recyclerView, 0.0F);
        }
        if (changed != 0L) {
            // The model is set before executeBindingsOn below, so it is in place when the
            // include's own pass runs.
            this.appbarInclude.setViewModel(pagerModel);
        }
        // the app bar include is executed on every pass, whatever this binding's flags are.
        executeBindingsOn(this.appbarInclude);
    }
}
