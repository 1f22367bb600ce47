package app.settings

import com.evrilin.ui.settings.base2.presentation.SettingsFragment

internal class SettingsViewModelProvider(
    val fragment: SettingsFragment,
    val switchIndex: Int
) : () -> SettingsViewModel {

    // Index 0 builds a new view model; any other index returns the fragment's own one.
    override fun invoke(): SettingsViewModel {
        return when (switchIndex) {
            // Each call with index 0 creates a new instance; nothing here caches it, so repeated
            // calls never return the same object.
            0 -> {
                val factory = fragment.viewModelFactory
                SettingsViewModel(
                    fragment.params,
                    factory.result.accountSettingsUseCase.get(),
                    factory.result.analytics.get(),
                )
            }
            else -> fragment.viewModel
        }
    }
}
