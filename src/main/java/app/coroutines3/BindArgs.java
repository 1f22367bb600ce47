/*
 * Records bound SQL arguments in parallel arrays instead of passing them to a statement. Each bind
 * call stores a type code at the index and puts the value in the array that matches that type.
 */
package app.coroutines3;

import app.database2.BindableStatement;

import java.util.TreeMap;

public final class BindArgs implements BindableStatement {
   /**
    * Type codes written are 1 null, 2 long, 3 double, 4 text and 5 blob; 0 means the index was
    * never bound.
    */
   public final int[] types;
   public final byte[][] blobArgs;
   public final String[] stringArgs;
   public final long[] longArgs;
   public final double[] doubleArgs;
   public volatile String sql;
   public int argCount;

   public BindArgs(int count) {
      // The extra slot lets 1-based bind indices fit. A count of 3 gives arrays of length 4, so
      // indices 1 to 3 work, index 0 stays at type 0, and index 4 throws.
      int size = count + 1;
      this.types = new int[size];
      this.longArgs = new long[size];
      this.doubleArgs = new double[size];
      this.stringArgs = new String[size];
      this.blobArgs = new byte[size][];
   }

   @Override
   public final void bindBlob(int index, byte[] value) {
      this.types[index] = 5;
      this.blobArgs[index] = value;
   }

   @Override
   public final void bindDouble(int index, double value) {
      this.types[index] = 3;
      this.doubleArgs[index] = value;
   }

   @Override
   public final void bindLong(int index, long value) {
      this.types[index] = 2;
      this.longArgs[index] = value;
   }

   @Override
   public final void bindNull(int index) {
      // Only the type code changes; any earlier value at this index stays in its array.
      this.types[index] = 1;
   }

   @Override
   public final void bindText(int index, String value) {
      this.types[index] = 4;
      this.stringArgs[index] = value;
   }

   @Override
   public final void close() {
   }

   public static final TreeMap pool = new TreeMap<>();
}
