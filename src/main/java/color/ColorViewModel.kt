package color

import app.section.ListViewModel

/**
 * View model of the developer design-system colour screen (DeveloperDsColorFragment, bound as the
 * viewModel variable of fragment_developer_ds_color through ListSectionBinding). Its lists start
 * empty: no evidence beyond DeveloperDsColorFragment for what the screen fills them with.
 */
class ColorViewModel : ListViewModel()
