package app.mapping

import com.evrilin.ui.profile.base.domain.bo.UserProfileBo

/**
 * The R8 name of the user profile: built from the profile response with user, timezone, tags,
 * sequences, custom field folders, sufs, channels and opt-in source, as UserProfileBo is.
 */
typealias ChannelInfo = UserProfileBo
