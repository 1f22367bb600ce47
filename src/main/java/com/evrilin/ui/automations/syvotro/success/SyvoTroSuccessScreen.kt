/*
 * Success screen that shows a confirmation placeholder, an optional rating prompt and a confetti
 * burst, all inside the app theme. The screen reads only isRateVisible from the state. User
 * actions go out through the callbacks object: the close icon calls onCloseClick, the primary
 * button calls onActionClick, and the rating widget receives the whole callbacks object.
 */
package com.evrilin.ui.automations.syvotro.success

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.R.string as Strings
import com.evrilin.design.R
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.component.Placeholder
import com.evrilin.design.compose.component.appbar.AppBar
import com.evrilin.design.compose.component.appbar.AppBarDefaults
import com.evrilin.design.compose.component.feedback.Feedback
import com.evrilin.design.compose.component.feedback.FeedbackType
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.theme.EvriLinTheme

import java.util.concurrent.TimeUnit

import nl.dionsegijn.konfetti.compose.KonfettiView
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter

@Composable
fun SyvoTroSuccessScreen(
  state: SyvoTroSuccessVs,
  callbacks: SyvoTroSuccessCallbacks,
) = EvriLinTheme {
  // Remembered so recomposition reuses the same party list. Emitting 2000 per second for 150 ms
  // gives about 300 particles, launched from the horizontal centre 40% down, aimed upward with a
  // 150-degree spread and living up to 3 seconds each.
  val parties: ImmutableList<Party> = remember {
    immutableListOf(
      Party(
        angle = 270,
        spread = 150,
        speed = 60f,
        timeToLive = 3000L,
        position = Position.Relative(0.5, 0.4),
        emitter = Emitter(duration = 150, TimeUnit.MILLISECONDS).perSecond(2000)
      )
    )
  }

  // The app bar shows only a close icon, with an empty centre slot and no end slot.
  TransparentScaffold(
    topBar = {
      AppBar(
        contentStart = { startModifier ->
          AppBarDefaults.ContentStart.CloseIcon(
            startModifier,
            onClick = callbacks::onCloseClick
          )
        },
        contentCenter = {},
        contentEnd = null,
      )
    }
  ) {
    // Vertical scrolling keeps the placeholder and rating prompt reachable when together they are
    // taller than the screen.
    Column(
      modifier = Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState()),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Placeholder(
        modifier = Modifier.padding(24.dp),
        imageRes = R.drawable.img_confirmation,
        title = stringResource(Strings.easy_builder_success_title),
        subtitle = stringResource(Strings.easy_builder_success_subtitle),
        primaryActionText = stringResource(Strings.easy_builder_success_action),
        primaryOnClick = callbacks::onActionClick,
      )
      // When isRateVisible is false the rating prompt is left out of composition, so no space is
      // reserved for it.
      if (state.isRateVisible) {
        // Passing callbacks directly means SyvoTroSuccessCallbacks must satisfy the callback type
        // that Feedback expects.
        Feedback(
          modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
          type = FeedbackType.HORIZONTAL,
          title = stringResource(Strings.easy_builder_success_rate_text),
          postRateTitle = stringResource(Strings.easy_builder_success_post_rate_text),
          postRateActionButtonText = stringResource(Strings.easy_builder_success_post_rate_button),
          callbacks = callbacks
        )
      }
    }
    // Fills the whole content area so particles can travel beyond the column's bounds.
    KonfettiView(
      modifier = Modifier.fillMaxSize(),
      parties = parties,
    )
  }
}

@Preview
@Composable
fun SyvoTroSuccessScreenPreview() = EvriLinTheme {

}
