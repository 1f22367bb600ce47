package activity

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

/**
 * Common parent of the app's activities. The layout id is handed to the activity, which sets it
 * as content view in onCreate; 0 means the subclass sets its own content.
 */
abstract class BaseActivity(@LayoutRes contentLayoutId: Int = 0) : AppCompatActivity(contentLayoutId)
