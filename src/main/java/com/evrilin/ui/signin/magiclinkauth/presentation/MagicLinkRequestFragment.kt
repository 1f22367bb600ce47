/*
 * Fragment hosting the Compose screen where a magic link is requested. onAttach takes the
 * presenter from the application-cached AuthComponent. onCreateView renders MagicLinkRequestScreen
 * with a zero offset, sign-in dependencies from the argument's mode and that presenter.
 * onViewCreated stores the view lifecycle's coroutine scope before calling super, and navigation
 * events from the view model reach observeNavigation via the observers list.
 */
package com.evrilin.ui.signin.magiclinkauth.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import app.injector
import app.evriLinApplication
import args.ArgsDelegate
import base.BaseFragment
import di.AuthComponent
import magiclink.MagicLinkRequestPresenter
import magiclink.MagicLinkRequestViewModel
import observer.Observer
import s2.l2_2
import scope.LifecycleHolder

class MagicLinkRequestFragment : BaseFragment(0) {

	lateinit var presenter: MagicLinkRequestPresenter

	private val params: MagicLinkRequestParams by ArgsDelegate(this, 15)

	private val viewModel: MagicLinkRequestViewModel by viewModels()

	private val lifecycleHolder = LifecycleHolder()

	override val observers: List<Observer<*>> = listOf(
		Observer({ viewModel.navigation }, { viewLifecycleOwner }, ::observeNavigation),
	)

	override fun onAttach(context: Context) {
		super.onAttach(context)
		val application = (requireActivity() as AppCompatActivity).evriLinApplication()
		// Reuse the application's cached AuthComponent, creating and caching it on first use
		val component = synchronized(AuthComponent::class.java) {
			application.getComponent(AuthComponent::class.java)
				?: AuthComponent(application.injector().appComponent).also {
					application.putComponent(AuthComponent::class.java, it)
				}
		} as AuthComponent
		presenter = component.magicLinkRequest.presenter
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return ComposeView(requireContext()).apply {
			setViewCompositionStrategy(l2_2.a)
			setContent {
				MagicLinkRequestScreen(
					offset = 0.dp,
					deps = params.run { SignInDepsImpl.newInstance(mode) },
					presenter = presenter
				)
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Assigned before super.onViewCreated so the scope is already set when the base class's
		// onViewCreated runs.
		lifecycleHolder.scope = viewLifecycleOwner.lifecycle.coroutineScope
		super.onViewCreated(view, savedInstanceState)
	}
}
