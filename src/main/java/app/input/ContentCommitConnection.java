/*
 * Wraps an editor's InputConnection so content committed by the keyboard reaches the edit text as
 * a single-item clip. The editor is held by the callback dispatcher. When the keyboard asks for a
 * read permission grant, the permission is requested first and the content info is placed in the
 * extras. If the receiver leaves content unconsumed or the permission request fails, the call
 * falls back to the wrapped connection.
 */
package app.input;

import android.content.ClipData;
import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.AppCompatEditText;

import content.ContentInfoBuilder;
import content.ContentInfoBuilderImpl;
import content.ListFactoryDependencies;
import app.menu.PageRepository;
import app.delegate.DelegateHolder;
import app.ui.misc.CallbackDispatcher;

public final class ContentCommitConnection extends InputConnectionWrapper {

	public final CallbackDispatcher editorHolder;

	public ContentCommitConnection(InputConnection ic, CallbackDispatcher editorHolder) {
		// Passing false makes the wrapper non-mutable, so its target connection cannot be swapped
		// later.
		super(ic, false);
		this.editorHolder = editorHolder;
	}

	@Override
	public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
		DelegateHolder holder;
		if (inputContentInfo == null) {
			holder = null;
		} else {
			// The content info is wrapped in a holder and read back through holder.delegate in
			// each later step.
			PageRepository pageRepository = new PageRepository(inputContentInfo, 12);
			holder = new DelegateHolder(pageRepository, 16);
		}
		AppCompatEditText v = (AppCompatEditText) this.editorHolder.target;
		Bundle extras;
		// Bit 1 is the platform's read-URI-permission grant flag.
		if ((flags & 1) != 0) {
			// The IME asks for a read permission grant before the content is used
			try {
				InputContentInfo inputContentInfoCompat = (InputContentInfo) ((PageRepository) holder.delegate).info;
				inputContentInfoCompat.requestPermission();
			} catch (Exception e) {
				Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
				// On failure the content is not delivered to the view. The wrapped connection
				// receives the original call instead.
				return super.commitContent(inputContentInfo, flags, opts);
			}

			InputContentInfo info = (InputContentInfo) ((PageRepository) holder.delegate).info;
			// The options are copied so the caller's bundle is not modified, and null options
			// become an empty bundle.
			extras = opts == null ? new Bundle() : new Bundle(opts);
			extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
		} else {
			// Without the grant flag, the options pass through unchanged and may be null.
			extras = opts;
		}


		InputContentInfo info = (InputContentInfo) ((PageRepository) holder.delegate).info;
		ClipDescription description = info.getDescription();
		Uri uri = info.getContentUri();

		ContentInfoBuilder contentInfoCompat;
		// The clip holds one item made from the content URI, described by the info's description.
		ClipData data = new ClipData(description, new ClipData.Item(uri));
		// API 31 and later use the DelegateHolder builder, and older versions use the compat
		// implementation. Both receive the same clip and the same value 2.
		if (Build.VERSION.SDK_INT >= 31) {
			contentInfoCompat = new DelegateHolder(data, 2);
		} else {
			ContentInfoBuilderImpl compatImpl = new ContentInfoBuilderImpl();
			compatImpl.clip = data;
			compatImpl.flags = 2;
			contentInfoCompat = compatImpl;
		}

		Uri linkUri = info.getLinkUri();
		contentInfoCompat.setContentUri(linkUri);
		contentInfoCompat.setExtras(extras);

		// A null result means the edit text consumed everything, so the commit is reported as
		// handled.
		if (ListFactoryDependencies.performReceive(v, contentInfoCompat.build()) == null) {
			return true;
		}
		return super.commitContent(inputContentInfo, flags, opts);
	}
}
