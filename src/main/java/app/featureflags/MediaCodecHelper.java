/*
 * Bundles several roles behind one class, with the int kind affecting only what get() returns. As
 * a ValueSupplier, each static flag instance, kinds 17 to 29, reads one typed value from the
 * measurement flag classes, narrowing long values to int for the int-typed flags. The remaining
 * interface methods build a fixed retry policy, query the platform codec list, and point
 * extractors and metadata retrievers at an asset's byte range. They also pick an encoder writer by
 * format. Static helpers check for the main thread and convert objects to CharSequence.
 */
package app.featureflags;

import android.content.res.AssetFileDescriptor;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Looper;

import app.bridge2.PropertyKeys;
import app.bridge2.ValueSupplier;
import app.request.AnalyticsSdk;
import app.request.EngineWrapper;
import app.conversation4.ReentrantLockHolder;
import app.core.ResultBadge;
import app.dispatch.CodecFactory;
import app.support.TaggedHolder;
import app.ui.lambdas.HashUtils;
import app.util2.GenericActionHandler;
import auth.TokenRegistry;
import barcode.WriterFactory;
import checks.Preconditions;
import enumsupport.Ordinals;
import mediacodec.CodecListSource;
import mediasource.DataSourceSetter;

import com.google.android.gms.internal.measurement.b7_2;
import com.google.android.gms.internal.measurement.b8_2;
import com.google.android.gms.internal.measurement.c7_2;
import com.google.android.gms.internal.measurement.c8_2;
import com.google.android.gms.internal.measurement.j7_2;
import com.google.android.gms.internal.measurement.k7_2;

import ui.popup.RoleConverter;

import java.io.IOException;
import java.util.EnumMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public final class MediaCodecHelper implements retry.RetryPolicyParser, CodecListSource, DataSourceSetter, WriterFactory, ValueSupplier {
   public static final MediaCodecHelper firstBooleanFlag;
   public static final MediaCodecHelper secondBooleanFlag;
   public static final MediaCodecHelper firstStringFlag;
   public static final MediaCodecHelper firstIntFlag;
   public static final MediaCodecHelper secondStringFlag;
   public static final MediaCodecHelper firstLongFlag;
   public static final MediaCodecHelper secondIntFlag;
   public static final MediaCodecHelper secondLongFlag;
   public static final MediaCodecHelper thirdLongFlag;
   public static final MediaCodecHelper fourthLongFlag;
   public static final MediaCodecHelper fifthLongFlag;
   public static final MediaCodecHelper thirdIntFlag;
   public static final MediaCodecHelper fourthIntFlag;
   /**
    * Selects the branch in get(); the kind 0 of FeatureToggleHolder.defaultHelper has no case, so
    * it falls to the default branch, just as 29 does.
    */
   public final int kind;

   public MediaCodecHelper(int index) {
      this.kind = index;
   }

   public static retry.RetryPolicy createRetryPolicy(GenericActionHandler apiService) {
      ResultBadge fibonacciBackoffStrategy = new ResultBadge(8, 1);
      handling.SimpleErrorHandler simpleErrorHandler = new handling.SimpleErrorHandler(true, false, false);
      // The deadline is one hour ahead: 60 * 60000L = 3,600,000 ms added to the current time, with
      // the long literal keeping the product in long arithmetic.
      long childLatch = System.currentTimeMillis() + 60 * 60000L;
      // Each call builds a new policy with its own deadline, so two calls made a minute apart
      // expire a minute apart.
      return new retry.RetryPolicy(childLatch, fibonacciBackoffStrategy, simpleErrorHandler, 10.0, 1.2, 60);
   }

   public static void logEvent(EngineWrapper engineWrapper, String event, String stage, Object... keyValuePairs) {
      // getClass() throws NullPointerException for a null event before the lock is taken.
      event.getClass();
      synchronized (AnalyticsSdk.lock) {
      }
   }

   public static void logWarning(EngineWrapper engineWrapper, String event, String stage) {
      event.getClass();
      synchronized (AnalyticsSdk.lock) {
      }
   }

   public static final boolean isMainThread() {
      // True only when the calling thread's looper is the main looper; a thread with no looper
      // gets null from myLooper() and so false.
      return Looper.myLooper() == Looper.getMainLooper();
   }

   public static final CharSequence toCharSequence(Object obj) {
      Objects.requireNonNull(obj);
      // A CharSequence comes back as the same object, so a StringBuilder still shows later edits;
      // any other object is converted once through toString().
      if (obj instanceof CharSequence) {
         CharSequence seq = (CharSequence)obj;
         return seq;
      } else {
         return obj.toString();
      }
   }

   static {
      // Kinds 17 to 29 line up with the cases of get(); fourthIntFlag (29) has no case of its own
      // and is served by the default branch.
      firstBooleanFlag = new MediaCodecHelper(17);
      secondBooleanFlag = new MediaCodecHelper(18);
      firstStringFlag = new MediaCodecHelper(19);
      firstIntFlag = new MediaCodecHelper(20);
      secondStringFlag = new MediaCodecHelper(21);
      firstLongFlag = new MediaCodecHelper(22);
      secondIntFlag = new MediaCodecHelper(23);
      secondLongFlag = new MediaCodecHelper(24);
      thirdLongFlag = new MediaCodecHelper(25);
      fourthLongFlag = new MediaCodecHelper(26);
      fifthLongFlag = new MediaCodecHelper(27);
      thirdIntFlag = new MediaCodecHelper(28);
      fourthIntFlag = new MediaCodecHelper(29);
   }

   @Override
   public retry.RetryPolicy parse(GenericActionHandler apiService, JSONObject json) {
      // Returns the fixed policy from createRetryPolicy whatever the JSON contains.
      return createRetryPolicy(apiService);
   }

   @Override
   public MediaCodecInfo getCodecInfoAt(int index) {
      return MediaCodecList.getCodecInfoAt(index);
   }

   @Override
   public boolean isFeatureSupported(String name, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
      // Reports support only for the exact pair "secure-playback" and "video/avc"; because equals
      // is called on the literal, a null name or type gives false.
      return "secure-playback".equals(name) && "video/avc".equals(mimeType);
   }

   @Override
   public void applyToExtractor(MediaExtractor extractor, Object player) throws IOException {
      // player must be an AssetFileDescriptor, otherwise the cast throws ClassCastException; the
      // offset and length limit reading to that asset's range within the file.
      AssetFileDescriptor afd = (AssetFileDescriptor)player;
      extractor.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
   }

   @Override
   public boolean isFeatureRequired(String name, MediaCodecInfo.CodecCapabilities capabilities) {
      return false;
   }

   @Override
   public int getCodecCount() {
      return MediaCodecList.getCodecCount();
   }

   @Override
   public boolean secureDecodersExplicit() {
      return false;
   }

   @Override
   public encoding.EncodedMatrix createWriter(String contents, int format, EnumMap hints) {
      WriterFactory wr;
      // Ordinals.of maps the format to a case index; indices 9, 12 and 13, and any index not
      // listed, reach the failure path.
      switch (Ordinals.of(format)) {
         case 0:
            wr = new RoleConverter(13);
            break;
         case 1:
            wr = new codewriters.BasicWriter();
            break;
         case 2:
            wr = new codewriters.VariantWriter(2);
            break;
         case 3:
            wr = new codewriters.VariantWriter(3);
            break;
         case 4:
            wr = new codewriters.VariantWriter(1);
            break;
         case 5:
            wr = new sortfield.SortFieldCodec(6);
            break;
         case 6:
            wr = new codewriters.ModeWriter(1);
            break;
         case 7:
            wr = new codewriters.ModeWriter(0);
            break;
         case 8:
            wr = new codewriters.VariantWriter(0);
            break;
         case 9:
         case 12:
         case 13:
         default:
            // The format name goes into the failure message; if Preconditions.fail returns, the
            // method yields null instead of a matrix.
            Preconditions.fail("No encoder available for format ".concat(HashUtils.formatName(format)));
            return null;
         case 10:
            wr = new ReentrantLockHolder(13);
            break;
         case 11:
            wr = new CodecFactory(17);
            break;
         case 14:
            wr = new TaggedHolder(17);
            break;
         case 15:
            wr = new codewriters.ModeWriter(2);
      }

      // The chosen writer receives the original contents, format and hints unchanged.
      return wr.createWriter(contents, format, hints);
   }

   public void removeAccessToken(String token) {
      synchronized (this) {
         // A null token throws NullPointerException here, before any map write.
         token.getClass();
         AnalyticsSdk instance = AnalyticsSdk.instance;
         synchronized (AnalyticsSdk.lock) {
         }
         synchronized (this) {
            // Stores the marker string under the token, replacing any earlier value for that key;
            // this inner lock re-enters the monitor that is already held.
            TokenRegistry.tokens.put(token, "ACCESS_TOKEN_REMOVED");
         }
      }
   }

   @Override
   public void applyToRetriever(MediaMetadataRetriever metadataRetriever, Object player) {
      AssetFileDescriptor afd = (AssetFileDescriptor)player;
      metadataRetriever.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
   }

   @Override
   public Object get() {
      // Kinds 17 and 18 yield Boolean, 19 and 21 yield String, 22 and 24 to 27 yield Long, and 20,
      // 23, 28 and the default yield Integer.
      switch (this.kind) {
         case 17: {
            k7_2 flags = (k7_2)j7_2.b.a.a;
            boolean enabled = (Boolean)k7_2.a.b();
            // new Boolean makes a distinct wrapper on each call, so comparing it by identity with
            // Boolean.TRUE is false even when enabled is true.
            return new Boolean(enabled);
         }
         case 18: {
            List keys = PropertyKeys.all;
            b8_2.b.get();
            return (Boolean)c8_2.c.b();
         }
         case 19: {
            List keys = PropertyKeys.all;
            b7_2.b.get();
            return (String)c7_2.l.b();
         }
         case 20: {
            List keys = PropertyKeys.all;
            b7_2.b.get();
            long value = (Long)c7_2.k0.b();
            // Narrowing keeps the low 32 bits: 4294967297L becomes 1 and 2147483648L becomes
            // -2147483648.
            return (int)value;
         }
         case 21: {
            List keys = PropertyKeys.all;
            b7_2.b.get();
            return (String)c7_2.n.b();
         }
         case 22: {
            List keys = PropertyKeys.all;
            b7_2.b.get();
            return (Long)c7_2.A.b();
         }
         case 23: {
            List keys = PropertyKeys.all;
            b7_2.b.get();
            long value = (Long)c7_2.K.b();
            return (int)value;
         }
         case 24: {
            List keys = PropertyKeys.all;
            b7_2.b.get();
            return (Long)c7_2.R.b();
         }
         case 25: {
            List keys = PropertyKeys.all;
            b7_2.b.get();
            return (Long)c7_2.f0.b();
         }
         case 26: {
            List keys = PropertyKeys.all;
            b7_2.b.get();
            return (Long)c7_2.i.b();
         }
         case 27: {
            List keys = PropertyKeys.all;
            b7_2.b.get();
            return (Long)c7_2.F.b();
         }
         case 28: {
            List keys = PropertyKeys.all;
            b7_2.b.get();
            long value = (Long)c7_2.s0.b();
            return (int)value;
         }
         default: {
            List keys = PropertyKeys.all;
            b7_2.b.get();
            long value = (Long)c7_2.t.b();
            return (int)value;
         }
      }
   }
}
