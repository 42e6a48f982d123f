/*
 * Binds a reply tab screen to a ReplyViewModel. The constructor takes the five views and bindings
 * from mapBindings, passes the TabLayout and ViewPager2 up to TabPagerBinding and registers the
 * appbar include as a contained binding. setVariable with id 53 sets bit 1 and invalidateAll sets
 * bit 8. executeBindings reads and clears the bits under the lock; if either bit is set, it passes
 * the view model's title bar model to the appbar binding and then runs that binding's pending
 * work. No fields are observed, so onFieldChange never marks anything dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jalvitro.mobile.model.component.TitleBarModel;

import app.explore.MainRootViewModel;
import androidx.databinding.ViewDataBinding;
import app.main.MainViewModel;
import app.mypage.ReplyViewModel;

public final class FragmentMyReplyBinding extends TabPagerBinding {
    /**
     * Five slots: slot 2 holds the appbar include, and slots 3 and 4 hold the views located by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows the flags to 8.
     */
    public long mDirtyFlags = -1;
    public final AppbarMyBinding mboundView1;

    public FragmentMyReplyBinding(final DataBindingComponent bindingComponent, final View view) {
        // The array is built inside the this(...) call because the private constructor needs it in
        // its super call, which must come first.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, FragmentMyReplyBinding.sIncludes, FragmentMyReplyBinding.sViewsWithIds));
    }

    private FragmentMyReplyBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] values) {
        // Slot 3 is the TabLayout and slot 4 the ViewPager2, matching the ids mapped in the static
        // block.
        super(dataBindingComponent, view, (TabLayout) values[3], (ViewPager2) values[4]);
        ((LinearLayout) values[0]).setTag((Object) null);
        ((FrameLayout) values[1]).setTag((Object) null);
        this.mboundView1 = (AppbarMyBinding) values[2];
        if (this.mboundView1 != null) {
            setContainedBinding(mboundView1);
        }
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        if (53 == variableId) {
            // item is inherited from TabPagerBinding; a null view model leaves the title bar model
            // null on the next pass.
            this.item = (ReplyViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(53);
            this.requestRebind();
            return true;
        }
        if (49 == variableId) {
            final MainViewModel viewModel = (MainViewModel) variable;
            return true;
        }
        // Ids 49 and 67 are cast and accepted without being stored; any other id returns false.
        if (67 != variableId) {
            return false;
        }
        final MainRootViewModel viewModel2 = (MainRootViewModel) variable;
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ReplyViewModel item = this.item;
        TitleBarModel titleBarModel = null;
        // 0x9 covers bit 1 (new view model) and bit 8 (full rebind); after invalidateAll the flags
        // are 8, and 8&9 is 8, so the title bar model is read and set.
        if ((dirtyFlags & 0x9L) != 0x0L && item != null) {
            titleBarModel = item.getTitleBarModel();
        }
        if ((dirtyFlags & 0x9L) != 0x0L) {
            this.mboundView1.setTitleBarModel(titleBarModel);
        }
        // The appbar's own pass runs after the setter, so the new model is shown in the same pass.
        executeBindingsOn(this.mboundView1);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flags are overwritten rather than ORed, since bit 8 alone satisfies the only
            // mask in executeBindings.
            this.mDirtyFlags = 8L;
        }
        this.mboundView1.invalidateAll();
        this.requestRebind();
    }

    static {
        // View index 1 holds the appbar_my include in slot 2; static initialization finishes
        // before any constructor reads sViewsWithIds, even though this block sits at the end of
        // the class.
        final String[] array = { "appbar_my" };
        sIncludes.setIncludes(1, array, new int[] { 2 }, new int[] { 2131558436 });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363611, 3);
        sViewsWithIds.put(2131364052, 4);
    }
}
