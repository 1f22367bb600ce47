/*
 * Shows a static screen that explains each opt-in source. Each source is a pair of title and
 * description string resources. Each pair becomes one styled text: a bold, neutral-coloured title
 * from the title pattern, followed by the plain description. The texts go into separate TextViews,
 * which are added to the info container in list order.
 */
package com.evrilin.ui.profile.channels.base.presentation

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.evrilin.R
import app.util6.DisplayUtils as AppHelpers

class OptInInfoFragment : Fragment(R.layout.fragment_channel_opt_in_info) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = this.view?.findViewById<View>(R.id.toolbar) as Toolbar
        // The toolbar's back arrow acts like the system back button.
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        val container = this.view?.findViewById<View>(R.id.info_container) as LinearLayout

        val context = container.context
        // Twenty dp converted to pixels, used below as the bottom padding that spaces the entries
        // apart.
        val bottomOffset = AppHelpers.dpToPx(context, 20)

        // The order of this list sets the order of the entries on screen.
        val sources = listOf(
            R.string.opt_in_source_api to R.string.opt_in_source_api_description,
            R.string.opt_in_source_import to R.string.opt_in_source_import_description,
            R.string.opt_in_source_manual to R.string.opt_in_source_manual_description,
            R.string.opt_in_source_sms to R.string.opt_in_source_sms_description,
            R.string.opt_in_source_gt to R.string.opt_in_source_gt_description,
            R.string.opt_in_source_instagram to R.string.opt_in_source_instagram_description,
            R.string.opt_in_source_whatsapp to R.string.opt_in_source_whatsapp_description,
            R.string.opt_in_source_direct to R.string.opt_in_source_direct_description,
            R.string.opt_in_source_telegram to R.string.opt_in_source_telegram_description,
            R.string.opt_in_source_tiktok to R.string.opt_in_source_tiktok_description,
        )

        val labels = sources.map { (titleRes, descriptionRes) ->

            val title = container.context.getString(titleRes)
            val description = container.context.getString(descriptionRes)
            // The title is inserted into the pattern; the whole result is the part that gets
            // styled.
            val titlePattern = container.context.getString(R.string.opt_in_source_title_pattern, title)

            val sb = SpannableStringBuilder()
            val spans = arrayOf<Any>(StyleSpan(Typeface.BOLD), ForegroundColorSpan(container.context.getColor(R.color.neutral_500)))


            // The start offset of the title; it is 0 here because each builder is new.
            val s = sb.length
            sb.append(titlePattern)


            for (span in spans) {
                // INCLUSIVE_EXCLUSIVE keeps text appended at the span's end outside it, so the
                // description added next stays unstyled.
                sb.setSpan(span, s, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            sb.append(" $description")
            // Takes an immutable copy of the builder for use as the label text.
            SpannedString(sb)
        }

        val views = labels.map { label ->
            val context = container.context
            TextView(context).apply {
                setPadding(0, 0, 0, bottomOffset)
                text = label
                // The text appearance sets the base style, and the spans still override the bold
                // weight and colour of the title.
                setTextAppearance(R.style.TextAppearance_EvriLinTheme_Body2)
            }
        }

        views.forEach(container::addView)
    }
}
