/*
 * Binds a MyInfoCard to the my-page card layout. The card's ui state flow fills the cart, ticket,
 * coupon, point and cash texts, and its payload LiveData drives the recently-viewed image, the
 * member skin icon and the profile id. Dirty bits in mPendingFlags record which source changed:
 * setVariable, onFieldChange and invalidateAll set them, and executeBindings reads and clears them
 * under the same lock, then updates only the matching views. Click listeners are attached once and
 * route through handleClick by numeric source id to the card's callbacks, using whichever card is
 * current at click time.
 */
package app.ui.binding

import app.binding.adapters.setVisible
import app.binding.adapters.setDrawable; import app.binding.adapters.setMemberSkin
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LiveData as P_2
import jalvitro.mobile.R
import androidx.databinding.ObservableField
import app.my.card.MyInfoCard
import callback.ClickHandler
import callback.ClickListener
import com.google.android.material.imageview.ShapeableImageView
import jalvitro.mobile.domain.model.enums.MemberSkinType
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.ui.my.MyPageModel
import jalvitro.mobile.domain.model.ui.my.MyPageUiState
import app.binding.adapters.loadImage
import app.core.setText

/**
 * The private constructor takes the view array filled by mapBindings and passes fixed slots to the
 * superclass; slot 0 is the root layout, 13 and 14 are the two images, and 19 is the spacer mapped
 * in sViewsWithIds.
 */
class MyPageBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : CardItemBinding2(component, view, os[12] as LinearLayout, os[2] as AppCompatImageView, os[1] as ConstraintLayout, os[10] as AppCompatTextView, os[8] as AppCompatTextView, os[7] as AppCompatTextView, os[3] as TextView, os[4] as TextView, os[5] as AppCompatTextView, os[6] as AppCompatTextView, os[9] as AppCompatTextView, os[11] as AppCompatTextView, os[19] as View), ClickHandler {

   /**
    * Starts with every bit set, but the init block replaces this with 0x8 through invalidateAll
    * before any binding pass runs.
    */
   var mPendingFlags:Long = -0x1
   val profileImage:ShapeableImageView = os[13] as ShapeableImageView
   val skinImage:ShapeableImageView = os[14] as ShapeableImageView
   
   /**
    * The number given to each listener, not the field name, picks the callback in handleClick. For
    * example, cartClickListener carries 4, which invokes onClickCash, and it is attached to
    * cashTv.
    */
   val cartClickListener:ClickListener = ClickListener(this, 4)
   val ticketClickListener:ClickListener = ClickListener(this, 8)
   val couponClickListener:ClickListener = ClickListener(this, 5)
   val profileClickListener:ClickListener = ClickListener(this, 1)
   val pointClickListener:ClickListener = ClickListener(this, 2)
   val cashClickListener:ClickListener = ClickListener(this, 6)
   val memberClickListener:ClickListener = ClickListener(this, 3)
   val skinClickListener:ClickListener = ClickListener(this, 7)
   init {
      (recentlyLayout as LinearLayout).tag = null
      (memberSkinView as AppCompatImageView).tag = null
      // Unlike the other bound views, profileLayout is given a tag from a string resource instead
      // of having its tag cleared.
      profileLayout.tag = profileLayout.resources.getString(2132018272)
      (os[0] as ConstraintLayout).tag = null
      profileImage.tag = null
      skinImage.tag = null
      cartTv.tag = null
      cashTv.tag = null
      couponTv.tag = null
      (profileIdTv as TextView).tag = null
      skinMessageTv.tag = null
      noSkinMessageTv.tag = null
      pointTv.tag = null
      scrapTv.tag = null
      ticketTv.tag = null
      // setRootTag links the root view back to this binding, and invalidateAll then queues the
      // first full pass.
      setRootTag(view)
      invalidateAll()
   }

   // Local field 0 is the card's ui state flow (flag 0x1), local field 1 its payload (flag 0x2).
   override fun onFieldChange(localFieldId:Int, obj:Any?, fieldId:Int):Boolean {
      var changed = false
      when (localFieldId) {
         1 -> {
            obj as P_2<*>?
            if (fieldId == 0) {
               synchronized(this@MyPageBinding) {
                  this@MyPageBinding.mPendingFlags = this@MyPageBinding.mPendingFlags or 0x2L
                  changed = true
               }
            }
            return changed
         }
         0 -> {
            obj as kotlinx.coroutines.flow.StateFlow<*>?
            if (fieldId == 0) {
               synchronized(this@MyPageBinding) {
                  this@MyPageBinding.mPendingFlags = this@MyPageBinding.mPendingFlags or 0x1L
                  changed = true
               }
            }
            return changed
         }
      }
      return false
   }
   
   override fun setVariable(variableId:Int, value:Any?):Boolean {
      val handled:Boolean
      // Only variable id 53 is handled, and its value must be a MyInfoCard or null. Setting it
      // adds bit 0x4, which reruns both the ui state block and the payload block of
      // executeBindings, and then requests a rebind. Any other id returns false.
      if (53 == variableId) {
         this@MyPageBinding.cachedTag = value as MyInfoCard?
         synchronized(this@MyPageBinding) {
            this@MyPageBinding.mPendingFlags = this@MyPageBinding.mPendingFlags or 0x4L
         }
         this@MyPageBinding.notifyPropertyChanged(53)
         this@MyPageBinding.requestRebind()
         handled = true
      } else {
         handled = false
      }
      return handled
   }
   
   /**
    * Each branch rereads cachedTag at click time, so a click before a card is set, or after it is
    * set to null, does nothing.
    */
   override fun handleClick(sourceId:Int, view:View?) {
      var myInfoCard:MyInfoCard?
      when (sourceId) {
         1 -> {
            myInfoCard = (this@MyPageBinding.cachedTag as MyInfoCard?)
            if (myInfoCard != null) {
               myInfoCard.onClickMyInfo.invoke()
            }
            return
         }
         2 -> {
            myInfoCard = (this@MyPageBinding.cachedTag as MyInfoCard?)
            if (myInfoCard != null) {
               myInfoCard.onClickPoint.invoke()
            }
            return
         }
         3 -> {
            myInfoCard = (this@MyPageBinding.cachedTag as MyInfoCard?)
            if (myInfoCard != null) {
               myInfoCard.onClickCoupon.invoke()
            }
            return
         }
         4 -> {
            myInfoCard = (this@MyPageBinding.cachedTag as MyInfoCard?)
            if (myInfoCard != null) {
               myInfoCard.onClickCash.invoke()
            }
            return
         }
         5 -> {
            myInfoCard = (this@MyPageBinding.cachedTag as MyInfoCard?)
            if (myInfoCard != null) {
               myInfoCard.onClickScrap.invoke()
            }
            return
         }
         6 -> {
            myInfoCard = (this@MyPageBinding.cachedTag as MyInfoCard?)
            if (myInfoCard != null) {
               myInfoCard.onClickCart.invoke()
            }
            return
         }
         7 -> {
            myInfoCard = (this@MyPageBinding.cachedTag as MyInfoCard?)
            if (myInfoCard != null) {
               myInfoCard.onClickTicket.invoke()
            }
            return
         }
         8 -> {
            myInfoCard = (this@MyPageBinding.cachedTag as MyInfoCard?)
            if (myInfoCard != null) {
               myInfoCard.onClickRecently.invoke()
            }
            return
         }
         else -> return
      }
   }
   
   // Flags: 0x1 ui state, 0x2 payload, 0x4 card variable, 0x8 one-time bindings.
   override fun executeBindings() {
      val j:Long
      // The flags are read and reset under the lock, so a change that arrives during the pass sets
      // fresh bits and schedules another pass instead of being lost.
      synchronized(this) {
         j = this@MyPageBinding.mPendingFlags
         this@MyPageBinding.mPendingFlags = 0
      }
      val myInfoCard:MyInfoCard? = (this@MyPageBinding.cachedTag as MyInfoCard?)
      var cartText:String? = null
      var ticketText:String? = null
      var couponText:String? = null
      var pointText:String? = null
      var cashText:String? = null
      var imageTemplate:ImageTemplate? = null
      var hasRecently = false
      var noRecently = false
      var skin:MemberSkinType? = null
      var profileId:String? = null
      var hasSkin = false
      var noSkin = false
      if ((j and 0xfL) != 0L) {
         // 0xd covers ui state, card and initial bits. For example, a ui state emission alone (j =
         // 0x1) runs this block but skips the payload block, because 0x1 and 0xe is 0.
         if ((j and 0xdL) != 0L) {
            val uiState = myInfoCard?.uiState
            // Re-registering moves observation to the current card's flow, so changes to a
            // previous card's flow stop marking this binding dirty.
            ViewDataBindingKtx.updateStateFlowRegistration(this@MyPageBinding, 0, uiState)
            val myPageUiState:MyPageUiState? = uiState?.value as MyPageUiState?
            var cartValue = 0
            var ticketValue = 0
            var couponValue:String? = null
            var pointValue:String? = null
            var cashValue:String? = null
            if (myPageUiState != null) {
               cartValue = myPageUiState.cartValue
               ticketValue = myPageUiState.ticketValue
               couponValue = myPageUiState.couponValue
               pointValue = myPageUiState.pointValue
               cashValue = myPageUiState.cashValue
            }
            // Cart and ticket share one two-argument format resource: a label string followed by
            // the integer count.
            cartText = String.format(cartTv.resources.getString(2132017880), cartTv.resources.getString(2132017535), cartValue)
            ticketText = String.format(ticketTv.resources.getString(2132017880), ticketTv.resources.getString(2132017646), ticketValue)
            couponText = String.format(couponTv.resources.getString(2132017750), couponValue)
            pointText = String.format(pointTv.resources.getString(2132017752), pointValue)
            cashText = String.format(cashTv.resources.getString(2132017753), cashValue)
         }
         if ((j and 0xeL) != 0L) {
            val payload = myInfoCard?.payload
            updateLiveDataRegistration(1, payload)
            val myPageModel:MyPageModel? = payload?.value as MyPageModel?
            imageTemplate = myPageModel?.recently
            val member = myPageModel?.member
            // hasRecently and noRecently are always opposites, so with no payload value the images
            // switch as if nothing was recently viewed.
            hasRecently = imageTemplate != null
            noRecently = imageTemplate == null
            val memberSkinType = member?.memberSkinType
            val memberTemplate = member?.member
            skin = memberSkinType?.skin
            profileId = memberTemplate?.profileId
            // A null skin, whether from a missing payload, member or skin type, counts as having a
            // skin here because null differs from NONE; noSkin is true only for NONE itself.
            hasSkin = skin != MemberSkinType.NONE
            noSkin = skin == MemberSkinType.NONE
         }
      }
      // Listeners and the fixed skin messages are set only on the pass that follows invalidateAll,
      // since only invalidateAll sets 0x8.
      if ((j and 8L) != 0L) {
         (recentlyLayout as LinearLayout).setOnClickListener(ticketClickListener)
         profileLayout.setOnClickListener(profileClickListener)
         cartTv.setOnClickListener(cashClickListener)
         cashTv.setOnClickListener(cartClickListener)
         couponTv.setOnClickListener(memberClickListener)
         skinMessageTv.setText(skinMessageTv.resources.getString(2132018307))
         noSkinMessageTv.setText(noSkinMessageTv.resources.getString(2132018308))
         pointTv.setOnClickListener(pointClickListener)
         scrapTv.setOnClickListener(couponClickListener)
         ticketTv.setOnClickListener(skinClickListener)
      }
      if ((j and 0xeL) != 0L) {
         // The skin icon sits inside the memberSkinView layout and is looked up by id on every
         // payload pass; the non-null assertion throws if that layout does not contain it.
         val skinIcon:AppCompatImageView = (memberSkinView as AppCompatImageView).findViewById<AppCompatImageView>(R.id.feature_gt_iv)!!
         skinIcon.setMemberSkin(skin)
         skinIcon.setDrawable(2131231621)
         // Exactly one of profileImage and skinImage is made visible. skinImage is still passed to
         // loadImage when hidden, with a null template if nothing was recently viewed. The profile
         // id text and skin message follow hasSkin, not whether profileId is null.
         profileImage.setVisible(noRecently)
         skinImage.setVisible(hasRecently)
         skinImage.loadImage(imageTemplate, null, null, false)
         (profileIdTv as TextView).setVisible(hasSkin)
         (profileIdTv as TextView).setText(profileId)
         skinMessageTv.setVisible(hasSkin)
         noSkinMessageTv.setVisible(noSkin)
      }
      // Each text here was formatted earlier in this same pass, so it is only written when the ui
      // state, card or initial bit is set.
      if ((j and 0xdL) != 0L) {
         cartTv.setText(cartText)
         cashTv.setText(cashText)
         couponTv.setText(couponText)
         pointTv.setText(pointText)
         ticketTv.setText(ticketText)
      }
   }
   /**
    * Any nonzero bit counts as pending, including the all-ones starting value.
    */
   override fun hasPendingBindings():Boolean {
      synchronized(this) {
         if (this@MyPageBinding.mPendingFlags == 0L) {
            return false
         }
      }
      return true
   }
   /**
    * The flags are overwritten rather than combined, but 0x8 alone passes both the 0xd and 0xe
    * checks, so the next pass refreshes every bound view.
    */
   override fun invalidateAll() {
      synchronized(this) {
         this@MyPageBinding.mPendingFlags = 0x8L
      }
      this@MyPageBinding.requestRebind()
   }
   companion object {
      @JvmField
      val sViewsWithIds:SparseIntArray = SparseIntArray()
      
      init {
         // mapBindings puts views with these ids into the given slots of its 20-slot array; slot
         // 19 becomes the spacer passed to the superclass.
         sViewsWithIds.put(R.id.logout_tv, 15)
         sViewsWithIds.put(R.id.terms_of_service_iv, 16)
         sViewsWithIds.put(R.id.privacy_policy_iv, 17)
         sViewsWithIds.put(R.id.service_center_iv, 18)
         sViewsWithIds.put(R.id.space, 19)
      }
   }
   /**
    * Public entry point: mapBindings walks the view tree once, filling 20 slots from tagged views
    * and sViewsWithIds, and the private constructor then casts each slot to its view type.
    */
   constructor(component:DataBindingComponent?, view:View) : this(component, view, ViewDataBinding.mapBindings(component, view, 20, null, sViewsWithIds))
}
