/*
 * Read-only event LiveData carrying Result<Unit> outcomes, each consumed once.
 */
package com.evrilin.util

typealias ResultEventLiveData = EventLiveData<Result<Unit>>
