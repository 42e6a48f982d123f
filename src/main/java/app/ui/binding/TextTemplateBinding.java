/*
 * Binds a TroubleTagCard onto a ConstraintLayout holding a RecyclerView list and a text header.
 * setVariable sets bit 0x2, invalidateAll sets 0x4, and a change in the card's
 * LiveData<TextTemplate>, observed in local slot 0, sets 0x1. executeBindings registers that
 * LiveData, reads its value, and fills the list from the card's pool and list manager. The header
 * shows the template's description only when the template id is nonzero and the description is not
 * empty.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.RecyclerViewUtils;
import app.binding.adapters.ViewExtensionsKt;
import app.core.TextViewExtensionsKt;
import app.navigation.DialogHelper;
import app.home.cards.TroubleTagCard;
import app.list.DiffListManager;
import app.binding.adapters.RecyclerViewUtils;
import jalvitro.mobile.domain.model.template.TextTemplate;
import com.melvotra.sdk.BR;

public final class TextTemplateBinding extends ContentBinding {

    public long dirtyFlags = -1;
    /** The base's content list (the RecyclerView, slot 1) and header (the text view, slot 2). */
    public final View cardRecycler;
    public final Object cardTextView;

    public TextTemplateBinding(DataBindingComponent component, View view) {
        // Three slots are mapped by position: 0 the ConstraintLayout, 1 the RecyclerView, 2 the
        // header text view.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private TextTemplateBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The base takes its arguments as view, header, component, then list, not in slot order.
        super(view,
                (AppCompatTextView) bindings[2],
                component,
                (RecyclerView) bindings[1]);
        // Assigned after super so they copy the base's fields; they are the same objects, so the
        // tag clearing below acts on the base's views.
        this.cardRecycler = this.contentList;
        this.cardTextView = this.header;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.cardRecycler.setTag(null);
        ((View) this.cardTextView).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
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
    @SuppressWarnings("unchecked")
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the LiveData registered in executeBindings; changes on any other slot
                // are ignored.
                return onChangeData((androidx.lifecycle.LiveData<jalvitro.mobile.domain.model.template.TextTemplate>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(androidx.lifecycle.LiveData<jalvitro.mobile.domain.model.template.TextTemplate> Data, int fieldId) {
        // Only a whole-object change counts: it marks bit 0x1 and returns true to report that a
        // rebind is needed.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable 53 is the card; other ids return false.
        if (53 == variableId) {
            this.data = (TroubleTagCard) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(53);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TroubleTagCard data = (TroubleTagCard) this.data;
        LiveData<TextTemplate> dataData = null;
        TextTemplate dataDataValue = null;
        String dataDataValueDescription = null;
        RecyclerView.RecycledViewPool dataRecyclerPool = null;
        DiffListManager dataAdapter = null;
        boolean dataDataValueHasId = false;
        long dataDataValueId = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            if (data != null) {
                // The LiveData is fetched again from the card on every pass, so a replaced card's
                // LiveData is picked up.
                dataData = (LiveData<TextTemplate>) data.getData();
            }
            // Runs even when the card or LiveData is null, so slot 0 always follows the current
            // card's LiveData.
            updateLiveDataRegistration(0, dataData);

            if (dataData != null) {
                dataDataValue = dataData.getValue();
            }

            if (dataDataValue != null) {
                dataDataValueDescription = dataDataValue.getDescription();
                dataDataValueId = dataDataValue.getId();
            }
            // With no value the id stays 0, so dataDataValueHasId is false. A nonzero id adds
            // 0x10, which lets the emptiness check below run, and id 0 adds 0x8.
            dataDataValueHasId = dataDataValueId != 0;
            if ((dirtyFlags & 0x7L) != 0) {
                if (dataDataValueHasId) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // 0x6 is a new card or a full invalidate; a LiveData change alone (0x1) leaves the
            // pool and list manager untouched.
            if ((dirtyFlags & 0x6L) != 0) {
                if (data != null) {
                    dataRecyclerPool = data.getRecycledViewPool();
                    dataAdapter = data.getSubmittable();
                }
            }
        }

        // a null description counts as not empty
        boolean dataDataValueDescriptionNotEmpty = false;
        if ((dirtyFlags & 0x10L) != 0) {
            dataDataValueDescriptionNotEmpty = !(dataDataValueDescription != null && dataDataValueDescription.isEmpty());
        }
        boolean cardTextVisible = false;
        // Examples: id 5 with "" hides the header, id 5 with "Hi" shows it, and id 0 hides it
        // whatever the description.
        if ((dirtyFlags & 0x7L) != 0 && dataDataValueHasId) {
            cardTextVisible = dataDataValueDescriptionNotEmpty;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            RecyclerViewUtils.setLinearRecycledViewPool((RecyclerView) this.cardRecycler, dataRecyclerPool);
            RecyclerViewUtils.bindList((RecyclerView) this.cardRecycler, dataAdapter);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            RecyclerView cardRecycler = (RecyclerView) this.cardRecycler;
            // Padding comes from a dimension resource and is applied only on a full invalidate.
            DialogHelper.allPadding(cardRecycler, 2131165445, cardRecycler, 0.0F);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Visibility and text are both updated, so a hidden header still holds the latest
            // description, or null.
            ViewExtensionsKt.setVisibleOrGone((AppCompatTextView) this.cardTextView, cardTextVisible);
            TextViewExtensionsKt.setText((AppCompatTextView) this.cardTextView, dataDataValueDescription);
        }
    }

}
