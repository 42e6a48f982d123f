/*
 * Binds the refund result screen. The layout is mapped into 21 slots, and the
 * RefundResultViewModel set as variable 53 is kept in holder. Its seven StateFlows (reason,
 * totalPayment, refundFee, subtitle, errorState, totalRefundAmount and expectedRefund) are
 * observed under local field ids 1 to 7. Emissions arrive in onFieldChange, which marks one dirty
 * bit per flow, while setVariable marks 0x100 and invalidateAll 0x800. executeBindings takes the
 * bits under the lock, re-reads and re-registers only the flows whose bits are set, then writes
 * the texts, group visibility, title bar model and click listener. handleClick, the ClickHandler
 * callback passed into backListener, launches ButtonClickTask on the view model's scope.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;

import app.binding.adapters.ViewExtensionsKt;
import app.explore.MainRootViewModel;
import kotlinx.coroutines.flow.StateFlow;
import app.main.MainViewModel;
import app.refund.ButtonClickTask;
import app.refund.RefundResultViewModel;
import app.coroutines.CoroutineLauncher;
import jalvitro.mobile.model.component.TitleBarModel;
import androidx.databinding.ViewDataBinding;
import callback.ClickHandler;
import callback.ClickListener;
import app.core.TextViewExtensionsKt;

public final class FragmentRefundResultBinding extends ScreenBinding2 implements ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        String[] strArr = new String[1];
        strArr[0] = "appbar_title_bar";
        int[] iArr = new int[1];
        iArr[0] = 2131558437;
        // 21 must equal the slot count passed to y. The include fills slot 9, which the
        // constructor casts to AppbarTitleBarBinding.
        includedLayouts = new ViewDataBinding.IncludedLayouts(21);
        // Index 0 is the root ConstraintLayout, so the include sits directly under the root.
        includedLayouts.setIncludes(0, strArr, new int[]{9}, iArr);
        // These views are found by id rather than by binding tag, and mapBindings stores each one
        // in the slot given: eleven ids fill slots 10 to 20. Of these slots, only slot 15 is
        // passed to super.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131363902, 10);
        viewIdMap.put(2131362872, 11);
        viewIdMap.put(2131363751, 12);
        viewIdMap.put(2131363750, 13);
        viewIdMap.put(2131362032, 14);
        viewIdMap.put(2131363994, 15);
        viewIdMap.put(2131363853, 16);
        viewIdMap.put(2131363857, 17);
        viewIdMap.put(2131363855, 18);
        viewIdMap.put(2131363901, 19);
        viewIdMap.put(2131363766, 20);
    }

    /**
     * Starts at -1 (all bits), but the constructor's invalidateAll() replaces it with 0x800 before
     * any pass. Every method here that reads or writes it does so under this instance's lock.
     */
    public long dirtyFlags = -1L;
    /**
     * Created once in the constructor. It is attached to the button only on 0x800 passes, so a new
     * holder does not reattach it.
     */
    public final ClickListener backListener;

    public FragmentRefundResultBinding(DataBindingComponent component, View view) {
        // mapBindings walks the root once and fills a 21-element array from the binding tags, the
        // include and viewIdMap.
        this(component, view, ViewDataBinding.mapBindings(component, view, 21, includedLayouts, viewIdMap));
    }

    // Receives the views mapped once from the layout.
    private FragmentRefundResultBinding(DataBindingComponent component, View view, Object[] os) {
        // os[9] is handed to super first and then read back through this.imageView as the
        // AppbarTitleBarBinding. Only the views handed to super have their tags cleared below.
        super(component, view, (AppbarTitleBarBinding) os[9], (Button) os[8], (Group) os[2], (Group) os[1], (AppCompatTextView) os[7], (AppCompatTextView) os[4], (AppCompatTextView) os[6], (AppCompatTextView) os[5], (AppCompatTextView) os[3], (View) os[15]);
        AppbarTitleBarBinding titleBarBinding8 = (AppbarTitleBarBinding) os[9];
        Barrier barrier = (Barrier) os[14];
        Button button = (Button) os[8];
        Group group = (Group) os[2];
        Group group2 = (Group) os[1];
        AppCompatImageView appCompatImageView = (AppCompatImageView) os[11];
        AppCompatTextView appCompatTextView = (AppCompatTextView) os[13];
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) os[12];
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) os[7];
        AppCompatTextView appCompatTextView4 = (AppCompatTextView) os[20];
        AppCompatTextView appCompatTextView5 = (AppCompatTextView) os[16];
        AppCompatTextView appCompatTextView6 = (AppCompatTextView) os[4];
        AppCompatTextView appCompatTextView7 = (AppCompatTextView) os[18];
        AppCompatTextView appCompatTextView8 = (AppCompatTextView) os[6];
        AppCompatTextView appCompatTextView9 = (AppCompatTextView) os[17];
        AppCompatTextView appCompatTextView10 = (AppCompatTextView) os[5];
        AppCompatTextView appCompatTextView11 = (AppCompatTextView) os[19];
        AppCompatTextView appCompatTextView12 = (AppCompatTextView) os[10];
        // setContainedBinding makes this binding the include's container. The call is skipped when
        // the include slot is empty.
        AppbarTitleBarBinding titleBarBinding82 = (AppbarTitleBarBinding) this.imageView;
        if (titleBarBinding82 != null) {
            setContainedBinding(titleBarBinding82);
        }
        this.bodyView.setTag((Object) null);
        ((View) this.groupView).setTag((Object) null);
        this.rootView.setTag((Object) null);
        ((ConstraintLayout) os[0]).setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        this.detailView.setTag((Object) null);
        ((View) this.footerView).setTag((Object) null);
        ((View) this.contentBinding).setTag((Object) null);
        // Stores this binding as the root view's tag so the binding can be looked up from the
        // view.
        setRootTag(view);
        // This is assigned before invalidateAll() so that it already exists for the pass with bit 0x800, which
        // binds it to bodyView.
        this.backListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Field n maps to bit 1 << n, so field 0 sets 0x1 and fields 1 to 7 set 0x2 through 0x80. Only
     * status 0 marks a bit, and other statuses or unknown fields return false. Fields 1 to 7 are
     * the ids that executeBindings() passes to s_2.a together with each StateHolder.
     */
    @Override
    public final boolean onFieldChange(int fieldId, Object value, int status) {
        // Example: the subtitle flow is registered under id 4 and emits. The call arrives with
        // fieldId 4 and status 0 and sets 0x10. The next pass sees 0x10 & 0x910 != 0 and rebinds
        // only subtitleView. Returning true lets the base class schedule that pass.
        boolean b = true;
        switch (fieldId) {
            default: {
                return false;
            }
            case 0: {
                AppbarTitleBarBinding titleBarBinding8 = (AppbarTitleBarBinding) value;
                if (status == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                } else {
                    b = false;
                }
                return b;
            }
            case 1: {
                StateFlow observableFlow = (StateFlow) value;
                if (status == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                } else {
                    b = false;
                }
                return b;
            }
            case 2: {
                StateFlow observableFlow = (StateFlow) value;
                if (status == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                } else {
                    b = false;
                }
                return b;
            }
            case 3: {
                StateFlow observableFlow = (StateFlow) value;
                if (status == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                } else {
                    b = false;
                }
                return b;
            }
            case 4: {
                StateFlow observableFlow = (StateFlow) value;
                if (status == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16L;
                    }
                } else {
                    b = false;
                }
                return b;
            }
            case 5: {
                StateFlow observableFlow = (StateFlow) value;
                if (status == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32L;
                    }
                } else {
                    b = false;
                }
                return b;
            }
            case 6: {
                StateFlow observableFlow = (StateFlow) value;
                if (status == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64L;
                    }
                } else {
                    b = false;
                }
                return b;
            }
            case 7: {
                StateFlow observableFlow = (StateFlow) value;
                if (status == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 128L;
                    }
                } else {
                    b = false;
                }
                return b;
            }
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // Passes the owner on to the title bar include so both bindings observe with the same
        // lifecycle.
        super.setLifecycleOwner(owner);
        ((AppbarTitleBarBinding) this.imageView).setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int fieldId, Object value) {
        // Only id 53 changes state: it stores the holder, marks 0x100 and requests a rebind. A
        // value of the wrong type throws ClassCastException at the cast, before holder or the bits
        // change. Ids 49 and 67 still return true, and any other id returns false.
        if (53 == fieldId) {
            this.holder = (RefundResultViewModel) value;
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            notifyPropertyChanged(53);
            requestRebind();
        } else if (49 == fieldId) {
            MainViewModel viewModel = (MainViewModel) value;
        } else if (67 == fieldId) {
            MainRootViewModel rootViewModel = (MainRootViewModel) value;
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void handleClick(int index, View view) {
        // The click index and view are not used. With no holder set the click does nothing;
        // otherwise ButtonClickTask is handed to CoroutineLauncher.launch with the holder's
        // viewModelScope.
        RefundResultViewModel holder = (RefundResultViewModel) this.holder;
        if (holder != null) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(holder), null, null, new ButtonClickTask(holder, null), 3);
        }
    }

    /**
     * Bits 0x2 to 0x80 belong one each to reason, totalPayment, refundFee, subtitle, errorState,
     * totalRefundAmount and expectedRefund. 0x100 means a new holder and 0x800 comes from invalidateAll().
     * Each mask is its holder's bit plus 0x900, so a new holder or a full rebind refreshes every
     * value. For example, 0x904 = 0x800 | 0x100 | 0x4 covers totalPayment, and 0x9fe = 0x800 +
     * 0x100 + 0xfe is the union of all seven masks.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing in one locked step keeps bits set by emissions during this pass for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once so the whole pass uses one holder. If setVariable swaps the holder meanwhile,
        // its 0x100 bit remains for the next pass.
        RefundResultViewModel holder = (RefundResultViewModel) this.holder;
        // visible is assigned only in the errorState branch and read only under the same 0x920
        // mask, so this false default is never bound.
        boolean visible = false;
        String reason;
        String totalPaymentText;
        String refundFeeText;
        String subtitleText;
        TitleBarModel model;
        Boolean errorState;
        String totalRefundAmountText;
        String expectedRefundText;
        // Example: a pass with only 0x1 (title bar field) gives 0x1 & 0x9fe == 0. Every value
        // stays null and no block below runs except executeBindingsOn.
        if ((dirtyFlags & 0x9feL) != 0L) {
            // Because 0x100 and 0x800 are in the mask, a new holder re-points the registration to
            // its own flow. A null holder passes null, which drops the old registration.
            if ((dirtyFlags & 0x902L) != 0L) {
                StateFlow reasonHolder;
                if (holder != null) {
                    reasonHolder = holder.reason;
                } else {
                    reasonHolder = null;
                }
                // Registers the flow under local field id 1, the id whose emissions onFieldChange
                // turns into 0x2; the value is then read directly from the flow. The six blocks
                // below follow the same pattern with ids 2 to 7.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, reasonHolder);
                if (reasonHolder != null) {
                    reason = (String) reasonHolder.getValue();
                } else {
                    reason = null;
                }
            } else {
                reason = null;
            }
            if ((dirtyFlags & 0x904L) != 0L) {
                StateFlow totalPaymentHolder;
                if (holder != null) {
                    totalPaymentHolder = holder.totalPayment;
                } else {
                    totalPaymentHolder = null;
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, totalPaymentHolder);
                if (totalPaymentHolder != null) {
                    totalPaymentText = (String) totalPaymentHolder.getValue();
                } else {
                    totalPaymentText = null;
                }
            } else {
                totalPaymentText = null;
            }
            if ((dirtyFlags & 0x908L) != 0L) {
                StateFlow refundFeeHolder;
                if (holder != null) {
                    refundFeeHolder = holder.getRefundFee();
                } else {
                    refundFeeHolder = null;
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, refundFeeHolder);
                if (refundFeeHolder != null) {
                    refundFeeText = (String) refundFeeHolder.getValue();
                } else {
                    refundFeeText = null;
                }
            } else {
                refundFeeText = null;
            }
            if ((dirtyFlags & 0x910L) != 0L) {
                StateFlow subtitleHolder;
                if (holder != null) {
                    subtitleHolder = holder.subtitle;
                } else {
                    subtitleHolder = null;
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, subtitleHolder);
                if (subtitleHolder != null) {
                    subtitleText = (String) subtitleHolder.getValue();
                } else {
                    subtitleText = null;
                }
            } else {
                subtitleText = null;
            }
            // The title bar model comes from a plain getter and is not observed, so it refreshes
            // only on a new holder (0x100) or a full invalidation (0x800).
            model = (dirtyFlags & 0x900L) != 0L && holder != null ? holder.getTitleBarModel() : null;
            if ((dirtyFlags & 0x920L) != 0L) {
                StateFlow errorStateHolder;
                if (holder != null) {
                    errorStateHolder = holder.errorState;
                } else {
                    errorStateHolder = null;
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, errorStateHolder);
                if (errorStateHolder != null) {
                    errorState = (Boolean) errorStateHolder.getValue();
                } else {
                    errorState = null;
                }
                // safeUnbox turns null into false, so a null errorState or a missing holder gives
                // visible = true.
                visible = !ViewDataBinding.safeUnbox(errorState);
            } else {
                errorState = null;
            }
            if ((dirtyFlags & 0x940L) != 0L) {
                StateFlow totalRefundAmountHolder;
                if (holder != null) {
                    totalRefundAmountHolder = holder.totalRefundAmount;
                } else {
                    totalRefundAmountHolder = null;
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 6, totalRefundAmountHolder);
                if (totalRefundAmountHolder != null) {
                    totalRefundAmountText = (String) totalRefundAmountHolder.getValue();
                } else {
                    totalRefundAmountText = null;
                }
            } else {
                totalRefundAmountText = null;
            }
            if ((dirtyFlags & 0x980L) != 0L) {
                StateFlow expectedRefundHolder;
                if (holder != null) {
                    expectedRefundHolder = holder.getExpectedRefund();
                } else {
                    expectedRefundHolder = null;
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 7, expectedRefundHolder);
                if (expectedRefundHolder != null) {
                    expectedRefundText = (String) expectedRefundHolder.getValue();
                } else {
                    expectedRefundText = null;
                }
            } else {
                expectedRefundText = null;
            }
        } else {
            // Reached only when no bit in 0x9fe is set. Every bind block below is gated by a mask
            // inside 0x9fe, so these nulls are never written to a view.
            expectedRefundText = null;
            reason = null;
            totalRefundAmountText = null;
            totalPaymentText = null;
            refundFeeText = null;
            subtitleText = null;
            errorState = null;
            model = null;
        }
        if ((dirtyFlags & 0x900L) != 0L) {
            ((AppbarTitleBarBinding) this.imageView).setModel(model);
        }
        if ((dirtyFlags & 0x800L) != 0L) {
            ((Button) this.bodyView).setEnabled(true);
            ViewExtensionsKt.bindClickWithLoginCheck((Button) this.bodyView, this.backListener, null, null);
        }
        // Each text below is rebound only when its own flow bit or 0x900 is set. A single flow
        // emitting touches only its own view.
        if ((dirtyFlags & 0x904L) != 0L) {
            TextViewExtensionsKt.bindText((Button) this.bodyView, totalPaymentText);
        }
        if ((dirtyFlags & 0x920L) != 0L) {
            // groupView receives errorState and rootView its negation, so the two groups always
            // get opposite values. With a null errorState, groupView receives null and rootView
            // true.
            ViewExtensionsKt.bindVisibility((Group) this.groupView, errorState);
            ViewExtensionsKt.bindVisibility((Group) this.rootView, visible);
        }
        if ((dirtyFlags & 0x940L) != 0L) {
            TextViewExtensionsKt.bindText(this.titleView, totalRefundAmountText);
        }
        if ((dirtyFlags & 0x910L) != 0L) {
            TextViewExtensionsKt.bindText(this.subtitleView, subtitleText);
        }
        if ((dirtyFlags & 0x902L) != 0L) {
            TextViewExtensionsKt.bindText(this.detailView, reason);
        }
        if ((dirtyFlags & 0x980L) != 0L) {
            TextViewExtensionsKt.bindText((AppCompatTextView) this.footerView, expectedRefundText);
        }
        if ((dirtyFlags & 0x908L) != 0L) {
            TextViewExtensionsKt.bindText((AppCompatTextView) this.contentBinding, refundFeeText);
        }
        // Runs after setModel so the title bar applies a model set in this pass within the same
        // pass.
        executeBindingsOn(((AppbarTitleBarBinding) this.imageView));
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked under the lock first; the include's pending state is checked
            // after the lock is released.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (((AppbarTitleBarBinding) this.imageView).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces all bits with 0x800, which is inside every mask in executeBindings(), so the next pass recomputes
     * every value and rebinds the click. The included title bar is reset here as well.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The plain assignment drops any flow or holder bits. Nothing is lost, because every
            // block those bits would trigger also matches 0x800.
            this.dirtyFlags = 2048L;
        }
        ((AppbarTitleBarBinding) this.imageView).invalidateAll();
        requestRebind();
    }
}
