package app.featureflags

/** The feature toggle store under the name the web view, sign-in and automation list screens import. */
typealias FeatureToggles = com.evrilin.flags.v2.FeatureToggles
