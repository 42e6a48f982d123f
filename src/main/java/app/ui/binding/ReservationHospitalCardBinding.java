/*
 * Binds a ReservationHospitalContentCard to a hospital card layout with the hospital name, an
 * optional directions line and three click targets. executeBindings reads the card's template and
 * its HospitalTemplate, checking for null at each step. It updates the text when bit 1 (new card)
 * or bit 4 (full rebind) is set, and attaches the click listeners only on bit 4. Each click
 * arrives in handleClick with a source id and forwards the template to the matching callback of
 * the card currently bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jalvitro.mobile.domain.model.template.HospitalTemplate;
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent;
import jalvitro.mobile.ui.component.reservation.ReservationHospitalContentCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import callback.ClickHandler;
import callback.ClickListener;
import app.binding.adapters.ViewExtensionsKt;
import app.core.TextViewExtensionsKt;
import app.core.TextViewExtensionsKt;

public final class ReservationHospitalCardBinding extends BaseBinding implements ClickHandler {

    /**
     * Three more view ids map to slots 6 to 8, which this binding does not keep as fields.
     */
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    public final ConstraintLayout mboundView1;

    public final TextView mboundView2;

    public final TextView mboundView3;

    public final ImageView mboundView4;

    public final ImageView mboundView5;

    /**
     * Source id 3, attached to mboundView5 and dispatched to the card's map callback.
     */
    public final ClickListener mboundView55;

    /**
     * Source id 2, attached to mboundView4 and dispatched to the card's call callback.
     */
    public final ClickListener mboundView66;

    /**
     * Source id 1, set on mboundView1 and dispatched to the card's general click callback.
     */
    public final ClickListener mboundView7;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(2131362340, 6);
        sparseIntArray.put(2131362942, 7);
        sparseIntArray.put(2131363508, 8);
    }

    public ReservationHospitalCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIndexes));
    }

    private ReservationHospitalCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // The listeners are built before invalidateAll so the first bit-4 pass attaches non-null
        // listeners.
        this.mboundView55 = new ClickListener(this, 3);
        this.mboundView66 = new ClickListener(this, 2);
        this.mboundView7 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        String name;
        boolean showDirections = false;
        String directions;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReservationHospitalContentCard reservationHospitalContentCard = (ReservationHospitalContentCard) this.card;
        // Mask 5 covers bits 1 and 4; if the card, its template or its hospital is null, name and
        // directions both end up null.
        if ((flags & 5) != 0) {
            HospitalContent template = null;
            if (reservationHospitalContentCard != null) {
                template = reservationHospitalContentCard.getTemplate();
            }
            HospitalTemplate hospitalTemplate = null;
            if (template != null) {
                hospitalTemplate = template.getHospital();
            }
            if (hospitalTemplate != null) {
                name = hospitalTemplate.getName();
                directions = hospitalTemplate.getDirections();
            } else {
                name = null;
                directions = null;
            }
            // Trace: null directions leave false, which the flip below turns to true, so the line
            // stays visible with null text. "Gate 3" gives false and then true, and "" gives true
            // and then false.
            if (directions != null) {
                showDirections = directions.isEmpty();
            }
            // Hidden only when the directions are present but empty.
            showDirections ^= true;
        } else {
            name = null;
            directions = null;
        }
        // The listeners read this.card at click time, so they never need rebinding when only the
        // card changes.
        if ((flags & 4) != 0) {
            this.mboundView1.setOnClickListener(this.mboundView7);
            // The two image views go through the login-checking click helper, while mboundView1
            // gets a plain click listener.
            ViewExtensionsKt.bindClickWithLoginCheck(this.mboundView4, this.mboundView66, null, null);
            ViewExtensionsKt.bindClickWithLoginCheck(this.mboundView5, this.mboundView55, null, null);
        }
        if ((flags & 5) != 0) {
            // Visibility and text run under the same mask, so they change together.
            TextViewExtensionsKt.setNonBreakingSpaceText(this.mboundView2, name);
            ViewExtensionsKt.setVisibleOrGone(this.mboundView3, showDirections);
            TextViewExtensionsKt.bindText(this.mboundView3, directions);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 38 stores the card and sets bit 1, so the next pass rebinds only the text; ids other
        // than 38 and 39 return false.
        if (38 == variableId) {
            this.card = (ReservationHospitalContentCard) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(38);
            requestRebind();
            return true;
        }
        if (39 != variableId) {
            return false;
        }
        // Accepted but not bound in this layout.
        Integer position = (Integer) variable;
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        Function1<HospitalContent, Unit> onClick;
        Function1<HospitalContent, Unit> onClickCall;
        Function1<HospitalContent, Unit> onClickMap;
        // Each branch re-reads the current card, so a click with no card, or no callback for that
        // source, does nothing; the template passed on may itself be null.
        if (sourceId == 1) {
            ReservationHospitalContentCard reservationHospitalContentCard = (ReservationHospitalContentCard) this.card;
            if (reservationHospitalContentCard != null && (onClick = reservationHospitalContentCard.getOnClick()) != null) {
                onClick.invoke(reservationHospitalContentCard.getTemplate());
            }
        } else if (sourceId == 2) {
            ReservationHospitalContentCard reservationHospitalContentCard2 = (ReservationHospitalContentCard) this.card;
            if (reservationHospitalContentCard2 != null && (onClickCall = reservationHospitalContentCard2.getOnClickCall()) != null) {
                onClickCall.invoke(reservationHospitalContentCard2.getTemplate());
            }
        } else if (sourceId == 3) {
            ReservationHospitalContentCard reservationHospitalContentCard3 = (ReservationHospitalContentCard) this.card;
            if (reservationHospitalContentCard3 != null && (onClickMap = reservationHospitalContentCard3.getOnClickMap()) != null) {
                onClickMap.invoke(reservationHospitalContentCard3.getTemplate());
            }
        }
    }
}
