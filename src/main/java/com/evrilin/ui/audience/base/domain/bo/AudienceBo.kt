/*
 * Bundles a list of audience users with a limiter and a total.
 */
package com.evrilin.ui.audience.base.domain.bo

import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.User

data class AudienceBo(val users: List<User>, val limiter: Limiter, val total: Int)
