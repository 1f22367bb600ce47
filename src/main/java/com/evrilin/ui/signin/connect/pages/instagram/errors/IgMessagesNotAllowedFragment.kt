/*
 * Shows a help screen built from the navigation argument's video URL: a rounded square video card
 * backed by the injected cache, instruction text with one styled phrase, an HTML paragraph with
 * links, and a confirm button. Dependencies are injected in onAttach, so they are set before
 * onViewCreated reads them. The toolbar arrow and the system back press both go through goBack,
 * which logs a close event and navigates back. The confirm button also navigates back, but logs
 * its own click event instead of the close event.
 */
package com.evrilin.ui.signin.connect.pages.instagram.errors

import android.content.Context
import android.os.Bundle
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.navArgs
import com.google.android.exoplayer2.upstream.cache.Cache
import com.evrilin.R
import com.evrilin.android.ex.setSpanForSubstring
import com.evrilin.android.ex.str
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.navigate
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.backpressed.BackPressedFragmentDelegate
import com.evrilin.design.component.button.ButtonView
import com.evrilin.design.component.button.TextButtonVs
import com.evrilin.design.component.button.bindVs
import com.evrilin.design.compose.component.VideoCard
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.toTextValueResource
import com.evrilin.ex.linkifyHtml
import com.evrilin.appComponent
import com.evrilin.app
import com.evrilin.ui.signin.connect.pages.instagram.trackFensaLiaMessagesNotAllowed
import com.evrilin.ui.signin.connect.pages.instagram.trackFensaLiaMessagesNotAllowedClosed
import com.evrilin.ui.signin.connect.pages.instagram.trackFensaLiaMessagesNotAllowedItsReadyClicked
import com.evrilin.ui.signin.connect.pages.instagram.trackFensaLiaMessagesNotAllowedMoreClicked
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.mobile.analytics.Analytics
import javax.inject.Inject

class IgMessagesNotAllowedFragment :
    DelegatableFragment(R.layout.fragment_ig_messages_not_allowed) {

    /**
     * Set by appComponent.inject in onAttach; any read before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analytics: Analytics
    /**
     * Passed to VideoCard so the video can be served from this cache.
     */
    @Inject
    lateinit var videoCache: Cache

    /**
     * Read from the fragment's arguments on first access, so the arguments must hold "params" or
     * that first read throws.
     */
    private val args by navArgs<IgMessagesNotAllowedFragmentArgs>()
    /**
     * A getter, not a stored copy, so each read goes through args.
     */
    private val params get() = args.params

    /**
     * Routes back presses to goBack, so the system back and the toolbar arrow log the same close
     * event.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        BackPressedFragmentDelegate(this) { goBack() }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onViewCreated, so injecting here makes analytics and videoCache
        // ready for view setup.
        requireActivity().app().appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logged on every view creation, not once per fragment instance.
        analytics.trackFensaLiaMessagesNotAllowed()

        // Built once and applied only to the step phrase below.
        val subtitle2Span = TextAppearanceSpan(
            context,
            com.evrilin.design.R.style.TextAppearance_EvriLinTheme_Subtitle2
        )

        with(requireView()) {
            findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { goBack() }

            // The card is clipped to 12dp corners and forced to a 1:1 aspect ratio.
            findViewById<ComposeView>(R.id.video_view).setContent {
                EvriLinTheme {
                    VideoCard(
                        Modifier
                            .clip(RoundedCornerShape(12.dp))
                            .aspectRatio(1f),
                        params.videoUrl,
                        videoCache
                    )
                }
            }

            findViewById<TextView>(R.id.tv_description_2_1).run {
                // The phrase is passed as the format argument of the full sentence, then found
                // again in the result so only that part gets the Subtitle2 appearance.
                val boldText = str(R.string.ig_messages_not_allowed_description_step_2_1_1)
                text = str(R.string.ig_messages_not_allowed_description_step_2_1, boldText)
                    .setSpanForSubstring(boldText, subtitle2Span)
            }

            findViewById<TextView>(R.id.tv_more_instructions).run {
                // The HTML is parsed in compact mode; the lambda given to linkifyHtml logs the
                // more-instructions click.
                linkifyHtml(
                    HtmlCompat.fromHtml(
                        this@IgMessagesNotAllowedFragment.str(R.string.ig_messages_not_allowed_more_instructions),
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                ) {
                    analytics.trackFensaLiaMessagesNotAllowedMoreClicked()
                }
            }

            findViewById<ButtonView>(R.id.bv_action).run {
                bindVs(TextButtonVs(text = R.string.action_its_ready.toTextValueResource()))
                setOnClickListener {
                    // Logs the ready click, not the close event that goBack records.
                    analytics.trackFensaLiaMessagesNotAllowedItsReadyClicked()
                    navigate(GlobalNavigationAction.Back)
                }
            }
        }
    }

    /**
     * Each call logs the close event, navigates back and returns false to its caller.
     */
    private fun goBack(): Boolean {
        analytics.trackFensaLiaMessagesNotAllowedClosed()
        navigate(GlobalNavigationAction.Back)
        return false
    }
}
