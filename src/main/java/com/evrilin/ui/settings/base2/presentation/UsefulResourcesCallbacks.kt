/*
 * Click handlers for the useful-resources links; the last three receive the URL to open.
 */
package com.evrilin.ui.settings.base2.presentation

interface UsefulResourcesCallbacks {

    fun onPrivacyPolicyClick()

    fun onTermsOfServiceClick()

    fun onHelpCenterClick(url: String)

    fun onCommunityClick(url: String)

    fun onHireAnAgencyClick(url: String)
}
