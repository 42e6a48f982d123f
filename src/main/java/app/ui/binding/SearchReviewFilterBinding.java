/*
 * Binds a search-review filter header to a SearchReviewFilterCard. The header has a checkbox row,
 * a filter row and a sort row, each a clickable container. Setting the card (id 38) sets bit 1. Id
 * 81 is accepted without being stored. executeBindings attaches the three click listeners on full
 * invalidation (bit 4). It refreshes the check state, both titles and the sort label when bit 1 or
 * 4 is set. Clicks arrive at handleClick with source id 1, 2 or 3 and are turned into CHECKBOX,
 * REGION or SORT for the card's onFilterClick callback.
 */
package app.ui.binding;

import app.binding.adapters.ViewExtensionsKt;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import callback.ClickListener;
import app.search2.SearchViewModel;
import app.core.TextViewExtensionsKt;
import jalvitro.mobile.domain.model.enums.SearchFilterClick;
import jalvitro.mobile.domain.model.enums.SearchReviewType;
import jalvitro.mobile.domain.model.review.Review;
import jalvitro.mobile.ui.component.search.SearchReviewFilterCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchReviewFilterBinding extends ReviewHeaderBindingBase implements ClickHandler {
    public long dirtyFlags;
    public final CheckBox checkBox;
    public final TextView checkTitleView;
    public final TextView filterTitleView;
    public final TextView sortValueView;
    public final ClickListener sort;
    public final ClickListener secondaryClick;
    public final ClickListener checkboxCallback;


    public SearchReviewFilterBinding(DataBindingComponent component, View root) {
        // The layout is mapped into eight slots without an id table.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, null));
    }

    private SearchReviewFilterBinding(DataBindingComponent component, View root, Object[] objects) {
        // The three clickable containers are slots 1, 4 and 6. The checkbox and the three text
        // views are slots 2, 3, 5 and 7.
        super(component, root, (LinearLayout) objects[1], (LinearLayout) objects[4], (LinearLayout) objects[6]);
        this.dirtyFlags = -1L;
        ((LinearLayout) primaryView).setTag(null);
        ((LinearLayout) secondaryView).setTag(null);
        ((LinearLayout) tertiaryView).setTag(null);
        ((LinearLayout) objects[0]).setTag(null);
        checkBox = (CheckBox) objects[2];
        checkBox.setTag(null);
        checkTitleView = (TextView) objects[3];
        checkTitleView.setTag(null);
        filterTitleView = (TextView) objects[5];
        filterTitleView.setTag(null);
        sortValueView = (TextView) objects[7];
        sortValueView.setTag(null);
        setRootTag(root);
        // These source ids select the branch in handleClick: 3 is sort, 2 is region and 1 is
        // checkbox.
        sort = new ClickListener(this, 3);
        secondaryClick = new ClickListener(this, 2);
        checkboxCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object, int index) {
        return false;
    }

    @Override
    public final boolean setVariable(int fieldId, Object value) {
        // Id 38 stores the card, sets bit 1 and requests a rebind. Any id other than 38 or 81
        // returns false.
        if (38 == fieldId) {
            this.data = (SearchReviewFilterCard) value;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(38);
            this.requestRebind();
        } else {
            if (81 != fieldId) {
                return false;
            }
            // The layout does not use the view model; only its type is checked.
            SearchViewModel viewModel = (SearchViewModel) value;
        }
        return true;
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // The card and its callback are read at click time. If either is null, the click is
        // dropped.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    SearchReviewFilterCard filterCard = (SearchReviewFilterCard) this.data;
                    if (filterCard != null) {
                        Function1<SearchFilterClick, Unit> onFilterClick = filterCard.getOnFilterClick();
                        if (onFilterClick != null) {
                            onFilterClick.invoke(SearchFilterClick.SORT);
                        }
                    }
                }
            } else {
                SearchReviewFilterCard filterCard = (SearchReviewFilterCard) this.data;
                if (filterCard != null) {
                    Function1<SearchFilterClick, Unit> onFilterClick = filterCard.getOnFilterClick();
                    if (onFilterClick != null) {
                        onFilterClick.invoke(SearchFilterClick.REGION);
                    }
                }
            }
        } else {
            SearchReviewFilterCard filterCard = (SearchReviewFilterCard) this.data;
            if (filterCard != null) {
                Function1<SearchFilterClick, Unit> onFilterClick = filterCard.getOnFilterClick();
                if (onFilterClick != null) {
                    onFilterClick.invoke(SearchFilterClick.CHECKBOX);
                }
            }
        }

    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SearchReviewFilterCard filterCard = (SearchReviewFilterCard) this.data;

        String filterTitle = null;
        // Mask 5 combines bit 1 (card replaced) and bit 4 (full invalidation).
        long cardFlags = dirtyFlags & 5L;
        int text = 0;
        boolean reviewCheck = false;

        String checkTitle = null;
        if (cardFlags != 0) {
            Review.RQ rq = null;
            if (filterCard != null) {
                rq = filterCard.getRq();
                filterTitle = filterCard.getFilterTitle();
                checkTitle = filterCard.getCheckTitle();
            }

            if (rq != null) {
                // sortValue gives a string resource id, and 0 means there is no label.
                text = rq.sortValue();
                // The checkbox is checked only when the query's review type is PHOTO. Otherwise it
                // keeps the default of false.
                if (rq.getReview() == SearchReviewType.PHOTO) {
                    reviewCheck = true;
                }
            }
        }

        // The listeners are set only when bit 4 is set, and setting the card never sets that bit.
        if ((dirtyFlags & 4L) != 0L) {
            ((LinearLayout) primaryView).setOnClickListener(checkboxCallback);
            ((LinearLayout) secondaryView).setOnClickListener(secondaryClick);
            ((LinearLayout) tertiaryView).setOnClickListener(sort);
        }

        if ((dirtyFlags & 5L) != 0L) {
            ViewExtensionsKt.setChecked(checkBox, reviewCheck);
            TextViewExtensionsKt.setText(checkTitleView, checkTitle);
            TextViewExtensionsKt.setText(filterTitleView, filterTitle);
            // A value of 0 clears the text instead of looking up resource 0. For example, with no
            // card the label becomes empty.
            if (text != 0) {
                sortValueView.setText(text);
            } else {
                sortValueView.setText(null);
            }
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies in both masks, so this rebinds the listeners and every value.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }


}
