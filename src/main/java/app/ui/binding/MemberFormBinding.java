/*
 * Connects a sign-up form to a SignUpInfoViewModel in both directions. Six StateFlows of the view
 * model are registered in observable slots 0 to 5 during executeBindings. An emission comes back
 * through onFieldChange as that slot's bit, and the next pass re-reads only the flows whose own
 * bit, the view model bit or the full-rebind bit is set. User input travels the other way through
 * listener objects that call back into this binding with a fixed id. Focus and text changes of the
 * three fields, the radio group choice and the submit click each reach the current view model, and
 * they are dropped while none is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding.adapters.ImageViewsKt;
import app.binding.adapters.ViewExtensionsKt;
import app.binding.form.FormMessagesKt;
import app.core.TextViewExtensionsKt;
import app.common.ViewModelClickListener;
import app.coroutines.CoroutineLauncher;
import app.explore.TitleBarViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.form.FormState;
import app.main.MainViewModel;
import app.signup.EmitLoadedValueJob;
import app.signup.SignUpInfoViewModel;
import app.text.TextChangeListener;
import app.ui.listener.CheckChangeListener;
import app.ui.listener.CheckedChangeCallback;
import callback.ClickHandler;
import callback.ClickListener;
import app.ui.listener.FocusBinding;
import app.ui.listener.FocusListener;
import app.ui.listener.TextChangeCallback;

import jalvitro.mobile.domain.constants.Constants;
import jalvitro.mobile.domain.model.enums.MemberSexType;

/**
 * Binds the sign-up form views to SignUpInfoViewModel. Dirty bits: 0x1 to 0x20 are the six observed
 * flows (local fields 0 to 5), 0x80 is the view model, and 0x200 is the full rebind set by invalidateAll().
 */
public final class MemberFormBinding extends FormBinding implements CheckedChangeCallback, FocusBinding, TextChangeCallback, ClickHandler {

	/**
	 * Six untagged views are found by id into slots 14 to 19. The ids for slots 17 and 18 are also
	 * the checked ids that onSexToggle compares against.
	 */
	public static final SparseIntArray sIdsToViews = new SparseIntArray();

	static {
		sIdsToViews.put(2131363545, 14);
		sIdsToViews.put(2131363923, 15);
		sIdsToViews.put(2131363899, 16);
		sIdsToViews.put(2131363299, 17);
		sIdsToViews.put(2131363303, 18);
		sIdsToViews.put(2131363938, 19);
	}

	/**
	 * Cached between passes so the same listener object is retargeted when the view model changes.
	 * It stays null until a pass runs with a non-null view model.
	 */
	public ViewModelClickListener mTitleClickListener;
	/**
	 * The -1 only holds until invalidateAll() runs at the end of the constructor and replaces it with 0x200.
	 */
	public long mDirtyFlags = -1L;
	public final CheckChangeListener mRadioCheckListener;
	public final FocusListener mPhoneFocusListener;
	public final FocusListener mPasswordFocusListener;
	public final TextChangeListener mPhoneTextListener;
	public final TextChangeListener mPasswordTextListener;
	public final FocusListener mEmailFocusListener;
	public final TextChangeListener mEmailTextListener;
	public final ClickListener mClickListener;

	public MemberFormBinding(DataBindingComponent component, View root) {
		// mapBindings returns a twenty-slot array. It is computed as an argument to this(...) so
		// that the private constructor can cast its slots before calling super.
		this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 20, null, sIdsToViews));
	}

	private MemberFormBinding(DataBindingComponent component, View root, Object[] views) {
		super(component, root, (Button) views[13], (AppCompatEditText) views[6], (AppCompatEditText) views[11],
			(AppCompatTextView) views[9], (AppCompatEditText) views[3], (AppCompatImageView) views[7],
			(AppCompatImageView) views[12], (AppCompatImageView) views[4], (AppCompatImageView) views[1],
			(AppCompatRadioButton) views[17], (AppCompatRadioButton) views[18], (RadioGroup) views[8],
			(ScrollView) views[14], (AppCompatTextView) views[5], (AppCompatTextView) views[10],
			(AppCompatTextView) views[2]);
		// The binding tags were needed only to locate the views, so each one is cleared now that
		// the fields hold them.
		submitButton.setTag(null);
		emailField.setTag(null);
		passwordField.setTag(null);
		titleText.setTag(null);
		phoneField.setTag(null);
		iconView.setTag(null);
		logoView.setTag(null);
		closeView.setTag(null);
		backView.setTag(null);
		((ConstraintLayout) views[0]).setTag(null);
		optionGroup.setTag(null);
		subtitleText.setTag(null);
		hintText.setTag(null);
		footerText.setTag(null);
		this.setRootTag(root);
		// Each listener carries the id it reports back. Focus 1, 3 and 6 and text 2, 4 and 7
		// belong to the phone, email and password fields, 5 to the radio group and 8 to the submit
		// button. These ids select the case in the callbacks below.
		this.mRadioCheckListener = new CheckChangeListener(this, 5);
		this.mPhoneFocusListener = new FocusListener(this, 1);
		this.mPasswordFocusListener = new FocusListener(this, 6);
		this.mPhoneTextListener = new TextChangeListener(this, 2);
		this.mPasswordTextListener = new TextChangeListener(this, 7);
		this.mEmailFocusListener = new FocusListener(this, 3);
		this.mEmailTextListener = new TextChangeListener(this, 4);
		this.mClickListener = new ClickListener(this, 8);
		// invalidateAll() runs last so the listeners already exist when the 0x200 pass attaches them.
		this.invalidateAll();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slot k sets bit 1 << k, so slot 0 is the submitEnabled flow (0x1) and slot 5 the title
		// flow (0x20), matching the slots registered in executeBindings. Only a field id of 0
		// counts, because the pass re-reads each flow itself.
		switch(localFieldId) {
			case 0: {
				StateFlow observable2 = (StateFlow) object;
				if(fieldId == 0) {
					synchronized(this) {
						this.mDirtyFlags |= 1L;
					}
					return true;
				}
				return false;
			}
			case 1: {
				StateFlow observable1 = (StateFlow) object;
				if(fieldId == 0) {
					synchronized(this) {
						this.mDirtyFlags |= 2L;
					}
					return true;
				}
				return false;
			}
			case 2: {
				StateFlow observable = (StateFlow) object;
				if(fieldId == 0) {
					synchronized(this) {
						this.mDirtyFlags |= 4L;
					}
					return true;
				}
				return false;
			}
			case 3: {
				StateFlow observable6 = (StateFlow) object;
				if(fieldId == 0) {
					synchronized(this) {
						this.mDirtyFlags |= 8L;
					}
					return true;
				}
				return false;
			}
			case 4: {
				StateFlow observable5 = (StateFlow) object;
				if(fieldId == 0) {
					synchronized(this) {
						this.mDirtyFlags |= 16L;
					}
					return true;
				}
				return false;
			}
			case 5: {
				StateFlow observable3 = (StateFlow) object;
				if(fieldId == 0) {
					synchronized(this) {
						this.mDirtyFlags |= 32L;
					}
					return true;
				}
				return false;
			}
			default: {
				return false;
			}
		}
	}

	@Override
	public final boolean setVariable(int variableId, Object object) {
		// variables 53 and 49 are accepted but not bound in this layout
		if(53 == variableId) {
			// The cast still runs, so a value of the wrong type throws ClassCastException even
			// though nothing is stored.
			TitleBarViewModel titleBarViewModel = (TitleBarViewModel) object;
		}
		else if(81 == variableId) {
			this.setViewModel((SignUpInfoViewModel) object);
		}
		else {
			if(49 != variableId) {
				return false;
			}
			MainViewModel mainViewModel = (MainViewModel) object;
		}
		return true;
	}

	/** The base's setter of the same view model. */
	@Override
	public final void setState(SignUpInfoViewModel state) {
		this.setViewModel(state);
	}

	@Override
	public final void setViewModel(SignUpInfoViewModel viewModel) {
		this.mViewModel = viewModel;
		synchronized(this) {
			// 0x80 is part of every flow mask in executeBindings, so a new view model re-registers
			// all six flows and retargets the title click listener.
			this.mDirtyFlags |= 0x80L;
		}
		this.notifyPropertyChanged(81);
		this.requestRebind();
	}

	@Override
	public final void onEditFocusChanged(View view, int field, boolean isFocused) {
		// All three focus cases call the same method with the view, so the view model tells the
		// fields apart by that view. Any other id is ignored.
		switch(field) {
			case 1: {
				SignUpInfoViewModel viewModel1 = this.mViewModel;
				if(viewModel1 != null) {
					viewModel1.onFieldFocusChanged(view, isFocused);
				}
				return;
			}
			case 3: {
				SignUpInfoViewModel viewModel = this.mViewModel;
				if(viewModel != null) {
					viewModel.onFieldFocusChanged(view, isFocused);
				}
				return;
			}
			case 6: {
				SignUpInfoViewModel viewModel2 = this.mViewModel;
				if(viewModel2 != null) {
					viewModel2.onFieldFocusChanged(view, isFocused);
				}
			}
		}
	}

	@Override
	public final void onTextChanged(int field, int start, CharSequence s, int before, int count) {
		// Each text case passes its own fixed id instead of the view, which tells the view model
		// which field changed. With no view model the text is not forwarded.
		switch(field) {
			case 2: {
				SignUpInfoViewModel viewModel1 = this.mViewModel;
				if(viewModel1 != null) {
					viewModel1.onFieldTextChanged(2131362613, s);
				}
				return;
			}
			case 4: {
				SignUpInfoViewModel viewModel = this.mViewModel;
				if(viewModel != null) {
					viewModel.onFieldTextChanged(2131362608, s);
				}
				return;
			}
			case 7: {
				SignUpInfoViewModel viewModel2 = this.mViewModel;
				if(viewModel2 != null) {
					viewModel2.onFieldTextChanged(2131362610, s);
				}
			}
		}
	}

	@Override
	public final void onSexToggle(int checkedId) {
		SignUpInfoViewModel viewModel = this.mViewModel;
		if(viewModel != null) {
			// A compare-and-set retry loop reads the current value and replaces it only if nothing
			// changed in between; otherwise it tries again. A checkedId matching neither radio
			// button, such as -1 when the group is cleared, breaks out without touching the flow.
			for(MutableStateFlow state = viewModel.getSexType(); true; ) {
				Object local;
				// The two ids are those mapped to slots 17 and 18 in sIdsToViews, which are the
				// radio buttons passed to the base class. The first gives FEMALE and the second
				// MALE.
				if(checkedId != 2131363299) {
					if(checkedId != 2131363303) {
						break;
					}
					local = MemberSexType.MALE;
				}
				else {
					local = MemberSexType.FEMALE;
				}
				Object local2 = state.getValue();
				if(state.compareAndSet(local2, local)) {
					break;
				}
			}
		}
	}

	@Override
	public final void handleClick(int sourceId, View view) {
		SignUpInfoViewModel viewModel = this.mViewModel;
		if(viewModel != null) {
			// The job is handed the view model and its viewModelScope, so the work it starts
			// follows that scope rather than this binding.
			CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new EmitLoadedValueJob(viewModel, null), 3);
		}
	}

	@Override
	public final void executeBindings() {
		long dirty;
		synchronized(this) {
			// Bits are taken and cleared under the lock, so a flow emitting during the pass sets
			// its bit again and causes a later pass.
			dirty = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		SignUpInfoViewModel viewModel = this.mViewModel;
		FormState hintState;
		ViewModelClickListener titleClickListener;
		FormState subtitleState;
		boolean subtitleIconVisible;
		FormState footerState;
		boolean footerIconVisible;
		Constants.Provider provider;
		String title;
		boolean submitEnabled;
		boolean providerIconVisible;
		boolean hintIconVisible;
		// 0x2bf is the union of every mask below. Each flow block is keyed on its own bit plus
		// 0x80 and 0x200, so a flow is re-read when it emits, when the view model changes, or on a
		// full rebind.
		if((0x2bfL & dirty) != 0L) {
			if((dirty & 0x281L) != 0L) {
				StateFlow submitEnabledHolder;
				if(viewModel != null) {
					submitEnabledHolder = viewModel.submitEnabled;
				}
				else {
					submitEnabledHolder = null;
				}
				// Points slot 0 at the current view model's flow, moving the observation when the
				// view model is replaced. A null holder clears the slot.
				androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, submitEnabledHolder);
				// safeUnbox turns a missing flow or a null value into false, which disables the
				// submit button.
				submitEnabled = androidx.databinding.ViewDataBinding.safeUnbox(submitEnabledHolder != null ? (Boolean) submitEnabledHolder.getValue() : null);
			}
			else {
				submitEnabled = false;
			}
			if((dirty & 0x282L) != 0L) {
				StateFlow hintHolder;
				if(viewModel != null) {
					hintHolder = viewModel.hintState;
				}
				else {
					hintHolder = null;
				}
				androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, hintHolder);
				if(hintHolder != null) {
					hintState = (FormState) hintHolder.getValue();
				}
				else {
					hintState = null;
				}
				// A null hint state gives false, so logoView is hidden while that state is absent.
				hintIconVisible = hintState != null ? hintState.visible : false;
			}
			else {
				hintIconVisible = false;
				hintState = null;
			}
			if((dirty & 0x280L) != 0L && viewModel != null) {
				// The listener is created once and afterwards only retargeted. With no view model
				// this branch yields null, which clears titleText's click listener.
				titleClickListener = this.mTitleClickListener;
				if(titleClickListener == null) {
					titleClickListener = new ViewModelClickListener(5);
					this.mTitleClickListener = titleClickListener;
				}
				titleClickListener.target = viewModel;
			}
			else {
				titleClickListener = null;
			}
			if((dirty & 0x284L) != 0L) {
				StateFlow subtitleHolder;
				if(viewModel != null) {
					subtitleHolder = viewModel.subtitleState;
				}
				else {
					subtitleHolder = null;
				}
				androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, subtitleHolder);
				if(subtitleHolder != null) {
					subtitleState = (FormState) subtitleHolder.getValue();
				}
				else {
					subtitleState = null;
				}
				if(subtitleState != null) {
					subtitleIconVisible = subtitleState.visible;
				}
				else {
					subtitleIconVisible = false;
				}
			}
			else {
				subtitleState = null;
				subtitleIconVisible = false;
			}
			if((dirty & 0x288L) != 0L) {
				StateFlow footerHolder;
				if(viewModel != null) {
					footerHolder = viewModel.footerState;
				}
				else {
					footerHolder = null;
				}
				androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, footerHolder);
				if(footerHolder != null) {
					footerState = (FormState) footerHolder.getValue();
				}
				else {
					footerState = null;
				}
				if(footerState != null) {
					footerIconVisible = footerState.visible;
				}
				else {
					footerIconVisible = false;
				}
			}
			else {
				footerState = null;
				footerIconVisible = false;
			}
			if((dirty & 0x290L) != 0L) {
				StateFlow providerHolder;
				if(viewModel != null) {
					providerHolder = viewModel.getProvider();
				}
				else {
					providerHolder = null;
				}
				androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, providerHolder);
				if(providerHolder != null) {
					provider = (Constants.Provider) providerHolder.getValue();
				}
				else {
					provider = null;
				}
				// Only SYSTEM hides the icon. A null provider, for example when the view model is
				// null, counts as visible because null != SYSTEM is true.
				providerIconVisible = provider != Constants.Provider.SYSTEM;
			}
			else {
				provider = null;
				providerIconVisible = false;
			}
			if((dirty & 0x2a0L) != 0L) {
				StateFlow titleHolder;
				if(viewModel != null) {
					titleHolder = viewModel.title;
				}
				else {
					titleHolder = null;
				}
				androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, titleHolder);
				if(titleHolder != null) {
					title = (String) titleHolder.getValue();
				}
				else {
					title = null;
				}
			}
			else {
				title = null;
			}
		}
		else {
			title = null;
			providerIconVisible = false;
			submitEnabled = false;
			hintState = null;
			subtitleState = null;
			subtitleIconVisible = false;
			footerState = null;
			footerIconVisible = false;
			provider = null;
			titleClickListener = null;
			hintIconVisible = false;
		}
		// Every view update below repeats the mask of the block that computed its value, so a
		// default left by a skipped block is never written. For example, after the hint flow emits
		// dirty is 0x2: only 0x282 matches, and only logoView and hintText change.
		if((dirty & 0x281L) != 0L) {
			submitButton.setEnabled(submitEnabled);
		}
		// 0x200 is set only by invalidateAll(), so listeners are attached on a full rebind and not on ordinary
		// updates.
		if((dirty & 0x200L) != 0L) {
			ViewExtensionsKt.setOnClick(submitButton, mClickListener, null, null);
			emailField.setOnFocusChangeListener(mEmailFocusListener);
			TextViewExtensionsKt.setTextWatcher(emailField, mEmailTextListener, null);
			passwordField.setOnFocusChangeListener(mPasswordFocusListener);
			TextViewExtensionsKt.setTextWatcher(passwordField, mPasswordTextListener, null);
			phoneField.setOnFocusChangeListener(mPhoneFocusListener);
			TextViewExtensionsKt.setTextWatcher(phoneField, mPhoneTextListener, null);
			optionGroup.setOnCheckedChangeListener(mRadioCheckListener);
		}
		// Runs whenever the view model changes, so titleText loses its listener when the view
		// model becomes null.
		if((0x280L & dirty) != 0L) {
			titleText.setOnClickListener(titleClickListener);
		}
		if((0x2a0L & dirty) != 0L) {
			TextViewExtensionsKt.setText(titleText, title);
		}
		if((0x284L & dirty) != 0L) {
			ViewExtensionsKt.setVisible(iconView, subtitleIconVisible);
			FormMessagesKt.setFormState(subtitleText, subtitleState);
		}
		if((dirty & 0x282L) != 0L) {
			ViewExtensionsKt.setVisible(logoView, hintIconVisible);
			FormMessagesKt.setFormState(hintText, hintState);
		}
		if((0x288L & dirty) != 0L) {
			ViewExtensionsKt.setVisible(closeView, footerIconVisible);
			FormMessagesKt.setFormState(footerText, footerState);
		}
		if((dirty & 0x290L) != 0L) {
			ViewExtensionsKt.setVisible(backView, providerIconVisible);
			ImageViewsKt.setProviderIcon(backView, provider);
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
			// Overwriting pending bits loses nothing, because 0x200 matches every mask in
			// executeBindings, including the listener block.
			this.mDirtyFlags = 0x200L;
		}
		this.requestRebind();
	}
}
