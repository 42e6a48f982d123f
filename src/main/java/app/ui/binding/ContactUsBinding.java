/*
 * Binds a contact section layout to a LoginViewModel and a TitleBarViewModel. The contact model's
 * locale StateFlow is registered as local field 0, so its emissions reach onFieldChange(), set bit
 * 0x1 and trigger a rebind that rewrites the message text and shows or hides it with its two
 * dividers. Setting the contact model (0x8) or a full bind (0x10) also refreshes the logo
 * visibility and the login button list. Clicks go through handleClick(): id 1 runs the page
 * model's back callback, and id 2 logs an attribution event and posts to the logout channel.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jalvitro.mobile.domain.attribution.AttributionKeys;
import jalvitro.mobile.model.component.TitleBarModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.binding.adapters.ViewExtensionsKt;
import app.core.TextViewExtensionsKt;
import app.dialog.EventChannel;
import app.dialog.LogoutEvent;
import app.explore.TitleBarViewModel;
import app.list.DiffListManager;
import app.binding.adapters.RecyclerViewUtils;
import app.login2.LoginViewModel;
import app.main.MainViewModel;
import app.core.TextViewExtensionsKt;
import app.ui.AppViewModel;
import callback.ClickHandler;
import callback.ClickListener;

public final class ContactUsBinding extends ContactSectionBinding implements ClickHandler {

  /**
   * Maps two view ids to binding slots 9 and 10 so that mapBindings() can find those views without
   * tags.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public final View dividerTop;

  public final View dividerBottom;

  public final ClickListener contactClickListener;

  public final ClickListener backClickListener;

  /**
   * Bits: 0x1 locale changed, 0x2 pageModel, 0x8 contactModel, 0x10 full bind from invalidateAll(). All bits
   * start set.
   */
  public long dirtyFlags = -1L;

  public ContactUsBinding(DataBindingComponent _bindingComponent, View _root) {
    // Eleven slots, 0 to 10, with the NestedScrollView root at slot 0.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 11, null, VIEW_IDS));
  }

  private ContactUsBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // The base class receives the back button from slot 1, contact button 2, logo 6, hint 8, list
    // 7 and message 4.
    super(_bindingComponent, _root,
        (AppCompatImageView) bindings[1], (View) bindings[2], (AppCompatImageView) bindings[6],
        (TextView) bindings[8], (RecyclerView) bindings[7], (AppCompatTextView) bindings[4]);
    // Views without bindings, only type-checked.
    AppCompatImageView iconView = (AppCompatImageView) bindings[9];
    AppCompatTextView titleLabel = (AppCompatTextView) bindings[10];
    this.backButton.setTag(null);
    this.contactButton.setTag(null);
    this.logoView.setTag(null);
    ((NestedScrollView) bindings[0]).setTag(null);
    this.dividerTop = ((View) bindings[3]);
    this.dividerTop.setTag(null);
    this.dividerBottom = ((View) bindings[5]);
    this.dividerBottom.setTag(null);
    this.hintText.setTag(null);
    this.linksList.setTag(null);
    this.messageText.setTag(null);
    setRootTag(_root);
    this.contactClickListener = new ClickListener(this, 2);
    this.backClickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean _isChanged = true;
    // Variable ids: 53 is the page model, 49 the main model and 69 the contact model; any other id
    // returns false.
    if (53 == variableId) {
      pageModel = (TitleBarViewModel) variable;
      synchronized(this) {
        // executeBindings() never reads bit 0x2, because the page model is used only when back is clicked.
        dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(53);
      requestRebind();
    } else if (49 == variableId) {
      // Only type-checked; not bound in this layout.
      MainViewModel mainViewModel = (MainViewModel) variable;
    } else if (69 == variableId) {
      setContactModel((LoginViewModel) variable);
    } else {
      _isChanged = false;
    }
    return _isChanged;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object obj, int deprecatedInt) {
    switch (localFieldId) {
      case 0: {
        // Field id 0 is the locale, matching the registration in executeBindings().
        return onChangeContactModelLocale(((kotlinx.coroutines.flow.StateFlow) obj), deprecatedInt);
      }
      default:
        return false;
    }
  }

  private boolean onChangeContactModelLocale(kotlinx.coroutines.flow.StateFlow contactModelLocale,
      int deprecatedInt) {
    // Only a change reported with id 0, the whole value, marks the locale dirty. Other ids are
    // ignored and return false.
    if (deprecatedInt == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setContactModel(LoginViewModel contactModel) {
    this.contactModel = contactModel;
    synchronized(this) {
      this.dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(69);
    requestRebind();
  }

  @Override
  public final void handleClick(int _viewControlId, View _view) {
    switch (_viewControlId) {
      case 2: {
        // The click is ignored while no contact model is set. Otherwise an attribution event is
        // logged and the shared logout channel object is posted to itself.
        LoginViewModel _viewmodel = contactModel;
        if (_viewmodel != null) {
          AppViewModel.logAttributionEvent(_viewmodel, AttributionKeys.CS_CsContactClickAtLoginPage, null, null, false, false, 22);
          EventChannel _this = LogoutEvent.channel;
          _this.post(_this);
        }
        break;
      }
      case 1: {
        // Each link from page model to title bar model to back callback is null-checked; a null at
        // any step makes the click do nothing.
        TitleBarViewModel _viewmodel = pageModel;
        if (_viewmodel != null) {
          TitleBarModel titleBarModel = _viewmodel.getTitleBarModel();
          if (titleBarModel != null) {
            Function1<View, Unit> onBackEvent = titleBarModel.getOnBackEvent();
            if (onBackEvent != null) {
              onBackEvent.invoke(_view);
            }
          }
        }
        break;
      }
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    LoginViewModel _oldContactModel = contactModel;
    // 0x19 combines locale (0x1), contact model (0x8) and full bind (0x10). The page model bit 0x2
    // is not part of it.
    long localeFlags = dirtyFlags & 0x19L;
    boolean contactModelHasKakaoLoginEnabled = false;
    String contactModelLocaleMessage;
    boolean contactModelLocaleMessageVisibleOrGone;
    DiffListManager contactModelLoginButtons;
    if (localeFlags != 0L) {
      kotlinx.coroutines.flow.StateFlow contactModelLocale;
      if (_oldContactModel != null) {
        contactModelLocale = _oldContactModel.locale;
      } else {
        contactModelLocale = null;
      }
      // Re-registering on every pass moves the observation to the current model's flow, or drops
      // it when the model or flow is null.
      androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, contactModelLocale);
      String localeValue;
      if (contactModelLocale != null) {
        localeValue = (String) contactModelLocale.getValue();
      } else {
        localeValue = null;
      }
      // A null locale counts as not empty, so the message stays visible. Example: "" makes the
      // views gone, while any other value, or null, makes them visible.
      boolean localeEmpty = localeValue != null ? localeValue.isEmpty() : false;
      // The message is formatted from a string resource, with the locale value as its argument.
      contactModelLocaleMessage = this.messageText.getResources().getString(2132018049, localeValue);
      contactModelLocaleMessageVisibleOrGone = !localeEmpty;
      // The buttons and the logo flag are read only for a contact model change or a full bind. A
      // locale-only change (0x1) leaves them untouched, because the 0x18 block below is skipped.
      if ((dirtyFlags & 0x18L) != 0L && _oldContactModel != null) {
        contactModelLoginButtons = _oldContactModel.loginButtons;
        contactModelHasKakaoLoginEnabled = _oldContactModel.hasKakaoLogin;
      } else {
        contactModelLoginButtons = null;
      }
    } else {
      contactModelLocaleMessageVisibleOrGone = false;
      contactModelLoginButtons = null;
      contactModelLocaleMessage = null;
    }
    // One-time setup on a full bind: the click listeners and the hint's underline.
    if ((dirtyFlags & 0x10L) != 0L) {
      ViewExtensionsKt.bindClickWithLoginCheck(this.backButton, this.backClickListener, null, null);
      ViewExtensionsKt.bindClickWithLoginCheck(this.contactButton, this.contactClickListener, null, null);
      TextViewExtensionsKt.setUnderline(this.hintText, true);
    }
    // With a null model the logo flag stays false, so the logo is hidden and the list receives
    // null.
    if ((dirtyFlags & 0x18L) != 0L) {
      ViewExtensionsKt.setVisibleOrHidden(this.logoView, contactModelHasKakaoLoginEnabled);
      RecyclerViewUtils.setItems(this.linksList, contactModelLoginButtons);
    }
    if (localeFlags != 0L) {
      ViewExtensionsKt.setVisibleOrGone(this.dividerTop, contactModelLocaleMessageVisibleOrGone);
      ViewExtensionsKt.setVisibleOrGone(this.dividerBottom, contactModelLocaleMessageVisibleOrGone);
      ViewExtensionsKt.setVisibleOrGone(this.messageText, contactModelLocaleMessageVisibleOrGone);
      TextViewExtensionsKt.setText(this.messageText, contactModelLocaleMessage);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x10 alone is enough, because it lies inside both the 0x19 and 0x18 masks, so a full bind
      // refreshes every view.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  static {
    VIEW_IDS.put(2131362855, 9);
    VIEW_IDS.put(2131363881, 10);
  }
}
