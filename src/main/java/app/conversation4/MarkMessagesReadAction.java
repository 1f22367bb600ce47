/*
 * Sets a new delivery status on a run of one conversation's messages with a single SQL UPDATE,
 * wrapped as a function that a database helper calls with an open connection. The constructor
 * captures every filter value. invoke then binds them in placeholder order, runs the statement
 * once and closes it.
 */
package app.conversation4;

import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.User;

import app.messaging.DeliveryStatus;
import app.messaging.MessageDirection;
import pagejson.PageAbilityCodec;
import bg.LimiterMapper;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MarkMessagesReadAction implements Function1 {
	public final DeliveryStatus deliveryStatus;
	public final Page.Id pageId;
	public final User.Id userId;
	public final MessageDirection messageType;
	/**
	 * Inclusive upper bound, compared after the SQL casts id to an integer, so a stored id of
	 * "120" matches a maxId of 150; a NULL id never matches.
	 */
	public final long maxId;
	/**
	 * Rows already in this status are left alone, so a message in this status keeps it.
	 */
	public final DeliveryStatus excludedStatus;

	public MarkMessagesReadAction(
		DeliveryStatus deliveryStatus,
		Page.Id pageId,
		User.Id userId,
		MessageDirection messageType,
		long maxId,
		DeliveryStatus excludedStatus) {
		this.deliveryStatus = deliveryStatus;
		this.pageId = pageId;
		this.userId = userId;
		this.messageType = messageType;
		this.maxId = maxId;
		this.excludedStatus = excludedStatus;
	}

	@Override
	public final Object invoke(Object db) {
		DeliveryStatus deliveryStatus = this.deliveryStatus;
		Page.Id pageId = this.pageId;
		User.Id userId = this.userId;
		MessageDirection messageType = this.messageType;
		long maxId = this.maxId;
		DeliveryStatus excludedStatus = this.excludedStatus;
		((SQLiteConnection) db).getClass();
		SQLiteStatement statement = ((SQLiteConnection) db).prepare("\n        UPDATE messages\n            SET delivery_status = ?\n        WHERE page_id = ?\n            AND user_id = ?\n            AND type = ?\n            AND id IS NOT NULL\n            AND CAST(id AS INTEGER) <= ?\n            AND delivery_status != ?\n    ");
		try {
			// Binding is by position, so this order must match the ? order in the SQL: status,
			// page, user, type, maxId, excluded status.
			statement.bindLong(1, deliveryStatus.code);
			statement.bindText(2, PageAbilityCodec.idToString(pageId));
			statement.bindText(3, LimiterMapper.userIdToString(userId));
			statement.bindLong(4, messageType.code);
			statement.bindLong(5, maxId);
			statement.bindLong(6, excludedStatus.code);
			// An UPDATE returns no rows, so one step runs it; the finally closes the statement
			// even if a bind or the step throws.
			statement.step();
			return Unit.INSTANCE;
		} finally {
			statement.close();
		}
	}
}
