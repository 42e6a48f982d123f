/*
 * Binds a home banner card from one data variable (id 53) to a swipe banner view, the card
 * layout's padding and a title text. A click on the card layout runs the card's own click
 * callback. setVariable stores the card and sets bit 0x1, while invalidateAll sets the
 * initial-bind bit 0x2. When either bit is set, executeBindings reads the card's text template,
 * image list, banner callbacks and padding model and pushes them to the views. The banner view is
 * held by BaseDataBinding as bannerView and is cast back to SwipeBannerView at each use.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewExtensionsKt;
import callback.ClickHandler;
import callback.ClickListener;
import app.core.SwipeBannerKtKt;
import app.home.cards.HomeBannerTvCard;
import app.core.TextViewExtensionsKt;
import app.ui.actions.HomeCallbackAdapter;
import jalvitro.mobile.domain.model.enums.CardPaddingModel;
import jalvitro.mobile.domain.model.template.BannerTemplate;
import jalvitro.mobile.ui.component.banner.SwipeBannerView;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SwipeBannerBinding extends BaseDataBinding implements ClickHandler {

    /**
     * Gives one view id slot 3 of the four-slot array that mapBindings fills.
     */
    public static final SparseIntArray sparseIds = new SparseIntArray();

    static {
        sparseIds.put(2131362827, 3);
    }

    public long mDirtyFlags = -1L;
    public final ConstraintLayout cardLayout;
    public final TextView titleView;
    public final ClickListener clickHandler;

    public SwipeBannerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sparseIds));
    }

    private SwipeBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (SwipeBannerView) bindings[1]);
        final AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[3];
        ((SwipeBannerView) this.bannerView).setTag(null);
        this.cardLayout = (ConstraintLayout) bindings[0];
        this.cardLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // One handler with callback id 1 is created here and reused for every bind.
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
            this.data = (HomeBannerTvCard) variable;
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

    @Override
    public final void handleClick(int callbackId, View sourceView) {
        // Every callback id is handled alike: the click runs the card's onCardClick when a card is
        // bound and does nothing when data is null.
        HomeBannerTvCard data = (HomeBannerTvCard) this.data;
        if (data != null) {
            data.getOnCardClick().invoke();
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
        HomeBannerTvCard data = (HomeBannerTvCard) this.data;
        // Mask 0x3 covers the data bit and the initial-bind bit, so the first pass pushes values
        // even when no card was set, and every view then gets null.
        long dataFlags = 0x3L & dirtyFlags;
        boolean dataImageTemplateNotEmpty = false;
        String dataTextTemplateContent = null;
        Function1 dataOnBannerClick = null;
        List dataImageTemplate;
        Function1 dataOnBannerChanged;
        CardPaddingModel dataCardPaddingModel;

        if (dataFlags != 0L) {
            BannerTemplate dataTextTemplate;
            if(data != null) {
                dataTextTemplate = data.getTextTemplate();
                dataImageTemplate = data.getImageTemplate();
                dataOnBannerChanged = data.getOnBannerChanged();
                dataCardPaddingModel = data.getCardPaddingModel();
                dataOnBannerClick = data.getOnBannerClick();
            } else {
                dataOnBannerClick = null;
                dataTextTemplate = null;
                dataImageTemplate = null;
                dataOnBannerChanged = null;
                dataCardPaddingModel = null;
            }
            // A missing text template leaves the title content null, which clears the title text.
            if(dataTextTemplate != null) {
                dataTextTemplateContent = dataTextTemplate.getContent();
            }
            // The flag first holds isEmpty() and is then flipped. With two images it ends true and
            // the banner is visible, and with an empty list it ends false and the banner is gone.
            // With a null list it stays false before the flip, so it ends true and the banner
            // stays visible.
            if (dataImageTemplate != null) {
                dataImageTemplateNotEmpty = dataImageTemplate.isEmpty();
            }
            dataImageTemplateNotEmpty ^= true;
        } else {
            dataTextTemplateContent = null;
            dataImageTemplate = null;
            dataOnBannerChanged = null;
            dataCardPaddingModel = null;
        }
        if (dataFlags != 0L) {
            // Each input comes straight from the card, so binding a null card hands null to every
            // setter below.
            SwipeBannerKtKt.setOnClickItemIfAbsent((SwipeBannerView) this.bannerView, dataOnBannerClick);
            ViewExtensionsKt.setVisibleOrGone((SwipeBannerView) this.bannerView, dataImageTemplateNotEmpty);
            ViewExtensionsKt.setBannerItems((SwipeBannerView) this.bannerView, dataImageTemplate, dataOnBannerChanged);
            ViewExtensionsKt.applyCardPadding(this.cardLayout, dataCardPaddingModel);
            TextViewExtensionsKt.setText(this.titleView, dataTextTemplateContent);
        }
        // The card layout's listener is attached only on the initial bind; it reads the current
        // data at click time, so later card changes need no re-attach.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.cardLayout.setOnClickListener(this.clickHandler);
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
     * Replaces all pending bits with the initial-bind bit 0x2, which the data mask 0x3 also
     * includes, so a full rebind refreshes every view.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
