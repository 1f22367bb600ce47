package com.evrilin.ui.audience.base.domain

import com.evrilin.domain.entity.Page

/**
 * Whether the free plan's limits are set: both readers of the policy (the "free" JSON adapters)
 * leave a threshold that the server did not send at 0, and a 0 threshold would warn or block every
 * page, so only a policy with both thresholds above 0 takes part in the audience banners.
 */
internal fun Page.PricingPolicy.Free.isValid(): Boolean = warningThreshold > 0 && blockThreshold > 0
