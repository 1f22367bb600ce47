package aifeedback

/** The AI label feedback status under the name the message readers import; built once as feedback.AiFeedbackStatus. */
typealias AiFeedbackStatus = feedback.AiFeedbackStatus
