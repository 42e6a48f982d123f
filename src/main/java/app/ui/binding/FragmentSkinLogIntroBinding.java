/*
 * Binds an IxviNixIntroViewModel to an intro layout with an included title bar, a back button, a
 * clickable text view and a description text. Bit 1 tracks the title bar binding, bit 2 the
 * description StateFlow in slot 1, bit 4 a new view model and bit 8 a full refresh.
 * executeBindings snapshots and clears them, attaches the click listeners, pushes the title bar
 * model and formats the description. handleClick turns clicks into navigation calls while a view
 * model is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import jalvitro.mobile.domain.model.resources.FormatResources;
import jalvitro.mobile.model.component.TitleBarModel;

import callback.ClickHandler;
import callback.ClickListener;
import app.core.TextViewExtensionsKt;
import kotlinx.coroutines.flow.StateFlow;
import androidx.databinding.ViewDataBinding;
import app.navigation.NavigateToKt;
import app.navigation.NavigationStyle;
import jalvitro.mobile.ui.screen.ixvinix.intro.IxviNixIntroViewModel;

public final class FragmentSkinLogIntroBinding extends ButtonImageBinding implements ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray sViewsWithIds;
    public final ClickListener backClickListener;
    public final TextView mboundView1;
    public final TextView mboundView2;
    public long mDirtyFlags = -1;
    public final ClickListener nextClickListener;

    public FragmentSkinLogIntroBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, FragmentSkinLogIntroBinding.sIncludes, FragmentSkinLogIntroBinding.sViewsWithIds));
    }

    private FragmentSkinLogIntroBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] values) {
        // The base class receives the button at index 2, the title bar binding at index 4 and the
        // image view at index 8; contentView is then used as the title bar binding.
        super(dataBindingComponent, view, (Button) values[2], (AppbarTitleBarBinding) values[4], (ImageView) values[8]);
        commonBackButton.setTag((Object) null);
        final ViewDataBinding titleBar = contentView;
        if (titleBar != null) {
            setContainedBinding(titleBar);
        }
        ((ConstraintLayout) values[0]).setTag((Object) null);
        (this.mboundView1 = (TextView) values[1]).setTag((Object) null);
        (this.mboundView2 = (TextView) values[3]).setTag((Object) null);
        this.setRootTag(view);
        // Listener ids 2 and 1 are the cases handleClick switches on: 2 for the back button and 1
        // for the text view at index 1.
        this.backClickListener = new ClickListener(this, 2);
        this.nextClickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        switch (localFieldId) {
            case 1: {
                // Slot 1 is the description StateFlow registered in executeBindings; its change
                // sets bit 2, so only the description is refreshed.
                final StateFlow observedFlow = (StateFlow) o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                        return true;
                    }
                }
                return false;
            }
            case 0: {
                // Slot 0 carries the included title bar binding; a field-0 change there sets bit
                // 1.
                final AppbarTitleBarBinding titleBarBinding8 = (AppbarTitleBarBinding) o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                        return true;
                    }
                }
                return false;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Only id 53 is accepted; every other id returns false and leaves state untouched.
        if (53 == variableId) {
            this.item = (IxviNixIntroViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            this.notifyPropertyChanged(53);
            this.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(final int number, final View view) {
        switch (number) {
            case 2: {
                final IxviNixIntroViewModel viewModel = this.item;
                // A click with no view model set does nothing; the view model's presence only
                // gates navigation.
                if (viewModel != null) {
                    NavigateToKt.navigateTo(2131361959, null, NavigationStyle.DEFAULT);
                    break;
                }
                break;
            }
            case 1: {
                final IxviNixIntroViewModel viewModel2 = this.item;
                if (viewModel2 != null) {
                    NavigateToKt.navigateTo(2131361960, null, NavigationStyle.DEFAULT);
                    break;
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final IxviNixIntroViewModel viewModel = this.item;
        TitleBarModel titleBarModel = null;
        FormatResources formatResources = null;
        // 0xE is bits 2, 4 and 8. For example, a new description emission leaves the snapshot at
        // 2: the flow is re-read and the text updated, while 0xC is zero, so the title bar model
        // is neither fetched nor pushed.
        if ((mDirtyFlags & 0xEL) != 0x0L) {
            if ((mDirtyFlags & 0xCL) != 0x0L && viewModel != null) {
                titleBarModel = viewModel.getTitleBar();
            }
            StateFlow flow = null;
            if (viewModel != null) {
                flow = viewModel.getDescriptionState();
            }
            // Re-registers slot 1 on the current flow, or clears it when the view model is null,
            // so later emissions come back through onFieldChange.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, flow);
            if (flow != null) {
                formatResources = (FormatResources) flow.getValue();
            }
            else {
                formatResources = null;
            }
        }
        // Bit 8 comes only from invalidateAll, so listeners are attached on the first pass and
        // after each full invalidation.
        if ((mDirtyFlags & 0x8L) != 0x0L) {
            this.commonBackButton.setOnClickListener(this.backClickListener);
            this.mboundView1.setOnClickListener(this.nextClickListener);
        }
        if ((mDirtyFlags & 0xCL) != 0x0L) {
            contentView.setModel(titleBarModel);
        }
        if ((mDirtyFlags & 0xEL) != 0x0L) {
            // A null view model or flow passes null formatResources here.
            TextViewExtensionsKt.setFormattedText(this.mboundView2, formatResources);
        }
        executeBindingsOn(contentView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (contentView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting rather than ORing bit 8 makes the next pass run every branch.
            this.mDirtyFlags = 8L;
        }
        contentView.invalidateAll();
        this.requestRebind();
    }

    static {
        final String[] array = { "appbar_title_bar" };
        // The title bar layout is included in the root view at index 0 and bound at index 4.
        FragmentSkinLogIntroBinding.sIncludes.setIncludes(0, array, new int[] { 4 }, new int[] { 2131558437 });
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no bindings are mapped to indices 5 through 10 so mapBindings can
        // find them.
        FragmentSkinLogIntroBinding.sViewsWithIds.put(2131362686, 5);
        FragmentSkinLogIntroBinding.sViewsWithIds.put(2131362688, 6);
        FragmentSkinLogIntroBinding.sViewsWithIds.put(2131362687, 7);
        FragmentSkinLogIntroBinding.sViewsWithIds.put(2131362798, 8);
        FragmentSkinLogIntroBinding.sViewsWithIds.put(2131362823, 9);
        FragmentSkinLogIntroBinding.sViewsWithIds.put(2131363790, 10);
    }
}
