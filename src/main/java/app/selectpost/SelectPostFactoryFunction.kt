/*
 * Builds a SelectPostViewModel from the fragment's params and the factory's api pair, taking the
 * pair's first provider as api and its second as analytics. ownerProducer hands back the
 * fragment's viewModelStoreOwner.
 */
package app.selectpost

import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.SelectPostFragment

internal fun SelectPostFragment.createViewModel(): SelectPostViewModel {
    val d: SelectPostDependencies = viewModelFactory
    val providers = d.api
    return SelectPostViewModel(
        params = params,
        api = providers.first.get(),
        analytics = providers.second.get(),
    )
}

internal fun SelectPostFragment.ownerProducer(): Any = viewModelStoreOwner()
