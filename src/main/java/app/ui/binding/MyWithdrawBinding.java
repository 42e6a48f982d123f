/*
 * Drives the withdraw screen from a TicketListViewModel held in the inherited holder field.
 * Setting the holder, or an emission from any of its seven watched StateFlows, sets dirty bits,
 * and executeBindings() later turns those bits into text, visibility and list updates. Each pass
 * re-registers the flows it reads under local field ids 0 to 6, and that registration is how their
 * emissions return through onFieldChange(). The included appbar_my layout is a child binding
 * reached through footerView: this class passes it the title bar model, the lifecycle owner,
 * invalidateAll() and its pending bindings. Three buttons share one handleClick(), which tells
 * them apart by source id; the cash and tickets buttons record an attribution key and start a
 * check job in the view model's scope.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.ViewExtensionsKt;
import callback.ClickHandler;
import callback.ClickListener;
import app.coroutines.CoroutineLauncher;
import app.dialog.EventChannel;
import app.dialog.LogoutEvent;
import app.explore.MainRootViewModel;
import androidx.databinding.ObservableField;
import kotlinx.coroutines.flow.StateFlow;
import androidx.databinding.ViewDataBinding;
import app.list.DiffListManager;
import app.binding.adapters.RecyclerViewUtils;
import app.main.MainViewModel;
import app.mypage.CheckCashBeforeWithdrawJob;
import app.mypage.CheckTicketsBeforeWithdrawJob;
import app.mypage.TicketListViewModel;
import app.core.TextViewExtensionsKt;

import jalvitro.mobile.designsystem.button.DesignButton;
import jalvitro.mobile.domain.attribution.AttributionKeys;
import jalvitro.mobile.model.component.TitleBarModel;

import java.text.NumberFormat;
import jalvitro.mobile.R;

/**
 * Binds the withdraw screen to a TicketListViewModel held in holder. Each watched value owns one
 * bit in mDirtyFlags, and executeBindings() rebinds only the views whose mask shares a bit with the pending set.
 */
public final class MyWithdrawBinding extends ScreenBinding2 implements ClickHandler {
    /**
     * Passed to mapBindings() so that the slot holding the include comes back as a binding object
     * rather than a plain view.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit map: 0x1 subtitle, 0x2 image, 0x4 count, 0x8 refund pending, 0x10 title, 0x20 ticket
     * group, 0x40 bottom view, 0x80 included title bar, 0x100 holder, 0x800 full rebind from invalidateAll().
     * Every mask in executeBindings() contains 0x900, so a new holder or a full rebind refreshes every value.
     */
    public long mDirtyFlags = -1L;
    /**
     * These field names do not follow slot numbers. The constructor takes mboundView2 from slot 1,
     * mboundView13 from slot 10, mboundView12 from slot 2 and mboundView3 from slot 3.
     */
    public final Group mboundView2;
    public final Group mboundView13;
    public final Group mboundView12;
    public final DesignButton mboundView3;
    public final ClickListener mCallback194;
    public final ClickListener mCallback192;
    public final ClickListener mCallback193;

    static {
        // The one include sits in the root (index 0) at slot 14, which is why bindings[14] is cast
        // to AppbarMyBinding.
        String[] includeLayouts = new String[1];
        includeLayouts[0] = "appbar_my";
        // 25 must match the slot count passed to ViewDataBinding.y in the constructor. Slots 15 to 24 below
        // are views with ids that get no field here.
        ViewDataBinding.IncludedLayouts layoutIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes = layoutIncludes;
        layoutIncludes.setIncludes(0, includeLayouts, new int[]{14}, new int[]{2131558436});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.held_ticket_link, 15);
        sparseIntArray.put(R.id.held_ticket_submit_help, 16);
        sparseIntArray.put(R.id.info_area, 17);
        sparseIntArray.put(R.id.held_ticket_submit_title, 18);
        sparseIntArray.put(R.id.held_ticket_submit, 19);
        sparseIntArray.put(R.id.list, 20);
        sparseIntArray.put(R.id.list_space, 21);
        sparseIntArray.put(R.id.pick_up_fees_info, 22);
        sparseIntArray.put(R.id.remove_helper, 23);
        sparseIntArray.put(R.id.body, 24);
    }

    public MyWithdrawBinding(DataBindingComponent dataBindingComponent, View view) {
        // Maps 25 slots using both static tables. Slots 0 to 14 are held by this class or its
        // base, and slots 15 to 24 are the id-only views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 25, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and shared with the base binding.
    private MyWithdrawBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The base class keeps the views passed here in fields such as cashButton, ticketList,
        // countText and footerView, which the rest of this class uses. Slot 14 arrives as the
        // included title bar binding.
        super(dataBindingComponent, view, (Button) bindings[8], (Button) bindings[13], (ImageView) bindings[4], (AppbarMyBinding) bindings[14], (RecyclerView) bindings[12], (Space) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[11], (View) bindings[9]);
        // Each bound view's tag is cleared because mapBindings() no longer needs it once the view
        // is held in a field.
        this.cashButton.setTag(null);
        this.ticketsButton.setTag(null);
        this.groupIcon.setTag(null);
        // Registers the included title bar as a child of this binding, so that rebind requests
        // from it go through this binding. The null check skips this when slot 14 held nothing.
        ViewDataBinding included = (AppbarMyBinding) this.footerView;
        if (included != null) {
            setContainedBinding(included);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (Group) bindings[1];
        this.mboundView2.setTag(null);
        this.mboundView13 = (Group) bindings[10];
        this.mboundView13.setTag(null);
        this.mboundView12 = (Group) bindings[2];
        this.mboundView12.setTag(null);
        this.mboundView3 = (DesignButton) bindings[3];
        this.mboundView3.setTag(null);
        this.ticketList.setTag(null);
        this.iconSpace.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        this.bottomView.setTag(null);
        setRootTag(view);
        // These source ids feed onClick: 1 is the button in mboundView3, 2 the cash button, 3 the
        // tickets button. They are attached in executeBindings() under bit 0x800.
        this.mCallback194 = new ClickListener(this, 1);
        this.mCallback192 = new ClickListener(this, 2);
        this.mCallback193 = new ClickListener(this, 3);
        invalidateAll();
    }

    /**
     * Local field id n sets bit 1 << n, matching the ids used for registration in
     * executeBindings(). For example, an emission from countState, registered as id 2, sets 0x4. A
     * fieldId other than 0, or an unknown local field id, returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                Object field = object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
            case 1: {
                Object field = object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            }
            case 2: {
                Object field = object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            }
            case 3: {
                Object field = object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                return true;
            }
            case 4: {
                Object field = object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 5: {
                Object field = object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 6: {
                Object field = object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // Bit 0x80 is outside every mask in executeBindings(), so it only makes hasPendingBindings() report pending work. The
            // title bar itself is refreshed by the footerView.executePendingBindings() call that ends every pass.
            case 7: {
                AppbarMyBinding titleBarBinding = (AppbarMyBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x80L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Forwards the owner to the included title bar, so that the included binding observes with the
     * same lifecycle as this one.
     */
    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        ((AppbarMyBinding) this.footerView).setLifecycleOwner(owner);
    }

    /**
     * Ids 53, 49 and 67 return true and any other id returns false. Setting the holder through 53
     * marks 0x100, so the next pass re-registers each of the seven flows against the new view
     * model.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (53 == variableId) {
            this.holder = (TicketListViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(53);
            requestRebind();
        } else if (49 == variableId) {
            MainViewModel mainViewModel = (MainViewModel) variable;
        } else if (67 != variableId) {
            return false;
        } else {
            MainRootViewModel mainRootViewModel = (MainRootViewModel) variable;
        }
        return true;
    }

    /**
     * Each branch reads holder at click time and does nothing while it is null.
     */
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Source 1 is the button in mboundView3. It posts on the channel held in
        // LogoutEvent.channel; the holder is only checked for null here.
        if (sourceId == 1) {
            TicketListViewModel ticketListViewModel = (TicketListViewModel) this.holder;
            if (ticketListViewModel != null) {
                EventChannel eventChannel = LogoutEvent.channel;
                eventChannel.post(eventChannel);
            }
        } else if (sourceId == 2) {
            TicketListViewModel ticketListViewModel2 = (TicketListViewModel) this.holder;
            if (ticketListViewModel2 != null) {
                ticketListViewModel2.trackAttributionSession(AttributionKeys.MY_CheckCashBeforeWithdrawClick);
                CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(ticketListViewModel2), null, null, new CheckCashBeforeWithdrawJob(ticketListViewModel2, null), 3);
            }
        } else if (sourceId == 3) {
            TicketListViewModel ticketListViewModel3 = (TicketListViewModel) this.holder;
            if (ticketListViewModel3 != null) {
                ticketListViewModel3.trackAttributionSession(AttributionKeys.MY_CheckTicketsBeforeWithdrawClick);
                CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(ticketListViewModel3), null, null, new CheckTicketsBeforeWithdrawJob(ticketListViewModel3, null), 3);
            }
        }
    }

    /**
     * Example: an emission from titleState leaves dirtyFlags at 0x10. Only the 0x910 mask matches
     * it, so titleText is the only view updated before the title bar's own pass runs.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a flow that emits during this pass
        // sets a bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // holder is read once, so every value bound in this pass comes from the same view model,
        // even if setVariable() runs in the meantime.
        TicketListViewModel ticketListViewModel = (TicketListViewModel) this.holder;
        DiffListManager listItemsSource;
        TitleBarModel titleBarModel;
        String subtitle;
        Boolean bool;
        boolean shouldDisplayHeldCount;
        String str2;
        Boolean bool4;
        String str;
        Boolean bool3;
        Boolean bool5;
        // 0x97f is every value bit plus holder and full rebind. A change to the title bar alone
        // (0x80) skips every value read here, but footerView.executePendingBindings() at the end still runs.
        if ((0x97fL & dirtyFlags) != 0) {
            // The adapter and the title bar model come from no watched flow, so only a new holder
            // or a full rebind (0x900) re-reads them.
            if ((dirtyFlags & 0x900L) == 0 || ticketListViewModel == null) {
                listItemsSource = null;
                titleBarModel = null;
            } else {
                listItemsSource = ticketListViewModel.getTicketAdapter();
                titleBarModel = ticketListViewModel.getTitleBarModel();
            }
            // Each block below pairs one flow bit with 0x900. It re-registers the flow under the
            // id that onFieldChange() maps back to that bit, then reads the current value, which
            // stays null when holder or the flow is null.
            if ((dirtyFlags & 0x901L) != 0) {
                StateFlow stateHolder = ticketListViewModel != null ? ticketListViewModel.subtitleState : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateHolder);
                if (stateHolder != null) {
                    subtitle = (String) stateHolder.getValue();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 0x902L) != 0) {
                StateFlow stateHolder2 = ticketListViewModel != null ? ticketListViewModel.imageState : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, stateHolder2);
                if (stateHolder2 != null) {
                    bool = (Boolean) stateHolder2.getValue();
                } else {
                    bool = null;
                }
            } else {
                bool = null;
            }
            if ((dirtyFlags & 0x904L) != 0) {
                StateFlow stateHolder3 = ticketListViewModel != null ? ticketListViewModel.countState : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, stateHolder3);
                // A null count unboxes to 0. A count of 1234 gives shouldDisplayHeldCount true and
                // is grouped by the default locale's NumberFormat, for example 1,234 in English,
                // before it goes into the string resource's format. A count of 0 or less hides the
                // text and the group.
                int headCount = ViewDataBinding.safeUnbox(stateHolder3 != null ? (Integer) stateHolder3.getValue() : null);
                if (headCount > 0) {
                    shouldDisplayHeldCount = true;
                } else {
                    shouldDisplayHeldCount = false;
                }
                Object[] objArr = {NumberFormat.getNumberInstance().format(headCount)};
                // The text is built even for a count of 0, so countText still receives text while
                // it is hidden.
                str2 = String.format(this.countText.getResources().getString(2132017709), objArr);
            } else {
                str2 = null;
                shouldDisplayHeldCount = false;
            }
            if ((dirtyFlags & 0x908L) != 0) {
                StateFlow scrapMutableLiveData = ticketListViewModel != null ? ticketListViewModel.isRefundPendingState : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, scrapMutableLiveData);
                if (scrapMutableLiveData != null) {
                    bool4 = (Boolean) scrapMutableLiveData.getValue();
                } else {
                    bool4 = null;
                }
            } else {
                bool4 = null;
            }
            if ((dirtyFlags & 0x910L) != 0) {
                StateFlow stateHolder4 = ticketListViewModel != null ? ticketListViewModel.titleState : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, stateHolder4);
                if (stateHolder4 != null) {
                    str = (String) stateHolder4.getValue();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            if ((dirtyFlags & 0x920L) != 0) {
                StateFlow stateHolder5 = ticketListViewModel != null ? ticketListViewModel.ticketGroupState : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, stateHolder5);
                if (stateHolder5 != null) {
                    bool3 = (Boolean) stateHolder5.getValue();
                } else {
                    bool3 = null;
                }
            } else {
                bool3 = null;
            }
            if ((dirtyFlags & 0x940L) != 0) {
                StateFlow stateHolder6 = ticketListViewModel != null ? ticketListViewModel.bottomViewState : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, stateHolder6);
                if (stateHolder6 != null) {
                    bool5 = (Boolean) stateHolder6.getValue();
                } else {
                    bool5 = null;
                }
            } else {
                bool5 = null;
            }
        } else {
            // These placeholders only occur when the pending bits are 0 or just 0x80. Every view
            // update below is guarded by a mask inside 0x97f, so none of these values reach a
            // view.
            bool5 = null;
            listItemsSource = null;
            bool = null;
            str2 = null;
            subtitle = null;
            titleBarModel = null;
            bool4 = null;
            str = null;
            bool3 = null;
            shouldDisplayHeldCount = false;
        }
        // Runs only on a full rebind. Both buttons are enabled, and all three click listeners are
        // attached through bindClickWithLoginCheck rather than setOnClickListener.
        if ((0x800L & dirtyFlags) != 0) {
            this.cashButton.setEnabled(true);
            ViewExtensionsKt.bindClickWithLoginCheck(this.cashButton, this.mCallback192, null, null);
            this.ticketsButton.setEnabled(true);
            ViewExtensionsKt.bindClickWithLoginCheck(this.ticketsButton, this.mCallback193, null, null);
            ViewExtensionsKt.bindClickWithLoginCheck(this.mboundView3, this.mCallback194, null, null);
        }
        // The icon and its spacer share the imageState value, so they show or hide together. A
        // null Boolean is passed to setVisibleOrGone as it stands.
        if ((dirtyFlags & 0x902L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.groupIcon, bool);
            ViewExtensionsKt.setVisibleOrGone(this.iconSpace, bool);
        }
        // Both values follow the holder alone, so they are pushed together under 0x900. A null
        // holder passes null to both.
        if ((dirtyFlags & 0x900L) != 0) {
            ((AppbarMyBinding) this.footerView).setTitleBarModel(titleBarModel);
            RecyclerViewUtils.setListItems(this.ticketList, listItemsSource);
        }
        if ((0x920L & dirtyFlags) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.mboundView2, bool3);
        }
        if ((0x904L & dirtyFlags) != 0) {
            // The group in slot 10 and countText share one flag, so the count row shows only for a
            // positive count.
            ViewExtensionsKt.setVisibleOrGone(this.mboundView13, shouldDisplayHeldCount);
            ViewExtensionsKt.setVisibleOrGone(this.countText, shouldDisplayHeldCount);
            TextViewExtensionsKt.setText(this.countText, str2);
        }
        if ((0x908L & dirtyFlags) != 0) {
            // The group in slot 2 follows isRefundPendingState.
            ViewExtensionsKt.setVisibleOrGone(this.mboundView12, bool4);
        }
        if ((0x910L & dirtyFlags) != 0) {
            TextViewExtensionsKt.setText(this.titleText, str);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            TextViewExtensionsKt.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x940L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.bottomView, bool5);
        }
        // Runs on every pass, after setTitleBarModel() above, so the title bar binds with the
        // model set in this same pass. This includes a pass started only by bit 0x80.
        executeBindingsOn(((AppbarMyBinding) this.footerView));
    }

    /**
     * Also reports pending work when only the included title bar has pending bindings, so that one
     * outer pass also reaches it.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (((AppbarMyBinding) this.footerView).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the pending bits with 0x800 and invalidates the title bar as well. The single
     * rebind that follows re-reads every value, re-registers all seven flows and re-attaches the
     * click listeners.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2048L;
        }
        ((AppbarMyBinding) this.footerView).invalidateAll();
        requestRebind();
    }
}
