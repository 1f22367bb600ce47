/*
 * Shows the filters screen in Compose, rendering the view model's UI state as the main filter
 * content plus a condition sheet. onAttach, which runs before Content, fetches a shared
 * FiltersComponent from the application and takes the router from it. Params and the view model
 * are resolved lazily through property delegates, and the app bar sections are fixed when the
 * fragment is constructed.
 */
package com.evrilin.ui.filter.presentation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelLazy
import args.ArgsDelegate
import app.di4.BaseLogoutActivity
import app.callbacks.FunctionDispatcher
import com.bumptech.glide.e_2
import com.evrilin.EvriLinApplication
import component.FiltersComponent
import compose.ComposeFragment
import conditions.ConditionSheet
import app.filters.conditions.ConditionHolder
import filters.FiltersContent
import app.filters.conditions.FiltersContentLambda
import app.filters.conditions.FiltersLambda
import app.filters.conditions.FiltersViewModel
import app.ui.misc.SwitchFunction
import runtime.ExtrasProducer
import signin.SwitchFunction0
import sections.AppBarSection

class FiltersFragment : ComposeFragment() {

    lateinit var router: ConditionHolder

    override val sections: List<AppBarSection> =
        listOf(AppBarSection(FiltersLambda(this, 1), SwitchFunction(this, 19), SwitchFunction0(this, 17)))

    internal val params: FiltersParams by ArgsDelegate(this, 23)

    /**
     * ViewModelLazy resolves the FiltersViewModel on first access and then reuses it; the
     * arguments after the class supply its store, factory and creation extras, in that order.
     */
    internal val viewModel: FiltersViewModel by ViewModelLazy(
        FiltersViewModel::class,
        FunctionDispatcher(this, 25),
        FunctionDispatcher(FiltersLambda(this, 0), 24),
        ExtrasProducer(19),
    )

    @Composable
    override fun Content() {
        // collectAsState recomposes Content on every uiState emission, and both children below
        // read this same snapshot.
        val state by viewModel.uiState.collectAsState()
        FiltersContent(
            uiState = state,
            viewModel = viewModel,
        )
        // Drawn after the main content, the sheet takes its open state and enabled flag from
        // state.conditionBuilder, and remember(this) keeps one FiltersLambda across
        // recompositions.
        ConditionSheet(
            state = state.conditionBuilder.state,
            enabled = state.conditionBuilder.enabled,
            FiltersContentLambda(this, 0, 0),
            FiltersContentLambda(this, 1, 0),
            uiState = viewModel.builderState,
            remember(this) { FiltersLambda(this, 2) },
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host activity is not a BaseLogoutActivity.
        val activity = requireActivity() as BaseLogoutActivity
        val application: EvriLinApplication = e_2.i(activity)
        val componentClass = FiltersComponent::class.java
        // Reuses the component cached on the application, or builds and caches it.
        val component = synchronized(componentClass) {
            application.getComponent(componentClass)
                ?: e_2.m(application).componentBuilder().build().also {
                    application.putComponent(componentClass, it)
                }
        }
        // router is set only here, so reading it before onAttach throws
        // UninitializedPropertyAccessException.
        router = (component as FiltersComponent).conditionHolderFactory.instance as ConditionHolder
    }
}
