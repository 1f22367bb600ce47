/*
 * Converts between the domain coordinate type and Google Maps LatLng.
 */
package com.evrilin.domain

import com.google.android.gms.maps.model.LatLng

fun LatitudeLongitude.toGLatLng() = LatLng(latitude, longitude)

fun LatLng.toLatitudeLongitude() = LatitudeLongitude(latitude, longitude)
