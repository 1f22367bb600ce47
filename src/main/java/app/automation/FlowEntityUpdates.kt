package app.automation

import app.automation.flow.MessageOperation
import changes.ChangeAction
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.domain.entity.automation.FlowTrigger
import com.evrilin.domain.entity.automation.KeyboardBo

object FlowEntityUpdates {

	/**
	 * Applies [transform] to the default reply trigger, if there is one.
	 */
	fun FlowEntity.updateDefaultReply(
		transform: (FlowTrigger.DefaultReply) -> FlowTrigger.DefaultReply
	): FlowEntity {
		// A null triggers stays null, and triggers without a default reply are returned unchanged,
		// so the transform is never called then.
		return copy(triggers = triggers?.let { current ->
			current.defaultReply?.let { current.copy(defaultReply = transform(it)) } ?: current
		})
	}

	/**
	 * Applies [transform] to the story reply trigger, if there is one.
	 */
	fun FlowEntity.updateStoryReply(
		transform: (FlowTrigger.StoryReply) -> FlowTrigger.StoryReply
	): FlowEntity {
		// A null triggers stays null, and triggers without a story reply are returned unchanged,
		// so the transform is never called then.
		return copy(triggers = triggers?.let { current ->
			current.storyReply?.let { current.copy(storyReply = transform(it)) } ?: current
		})
	}

	/**
	 * Helper to update a keyword trigger by renewId
	 */
	fun FlowEntity.updateKeyword(
		renewId: Long,
		transform: (FlowTrigger.Keyword) -> FlowTrigger.Keyword
	): FlowEntity {
		return copy(triggers = triggers?.let { current ->
			val currentKeywords = current.keywords ?: return@let current
			// Only the first keyword whose ruleId equals renewId is transformed; later ones with
			// the same ruleId are kept as they are.
			val index = currentKeywords.indexOfFirst { it.ruleId == renewId }
			// No keyword list or no match leaves the triggers unchanged instead of returning null.
			if (index < 0) return@let current

			current.copy(
				keywords = currentKeywords.mapIndexed { listIndex, keyword ->
					if (listIndex == index) transform(keyword) else keyword
				}
			)
		})
	}

	/**
	 * Helper to update a message by messageOid in the affected content.
	 */
	fun FlowEntity.updateMessage(
		contentId: String,
		contentOid: String,
		messageOid: String,
		transform: (FlowEntity.Message) -> FlowEntity.Message,
	): FlowEntity? {
		// The change is made on a copy of the list; the source list itself is not modified.
		return updateMessageData(contentId, contentOid, messageOid) { index, source ->
			source.toMutableList().apply { set(index, transform(source[index])) }
		}
	}

	/**
	 * Helper to remove a message by messageOid from the affected list.
	 */
	fun FlowEntity.deleteMessage(
		contentId: String,
		contentOid: String,
		messageOid: String
	): FlowEntity? {
		return updateMessageData(contentId, contentOid, messageOid, MessageOperation.Delete)
	}

	/**
	 * Helper to append a new message to the affected list, working on a copy of the contents.
	 */
	fun FlowEntity.addMessage(
		contentId: String,
		contentOid: String,
		message: FlowEntity.Message
	): FlowEntity? {
		// Returns null when no content block matches; the message is appended last, with no check
		// for an existing oid.
		val (index, content) = findContentWithIndex(contentId, contentOid) ?: return null
		val updatedMessages = content.data.messages.plus(message)
		return copy(
			contents = contents.toMutableList().apply {
				set(index, content.copy(data = content.data.copy(messages = updatedMessages)))
			}
		)
	}

	/**
	 * Finds a content node and the message in it, then applies the message transform.
	 */
	fun FlowEntity.updateMessageData(
		contentId: String,
		contentOid: String,
		messageOid: String,
		transform: (Int, List<FlowEntity.Message>) -> List<FlowEntity.Message>?
	): FlowEntity? {
		val (index, content) = findContentWithIndex(contentId, contentOid) ?: return null
		val messages = content.data.messages
		// Only the first message with messageOid is used; none found gives null.
		val messageIndex = messages.indexOfFirst { it.oid == messageOid }.takeIf { it != -1 } ?: return null
		// A null from the transform aborts the whole update and yields null, not an unchanged
		// flow.
		val newMessages = transform(messageIndex, messages) ?: return null

		return copy(
			contents = contents.toMutableList().apply {
				set(index, content.copy(data = content.data.copy(messages = newMessages)))
			}
		)
	}

	/**
	 * Locates a content block by its IDs and returns its index and the object.
	 */
	fun FlowEntity.findContentWithIndex(
		contentId: String,
		contentOid: String
	): Pair<Int, FlowEntity.Content>? {
		// Both contentId and data.oid must match. With three blocks where the second matches, this
		// returns 1 to contents[1].
		val index = contents.indexOfFirst { it.contentId == contentId && it.data.oid == contentOid }
		return if (index != -1) index to contents[index] else null
	}

	/**
	 * Helper to apply add/update/delete operations to a keyboard list.
	 */
	fun List<KeyboardBo>.applyKeyboardAction(
		item: KeyboardBo,
		type: ChangeAction
	): List<KeyboardBo> {
		return when (type) {
			// Add appends even when an item with the same oid is already present.
			ChangeAction.Add -> plus(item)
			// Update replaces every item with a matching oid; with no match the list keeps its
			// items.
			ChangeAction.Update -> map { if (it.oid == item.oid) item else it }
			// Delete matches on equality of the whole item, not on oid, and removes only the first
			// equal element.
			ChangeAction.Delete -> toMutableList().apply { remove(item) }
		}
	}
}
