/*
 * Exposes settings as a flow whose wrapped values may be null.
 */
package com.evrilin.ui.settings.base2.domain

import com.evrilin.domain.entity.ContentBo
import kotlinx.coroutines.flow.Flow

interface SettingsRepository {
    fun getSettings(): Flow<ContentBo<SettingsBo>?>
}
