/*
 * A fixed list item identity for the questionnaire card, with id "questionnaire".
 */
package com.evrilin.ui.home.presentation.item.questionnaire

import com.evrilin.design.compose.v2.ItemVs2

object HomeQuestionnaireCardItemVs : ItemVs2 {
  override val id: String = "questionnaire"
}
