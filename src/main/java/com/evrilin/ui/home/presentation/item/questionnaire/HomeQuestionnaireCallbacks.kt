/*
 * A single callback for a click on the questionnaire action.
 */
package com.evrilin.ui.home.presentation.item.questionnaire

interface HomeQuestionnaireCallbacks {

  fun onQuestionnaireActionClick()
}
