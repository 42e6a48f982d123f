/*
 * Binds a theme card, driven by one ThemeCard variable (id 53), to a container, a thumbnail, a
 * phrase text and a nested list. The base ContentBinding holds the phrase view and list as header
 * and contentList. This class keeps them again as primaryView and secondaryView and casts them
 * back at each use. Each data change rebinds the phrase, image and list inputs, and the initial
 * bind alone attaches the click handler and sets the list's spacing and item animator.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jalvitro.mobile.domain.model.enums.CardPadding;
import jalvitro.mobile.domain.model.template.ImageTemplate;
import jalvitro.mobile.domain.model.template.ThemeTemplate;
import jalvitro.mobile.ui.component.explore.ThemeCard;

import app.binding.adapters.RecyclerViewUtils;
import callback.ClickHandler;
import callback.ClickListener;
import app.list.DiffListManager;
import app.binding.adapters.ImageViewsKt;
import app.binding.adapters.RecyclerViewUtils;
import app.core.TextViewExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

public final class ThemeCardBinding extends ContentBinding implements ClickHandler {
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2, the
     * initial-bind bit.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout container;
    public final AppCompatImageView imageView;
    public final ClickListener clickHandler;
    /** The phrase text view and the nested RecyclerView (the base's header and content list). */
    public final Object primaryView;
    public final Object secondaryView;

    public ThemeCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ThemeCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 of the four-slot array is the phrase text and slot 3 the list. The casts check
        // both types before the base receives them as plain views.
        super(bindingComponent, root, (View) (TextView) bindings[2], (View) (RecyclerView) bindings[3]);
        // Copied from the base fields after super returns, so both names refer to the same two
        // views.
        this.primaryView = this.header;
        this.secondaryView = this.contentList;
        ((TextView) this.primaryView).setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.imageView = (AppCompatImageView) bindings[1];
        this.imageView.setTag(null);
        ((RecyclerView) this.secondaryView).setTag(null);
        setRootTag(root);
        this.clickHandler = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only id 53 is accepted. It stores the card, sets bit 0x1 under the lock, notifies observers
     * and schedules a rebind; other ids return false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (53 == variableId) {
            this.data = (ThemeCard) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(53);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The click passes the card's template to its onClick function, and does nothing when no card
     * or no onClick is present.
     */
    @Override
    public final void handleClick(int callbackId, View sourceView) {
        ThemeCard data = (ThemeCard) this.data;
        if (data != null) {
            Function1<ThemeTemplate, Unit> onClick = data.getOnClick();
            if (onClick != null) {
                onClick.invoke(data.getTemplate());
            }
        }
    }

    @Override
    public final void executeBindings()
    {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ThemeCard data = (ThemeCard) this.data;
        // Mask 0x3 covers the data and initial-bind bits, so the first pass binds nulls when no
        // card was set.
        long dataFlags = 0x3L & dirtyFlags;
        DiffListManager dataEventCell;
        Function1<IntRange, Unit> dataImpressionCallBack;
        RecyclerView.RecycledViewPool dataRecycledViewPool;
        String dataTemplatePhrase;
        ImageTemplate dataTemplateImage;

        if (dataFlags != 0L) {
            ThemeTemplate dataTemplate;
            if(data != null) {
                dataTemplate = data.getTemplate();
                dataEventCell = data.getEventCell();
                dataImpressionCallBack = data.getImpressionCallBack();
                dataRecycledViewPool = data.getRecycledViewPool();
            } else {
                dataRecycledViewPool = null;
                dataTemplate = null;
                dataEventCell = null;
                dataImpressionCallBack = null;
            }
            // A null template leaves both phrase and image null, so the text is cleared and the
            // image loader is given null.
            if(dataTemplate != null) {
                dataTemplatePhrase = dataTemplate.getPhrase();
                dataTemplateImage = dataTemplate.getImage();
            } else {
                dataTemplateImage = null;
                dataTemplatePhrase = null;
            }
        } else {
            dataRecycledViewPool = null;
            dataTemplateImage = null;
            dataEventCell = null;
            dataImpressionCallBack = null;
            dataTemplatePhrase = null;
        }
        // The pool, scroll callback and list manager come from the card rather than the template,
        // so they are still set when the template is null.
        if (dataFlags != 0L) {
            TextViewExtensionsKt.setText((TextView) this.primaryView, dataTemplatePhrase);
            ImageViewsKt.loadImageWithDefaults(this.imageView, dataTemplateImage, null, null, false);
            RecyclerViewUtils.setLinearRecycledViewPool((RecyclerView) this.secondaryView, dataRecycledViewPool);
            RecyclerViewUtils.setScrollListener((RecyclerView) this.secondaryView, dataImpressionCallBack);
            RecyclerViewUtils.setItems((RecyclerView) this.secondaryView, dataEventCell);
        }
        // Runs only on the initial bind, because the click handler reads current data when tapped
        // and the spacing and animator settings do not depend on data.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.container.setOnClickListener(this.clickHandler);
            RecyclerViewUtils.removeItemAnimator((RecyclerView) this.secondaryView);
            RecyclerViewUtils.setItemSpacingAndPadding((RecyclerView) this.secondaryView, CardPadding.Padding6, 0, 0, null, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces all pending bits with 0x2, which both the data mask and the initial-bind check
     * include, so the next pass redoes everything.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
