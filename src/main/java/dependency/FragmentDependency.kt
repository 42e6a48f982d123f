package dependency

/**
 * A dependency a Hilt fragment holds for its screen (HiltCardFragment.dependency); the fragment
 * itself calls nothing on it.
 */
interface FragmentDependency
