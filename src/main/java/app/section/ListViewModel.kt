package app.section

import app.ui.AppViewModel
import app.list.DiffListManager

/**
 * The view model ListSectionBinding (fragment_developer_ds_color) binds: one list per RecyclerView of
 * the layout, read as fields by the binding. No evidence beyond ListSectionBinding for what fills them:
 * a screen's view model sets the lists it shows; a list left null leaves its RecyclerView empty.
 * An AppViewModel: the screen's navigator, which BaseFragment binds as variable 53.
 */
abstract class ListViewModel : AppViewModel() {
    @JvmField var avatarImageList: DiffListManager? = null
    @JvmField var coverImageList: DiffListManager? = null
    @JvmField var nameBindingList: DiffListManager? = null
    @JvmField var statsBindingList: DiffListManager? = null
    @JvmField var nameTextList: DiffListManager? = null
    @JvmField var bioTextList: DiffListManager? = null
    @JvmField var locationTextList: DiffListManager? = null
    @JvmField var followButtonList: DiffListManager? = null
    @JvmField var dividerList: DiffListManager? = null
}
