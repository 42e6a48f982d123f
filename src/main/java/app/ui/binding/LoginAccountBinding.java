/*
 * Binds the find-ID completion screen to a FindIdCompleteViewModel. The view model's subtitle
 * StateFlow fills the subtitle text. Its myAccounts StateFlow decides which provider cards,
 * extra-account icons and primary-account block are visible, and supplies the masked ID that is
 * shown. Clicks on cards and icons go through ClickListener objects to handleClick, which sends a
 * MemberProviderType to onProviderClick. Dirty bits are 1 for the subtitle flow, 2 for the
 * accounts flow, 0x10 for a replaced view model and 0x20 for full invalidate. executeBindings
 * snapshots and clears them, then updates only the view groups whose masks match.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;

import app.binding.adapters.ViewExtensionsKt;
import app.core.TextViewExtensionsKt;
import callback.ClickHandler;
import callback.ClickListener;
import app.explore.TitleBarViewModel;
import jalvitro.mobile.ui.screen.login.findcomplete.FindIdCompleteViewModel;
import app.main.MainViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import jalvitro.mobile.domain.model.enums.MemberProviderType;
import jalvitro.mobile.domain.model.ui.auth.Account;
import jalvitro.mobile.domain.model.ui.auth.MyAccounts;

import java.util.List;

public final class LoginAccountBinding extends FragmentLoginFindIdCompleteBinding implements ClickHandler {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts at -1, so every bit is set until the constructor's invalidateAll assigns 32.
    */
   public long mDirtyFlags = -1L;
   public final TextView title2Text;
   public final LinearLayout moreAccountsLayout;
   public final AppCompatImageView googleIcon;
   public final AppCompatImageView kakaoIcon;
   public final AppCompatImageView naverIcon;
   public final AppCompatImageView facebookIcon;
   public final AppCompatImageView appleIcon;
   public final LinearLayout primaryAccountLayout;
   public final ClickListener lineClickListener;
   public final ClickListener googleClickListener;
   public final ClickListener kakaoClickListener;
   public final ClickListener systemClickListener;
   public final ClickListener naverClickListener;
   public final ClickListener facebookClickListener;
   public final ClickListener appleClickListener;
   public final ClickListener providerClickListener;
   public final ClickListener emailClickListener;
   public final ClickListener moreAccountClickListener;
   public final ClickListener iconClickListener;
   public final ClickListener changeAccountListener;
   public final ClickListener logoutClickListener;

   static {
      // Puts two views that have no binding expressions into slots 19 and 20. mapBindings fills
      // the other slots of the 21 from tagged views.
      sViewsWithIds.put(2131362691, 19);
      sViewsWithIds.put(2131362101, 20);
   }

   public LoginAccountBinding(DataBindingComponent component, View view) {
      this(component, view, mapBindings(component, view, 21, null, sViewsWithIds));
   }

   private LoginAccountBinding(DataBindingComponent component, View view, Object[] bindings) {
      // The parent constructor receives these array slots and holds the shared view fields that
      // are used below without being declared here, such as image, topCard, titleText,
      // subtitleText and the cards.
      super(component, view, (MaterialButton) bindings[20], (AppCompatImageView) bindings[13],
            (MaterialCardView) bindings[10], (TextView) bindings[2], (TextView) bindings[1],
            (MaterialCardView) bindings[7], (MaterialCardView) bindings[6], (MaterialCardView) bindings[3],
            (MaterialCardView) bindings[4], (MaterialCardView) bindings[8], (MaterialCardView) bindings[5]);
      Guideline guideline = (Guideline) bindings[19];
      image.setTag(null);
      topCard.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      title2Text = (TextView) bindings[11];
      title2Text.setTag(null);
      moreAccountsLayout = (LinearLayout) bindings[12];
      moreAccountsLayout.setTag(null);
      googleIcon = (AppCompatImageView) bindings[14];
      googleIcon.setTag(null);
      kakaoIcon = (AppCompatImageView) bindings[15];
      kakaoIcon.setTag(null);
      naverIcon = (AppCompatImageView) bindings[16];
      naverIcon.setTag(null);
      facebookIcon = (AppCompatImageView) bindings[17];
      facebookIcon.setTag(null);
      appleIcon = (AppCompatImageView) bindings[18];
      appleIcon.setTag(null);
      primaryAccountLayout = (LinearLayout) bindings[9];
      primaryAccountLayout.setTag(null);
      titleText.setTag(null);
      subtitleText.setTag(null);
      leftCard.setTag(null);
      centerCard.setTag(null);
      optionCardA.setTag(null);
      optionCardB.setTag(null);
      optionCardC.setTag(null);
      optionCardD.setTag(null);
      setRootTag(view);
      // Each listener carries a source id from 1 to 13 that handleClick switches on. The provider
      // that gets sent is decided by that id alone.
      lineClickListener = new ClickListener(this, 6);
      googleClickListener = new ClickListener(this, 1);
      kakaoClickListener = new ClickListener(this, 10);
      systemClickListener = new ClickListener(this, 7);
      naverClickListener = new ClickListener(this, 2);
      facebookClickListener = new ClickListener(this, 11);
      appleClickListener = new ClickListener(this, 8);
      providerClickListener = new ClickListener(this, 4);
      emailClickListener = new ClickListener(this, 3);
      moreAccountClickListener = new ClickListener(this, 12);
      iconClickListener = new ClickListener(this, 9);
      changeAccountListener = new ClickListener(this, 5);
      logoutClickListener = new ClickListener(this, 13);
      invalidateAll();
   }

   // Field 0 is the subtitle flow, field 1 the accounts flow.
   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Local field 0 sets bit 1 and field 1 sets bit 2. Both flows are registered in
      // executeBindings through updateStateFlowRegistration, and any other field returns false.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            return false;
         }
         kotlinx.coroutines.flow.StateFlow flow = (kotlinx.coroutines.flow.StateFlow) object;
         if (fieldId == 0) {
            synchronized (this) {
               mDirtyFlags |= 2L;
               changed = true;
            }
         }
         return changed;
      }
      kotlinx.coroutines.flow.StateFlow flow = (kotlinx.coroutines.flow.StateFlow) object;
      if (fieldId == 0) {
         synchronized (this) {
            mDirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Only variable id 24, the one setViewModel announces, goes on to setViewModel. Ids 53 and
      // 49 also return true, and any other id returns false.
      if (53 == variableId) {
         TitleBarViewModel titleBarViewModel = (TitleBarViewModel) variable;
      } else if (49 == variableId) {
         MainViewModel mainViewModel = (MainViewModel) variable;
      } else {
         if (24 != variableId) {
            return false;
         }
         setViewModel((FindIdCompleteViewModel) variable);
      }
      return true;
   }

   @Override
   public final void setViewModel(FindIdCompleteViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         // Bit 0x10 lies in the masks 0x31 and 0x32, so a new view model makes executeBindings
         // read both flows again and refresh every data-driven view.
         mDirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(24);
      requestRebind();
   }

   @Override
   public final void handleClick(int sourceId, View view) {
      // Every case reads the current view model at click time and does nothing if it is null.
      // Several source ids send the same type; for example, 1 and 8 both send GOOGLE.
      switch (sourceId) {
         case 1: {
            FindIdCompleteViewModel viewModel = this.viewModel;
            if (viewModel != null) {
               viewModel.onProviderClick(MemberProviderType.GOOGLE);
            }
            break;
         }
         case 2: {
            FindIdCompleteViewModel viewModel = this.viewModel;
            if (viewModel != null) {
               viewModel.onProviderClick(MemberProviderType.KAKAO);
            }
            break;
         }
         case 3: {
            FindIdCompleteViewModel viewModel = this.viewModel;
            if (viewModel != null) {
               viewModel.onProviderClick(MemberProviderType.NAVER);
            }
            break;
         }
         case 4: {
            FindIdCompleteViewModel viewModel = this.viewModel;
            if (viewModel != null) {
               viewModel.onProviderClick(MemberProviderType.FACEBOOK);
            }
            break;
         }
         case 5: {
            FindIdCompleteViewModel viewModel = this.viewModel;
            if (viewModel != null) {
               viewModel.onProviderClick(MemberProviderType.APPLE);
            }
            break;
         }
         case 6: {
            FindIdCompleteViewModel viewModel = this.viewModel;
            if (viewModel != null) {
               viewModel.onProviderClick(MemberProviderType.LINE);
            }
            break;
         }
         case 7: {
            FindIdCompleteViewModel viewModel = this.viewModel;
            if (viewModel != null) {
               viewModel.onProviderClick(MemberProviderType.SYSTEM);
            }
            break;
         }
         case 8: {
            FindIdCompleteViewModel viewModel = this.viewModel;
            if (viewModel != null) {
               viewModel.onProviderClick(MemberProviderType.GOOGLE);
            }
            break;
         }
         case 9: {
            FindIdCompleteViewModel viewModel = this.viewModel;
            if (viewModel != null) {
               viewModel.onProviderClick(MemberProviderType.NAVER);
            }
            break;
         }
         case 10: {
            FindIdCompleteViewModel viewModel = this.viewModel;
            if (viewModel != null) {
               viewModel.onProviderClick(MemberProviderType.KAKAO);
            }
            break;
         }
         case 11: {
            FindIdCompleteViewModel viewModel = this.viewModel;
            if (viewModel != null) {
               viewModel.onProviderClick(MemberProviderType.FACEBOOK);
            }
            break;
         }
         case 12: {
            FindIdCompleteViewModel viewModel = this.viewModel;
            if (viewModel != null) {
               viewModel.onProviderClick(MemberProviderType.APPLE);
            }
            break;
         }
         case 13: {
            FindIdCompleteViewModel viewModel = this.viewModel;
            if (viewModel != null) {
               viewModel.onProviderClick(MemberProviderType.LINE);
            }
            break;
         }
         default:
            break;
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0L;
      }
      FindIdCompleteViewModel viewModel = this.viewModel;
      boolean hasMoreKakao;
      boolean hasMoreNaver;
      boolean hasMoreApple;
      boolean hasMoreFacebook;
      boolean emailAccount;
      boolean isKakao;
      boolean isFacebook;
      boolean isLine;
      boolean isNaver;
      boolean isGoogle;
      boolean hasMoreLine;
      String maskedId;
      boolean hasMoreGoogle;
      boolean hasMoreAccount;
      boolean isApple;
      String subtitle;
      // This labeled block exists so that every local is assigned before use. The path that reads
      // accounts leaves through break accounts with all of its values set, and every other path
      // falls through to the defaults after the if.
      accounts: {
         // 0x33 is 0x20|0x10|2|1. For example, with flags 0x20 the masks 0x31 and 0x32 both match
         // and both flows are read. With flags 1 only the subtitle is read, and the accounts path
         // falls through to defaults.
         if ((0x33L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
               kotlinx.coroutines.flow.StateFlow subtitleFlow;
               if (viewModel != null) {
                  subtitleFlow = viewModel.subtitle;
               } else {
                  subtitleFlow = null;
               }
               // Switches observation of local field 0 to the current view model's subtitle flow,
               // so later emissions reach onFieldChange.
               ViewDataBindingKtx.updateStateFlowRegistration(this, 0, subtitleFlow);
               if (subtitleFlow != null) {
                  subtitle = (String) subtitleFlow.getValue();
               } else {
                  subtitle = null;
               }
            } else {
               subtitle = null;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
               kotlinx.coroutines.flow.StateFlow accountsFlow;
               if (viewModel != null) {
                  accountsFlow = viewModel.myAccounts;
               } else {
                  accountsFlow = null;
               }
               // Does the same for local field 1 with the accounts flow, so a new MyAccounts value
               // sets bit 2.
               ViewDataBindingKtx.updateStateFlowRegistration(this, 1, accountsFlow);
               MyAccounts myAccounts;
               if (accountsFlow != null) {
                  myAccounts = (MyAccounts) accountsFlow.getValue();
               } else {
                  myAccounts = null;
               }
               List<Account> moreAccount;
               Account primary;
               // With no MyAccounts value, every extra-account flag stays false and both the
               // primary account and the list are null.
               if (myAccounts != null) {
                  moreAccount = myAccounts.getMoreAccount();
                  primary = myAccounts.getPrimary();
                  hasMoreLine = myAccounts.hasMoreAccountByProvider(MemberProviderType.LINE);
                  hasMoreKakao = myAccounts.hasMoreAccountByProvider(MemberProviderType.KAKAO);
                  hasMoreNaver = myAccounts.hasMoreAccountByProvider(MemberProviderType.NAVER);
                  hasMoreApple = myAccounts.hasMoreAccountByProvider(MemberProviderType.APPLE);
                  hasMoreFacebook = myAccounts.hasMoreAccountByProvider(MemberProviderType.FACEBOOK);
                  hasMoreGoogle = myAccounts.hasMoreAccountByProvider(MemberProviderType.GOOGLE);
               } else {
                  hasMoreGoogle = false;
                  hasMoreFacebook = false;
                  hasMoreKakao = false;
                  hasMoreNaver = false;
                  hasMoreLine = false;
                  hasMoreApple = false;
                  moreAccount = null;
                  primary = null;
               }
               boolean moreAccountEmpty = moreAccount != null ? moreAccount.isEmpty() : false;
               MemberProviderType provider;
               // With no primary account the provider is null, so every isX below is false,
               // emailAccount is false and maskedId is null.
               if (primary != null) {
                  provider = primary.getProvider();
                  maskedId = primary.getMaskedId();
                  emailAccount = primary.isEmailAccount();
               } else {
                  provider = null;
                  emailAccount = false;
                  maskedId = null;
               }
               hasMoreAccount = !moreAccountEmpty;
               // Compared by identity. provider holds one value, so at most one of these six flags
               // can be true.
               isKakao = provider == MemberProviderType.KAKAO;
               isFacebook = provider == MemberProviderType.FACEBOOK;
               isLine = provider == MemberProviderType.LINE;
               isNaver = provider == MemberProviderType.NAVER;
               isGoogle = provider == MemberProviderType.GOOGLE;
               isApple = provider == MemberProviderType.APPLE;
               break accounts;
            }
            // Reached when the subtitle path ran but the accounts path did not. These defaults are
            // never applied, because the 0x32 test further down fails too.
            hasMoreLine = false;
            hasMoreFacebook = false;
            isApple = false;
         } else {
            hasMoreLine = false;
            hasMoreFacebook = false;
            isApple = false;
            subtitle = null;
         }
         isFacebook = false;
         isLine = false;
         hasMoreKakao = false;
         hasMoreNaver = false;
         isKakao = false;
         hasMoreGoogle = false;
         hasMoreApple = false;
         maskedId = null;
         emailAccount = false;
         hasMoreAccount = false;
         isNaver = false;
         isGoogle = false;
      }
      // The account views are written only under the same mask that read the account values, so
      // they never receive the fallback defaults while the accounts data is unchanged.
      if ((dirtyFlags & 0x32L) != 0L) {
         ViewExtensionsKt.setVisible(image, hasMoreGoogle);
         ViewExtensionsKt.setVisible(moreAccountsLayout, hasMoreAccount);
         ViewExtensionsKt.setVisible(googleIcon, hasMoreNaver);
         ViewExtensionsKt.setVisible(kakaoIcon, hasMoreKakao);
         ViewExtensionsKt.setVisible(naverIcon, hasMoreFacebook);
         ViewExtensionsKt.setVisible(facebookIcon, hasMoreApple);
         ViewExtensionsKt.setVisible(appleIcon, hasMoreLine);
         // The primary-account block and titleText share emailAccount for visibility, and
         // titleText then shows the masked ID.
         ViewExtensionsKt.setVisible(primaryAccountLayout, emailAccount);
         ViewExtensionsKt.setVisible(titleText, emailAccount);
         TextViewExtensionsKt.setText(titleText, maskedId);
         ViewExtensionsKt.setVisible(leftCard, isApple);
         ViewExtensionsKt.setVisible(centerCard, isFacebook);
         ViewExtensionsKt.setVisible(optionCardA, isGoogle);
         ViewExtensionsKt.setVisible(optionCardB, isKakao);
         ViewExtensionsKt.setVisible(optionCardC, isLine);
         ViewExtensionsKt.setVisible(optionCardD, isNaver);
      }
      // Bit 0x20 comes only from invalidateAll. The listeners are final objects, so wiring them
      // and enabling title2Text once is enough.
      if ((0x20L & dirtyFlags) != 0L) {
         ViewExtensionsKt.setOnClick(image, appleClickListener, null, null);
         ViewExtensionsKt.setOnClick(topCard, systemClickListener, null, null);
         title2Text.setEnabled(true);
         ViewExtensionsKt.setOnClick(googleIcon, iconClickListener, null, null);
         ViewExtensionsKt.setOnClick(kakaoIcon, kakaoClickListener, null, null);
         ViewExtensionsKt.setOnClick(naverIcon, facebookClickListener, null, null);
         ViewExtensionsKt.setOnClick(facebookIcon, moreAccountClickListener, null, null);
         ViewExtensionsKt.setOnClick(appleIcon, logoutClickListener, null, null);
         ViewExtensionsKt.setOnClick(leftCard, changeAccountListener, null, null);
         ViewExtensionsKt.setOnClick(centerCard, providerClickListener, null, null);
         ViewExtensionsKt.setOnClick(optionCardA, googleClickListener, null, null);
         ViewExtensionsKt.setOnClick(optionCardB, naverClickListener, null, null);
         ViewExtensionsKt.setOnClick(optionCardC, lineClickListener, null, null);
         ViewExtensionsKt.setOnClick(optionCardD, emailClickListener, null, null);
      }
      // Runs for bits 1, 0x10 and 0x20, the same set under which the subtitle was read, so a null
      // subtitle is written only after a real read.
      if ((dirtyFlags & 0x31L) != 0L) {
         TextViewExtensionsKt.setText(subtitleText, subtitle);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Assigning 32 drops other pending bits, but 0x20 lies in every mask, so every view group
         // refreshes.
         mDirtyFlags = 32L;
      }
      requestRebind();
   }
}
