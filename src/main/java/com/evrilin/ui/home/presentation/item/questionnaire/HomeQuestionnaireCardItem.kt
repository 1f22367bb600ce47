/*
 * Draws a home screen questionnaire card: a rounded, bordered box that holds an empty-state view
 * with an image, a title, a description and one text button. The text and the image come from
 * resources. A click on the button reaches the caller's onActionClick whatever reason the view
 * reports. A light-theme preview renders the card with padding.
 */
package com.evrilin.ui.home.presentation.item.questionnaire

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.design.R
import com.evrilin.design.component.button.TextButtonVs
import com.evrilin.design.component.emptyview.EmptyViewCallbacks2
import com.evrilin.design.component.emptyview.EmptyVs2
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.compose.component.EmptyView
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueResource

@Composable
fun HomeQuestionnaireCardItem(
  modifier: Modifier = Modifier,
  onActionClick: () -> Unit,
) {
  // Clip comes before background and shares the 8dp corner shape with the border, so the fill and
  // the 1dp outline follow the same rounded corners.
  Box(
    modifier = modifier
      .fillMaxWidth()
      .wrapContentHeight()
      .clip(RoundedCornerShape(8.dp))
      .background(color = EvriLinTheme.colorPalettes.neutral)
      .border(
        width = 1.dp,
        color = EvriLinTheme.colorPalettes.neutral200,
        shape = RoundedCornerShape(8.dp),
      ),
    contentAlignment = Alignment.TopStart,
  ) {
    // The icon comes from the design module's R, while the strings use the app's R, hence the
    // fully qualified names.
    val vs = EmptyVs2(
      icon = R.drawable.img_interview_team.toImageValue(),
      title = com.evrilin.R.string.home_tab_questionnaire_item_title.toTextValueResource(),
      subtitle = com.evrilin.R.string.home_tab_questionnaire_item_description.toTextValueResource(),
      button = TextButtonVs(
        text = com.evrilin.R.string.home_tab_questionnaire_item_action.toTextValueResource(),
      ),
    )
    // Keyed on onActionClick, the wrapper lambda is rebuilt only when the caller passes a new
    // callback. The EmptyVsReason2 argument is ignored.
    val onAction = remember(onActionClick) { { _: EmptyVsReason2 -> onActionClick() } }
    // A fresh Modifier is passed, so the caller's modifier styles only the outer Box.
    EmptyView(Modifier, vs, EmptyViewCallbacks2(onAction), 12)
  }
}

@Preview
@Composable
fun QuestionnaireCardItemPreview() {
  EvriLinTheme(darkTheme = false) {
    HomeQuestionnaireCardItem(
      modifier = Modifier.padding(8.dp),
      onActionClick = {},
    )
  }
}
