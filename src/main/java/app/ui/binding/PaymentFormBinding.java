/*
 * Binds a form layout with two included layouts, an app bar (AppbarMyBinding) and a phone entry
 * form (RecaptchaFormBinding). The form reads the inherited stateModel (WithdrawReasonViewModel)
 * and contentModel (PhoneVerifyViewModel). Setting stateModel sets bit 4 and setting contentModel
 * sets bit 32. Observed changes set bit 1 or 2, and invalidateAll sets bit 64. executeBindings
 * turns those bits into work: 0x44 updates the title bar, 0x62 tracks the resend StateFlow and
 * enables the card and title, 0x60 passes the content model to the form, and 0x40 does the
 * one-time setup. Card clicks come back through handleClick, which hands stateModel to
 * PaymentFormLaunchers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.binding.adapters.ViewExtensionsKt;
import callback.ClickHandler;
import callback.ClickListener;
import app.confirm.PhoneVerifyViewModel;
import app.explore.MainRootViewModel;
import kotlinx.coroutines.flow.StateFlow;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import app.main.MainViewModel;
import app.mypage.RefreshSignalEmitter;
import app.mypage.WithdrawReasonViewModel;
import jalvitro.mobile.domain.model.enums.RecaptchaActionType;
import jalvitro.mobile.model.component.TitleBarModel;

public final class PaymentFormBinding extends FrameContainerBinding implements ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);

    static {
        String[] strArray1 = new String[1];
        strArray1[0] = "appbar_my";
        // These slot indices must match the constructor casts: slot 5 becomes the AppbarMyBinding
        // and slot 6 the RecaptchaFormBinding.
        includedLayouts.setIncludes(1, strArray1, new int[]{5}, new int[]{2131558436});
        // Slot 2, the LinearLayout, contains the phone entry include, which mapBindings places at
        // slot 6. Slot 1 contains the app bar include, placed at slot 5.
        String[] strArray2 = new String[1];
        strArray2[0] = "layout_phone_edittext";
        includedLayouts.setIncludes(2, strArray2, new int[]{6}, new int[]{jalvitro.mobile.R.layout.layout_phone_edittext});
    }

    // Pending-change bit flags.
    public long dirtyFlags = -1;
    @NonNull
    public final AppbarMyBinding appBarBinding;
    @Nullable
    public final ClickListener clickListener;
    @Nullable
    public final MaterialCardView cardView;
    @Nullable
    public final TextView titleView;

    public PaymentFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Mapping with includedLayouts makes slots 5 and 6 hold bindings for the included layouts
        // instead of plain views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, null));
    }

    private PaymentFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] mappedBindings) {
        // The superclass gets slots 0, 1 and 6, so the inherited rootLayout, frameContainer and
        // toolbarContainer are the root, the FrameLayout and the included phone form binding.
        super(bindingComponent, root, (ConstraintLayout) mappedBindings[0], (FrameLayout) mappedBindings[1], (RecaptchaFormBinding) mappedBindings[6]);
        final LinearLayout mboundView1;
        this.rootLayout.setTag(null);
        this.frameContainer.setTag(null);
        final RecaptchaFormBinding toolbarContainer = this.toolbarContainer;
        if (toolbarContainer != null) {
            // Registers the included binding as a child of this one so its lifecycle and rebinds
            // follow this binding.
            setContainedBinding(toolbarContainer);
        }
        this.appBarBinding = (AppbarMyBinding) mappedBindings[5];
        final AppbarMyBinding appBarBinding = this.appBarBinding;
        if (appBarBinding != null) {
            setContainedBinding(appBarBinding);
        }
        mboundView1 = (LinearLayout) mappedBindings[2];
        mboundView1.setTag(null);
        this.cardView = (MaterialCardView) mappedBindings[3];
        this.cardView.setTag(null);
        this.titleView = (TextView) mappedBindings[4];
        this.titleView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll() because the bit-64 pass binds this listener to the card.
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Id 53 stores the state model and sets bit 4, which feeds the title bar path (0x44) and
        // is read again by handleClick.
        if (53 == variableId) {
            this.stateModel = (WithdrawReasonViewModel) value;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            this.notifyPropertyChanged(53);
            super.requestRebind();
        } else if (49 == variableId) {
            MainViewModel mainViewModel = (MainViewModel) value;
        } else if (67 == variableId) {
            MainRootViewModel mainRootViewModel = (MainRootViewModel) value;
        } else if (60 == variableId) {
            // Id 60 goes through setContentModel, which sets bit 32.
            setContentModel((PhoneVerifyViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed to both included bindings so StateFlow-backed bindings
        // inside them observe against the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings are used without a null check here and in executeBindings(), hasPendingBindings() and invalidateAll(), so
        // the layout must always supply them.
        this.appBarBinding.setLifecycleOwner(lifecycleOwner);
        this.toolbarContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setContentModel(final @Nullable PhoneVerifyViewModel value) {
        this.contentModel = value;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @NonNull Object object, int fieldId) {
        // Local field 0 is the included form binding and sets bit 1. Local field 1 is the resend
        // StateFlow registered in executeBindings() and sets bit 2. Returning true asks
        // ViewDataBinding for a rebind; other fieldIds return false.
        switch (localFieldId) {
            case 0:
                final RecaptchaFormBinding localFieldObj = (RecaptchaFormBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                Object localFieldObj2 = object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public final void handleClick(final int index, @NonNull View view) {
        // Reads stateModel at click time, not at bind time, so a model set after binding is still
        // used. With a null model the click does nothing, and index and view are ignored.
        final WithdrawReasonViewModel model = this.stateModel;
        if (model != null) {
            PaymentFormLaunchers.launchRefreshSignal(model);
        }
    }

    @Override
    public final void executeBindings() {
        // Copy-and-clear under the lock lets changes that arrive during the pass set fresh bits
        // for another rebind.
        long _localDirtyFlags = 0;
        synchronized (this) {
            _localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final WithdrawReasonViewModel model = this.stateModel;
        boolean enabled = false;
        final PhoneVerifyViewModel contentModel = this.contentModel;
        Boolean enabledValue = null;
        TitleBarModel appbarTitle = null;
        // 0x44 is bit 4 (state model set) or bit 64 (full invalidate); the title is read here and
        // applied further down.
        if ((_localDirtyFlags & 0x44L) != 0) {
            if (model != null) {
                appbarTitle = model.getTitleBarModel();
            }
        }
        // 0x62 is bit 2 (flow emitted), bit 32 (content model set) or bit 64. Field 1 is
        // re-registered to the current model's flow, so a replaced model's flow stops triggering
        // rebinds. For example, a null content model gives a null flow and a null value; safeUnbox
        // turns that into false, which disables the card and title.
        if ((_localDirtyFlags & 0x62L) != 0) {
            StateFlow localResend = (contentModel != null) ? contentModel.getResendVisibleFlow() : null;
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, localResend);
            if (localResend != null) {
                enabledValue = (Boolean) localResend.getValue();
            }
            enabled = ViewDataBinding.safeUnbox(enabledValue);
        }
        // 0x60 excludes bit 2, so a resend-flow emission alone does not push the model into the
        // form again.
        if ((_localDirtyFlags & 0x60L) != 0) {
            this.toolbarContainer.setState(contentModel);
        }
        // Bit 64 comes only from invalidateAll(), so the action type and the click binding are set
        // once per full invalidation. They do not repeat on every model change.
        if ((_localDirtyFlags & 0x40L) != 0) {
            this.toolbarContainer.setActionType(RecaptchaActionType.ACTION_WITHDRAW);
            ViewExtensionsKt.bindClickWithLoginCheck(this.cardView, this.clickListener, null, null);
        }
        if ((_localDirtyFlags & 0x44L) != 0) {
            this.appBarBinding.setTitleBarModel(appbarTitle);
        }
        if ((_localDirtyFlags & 0x62L) != 0) {
            this.cardView.setEnabled(enabled);
            this.titleView.setEnabled(enabled);
        }
        // Children run after this binding has pushed their new values, so they bind with the title
        // bar model and form state set above.
        executeBindingsOn(appBarBinding);
        executeBindingsOn(toolbarContainer);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The form counts as pending if either included binding still has work, even when its own
        // flags are clear.
        if (this.appBarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.toolbarContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all flags with 64, which every mask in executeBindings() includes, so the
            // next pass runs every step. Both children are invalidated too.
            this.dirtyFlags = 64L;
        }
        this.appBarBinding.invalidateAll();
        this.toolbarContainer.invalidateAll();
        super.requestRebind();
    }
}
