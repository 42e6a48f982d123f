/*
 * Binds a ReservationByHospitalContentCard into a reservation card layout. setVariable stores the
 * card in mCard and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings reads status
 * colour, icon, time and ticket data from the card and its ReservationContent template, derives
 * the text colours and a multi-ticket flag, and writes them to the views. On the 0x2 pass it also
 * hides the status name and attaches both click listeners. onClick sends source id 1 to the card's
 * onClick lambda and id 2 to its write-review lambda, each receiving the card's template.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import jalvitro.mobile.domain.model.enums.ReservationStatusType;
import jalvitro.mobile.domain.model.template.ImageTemplate;
import jalvitro.mobile.domain.model.reservation.ReservationContent;
import jalvitro.mobile.domain.model.ui.resources.FormatResources;
import jalvitro.mobile.ui.component.reservation.ReservationByHospitalContentCard;

import java.time.OffsetDateTime;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.binding.adapters.ImageViewsKt;
import app.binding.adapters.ViewExtensionsKt;
import app.ui.callback.ClickCallback;
import callback.ClickListener;
import app.core.TextViewExtensionsKt;
import app.binding.adapters.ImageViewsKt;
import app.core.TextViewExtensionsKt;

public final class ReservationCardBinding extends CardListBinding2 implements ClickCallback {

    /**
     * The content layout has only an id and fills slot 10 of the 11 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362508, 10);
    }
    /**
     * Bits: 0x1 means the card changed, and 0x2 means the full setup from invalidateAll.
     */
    public long mDirtyFlags;
    public final TextView statusNameText;
    public final TextView detailText;
    /**
     * Source id 1, bound to detailText through bindClickListener in the setup pass.
     */
    public final ClickListener clickListener;
    /**
     * Source id 2, set as contentCard's click listener in the setup pass.
     */
    public final ClickListener reviewClickListener;

    public ReservationCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ReservationCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the layout's binding tags: the superclass gets the card view, icon,
        // image and four text views, while slots 3 and 5 are kept here as statusNameText and
        // detailText.
        super(bindingComponent, root
                , (MaterialCardView) bindings[9]
                , (ImageView) bindings[1]
                , (ShapeableImageView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        // view that only carries an id in the layout
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[10];
        // Starts with every bit set; invalidateAll at the end of the constructor replaces this
        // with 2.
        this.mDirtyFlags = -1L;
        this.contentCard.setTag(null);
        this.iconImageView.setTag(null);
        this.imageView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.statusNameText = (TextView) bindings[3];
        this.statusNameText.setTag(null);
        this.detailText = (TextView) bindings[5];
        this.detailText.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.timeCountText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        this.reviewClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        // Only variable id 38 is accepted: it stores the card, sets 0x1 and schedules a rebind.
        // Other ids return false.
        if (38 == variableId) {
            this.mCard = (ReservationByHospitalContentCard) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(38);
            requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Both branches read mCard at click time and null-check the card and the lambda, so a
        // missing card or lambda makes the click do nothing; other source ids are ignored.
        if (sourceId != 1) {
            if (sourceId == 2) {
                ReservationByHospitalContentCard card = (ReservationByHospitalContentCard) mCard;
                if (card != null) {
                    Function1<ReservationContent, Unit> cardOnClickWriteReviewButton = card.getOnClickWriteReviewButton();
                    if (cardOnClickWriteReviewButton != null) {
                        cardOnClickWriteReviewButton.invoke(card.getTemplate());
                    }
                }
            }
        } else {
            ReservationByHospitalContentCard card = (ReservationByHospitalContentCard) mCard;
            if (card != null) {
                Function1<ReservationContent, Unit> cardOnClick = card.getOnClick();
                if (cardOnClick != null) {
                    cardOnClick.invoke(card.getTemplate());
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ReservationByHospitalContentCard card = (ReservationByHospitalContentCard) mCard;
        // Mask 0x3, so both a card change and the first full pass read the card data.
        long cardDirtyFlags = dirtyFlags & 0x3L;
        int cardReservationStatusColor;
        OffsetDateTime cardReservationTimeString;
        int cardReservationIcon;
        FormatResources cardTicketCountResource;
        int titleTextColor;
        int timeTextColor;
        String cardFirstTicketTitle;
        ImageTemplate cardFirstTicketImage;
        boolean cardHasWritableReview;
        String cardStatusTypeName;
        boolean hasMultipleTickets;
        FormatResources cardStateFormatResource;
        if (cardDirtyFlags != 0L) {
            ReservationContent template;
            boolean cardIsReservationProgress;
            if (card != null) {
                cardReservationStatusColor = card.getReservationStatusColor();
                cardReservationTimeString = card.reservationTimeString();
                template = card.getTemplate();
                cardIsReservationProgress = card.isReservationProgress();
                cardReservationIcon = card.getReservationIcon();
                cardTicketCountResource = card.getTicketCountResource();
            } else {
                cardTicketCountResource = null;
                cardReservationStatusColor = 0;
                cardReservationTimeString = null;
                template = null;
                cardIsReservationProgress = false;
                cardReservationIcon = 0;
            }
            if (cardDirtyFlags != 0L) {
                dirtyFlags |= cardIsReservationProgress ? 0xA0L : 0x50L;
            }
            TextView titleView = this.titleText;
            // Both text colours depend only on isReservationProgress: a reservation in progress
            // gets one colour resource and any other gets the second, each resolved against its
            // own view.
            titleTextColor = cardIsReservationProgress ? ViewDataBinding.getColorFromResource(titleView, 2131100687)
                    : ViewDataBinding.getColorFromResource(titleView, 2131099764);
            timeTextColor = cardIsReservationProgress ? ViewDataBinding.getColorFromResource(this.timeCountText, 2131100687)
                    : ViewDataBinding.getColorFromResource(this.timeCountText, 2131099764);
            List<Long> cardTicketIds;
            ReservationStatusType cardStatus;
            if (template != null) {
                cardFirstTicketTitle = template.getFirstTicketTitle();
                cardFirstTicketImage = template.getFirstTicketImage();
                // A new FormatResources copies the template's status resource id and formatted
                // string; getTemplateStatusFormatResource must be non-null whenever a template
                // exists, because its getters are called without a check.
                cardStateFormatResource = new FormatResources(template.getTemplateStatusFormatResource().getStringResourceId(), template.getTemplateStatusFormatResource().getFormattedString());
                cardTicketIds = template.getTicketIds();
                cardStatus = template.getStatus();
                cardHasWritableReview = template.hasWritableReview();
            } else {
                cardFirstTicketTitle = null;
                cardHasWritableReview = false;
                cardFirstTicketImage = null;
                cardStateFormatResource = null;
                cardTicketIds = null;
                cardStatus = null;
            }
            // The ticket count is 0 when the id list is null, and hasMultipleTickets is true only
            // for two or more ids: one id hides textView1, and three ids show it.
            int ticketCount = cardTicketIds != null ? cardTicketIds.size() : 0;
            // statusNameText receives the status enum constant's name(), or null when there is no
            // status.
            cardStatusTypeName = cardStatus != null ? cardStatus.name() : null;
            hasMultipleTickets = true;
            if (ticketCount <= 1) {
                hasMultipleTickets = false;
            }
        } else {
            cardTicketCountResource = null;
            hasMultipleTickets = false;
            cardStateFormatResource = null;
            cardStatusTypeName = null;
            timeTextColor = 0;
            cardFirstTicketTitle = null;
            titleTextColor = 0;
            cardReservationStatusColor = 0;
            cardReservationTimeString = null;
            cardHasWritableReview = false;
            cardFirstTicketImage = null;
            cardReservationIcon = 0;
        }
        long initialFlags = dirtyFlags & 0x2L;
        if (initialFlags != 0L && initialFlags != 0L) {
            dirtyFlags |= 0x4L;
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            // contentCard is shown only when the template has a writable review, and hidden (gone)
            // otherwise.
            ViewExtensionsKt.setVisibleOrGone(this.contentCard, cardHasWritableReview);
            ImageViewsKt.setTintColor(this.iconImageView, cardReservationStatusColor);
            ImageViewsKt.setIconResource(this.iconImageView, cardReservationIcon);
            ImageViewsKt.loadImageWithDefaults(this.imageView
                    , cardFirstTicketImage
                    , null
                    , null
                    , false
            );
            TextViewExtensionsKt.setText(this.statusNameText, cardStatusTypeName);
            TextViewExtensionsKt.setFormattedResourceText(this.textView1, cardTicketCountResource);
            ViewExtensionsKt.setVisibleOrGone(this.textView1, hasMultipleTickets);
            TextViewExtensionsKt.setText(this.textView2, cardFirstTicketTitle);
            this.timeCountText.setTextColor(timeTextColor);
            TextView timeView = this.timeCountText;
            // timeCountText is coloured first, then given the reservation time through a date
            // helper, together with a string from its own resources.
            app.core.TextViewExtensionsKtKt.setDateTextOrDefault(timeView, cardReservationTimeString,
                    timeView.getResources().getString(2132018412));
            TextViewExtensionsKt.setFormattedResourceText(this.titleText, cardStateFormatResource);
            this.titleText.setTextColor(titleTextColor);
        }
        // Setup steps run once per invalidateAll: the card click goes to the review path, the
        // status name is hidden whatever text it is bound to, and the detail text click goes to
        // the onClick path.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.contentCard.setOnClickListener(this.reviewClickListener);
            this.statusNameText.setVisibility(View.GONE);
            ViewExtensionsKt.bindClickListener(this.detailText
                    , this.clickListener
                    , null
                    , null
            );
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 2, which the 0x3 mask also counts, so one pass does both
            // setup and data.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
