/*
 * A multi-role holder whose integer kind decides what the two untyped fields payload and source
 * contain and which of its interface methods are meant to be called. Each constructor fixes kind
 * and fills the two fields with the objects one role needs; the methods then cast those fields
 * back to concrete types, so a method called on an instance built for another role fails on its
 * casts. Roles include caching Crashlytics settings after a fetch, resource string lookup, a
 * weak-keyed registry of pending results that cancelAll and onComplete share, MPEG transport and
 * program stream parsing helpers, lazy navigation params for fragments, codec creation, transport
 * backend lookup and stack trace trimming. Only toString and getValue switch on kind; every other
 * method assumes the caller picked the right instance.
 */
package app.core2;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.os.BaseBundle;
import android.os.HandlerThread;
import android.os.Parcelable;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import app.automation.ui.SavedStateCleanupObserver;
import app.coroutine.ActionSource;
import app.coroutine.CoroutineBody;
import app.drawmodifier.ActionLambda;
import app.featureflags.MediaCodecHelper;
import app.flow2.ListFactoryHolder;
import app.flow2.SuspendBlockLambda;
import app.holder2.ValueHolder;
import app.ui.CollectingSuspendLambda;
import app.ui.DraggableAnchors;
import app.ui.ScrollSession;
import app.ui.util.ActionTarget;
import app.util3.MiscUtils;
import app.util7.Avatar;
import app.util7.ProtoUtils;

import bitmappool.BitmapRecycler;
import bitmaps.AnimatedDrawableResource;
import bitmaps.BitmapHolder;
import bitmaps.BitmapWriter;
import bitmaps.BufferedStream;
import bitmaps.DecodeListener;

import bytesutil.ByteUtil;

import callables.DeferredCall;

import checks.Preconditions;

import codec.CodecAdapterFactory;
import codec.CodecConfig;
import codec.ThreadSupplier;

import codecadapter.AsyncCodecAdapter;

import com.braze.j2_2;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.internal.measurement.r4_2;
import com.evrilin.R;
import com.evrilin.ui.automations.results.mediator.presentation.AutomationResultsMediatorFragment;
import com.evrilin.ui.automations.results.mediator.presentation.AutomationResultsMediatorParams;
import com.evrilin.ui.automations.templates.presentation.TemplatesListFragment;
import com.evrilin.ui.automations.templates.presentation.TemplatesListFragmentParams;
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationFragment;
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationParams;
import com.evrilin.ui.profile.channels.edit.systemfield.presentation.PrineNexFragment;
import com.evrilin.ui.profile.channels.edit.systemfield.presentation.PrineNexParams;
import com.evrilin.ui.profile.tags.select.presentation.SelectUserTagFragment;

import crashsettings.SettingsController;

import engine.ResourceRef;

import extractor.InputSource;
import extractor.OutputSink;
import extractor.SeekResult;
import extractor.TimestampSeeker;

import imagedecode.HeaderListener;

import imageload.Encoder;
import imageload.LoadOptions;

import imagestream.ErrorCapturingStream;

import ioutil.Closer;

import mediacore.BitReader;
import mediacore.ByteReader;
import app.list.holders.TimeUtils;
import mediacore.TimestampConverter;
import mediacore.Tracing;

import search.QueryTextListener;

import settingsmodel.Settings;
import settingsmodel.SettingsRequest;

import stacktrace.TrimmingStrategy;

import taskutil.TaskResults;

import tasks.SuccessListener;
import tasks.Task;
import tasks.TaskContinuation;
import tasks.TaskSource;

import textutil.StringUtils2;

import tsparse.ScrReader;
import tsparse.SectionAssembler;
import tsparse.SectionPayloadHandler;
import tsparse.TrackIds;
import tsparse.TransportStreamParser;

import ui.popup.RoleConverter;

import validation.Checks;

import workers.WorkerSet;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import org.json.JSONObject;

public class DispatchingHolder implements TaskContinuation, ReadOnlyProperty, Encoder, DecodeListener, TimestampSeeker, SectionPayloadHandler, TrimmingStrategy, QueryTextListener, SuccessListener, ListFactoryHolder, CodecAdapterFactory {
   /**
    * Selects the role of this instance; it is fixed at construction, and toString and getValue
    * branch on it.
    */
   public final int kind;
   /**
    * Role-dependent data whose runtime type depends on the constructor used, for example the pair
    * list for kind 26 or the cached navigation params in getValue.
    */
   public Object payload;
   /**
    * Second role-dependent slot, often the object the role works on, such as the parser, the
    * fragment or the backend map.
    */
   public Object source;

   /**
    * Sets only kind, leaving payload and source null.
    */
   public DispatchingHolder(char marker, int n) {
      this.kind = n;
   }

   /**
    * Codec role: two ThreadSupplier objects from the same size, differing only in their second
    * argument, supply the two HandlerThreads createCodec hands to AsyncCodecAdapter.
    */
   public DispatchingHolder(int size) {
      this.kind = 25;
      this.payload = new ThreadSupplier(size, 0);
      this.source = new ThreadSupplier(size, 1);
   }

   public DispatchingHolder(int n, Object payload, Object source, boolean flag) {
      this.kind = n;
      this.payload = payload;
      this.source = source;
   }

   /**
    * The parameter order is source before payload, the reverse of the four-argument constructor,
    * so swapping arguments silently swaps the fields.
    */
   public DispatchingHolder(int n, Object source, Object payload) {
      this.kind = n;
      this.payload = payload;
      this.source = source;
   }

   /**
    * Kind 27 prepares getString; any other kind stores the context and leaves source null, which
    * getBackendFactory reads as a backend map that is not loaded yet.
    */
   public DispatchingHolder(Context context, int n) {
      this.kind = n;
      switch(n) {
      case 27:
         Checks.checkNotNull(context);
         Resources resources = context.getResources();
         this.payload = resources;
         // The package name comes from a known string resource so that getString can look up
         // further strings by name in that same package.
         this.source = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
         break;
      default:
         this.source = null;
         this.payload = context;
      }
   }

   /**
    * Kind 26 starts an empty pair list for addPair and toString; other kinds keep the object and
    * record the thread that built the holder.
    */
   public DispatchingHolder(Object source, int n) {
      this.kind = n;
      switch(n) {
      case 26:
         this.source = source;
         this.payload = new ArrayList();
         break;
      default:
         this.payload = source;
         this.source = Thread.currentThread();
      }
   }

   public DispatchingHolder(Object source, int n, boolean flag) {
      this.kind = n;
      this.source = source;
   }

   public DispatchingHolder(String source, ProtoUtils protoUtils, MediaCodecHelper mediaCodecHelper) {
      this.kind = 11;
      this.payload = protoUtils;
      this.source = source;
   }

   /**
    * Kind 28 pairs an empty SparseIntArray with the GoogleApiAvailability instance; otherwise both
    * fields become synchronized WeakHashMaps, the registry that cancelAll reads and onComplete
    * prunes, whose keys drop out once no longer strongly referenced.
    */
   public DispatchingHolder(int n, byte marker) {
      this.kind = n;
      switch(n) {
      case 28:
         GoogleApiAvailability availability = GoogleApiAvailability.d;
         this.payload = new SparseIntArray();
         this.source = availability;
         break;
      default:
         this.payload = Collections.synchronizedMap(new WeakHashMap());
         this.source = Collections.synchronizedMap(new WeakHashMap());
      }
   }

   public DispatchingHolder(ActionTarget payload, ActionLambda source) {
      this.kind = 21;
      this.payload = payload;
      this.source = source;
   }

   /**
    * Program stream seeking role: findSeekPosition fills the ByteReader in source and adjusts SCR
    * values through the converter in payload.
    */
   public DispatchingHolder(TimestampConverter payload) {
      this.kind = 9;
      this.payload = payload;
      this.source = new ByteReader();
   }

   public DispatchingHolder(DraggableAnchors source) {
      this.kind = 23;
      this.source = source;
      this.payload = new ScrollSession(source, 0);
   }

   /**
    * The 4-byte BitReader is reused for every 4-byte program entry that consumePayload reads.
    */
   public DispatchingHolder(TransportStreamParser source) {
      this.kind = 10;
      this.source = source;
      this.payload = new BitReader(4, new byte[4]);
   }

   /**
    * Stack trace role: trimStackTrace tries the strategy array first and falls back to
    * RoleConverter(7).
    */
   public DispatchingHolder(TrimmingStrategy[] payload) {
      this.kind = 12;
      this.payload = payload;
      this.source = new RoleConverter(7);
   }

   /**
    * Appends one "key=value" entry to the list that toString prints; only valid on kind 26
    * instances, and String.valueOf turns a null object into "null".
    */
   public void addPair(Object object, String key) {
      int length = key.length();
      String value = String.valueOf(object);
      int length2 = value.length();
      // The builder is presized to the exact pair length, key plus one for "=" plus value; key
      // "id" and value 42 give capacity 5 and "id=42".
      String pair = r4_2.o(new StringBuilder(length + 1 + length2), key, "=", value);
      ((ArrayList) this.payload).add(pair);
   }

   @Override
   public Task then(Object previous) {
      try {
         SettingsController controller = (SettingsController) this.source;
         // get() blocks this thread until DeferredCall(this, 4) has finished, and any failure it
         // throws leaves through rethrow unchanged.
         JSONObject settingsJson = (JSONObject) ((WorkerSet) this.payload).background.executor.submit(new DeferredCall(this, 4)).get();
         FileWriter writer = null;
         if (settingsJson != null) {
            Settings settings = ((ValueHolder) controller.settingsParser).parse(settingsJson);
            ValueHolder cacheFile = (ValueHolder) controller.cachedSettingsIo;
            long expiresAt = settings.expiresAt;
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
               Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null);
            }

            try {
               // The expiry is written into the JSON before caching, so the cached file carries
               // the expiry of the settings it holds.
               settingsJson.put("expires_at", expiresAt);
               writer = new FileWriter((File) cacheFile.value);
               writer.write(settingsJson.toString());
               writer.flush();
            } catch (Exception e) {
               Log.e("FirebaseCrashlytics", "Failed to cache settings", e);
            } finally {
               // The writer is closed even after a write error; a failed cache write is only
               // logged and the settings are still published below.
               Closer.closeQuietly(writer, "Failed to close settings writer.");
            }

            SettingsController.logDebug("Loaded settings: ", settingsJson);
            String instanceId = ((SettingsRequest) controller.request).instanceId;
            SharedPreferences.Editor edit = ((Context) controller.context).getSharedPreferences("com.google.firebase.crashlytics", 0).edit();
            edit.putString("existing_instance_identifier", instanceId);
            // After the instance id is stored, the settings reference is set before the pending
            // task is completed, so code reacting to that task reads the new settings.
            edit.apply();
            ((AtomicReference) controller.settings).set(settings);
            ((TaskSource) ((AtomicReference) controller.pendingTask).get()).setResult(settings);
         }

         return TaskResults.of(null);
      } catch (Throwable t) {
         // Checked exceptions from the blocking get() pass through as they are, without being
         // wrapped.
         throw rethrow(t);
      }
   }

   @Override
   public String toString() {
      // Kind 26 prints the source class name and the pairs, e.g. source of class Foo with pairs
      // "x=1" and "y=2" gives "Foo{x=1, y=2}"; an empty list gives "Foo{}".
      switch(this.kind) {
      case 26:
         StringBuilder sb = new StringBuilder(100);
         sb.append(this.source.getClass().getSimpleName());
         sb.append('{');
         ArrayList alist = (ArrayList)this.payload;
         int size = alist.size();

         for(int i = 0; i < size; ++i) {
            sb.append((String)alist.get(i));
            // The separator goes only between entries, never after the last one.
            if (i < size - 1) {
               sb.append(", ");
            }
         }

         sb.append('}');
         return sb.toString();
      default:
         return super.toString();
      }
   }

   /**
    * Decodes with a listener sized to the requested width and height; only an
    * AnimatedImageDrawable becomes a resource, and any other drawable is passed to
    * Preconditions.check with a failure message, with null returned if that call returns.
    */
   public static AnimatedDrawableResource decodeAnimated(ImageDecoder.Source imageSource, int width, int height, LoadOptions options) throws IOException {
      Drawable drawable = ImageDecoder.decodeDrawable(imageSource, new HeaderListener(width, height, options));
      if (drawable instanceof AnimatedImageDrawable) {
         return new AnimatedDrawableResource((AnimatedImageDrawable)drawable, 2);
      }
      Preconditions.check(drawable, "Received unexpected drawable type for animated image, failing: ");
      return null;
   }

   /**
    * Kind 27 lookup of a string resource by name in the stored package.
    */
   public String getString(String name) {
      String packageName = (String)this.source;
      Resources res = (Resources)this.payload;
      int resId = res.getIdentifier(name, "string", packageName);
      // getIdentifier yields 0 when no such string exists, which is mapped to null rather than
      // calling getString with an invalid id.
      return resId == 0 ? null : res.getString(resId);
   }

   /**
    * Fails pending results and task sources from the two registry maps; entries run when forceAll
    * is true or when their Boolean value is true.
    */
   public void cancelAll(boolean forceAll, Status status) {
      HashMap results;
      // Each map is copied under its own lock and processed outside it, so callbacks that modify
      // the maps, such as onComplete, cannot hit a concurrent modification while iterating.
      synchronized((Map)this.payload) {
         results = new HashMap((Map)this.payload);
      }

      HashMap sources;
      synchronized((Map)this.source) {
         sources = new HashMap((Map)this.source);
      }

      // Pending results receive the status directly.
      for (Map.Entry entry : (Set<Map.Entry>) results.entrySet()) {
         if (forceAll || (Boolean)entry.getValue()) {
            ((BasePendingResult)entry.getKey()).c(status);
         }
      }

      // Task sources instead fail with an ApiException that wraps the same status.
      for (Map.Entry entry : (Set<Map.Entry>) sources.entrySet()) {
         if (forceAll || (Boolean)entry.getValue()) {
            ((TaskSource)entry.getKey()).setException(new ApiException(status));
         }
      }
   }

   /**
    * Nothing to set up; every input this reader needs comes from the constructor.
    */
   @Override
   public void init(TimestampConverter converter, OutputSink output, TrackIds trackIds) {
   }

   // Reads a program association table and registers a section reader for each program map PID.
   @Override
   public void consumePayload(ByteReader data) {
      TransportStreamParser parser = (TransportStreamParser)this.source;
      SparseArray readers = parser.sectionReaders;
      BitReader bits = (BitReader)this.payload;
      // A table id of 0 and the 0x80 section-syntax bit in the next byte identify a program
      // association section; any other section is ignored.
      if (data.readUnsignedByte() == 0 && (data.readUnsignedByte() & 0x80) != 0) {
         // Skips the rest of the section header: length byte, transport stream id, version and
         // section number bytes.
         data.skipBytes(6);
         // Each program entry is 4 bytes, so for example 12 remaining bytes give 3 entries.
         int programCount = data.bytesLeft() / 4;
         for (int i = 0; i < programCount; i++) {
            data.readBytes(bits.data, 0, 4);
            bits.setPosition(0);
            // Entry layout: 16-bit program number, 3 reserved bits, then a 13-bit PID.
            int programNumber = bits.readBits(16);
            bits.skipBits(3);
            // Program number 0 carries a network PID rather than a program map PID, so its 13 bits
            // are skipped.
            if (programNumber == 0) {
               bits.skipBits(13);
            } else {
               int pid = bits.readBits(13);
               // Only PIDs without a reader get one, so a repeated table does not count the same
               // PID twice in remainingPmts.
               if (readers.get(pid) == null) {
                  readers.put(pid, new SectionAssembler(new androidx.recyclerview.widget.k_2(parser, pid)));
                  parser.remainingPmts++;
               }
            }
         }
         // Unless the parser mode is 2, the reader at PID 0 is removed so later tables are not
         // parsed again.
         if (parser.mode != 2) {
            readers.remove(0);
         }
      }
   }

   @Override
   public SeekResult findSeekPosition(InputSource extractorInput, long targetTimestamp) {
      long inputPosition = extractorInput.getPosition();
      // Bounded by the bytes remaining, e.g. only 5000 bytes left reads 5000.
      int bytesToSearch = (int)Math.min(20000L, extractorInput.getLength() - inputPosition);
      ByteReader buffer = (ByteReader)this.source;
      buffer.reset(bytesToSearch);
      extractorInput.readFully(buffer.data, 0, bytesToSearch);
      int lastPackEnd = -1;
      int lastScrPosition = -1;
      // Long.MIN_VALUE + 1 serves as the "no SCR seen" marker, the same value ScrReader returns
      // when none can be read.
      long lastScr = -9223372036854775807L;

      while (buffer.bytesLeft() >= 4) {
         // Moves forward one byte at a time until the 4-byte value at the position equals the pack
         // marker 442.
         if (ByteUtil.peekInt(buffer.position, buffer.data) != 442) {
            buffer.skipBytes(1);
            continue;
         }

         buffer.skipBytes(4);
         long scr = ScrReader.readScr(buffer);
         if (scr != -9223372036854775807L) {
            long adjustedScr = ((TimestampConverter)this.payload).adjust(scr);
            // A first SCR already past the target yields -1 with that SCR; otherwise the target
            // lies between two packs and the position of the previous SCR is returned.
            if (adjustedScr > targetTimestamp) {
               if (lastScr == -9223372036854775807L) {
                  return new SeekResult(-1, adjustedScr, inputPosition);
               }
               return new SeekResult(0, -9223372036854775807L, inputPosition + lastScrPosition);
            }
            lastScr = adjustedScr;
            lastScrPosition = buffer.position;
            // An SCR within 100000 units below the target is close enough; target 500000 and
            // lastScr 450000 give 550000 > 500000, so the scan stops here.
            if (100000L + lastScr > targetTimestamp) {
               return new SeekResult(0, -9223372036854775807L, inputPosition + lastScrPosition);
            }
         }

         int limit = buffer.limit;
         // Skip the rest of the pack: header stuffing, an optional system header and the PES packets.
         skipPack: {
            // Too few bytes for the fixed pack header ends the scan by jumping to the limit.
            if (buffer.bytesLeft() < 10) {
               buffer.setPosition(limit);
            } else {
               buffer.skipBytes(9);
               // The low three bits of this byte give the stuffing length, 0 to 7 bytes.
               int stuffingLength = buffer.readUnsignedByte() & 7;
               if (buffer.bytesLeft() < stuffingLength) {
                  buffer.setPosition(limit);
               } else {
                  buffer.skipBytes(stuffingLength);
                  if (buffer.bytesLeft() >= 4) {
                     // An optional header marked 443 is skipped by its 16-bit length, ending the
                     // scan if that length runs past the buffer.
                     if (ByteUtil.peekInt(buffer.position, buffer.data) == 443) {
                        buffer.skipBytes(4);
                        int headerLength = buffer.readUnsignedShort();
                        if (buffer.bytesLeft() < headerLength) {
                           buffer.setPosition(limit);
                           break skipPack;
                        }
                        buffer.skipBytes(headerLength);
                     }

                     while (buffer.bytesLeft() >= 4) {
                        int startCode = ByteUtil.peekInt(buffer.position, buffer.data);
                        // Stops at the next pack (442), at 441, or at any value whose upper 24
                        // bits are not 0x000001, i.e. not another packet.
                        if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                           break;
                        }
                        buffer.skipBytes(4);
                        if (buffer.bytesLeft() < 2) {
                           buffer.setPosition(limit);
                           break;
                        }
                        int packetLength = buffer.readUnsignedShort();
                        // Clamping to the limit makes a truncated packet end the scan instead of
                        // moving past the buffer.
                        buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength));
                     }
                  } else {
                     buffer.setPosition(limit);
                  }
               }
            }
         }

         // The end of this pack becomes the resume position if no later pack passes the target.
         lastPackEnd = buffer.position;
      }

      // No SCR reached the target: -2 with the last SCR and the end of the last pack, or
      // NO_TIMESTAMP when no SCR was found at all.
      if (lastScr != -9223372036854775807L) {
         return new SeekResult(-2, lastScr, inputPosition + lastPackEnd);
      }
      return SeekResult.NO_TIMESTAMP;
   }

   @Override
   public Object getValue(Object thisRef, KProperty property) {
      switch(this.kind) {
      case 5: {
         Fragment fragment = (TemplatesListFragment)this.source;
         if ((TemplatesListFragmentParams)this.payload == null) {
            fragment.getLifecycle().a(new SavedStateCleanupObserver(fragment, 8));
            Map params = MiscUtils.getNavigationParams(fragment);
            Parcelable parcelable;
            if (params != null) {
               parcelable = (Parcelable)params.get(MiscUtils.getParamsId(fragment));
            } else {
               parcelable = null;
            }

            // The instanceof check turns a parcelable of the wrong type into null instead of a
            // ClassCastException.
            this.payload = (TemplatesListFragmentParams)(parcelable instanceof TemplatesListFragmentParams ? parcelable : null);
         }

         TemplatesListFragmentParams result = (TemplatesListFragmentParams)this.payload;
         if (result == null) {
            // Null is not cached, so the next access repeats the lookup and registers another
            // observer.
            j2_2.b("NavigationParamsContext has no desired params!");
            result = null;
         }

         return result;
      }
      case 6: {
         Fragment fragment = (ConversationFragment)this.source;
         if ((ConversationParams)this.payload == null) {
            fragment.getLifecycle().a(new SavedStateCleanupObserver(fragment, 9));
            Map params = MiscUtils.getNavigationParams(fragment);
            Parcelable parcelable;
            if (params != null) {
               parcelable = (Parcelable)params.get(MiscUtils.getParamsId(fragment));
            } else {
               parcelable = null;
            }

            this.payload = (ConversationParams)(parcelable instanceof ConversationParams ? parcelable : null);
         }

         ConversationParams result = (ConversationParams)this.payload;
         if (result == null) {
            j2_2.b("NavigationParamsContext has no desired params!");
            result = null;
         }

         return result;
      }
      case 15: {
         Fragment fragment = (PrineNexFragment)this.source;
         if ((PrineNexParams)this.payload == null) {
            fragment.getLifecycle().a(new SavedStateCleanupObserver(fragment, 10));
            Map params = MiscUtils.getNavigationParams(fragment);
            Parcelable parcelable;
            if (params != null) {
               parcelable = (Parcelable)params.get(MiscUtils.getParamsId(fragment));
            } else {
               parcelable = null;
            }

            this.payload = (PrineNexParams)(parcelable instanceof PrineNexParams ? parcelable : null);
         }

         PrineNexParams result = (PrineNexParams)this.payload;
         if (result == null) {
            j2_2.b("NavigationParamsContext has no desired params!");
            result = null;
         }

         return result;
      }
      default: {
         Fragment fragment = (AutomationResultsMediatorFragment)this.source;
         if ((AutomationResultsMediatorParams)this.payload == null) {
            fragment.getLifecycle().a(new SavedStateCleanupObserver(fragment, 11));
            Map params = MiscUtils.getNavigationParams(fragment);
            Parcelable parcelable;
            if (params != null) {
               parcelable = (Parcelable)params.get(MiscUtils.getParamsId(fragment));
            } else {
               parcelable = null;
            }

            this.payload = (AutomationResultsMediatorParams)(parcelable instanceof AutomationResultsMediatorParams ? parcelable : null);
         }

         AutomationResultsMediatorParams result = (AutomationResultsMediatorParams)this.payload;
         if (result == null) {
            j2_2.b("NavigationParamsContext has no desired params!");
            result = null;
         }

         return result;
      }
      }
   }

   @Override
   public void onComplete(Task task) {
      ((Map)((DispatchingHolder)this.source).source).remove((TaskSource)this.payload);
   }

   @Override
   public AsyncCodecAdapter createCodec(CodecConfig config) throws IOException {
      String codecName = config.codecInfo.name;
      AsyncCodecAdapter adapter = null;
      MediaCodec mediaCodec = null;
      try {
         // Tracing covers only codec creation and wrapping; configuration runs after the trace
         // ends.
         Tracing.begin("createCodec:" + codecName);
         mediaCodec = MediaCodec.createByCodecName(codecName);
         adapter = new AsyncCodecAdapter(mediaCodec, (HandlerThread)((ThreadSupplier)this.payload).get(), (HandlerThread)((ThreadSupplier)this.source).get());
         Tracing.end();
         AsyncCodecAdapter.configure(adapter, config.codecFormat, config.mediaFormat, config.surface);
         return adapter;
      } catch (Exception e) {
         // On failure the adapter is released if it exists, otherwise the bare codec, so the codec
         // is not left allocated; the original exception is rethrown.
         if (adapter == null) {
            if (mediaCodec != null) {
               mediaCodec.release();
            }
         } else {
            adapter.release();
         }
         throw e;
      }
   }

   public CctBackendFactory getBackendFactory(String schemeStr) {
      // The scheme-to-class map is built on the first call from service metadata and cached in
      // source; an empty map is cached as well, so failed lookups are not retried.
      if ((Map)this.source == null) {
         Context context = (Context)this.payload;
         BaseBundle metadata;
         try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
               Log.w("BackendRegistry", "Context has no PackageManager.");
               metadata = null;
            } else {
               ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 128);
               if (serviceInfo != null) {
                  metadata = serviceInfo.metaData;
               } else {
                  Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                  metadata = null;
               }
            }
         } catch (PackageManager.NameNotFoundException e) {
            Log.w("BackendRegistry", "Application info not found.");
            metadata = null;
         }

         Map backends;
         if (metadata == null) {
            Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
            backends = Collections.EMPTY_MAP;
         } else {
            HashMap found = new HashMap();
            for (String key : metadata.keySet()) {
               Object value = metadata.get(key);
               // Metadata keys "backend:<class>" list comma-separated names; key
               // "backend:a.b.Factory" with value "cct, ,alt" maps cct and alt to a.b.Factory, and
               // blank names are dropped.
               if (value instanceof String && key.startsWith("backend:")) {
                  String[] names = ((String)value).split(",", -1);
                  for (String name : names) {
                     String trimmed = name.trim();
                     if (!trimmed.isEmpty()) {
                        found.put(trimmed, key.substring(8));
                     }
                  }
               }
            }
            backends = found;
         }

         this.source = backends;
      }

      String backendName = (String)((Map)this.source).get(schemeStr);
      // An unknown scheme returns null without any reflection.
      if (backendName == null) {
         return null;
      } else {
         try {
            // Instantiated through its no-argument constructor; each reflective failure below is
            // logged and ends in null.
            CctBackendFactory factory = (CctBackendFactory)Class.forName(backendName).asSubclass(CctBackendFactory.class).getDeclaredConstructor().newInstance();
            return factory;
         } catch (ClassNotFoundException var6) {
            Log.w("BackendRegistry", "Class " + backendName + " is not found.", var6);
         } catch (IllegalAccessException var7) {
            Log.w("BackendRegistry", "Could not instantiate " + backendName + ".", (Throwable)var7);
         } catch (InstantiationException var8) {
            Log.w("BackendRegistry", "Could not instantiate " + backendName + ".", (Throwable)var8);
         } catch (NoSuchMethodException var9) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(backendName), (Throwable)var9);
         } catch (InvocationTargetException var10) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(backendName), (Throwable)var10);
         }

         return null;
      }
   }

   @Override
   public Object emitUserInput(CoroutineBody body, SuspendBlockLambda lambda) {
      DraggableAnchors anchors = (DraggableAnchors)this.source;
      CollectingSuspendLambda block = new CollectingSuspendLambda(this, body, null, 0);
      Object result = anchors.animateTo(ActionSource.UserInput, block, lambda);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   @Override
   public void resetBuffer() {
      BufferedStream stream = (BufferedStream)this.payload;
      synchronized(stream) {
         stream.markLimit = stream.buffer.length;
      }
   }

   /**
    * Stores the requested padding on the card, then passes each side plus the matching side of the
    * card's Rect c; start 8 with c.left 4 gives 12.
    */
   public void setCardPadding(int startPadding, int topPadding, int endPadding, int bottomPadding) {
      CardView card = (CardView)this.source;
      card.d.set(startPadding, topPadding, endPadding, bottomPadding);
      Rect shadowPadding = card.c;
      CardView.a(card, startPadding + shadowPadding.left, topPadding + shadowPadding.top, endPadding + shadowPadding.right, bottomPadding + shadowPadding.bottom);
   }

   @Override
   public void setSearchQuery(String query) {
      ((SelectUserTagFragment)this.payload).getViewModel().searchQuery.update(StringUtils2.trim(query).toString());
   }

   @Override
   public void submitQuery(String query) {
      // Submission passes both the fragment in payload and the SearchView in source to
      // Avatar.onSubmit.
      Avatar.onSubmit((SelectUserTagFragment)this.payload, (SearchView)this.source);
   }

   @Override
   public boolean encodeBitmap(Object resource, File file, LoadOptions options) {
      ResourceRef ref = (ResourceRef)resource;
      return ((BitmapWriter)this.source).encode(new BitmapHolder(((BitmapDrawable)ref.get()).getBitmap(), (BitmapRecycler)this.payload), file, options);
   }

   @Override
   public int getEncodeStrategy(LoadOptions options) {
      // Always returns 2, whatever the options.
      return 2;
   }

   @Override
   public void throwIfLoadFailed(Bitmap bitmap, BitmapRecycler pool) {
      try {
         IOException exception = ((ErrorCapturingStream)this.source).exception;
         if (exception != null) {
            if (bitmap != null) {
               pool.recycle(bitmap);
            }

            throw exception;
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   @Override
   public StackTraceElement[] trimStackTrace(StackTraceElement[] elements) {
      if (elements.length <= 1024) {
         return elements;
      }
      TrimmingStrategy[] strategies = (TrimmingStrategy[])this.payload;
      StackTraceElement[] trimmed = elements;
      // Only strategies[0] is consulted, and it receives the original array.
      for (int i = 0; i < 1; i++) {
         TrimmingStrategy strategy = strategies[i];
         if (trimmed.length <= 1024) {
            break;
         }
         trimmed = strategy.trimStackTrace(elements);
      }
      // If the strategy still leaves more than 1024 frames, RoleConverter trims the result.
      if (trimmed.length > 1024) {
         return ((RoleConverter)this.source).trimElements(trimmed);
      }
      return trimmed;
   }

   @Override
   public void clearBuffer() {
      // Wraps an empty array so the reader drops its previous data and reports no bytes left.
      ByteReader buffer = (ByteReader)this.source;
      byte[] empty = TimeUtils.EMPTY_BYTES;
      buffer.wrap(empty.length, empty);
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
