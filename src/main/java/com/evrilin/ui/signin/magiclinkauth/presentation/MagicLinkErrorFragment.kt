/*
 * Fragment showing the magic-link error Compose screen and recording analytics when it first
 * opens. onAttach resolves Analytics from the application-cached AuthComponent. onCreateView
 * renders MagicLinkErrorScreen with sign-in dependencies built from the argument's mode, and
 * onViewCreated sends the tracking events.
 */
package com.evrilin.ui.signin.magiclinkauth.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.injector
import app.evriLinApplication
import args.ArgsDelegate
import com.mobile.analytics.generated.Auth
import com.mobile.analytics.generated.MagicLinkErrorTypeParam
import di.AuthComponent
import magiclink.MagicLinkErrorType
import s2.l2_2
import tracking.Analytics

class MagicLinkErrorFragment : Fragment() {

	lateinit var analytics: Analytics

	private val params: MagicLinkErrorParams by ArgsDelegate(this, 14)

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
		analytics = component.appComponent.analyticsProvider.get()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return ComposeView(requireContext()).apply {
			setViewCompositionStrategy(l2_2.a)
			setContent {
				MagicLinkErrorScreen(
					deps = params.run { SignInDepsImpl.newInstance(mode) },
				)
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Tracks only on a fresh open; when the fragment is recreated with saved state, the events
		// are not sent again.
		if (savedInstanceState == null) {
			// An unregistered email sends an extra no-account event before the link-invalid event,
			// so that case records two events.
			if (params.type == MagicLinkErrorType.EmailNotRegistered) {
				analytics.track(Auth.Signin.NoAccount.OpenedEvent())
			}
			analytics.track(
				Auth.MagicLink.LinkInvalid.OpenedEvent(
					when (params.type.ordinal) {
						0 -> MagicLinkErrorTypeParam.Expired
						1 -> MagicLinkErrorTypeParam.Not_found
						else -> throw NoWhenBranchMatchedException()
					}
				)
			)
		}
	}
}
