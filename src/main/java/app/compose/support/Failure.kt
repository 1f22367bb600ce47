/*
 * Wraps a thrown exception as a value whose equality, hash and text follow that exception.
 */
package app.compose.support

public class Failure(@JvmField public val exception: Throwable) {
	override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
	override fun hashCode(): Int = exception.hashCode()
	override fun toString(): String = "Failure($exception)"
}
