/*
 * Binds a TermsViewModel to a terms screen with an included title bar, an action button, a terms
 * list and two text views. Four view-model StateFlows in slots 1 to 4, and the included binding in
 * slot 0, report changes through onFieldChange, which sets the matching bit in mDirtyFlags.
 * setVariable sets 0x20 and invalidateAll sets 0x80. executeBindings clears the bits and refreshes
 * only the views whose slot, 0x20 or 0x80 bit is set. A click on the button reaches handleClick,
 * which navigates according to the current terms type.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.EventBus;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.list.DiffListManager;
import app.list2.TermsUiModel;
import app.list2.TermsViewModel;
import app.main.MainViewModel;

import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import callback.ClickListener;

import jalvitro.mobile.designsystem.button.DesignButton;
import jalvitro.mobile.model.component.TitleBarModel;

import app.navigation.DialogHelper;

import app.binding.adapters.RecyclerViewUtils;

public final class FragmentCommonTermsBindingImpl extends FragmentCommonTermsBinding implements ClickHandler
{
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Click listener with source id 1, installed on the action button during a full rebind.
     */
    public final ClickListener mCallback51;
    public long mDirtyFlags;
    
    static {
        // Seven slots, 0 to 6; the appbar_title_bar include goes to slot 5, and the id in
        // VIEWS_WITH_IDS goes to slot 6, which the constructor reads as the select-all checkbox.
        final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        (INCLUDES = includedLayouts).setIncludes(0, new String[]{"appbar_title_bar"}, new int[]{5}, new int[]{2131558437});
        (VIEWS_WITH_IDS = new SparseIntArray()).put(2131362211, 6);
    }
    
    public FragmentCommonTermsBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, FragmentCommonTermsBindingImpl.INCLUDES, FragmentCommonTermsBindingImpl.VIEWS_WITH_IDS));
    }

    private FragmentCommonTermsBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // Through the base constructor, slot 1 becomes both termsRequiredMessage and mboundView4,
        // and slot 2 becomes both titleAllAgree and mboundView3.
        super(dataBindingComponent, view, (AppbarTitleBarBinding) bindings[5], (DesignButton) bindings[4], (AppCompatCheckBox) bindings[6], (RecyclerView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        // Overwritten by invalidateAll at the end of this constructor.
        this.mDirtyFlags = -1L;
        final ViewDataBinding mboundView5 = this.mboundView5;
        // Attaches the included binding so its changes reach this binding; the step is skipped
        // when slot 5 was empty.
        if (mboundView5 != null) {
            setContainedBinding(mboundView5);
        }
        this.mboundView2.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView4.setTag(null);
        this.setRootTag(view);
        this.mCallback51 = new ClickListener(this, 1);
        // Sets 0x80 and schedules the first pass, so the click listener and all values get
        // applied.
        this.invalidateAll();
    }
    
    /**
     * Takes and clears mDirtyFlags under the lock, then re-reads each StateFlow whose slot bit,
     * 0x20 or 0x80 is set. For example, 0xA4 is 0x80 | 0x20 | 0x04, so the texts refresh on a
     * terms-type change, a new view model or a full rebind.
     */
    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final TermsViewModel mViewModel = this.mViewModel;
        TitleBarModel model = null;
        int actionButtonText;
        DiffListManager listManager;
        int messageTitleRes;
        boolean booleanValue;
        int descriptionRes;
        // 0xBE covers slots 1 to 4 plus 0x20 and 0x80 and leaves out 0x1, the included binding's
        // bit; without any of these bits every value keeps its default and no apply block below
        // runs.
        if ((0xBEL & mDirtyFlags) != 0x0L) {
            if ((mDirtyFlags & 0xA2L) != 0x0L) {
                MutableStateFlow requiredChecked;
                if (mViewModel != null) {
                    requiredChecked = mViewModel.getRequiredChecked();
                }
                else {
                    requiredChecked = null;
                }
                // Re-points slot 1's observer at the current flow, or clears it when there is no
                // view model, so later emissions reach onFieldChange.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, requiredChecked);
                // A null flow or a null value counts as unchecked, which leaves the action button
                // disabled below.
                booleanValue = ViewDataBinding.safeUnbox(requiredChecked != null ? (Boolean) requiredChecked.getValue() : null);
            }
            else {
                booleanValue = false;
            }
            if ((mDirtyFlags & 0xA4L) != 0x0L) {
                StateFlow termsType;
                if (mViewModel != null) {
                    termsType = mViewModel.getTermsType();
                }
                else {
                    termsType = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, termsType);
                TermsUiModel termsUiModel;
                if (termsType != null) {
                    termsUiModel = (TermsUiModel) termsType.getValue();
                }
                else {
                    termsUiModel = null;
                }
                // When a terms model exists, the description comes from it while the button and
                // the title use fixed string resources; without one, all three resource ids are 0.
                if (termsUiModel != null) {
                    descriptionRes = termsUiModel.getDescriptionRes();
                    actionButtonText = 2132017343;
                    messageTitleRes = 2132019231;
                }
                else {
                    actionButtonText = 0;
                    descriptionRes = 0;
                    messageTitleRes = 0;
                }
            }
            else {
                actionButtonText = 0;
                descriptionRes = 0;
                messageTitleRes = 0;
            }
            if ((mDirtyFlags & 0xA8L) != 0x0L) {
                StateFlow items;
                if (mViewModel != null) {
                    items = mViewModel.getUiModels();
                }
                else {
                    items = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, items);
                if (items != null) {
                    listManager = (DiffListManager) items.getValue();
                }
                else {
                    listManager = null;
                }
            }
            else {
                listManager = null;
            }
            if ((mDirtyFlags & 0xB0L) != 0x0L) {
                StateFlow terms;
                if (mViewModel != null) {
                    terms = mViewModel.getTerms();
                }
                else {
                    terms = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, terms);
                if (terms != null) {
                    // model stays null when the view model, the flow or its value is null, and the
                    // included title bar then receives that null.
                    model = (TitleBarModel) terms.getValue();
                }
            }
        }
        else {
            model = null;
            listManager = null;
            messageTitleRes = 0;
            descriptionRes = 0;
            actionButtonText = 0;
            booleanValue = false;
        }
        // Uses the same 0xB0 bits that decided whether model was read, so the initial null is
        // pushed only after the flow was consulted.
        if ((0xB0L & mDirtyFlags) != 0x0L) {
            this.mboundView5.setModel(model);
        }
        if ((mDirtyFlags & 0xA2L) != 0x0L) {
            // The action button is enabled only while the required-checked flow holds true.
            this.mboundView2.setEnabled(booleanValue);
        }
        // 0x80 is the full-rebind flag set by invalidateAll()
        if ((0x80L & mDirtyFlags) != 0x0L) {
            this.mboundView2.setOnClickListener(this.mCallback51);
        }
        if ((0xA4L & mDirtyFlags) != 0x0L) {
            // All three texts are set by resource id together, because they come from the same
            // terms-type read.
            this.mboundView2.setText(actionButtonText);
            this.mboundView3.setText(messageTitleRes);
            this.mboundView4.setText(descriptionRes);
        }
        if ((mDirtyFlags & 0xA8L) != 0x0L) {
            // Hands the current value of the UI-models flow to the terms RecyclerView.
            RecyclerViewUtils.bindItems(this.recyclerView, listManager);
        }
        // Runs the included title bar's pending pass after the model has been set on it.
        executeBindingsOn(this.mboundView5);
    }
    
    /**
     * Pending while this binding has dirty bits or while the included title bar still has work.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.mboundView5.hasPendingBindings();
    }
    
    /**
     * Replaces all bits with 0x80, which every apply block tests, then invalidates the included
     * binding and schedules a pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }
        this.mboundView5.invalidateAll();
        this.requestRebind();
    }
    
    /**
     * For slot n, a whole-value change (n2 == 0) sets bit 1 << n, from 0x1 to 0x10, and returns
     * true so that a rebind is requested; other field ids and unknown slots return false.
     */
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        final boolean b = false;
        switch (n) {
            default: {
                return false;
            }
            case 4: {
                final StateFlow state = (StateFlow) o;
                boolean b2 = b;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                        return true;
                    }
                }
                return b2;
            }
            case 3: {
                final StateFlow state = (StateFlow) o;
                boolean b3 = b;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                        return true;
                    }
                }
                return b3;
            }
            case 2: {
                final StateFlow state = (StateFlow) o;
                boolean b4 = b;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                        return true;
                    }
                }
                return b4;
            }
            case 1: {
                final StateFlow state = (StateFlow) o;
                boolean b5 = b;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                        return true;
                    }
                }
                return b5;
            }
            case 0: {
                final AppbarTitleBarBinding titleBarBinding = (AppbarTitleBarBinding) o;
                boolean b6 = b;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                        return true;
                    }
                }
                return b6;
            }
        }
    }
    
    /**
     * Forwards the owner to the included title bar so that its observers share this binding's
     * lifecycle.
     */
    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView5.setLifecycleOwner(lifecycleOwner);
    }
    
    /**
     * Id 53 stores the view model, sets 0x20 and schedules a rebind; id 49 also returns true, and
     * any other id returns false.
     */
    @Override
    public final boolean setVariable(final int n, final Object o) {
        if (53 == n) {
            this.mViewModel = (TermsViewModel) o;
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            this.notifyPropertyChanged(53);
            this.requestRebind();
        }
        else {
            if (49 != n) {
                return false;
            }
            final MainViewModel mainViewModel = (MainViewModel) o;
        }
        return true;
    }
    
    /**
     * The source id is not checked, since only one listener exists. The method reads the current
     * terms-type value, takes its next navigation id and navigates with it through DialogHelper
     * and EventBus.INSTANCE; there is no navigation when no view model is set or when the id is
     * null.
     */
    @Override
    public final void handleClick(final int n, final View view) {
        final TermsViewModel mViewModel = this.mViewModel;
        if (mViewModel != null) {
            final Integer nextActionNavigation = ((TermsUiModel) mViewModel.getTermsType().getValue()).getNextNavigationId();
            if (nextActionNavigation != null) {
                DialogHelper.navigate(nextActionNavigation, null, EventBus.INSTANCE);
            }
        }
    }
}
