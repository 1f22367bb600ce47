/*
 * Marks the owner's settings load as in progress by setting loading to true.
 */
package app.flow6

class StartLoadingAction(
    val owner: NotificationSettingsViewModel,
) : suspend () -> Unit {

    override suspend fun invoke() {
        owner.loading.value = true
    }
}
