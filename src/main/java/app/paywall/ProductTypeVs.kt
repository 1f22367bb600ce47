package app.paywall

/** The paywall's product tier (Free, Essential, Pro) under the name the view states use. */
typealias ProductTypeVs = ProductType
