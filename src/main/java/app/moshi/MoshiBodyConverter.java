/*
 * Converts between objects and websocket messages through one Moshi JsonAdapter. Encoding produces
 * a text message. Decoding accepts text or bytes; bytes are read as UTF-8, with a leading byte
 * order mark stripped first. A decode failure or a null result is logged along with the raw text,
 * and the exception is then thrown to the caller.
 */
package app.moshi;

import android.util.Log;

import bytes.CacheValue;

import bytestring.ByteString2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.h0_2;
import com.squareup.moshi.j0_2;

import errors.ErrorReporter2;

import java.util.Objects;

import kotlin.Result;
import kotlin.ResultKt;

import app.util3.AppUtils;

import app.websocket.BytesMessage;
import app.websocket.MessageAdapter;
import app.websocket.TextMessage;

public final class MoshiBodyConverter implements MessageAdapter {
    public static final ByteString2 utf8Bom;
    public final JsonAdapter adapter;

    static {
        h0_2 builder = new h0_2();
        new j0_2(builder);
        ByteString2 byteString2 = ByteString2.EMPTY;
        // These are the three UTF-8 byte order mark bytes, compared against the start of each byte
        // message.
        utf8Bom = CacheValue.of(3, new byte[] {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF});
    }

    public MoshiBodyConverter(JsonAdapter jsonAdapter) {
        this.adapter = jsonAdapter;
    }

    @Override
    public final AppUtils toMessage(Object obj) {
        String json = this.adapter.toJson(obj);
        // requireNonNull throws if the adapter produces null.
        return new TextMessage(Objects.requireNonNull(json));
    }

    @Override
    public final Object fromMessage(AppUtils messageVar) {
        String str;
        String str2;
        Object obj = null;
        if (messageVar instanceof TextMessage) {
            str2 = ((TextMessage) messageVar).value;
        } else if (messageVar instanceof BytesMessage) {
            ByteString2 byteString2 = ByteString2.EMPTY;
            byte[] bytes = ((BytesMessage) messageVar).bytes;
            ByteString2 of = CacheValue.of(bytes.length, bytes);
            ByteString2 byteString22 = utf8Bom;
            // This compares the first three bytes with the mark. Bytes EF BB BF 7B decode to "{",
            // while 7B alone decodes unchanged.
            if (!of.rangeEquals(0, byteString22, byteString22.size())) {
                str = of.utf8();
            } else {
                // Skip the leading byte order mark
                str = ByteString2.substring(of, byteString22.data.length, 0, 2).utf8();
            }
            str2 = str;
        } else {
            // A message that is neither text nor bytes is reported and yields null without
            // decoding.
            ErrorReporter2.report();
            return null;
        }
        try {
            Object fromJson = this.adapter.fromJson(str2);
            if (fromJson != null) {
                obj = fromJson;
            } else {
                // A null decode is treated as a failure, so it ends in the same Result.Failure
                // path as a parse error.
                throw new NullPointerException();
            }
        } catch (Throwable th) {
            obj = new Result.Failure(th);
        }
        // Only a failed decode logs here, and the log includes the raw text.
        Throwable error = Result.a(obj);
        if (error != null) {
            Log.e("Moshi@Scarlet", "Failed to decode message: " + str2, error);
        }
        // This rethrows the stored exception on failure; on success obj is the decoded value.
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
