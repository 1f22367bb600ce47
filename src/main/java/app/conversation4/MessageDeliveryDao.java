/*
 * Turns a mark-as-read request for one conversation into a write on the message table, through the
 * database held by the DAO implementation.
 */
package app.conversation4;

import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.User;

import app.messaging.DeliveryStatus;
import app.messaging.MessageDirection;
import mb.DbHelper;

public interface MessageDeliveryDao {

	// Marks outgoing messages up to messageId as read, except those that failed
	static void markMessagesRead(
		MessageDeliveryDao thiz,
		Page.Id pageId,
		User.Id userId,
		long messageId) {
		((MessageDaoImpl) thiz).getClass();
		// A null pageId or userId throws NullPointerException here, before any database work
		// starts.
		pageId.getClass();
		userId.getClass();
		DbHelper.perform(
			((MessageDaoImpl) thiz).database,
			false,
			true,
			new MarkMessagesReadAction(DeliveryStatus.READ, pageId, userId, MessageDirection.OUT, messageId, DeliveryStatus.ERROR));
	}
}
