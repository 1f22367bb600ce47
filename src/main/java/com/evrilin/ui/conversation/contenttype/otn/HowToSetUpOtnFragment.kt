/*
 * Shows the setup guide for one page. When attached, the fragment is injected from the logged-in
 * user's component, and it reads the page id from its navigation arguments. It renders two HTML
 * descriptions as links; the second is assembled from string resources. Tapping its embedded link
 * sends an analytics event tagged with the page's account id. Injection in onAttach must finish
 * before any tap, because the tap handler uses the injected analytics.
 */
package com.evrilin.ui.conversation.contenttype.otn

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.app
import com.evrilin.di.DaggerComponentProvider
import com.evrilin.di.logged.UserComponent
import com.evrilin.domain.entity.Page
import com.evrilin.ex.linkifyHtml
import com.mobile.analytics.Analytics
import com.mobile.analytics.event.Otn
import javax.inject.Inject

class HowToSetUpOtnFragment : Fragment(R.layout.fragment_how_to_set_up_otn) {

    @Inject
    lateinit var analytics: Analytics

    private val args by navArgs<HowToSetUpOtnFragmentArgs>()

    /**
     * Read from the arguments on access; fromBundle throws if the fragment was opened without a
     * pageId.
     */
    private val pageId: Page.Id get() = args.pageId

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val application = (requireActivity() as AppCompatActivity).app()
        val provider = application as DaggerComponentProvider
        // Reuse the cached user component, creating and caching it on first access
        val userComponent = synchronized(UserComponent::class.java) {
            provider.get(UserComponent::class.java)
                ?: application.appComponent.userComponent()
                    .also { provider.put(UserComponent::class.java, it) }
        }
        (userComponent as UserComponent).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.toolbar)
            .setNavigationOnClickListener { findNavController().navigateUp() }

        requireView().findViewById<TextView>(R.id.tv_description_part1)
            .let { tv ->
                val spanned = HtmlCompat.fromHtml(
                    tv.text.toString(),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
                tv.linkifyHtml(spanned)
            }

        requireView().findViewById<TextView>(R.id.tv_description_part2)
            .let { tv ->
                val text = tv.resources.getText(R.string.href_evrilin_how_to_use_otn)
                val spanned = HtmlCompat.fromHtml(
                    tv.resources.getString(R.string.how_to_set_up_otn_description_part2, text),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
                tv.linkifyHtml(spanned) {
                    // The tapped text is compared with the resource text passed as the format
                    // argument, so only that link is tracked. Taps on links with other text send
                    // no event.
                    if (it == text) {
                        analytics.trackEvent(Otn.HowTo.RequestLearnMoreEvent(pageId.toAccountIdParam()))
                    }
                }
            }
    }
}
