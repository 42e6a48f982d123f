/*
 * Shows a layout resource in an AppCompatDialog whose window spans the full screen width. All
 * setup happens in onCreate, in order: inflate via data binding, set the content view, apply
 * cancelability, then resize and style the window. When fullHeight is true, the window also fills
 * the screen height and uses fullscreen flags with light system bars. Otherwise its height follows
 * the content.
 */
package dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog as E_2
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import jalvitro.mobile.ui.MainActivity

class FullScreenDialog(
    context: MainActivity,
    val layoutRes: Int,
    val isCancelable: Boolean = true,
    val fullHeight: Boolean = false
) : E_2(context, 0) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bind the custom layout
        val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layoutRes, null, false, null)!!
        setContentView(binding.root)

        // 전체화면 설정: setCancelable 후, LayoutParams 조정
        setCancelable(isCancelable)
        window?.run {
            val lp = attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            // For example, with fullHeight false the height is WRAP_CONTENT, and with true it is
            // MATCH_PARENT.
            lp.height = if (!fullHeight) {
                WindowManager.LayoutParams.WRAP_CONTENT
            } else WindowManager.LayoutParams.MATCH_PARENT
            // Assigning the edited params back is what makes the window apply the new size.
            attributes = lp
            if (fullHeight) {
                window?.run {
                    setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                    )
                    // The layout extends under the status bar, and both system bars switch to dark
                    // icons for light backgrounds.
                    decorView.systemUiVisibility = (
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                                    or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                            )
                }
            }
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // A non-cancelable dialog gets no dim behind it, while a cancelable one keeps the
            // theme's default dim.
            if (!isCancelable) setDimAmount(0.0f)
        }
    }
}
