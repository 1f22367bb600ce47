package composer

/** State of the chat composer's audio input (Recording with its waveform, ...). */
abstract class ComposerState
