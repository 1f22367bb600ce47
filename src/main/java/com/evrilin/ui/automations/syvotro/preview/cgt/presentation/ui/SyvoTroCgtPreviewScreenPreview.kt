/*
 * Renders SyvoTroCgtPreviewScreen with fixed sample data so Compose tooling can draw it in the IDE
 * without running the app. It builds one SyvoTroCgtPreviewVs from sample post, comment and DM
 * states, opening on the POST tab in GO_LIVE mode. It also passes an anonymous callbacks object
 * whose handlers all do nothing, so the sample holds no state and reacts to nothing.
 */
package com.evrilin.ui.automations.syvotro.preview.cgt.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.ui.automations.syvotro.preview.cgt.presentation.SyvoTroCgtPreviewCallbacks
import com.evrilin.ui.automations.syvotro.preview.cgt.presentation.state.SyvoTroCgtPreviewVs
import com.evrilin.ui.automations.preview.cgt.presentation.SyvoTroCgtPreviewTab
import com.evrilin.ui.automations.preview.cgt.presentation.state.InMessageItemVs
import com.evrilin.ui.automations.preview.cgt.presentation.state.InstagramCommentPreviewVs
import com.evrilin.ui.automations.preview.cgt.presentation.state.InstagramDmPreviewVs
import com.evrilin.ui.automations.preview.cgt.presentation.state.InstagramPostPreviewVs
import com.evrilin.ui.automations.preview.cgt.presentation.state.OutMessageItemVs

@Preview
@Composable
private fun SyvoTroCgtPreviewScreenPreview() {
    // The inner Post, Comment and DM states take positional arguments, so each value's meaning
    // follows its constructor's parameter order, and the nulls fill nullable parameters. The DM
    // list types its entries as ItemVs2, which lets InMessageItemVs and OutMessageItemVs share one
    // immutable list. The entries carry the distinct ids "1" to "7". Item 4 uses Placeholder
    // texts, while the others use Plain texts. actionButtonState is left out, so it falls back to
    // Enabled.
    SyvoTroCgtPreviewScreen(
        SyvoTroCgtPreviewVs(
            initialTab = SyvoTroCgtPreviewTab.POST,
            previewMode = SyvoTroCgtPreviewVs.PreviewMode.GO_LIVE,
            instagramPostPreviewVs = InstagramPostPreviewVs.Post(
                TextValue2.Chars("username"),
                null,
                null,
                1139L,
                58L,
                "lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua."
            ),
            instagramCommentPreviewVs = InstagramCommentPreviewVs(
                InstagramCommentPreviewVs.Comment.Text(TextValue2.Chars("Price, link")),
                InstagramCommentPreviewVs.Comment.Text(TextValue2.Chars("Thanks! ❤️  Please check your DMs.")),
                TextValue2.Chars("username"),
                null,
                null,
            ),
            instagramDmPreviewVs = InstagramDmPreviewVs(
                TextValue2.Chars("username"),
                null,
                immutableListOf<ItemVs2>(
                    InMessageItemVs(
                        "1",
                        InMessageItemVs.Text.Plain(TextValue2.Chars("Oh, first you need to follow me to get the link 😉 \n\nGo to my profile, hit follow and let me know when you’re all done\uD83D\uDC47\uD83C\uDFFC")),
                        null,
                        InMessageItemVs.Text.Plain(TextValue2.Chars("Yeah, totally")),
                    ),
                    OutMessageItemVs("2", TextValue2.Chars("Yeah, totally")),
                    InMessageItemVs(
                        "3",
                        InMessageItemVs.Text.Plain(TextValue2.Chars("Here you go! Enjoy \uD83C\uDF31")),
                        null,
                        InMessageItemVs.Text.Plain(TextValue2.Chars("Open"))
                    ),
                    InMessageItemVs(
                        "4",
                        InMessageItemVs.Text.Placeholder(TextValue2.Chars("Write a message")),
                        null,
                        InMessageItemVs.Text.Placeholder(TextValue2.Chars("button label"))
                    ),
                    InMessageItemVs(
                        "5",
                        InMessageItemVs.Text.Plain(TextValue2.Chars("Oh, first you need to follow me to get the link 😉 \n\nGo to my profile, hit follow and let me know when you’re all done\uD83D\uDC47\uD83C\uDFFC")),
                        null,
                        InMessageItemVs.Text.Plain(TextValue2.Chars("Yeah, totally")),
                    ),
                    InMessageItemVs(
                        "6",
                        InMessageItemVs.Text.Plain(TextValue2.Chars("Oh, first you need to follow me to get the link 😉 \n\nGo to my profile, hit follow and let me know when you’re all done\uD83D\uDC47\uD83C\uDFFC")),
                        null,
                        InMessageItemVs.Text.Plain(TextValue2.Chars("Yeah, totally")),
                    ),
                    InMessageItemVs(
                        "7",
                        InMessageItemVs.Text.Plain(TextValue2.Chars("Oh, first you need to follow me to get the link 😉 \n\nGo to my profile, hit follow and let me know when you’re all done\uD83D\uDC47\uD83C\uDFFC")),
                        null,
                        InMessageItemVs.Text.Plain(TextValue2.Chars("Yeah, totally")),
                    )
                )
            )
        ),
        object : SyvoTroCgtPreviewCallbacks {
            // This handler has an empty body, so any tab the screen reports is dropped.
            override fun onTabSelected(tab: SyvoTroCgtPreviewTab) {}
            // Go-live clicks run this empty body, even though previewMode is GO_LIVE.
            override fun onGoLiveClick() {}
            // Update clicks are likewise ignored.
            override fun onUpdateClick() {}
            // Navigation-icon clicks also do nothing, so the sample never leaves the screen.
            override fun onNavigationIconClick() {}
        }
    )
}
