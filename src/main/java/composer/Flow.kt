/*
 * Composer input that carries only a flow name.
 */
package composer

data class Flow(val name: String) : ComposerInput()
