/*
 * Binds a hospital map screen: filter rows, two checkboxes, a card, title and info texts, a list
 * and an included app bar. These are driven by a HospitalMapViewModel, plus a MainViewModel for
 * one visibility flag. setVariable and six observed LiveData or StateFlow slots set bits in
 * mDirtyFlags. executeBindings copies and clears those bits, re-registers only the slots whose
 * masks match, reads the current values and writes only the views whose masks match. The app bar
 * binding is driven alongside: invalidateAll, setLifecycleOwner and hasPendingBindings all forward
 * to it, and every pass ends by executing it.
 */
package app.ui.binding;

import app.binding.adapters.ViewExtensionsKt;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.list.DiffListManager;
import app.binding.adapters.RecyclerViewUtils;
import hospitalmap2.HospitalMapState;
import hospitalmap2.HospitalMapViewModel;
import kotlinx.coroutines.flow.StateFlow;
import app.binding.adapters.RecyclerViewUtils;
import app.listsheet.LambdaDispatcher;
import app.main.MainViewModel;
import app.core.TextViewExtensionsKt;

import jalvitro.mobile.domain.model.enums.CardPadding;
import jalvitro.mobile.domain.model.enums.ListLoadingType;
import jalvitro.mobile.domain.model.enums.SalesType;
import jalvitro.mobile.model.component.TitleBarModel;

public final class ScreenDetailBinding extends CoordinatorListBindingBase {

	/**
	 * Sized for the 20 binding slots that mapBindings fills.
	 */
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
	/**
	 * Seven view ids that carry no binding expressions map to slots 13 to 19, so mapBindings
	 * returns them as well.
	 */
	public static final SparseIntArray sViewsWithIds;
	/**
	 * The filter click listeners are cached across passes; each is created once, and later passes
	 * only reassign its viewModel.
	 */
	public MapFilterClickListener mOnClick1;
	public MapFilterClickListener mOnClick2;
	public MapFilterClickListener mOnClick3;
	public MapFilterClickListener mOnClick4;
	/**
	 * Bits 1 to 32 belong to the observed fields in A(), 64 to the view model, 128 to the list
	 * view model and 256 to the pass from invalidateAll(). Bits 512, 1024, 0x800 and 0x1000 are only ever set
	 * on the local copy in executeBindings().
	 */
	public long mDirtyFlags = -1L;
	/**
	 * Child binding at slot 12; its bindings are executed at the end of every pass of this
	 * binding.
	 */
	public final AppbarHospitalMapBinding mAppBar;
	public final CheckBox mCheckboxPrimary;
	public final CheckBox mCheckboxSecondary;
	/**
	 * Gets its text from the debug-text LiveData and its visibility from the list view model's
	 * settings, two independent dirty paths.
	 */
	public final TextView mTitleText;
	public final MaterialCardView mCard;
	// The four filter rows, the app bar container and the info text, under the base class's view fields (bindings 2, 4, 6, 7, 1 and 10).
	public final LinearLayout firstFilterLayout;
	public final LinearLayout secondFilterLayout;
	public final LinearLayout thirdFilterLayout;
	public final LinearLayout fourthFilterLayout;
	public final FrameLayout appBarContainer;
	public final AppCompatTextView infoTextView;

	static {
		INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
		String[] includedLayoutProperties = new String[]{"appbar_hospital_map"};
		int[] includedLayoutInts = new int[]{2131558434};
		// The app bar layout is included into the view at index 1 and bound at index 12
		INCLUDES.setIncludes(1, includedLayoutProperties, new int[]{12}, includedLayoutInts);
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131362660, 13);
		sViewsWithIds.put(2131362508, 14);
		sViewsWithIds.put(2131362347, 15);
		sViewsWithIds.put(2131362520, 16);
		sViewsWithIds.put(2131362936, 17);
		sViewsWithIds.put(2131363975, 18);
		sViewsWithIds.put(2131362968, 19);
	}

	public ScreenDetailBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings returns 20 slots, including the app bar's child binding at slot 12.
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 20, INCLUDES, sViewsWithIds));
	}

	private ScreenDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (CoordinatorLayout) bindings[16], (LinearLayout) bindings[6], (LinearLayout) bindings[2], (LinearLayout) bindings[4], (FrameLayout) bindings[1], (LinearLayout) bindings[7], (LinearLayout) bindings[17], (RecyclerView) bindings[11], (AppCompatTextView) bindings[10], (View) bindings[18]);
		ConstraintLayout contentLayout = (ConstraintLayout) bindings[15];
		ConstraintLayout topLayout = (ConstraintLayout) bindings[14];
		FrameLayout mapLayout = (FrameLayout) bindings[13];
		LinearLayout bottomLayout = (LinearLayout) bindings[19];
		// These are aliases of the base class's fields, not new views, so both names refer to the
		// same widget.
		this.firstFilterLayout = this.contentLayout;
		this.secondFilterLayout = this.footerLayout;
		this.thirdFilterLayout = this.headerLayout;
		this.fourthFilterLayout = this.toolbarLayout;
		this.appBarContainer = this.overlayLayout;
		this.infoTextView = this.emptyLabel;
		this.firstFilterLayout.setTag((Object) null);
		this.secondFilterLayout.setTag((Object) null);
		this.thirdFilterLayout.setTag((Object) null);
		this.appBarContainer.setTag((Object) null);
		this.fourthFilterLayout.setTag((Object) null);
		((ConstraintLayout) bindings[0]).setTag((Object) null);
		this.mAppBar = (AppbarHospitalMapBinding) bindings[12];
		if(null != this.mAppBar) {
			// Registers the app bar as a contained binding of this one.
			setContainedBinding(mAppBar);
		}

		this.mCheckboxPrimary = (CheckBox) bindings[3];
		this.mCheckboxPrimary.setTag((Object) null);
		this.mCheckboxSecondary = (CheckBox) bindings[5];
		this.mCheckboxSecondary.setTag((Object) null);
		this.mTitleText = (TextView) bindings[8];
		this.mTitleText.setTag((Object) null);
		this.mCard = (MaterialCardView) bindings[9];
		this.mCard.setTag((Object) null);
		this.recyclerView.setTag((Object) null);
		this.infoTextView.setTag((Object) null);
		this.setRootTag(root);
		// Runs last, once every field is assigned, because invalidateAll also touches mAppBar.
		this.invalidateAll();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object groupId, int objectId) {
		boolean result;
		// Slots 0 to 5 match the slot numbers used with O(...) and s_2.a(...) in executeBindings(). Each slot
		// sets its own bit, 1 << slot; for example, slot 3 (subtitle) sets bit 8.
		switch(localFieldId) {
			case 0:
				result = this.onChangeLoadingType((androidx.lifecycle.MutableLiveData) groupId, objectId);
				break;
			case 1:
				result = this.onChangeTitleBarShow((androidx.lifecycle.LiveData) groupId, objectId);
				break;
			case 2:
				result = this.onChangeProgressVisible((StateFlow) groupId, objectId);
				break;
			case 3:
				result = this.onChangeSubtitle((androidx.lifecycle.MutableLiveData) groupId, objectId);
				break;
			case 4:
				result = this.onChangeProgressState((StateFlow) groupId, objectId);
				break;
			case 5:
				result = this.onChangeStateHolder((StateFlow) groupId, objectId);
				break;
			default:
				result = false;
		}

		return result;
	}

	private boolean onChangeLoadingType(androidx.lifecycle.MutableLiveData value, int fieldId) {
		// fieldId 0 is the only change id reacted to; any other id reports no change and leaves
		// the flags alone.
		if(fieldId == 0) {
			synchronized(this) {
				this.mDirtyFlags |= 1L;
			}
			return true;
		} else {
			return false;
		}
	}

	private boolean onChangeTitleBarShow(androidx.lifecycle.LiveData value, int fieldId) {
		if(fieldId == 0) {
			synchronized(this) {
				this.mDirtyFlags |= 2L;
			}
			return true;
		} else {
			return false;
		}
	}

	private boolean onChangeProgressVisible(StateFlow value, int fieldId) {
		if(fieldId == 0) {
			synchronized(this) {
				this.mDirtyFlags |= 4L;
			}
			return true;
		} else {
			return false;
		}
	}

	private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData value, int fieldId) {
		if(fieldId == 0) {
			synchronized(this) {
				this.mDirtyFlags |= 8L;
			}
			return true;
		} else {
			return false;
		}
	}

	private boolean onChangeProgressState(StateFlow value, int fieldId) {
		if(fieldId == 0) {
			synchronized(this) {
				this.mDirtyFlags |= 16L;
			}
			return true;
		} else {
			return false;
		}
	}

	private boolean onChangeStateHolder(StateFlow value, int fieldId) {
		if(fieldId == 0) {
			synchronized(this) {
				this.mDirtyFlags |= 32L;
			}
			return true;
		} else {
			return false;
		}
	}

	@Override
	public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Forwards the owner so the app bar binding's own LiveData observations follow the same
		// lifecycle.
		this.mAppBar.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean handled = true;
		// Id 53 stores the map view model under bit 64 and id 49 stores the list view model under
		// bit 128; other ids return false.
		if(53 == variableId) {
			this.viewModel = (HospitalMapViewModel) variable;
			synchronized(this) {
				this.mDirtyFlags |= 64L;
			}
			this.notifyPropertyChanged(53);
			this.requestRebind();
		} else if(49 == variableId) {
			this.listViewModel = (MainViewModel) variable;
			synchronized(this) {
				this.mDirtyFlags |= 128L;
			}
			this.notifyPropertyChanged(49);
			this.requestRebind();
		} else {
			handled = false;
		}

		return handled;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;

		// Flags are copied and cleared under the lock before any read, so a change arriving
		// mid-pass sets a fresh bit and gets its own pass.
		synchronized(this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		HospitalMapViewModel vm = this.viewModel;
		MainViewModel listViewModelVal = this.listViewModel;
		TitleBarModel titleBarModel;
		boolean checkedValue;
		String stateLabel;
		Boolean progressValue;
		Boolean cardVisible;
		int appBarVisibility;
		String subtitleValue;
		MapFilterClickListener onClick1;
		MapFilterClickListener onClick3;
		LambdaDispatcher dispatcher;
		MapFilterClickListener onClick4;
		boolean isEmpty;
		MapFilterClickListener onClick2;
		boolean isSales;
		// 0x17f is every bit except 128, so a change to the list view model alone skips all map
		// view model reads. For example, a change to only the subtitle LiveData gives 0x17f & 8 =
		// 8, which enters this block, and of the inner masks only 0x148 matches.
		if((0x17fL & dirtyFlags) != 0L) {
			long loadingDirty = dirtyFlags & 0x141L;
			if(loadingDirty != 0L) {
				androidx.lifecycle.LiveData loadingType;
				if(vm != null) {
					loadingType = vm.getListLoadingLiveData();
				} else {
					loadingType = null;
				}
				// Re-registering slot 0 swaps the observed LiveData when the view model has
				// changed, and passing null stops observing it.
				this.updateLiveDataRegistration(0, loadingType);
				// A null LiveData or a null value counts as not empty.
				isEmpty = (loadingType != null ? (ListLoadingType) loadingType.getValue() : null) == ListLoadingType.EMPTY;
				// 0x1000 selects the empty item source, 0x800 the regular one
				if(loadingDirty != 0L) {
					if(isEmpty) {
						dirtyFlags |= 0x1000L;
					} else {
						dirtyFlags |= 0x800L;
					}
				}
			} else {
				isEmpty = false;
			}

			if((dirtyFlags & 0x144L) != 0L) {
				StateFlow progressVisible;
				if(vm != null) {
					progressVisible = vm.isLoading();
				} else {
					progressVisible = null;
				}
				// updateStateFlowRegistration replaces whatever flow slot 2 observed before with
				// the view model's current one.
				androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, progressVisible);
				if(progressVisible != null) {
					cardVisible = (Boolean) progressVisible.getValue();
				} else {
					cardVisible = null;
				}
			} else {
				cardVisible = null;
			}

			// Listeners are refreshed only when the view model or a reset is dirty; with a null
			// view model all four stay null and are set as null below.
			if((dirtyFlags & 0x140L) != 0L && vm != null) {
				onClick1 = this.mOnClick1;
				if(onClick1 == null) {
					onClick1 = new MapFilterClickListener(3);
					this.mOnClick1 = onClick1;
				}
				onClick1.viewModel = vm;
				onClick2 = this.mOnClick2;
				if(onClick2 == null) {
					onClick2 = new MapFilterClickListener(0);
					this.mOnClick2 = onClick2;
				}
				onClick2.viewModel = vm;
				onClick3 = this.mOnClick3;
				if(onClick3 == null) {
					onClick3 = new MapFilterClickListener(1);
					this.mOnClick3 = onClick3;
				}
				onClick3.viewModel = vm;
				onClick4 = this.mOnClick4;
				if(onClick4 == null) {
					onClick4 = new MapFilterClickListener(2);
					this.mOnClick4 = onClick4;
				}
				onClick4.viewModel = vm;
			} else {
				onClick2 = null;
				onClick3 = null;
				onClick1 = null;
				onClick4 = null;
			}

			if((dirtyFlags & 0x148L) != 0L) {
				androidx.lifecycle.LiveData subtitle;
				if(vm != null) {
					subtitle = vm.getDebugText();
				} else {
					subtitle = null;
				}
				this.updateLiveDataRegistration(3, subtitle);
				if(subtitle != null) {
					subtitleValue = (String) subtitle.getValue();
				} else {
					subtitleValue = null;
				}
			} else {
				subtitleValue = null;
			}

			long titleBarDirty = dirtyFlags & 0x142L;
			if(titleBarDirty != 0L) {
				if(vm != null) {
					titleBarModel = vm.getTitleBarModel();
				} else {
					titleBarModel = null;
				}
				androidx.lifecycle.LiveData show;
				if(titleBarModel != null) {
					show = titleBarModel.getShow();
				} else {
					show = null;
				}
				this.updateLiveDataRegistration(1, show);
				// safeUnbox turns a null show value into false, so a missing title bar model or
				// show value hides the app bar.
				boolean isShown = androidx.databinding.ViewDataBinding.safeUnbox(show != null ? (Boolean) show.getValue() : null);
				if(titleBarDirty != 0L) {
					dirtyFlags |= isShown ? 1024L : 512L;
				}
				if(isShown) {
					// 0 and 8 are View.VISIBLE and View.GONE.
					appBarVisibility = 0;
				} else {
					appBarVisibility = 8;
				}
			} else {
				// This default is only applied under mask 0x142, which cannot match here, so it
				// never reaches the view.
				appBarVisibility = 0;
				titleBarModel = null;
			}

			if((dirtyFlags & 0x150L) != 0L) {
				kotlinx.coroutines.flow.StateFlow progressState;
				if(vm != null) {
					// The dispatcher is read together with the tooltip flow, so both reach
					// showTooltip from the same view model.
					dispatcher = vm.getDispatcher();
					progressState = vm.getTooltipVisible();
				} else {
					progressState = null;
					dispatcher = null;
				}
				androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, progressState);
				if(progressState != null) {
					progressValue = (Boolean) progressState.getValue();
				} else {
					progressValue = null;
				}
			} else {
				progressValue = null;
				dispatcher = null;
			}

			if((dirtyFlags & 0x160L) != 0L) {
				kotlinx.coroutines.flow.StateFlow stateHolder;
				if(vm != null) {
					stateHolder = vm.getQuery();
				} else {
					stateHolder = null;
				}
				androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, stateHolder);
				HospitalMapState state;
				if(stateHolder != null) {
					state = (HospitalMapState) stateHolder.getValue();
				} else {
					state = null;
				}
				SalesType salesType;
				Boolean checked;
				if(state != null) {
					salesType = state.getSales();
					stateLabel = state.getDisplayAddress();
					checked = state.getOrder();
				} else {
					checked = null;
					salesType = null;
					stateLabel = null;
				}
				// The primary checkbox is checked only for SalesType.SALES; a null state or a null
				// sales value leaves it unchecked.
				isSales = salesType == SalesType.SALES;
				// A null order flag becomes false.
				checkedValue = androidx.databinding.ViewDataBinding.safeUnbox(checked);
			} else {
				checkedValue = false;
				stateLabel = null;
				isSales = false;
			}
		} else {
			checkedValue = false;
			progressValue = null;
			appBarVisibility = 0;
			isSales = false;
			dispatcher = null;
			onClick2 = null;
			onClick3 = null;
			isEmpty = false;
			onClick1 = null;
			onClick4 = null;
			titleBarModel = null;
			cardVisible = null;
			subtitleValue = null;
			stateLabel = null;
		}

		long settingsDirty = dirtyFlags & 0x180L;
		// The title text's visibility comes from the list view model's settings, but only when bit
		// 128 or 256 is set; a null list view model gives false.
		boolean titleTextVisible = settingsDirty != 0L && listViewModelVal != null ? listViewModelVal.settings.isEnabled() : false;
		// At most one of 0x1000 and 0x800 is set by the loading check above, so at most one item
		// source is fetched. For example, loading type EMPTY sets 0x1000, and the list is then
		// bound to the empty items.
		DiffListManager emptyItems = (dirtyFlags & 0x1000L) != 0L && vm != null ? vm.getEmptyItems() : null;
		DiffListManager items = (dirtyFlags & 0x800L) != 0L && vm != null ? vm.getEventListManager() : null;
		long itemsDirty = dirtyFlags & 0x141L;
		// When the loading mask did not match, items is forced to null, and no binding of the list
		// happens on this pass.
		if(itemsDirty != 0L) {
			if(isEmpty) {
				items = emptyItems;
			}
		} else {
			items = null;
		}

		if((dirtyFlags & 0x140L) != 0L) {
			// Rows and listeners cross over: the first row gets the listener built with 2, the
			// second with 0, the third with 3 and the fourth with 1.
			this.firstFilterLayout.setOnClickListener(onClick4);
			this.secondFilterLayout.setOnClickListener(onClick2);
			this.thirdFilterLayout.setOnClickListener(onClick1);
			this.fourthFilterLayout.setOnClickListener(onClick3);
			// The title bar model goes with the listeners' mask 0x140, so a change to the show
			// LiveData alone updates only the app bar's visibility and does not re-send the model.
			this.mAppBar.setTitleBarModel(titleBarModel);
		}

		if((0x150L & dirtyFlags) != 0L) {
			LinearLayout layout = this.firstFilterLayout;
			// Passes the tooltip flow's value, a string resource and the dispatcher to showTooltip
			// on the first filter row.
			ViewExtensionsKt.showTooltip(layout, progressValue, layout.getResources().getString(2132017933), (kotlin.jvm.functions.Function1) dispatcher);
		}

		if((0x142L & dirtyFlags) != 0L) {
			this.mAppBar.getRoot().setVisibility(appBarVisibility);
		}

		if((0x160L & dirtyFlags) != 0L) {
			ViewExtensionsKt.setChecked(this.mCheckboxPrimary, isSales);
			ViewExtensionsKt.setChecked(this.mCheckboxSecondary, checkedValue);
			// The info text shows the state's display address.
			TextViewExtensionsKt.setTextOrEmpty(this.infoTextView, stateLabel);
		}

		if(settingsDirty != 0L) {
			ViewExtensionsKt.setVisibleOrGone(this.mTitleText, titleTextVisible);
		}

		if((0x148L & dirtyFlags) != 0L) {
			// The text and the visibility of mTitleText are written under different masks, so
			// either can change without the other.
			TextViewExtensionsKt.setTextOrEmpty(this.mTitleText, subtitleValue);
		}

		if((dirtyFlags & 0x144L) != 0L) {
			// The card's visibility follows the isLoading flow's value, which is passed on as a
			// Boolean that may be null.
			ViewExtensionsKt.setVisibleOrGone(this.mCard, cardVisible);
		}

		if((dirtyFlags & 0x100L) != 0L) {
			// Bit 256 is set only by invalidateAll(), so the card padding is applied once per reset.
			RecyclerViewUtils.setCardPadding(this.recyclerView, CardPadding.Padding12, 1, 0, null, null);
		}

		if(itemsDirty != 0L) {
			// Rebinds the list only when the loading type, the view model or a reset is dirty.
			RecyclerViewUtils.bindItems(this.recyclerView, items);
		}

		// mAppBar.executePendingBindings() runs on every pass, even when no bit here is set.
		executeBindingsOn(this.mAppBar);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			// This binding's own flags are checked first, under the lock; the app bar's pending
			// state also counts because the app bar runs inside this pass.
			if(this.mDirtyFlags != 0L) {
				return true;
			}
		}

		if(this.mAppBar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			// Bit 256 is part of every mask in executeBindings(), so this forces a full rebind. The app bar is
			// reset along with it.
			this.mDirtyFlags = 256L;
		}

		// The app bar is invalidated before requestRebind, so its reset is already pending when
		// this binding's pass executes it.
		this.mAppBar.invalidateAll();
		this.requestRebind();
	}
}
