/*
 * Answers each AppInstallationChecker flag by checking one fixed package name with the Context
 * extension isPackageInstalled, computed through fastLazy on first read.
 */
package com.evrilin.common

import android.content.Context
import com.evrilin.android.ex.isPackageInstalled
import com.evrilin.di.app.AppScope
import com.evrilin.kotlin.ex.fastLazy
import javax.inject.Inject

/**
 * Shared within AppScope, so each flag is checked once and later installs or uninstalls go
 * unnoticed.
 */
@AppScope
class AppInstallationCheckerImpl @Inject constructor(
    private val context: Context
) : AppInstallationChecker {

    override val hasIg by fastLazy {
        checkPackage(IG_PACKAGE_NAME)
    }

    override val hasFbMessenger by fastLazy {
        checkPackage(FB_MESSENGER_PACKAGE_NAME)
    }

    override val hasFb by fastLazy {
        checkPackage(FB_PACKAGE_NAME)
    }

    override val hasWa by fastLazy {
        checkPackage(WA_PACKAGE_NAME)
    }

    private fun checkPackage(packageName: String) = context.isPackageInstalled(packageName)

    /**
     * Each constant is an Android application id; changing one changes which app its flag reports.
     */
    companion object {
        private const val FB_PACKAGE_NAME = "com.facebook.katana"
        private const val FB_MESSENGER_PACKAGE_NAME = "com.facebook.orca"
        private const val IG_PACKAGE_NAME = "com.instagram.android"
        private const val WA_PACKAGE_NAME = "com.whatsapp"
    }
}
