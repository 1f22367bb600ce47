/*
 * Function0 whose behavior on the owning fragment is chosen by id.
 */
package app.syvotro.success

import com.evrilin.ui.automations.syvotro.success.SyvoTroSuccessFragment

/**
 * Lambdas of [SyvoTroSuccessFragment], selected by [id].
 */
internal class SuccessLambda(
    val owner: SyvoTroSuccessFragment,
    val id: Int,
) : Function0<Any?> {
    /**
     * Id 0 builds a view model from params; 1 closes the screen, returning false; other ids return
     * the view model.
     */
    override fun invoke(): Any? =
        when (id) {
            0 -> owner.viewModelFactory.create(owner.params)
            1 -> {
                owner.viewModel.closeSuccessScreen()
                false
            }
            else -> owner.viewModel
        }
}
