/*
 * A single click callback for a useful resource, receiving its type and a link string.
 */
package com.evrilin.ui.home.presentation.item.usefulresource

import com.evrilin.ui.home.domain.HomeDataBo

interface UsefulResourcesCallbacks {
    fun onUsefulResourceClick(type: HomeDataBo.UsefulResource.Type, link: String)
}
