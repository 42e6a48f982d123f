/*
 * Binds a home location card to a header text view and a list. The header's visibility follows the
 * card's existMyPlace LiveData, while the header's click handling and the list's recycled view
 * pool, spacing and items come from the card's other properties. setVariable and invalidateAll
 * raise a bit and request a rebind, and a LiveData change raises bit 1 through onFieldChange.
 * executeBindings clears all bits under one lock, refreshes the header visibility on any bit, and
 * refreshes the click and list bindings only on bits 2 or 4.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.ViewExtensionsKt;
import app.binding.adapters.RecyclerViewUtils;
import callback.ClickHandler;
import callback.ClickListener;
import app.home.cards.HomeActionFunction;
import app.home.cards.HomeLocationTabCard;
import app.list.DiffListManager;
import app.binding.adapters.RecyclerViewUtils;
import jalvitro.mobile.domain.model.enums.CardPadding;
import jalvitro.mobile.domain.model.ui.auth.LoginRequiredState;
import jalvitro.mobile.model.login.BeforeLoginFlow;

public final class LoginRequiredBinding extends ContentBinding implements ClickHandler {
    /**
     * Bits: 1 means existMyPlace changed, 2 means a new model, and 4 means a full refresh from
     * invalidateAll().
     */
    public long mDirtyFlags = -1L;
    /**
     * Built once in the constructor with this binding and id 1, and passed to the header in
     * executeBindings.
     */
    public final ClickListener clickHandler;

    @Override
    public final void handleClick(int arg0, View arg1) {
        HomeActionFunction actionButtonAction;
        // The card is read when the click happens, so a click uses whatever setVariable stored
        // last; a null card or a null onClick makes the click do nothing.
        HomeLocationTabCard viewModel = (HomeLocationTabCard) this.data;
        if (viewModel != null && (actionButtonAction = viewModel.getOnClick()) != null) {
            actionButtonAction.invoke(arg1);
        }
    }

    public LoginRequiredBinding(DataBindingComponent component, View view) {
        // No id map is given, so all three slots come from binding tags: 0 the root, 1 the list
        // and 2 the header.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private LoginRequiredBinding(DataBindingComponent component, View view, Object[] objs) {
        // The Object cast selects the ContentBinding constructor that reserves one observed local
        // field, the slot that existMyPlace is registered in as field 0.
        super(component, view, (Object) (AppCompatTextView) objs[2], (View) (RecyclerView) objs[1]);
        ((AppCompatTextView) this.header).setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objs[0];
        constraintLayout.setTag(null);
        ((RecyclerView) this.contentList).setTag(null);
        setRootTag(view);
        this.clickHandler = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (53 != variableId) {
            return false;
        }
        this.data = (HomeLocationTabCard) variable;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(53);
        requestRebind();
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        // Field 0 is the only registration, made in executeBindings; any other id is rejected.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeLocationTabCardModelExistMyPlace((LiveData) obj, i);
    }

    private boolean onChangeLocationTabCardModelExistMyPlace(LiveData existMyPlace, int i) {
        // Only a change reported with property id 0 sets bit 1; returning true lets
        // ViewDataBinding schedule the rebind.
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
        HomeLocationTabCard model = (HomeLocationTabCard) this.data;
        // Mask 7 covers all three bits. Example: a LiveData update gives flags 1, so j is 1 but
        // flags & 6 is 0; only the header visibility is refreshed, and the card's other properties
        // are not read.
        long j = 7L & dirtyFlags;
        boolean hideLoginButton = false;
        Boolean existMyPlaceValue = null;
        LoginRequiredState loginRequired = null;
        BeforeLoginFlow beforeLoginFlow;
        DiffListManager submittable;
        RecyclerView.RecycledViewPool recycledViewPool;
        CardPadding padding;
        if (j != 0L) {
            if ((dirtyFlags & 6L) != 0L && model != null) {
                beforeLoginFlow = model.getBeforeLoginFlow();
                padding = model.getPadding();
                submittable = model.getSubmittable();
                recycledViewPool = model.getRecycledViewPool();
                loginRequired = model.getLoginRequired();
            } else {
                beforeLoginFlow = null;
                padding = null;
                submittable = null;
                recycledViewPool = null;
                loginRequired = null;
            }
            LiveData existMyPlace;
            if (model != null) {
                existMyPlace = model.getExistMyPlace();
            } else {
                existMyPlace = null;
            }
            // Registered again on every pass, so a card swapped in by setVariable is observed in
            // place of the old one; a null card passes null.
            updateLiveDataRegistration(0, existMyPlace);
            // The result of ViewDataBinding.G is negated. When there is no holder, null is passed to it.
            hideLoginButton = !ViewDataBinding.safeUnbox(existMyPlace != null ? (Boolean) existMyPlace.getValue() : existMyPlaceValue);
        } else {
            beforeLoginFlow = null;
            submittable = null;
            recycledViewPool = null;
            padding = null;
        }
        if (j != 0L) {
            ViewExtensionsKt.setVisibleOrGone((AppCompatTextView) this.header, hideLoginButton);
        }
        // Bits 2 and 4 mean a new card or a full refresh; these four calls use values read under
        // the same mask, so a null card sends nulls to each of them.
        if ((dirtyFlags & 6L) != 0L) {
            ViewExtensionsKt.bindClickWithLoginCheck((AppCompatTextView) this.header, this.clickHandler, loginRequired, beforeLoginFlow);
            RecyclerViewUtils.setLinearRecycledViewPool((RecyclerView) this.contentList, recycledViewPool);
            RecyclerViewUtils.setItemSpacingAndPadding((RecyclerView) this.contentList, padding, 0, 0, null, null);
            RecyclerViewUtils.setList((RecyclerView) this.contentList, submittable);
        }
    }
}
