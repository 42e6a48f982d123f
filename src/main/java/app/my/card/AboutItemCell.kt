package app.my.card

import androidx.lifecycle.LiveData
import jalvitro.mobile.domain.model.enums.CardPadding

/**
 * One row of the about/settings list (the settings item layout of ListItemDataBinding): a title,
 * an optional info text shown for SUBTITLE rows and, for the VERSION row, an update card whose
 * visibility follows [versionInfo].
 */
class AboutItemCell(
    val title: String,
    val type: AboutItemType,
    val info: String? = null,
    val versionInfo: LiveData<Boolean>? = null,
    val onClickListener: () -> Unit,
    val itemDecoration: (() -> Unit)? = null,
    val padding: CardPadding? = null,
) : binding.BindableItem {
    override fun getModelId(): Long? = null
    override fun bindingVariableId(): Int = 53
    override fun layoutId(): Int = jalvitro.mobile.R.layout.card_setting
    override fun requireExecutePendingBindings(): Boolean = false

    /** The info text, as the item binding reads it. */
    val subtitle: String? get() = info

    /** Whether the update card shows; read only for VERSION rows. */
    val cardVisible: LiveData<Boolean>? get() = versionInfo

    /** The row's click, as the item binding reads it. */
    val onClick: () -> Unit get() = onClickListener

    /** The update card's click (VERSION row), as the item binding reads it. */
    val onCardClick: (() -> Unit)? get() = itemDecoration
}

/** The row kinds: DEFAULT shows the arrow, SUBTITLE the info text, VERSION the update card. */
enum class AboutItemType { DEFAULT, SUBTITLE, VERSION }

/** The item binding's name for the same row. */
typealias SettingItem = AboutItemCell

typealias SettingItemType = AboutItemType
