package web

/**
 * The questionnaire page's bridge messages under the names AccountQuestionnaireFragment uses: its
 * attachBridge receives the WebMessageBo that WebMessageHandler parses (see app.webview.MessageEvent).
 */
typealias QuestionnaireMessage = com.evrilin.ui.web.WebMessageBo.Questionnaire

typealias CloseClicked = com.evrilin.ui.web.WebMessageBo.Questionnaire.Close

typealias Finished = com.evrilin.ui.web.WebMessageBo.Questionnaire.Finish
