/*
 * Binds a reservation success screen to a ReservationSuccessViewModel: an app bar include, a
 * header, five included info layouts, two clickable cards and a RecyclerView. The constructor
 * unpacks the 17 views and child bindings found by mapBindings, registers every include as a
 * contained binding and calls invalidateAll. setVariable stores the view model and sets bit 8, and
 * emissions of the two observed StateFlows reach onFieldChange and set bit 1 or 2. executeBindings
 * reads and clears these bits under the lock and refreshes only the views each bit feeds. Clicks
 * on the two cards come back through handleClick and post navigation events to the view model's
 * event source.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import callback.ClickHandler;
import callback.ClickListener;
import app.binding.adapters.ViewExtensionsKt;
import app.imagepicker.ThrottledLiveData;
import app.explore.MainRootViewModel;
import kotlinx.coroutines.flow.StateFlow;
import jalvitro.mobile.domain.model.network.members.Summary;
import jalvitro.mobile.domain.model.template.MemberTemplate;
import jalvitro.mobile.domain.model.reservation.ReservationContent;
import jalvitro.mobile.model.component.TitleBarModel;
import app.list.DiffListManager;
import androidx.databinding.ViewDataBinding;
import app.main.MainViewModel;
import app.binding.adapters.RecyclerViewUtils;
import reservation.ReservationEvent;
import reservation.ReservationEventType;
import reservation.ReservationSuccessViewModel;
import app.support.StringUtils;
import app.util.DateTimes;

import java.time.OffsetDateTime;

public final class FragmentMobileReservationSuccessBinding extends BaseLayoutBinding implements ClickHandler {

    /**
     * 17 is the number of slots in the bindings array that mapBindings fills for this layout.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(17);

    /**
     * Maps five view ids to bindings array slots 12 through 16, so mapBindings can place views
     * that are found by id.
     */
    public static final SparseIntArray viewIndexes;
    /**
     * Bit 1 means the reservation state emitted, 2 the tickets state emitted, 4 the content
     * binding reported a change, 8 a new view model was set, and 64 a full rebind; every read and
     * write happens under synchronized(this).
     */
    public long dirtyFlags;

    public final AppbarCloseBinding mboundView61;

    public final TitleSubtitleBinding mboundView81;

    public final ReviewDateBinding mboundView91;

    public final SimpleTextBinding mboundView101;

    public final TitleSubtitleBinding mboundView111;

    public final MaterialCardView mboundView4;

    public final MaterialCardView mboundView5;

    /**
     * Created with id 1, so a click on card mboundView4 reaches handleClick's home navigation
     * branch.
     */
    public final ClickListener mboundView44;

    /**
     * Created with id 2, so a click on card mboundView5 reaches handleClick's reservation list
     * branch.
     */
    public final ClickListener mboundView55;

    static {
        String[] appbarLayouts = {"appbar_close"};
        // View index 1, the FrameLayout later passed up as the header, holds the appbar include,
        // which mapBindings stores in slot 6.
        includes.setIncludes(1, appbarLayouts, new int[]{6}, new int[]{2131558432});
        // View index 2, the LinearLayout, holds five includes that are stored in slots 7 through
        // 11 in the order of these layout names.
        String[] contentLayouts = {"include_reservation_header", "include_reservation_info_item", "include_reservation_info_item_for_date", "include_reservation_header_item", "include_reservation_info_item"};
        // Slots 8 and 11 use the same layout, so they become two separate
        // TitleSubtitleBinding instances.
        includes.setIncludes(2, contentLayouts, new int[]{7, 8, 9, 10, 11}, new int[]{2131559454, 2131559456, 2131559457, 2131559455, 2131559456});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(2131363200, 12);
        sparseIntArray.put(2131363868, 13);
        sparseIntArray.put(2131362859, 14);
        sparseIntArray.put(2131363991, 15);
        sparseIntArray.put(2131362943, 16);
    }

    public FragmentMobileReservationSuccessBinding(DataBindingComponent bindingComponent, View root) {
        // The array has to be built inside the this(...) call because the private constructor
        // needs it in its own super call, which must come first.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewIndexes));
    }

    private FragmentMobileReservationSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, slot 7 and slot 3 are passed up to BaseLayoutBinding and read back below as
        // headerView, contentView and footerView; slot 15 goes up as a plain View.
        super(bindingComponent, root, (FrameLayout) bindings[1], (ItemIconBinding) bindings[7], (RecyclerView) bindings[3], (View) bindings[15]);
        // -1 marks every bit dirty until invalidateAll below narrows the flags to the full-rebind
        // bit 64.
        this.dirtyFlags = -1L;
        ((FrameLayout) this.headerView).setTag(null);
        // setContainedBinding links each include to this binding so that its rebind requests go
        // through this one; a null slot is skipped.
        ViewDataBinding variable = (ItemIconBinding) this.contentView;
        if (variable != null) {
            setContainedBinding(variable);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView61 = (AppbarCloseBinding) bindings[6];
        AppbarCloseBinding variable2 = this.mboundView61;
        if (variable2 != null) {
            setContainedBinding(variable2);
        }
        ((LinearLayout) bindings[2]).setTag(null);
        this.mboundView81 = (TitleSubtitleBinding) bindings[8];
        TitleSubtitleBinding variable3 = this.mboundView81;
        if (variable3 != null) {
            setContainedBinding(variable3);
        }
        this.mboundView91 = (ReviewDateBinding) bindings[9];
        ReviewDateBinding variable4 = this.mboundView91;
        if (variable4 != null) {
            setContainedBinding(variable4);
        }
        this.mboundView101 = (SimpleTextBinding) bindings[10];
        SimpleTextBinding variable5 = this.mboundView101;
        if (variable5 != null) {
            setContainedBinding(variable5);
        }
        this.mboundView111 = (TitleSubtitleBinding) bindings[11];
        TitleSubtitleBinding variable6 = this.mboundView111;
        if (variable6 != null) {
            setContainedBinding(variable6);
        }
        this.mboundView4 = (MaterialCardView) bindings[4];
        // Clearing the tag removes the marker that mapBindings used to find the card.
        this.mboundView4.setTag(null);
        this.mboundView5 = (MaterialCardView) bindings[5];
        this.mboundView5.setTag(null);
        ((RecyclerView) this.footerView).setTag(null);
        setRootTag(root);
        // The listeners are built before invalidateAll because the first pass, with bit 64 set,
        // attaches them to the two cards.
        this.mboundView44 = new ClickListener(this, 1);
        this.mboundView55 = new ClickListener(this, 2);
        // Sets dirtyFlags to 64, resets every include and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true as soon as any own bit is set; otherwise the answer comes from the six
        // included bindings.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.mboundView61.hasPendingBindings() || ((ItemIconBinding) this.contentView).hasPendingBindings() || this.mboundView81.hasPendingBindings() || this.mboundView91.hasPendingBindings() || this.mboundView101.hasPendingBindings() || this.mboundView111.hasPendingBindings();
    }

    @Override
    public void executeBindings() {
        long flags;
        String memberText;
        DiffListManager listItemsSource;
        TitleBarModel titleBarModel;
        OffsetDateTime reservationDate;
        String hospitalName;
        // Flags are copied and cleared in one locked step, so a change that arrives during this
        // pass sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The view model sits in the inherited firstItem field, which setVariable fills for id 53;
        // when it is null, every value derived below is null.
        ReservationSuccessViewModel reservationViewModel = (ReservationSuccessViewModel) this.firstItem;
        // 75 is 64|8|2|1, so this block runs when any value derived from the view model might have
        // changed. For example, a tickets emission leaves the flags at 2: 2&73 and 2&72 are zero,
        // so only hospitalName and reservationDate are recomputed, and only the 74 block below
        // applies them.
        if ((flags & 75) != 0) {
            if ((flags & 73) != 0) {
                StateFlow reservationState = reservationViewModel != null ? reservationViewModel.getReservationState() : null;
                // Registers the reservation StateFlow in local field slot 0, so its later
                // emissions arrive at onFieldChange with localFieldId 0 and set bit 1.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, reservationState);
                Summary.RS.Payload payload = reservationState != null ? (Summary.RS.Payload) reservationState.getValue() : null;
                MemberTemplate memberTemplate;
                if (payload != null) {
                    memberTemplate = payload.getMember();
                } else {
                    memberTemplate = null;
                }
                String phoneNum;
                String name;
                if (memberTemplate != null) {
                    phoneNum = memberTemplate.getPhoneNum();
                    name = memberTemplate.getName();
                } else {
                    name = null;
                    phoneNum = null;
                }
                // StringUtils.concatTwo runs twice: first on name and a single space, then on that
                // result and phoneNum; with no member, both name and phoneNum start out null.
                memberText = StringUtils.concatTwo(StringUtils.concatTwo(name, " "), phoneNum);
            } else {
                memberText = null;
            }
            // The title bar and the list source are not observed, so they are re-read only for a
            // new view model (bit 8) or a full rebind (bit 64).
            if ((flags & 72) != 0 && reservationViewModel != null) {
                listItemsSource = reservationViewModel.getListAdapter();
                titleBarModel = reservationViewModel.getTitleBar();
            } else {
                listItemsSource = null;
                titleBarModel = null;
            }
            if ((flags & 74) != 0) {
                StateFlow ticketsState = reservationViewModel != null ? reservationViewModel.getTicketsState() : null;
                // Registers the tickets StateFlow in slot 1, so its emissions arrive as
                // localFieldId 1 and set bit 2.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, ticketsState);
                ReservationContent value = ticketsState != null ? (ReservationContent) ticketsState.getValue() : null;
                if (value != null) {
                    // The reservation date is placed in the zone from DateTimes getSeoulZone and
                    // turned into an OffsetDateTime with that zone's offset at that moment; a null
                    // date stays null.
                    reservationDate = value.getReservationDate() != null ? value.getReservationDate().atZone(DateTimes.INSTANCE.getSeoulZone()).toOffsetDateTime() : null;
                    hospitalName = value.getHospitalName();
                } else {
                    hospitalName = null;
                    reservationDate = null;
                }
            } else {
                hospitalName = null;
                reservationDate = null;
            }
        } else {
            hospitalName = null;
            memberText = null;
            reservationDate = null;
            listItemsSource = null;
            titleBarModel = null;
        }
        // Resource strings, the content visibility and the click wiring depend on no variable, so
        // they are applied only on the full rebind that the constructor triggers.
        if ((flags & 64) != 0) {
            ((ItemIconBinding) this.contentView).setVisible(Boolean.FALSE);
            ((ItemIconBinding) this.contentView).setText(getRoot().getResources().getString(2132018639));
            this.mboundView81.setTitle(getRoot().getResources().getString(2132018638));
            this.mboundView91.setTitle(getRoot().getResources().getString(2132018633));
            this.mboundView101.setBoundText(getRoot().getResources().getString(2132018640));
            this.mboundView111.setTitle(getRoot().getResources().getString(2132018643));
            ViewExtensionsKt.bindClickWithLoginCheck(this.mboundView4, this.mboundView44, null, null);
            ViewExtensionsKt.bindClickWithLoginCheck(this.mboundView5, this.mboundView55, null, null);
        }
        // Each apply block uses the same mask as the block that computed its values, so a view is
        // written only when its value was just computed.
        if ((flags & 72) != 0) {
            this.mboundView61.setModel(titleBarModel);
            RecyclerViewUtils.bindItems((RecyclerView) this.footerView, listItemsSource);
        }
        if ((flags & 74) != 0) {
            this.mboundView81.setSubtitle(hospitalName);
            this.mboundView91.setDate(reservationDate);
        }
        if ((flags & 73) != 0) {
            this.mboundView111.setSubtitle(memberText);
        }
        // The included bindings run after their setters above, so values set in this pass are
        // shown in the same pass.
        executeBindingsOn(this.mboundView61);
        executeBindingsOn(((ItemIconBinding) this.contentView));
        executeBindingsOn(this.mboundView81);
        executeBindingsOn(this.mboundView91);
        executeBindingsOn(this.mboundView101);
        executeBindingsOn(this.mboundView111);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are overwritten rather than ORed, because 64 is part of every mask in
            // executeBindings and the other bits would add nothing.
            this.dirtyFlags = 64L;
        }
        this.mboundView61.invalidateAll();
        ((ItemIconBinding) this.contentView).invalidateAll();
        this.mboundView81.invalidateAll();
        this.mboundView91.invalidateAll();
        this.mboundView101.invalidateAll();
        this.mboundView111.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        // The owner is passed to all six included bindings as well as to this one.
        super.setLifecycleOwner(owner);
        this.mboundView61.setLifecycleOwner(owner);
        ((ItemIconBinding) this.contentView).setLifecycleOwner(owner);
        this.mboundView81.setLifecycleOwner(owner);
        this.mboundView91.setLifecycleOwner(owner);
        this.mboundView101.setLifecycleOwner(owner);
        this.mboundView111.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 53 stores the view model and sets bit 8; the cast throws ClassCastException for any
        // other type, while null is accepted and nulls the bound values on the next pass.
        if (53 == variableId) {
            this.firstItem = (ReservationSuccessViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            notifyPropertyChanged(53);
            requestRebind();
            return true;
        }
        // These variables are accepted but not bound in this layout.
        if (49 == variableId) {
            MainViewModel viewModel = (MainViewModel) variable;
            return true;
        }
        // Any id other than 53, 49 or 67 returns false, which tells the caller this layout has no
        // such variable.
        if (67 != variableId) {
            return false;
        }
        MainRootViewModel rootViewModel = (MainRootViewModel) variable;
        return true;
    }

    @Override
    public final void handleClick(int i, View view) {
        // Ids 1 and 2 come from mboundView44 and mboundView55; both branches do nothing when no
        // view model is bound, and they differ only in the ReservationEventType they send.
        if (i == 1) {
            ReservationSuccessViewModel reservationViewModel = (ReservationSuccessViewModel) this.firstItem;
            if (reservationViewModel != null) {
                ReservationEvent reservationEvent = new ReservationEvent(ReservationEventType.NAVIGATE_TO_HOME_EVENT);
                ThrottledLiveData event = reservationViewModel.getEventSource();
                // Publish the event, then reset the value.
                event.setValue(reservationEvent);
                event.setValue(null);
            }
        } else if (i == 2) {
            ReservationSuccessViewModel reservationViewModel2 = (ReservationSuccessViewModel) this.firstItem;
            if (reservationViewModel2 != null) {
                ReservationEvent reservationEvent2 = new ReservationEvent(ReservationEventType.NAVIGATE_TO_RESERVATION_LIST_EVENT);
                ThrottledLiveData event2 = reservationViewModel2.getEventSource();
                event2.setValue(reservationEvent2);
                event2.setValue(null);
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 are the StateFlow registrations made in executeBindings, slot 2 goes to
        // onChangeContent, and any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeReservationState((StateFlow) object, fieldId);
            case 1:
                return onChangeTicketsState((StateFlow) object, fieldId);
            case 2:
                return onChangeContent((ItemIconBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeReservationState(StateFlow reservationState, int fieldId) {
        // Only fieldId 0 counts as a change of the whole flow; returning true makes
        // ViewDataBinding schedule a rebind, in which bit 1 recomputes memberText.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeTicketsState(StateFlow ticketsState, int fieldId) {
        // This handler sets bit 2, so the next pass recomputes hospitalName and reservationDate.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeContent(ItemIconBinding content, int fieldId) {
        // Sets bit 4 when the content binding reports fieldId 0.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }
}
