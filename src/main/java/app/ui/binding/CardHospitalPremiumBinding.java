/*
 * Binds a hospital card item layout to a HospitalContentCard model. The card supplies a template
 * whose hospital data fills the image, title, directions, badge include and stat include, and its
 * callbacks drive the card tap and the scrap toggle. setVariable stores the card and sets a dirty
 * bit. executeBindings then reads the bits once, derives values from the card, and writes only the
 * views those bits cover. The scrap state comes from a MutableStateFlow on the template, which is
 * registered for observation so each new value reruns the scrap part of the binding.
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

/*
 * Binding for a hospital card item.
 * Binds badge info, directions, the scrap state and the card click listener.
 */
public final class CardHospitalPremiumBinding extends HospitalCardBinding2 implements ClickHandler {

    // Included layouts and view id map for partial component binding
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
    /**
     * Together with INCLUDES, which places the two included layouts inside the view at slot 4 and
     * stores them in slots 7 and 8, this table tells mapBindings which extra views to keep; those
     * views fill slots 9 to 11.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Included HospitalStatBinding and BadgeBinding
        INCLUDES.setIncludes(4,
                new String[]{"layout_event_star_payment_count", "layout_event_badge"},
                new int[]{7, 8},
                new int[]{2131559473, 2131559471});

        // List of views with IDs inside this layout
        VIEWS_WITH_IDS = new SparseIntArray();
        // Each entry pairs a view id with its index in the bindings array, and it must match the
        // ids in the inflated layout for mapBindings to find the view.
        VIEWS_WITH_IDS.put(2131362948, 9);
        VIEWS_WITH_IDS.put(2131362009, 10);
        VIEWS_WITH_IDS.put(2131364020, 11);
    }

    // Tracks pending data bindings
    public long mDirtyFlags = -1L;

    // Main card layout component
    public final ConstraintLayout cardLayout;

    // Directions text view (displayed if directions are present)
    public final TextView directionsText;

    // Included badge layout
    public final BadgeBinding badgeInclude;

    // Lottie animation view for scrap toggle
    public final LottieAnimationView scrapAnimation;

    // Shown for every item except the last one
    public final ImageView thumbnailImage;

    // Handle card click listener
    public final ClickListener clickListener;

    // Constructor used during inflation
    public CardHospitalPremiumBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns 12 slots: 0 card root, 1 image, 2
        // title, 3 directions, 4 content layout holding the includes, 5 scrap animation, 6
        // thumbnail, 7 and 8 the included bindings, 9 to 11 the id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Casts each slot to its expected type, so a layout whose slots hold other view types fails
     * here with ClassCastException.
     */
    private CardHospitalPremiumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the image, title, content layout, stat include and slot 11, and
        // exposes the first four as imageView, titleText, contentLayout and hospitalStat.
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2],
                (ConstraintLayout) bindings[4], (HospitalStatBinding) bindings[7], (View) bindings[11]);

        // Clears the binding tags left on these views by inflation, now that mapBindings has
        // resolved them into slots.
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);

        // Attach HospitalStatBinding include
        ViewDataBinding hospitalStatBinding = this.hospitalStat;
        // setContainedBinding makes the include route its rebind requests through this binding;
        // the null check skips it when the slot is empty.
        if (hospitalStatBinding != null) {
            setContainedBinding(hospitalStatBinding);
        }

        // Setup main root
        cardLayout = (ConstraintLayout) bindings[0];
        cardLayout.setTag(null);

        // Setup views
        directionsText = (TextView) bindings[3];
        directionsText.setTag(null);

        // Bind and attach BadgeBinding
        badgeInclude = (BadgeBinding) bindings[8];
        if (badgeInclude != null) {
            setContainedBinding(badgeInclude);
        }

        scrapAnimation = (LottieAnimationView) bindings[5];
        scrapAnimation.setTag(null);
        thumbnailImage = (ImageView) bindings[6];
        thumbnailImage.setTag(null);

        // Finalize setup
        setRootTag(root);
        // The click id 1 comes back to handleClick as viewId, and the listener is attached to
        // cardLayout only on a pass where bit 8 is set.
        this.clickListener = new ClickListener(this, 1);
        // Replaces the initial -1 with bit 8 alone, so the first executeBindings does a full pass
        // that includes attaching the click listener.
        invalidateAll();
    }

    //---------------------------------------------------------------------
    // Data binding override methods
    //---------------------------------------------------------------------

    @Override
    public final boolean onFieldChange(int i, Object o, int i1) {
        // Local field 0 is the stat include and field 1 is the scrap StateFlow registered in
        // executeBindings; returning true tells the framework that a rebind is needed.
        switch (i) {
            case 0:
                return onChangeHospitalStat((HospitalStatBinding) o, i1);
            case 1:
                return onChangeCard((kotlinx.coroutines.flow.MutableStateFlow) o, i1);
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner, and both are dereferenced without a null check, so
        // they must be present by the time an owner is set.
        hospitalStat.setLifecycleOwner(lifecycleOwner);
        badgeInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int i, Object o) {
        // Only variable id 38 is accepted, and its value becomes card. Bit 4 falls inside both the
        // 0xc and 0xe masks, so the next pass rebinds every card-derived view. Any other id
        // returns false.
        if (38 == i) {
            this.card = (HospitalContentCard) o;
            // The flags are written under the instance lock because executeBindings reads and
            // clears them under the same lock.
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(38);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int viewId, View view) {
        // Reads card once so the null check and the call use the same object; nothing happens if
        // the card or its onClick is null, and viewId is not consulted.
        HospitalContentCard card = this.card;
        if (card != null) {
            Function1<HospitalContent, Unit> onClick = card.getOnClick();
            if (onClick != null) {
                onClick.invoke(card.getTemplate());
            }
        }
    }

    //---------------------------------------------------------------------
    // Bind and render logic
    //---------------------------------------------------------------------

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        // Synchronized read of dirty flag and reset
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so a change that arrives during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        HospitalContentCard card = this.card;

        // Bindable variables for view updates
        Function0<Unit> onClickScrap = null;
        HospitalContent hospitalTemplate = null;
        BadgeVisible badgeVisible = null;
        String directions = null;
        ImageTemplate thumbnail = null;
        String hospitalName = null;
        boolean enableScrap = false;
        boolean isScrapChecked = false;
        boolean scrapState = false;
        boolean showDivider = false;
        boolean showBadges = false;
        boolean showDirections = false;

        // Scrap state observable from template.isScrap()
        kotlinx.coroutines.flow.MutableStateFlow scrapData = null;

        // Extract data from card model if available
        if ((dirtyFlags & 0xeL) != 0L) {
            // Mask 0xe covers bits 2, 4 and 8: a scrap flow change, a new card or a full
            // invalidate. For example, a flow emission alone gives flags 2. That runs this branch
            // but skips the 0xc blocks, so only the scrap click action is rebound.
            if (card != null) {
                onClickScrap = card.getOnClickScrap();
                hospitalTemplate = card.getTemplate();
                enableScrap = card.enableScrapAnim();
            }

            // 0xc is bits 4 and 8, which are set only when the card itself changed or everything
            // was invalidated.
            if ((dirtyFlags & 0xcL) != 0L) {
                HospitalTemplate hospital = null;
                if (hospitalTemplate != null) {
                    hospital = hospitalTemplate.getHospital();
                    badgeVisible = hospitalTemplate.getBadgeVisible();
                }
                // With no hospital, directions, thumbnail and name stay null and are passed on as
                // null to the image and text setters below.
                if (hospital != null) {
                    directions = hospital.getDirections();
                    thumbnail = hospital.getPremiumThumbnailImage();
                    hospitalName = hospital.getName();
                }
                if (badgeVisible != null) {
                    showBadges = badgeVisible.showBadges();
                }
                // Only null hides the directions; an empty string still shows the view, with no
                // text in it.
                showDirections = (directions != null);
            }

            // The flow is fetched on every 0xe pass, not only on 0xc passes, so the registration
            // always follows the current template.
            if (hospitalTemplate != null) {
                scrapData = hospitalTemplate.isScrap();
            }
            // Registers the flow in local field slot 1, replacing any earlier one, and a null flow
            // drops the registration. Each emission then reaches onFieldChange with id 1, which
            // sets bit 2.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, scrapData);
            // safeUnbox turns a null flow or a null value into false.
            isScrapChecked = ViewDataBinding.safeUnbox(
                    scrapData != null ? (Boolean) scrapData.getValue() : null);

            if ((dirtyFlags & 0xcL) != 0L) {
                boolean lastItem = false;
                if (card != null) {
                    scrapState = card.scrapState();
                    lastItem = card.isLastItem();
                }
                // For example, a card reporting isLastItem true gives showDivider false, and
                // thumbnailImage is then set to gone.
                showDivider = !lastItem;
            }
        }

        // Update UI views
        if ((0xcL & dirtyFlags) != 0L) {
            // These writes use values filled only in the 0xc blocks, so they share that mask; on a
            // flags-2 pass they are skipped and the views keep their last values.
            ImageViewsKt.loadImageWithDefaults(imageView, thumbnail, null, null, false);
            app.core.TextViewExtensionsKt.setText(titleText, hospitalName);
            // The stat include receives the template even when it is null, and its own pass runs
            // at the end of this method.
            hospitalStat.setHospital(hospitalTemplate);

            ViewExtensionsKt.setVisibleOrGone(directionsText, showDirections);
            app.core.TextViewExtensionsKt.setText(directionsText, directions);

            ViewExtensionsKt.setVisibleOrGone(badgeInclude.getRoot(), showBadges);
            badgeInclude.setBadge(badgeVisible);

            // scrapState comes from the card and sets the animation's progress, separately from
            // the flow value used for the click action.
            ImageViewsKt.setProgressState(scrapAnimation, scrapState);
            ViewExtensionsKt.setVisibleOrGone(thumbnailImage, showDivider);
        }

        // Bind click event
        if ((dirtyFlags & 8L) != 0L) {
            // The listener object never changes, so it is attached only on the full pass that
            // invalidateAll's bit 8 marks.
            cardLayout.setOnClickListener(clickListener);
        }

        // Bind scrap interaction
        if ((dirtyFlags & 0xeL) != 0L) {
            // Uses the 0xe mask because it depends on the flow's current value as well as on the
            // card's callback and enable flag.
            ImageViewsKt.setClickAction(scrapAnimation, isScrapChecked, enableScrap, onClickScrap);
        }

        // Execute child bindings
        executeBindingsOn(hospitalStat);
        executeBindingsOn(badgeInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Check if any dirty flags are set
        synchronized (this) {
            // Any set bit, including bit 1 from the stat include, counts as pending even though
            // bit 1 selects no branch in executeBindings.
            if (mDirtyFlags != 0) return true;
        }
        // Check if child layouts have pending bindings
        if (hospitalStat.hasPendingBindings()) return true;
        if (badgeInclude.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Mark dirty and trigger re-binding
        synchronized (this) {
            // This assigns rather than ORs, because bit 8 alone already selects every branch of
            // executeBindings.
            mDirtyFlags = 8L;
        }
        hospitalStat.invalidateAll();
        badgeInclude.invalidateAll();
        requestRebind();
    }


    private boolean onChangeHospitalStat(HospitalStatBinding hospitalStatBinding, int i) {
        // Only field id 0, a whole-object change, counts. Bit 1 lies outside every mask in
        // executeBindings, so it only keeps hasPendingBindings true until the next pass.
        if (i != 0) return false;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeCard(kotlinx.coroutines.flow.MutableStateFlow scrapState, int i) {
        // Bit 2 is inside 0xe but not 0xc, so a new scrap value rebinds only the scrap click
        // action.
        if (i != 0) return false;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

}
