package composer

/** What the chat composer holds: a text, a template or a flow to send (Text, Template, Flow). */
abstract class ComposerInput
