/*
 * Shows the how-to-sign-up screen: a toolbar whose navigation button pops back, and a description
 * with an embedded link. Injection in onAttach fills analytics before onViewCreated wires the link
 * callback, which records an analytics event when that link is followed.
 */
package com.evrilin.ui.signin

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.evrilin.R
import androidx.appcompat.app.AppCompatActivity
import com.evrilin.di.signInInjector
import com.evrilin.ex.linkifyHtml
import com.mobile.analytics.Analytics
import javax.inject.Inject

class HowToSignUpFragment : Fragment(R.layout.fragment_how_to_sign_up) {

    @Inject lateinit var analytics: Analytics

    /**
     * Injection must happen here, before onViewCreated, because the link callback reads the
     * lateinit analytics field and would throw if it were unset.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as AppCompatActivity)
            .signInInjector
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (this.view?.findViewById<View>(R.id.toolbar) as Toolbar)
            .setNavigationOnClickListener { findNavController().navigateUp() }

        val link = resources.getText(R.string.href_evrilin_how_to_sign_up)
        // The link text is formatted into the description string, then parsed as HTML so it
        // becomes a clickable span; the callback tracks only when its argument equals that link.
        val descriptionHtml = resources.getString(R.string.how_to_sign_up_p1_description, link)
        val descriptionView = this.view?.findViewById<View>(R.id.tv_description_p1) as TextView

        descriptionView.linkifyHtml(HtmlCompat.fromHtml(descriptionHtml, HtmlCompat.FROM_HTML_MODE_COMPACT)) { href ->
            if (href == link) {
                analytics.trackHowToSignUpEvrilinLink()
            }
        }
    }
}
