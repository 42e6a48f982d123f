/*
 * Binds one location card item: a title TextView, a Lottie scrap toggle and a nested RecyclerView
 * of event cells, all read from the LocationCard set as variable 53. Dirty bits in mDirtyFlags
 * decide how much executeBindings redoes: 0x1 when the item's scrap StateFlow emits, 0x2 when a
 * new card is set, and 0x4 on full invalidation. The scrap flow is observed on slot 0 and only
 * re-drives the toggle's click action; a new card rebinds the title, visibility and nested list.
 * Clicks on the title come back through handleClick, which passes the card's item to the card's
 * onClick callback.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import jalvitro.mobile.domain.model.enums.CardPadding;
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent;
import jalvitro.mobile.ui.component.explore.LocationCard;
import jalvitro.mobile.ui.component.explore.LocationCardType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

import kotlinx.coroutines.flow.StateFlow;
import app.binding.adapters.ViewExtensionsKt;
import app.binding.adapters.ImageViewsKt;
import app.binding.adapters.RecyclerViewUtils;
import callback.ClickHandler;
import callback.ClickListener;
import app.binding.adapters.RecyclerViewUtils;
import app.list.DiffListManager;
import app.core.TextViewExtensionsKt;

public final class LocationCardBinding
extends GenericItemBinding
implements ClickHandler {
    public long mDirtyFlags = -1L;
    /**
     * Click listener built over this binding, which implements ClickHandler; it is attached to the
     * title only on full invalidation.
     */
    public final ClickListener mCallback;

    public LocationCardBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null));
    }

    private LocationCardBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Binding index 2 is the title (primaryView), 1 the Lottie view (tertiaryView) and 3 the
        // nested RecyclerView (secondaryView); index 0 is the root layout.
        super(component, view, (TextView) bindings[2], (LottieAnimationView) bindings[1], (RecyclerView) bindings[3]);
        ((TextView) this.primaryView).setTag(null);
        ((LottieAnimationView) this.tertiaryView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((RecyclerView) this.secondaryView).setTag(null);
        this.setRootTag(view);
        // Created before invalidateAll, so it already exists when the first pass attaches it.
        this.mCallback = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 holds the current item's isScrap StateFlow. An emission sets 0x1, which re-runs
        // only the scrap click action.
        if (localFieldId != 0) {
            return false;
        }
        StateFlow scrapLiveData = (StateFlow) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (53 == variableId) {
            // Any new card, including null, sets 0x2 and rebinds everything that depends on the
            // card.
            this.boundItem = (LocationCard) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(53);
            this.requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // Reads the card at click time, so a recycled row forwards the item that is bound now; a
        // null card or a null onClick does nothing.
        LocationCard card = (LocationCard) this.boundItem;
        if (card != null) {
            Function1<HospitalContent, Unit> onClick = card.getOnClick();
            if (onClick != null) {
                onClick.invoke(card.getItem());
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LocationCard card = (LocationCard) this.boundItem;
        // 7 is scrap (0x1) | card (0x2) | invalidate-all (0x4).
        long dirtyAll = 7L & dirtyFlags;
        boolean isExplore = false;
        boolean scrapState;
        Function1<IntRange, Unit> impressionCallBack;
        DiffListManager eventCell;
        Function0<Unit> onClickScrap;
        boolean isScrap;
        boolean hasToken;
        String hospitalTitle;
        RecyclerView.RecycledViewPool recycledViewPool;
        if (dirtyAll != 0L) {
            // Card-derived view data is re-read only for a new card or full invalidation (mask 6);
            // a scrap-only change skips it.
            if ((dirtyFlags & 6L) != 0L) {
                LocationCardType locationCardType;
                if (card != null) {
                    scrapState = card.scrapState();
                    hospitalTitle = card.getHospitalTitle();
                    impressionCallBack = card.getImpressionCallBack();
                    locationCardType = card.getLocationCardType();
                    eventCell = card.getEventCell();
                    recycledViewPool = card.getRecycledViewPool();
                } else {
                    scrapState = false;
                    hospitalTitle = null;
                    impressionCallBack = null;
                    locationCardType = null;
                    eventCell = null;
                    recycledViewPool = null;
                }
                // The title and the Lottie toggle are shown only for the EXPLORE card type; any
                // other type, or a null card, hides them.
                isExplore = locationCardType == LocationCardType.EXPLORE;
            } else {
                isExplore = false;
                scrapState = false;
                hospitalTitle = null;
                impressionCallBack = null;
                eventCell = null;
                recycledViewPool = null;
            }
            HospitalContent item;
            Boolean hasAccessToken;
            // Scrap inputs are re-read on every dirty pass, because the scrap flow belongs to the
            // item and must be re-registered whenever the card changes.
            if (card != null) {
                onClickScrap = card.getOnClickScrap();
                item = card.getItem();
                hasAccessToken = card.getHasAccessToken();
            } else {
                hasAccessToken = null;
                onClickScrap = null;
                item = null;
            }
            StateFlow scrap;
            if (item != null) {
                scrap = item.isScrap();
            } else {
                scrap = null;
            }
            // Slot 0 follows the current item's flow: a new card moves the observer, and a null
            // item removes it.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, scrap);
            // safeUnbox turns null into false, so a missing token or flow value reads as false.
            hasToken = ViewDataBinding.safeUnbox(hasAccessToken);
            isScrap = ViewDataBinding.safeUnbox(scrap != null ? (Boolean) scrap.getValue() : null);
        } else {
            isScrap = false;
            hasToken = false;
            scrapState = false;
            recycledViewPool = null;
            hospitalTitle = null;
            impressionCallBack = null;
            onClickScrap = null;
            eventCell = null;
        }
        // Example: setting a new card gives flags 0x2, so this block and the scrap click action
        // run, while the one-time block below does not.
        if ((6L & dirtyFlags) != 0L) {
            ViewExtensionsKt.setVisibleOrGone((TextView) this.primaryView, isExplore);
            TextViewExtensionsKt.bindText((TextView) this.primaryView, hospitalTitle);
            ViewExtensionsKt.setVisibleOrGone((LottieAnimationView) this.tertiaryView, isExplore);
            ImageViewsKt.setProgressState((LottieAnimationView) this.tertiaryView, scrapState);
            RecyclerViewUtils.setLinearRecycledViewPool((RecyclerView) this.secondaryView, recycledViewPool);
            RecyclerViewUtils.setScrollListener((RecyclerView) this.secondaryView, impressionCallBack);
            RecyclerViewUtils.setItemsSource((RecyclerView) this.secondaryView, eventCell);
        }
        // Bit 0x4 comes only from invalidateAll, so the listener, the animator removal and the
        // spacing are applied once per full rebind rather than once per card.
        if ((dirtyFlags & 4L) != 0L) {
            ((TextView) this.primaryView).setOnClickListener(this.mCallback);
            RecyclerViewUtils.removeItemAnimator((RecyclerView) this.secondaryView);
            RecyclerViewUtils.setItemSpacingAndPadding((RecyclerView) this.secondaryView, CardPadding.Padding6, 0, 0, null, null);
        }
        if (dirtyAll != 0L) {
            // Runs for any dirty bit. A scrap emission (0x1) reaches only this call, which passes
            // the new isScrap together with the same token and callback.
            ImageViewsKt.setClickAction((LottieAnimationView) this.tertiaryView, isScrap, hasToken, onClickScrap);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This binding has no included bindings, so only its own bits count.
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4, which every mask in executeBindings contains, so the next pass is
            // complete.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
}
