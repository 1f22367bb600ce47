package feedback

import com.evrilin.ui.livechat.common.domain.ConversationLabelAiFeedbackStatusBo

/** The AI label feedback status as the websocket reader names it; each value hands on to the domain status it stands for. */
enum class AiFeedbackStatus(val bo: ConversationLabelAiFeedbackStatusBo) {
    GOOD(ConversationLabelAiFeedbackStatusBo.Good),
    BAD(ConversationLabelAiFeedbackStatusBo.Bad),
    BAD_REVERTED(ConversationLabelAiFeedbackStatusBo.BadReverted),
    UNKNOWN(ConversationLabelAiFeedbackStatusBo.Unknown),
}
