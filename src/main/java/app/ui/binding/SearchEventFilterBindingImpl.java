/*
 * Binds a SearchEventFilterCard to four clickable rows, a checkbox, three titles, two badges and a
 * count text. setVariable stores the card and sets a dirty bit. executeBindings reads the card and
 * its request object to update texts, the checkbox and badge visibility, and on a full rebind it
 * attaches one ClickListener per row. Clicks come back through handleClick, which routes each row
 * to a callback taken from the card along with a matching SearchFilterClick value.
 */
package app.ui.binding;

import app.binding.adapters.ViewExtensionsKt;
import callback.ClickHandler;
import callback.ClickListener;
import app.binding.adapters.ViewExtensionsKt;
import app.search2.SearchViewModel;
import app.core.TextViewExtensionsKt;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import jalvitro.mobile.domain.model.enums.SearchFilterClick;
import jalvitro.mobile.domain.model.network.event.EventSearch;
import jalvitro.mobile.ui.component.search.SearchEventFilterCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchEventFilterBindingImpl extends SearchEventFilterBinding implements ClickHandler {
    /**
     * Bit 0x1 marks a new firstItem and bit 0x4 asks for a full rebind. The constructor's call to
     * invalidateAll() replaces this initial -1 with 0x4.
     */
    public long dirtyFlags = -1L;

    public final ClickListener checkClickListener;
    public final ClickListener hospitalClickListener;
    public final ClickListener regionClickListener;
    public final ClickListener sortClickListener;

    public final AppCompatImageView hospitalBadge;
    public final TextView hospitalTitleView;
    public final CheckBox checkBox;
    public final TextView checkTitleView;
    public final TextView countText;
    public final AppCompatImageView placeBadge;
    public final TextView regionTitleView;

    public SearchEventFilterBindingImpl(DataBindingComponent component, View view) {
        // mapBindings returns 12 views with no includes or id map; indexes 1, 4, 7 and 10 are the
        // clickable rows, 0 is the root, and the rest fill the fields assigned below.
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 12, null, null));
    }

    private SearchEventFilterBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        // The four rows handed to the superclass are read back as headerView, contentView,
        // footerView and extraView.
        super(component, view, (LinearLayout) objects[1], (LinearLayout) objects[4], (LinearLayout) objects[7], (LinearLayout) objects[10]);
        ((LinearLayout) this.headerView).setTag(null);
        ((LinearLayout) this.contentView).setTag(null);
        ((LinearLayout) this.footerView).setTag(null);
        ((LinearLayout) this.extraView).setTag(null);
        ((LinearLayout) objects[0]).setTag(null);
        // Each view's binding tag is cleared once the view has been picked out of the array.
        this.countText = (TextView) objects[11];
        this.countText.setTag(null);
        this.checkBox = (CheckBox) objects[2];
        this.checkBox.setTag(null);
        this.checkTitleView = (TextView) objects[3];
        this.checkTitleView.setTag(null);
        this.hospitalTitleView = (TextView) objects[5];
        this.hospitalTitleView.setTag(null);
        this.hospitalBadge = (AppCompatImageView) objects[6];
        this.hospitalBadge.setTag(null);
        this.regionTitleView = (TextView) objects[8];
        this.regionTitleView.setTag(null);
        this.placeBadge = (AppCompatImageView) objects[9];
        this.placeBadge.setTag(null);
        setRootTag(view);

        // The second argument is the id handleClick receives. In executeBindings(), 1 goes to headerView, 2 to
        // contentView, 3 to footerView and 4 to extraView.
        this.sortClickListener = new ClickListener(this, 4);
        this.hospitalClickListener = new ClickListener(this, 2);
        this.regionClickListener = new ClickListener(this, 3);
        this.checkClickListener = new ClickListener(this, 1);

        // The first pass therefore runs both the value branch under mask 5 and the listener branch
        // under 0x4.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // No included bindings exist, so only this binding's own bits count.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Nothing here registers an observable, so each field change is reported as unhandled.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Variable 38 is the card. Bit 0x1 makes the next executeBindings() refresh texts and badges without
        // reattaching the listeners.
        if (38 == variableId) {
            this.firstItem = (SearchEventFilterCard) obj;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(38);
            requestRebind();
            return true;
        }
        if (81 != variableId) {
            return false;
        }
        // Variable 81 is accepted as handled but not stored.
        SearchViewModel viewModel = (SearchViewModel) obj;
        return true;
    }

    @Override
    public final void handleClick(int id, View v) {
        Function1<SearchFilterClick, Unit> onRegionFilterClick;
        switch (id) {
            case 1: {
                SearchEventFilterCard card = (SearchEventFilterCard) this.firstItem;
                // Ids 1, 3 and 4 all invoke the card's region callback and differ only in the
                // SearchFilterClick value; id 2 alone uses the hospital callback. A null card or
                // callback turns the click into a no-op.
                if (card != null && (onRegionFilterClick = card.getOnRegionFilterClick()) != null) {
                    onRegionFilterClick.invoke(SearchFilterClick.CHECKBOX);
                }
                return;
            }
            case 2: {
                SearchEventFilterCard card = (SearchEventFilterCard) this.firstItem;
                if (card != null && (onRegionFilterClick = card.getOnHospitalFilterClick()) != null) {
                    onRegionFilterClick.invoke(SearchFilterClick.HOSPITAL_OPTION);
                }
                return;
            }
            case 3: {
                SearchEventFilterCard card = (SearchEventFilterCard) this.firstItem;
                if (card != null && (onRegionFilterClick = card.getOnRegionFilterClick()) != null) {
                    onRegionFilterClick.invoke(SearchFilterClick.REGION);
                }
                return;
            }
            case 4: {
                SearchEventFilterCard card = (SearchEventFilterCard) this.firstItem;
                if (card != null && (onRegionFilterClick = card.getOnRegionFilterClick()) != null) {
                    onRegionFilterClick.invoke(SearchFilterClick.SORT);
                }
                return;
            }
            default:
        }
    }

    @Override
    public final void executeBindings() {
        int keywordRes;
        long flags;
        boolean hospitalBadge;
        String regionName;
        EventSearch.RQ rq;
        String hospitalName;
        boolean checked;
        Boolean order;
        Integer keyword;
        Boolean placeBadge;
        String checkName;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        SearchEventFilterCard card = (SearchEventFilterCard) this.firstItem;

        placeBadge = null;
        checked = false;
        hospitalBadge = false;
        hospitalName = null;
        regionName = null;
        checkName = null;
        keywordRes = 0;

        // Mask 5 is 0x1 or 0x4: a new card or a full rebind. Example: a null card gives a null rq,
        // so hospitalBadge and checked are false, keyword is null and keywordRes unboxes to 0,
        // which clears countText below.
        if ((flags & 5L) != 0) {
            if (card != null) {
                rq = card.getRq();
                hospitalName = card.getHospitalFilterTitle();
                regionName = card.getRegionFilterTitle();
                checkName = card.getCheckTitle();
            } else {
                rq = null;
            }

            // The three titles and checkName come from the card even when its rq is null.
            if (rq != null) {
                hospitalBadge = rq.isHospitalBadge();
                order = rq.getOrder();
                // placeBadge stays a nullable Boolean; when rq is null it keeps its initial null
                // and is passed as such to setVisibleOrHidden.
                placeBadge = rq.isPlaceBadge();
                // keyword is handed to setText(int), which takes a string resource id; 0 after
                // unboxing means none.
                keyword = rq.screenKeyword();
            } else {
                hospitalBadge = false;
                order = null;
                keyword = null;
            }

            // getOrder() drives the checkbox; null unboxes to false.
            checked = androidx.databinding.ViewDataBinding.safeUnbox(order);
            keywordRes = androidx.databinding.ViewDataBinding.safeUnbox(keyword);
        }

        // Click listeners are attached only on the initial bind
        if ((flags & 4L) != 0) {
            ((LinearLayout) this.headerView).setOnClickListener(this.checkClickListener);
            ((LinearLayout) this.contentView).setOnClickListener(this.hospitalClickListener);
            ((LinearLayout) this.footerView).setOnClickListener(this.regionClickListener);
            ((LinearLayout) this.extraView).setOnClickListener(this.sortClickListener);
        }

        if ((flags & 5L) != 0) {
            // setText(int) would look up 0 as a resource, so the 0 case goes to setText(null)
            // instead, which empties the view.
            if (keywordRes != 0) {
                this.countText.setText(keywordRes);
            } else {
                this.countText.setText(null);
            }
            ViewExtensionsKt.setChecked(this.checkBox, checked);
            TextViewExtensionsKt.setTextValue(this.checkTitleView, checkName);
            TextViewExtensionsKt.setTextValue(this.hospitalTitleView, hospitalName);
            ViewExtensionsKt.setVisibleOrHidden(this.hospitalBadge, hospitalBadge);
            TextViewExtensionsKt.setTextValue(this.regionTitleView, regionName);
            ViewExtensionsKt.setVisibleOrHidden(this.placeBadge, placeBadge);
        }
    }
}
