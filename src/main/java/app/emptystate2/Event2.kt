package app.emptystate2

/** The payload of an empty-state view (why it is shown) under the decompiled name; see EmptyVs2. */
typealias Event2 = com.evrilin.design.component.emptyview.EmptyVsReason2
