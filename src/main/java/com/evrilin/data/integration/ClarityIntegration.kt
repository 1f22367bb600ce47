/*
 * Connects the Clarity SDK to the user-scoped integration lifecycle. init configures it with the
 * project id from string resources and logging turned off, and setUserId forwards the id as
 * Clarity's custom user id. Email and clear do nothing.
 */
package com.evrilin.data.integration

import android.app.Application

import androidx.work.WorkManager

import com.evrilin.R
import com.evrilin.domain.UserScopedIntegration
import com.evrilin.timber.Timber
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.LogLevel

import javax.inject.Inject

class ClarityIntegration @Inject constructor(
    private val application: Application
) : UserScopedIntegration {

    private val timber get() = Timber.tag("ClarityIntegration")

    override fun init() {
        timber.i("Initializing")

        // Make sure WorkManager is initialized before Clarity starts
        WorkManager.getInstance(application)

        val config = ClarityConfig(
            projectId = application.getString(R.string.clarity_project_id),
            logLevel = LogLevel.None
        )
        Clarity.initialize(application, config)
    }

    override fun setUserId(userId: String) {
        timber.i("Set user id: $userId")
        Clarity.setCustomUserId(userId)
    }

    override fun setUserEmail(userEmail: String) = Unit

    /**
     * Makes no Clarity call, so nothing here undoes the id given to setUserId.
     */
    override fun clear() = Unit
}
