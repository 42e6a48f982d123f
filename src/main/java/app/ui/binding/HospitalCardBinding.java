/*
 * Binds a HospitalContentCard to one hospital list row: the card's template supplies thumbnail
 * image, name, landmark, review count, rating average and badge state, and the template's isScrap
 * StateFlow drives the scrap animation. An included badge binding shares the lifecycle owner, is
 * invalidated with this binding, counts toward pending work and is executed at the end of each
 * pass. executeBindings() takes and clears dirty bits under the lock and splits work so a scrap
 * emission re-runs bindScrap without reloading the row. Row clicks reach handleClick, which hands
 * the template to the card's onClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;

import app.binding.adapters.ViewExtensionsKt;
import app.binding.adapters.ImageViewsKt;
import callback.ClickHandler;
import callback.ClickListener;
import jalvitro.mobile.domain.model.template.HospitalStatTemplate;
import jalvitro.mobile.domain.model.template.HospitalTemplate;
import jalvitro.mobile.domain.model.template.ImageTemplate;
import jalvitro.mobile.domain.model.ui.badge.BadgeVisible;
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent;
import jalvitro.mobile.ui.component.hospitalmap.HospitalContentCard;
import app.binding.adapters.ImageViewsKt;
import androidx.databinding.ViewDataBinding;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.core.TextViewExtensionsKt;
import textformat.TextFormatAdapters;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 0xa in executeBindings() means card or full rebind (0x2|0x8), and 0xb adds the scrap state bit.
 */
public final class HospitalCardBinding extends ViewBindingBase implements ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;
    public final ConstraintLayout mboundView1;
    public final ImageView thumbnail;
    public final TextView nameText;
    public final TextView landmarkText;
    public final BadgeBinding badgeInclude;
    public final LottieAnimationView scrapAnimation;
    public final ClickListener cardClickListener;
    /** The bound HospitalContentCard (variable 38). */
    public Object model;

    static {
        // Slot 5 holds one included badge layout whose binding lands in slot 11; the count of 14
        // matches the size of the mapBindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(5, new String[]{"layout_event_badge"}, new int[]{11}, new int[]{2131559471});
        // Two more views are mapped by id to slots 12 and 13; slot 13 is passed to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362942, 12);
        sViewsWithIds.put(2131364020, 13);
    }

    public HospitalCardBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 14, sIncludes, sViewsWithIds));
    }

    private HospitalCardBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ConstraintLayout) bindings[5], (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[6], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[7],
                (View) bindings[13]);
        ((ConstraintLayout) mainView).setTag(null);
        ((AppCompatImageView) mediaView).setTag(null);
        ((AppCompatImageView) extraView).setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.thumbnail = (ImageView) bindings[10];
        this.thumbnail.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.landmarkText = (TextView) bindings[4];
        this.landmarkText.setTag(null);
        this.badgeInclude = (BadgeBinding) bindings[11];
        // Marking the include as contained routes its rebind requests through this binding.
        if (this.badgeInclude != null) {
            setContainedBinding(badgeInclude);
        }
        this.scrapAnimation = (LottieAnimationView) bindings[9];
        this.scrapAnimation.setTag(null);
        ((AppCompatTextView) labelView).setTag(null);
        ((AppCompatTextView) detailTextView).setTag(null);
        setRootTag(root);
        // One listener serves the whole row; it exists before invalidateAll() so the first full
        // pass can attach it.
        cardClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        switch (variableId) {
            case 38:
                // A value that is not a HospitalContentCard fails the cast before the field
                // changes; bit 0x2 then hits both the 0xa and 0xb masks.
                model = (HospitalContentCard) value;
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                notifyPropertyChanged(38);
                requestRebind();
                return true;
            case 39:
                // Variable 39 is accepted as handled without touching dirtyFlags or requesting a
                // rebind.
                Integer position = (Integer) value;
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeModelIsScrap(MutableStateFlow isScrap, int fieldId) {
        // Only fieldId 0 marks the scrap state dirty, with bit 0x1.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 matches the index that the template's scrap state is passed under in executeBindings().
                return this.onChangeModelIsScrap((MutableStateFlow) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner so its observations follow this row's lifecycle.
        this.badgeInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HospitalContentCard card = (HospitalContentCard) model;
        // 0x1: scrap state, 0x2: card, 0x8: full rebind.
        long cardOrScrapDirty = dirtyFlags & 0xbL;
        boolean enableScrapAnim = false;
        boolean visibleReview = false;
        boolean visibleRating = false;
        String name = null;
        int reviewCount = 0;
        boolean showBadges = false;
        boolean isScrap = false;
        boolean visibleLandMark = false;
        boolean notLastItem = false;
        String average = null;
        BadgeVisible badgeVisible = null;
        String landmark = null;
        boolean scrapState = false;
        Function0<Unit> onClickScrap = null;
        ImageTemplate thumbnailImage = null;
        // Example: the scrap flow emits, so dirtyFlags is 0x1; 0x1 & 0xb is nonzero, so the card,
        // template and scrap callback are read, but 0x1 & 0xa is zero, so the hospital fields are
        // skipped and only bindScrap below runs.
        if (cardOrScrapDirty != 0L) {
            HospitalContent template = null;
            // A null card leaves template null, every text null and every flag false except
            // notLastItem, which ends up true on a card pass.
            if (card != null) {
                onClickScrap = card.getOnClickScrap();
                template = card.getTemplate();
                enableScrapAnim = card.enableScrapAnim();
            }
            long cardDirty = dirtyFlags & 0xaL;
            if (cardDirty != 0L) {
                HospitalTemplate hospital = null;
                HospitalStatTemplate hospitalStat = null;
                if (template != null) {
                    hospital = template.getHospital();
                    average = template.average();
                    visibleReview = template.visibleReview();
                    hospitalStat = template.getHospitalStat();
                    badgeVisible = template.getBadgeVisible();
                    visibleRating = template.visibleRating();
                }
                if (hospital != null) {
                    thumbnailImage = hospital.getThumbnailImage();
                    landmark = hospital.getLandmark();
                    name = hospital.getName();
                }
                // Missing stats give a review count of 0, and a missing badge state leaves
                // showBadges false.
                reviewCount = hospitalStat != null ? hospitalStat.getReviewCount() : 0;
                showBadges = badgeVisible != null ? badgeVisible.showBadges() : false;
            }
            // Re-registered on every card or scrap pass so slot 0 follows the current template's
            // flow; a null template passes null.
            MutableStateFlow scrap = template != null ? template.isScrap() : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, scrap);
            // safeUnbox turns a null flow or a null value into false.
            isScrap = ViewDataBinding.safeUnbox(scrap != null ? (Boolean) scrap.getValue() : null);
            if (cardDirty != 0L) {
                boolean lastItem = false;
                if (card != null) {
                    visibleLandMark = card.visibleLandMark();
                    scrapState = card.scrapState();
                    lastItem = card.isLastItem();
                }
                notLastItem = !lastItem;
            }
        }
        // extraView and detailTextView both follow visibleRating, while labelView follows
        // visibleReview.
        if ((dirtyFlags & 0xaL) != 0L) {
            ImageViewsKt.loadImage((AppCompatImageView) mediaView, thumbnailImage, null, null, false);
            ViewExtensionsKt.setVisibleOrGone((AppCompatImageView) extraView, visibleRating);
            ViewExtensionsKt.setVisibleOrGone(this.thumbnail, notLastItem);
            TextFormatAdapters.setFormattedText(this.nameText, name);
            ViewExtensionsKt.setVisibleOrGone(this.landmarkText, visibleLandMark);
            TextViewExtensionsKt.setText(this.landmarkText, landmark);
            ViewExtensionsKt.setVisibleOrGone(this.badgeInclude.getRoot(), showBadges);
            this.badgeInclude.setBadge(badgeVisible);
            ImageViewsKt.setScrapState(this.scrapAnimation, scrapState);
            ViewExtensionsKt.setVisibleOrGone((AppCompatTextView) labelView, visibleReview);
            TextFormatAdapters.setCount((AppCompatTextView) labelView, reviewCount, Boolean.TRUE);
            ViewExtensionsKt.setVisibleOrGone((AppCompatTextView) detailTextView, visibleRating);
            TextViewExtensionsKt.setText((AppCompatTextView) detailTextView, average);
        }
        // The row click listener is attached once per full rebind.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.mboundView1.setOnClickListener(cardClickListener);
        }
        if (cardOrScrapDirty != 0L) {
            // Runs on scrap-only passes too, so a scrap toggle updates scrapAnimation with the
            // latest isScrap, enableScrapAnim flag and callback.
            ImageViewsKt.bindScrap(this.scrapAnimation, isScrap, enableScrapAnim, onClickScrap);
        }
        // Runs on every pass; the include decides for itself whether it has pending work.
        executeBindingsOn(this.badgeInclude);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        // The include is invalidated too, so a full rebind also refreshes the badge.
        badgeInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, so callers waiting on this row also wait for
        // the badge.
        if (badgeInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(final int id, final View view) {
        // id and view are not used; the click does nothing when the card or its onClick is null,
        // and onClick's Unit result is discarded.
        final HospitalContentCard card = (HospitalContentCard) model;
        if (card != null) {
            final Function1<HospitalContent, Unit> onClick = card.getOnClick();
            if (onClick != null) {
                final Unit unit = onClick.invoke(card.getTemplate());
                return;
            }
        }
    }
}
