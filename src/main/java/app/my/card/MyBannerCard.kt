/*
 * Holds a my-page banner card: a nullable MutableLiveData of banner items, a handler for the
 * see-all action and a per-banner click handler. Equality and hashing take in every field, and a
 * null list or callback hashes as 0.
 */
package app.my.card

import androidx.lifecycle.MutableLiveData as V_2
import binding.BindableItem
import app.ui.actions.MyPageBannerHandler
import app.ui.actions.MyPageMenuHandler

class MyBannerCard(
    val bannerItemList: V_2<*>?,
    val onClickAll: MyPageMenuHandler,
    val onClick: MyPageBannerHandler
) : BindableItem {
    override fun bindingVariableId(): Int = 53
    override fun requireExecutePendingBindings(): Boolean = false
    override fun getModelId(): Long? = null
    override fun layoutId(): Int = 2131558739

    /**
     * This is initialised to null and nothing assigns it, so it is always null and never makes two
     * cards differ in equals or hashCode.
     */
    val bannerPageChanged: ((Any?) -> Unit)? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyBannerCard) return false
        if (bannerItemList != other.bannerItemList) return false
        if (onClickAll != other.onClickAll) return false
        if (onClick != other.onClick) return false
        if (bannerPageChanged != other.bannerPageChanged) return false
        return true
    }

    /**
     * Null-safe 31-multiplier fold: a card with a null item list and handler hashes 1 and 2 gives
     * ((0*31+1)*31+2)*31+0 = 1023.
     */
    override fun hashCode(): Int {
        var res = bannerItemList?.hashCode() ?: 0
        res = 31 * res + onClickAll.hashCode()
        res = 31 * res + onClick.hashCode()
        res = 31 * res + (bannerPageChanged?.hashCode() ?: 0)
        return res
    }

    override fun toString(): String =
        "MyBannerCard(bannerItemList=$bannerItemList, onClickAll=$onClickAll, onClick=$onClick, bannerPageChanged=$bannerPageChanged)"
}
