/*
 * Binds one autocomplete keyword row. The SearchAutoCompleteKeywordCard set as variable 53
 * supplies the result text and the query keyword, which setHighlightedText shows in the TextView.
 * A click on that TextView calls the card's onKeywordClick with the result string and id. No
 * observable fields are registered, so only setVariable (bit 0x1) and invalidateAll (bit 0x2)
 * create work for executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.TextViewExtensionsKt;
import callback.ClickHandler;
import callback.ClickListener;
import jalvitro.mobile.ui.component.search.SearchAutoCompleteKeywordCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchKeywordCardBinding
extends BaseDataBinding
implements ClickHandler {
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ClickListener mCallback;
    /** The bound keyword text view (the base class's target) and the card set as variable data. */
    public final View boundView;
    public Object data;

    static {
        // Maps one view id to slot 2, so mapBindings can find the image view, which has no binding
        // tag.
        sViewIdMap.put(2131362864, 2);
    }

    public SearchKeywordCardBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewIdMap));
    }

    private SearchKeywordCardBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 1 is the keyword TextView, handed to the base class and aliased as boundView; slot
        // 0 is the root layout.
        super(component, view, (TextView) bindings[1]);
        this.boundView = (View) this.target;
        // view only looked up by id, not bound
        AppCompatImageView imageView = (AppCompatImageView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((TextView) this.boundView).setTag(null);
        this.setRootTag(view);
        // Created before invalidateAll, so the first pass can attach it.
        this.mCallback = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no slot can report a change.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only id 53 is handled; any new card, including null, sets 0x1.
        if (53 == variableId) {
            this.data = (SearchAutoCompleteKeywordCard) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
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
        // Reads the card at click time, so the callback gets the row's current result; a null card
        // or a null callback does nothing.
        SearchAutoCompleteKeywordCard card = (SearchAutoCompleteKeywordCard) this.data;
        if (card != null) {
            Function2<String, Long, Unit> onKeywordClick = card.getOnKeywordClick();
            if (onKeywordClick != null) {
                onKeywordClick.invoke(card.getResultString(), card.getResultId());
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
        SearchAutoCompleteKeywordCard card = (SearchAutoCompleteKeywordCard) this.data;
        // 3 is card set (0x1) | invalidate-all (0x2).
        long dirtyAll = 3L & dirtyFlags;
        String queryKeyword;
        String resultString;
        if (dirtyAll != 0L && card != null) {
            queryKeyword = card.getQueryKeyword();
            resultString = card.getResultString();
        } else {
            queryKeyword = null;
            resultString = null;
        }
        // The listener is attached only on full invalidation. Swapping cards leaves it in place,
        // because handleClick reads the card itself.
        if ((dirtyFlags & 2L) != 0L) {
            ((TextView) this.boundView).setOnClickListener(this.mCallback);
        }
        if (dirtyAll != 0L) {
            // Example: a new card gives flags 0x1, so the text is re-highlighted with its result
            // and query while the listener is not re-attached; a null card passes nulls.
            TextViewExtensionsKt.setHighlightedText((TextView) this.boundView, resultString, queryKeyword);
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is in both masks, so the next pass sets both the listener and the text.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
