package button

// The text button view state is built once in the design system; this package's name points at it.
typealias TextButtonVs = com.evrilin.design.component.button.TextButtonVs
