/*
 * Saves a recent location by copying its coordinates, name and address into a RecentLocationEntity
 * and running a RecentLocationTransaction on the configured database through DbHelper. The
 * caller's mode picks the transaction kind that is passed to the transaction together with the
 * config and the entity.
 */
package app.location

import com.evrilin.ui.livechat.addresssearch.search.domain.RecentLocationBo
import app.image.transition.DbHelper
import recentlocation.RecentLocationEntity
import recentlocation.RecentLocationTransaction

suspend fun saveRecentLocation(
    owner: PlaceSearchRepository,
    recentLocation: RecentLocationBo,
    mode: Int
) {
    val config = owner.config
    val recentLocationEntity = RecentLocationEntity(
        latitude = recentLocation.coordinates.latitude,
        longitude = recentLocation.coordinates.longitude,
        name = recentLocation.name,
        address = recentLocation.address
    )

    // Mode 0 runs transaction kind 1; every other mode runs kind 0.
    val transactionKind = if (mode == 0) 1 else 0
    DbHelper.runInTransaction(
        config.db,
        false,
        true,
        RecentLocationTransaction(config, recentLocationEntity, transactionKind)
    )
}
