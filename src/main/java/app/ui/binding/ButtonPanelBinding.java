/*
 * Concrete binding for a bottom card panel whose single variable is an AnalysesCommonBottomCard.
 * setVariable stores the card and marks it dirty, and executeBindings later reads the card to
 * switch between the list and footer containers and to feed the footer list. The four
 * ClickListener callbacks route taps back through handleClick to the card's lambdas, reading the
 * card at tap time. dirtyFlags is read and written under synchronized(this): bit 1 means the card
 * changed and bit 2 means a full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.analyses.AnalysesCommonBottomCard;
import app.binding.adapters.ViewExtensionsKt;
import callback.ClickHandler;
import callback.ClickListener;
import app.diff.DiffListAdapter;
import app.binding.adapters.RecyclerViewUtils;
import jalvitro.mobile.designsystem.button.DesignButton;

public final class ButtonPanelBinding extends ButtonPanelBaseBinding implements ClickHandler {
    /**
     * Gives one view found by id its slot, 8, in the nine-slot array that mapBindings fills.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Every bit is set here until the constructor's call to invalidateAll() narrows it to bit 2.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout listContainer;
    public final LinearLayout footerContainer;
    public final DesignButton actionButton;
    public final ClickListener clickCallback3;
    public final ClickListener clickCallback4;
    public final ClickListener clickCallback1;
    public final ClickListener clickCallback2;

    static {
        viewIdMap.put(2131363789, 8);
    }

    public ButtonPanelBinding(DataBindingComponent component, View view) {
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 9, null, viewIdMap));
    }

    private ButtonPanelBinding(DataBindingComponent component, View view, Object[] arr) {
        // Slots 4, 5, 2 and 1 go to the base class. Each setTag(null) below clears the layout tag
        // that was used to locate that view.
        super(component, view, (DesignButton) arr[4], (DesignButton) arr[5], (RecyclerView) arr[2], (AppCompatImageView) arr[1]);
        this.headerView.setTag(null);
        this.contentView.setTag(null);
        ((ConstraintLayout) arr[0]).setTag(null);
        this.listContainer = (LinearLayout) arr[3];
        this.listContainer.setTag(null);
        this.footerContainer = (LinearLayout) arr[6];
        this.footerContainer.setTag(null);
        this.actionButton = (DesignButton) arr[7];
        this.actionButton.setTag(null);
        this.footerView.setTag(null);
        this.extraView.setTag(null);
        setRootTag(view);
        // The callbacks are created before invalidateAll(), so any bind it starts finds them set. The number
        // given to each is the source id that handleClick() switches on.
        this.clickCallback3 = new ClickListener(this, 3);
        this.clickCallback4 = new ClickListener(this, 4);
        this.clickCallback1 = new ClickListener(this, 1);
        this.clickCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object firstObj, int localFieldBit) {
        // No observable fields are tracked, so a field change never marks anything dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true only for variable id 38; any other id is refused, so the caller knows this
        // binding does not hold it. Assigning the card sets bit 1, which is enough for
        // executeBindings to refresh visibility and list items.
        boolean z = true;
        if (38 != variableId) {
            z = false;
        } else {
            AnalysesCommonBottomCard model = (AnalysesCommonBottomCard) value;
            this.firstItem = model;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(38);
            requestRebind();
        }
        return z;
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Source id 1 runs the banner lambda and 2 the save lambda; 3 and 4 both fall through to
        // the share lambda. Any other id does nothing, and a null card makes every tap a no-op.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId != 4) {
                        return;
                    }
                }
                AnalysesCommonBottomCard model = (AnalysesCommonBottomCard) this.firstItem;
                if (model != null) {
                    model.getOnClickShare().invoke();
                }
                return;
            }
            AnalysesCommonBottomCard model2 = (AnalysesCommonBottomCard) this.firstItem;
            if (model2 != null) {
                model2.getOnClickSave().invoke();
            }
            return;
        }
        AnalysesCommonBottomCard model3 = (AnalysesCommonBottomCard) this.firstItem;
        if (model3 != null) {
            model3.getOnClickBanner().invoke();
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        DiffListAdapter bannerItems;
        boolean footerVisible;
        boolean listVisible;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AnalysesCommonBottomCard model = (AnalysesCommonBottomCard) this.firstItem;
        // Mask 3 covers bits 1 and 2, a new card or a full rebind. With a null card, loggedIn
        // stays false, so the list shows, the footer hides and the footer list gets null items.
        long j = 3L & dirty;
        boolean loggedIn = false;
        if (j != 0L) {
            if (model != null) {
                bannerItems = (DiffListAdapter) model.getLazyEvents().getValue();
                loggedIn = model.getHasAccessToken();
            } else {
                bannerItems = null;
            }
            footerVisible = loggedIn;
            listVisible = !loggedIn;
        } else {
            listVisible = false;
            footerVisible = false;
            bannerItems = null;
        }
        // Click wiring depends only on bit 2, which invalidateAll sets, because the callbacks read
        // firstItem when tapped. For example, setVariable alone leaves dirty at 1: visibility is
        // refreshed but the listeners are not set again.
        if ((dirty & 2L) != 0L) {
            // headerView taps reach source 2 (save), contentView and actionButton reach 3 and 4
            // (share), and extraView reaches 1 (banner).
            ViewExtensionsKt.bindClick(this.headerView, this.clickCallback2, null, null);
            ViewExtensionsKt.bindClick(this.contentView, this.clickCallback3, null, null);
            ViewExtensionsKt.bindClick(this.actionButton, this.clickCallback4, null, null);
            ViewExtensionsKt.bindClick(this.extraView, this.clickCallback1, null, null);
        }
        if (j != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.listContainer, listVisible);
            ViewExtensionsKt.setVisibleOrGone(this.footerContainer, footerVisible);
            RecyclerViewUtils.setItems(this.footerView, bannerItems);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns bit 2 rather than ORing it in. Because the mask of 3 in executeBindings
            // includes it, a full rebind still recomputes the card-driven views.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
