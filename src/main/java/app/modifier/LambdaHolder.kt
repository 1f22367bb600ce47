package app.modifier

/**
 * Wraps a no-argument function that returns a nullable value of any type.
 */
class LambdaHolder(val function: () -> Any?)
