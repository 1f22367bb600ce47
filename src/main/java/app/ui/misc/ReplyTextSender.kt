package app.ui.misc

import app.sequences2.SequenceAnalytics

class ReplyTextSender(private val sender: EditSequencesViewModel) {
    suspend operator fun invoke(text: String) {
        // Queries shorter than two characters are not tracked.
        if (text.length >= 2) {
            // Tracks the text exactly as given, with the sender's page and user.
            SequenceAnalytics.trackSequenceSearch(sender.analytics, sender.pageId, sender.userId, text)
        }
    }
}
