package base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Common parent of the app's screens. The layout id is handed to Fragment, which inflates it in
 * onCreateView; 0 means the subclass builds its own view.
 */
abstract class BaseFragment(@LayoutRes contentLayoutId: Int = 0) : Fragment(contentLayoutId)
