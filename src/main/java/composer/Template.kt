/*
 * Composer input that carries only a template name.
 */
package composer

data class Template(val name: String) : ComposerInput()
