/*
 * Binds a LocationEventHospitalCell to a hospital card with thumbnail, name, brief introduction,
 * distance and directions, plus an included HospitalStatBinding fed the same HospitalContent.
 * setVariable stores the cell and sets bit 2. executeBindings then derives layout choices from the
 * card type: HOME shows the name and picks one inner padding, and EXPLORE enables the
 * brief-introduction check. It pushes the values to the views and then runs the included binding.
 * A tap on the root layout goes through handleClick, which passes the template to the cell's
 * onClick lambda. Dirty bits 1, 2 and 4 mark a field change, a new cell and a full rebind.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding.adapters.ViewExtensionsKt;
import callback.ClickHandler;
import callback.ClickListener;
import app.binding.adapters.ImageViewsKt;
import androidx.databinding.ViewDataBinding;
import app.core.TextViewExtensionsKt;
import jalvitro.mobile.R;
import jalvitro.mobile.domain.model.template.HospitalTemplate;
import jalvitro.mobile.domain.model.template.ImageTemplate;
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent;
import jalvitro.mobile.ui.component.explore.LocationCardType;
import jalvitro.mobile.ui.component.explore.LocationEventHospitalCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import dynamite.loader.Preconditions2;

public final class LocationEventHospitalCellBinding extends ViewBindingBase implements ClickHandler {
    public static final ViewDataBinding.IncludedLayouts viewIdMap = new ViewDataBinding.IncludedLayouts(9);

    public long mDirtyFlags = -1L;
    public final ConstraintLayout mcomJalvitroMobileUiComponentExploreLocationEventHospitalCell;
    public final TextView mcomJalvitroMobileUiComponentExploreTextBinding;
    public final TextView mcomJalvitroUiDesignsystemTextTextView;
    public final ClickListener clickCallback;

    static {
        String[] includes = new String[]{"layout_event_star_payment_count"};
        int[] includeIds = new int[]{R.layout.layout_event_star_payment_count};
        // Registers one included layout inside the root (slot 0), whose binding mapBindings places
        // in slot 8; the constructor casts that slot to HospitalStatBinding.
        viewIdMap.setIncludes(0, includes, new int[]{8}, includeIds);
    }

    /** The bound cell (variable 53). */
    public Object mLocationCell;

    public LocationEventHospitalCellBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, viewIdMap, null));
    }

    private LocationEventHospitalCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 5 and the included binding in slot 8 are handed to the base class, which
        // exposes them through the fields cast below.
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (TextView) bindings[4], (AppCompatTextView) bindings[3], (LinearLayout) bindings[5], (HospitalStatBinding) bindings[8], (LinearLayoutCompat) bindings[2]);
        ((AppCompatImageView) this.thumbnailView).setTag(null);
        ((TextView) this.briefIntroText).setTag(null);
        ((AppCompatTextView) this.nameText).setTag(null);
        ((LinearLayout) this.contentLayout).setTag(null);
        // Registering the included binding as contained links it to this binding; the null check
        // skips that step when slot 8 holds nothing.
        androidx.databinding.ViewDataBinding component = (HospitalStatBinding) this.hospitalStatBinding;
        if (component != null) {
            setContainedBinding(component);
        }
        ((LinearLayoutCompat) this.innerLayout).setTag(null);
        this.mcomJalvitroMobileUiComponentExploreLocationEventHospitalCell = (ConstraintLayout) bindings[0];
        this.mcomJalvitroMobileUiComponentExploreLocationEventHospitalCell.setTag(null);
        this.mcomJalvitroMobileUiComponentExploreTextBinding = (TextView) bindings[6];
        this.mcomJalvitroMobileUiComponentExploreTextBinding.setTag(null);
        this.mcomJalvitroUiDesignsystemTextTextView = (TextView) bindings[7];
        this.mcomJalvitroUiDesignsystemTextTextView.setTag(null);
        setRootTag(root);
        // handleClick never inspects the source id of this single callback.
        this.clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object hospitalField, int localFieldBit) {
        // Only bit 0 of local field 0 is handled: it sets dirty bit 1 and reports the change. Any
        // other field or bit returns false.
        if (localFieldId != 0 || localFieldBit != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
            return true;
        }
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner on to the included stat binding.
        super.setLifecycleOwner(lifecycleOwner);
        ((HospitalStatBinding) this.hospitalStatBinding).setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object locationCell) {
        // Only variable id 53 is accepted, and the value must be a LocationEventHospitalCell or
        // the cast throws ClassCastException. Bit 2 then schedules a rebind of every cell-driven
        // view.
        if (53 != variableId) {
            return false;
        }
        LocationEventHospitalCell locationEventHospitalCell = (LocationEventHospitalCell) locationCell;
        this.mLocationCell = locationEventHospitalCell;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(53);
        requestRebind();
        return true;
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // Reads the cell at tap time. Nothing happens if no cell is bound or its onClick is null;
        // otherwise onClick receives the cell's template, which may itself be null.
        LocationEventHospitalCell locationCell = (LocationEventHospitalCell) this.mLocationCell;
        if (locationCell != null) {
            Function1<HospitalContent, Unit> onClick = locationCell.getOnClick();
            if (onClick != null) {
                onClick.invoke(locationCell.getTemplate());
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
        LocationEventHospitalCell locationCell = (LocationEventHospitalCell) this.mLocationCell;
        // Mask 6 takes bits 2 and 4, a new cell or a full rebind. The extra bits ORed in below go
        // only into this local copy and steer the later branches.
        long dirty = dirtyFlags & 6L;
        HospitalContent template;
        boolean hasDirections;
        boolean isHome;
        boolean isExplore;
        String distance;
        float innerPadding;
        ImageTemplate thumbnailImage;
        String briefIntroduction;
        String directions;
        String name;
        if (dirty != 0L) {
            LocationCardType locationCardType;
            if (locationCell != null) {
                locationCardType = locationCell.getLocationCardType();
                template = locationCell.getTemplate();
            } else {
                template = null;
                locationCardType = null;
            }
            // A null cell gives a null card type, so both flags are false.
            isHome = locationCardType == LocationCardType.HOME;
            isExplore = locationCardType == LocationCardType.EXPLORE;
            dirtyFlags |= isHome ? 1024L : 512L;
            // 0x140 marks the explore layout, whose brief introduction is checked below
            dirtyFlags |= isExplore ? 0x140L : 0xa0L;
            HospitalTemplate hospital;
            if (template != null) {
                distance = template.getDistance();
                hospital = template.getHospital();
            } else {
                distance = null;
                hospital = null;
            }
            // Example: a HOME cell reads the first dimension resource in the ternary for the inner
            // padding, while an EXPLORE cell or a null type reads the second.
            innerPadding = ((LinearLayoutCompat) this.innerLayout).getResources().getDimension(isHome ? 2131165433 : 2131165432);
            if (hospital != null) {
                thumbnailImage = hospital.getThumbnailImage();
                directions = hospital.getDirections();
                name = hospital.getName();
                briefIntroduction = hospital.getBriefIntroduction();
            } else {
                thumbnailImage = null;
                briefIntroduction = null;
                directions = null;
                name = null;
            }
            // Directions are shown whenever they are non-null, even when empty.
            hasDirections = directions != null;
        } else {
            template = null;
            distance = null;
            isExplore = false;
            innerPadding = 0.0F;
            thumbnailImage = null;
            briefIntroduction = null;
            isHome = false;
            hasDirections = false;
            directions = null;
            name = null;
        }
        boolean briefIntroductionEmpty;
        boolean showBriefIntroduction;
        // Runs only for EXPLORE cells. A null introduction counts as not empty, so
        // showBriefIntroduction is true and the view stays visible with null text; an empty string
        // hides it.
        if ((0x140L & dirtyFlags) != 0L) {
            if (briefIntroduction != null) {
                briefIntroductionEmpty = briefIntroduction.isEmpty();
            } else {
                briefIntroductionEmpty = false;
            }
            if ((dirtyFlags & 0x100L) != 0L) {
                showBriefIntroduction = !briefIntroductionEmpty;
            } else {
                showBriefIntroduction = false;
            }
        } else {
            briefIntroductionEmpty = false;
            showBriefIntroduction = false;
        }
        float contentPadding;
        if ((dirtyFlags & 6L) != 0L) {
            // For a non-explore cell both results are forced false, so the introduction is hidden
            // and the non-empty padding is used. Example: EXPLORE with introduction "" gives empty
            // true and show false, and the padding comes from the resource on the empty branch.
            if (!isExplore) {
                briefIntroductionEmpty = false;
                showBriefIntroduction = false;
            }
            dirtyFlags |= briefIntroductionEmpty ? 16L : 8L;
            Resources resources = ((LinearLayout) this.contentLayout).getResources();
            contentPadding = resources.getDimension(briefIntroductionEmpty ? 2131165453 : 2131165449);
        } else {
            showBriefIntroduction = false;
            contentPadding = 0.0F;
        }
        // Every cell-driven view, including the hospital passed to the included binding, is
        // updated together when bit 2 or 4 is set; the name shows only for HOME cells.
        if ((dirtyFlags & 6L) != 0L) {
            ImageViewsKt.loadImage((AppCompatImageView) this.thumbnailView, thumbnailImage, null, null, false);
            ViewExtensionsKt.setVisibleOrGone((TextView) this.briefIntroText, showBriefIntroduction);
            TextViewExtensionsKt.setText((TextView) this.briefIntroText, briefIntroduction);
            ViewExtensionsKt.setVisibleOrGone((AppCompatTextView) this.nameText, isHome);
            TextViewExtensionsKt.setText((AppCompatTextView) this.nameText, name);
            Preconditions2.setPadding((LinearLayout) this.contentLayout, contentPadding);
            ((HospitalStatBinding) this.hospitalStatBinding).setHospital(template);
            Preconditions2.setPadding((LinearLayoutCompat) this.innerLayout, innerPadding);
            TextViewExtensionsKt.setText(this.mcomJalvitroMobileUiComponentExploreTextBinding, distance);
            ViewExtensionsKt.setVisibleOrGone(this.mcomJalvitroUiDesignsystemTextTextView, hasDirections);
            TextViewExtensionsKt.setText(this.mcomJalvitroUiDesignsystemTextTextView, directions);
        }
        // The root click listener is set only on a full rebind, since handleClick reads the
        // current cell itself.
        if ((dirtyFlags & 4L) != 0L) {
            this.mcomJalvitroMobileUiComponentExploreLocationEventHospitalCell.setOnClickListener(this.clickCallback);
        }
        // The included binding is executed on every pass, whatever the dirty bits.
        executeBindingsOn(((HospitalStatBinding) this.hospitalStatBinding));
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (((HospitalStatBinding) this.hospitalStatBinding).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigning 4 rather than ORing it in is enough, because mask 6 in executeBindings includes it
     * and recomputes every cell-driven view.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A full rebind also calls invalidateAll() on the included stat binding.
            this.mDirtyFlags = 4L;
        }
        ((HospitalStatBinding) this.hospitalStatBinding).invalidateAll();
        requestRebind();
    }
}
