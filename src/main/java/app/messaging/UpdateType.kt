package app.messaging

import com.evrilin.domain.entity.AppUpdateInfo

/** How strongly an app update is asked for, under the name the launch screens use. */
typealias UpdateType = AppUpdateInfo.Type
