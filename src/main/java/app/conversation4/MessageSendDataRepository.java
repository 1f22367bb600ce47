/*
 * Owns the Room database for message send data, together with the insert adapter and a lazily
 * supplied Moshi, and reads one record by its send id through DbHelper.
 */
package app.conversation4;

import com.evrilin.ui.livechat.conversation.base.data.MessageSendDataDto;
import app.playback.DatabaseWriteTask;
import androidx.room.RoomDatabase;
import mb.DbHelper;
import app.conversation3.PropertyFactory;
import tb0.PreferenceProperty;

public final class MessageSendDataRepository implements EmailCreator {
	public final PreferenceProperty lazyMoshi;
	public final RoomDatabase database;
	public final MessageSendDataInsertAdapter insertAdapter;

	public MessageSendDataRepository(RoomDatabase database) {
		PropertyFactory moshiFactory = new PropertyFactory(database, 2);
		// Wrapped in PreferenceProperty so the insert adapter can fetch Moshi only when it binds a
		// row.
		this.lazyMoshi = new PreferenceProperty(moshiFactory);
		this.database = database;
		// The adapter gets this repository so it can reach lazyMoshi, which is already assigned by
		// this point.
		this.insertAdapter = new MessageSendDataInsertAdapter(this);
	}

	public final MessageSendDataDto getMessageSendData(String sendId) {
		sendId.getClass();
		DatabaseWriteTask task = new DatabaseWriteTask(19, sendId, this);
		// The task's result is cast to MessageSendDataDto, so it must be of that type or null.
		return (MessageSendDataDto) DbHelper.perform(database, true, false, task);
	}
}
