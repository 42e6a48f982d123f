/*
 * Binds a layout with an included title bar to a RefundTermsViewModel. setVariable stores the view
 * model and marks a dirty bit, and onFieldChange marks one bit per observed source: the title bar
 * and three StateFlows. executeBindings snapshots those bits and re-reads and re-writes only the
 * views whose masks match. Clicks on three views arrive through ClickListener ids in handleClick,
 * which forwards them to the view model or starts a coroutine in its scope.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jalvitro.mobile.model.component.TitleBarModel;

import app.coroutines.CoroutineLauncher;
import app.binding.adapters.ViewExtensionsKt;
import callback.ClickHandler;
import callback.ClickListener;
import app.core.TextViewExtensionsKt;
import kotlinx.coroutines.flow.StateFlow;
import androidx.databinding.ViewDataBinding;
import app.main.MainViewModel;
import app.core.TextViewExtensionsKt;
import refund.account.RefundTermsViewModel;
import refund.account.SummaryLoader;

public final class FilterOptionsBindingImpl extends FragmentRefundTermsBinding implements ClickHandler {
    /**
     * Tells mapBindings that root index 0 includes the appbar_title_bar layout, whose binding is
     * placed at index 5; the four viewIdMap entries map view resource ids to indexes 6 to 9.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    /**
     * Bits: 0x1 title bar, 0x2 loading flow, 0x4 text flow, 0x8 title-bar flow, 0x10 view model,
     * 0x40 full rebind. The value is -1 only until the constructor's invalidateAll().
     */
    public long dirtyFlags = -1;

    public final ClickListener firstClickListener;
    public final ClickListener secondClickListener;
    public final ClickListener thirdClickListener;

    static {
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts = layouts;
        layouts.setIncludes(0, new String[]{"appbar_title_bar"}, new int[]{5}, new int[]{2131558437});

        SparseIntArray ids = new SparseIntArray();
        viewIdMap = ids;
        ids.put(2131363950, 6);
        ids.put(2131362211, 7);
        ids.put(2131362221, 8);
        ids.put(2131362210, 9);
    }

    public FilterOptionsBindingImpl(DataBindingComponent component, View view) {
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 10, includedLayouts, viewIdMap));
    }

    private FilterOptionsBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        super(
                component,
                view,
                (AppbarTitleBarBinding) objects[5],
                (Button) objects[4],
                (AppCompatCheckBox) objects[9],
                (AppCompatCheckBox) objects[7],
                (AppCompatCheckBox) objects[8],
                (AppCompatTextView) objects[3],
                (AppCompatTextView) objects[2],
                (TextView) objects[1]
        );

        // Registers the included title bar as a child binding so its changes reach onFieldChange
        // as index 0; skipped if mapBindings produced no include.
        if (this.container != null) {
            setContainedBinding(container);
        }

        ((Button) objects[4]).setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        ((TextView) this.titleText).setTag(null);
        this.descriptionText.setTag(null);
        ((AppCompatTextView) this.footerText).setTag(null);
        // Tags the root view with this binding; the setTag(null) calls above clear tags that only
        // served mapBindings in locating the views.
        setRootTag(view);

        // These ids are what handleClick switches on: 2 for titleText, 1 for descriptionText and 3
        // for btnFind, matching the bindings in executeBindings().
        this.firstClickListener = new ClickListener(this, 2);
        this.secondClickListener = new ClickListener(this, 1);
        this.thirdClickListener = new ClickListener(this, 3);

        // Sets the full-rebind bit, so the first executeBindings() wires clicks and underlines and
        // reads every flow.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts, even when this binding's own bits
        // are clear.
        return this.container.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assignment replaces earlier bits with 0x40, and every mask in executeBindings() contains
            // 0x40, so a full rebind refreshes everything. The included binding is reset too.
            this.dirtyFlags = 0x40;
        }
        this.container.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int fieldId) {
        // Index 0 is the included title bar. Indexes 1 to 3 match the indexes passed with the
        // buttonEnabled, infoText and titleBar holders in executeBindings(). Only fieldId 0 sets a bit.
        switch (index) {
            case 0: {
                AppbarTitleBarBinding binding = (AppbarTitleBarBinding) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        // 0x1 appears in no mask in executeBindings(), so a title-bar change is
                        // acted on only by the unconditional executeBindingsOn pass at the end.
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                StateFlow flow = (StateFlow) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                StateFlow flow = (StateFlow) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                StateFlow flow = (StateFlow) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included binding gets the same owner, so its own observations follow the same
        // lifecycle.
        this.container.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int index, Object obj) {
        if (53 == index) {
            this.viewModel = (RefundTermsViewModel) obj;
            synchronized (this) {
                // 0x10 is in every value mask below, so a new view model makes all three flows be
                // re-read and re-registered; the click-wiring bit 0x40 is not set.
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(53);
            requestRebind();
            return true;
        }
        if (49 != index) {
            return false;
        }
        // Variable 49 is accepted and reported as handled, but it is not stored and marks nothing
        // dirty.
        MainViewModel mainViewModel = (MainViewModel) obj;
        return true;
    }

    @Override
    public final void handleClick(int id, View view) {
        RefundTermsViewModel model;
        switch (id) {
            // Ids 1 and 2 both run the same onClick with the clicked view; with no view model set,
            // any click does nothing.
            case 1:
                model = this.viewModel;
                if (model != null) {
                    model.onClick(view);
                }
                return;
            case 2:
                model = this.viewModel;
                if (model != null) {
                    model.onClick(view);
                }
                return;
            case 3:
                model = this.viewModel;
                if (model != null) {
                    // The btnFind click starts SummaryLoader in viewModelScope, so the work is
                    // tied to the view model's lifetime rather than to the view's.
                    CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), null, null, new SummaryLoader(model, null), 3);
                }
                return;
            default:
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        boolean submitEnabled;
        StateFlow enabledHolder;
        StateFlow textHolder;
        StateFlow titleBarHolder;
        TitleBarModel titleBar;
        String footer;
        synchronized (this) {
            // Reading and clearing the bits together under the lock means a change arriving
            // mid-pass sets fresh bits for the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        RefundTermsViewModel viewModel = this.viewModel;
        submitEnabled = false;
        footer = null;
        titleBar = null;

        // Each mask also contains 0x10 and 0x40: 0x52 covers loading, 0x54 text, 0x58 title bar.
        // Example: a loading emission sets only 0x2, so 0x52 matches while footer stays null, but
        // 0x54 fails and footerText is not overwritten.
        if ((flags & 0x5E) != 0) {
            if ((flags & 0x52) != 0) {
                if (viewModel != null) {
                    enabledHolder = viewModel.isLoading();
                } else {
                    enabledHolder = null;
                }
                // Moves the observation at index 1 to the current flow, or drops it when the
                // holder is null, so a view model swap stops updates from the old flow.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, enabledHolder);
                submitEnabled = androidx.databinding.ViewDataBinding.safeUnbox(enabledHolder != null ? (Boolean) enabledHolder.getValue() : null);
            }

            if ((flags & 0x54) != 0) {
                if (viewModel != null) {
                    textHolder = viewModel.getTitleText();
                } else {
                    textHolder = null;
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, textHolder);
                if (textHolder != null) {
                    footer = (String) textHolder.getValue();
                }
            }

            if ((flags & 0x58) != 0) {
                if (viewModel != null) {
                    titleBarHolder = viewModel.getTitleBarState();
                } else {
                    titleBarHolder = null;
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, titleBarHolder);
                if (titleBarHolder != null) {
                    titleBar = (TitleBarModel) titleBarHolder.getValue();
                }
            }
        }

        if ((flags & 0x58) != 0) {
            this.container.setModel(titleBar);
        }

        if ((flags & 0x52) != 0) {
            this.btnFind.setEnabled(submitEnabled);
        }

        if ((flags & 0x40) != 0) {
            // These run only when 0x40 is set, that is after invalidateAll(); listeners are
            // attached through the login-check wrapper rather than setOnClickListener.
            ViewExtensionsKt.bindClickWithLoginCheck(this.btnFind, this.thirdClickListener, null, null);
            TextViewExtensionsKt.setUnderline(this.titleText, true);
            ViewExtensionsKt.bindClickWithLoginCheck(this.titleText, this.firstClickListener, null, null);
            TextViewExtensionsKt.setUnderline(this.descriptionText, true);
            ViewExtensionsKt.bindClickWithLoginCheck(this.descriptionText, this.secondClickListener, null, null);
        }

        if ((flags & 0x54) != 0) {
            TextViewExtensionsKt.setTextValue(this.footerText, footer);
        }

        // container.executePendingBindings() runs on every pass, whatever bits were set.
        executeBindingsOn(this.container);
    }
}
