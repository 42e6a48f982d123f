/*
 * Fills four text views from three strings and a Boolean that are held in fields of the base
 * class. Each setter stores its value, sets its dirty bit, notifies property listeners and asks
 * for a rebind. executeBindings later takes and clears all bits in one step and updates only the
 * views whose bit, or the full-rebind bit, is set. Nothing is observed, so changes arrive only
 * through the setters or setVariable.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding.adapters.ViewExtensionsKt;
import app.core.TextViewExtensionsKt;

/**
 * Binds four plain variables to text views. Dirty bits: 0x1 enabled, 0x2 secondaryText, 0x4
 * primaryText, 0x8 header, and 0x10 full rebind from invalidateAll().
 */
public final class LabeledTextBinding extends InfoRowBinding {

	/**
	 * Maps three view ids to array slots 5, 6 and 7 so that mapBindings can place views that carry
	 * no binding tag, while slots 0 to 4 are filled from tags.
	 */
	public static final SparseIntArray sIdsToViews = new SparseIntArray();

	static {
		sIdsToViews.put(2131363914, 5);
		sIdsToViews.put(2131363834, 6);
		sIdsToViews.put(2131363992, 7);
	}

	/**
	 * The -1 is replaced by 0x10 when invalidateAll() runs in the constructor.
	 */
	public long mDirtyFlags = -1L;

	public LabeledTextBinding(DataBindingComponent component, View root) {
		// mapBindings walks the root once and returns an eight-slot array. It is computed as an
		// argument to this(...) because the private constructor must cast its slots before super()
		// can run.
		this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 8, null, sIdsToViews));
	}

	private LabeledTextBinding(DataBindingComponent component, View root, Object[] views) {
		super(component, root, (AppCompatTextView) views[1], (AppCompatTextView) views[4],
			(AppCompatTextView) views[3], (AppCompatTextView) views[2], (View) views[7]);
		((ConstraintLayout) views[0]).setTag(null);
		// The binding tags were needed only for mapBindings to find these views, so they are
		// cleared once the views are held.
		labelView.setTag(null);
		valueView.setTag(null);
		unitView.setTag(null);
		noteView.setTag(null);
		this.setRootTag(root);
		// Schedules the first pass, in which 0x10 matches all four masks in executeBindings and so
		// fills every view.
		this.invalidateAll();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable is ever registered, so there is no field change to report.
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object object) {
		// Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
		// returns false, and an object of the wrong type throws ClassCastException at the cast.
		if(35 == variableId) {
			this.setEnabled((Boolean) object);
			return true;
		}
		if(76 == variableId) {
			this.setSecondaryText((String) object);
			return true;
		}
		if(73 == variableId) {
			this.setPrimaryText((String) object);
			return true;
		}
		if(61 == variableId) {
			this.setHeader((String) object);
			return true;
		}
		return false;
	}

	@Override
	public final void setEnabled(Boolean enabled) {
		this.enabled = enabled;
		// The value is written before the bit is set under the monitor, so an executeBindings that
		// sees the bit under the same monitor also sees the new value.
		synchronized(this) {
			this.mDirtyFlags |= 1L;
		}
		this.notifyPropertyChanged(35);
		// requestRebind schedules a pass instead of binding at once, so several setter calls in a
		// row are merged into one executeBindings.
		this.requestRebind();
	}

	@Override
	public final void setHeader(String string) {
		this.header = string;
		synchronized(this) {
			this.mDirtyFlags |= 8L;
		}
		this.notifyPropertyChanged(61);
		this.requestRebind();
	}

	@Override
	public final void setPrimaryText(String string) {
		this.primaryText = string;
		synchronized(this) {
			this.mDirtyFlags |= 4L;
		}
		this.notifyPropertyChanged(73);
		this.requestRebind();
	}

	@Override
	public final void setSecondaryText(String string) {
		this.secondaryText = string;
		synchronized(this) {
			this.mDirtyFlags |= 2L;
		}
		this.notifyPropertyChanged(76);
		this.requestRebind();
	}

	@Override
	public final void executeBindings() {
		long dirty;
		// Bits are read and cleared in one locked step. A setter running during the pass sets its
		// bit again and gets a later pass instead of being lost.
		synchronized(this) {
			dirty = mDirtyFlags;
			this.mDirtyFlags = 0x0L;
		}
		Boolean enabled = this.enabled;
		String secondaryText = this.secondaryText;
		String primaryText = this.primaryText;
		String header = this.header;
		// Each mask pairs one field's bit with 0x10. For example, after setHeader alone dirty is
		// 0x8, so only 0x18 matches and only valueView is rewritten. After invalidateAll dirty is
		// 0x10, and all four views are set.
		if((0x11L & dirty) != 0) {
			ViewExtensionsKt.setVisible(labelView, enabled);
		}
		if((0x18L & dirty) != 0) {
			TextViewExtensionsKt.setText(valueView, header);
		}
		if((0x14L & dirty) != 0) {
			TextViewExtensionsKt.setText(unitView, primaryText);
		}
		if((0x12L & dirty) != 0) {
			TextViewExtensionsKt.setText(noteView, secondaryText);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			return this.mDirtyFlags != 0x0L;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			// Assigning rather than or-ing loses nothing, because 0x10 alone selects every branch.
			this.mDirtyFlags = 0x10L;
		}
		this.requestRebind();
	}
}
