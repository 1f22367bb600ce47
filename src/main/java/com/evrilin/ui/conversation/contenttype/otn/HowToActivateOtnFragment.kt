/*
 * Shows a static guide. Its toolbar navigates up, and its two description views hold HTML markup
 * from the layout, which is parsed and rendered as links.
 */
package com.evrilin.ui.conversation.contenttype.otn

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.evrilin.R
import com.evrilin.ex.linkifyHtml

class HowToActivateOtnFragment : Fragment(R.layout.fragment_how_to_activate_otn) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.toolbar)
            .setNavigationOnClickListener { findNavController().navigateUp() }

        // The view's current text is read back as raw markup, so the layout must supply HTML
        // source. Compact mode separates block elements with single line breaks.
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
                val spanned = HtmlCompat.fromHtml(
                    tv.text.toString(),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
                tv.linkifyHtml(spanned)
            }
    }
}
