/*
 * Renders an instructions screen from its navigation arguments: a rounded video preview that opens
 * the video URL in the browser, styled step text, an HTML instructions link, a confirmation button
 * and an info banner. Dependencies are injected in onAttach, so the analytics field is ready when
 * onViewCreated logs the screen view and wires the click listeners. The toolbar arrow and the
 * system back press both go through goBack, which logs a close event before navigating back. The
 * action button logs its own event and navigates back without the close event.
 */
package com.evrilin.ui.signin.connect.pages.instagram.errors

import android.content.Context
import android.graphics.Outline
import android.os.Bundle
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.navArgs
import com.evrilin.R
import com.evrilin.android.ex.dip2px
import com.evrilin.android.ex.setSpanForSubstring
import com.evrilin.android.ex.str
import com.evrilin.app
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.navigate
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.backpressed.BackPressedFragmentDelegate
import com.evrilin.common.presentation.infobanner.InfoBannerVs
import com.evrilin.common.presentation.infobanner.bindVs
import com.evrilin.design.base.randomId
import com.evrilin.design.component.button.ButtonView
import com.evrilin.design.component.button.TextButtonVs
import com.evrilin.design.component.button.bindVs
import com.evrilin.design.value.bindImageValue
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.ex.linkifyHtml
import com.evrilin.getAppComponent
import com.evrilin.ui.signin.connect.pages.instagram.base.presentation.IgVideoParamsBo
import com.evrilin.ui.signin.connect.pages.instagram.trackFensaLiaAccountNotBusiness
import com.evrilin.ui.signin.connect.pages.instagram.trackFensaLiaAccountNotBusinessClosed
import com.evrilin.ui.signin.connect.pages.instagram.trackFensaLiaAccountNotBusinessItsReadyClicked
import com.evrilin.ui.signin.connect.pages.instagram.trackFensaLiaAccountNotBusinessMoreClicked
import com.evrilin.ui.signin.connect.pages.instagram.trackFensaLiaAccountNotBusinessVideoClicked
import com.evrilin.widget.InfoView
import com.mobile.analytics.Analytics
import javax.inject.Inject

class IgCheckBusinessFragment : DelegatableFragment(R.layout.fragment_check_ig_business) {

    /**
     * This is a getter, not a stored value, so each read goes through the lazily resolved navArgs
     * and only works once the fragment has its arguments.
     */
    private val params: IgVideoParamsBo get() = args.params

    @Inject
    lateinit var analytics: Analytics

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before onViewCreated, which first reads the lateinit analytics field; reading
        // it before injection throws.
        requireActivity().app().getAppComponent().inject(this)
    }

    /**
     * Built at construction; it sends the system back press to goBack so it logs the same close
     * event as the toolbar arrow.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        BackPressedFragmentDelegate(this) { goBack() },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.trackFensaLiaAccountNotBusiness()

        val outline = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The corner radius is 16 dp in pixels, and if the fragment has no context the
                // radius falls back to 0f (square corners). Width and height are read when the
                // outline is requested, so it follows the view's laid-out size.
                outline.setRoundRect(0, 0, view.width, view.height, context?.dip2px(16)?.toFloat() ?: 0f)
            }
        }
        val appearance = TextAppearanceSpan(context, com.evrilin.design.R.style.TextAppearance_EvriLinTheme_Subtitle2)

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { goBack() }

        // video preview
        requireView().findViewById<ImageView>(R.id.iv_video_preview).run {
            outlineProvider = outline
            clipToOutline = true
            // One placeholder drawable covers both loading and failure, so a bad preview URL still
            // shows a framed image.
            bindImageValue(params.videoPreview.toImageValue()) {
                placeholder(R.drawable.bg_image_placeholder)
                    .error(R.drawable.bg_image_placeholder)
                    .centerCrop()
            }
        }

        // video
        requireView().findViewById<ImageView>(R.id.iv_video_play).setOnClickListener {
            analytics.trackFensaLiaAccountNotBusinessVideoClicked()
            navigate(GlobalNavigationAction.Browser(params.videoUrl.toTextValueChars()))
        }

        // description text
        requireView().findViewById<TextView>(R.id.tv_description_2_1).run {
            // The step phrase is passed as the format argument and then styled with the Subtitle2
            // appearance through setSpanForSubstring, so only that phrase stands out in the
            // sentence.
            val stepText = str(R.string.check_ig_business_description_step_2_1_1)
            text = str(R.string.check_ig_business_description_step_2_1, stepText).setSpanForSubstring(stepText, appearance)
        }

        // link to instructions
        requireView().findViewById<TextView>(R.id.tv_more_instructions).run {
            val text = HtmlCompat.fromHtml(
                this@IgCheckBusinessFragment.str(R.string.check_ig_business_more_instructions),
                HtmlCompat.FROM_HTML_MODE_LEGACY or HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            // The lambda only records the analytics event; turning the HTML into clickable text is
            // left to linkifyHtml.
            linkifyHtml(text) { analytics.trackFensaLiaAccountNotBusinessMoreClicked() }
        }

        // action button
        requireView().findViewById<ButtonView>(R.id.bv_action).run {
            bindVs(
                TextButtonVs(text = R.string.action_its_ready.toTextValueResource()),
            )
            setOnClickListener {
                analytics.trackFensaLiaAccountNotBusinessItsReadyClicked()
                // Unlike goBack, this path records only the ready event, not the close event.
                navigate(GlobalNavigationAction.Back)
            }
        }

        // banner
        requireView().findViewById<InfoView>(R.id.iv_banner).bindVs(
            InfoBannerVs(
                id = randomId(),
                icon = 2131231249.toImageValue(com.evrilin.design.R.color.branded_yellow_400),
                subtitle = R.string.check_ig_business_banner.toTextValueResource(),
                backgroundColor = 2131099712,
            )
        )
    }

    /**
     * Shared by the toolbar arrow and the back-press delegate. It logs the close event first, then
     * pops the screen, and the false result is handed back to the delegate.
     */
    private fun goBack(): Boolean {
        analytics.trackFensaLiaAccountNotBusinessClosed()
        navigate(GlobalNavigationAction.Back)
        return false
    }

    private val args by navArgs<IgCheckBusinessFragmentArgs>()
}
