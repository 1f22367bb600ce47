/*
 * Closed set of messages a web page can send, grouped into questionnaire and SyvoTro events so
 * that `when` over them must cover every case.
 */
package com.evrilin.ui.web

sealed class WebMessageBo {
  sealed class Questionnaire : WebMessageBo() {
    data object Close : Questionnaire()
    data object Finish : Questionnaire()
  }

  sealed class SyvoTro : WebMessageBo() {
    data class SubmitError(val reason: Reason) : SyvoTro() {
      /**
       * Unknown stands for a missing reason or any reason not named here.
       */
      enum class Reason {
        WidgetsLimit,
        ConditionIgAccountFollower,
        Unknown
      }
    }

    data object SubmitSuccess : SyvoTro()
    data object ChangeFlowStatus : SyvoTro()
    data object ButtonBackClicked : SyvoTro()
    data object UpdateIgPermissions : SyvoTro()
  }

  data object Unknown : WebMessageBo()
}
