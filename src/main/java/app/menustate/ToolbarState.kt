package app.menustate

/** The toolbar view state under the name most screens use (same fields: payload, title, icon, ...). */
typealias ToolbarState = ToolbarVs
