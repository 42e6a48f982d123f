/*
 * Binds a recent-search keyword row to a SearchRecentKeywordCard held in the base's data field.
 * The keyword's text goes into one view, and two click listeners route taps back to the card's
 * callbacks, passing the card's keyword. Clicks reach handleClick by source id: 1 calls the
 * keyword-click callback and 2 calls the delete callback. Dirty bits are 0x1 for a new card and
 * 0x2 for full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import jalvitro.mobile.R;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jalvitro.mobile.domain.model.template.TextTemplate;
import jalvitro.mobile.ui.component.search.SearchRecentKeywordCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import callback.ClickHandler;
import callback.ClickListener;
import app.core.TextViewExtensionsKt;

public final class RecentKeywordCardBinding extends ContentBinding implements ClickHandler {

    /**
     * Maps the secondaryIcon id to slot 3 of the four-slot array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ClickListener clickListener;

    public final ClickListener clickListener2;

    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.secondaryIcon, 3);
    }

    public RecentKeywordCardBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private RecentKeywordCardBinding(DataBindingComponent component, View root, Object[] os) {
        // The image at slot 2 and the text at slot 1 become the base's views, and the root layout
        // is slot 0.
        super(component, root, (AppCompatImageView) os[2], (TextView) os[1]);
        AppCompatImageView secondaryIcon = (AppCompatImageView) os[3];
        primaryView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) os[0];
        constraintLayout.setTag(null);
        secondaryView.setTag(null);
        setRootTag(root);
        // clickListener2 fires source id 2 (delete) and is attached to primaryView. clickListener
        // fires id 1 (keyword click) and is attached to secondaryView.
        clickListener2 = new ClickListener(this, 2);
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // A new card sets only 0x1, which updates the text. The listeners stay as they are because
        // they read data at click time.
        if (53 == variableId) {
            data = (SearchRecentKeywordCard) value;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(53);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // Each case does nothing when no card is set or its callback is null. The keyword is read
        // from the card when the tap happens, not when the card was bound.
        switch (sourceId) {
            case 2: {
                SearchRecentKeywordCard rowModel = (SearchRecentKeywordCard) data;
                if (rowModel != null) {
                    Function1<TextTemplate, Unit> deleteClick = rowModel.getOnDeleteKeywordClick();
                    if (deleteClick != null) {
                        deleteClick.invoke(rowModel.getKeyword());
                    }
                }
                break;
            }
            case 1: {
                SearchRecentKeywordCard rowModel = (SearchRecentKeywordCard) data;
                if (rowModel != null) {
                    Function1<TextTemplate, Unit> keywordClick = rowModel.getOnKeywordClick();
                    if (keywordClick != null) {
                        keywordClick.invoke(rowModel.getKeyword());
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        SearchRecentKeywordCard rowModel;
        TextTemplate keyword;
        String value = null;

        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        rowModel = (SearchRecentKeywordCard) data;

        // Mask 0x3 means new card or invalidation. A null card or a null keyword leaves value
        // null, and that null is passed to setTextValue.
        if ((flags & 0x3L) != 0) {
            if (rowModel != null) {
                keyword = rowModel.getKeyword();
            } else {
                keyword = null;
            }
            if (keyword != null) {
                value = keyword.getValue();
            }
        }
        // Listeners are attached only on invalidation, the first pass, since handleClick always
        // resolves the current card.
        if ((flags & 0x2L) != 0) {
            primaryView.setOnClickListener(clickListener2);
            secondaryView.setOnClickListener(clickListener);
        }
        if ((flags & 0x3L) != 0) {
            TextViewExtensionsKt.setTextValue((TextView) secondaryView, value);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
