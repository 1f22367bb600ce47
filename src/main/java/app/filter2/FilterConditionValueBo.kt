package app.filter2

/** The value of a filter condition (Text, Number, Date, DateTime), as the suggestion rows name it. */
typealias FilterConditionValueBo = ChatEvent
