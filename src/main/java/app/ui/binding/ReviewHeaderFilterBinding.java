/*
 * Binds a review header cell to a ReviewHeaderFilterCell: a sort checkbox, a sort label, a filter
 * badge and three clickable areas. executeBindings observes the cell's reviewfilter and
 * showFilterBadge LiveData. It checks the box for photo reviews, sets the label from the filter's
 * sort resource and shows or hides the badge. onFieldChange and setVariable set dirty bits, so
 * each pass updates only the views whose source changed. Clicks come back through handleClick,
 * which gives the cell's position and filter LiveData to the matching callback.
 */
package app.ui.binding;

import app.binding.adapters.ViewExtensionsKt;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ClickHandler;
import callback.ClickListener;
import jalvitro.mobile.domain.model.enums.SearchReviewType;
import jalvitro.mobile.domain.model.review.Review;
import jalvitro.mobile.ui.component.review.ReviewHeaderFilterCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReviewHeaderFilterBinding extends GenericItemBinding implements ClickHandler {
    public final CheckBox sortCheckBox;
    public final AppCompatImageView filterBadge;
    public final TextView sortLabel;
    public final ClickListener sortClickListener;
    public final ClickListener checkBoxClickListener;
    public final ClickListener filterClickListener;

    /**
     * Bits: 1 for reviewfilter, 2 for showFilterBadge, 4 for the data variable and 8 for a full
     * invalidate; the constructor's invalidateAll replaces the initial all-ones value with 8.
     */
    public long dirtyFlags = -1L;

    public ReviewHeaderFilterBinding(DataBindingComponent dataBindingComponent, View view) {
        // Seven tagged views, with no included layouts and no views found by id.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, null));
    }

    private ReviewHeaderFilterBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The base holds slots 1, 3 and 5 as primaryView, secondaryView and tertiaryView, which
        // get the checkbox, filter and sort click listeners.
        super(dataBindingComponent, view, bindings[1], bindings[3],
                (LinearLayout) bindings[5]);
        ((View) this.primaryView).setTag((Object) null);
        ((View) this.secondaryView).setTag((Object) null);
        ((View) this.tertiaryView).setTag((Object) null);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        CheckBox sortCheckBox = (CheckBox) bindings[2];
        this.sortCheckBox = sortCheckBox;
        sortCheckBox.setTag((Object) null);
        AppCompatImageView filterBadge = (AppCompatImageView) bindings[4];
        this.filterBadge = filterBadge;
        filterBadge.setTag((Object) null);
        TextView sortLabel = (TextView) bindings[6];
        this.sortLabel = sortLabel;
        sortLabel.setTag((Object) null);
        setRootTag(view);
        // These ids are the sourceId values in handleClick: 1 for primaryView, 2 for secondaryView
        // and 3 for tertiaryView.
        this.sortClickListener = new ClickListener(this, 3);
        this.checkBoxClickListener = new ClickListener(this, 1);
        this.filterClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field 0 is the reviewfilter registration and 1 is the showFilterBadge one, both
        // made in executeBindings; only fieldId 0 marks a bit.
        if (localFieldId == 0) {
            MutableLiveData<?> reviewfilter = (MutableLiveData<?>) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
            return false;
        }
        if (localFieldId == 1) {
            MutableLiveData<?> showFilterBadge = (MutableLiveData<?>) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 38 is accepted; any other id returns false and leaves the state
        // unchanged.
        if (38 != variableId) {
            return false;
        }
        data = (ReviewHeaderFilterCell) variable;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(38);
        requestRebind();
        return true;
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // Each branch passes the cell's position and its reviewfilter LiveData, and does nothing
        // when no cell is set or that callback is null.
        if (sourceId == 1) {
            ReviewHeaderFilterCell reviewHeaderFilterCell = (ReviewHeaderFilterCell) this.data;
            if (reviewHeaderFilterCell != null) {
                Function2<Integer, MutableLiveData<?>, Unit> onCheckBoxClick = reviewHeaderFilterCell.getOnCheckBoxClick();
                if (onCheckBoxClick != null) {
                    onCheckBoxClick.invoke(Integer.valueOf(reviewHeaderFilterCell.getPosition()), reviewHeaderFilterCell.getReviewfilter());
                }
            }
        } else if (sourceId == 2) {
            ReviewHeaderFilterCell reviewHeaderFilterCell = (ReviewHeaderFilterCell) this.data;
            if (reviewHeaderFilterCell != null) {
                Function2<Integer, MutableLiveData<?>, Unit> onClickFilter = reviewHeaderFilterCell.getOnClickFilter();
                if (onClickFilter != null) {
                    onClickFilter.invoke(Integer.valueOf(reviewHeaderFilterCell.getPosition()), reviewHeaderFilterCell.getReviewfilter());
                }
            }
        } else if (sourceId == 3) {
            ReviewHeaderFilterCell reviewHeaderFilterCell = (ReviewHeaderFilterCell) this.data;
            if (reviewHeaderFilterCell != null) {
                Function2<Integer, MutableLiveData<?>, Unit> onClickSort = reviewHeaderFilterCell.getOnClickSort();
                if (onClickSort != null) {
                    onClickSort.invoke(Integer.valueOf(reviewHeaderFilterCell.getPosition()), reviewHeaderFilterCell.getReviewfilter());
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means changes made during this pass
            // schedule a new one.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ReviewHeaderFilterCell reviewHeaderFilterCell = (ReviewHeaderFilterCell) this.data;
        int sortValue;
        boolean isPhotoReview;
        int badgeVisibility = 0;
        // 0xf is any bit; 0xd is bit 1, 4 or 8 for the filter, and 0xe is bit 2, 4 or 8 for the
        // badge.
        if ((flags & 0xfL) != 0L) {
            if ((flags & 0xdL) != 0L) {
                LiveData<?> reviewfilter;
                if (reviewHeaderFilterCell != null) {
                    reviewfilter = reviewHeaderFilterCell.getReviewfilter();
                } else {
                    reviewfilter = null;
                }
                // Re-registering slot 0 moves observation to the current cell's LiveData, so its
                // changes set bit 1.
                updateLiveDataRegistration(0, reviewfilter);
                Review.RQ value;
                if (reviewfilter != null) {
                    value = (Review.RQ) reviewfilter.getValue();
                } else {
                    value = null;
                }
                SearchReviewType review;
                if (value != null) {
                    review = value.getReview();
                    sortValue = value.sortValue();
                } else {
                    sortValue = 0;
                    review = null;
                }
                // A missing filter or value gives sortValue 0 and an unchecked box.
                isPhotoReview = review == SearchReviewType.PHOTO;
            } else {
                sortValue = 0;
                isPhotoReview = false;
            }
            long badgeFlags = flags & 0xeL;
            if (badgeFlags != 0L) {
                LiveData<Boolean> showFilterBadge;
                if (reviewHeaderFilterCell != null) {
                    showFilterBadge = reviewHeaderFilterCell.getShowFilterBadge();
                } else {
                    showFilterBadge = null;
                }
                updateLiveDataRegistration(1, showFilterBadge);
                // safeUnbox turns a null LiveData or a null value into false, so the badge stays
                // hidden until true arrives. Example: showFilterBadge posts false, so flags is 2;
                // only this branch and the visibility block run, setting INVISIBLE, which keeps
                // the badge's layout space.
                boolean showBadge = ViewDataBinding.safeUnbox(showFilterBadge != null ? showFilterBadge.getValue() : null);
                if (badgeFlags != 0L) {
                    flags |= showBadge ? 32L : 16L;
                }
                if (!showBadge) {
                    badgeVisibility = View.INVISIBLE;
                }
            }
        } else {
            sortValue = 0;
            isPhotoReview = false;
        }
        // Bit 8 comes only from invalidateAll, so the listeners attach once; they read data at
        // click time.
        if ((flags & 8L) != 0L) {
            ((View) this.primaryView).setOnClickListener(this.checkBoxClickListener);
            ((View) this.secondaryView).setOnClickListener(this.filterClickListener);
            ((View) this.tertiaryView).setOnClickListener(this.sortClickListener);
        }
        if ((flags & 0xdL) != 0L) {
            ViewExtensionsKt.setChecked(this.sortCheckBox, isPhotoReview);
            // sortValue is a string resource id; 0 means no label, so the text is cleared instead
            // of looking up id 0.
            if (sortValue != 0) {
                this.sortLabel.setText(sortValue);
            } else {
                this.sortLabel.setText((CharSequence) null);
            }
        }
        if ((flags & 0xeL) != 0L) {
            this.filterBadge.setVisibility(badgeVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so only this binding's own bits count.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 falls inside both 0xd and 0xe, so the next pass redoes every view and attaches the
            // listeners.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }
}
