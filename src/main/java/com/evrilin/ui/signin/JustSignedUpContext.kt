/*
 * Wraps the just-signed-up flag stored in UserPrefs in one property that a local feature toggle
 * can force on.
 */
package com.evrilin.ui.signin

import com.evrilin.data.prefs.UserPrefs
import com.evrilin.flags.v2.FeatureToggleKey
import com.evrilin.flags.v2.LocalFeatureToggles
import javax.inject.Inject

class JustSignedUpContext @Inject constructor(private val prefs: UserPrefs) {

    /**
     * With the toggle on, writing false only clears the pref, and reading still returns true.
     */
    var hasJustSignedUp: Boolean
        get() = prefs.justSignedUp || LocalFeatureToggles.isToggleEnabled(FeatureToggleKey.FORCE_JUST_SIGNED_UP_ENABLED)
        set(value) {
            prefs.justSignedUp = value
        }
}
