/*
 * Screen shown when Facebook permissions were not granted. It tracks a show event once the
 * fragment is created. The warning view offers a Retry button that sends "fb_retry_login" back to
 * the previous screen. SignInFragment listens for that key and restarts Facebook sign-in. Both the
 * toolbar arrow and the system back press end in GlobalNavigationAction.Back. Injection in
 * onAttach must precede onCreate, which already uses analytics.
 */
package com.evrilin.ui.signin.base.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.navigate
import com.evrilin.common.presentation.emptyview.bind
import com.evrilin.di.signInScopedInjector
import com.evrilin.widget.EmptyView
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.PermissionNotGranted
import com.mobile.analytics.generated.ScreenNameParam
import javax.inject.Inject

class FbPermissionsNotGrantedFragment : Fragment(R.layout.fragment_fb_permissions_not_granted) {

    /**
     * The screen name from these arguments tags both the show and the retry analytics events.
     */
    val args: FbPermissionsNotGrantedFragmentArgs by navArgs()
    @Inject
    lateinit var analytics: Analytics

    /**
     * Created once per fragment instance and enabled from the start. It replaces the activity's
     * default back handling with a global back navigation.
     */
    private val backPressedCallback: OnBackPressedCallback by lazy(LazyThreadSafetyMode.NONE) {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigate(GlobalNavigationAction.Back)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills analytics before onCreate tracks the show event.
        signInScopedInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so a fragment recreated from saved state tracks the show event again.
        analytics.trackEvent(
            PermissionNotGranted.ShowEvent(
                ScreenNameParam(args.screenName.name),
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Views are looked up through this.view, which at this point is the view just passed in.
        val toolbar = this.view?.findViewById<View>(R.id.toolbar) as Toolbar
        // Routes through the activity's back handling, which reaches backPressedCallback once it
        // is registered below.
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        val evWarning = this.view?.findViewById<View>(R.id.ev_warning) as EmptyView
        evWarning.bind {
            icon { it.setImageResource(R.drawable.img_no_permissions) }
            title { it.setText(R.string.fb_permissions_not_granted_title) }
            subTitle(R.string.fb_permissions_not_granted_subtitle)
            // Retry hands "fb_retry_login" back to the previous screen, then tracks the click.
            button(R.string.btn_retry) {
                navigate(GlobalNavigationAction.BackWithResult("fb_retry_login", true))
                analytics.trackEvent(PermissionNotGranted.Retry.ClickedEvent(ScreenNameParam(args.screenName.name)))
            }
        }
        // Registered with the view lifecycle owner, so the callback is removed when the view is
        // destroyed and re-added with a new view.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, backPressedCallback)
    }
}
