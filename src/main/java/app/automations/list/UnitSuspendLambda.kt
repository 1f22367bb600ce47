/*
 * Accepts a ScreenEvent and returns at once without using it.
 */
package app.automations.list

import app.pageevents.ScreenEvent

class UnitSuspendLambda {

    suspend operator fun invoke(it: ScreenEvent) {}
}
