/*
 * Writable event LiveData whose events carry a Result with Unit.
 */
package com.evrilin.util

typealias MutableResultEventLiveData = MutableEventLiveData<Result<Unit>>
