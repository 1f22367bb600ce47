/*
 * Carries a String value, logged unchanged under the key "campaign_id".
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

data class CampaignIdParam(override val value: String) : StringParam(value)
