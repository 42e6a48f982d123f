/*
 * Binds the same hospital card layout and model as CardHospitalPremiumBinding, using the same
 * 12-slot view table, include table and dirty-bit scheme. A HospitalContentCard set through
 * setVariable supplies the template whose hospital fills the image, title, directions, badge and
 * stat includes, plus the callbacks for the card tap and the scrap animation. executeBindings
 * clears the flags once per pass, derives values only for the bits that are set, and then runs
 * both child bindings. The template's scrap MutableStateFlow is observed through local field slot
 * 1, so each new value sets bit 2 and reruns the scrap click binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;

import app.binding.adapters.ViewExtensionsKt;
import app.binding.adapters.ImageViewsKt;

import callback.ClickHandler;
import callback.ClickListener;

import jalvitro.mobile.domain.model.template.HospitalTemplate;
import jalvitro.mobile.domain.model.template.ImageTemplate;
import jalvitro.mobile.domain.model.ui.badge.BadgeVisible;
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent;
import jalvitro.mobile.ui.component.hospitalmap.HospitalContentCard;

import app.binding.adapters.ImageViewsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The superclass holds the image, title, content layout, stat include and slot-11 view, and
 * ClickHandler lets this binding receive its own listener's callbacks.
 */
public final class HospitalCardAltBinding extends HospitalCardBinding2 implements ClickHandler {

    /**
     * Twelve slots in all; the two includes sit inside the view at slot 4 and fill slots 7 and 8.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Included layout resources for nested data bindings
        INCLUDES.setIncludes(4,
                new String[]{"layout_event_star_payment_count", "layout_event_badge"},
                new int[]{7, 8},
                new int[]{2131559473, 2131559471});

        // Map for resolving view IDs during binding
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slots 9 to 11 come from these id lookups, and slot 11 is passed to the superclass.
        VIEWS_WITH_IDS.put(2131362948, 9);
        VIEWS_WITH_IDS.put(2131362009, 10);
        VIEWS_WITH_IDS.put(2131364020, 11);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 8 before any
     * pass runs.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout cardLayout;
    public final TextView directionsText;
    public final BadgeBinding badgeInclude;
    public final LottieAnimationView scrapAnimation;
    public final ImageView thumbnailImage;
    /**
     * Created with click id 1 and routed back to handleClick.
     */
    public final ClickListener clickListener;

    public HospitalCardAltBinding(DataBindingComponent component, View root) {
        // mapBindings returns the 12-slot array that the private constructor unpacks by index.
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }

    private HospitalCardAltBinding(DataBindingComponent component, View root, Object[] views) {
        // A slot holding a different view type fails here with ClassCastException.
        super(component, root, (AppCompatImageView) views[1], (AppCompatTextView) views[2],
                (ConstraintLayout) views[4], (HospitalStatBinding) views[7], (View) views[11]);

        // Clear tags on core views
        imageView.setTag(null);
        titleText.setTag(null);
        contentLayout.setTag(null);

        // Attach HospitalStatBinding include
        ViewDataBinding hospitalStatBinding = hospitalStat;
        // Attaching the include makes its rebind requests go through this binding.
        if (hospitalStatBinding != null) {
            setContainedBinding(hospitalStatBinding);
        }

        cardLayout = (ConstraintLayout) views[0];
        cardLayout.setTag(null);

        directionsText = (TextView) views[3];
        directionsText.setTag(null);

        // Attach BadgeBinding include
        badgeInclude = (BadgeBinding) views[8];
        if (badgeInclude != null) {
            setContainedBinding(badgeInclude);
        }

        scrapAnimation = (LottieAnimationView) views[5];
        scrapAnimation.setTag(null);

        thumbnailImage = (ImageView) views[6];
        thumbnailImage.setTag(null);

        setRootTag(root);
        clickListener = new ClickListener(this, 1);
        // Bit 8 makes the first pass bind everything, including the card click listener.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object o, int i1) {
        // Field 0 is the stat include and field 1 the scrap flow; any other id reports no change.
        switch (i) {
            case 0: return onChangeHospitalStat((HospitalStatBinding) o, i1);
            case 1: return onChangeCard((kotlinx.coroutines.flow.MutableStateFlow) o, i1);
            default: return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed to both includes, which are not null-checked here.
        super.setLifecycleOwner(lifecycleOwner);
        hospitalStat.setLifecycleOwner(lifecycleOwner);
        badgeInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Variable id 38 is the only one accepted; setting it marks bit 4, which both the 0xc and
        // 0xe masks include.
        if (38 != variableId) return false;
        card = (HospitalContentCard) value;
        // Trigger binding refresh
        synchronized (this) { mDirtyFlags |= 4L; }
        notifyPropertyChanged(38);
        requestRebind();
        return true;
    }

    @Override
    public final void handleClick(int id, View view) {
        // Nothing runs if the card or its onClick is null; the template handed over may itself be
        // null.
        HospitalContentCard card = this.card;
        if (card != null) {
            Function1<HospitalContent, Unit> onClick = card.getOnClick();
            if (onClick != null) onClick.invoke(card.getTemplate());
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Clearing under the lock means bits set during this pass survive for the next one.
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        HospitalContentCard card = this.card;

        // Declare core state
        boolean isLastItem = false;
        Function0<Unit> onClickScrap = null;
        HospitalContent template = null;
        BadgeVisible badgeVisible = null;
        String directions = null;
        ImageTemplate brandImage = null;
        String brandName = null;
        boolean showScrapWrapper = false;
        boolean scrapState = false;
        boolean scrapChecked = false;
        boolean showThumbnail = false;
        boolean showBadge = false;
        boolean showDirections = false;

        kotlinx.coroutines.flow.MutableStateFlow scrapLiveData;

        // Only process bindings if dirty
        if ((flags & 0xeL) != 0L) {
            // Mask 0xe is bits 2, 4 and 8; a scrap emission alone, flags 2, enters here but skips
            // both 0xc blocks.
            if (card != null) {
                onClickScrap = card.getOnClickScrap();
                template = card.getTemplate();
                showScrapWrapper = card.enableScrapAnim();
            }

            // Extract model fields if available
            if ((flags & 0xcL) != 0L && template != null) {
                // With a null template this block is skipped, so badge, directions, image and name
                // stay null and both visibility flags stay false, which clears or hides those
                // views below.
                HospitalTemplate model = template.getHospital();
                badgeVisible = template.getBadgeVisible();

                if (model != null) {
                    directions = model.getDirections();
                    brandImage = model.getPremiumThumbnailImage();
                    brandName = model.getName();
                }

                if (badgeVisible != null) showBadge = badgeVisible.showBadges();
                // Only null hides the directions; an empty string keeps the view visible.
                showDirections = (directions != null);
            }

            // Register scrap state observable
            scrapLiveData = (template != null) ? template.isScrap() : null;
            // A null flow unregisters slot 1, and a new template's flow replaces the old one.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, scrapLiveData);

            // Resolve scrap state value
            scrapChecked = ViewDataBinding.safeUnbox(
                    scrapLiveData != null ? (Boolean) scrapLiveData.getValue() : null);

            // Extract derived state flags
            if ((flags & 0xcL) != 0L) {
                if (card != null) {
                    scrapState = card.scrapState();
                    isLastItem = card.isLastItem();
                }
                // For example, isLastItem true gives showThumbnail false, and the thumbnail is
                // then set to gone.
                showThumbnail = !isLastItem;
            }
        }

        // Bind common UI fields
        if ((flags & 0xcL) != 0L) {

            // Skipped on a flags-2 pass, so the views keep what the last 0xc pass wrote.
            ImageViewsKt.loadImageWithDefaults(imageView, brandImage, null, null, false);
            app.core.TextViewExtensionsKt.setText(titleText, brandName);

            // Set related child view AND binding data
            hospitalStat.setHospital(template);

            ViewExtensionsKt.setVisibleOrGone(directionsText, showDirections);
            app.core.TextViewExtensionsKt.setText(directionsText, directions);

            ViewExtensionsKt.setVisibleOrGone(badgeInclude.getRoot(), showBadge);
            badgeInclude.setBadge(badgeVisible);

            // This uses the card's scrapState, not the flow value that feeds scrapChecked.
            ImageViewsKt.setProgressState(scrapAnimation, scrapState);
            ViewExtensionsKt.setVisibleOrGone(thumbnailImage, showThumbnail);

        }

        // Attach click listener to view specific
        if ((flags & 8L) != 0L) {
            // The listener never changes, so it is attached only on the invalidateAll pass.
            cardLayout.setOnClickListener(clickListener);
        }

        // Bind scrap click action
        if ((flags & 0xeL) != 0L) {
            // Depends on both the flow value and the card's callback, hence the wider 0xe mask.
            ImageViewsKt.setClickAction(scrapAnimation, scrapChecked, showScrapWrapper, onClickScrap);
        }

        // Children run after setHospital and setBadge have handed them new values.
        executeBindingsOn(hospitalStat);
        executeBindingsOn(badgeInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        // Own bits are checked first, then either include's pending bindings.
        return hospitalStat.hasPendingBindings()
                || badgeInclude.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        // Assigning 8 is enough, because that bit alone selects every branch of executeBindings.
        synchronized (this) { mDirtyFlags = 8L; }
        hospitalStat.invalidateAll();
        badgeInclude.invalidateAll();
        requestRebind();
    }

    // -----------------------------
    // Change listener handlers
    // -----------------------------

    private boolean onChangeHospitalStat(HospitalStatBinding binding, int changeId) {
        // Bit 1 falls outside every executeBindings mask and only marks the binding as pending.
        if (changeId != 0) return false;
        synchronized (this) { mDirtyFlags |= 1L; }
        return true;

    }

    private boolean onChangeCard(kotlinx.coroutines.flow.MutableStateFlow scrapState, int changeId) {
        // Bit 2 reruns the scrap click action without touching the 0xc views.
        if (changeId != 0) return false;
        synchronized (this) { mDirtyFlags |= 2L; }
        return true;
    }
}
