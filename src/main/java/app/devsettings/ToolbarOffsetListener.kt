/*
 * Reacts to app bar scrolling by switching header content between expanded and collapsed looks.
 * Type 0 serves DevSettingsFragment and any other type serves UserProfileFragment; the fragment is
 * cast to match, so a mismatched pairing throws. The dev screen flips at a threshold. The profile
 * screen fades its avatar and name across the last toolbar-height of scroll.
 */
package app.devsettings

import android.view.View
import app.base.BaseFragment
import app.ui.util2.UiUtils
import com.google.android.material.appbar.AppBarLayout
import com.evrilin.ui.dev.presentation.DevSettingsFragment
import com.evrilin.ui.profile.base.presentation.UserProfileFragment

/**
 * The type defaults to 0, the dev settings behaviour.
 */
class ToolbarOffsetListener(val baseFragment: BaseFragment, private val type: Int = 0) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(
        appBarLayout: AppBarLayout,
        verticalOffset: Int
    ) {
        when (type) {
            0 -> {
                val devSettingsFragment = baseFragment as DevSettingsFragment
                // verticalOffset is zero or negative. With height 400, minimum height 100 and
                // offset -250, 150 is below 200, so the collapsed title shows and name and avatar
                // are hidden. 8 is View.GONE.
                if (devSettingsFragment.collapsingToolbar.getHeight() + verticalOffset < devSettingsFragment.collapsingToolbar.getMinimumHeight() * 2) {
                    UiUtils.setVisibleAnimated(devSettingsFragment.collapsedTitleView, true);
                    UiUtils.setVisibilityAnimated(devSettingsFragment.userNameView, 8, true);
                    UiUtils.setVisibilityAnimated(devSettingsFragment.avatarView, 8, true);
                } else {
                    UiUtils.setVisibilityAnimated(devSettingsFragment.collapsedTitleView, 8, true);
                    UiUtils.setVisibleAnimated(devSettingsFragment.userNameView, true);
                    UiUtils.setVisibleAnimated(devSettingsFragment.avatarView, true);
                }
            }
            else -> {
                val fragment = baseFragment as UserProfileFragment
                val absVerticalOffset = Math.abs(verticalOffset)
                // With a total scroll range of 500 and toolbar height 100, fading starts once the
                // absolute offset reaches 400.
                if (absVerticalOffset >= appBarLayout.getTotalScrollRange() - fragment.toolbar.getHeight()) {
                    // Continuing that example, offset -450 gives (500 - 450) / 100 = 0.5, and full
                    // collapse at -500 gives 0.
                    val alpha = (appBarLayout.getTotalScrollRange() - absVerticalOffset).toFloat() / fragment.toolbar.getHeight()
                    fragment.avatarView.setAlpha(alpha)
                    fragment.nameView.setAlpha(alpha)
                    // Exact zero is reached only at full collapse, and only then is the collapsed
                    // toolbar content shown.
                    if (alpha == 0.0f) {
                        UiUtils.setVisibleAnimated(fragment.collapsedToolbarContent, false)
                    } else {
                        UiUtils.setVisibilityAnimated(fragment.collapsedToolbarContent, View.GONE, false)
                    }
                } else {
                    // Above the fade zone, avatar and name are fully opaque and the collapsed
                    // content stays hidden.
                    fragment.avatarView.setAlpha(1.0f)
                    fragment.nameView.setAlpha(1.0f)
                    UiUtils.setVisibilityAnimated(fragment.collapsedToolbarContent, View.GONE, false)
                }
            }
        }
    }
}
