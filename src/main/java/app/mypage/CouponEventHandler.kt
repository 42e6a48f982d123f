/*
 * Each instance handles one kind of event from MyCouponFragment, chosen by kind at construction,
 * and acts on the fragment's binding. Kind 0 moves focus into or out of the coupon input and shows
 * or hides the soft keyboard. Kind 1 clears the input when it gets true. Any other kind links the
 * coupon tab strip to its pager.
 */
package app.mypage

import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import app.callback.CallbackDispatcher
import app.ui.binding.InputScreenBinding as MyCouponBinding
import com.google.android.material.tabs.TabLayoutMediator as TabMediator
import app.ui.actions.FunctionDispatcher
import app.view.ViewGroupSequence
import jalvitro.mobile.ui.screen.my.MyCouponFragment

class CouponEventHandler(
    private val fragment: MyCouponFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p0: Any?) {
        when (kind) {
            // Only ADD focuses the input and opens the keyboard. Null or any other continuation
            // value takes the else branch, which hides the keyboard.
            0 -> {
                val continuation = p0 as BankListContinuation?
                if (continuation == BankListContinuation.ADD) {
                    val binding = fragment.binding as MyCouponBinding
                    val inputView = binding.inputCoupon
                    val selector = FunctionDispatcher(21)
                    // focus the first matching view inside the coupon input and open the keyboard
                    val view = ViewGroupSequence(inputView as ViewGroup, 0).filter(selector).first()
                    view.requestFocus()
                    val systemService = view.context.getSystemService("input_method")
                    val inputMethodManager = systemService as InputMethodManager
                    inputMethodManager.showSoftInput(view, 0)
                } else {
                    val binding = fragment.binding as MyCouponBinding
                    val view = binding.inputCoupon
                    view.clearFocus()
                    val systemService = view.context.getSystemService("input_method")
                    val inputMethodManager = systemService as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0)
                }
            }
            1 -> {
                // This line only casts the value. Null and false skip the block, so only an
                // explicit true clears and resets the input.
                p0 as Boolean?
                if (p0 == true) {
                    val binding = fragment.binding as MyCouponBinding
                    val inputView = binding.inputCoupon
                    inputView.setText("")

                    val binding2 = fragment.binding as MyCouponBinding
                    binding2.inputCoupon.resetToDefault()
                }
            }

            else -> {
                // The !! makes a null string fail with NullPointerException before any view is
                // touched.
                val string = (p0 as String?)!!

                val binding = fragment.binding as MyCouponBinding
                val couponItem = binding.tlCoupon
                val binding2 = fragment.binding as MyCouponBinding
                // This is passed as the tab configuration strategy, so TabLayoutMediator calls it
                // for each pager page to set up that page's tab.
                val callbackDispatcher = CallbackDispatcher(12, fragment, string)
                val couponDeleted = binding2.vpCoupon
                val chain = TabMediator(couponItem, couponDeleted, callbackDispatcher)
                // attach builds the tabs from the pager's adapter and keeps them in sync. Each
                // call of this branch creates a new mediator.
                chain.attach()
            }
        }
    }
}
