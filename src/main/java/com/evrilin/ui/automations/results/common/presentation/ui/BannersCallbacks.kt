/*
 * Groups the educational, notifications and empty-state banner callback contracts into one
 * interface.
 */
package com.evrilin.ui.automations.results.common.presentation.ui

interface BannersCallbacks : EducationalBannerCallbacks, NotificationsBannerCallbacks, EmptyStateBannerCallbacks
