/*
 * Presents one binding interface over two targets, a BindArgs recorder or an Android
 * SQLiteProgram. The constructor used fixes kind. Every method switches on kind to cast the shared
 * delegate and forward the call. Closing reaches only the SQLiteProgram; with a BindArgs delegate,
 * close does nothing.
 */
package app.coroutines3;

import android.database.sqlite.SQLiteProgram;

import app.database2.BindableStatement;

import java.io.Closeable;

public class BindingStatement implements BindableStatement {
   /**
    * 0 when built from BindArgs, 1 when built from SQLiteProgram; the casts in every method rely
    * on this pairing.
    */
   public final int kind;
   public final Closeable delegate;

   public BindingStatement(SQLiteProgram delegate) {
      kind = 1;
      this.delegate = delegate;
   }

   private final void clear() {
   }

   @Override
   public final void bindDouble(int index, double value) {
      switch (kind) {
         case 0:
            ((BindArgs) delegate).bindDouble(index, value);
            return;
         default:
            ((SQLiteProgram) delegate).bindDouble(index, value);
            return;
      }
   }

   @Override
   public final void bindLong(int index, long value) {
      switch (kind) {
         case 0:
            ((BindArgs) delegate).bindLong(index, value);
            return;
         default:
            ((SQLiteProgram) delegate).bindLong(index, value);
            return;
      }
   }

   @Override
   public final void close() {
      switch (kind) {
         case 0:
            break;
         default:
            ((SQLiteProgram) delegate).close();
            break;
      }
   }

   @Override
   public final void bindBlob(int index, byte[] value) {
      switch (kind) {
         case 0:
            ((BindArgs) delegate).bindBlob(index, value);
            return;
         default:
            ((SQLiteProgram) delegate).bindBlob(index, value);
            return;
      }
   }

   @Override
   public final void bindNull(int index) {
      switch (kind) {
         case 0:
            ((BindArgs) delegate).bindNull(index);
            return;
         default:
            ((SQLiteProgram) delegate).bindNull(index);
            return;
      }
   }

   @Override
   public final void bindText(int index, String value) {
      switch (kind) {
         case 0:
            ((BindArgs) delegate).bindText(index, value);
            return;
         default:
            ((SQLiteProgram) delegate).bindString(index, value);
            return;
      }
   }

   public BindingStatement(BindArgs delegate) {
      kind = 0;
      this.delegate = delegate;
   }
}
