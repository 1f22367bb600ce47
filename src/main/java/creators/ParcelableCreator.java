package creators;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.internal.zzj;
import com.google.android.gms.internal.location.zzd;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.zzac;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PointOfInterest;
import com.google.android.material.datepicker.SingleDateSelector;
import com.evrilin.common.domain.GooglePlayServicesStatus;
import com.evrilin.common.navigation.NavIcon;
import com.evrilin.common.presentation.webview.WebViewParams;
import com.evrilin.design.value.TextValue;
import com.evrilin.domain.entity.automation.KeyboardBo;
import com.evrilin.ui.automations.host.base.domain.FlowTextBlockBo;
import com.evrilin.ui.automations.host.blocks.button.domain.ButtonSettingsResult;
import com.evrilin.ui.automations.host.blocks.text.presentation.EditFlowTextBlockResult;
import com.evrilin.ui.confirmation.presentation.ConfirmationResult;
import com.evrilin.ui.globalaction.pro.paywall.PaywallParams;
import com.evrilin.ui.main.MainScreenTab;
import com.evrilin.ui.profile.channels.edit.systemfield.presentation.PrineNexInitialVs;
import com.evrilin.ui.stories.pages.presentation.page.decoration.BubbleBottomDecoration;
import com.evrilin.ui.stories.pages.presentation.page.decoration.BubbleMiddleDecoration;
import com.evrilin.ui.stories.pages.presentation.page.decoration.BubbleTopDecoration;

import reader.ParcelReader;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

// Creates the parcelable selected by {@code type}; safe-parcel fields are read by their ids.
public final class ParcelableCreator implements Parcelable.Creator {
   public final int type;

   public ParcelableCreator(int type) {
      this.type = type;
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      switch (this.type) {
         case 0: {
            int end = ParcelReader.readObjectHeader(parcel);
            int field4 = 1000;
            int field1 = 1;
            int field2 = 1;
            long field3 = 0L;
            zzac[] field5 = null;
            boolean field6 = false;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case '\u0001':
                     field1 = ParcelReader.readInt(parcel, header);
                     continue;
                  case '\u0002':
                     field2 = ParcelReader.readInt(parcel, header);
                     continue;
                  case '\u0003':
                     field3 = ParcelReader.readLong(parcel, header);
                     continue;
                  case '\u0004':
                     field4 = ParcelReader.readInt(parcel, header);
                     continue;
                  case '\u0005':
                     field5 = (zzac[]) ParcelReader.readTypedArray(parcel, header, zzac.CREATOR);
                     continue;
                  case '\u0006':
                     field6 = ParcelReader.readBoolean(parcel, header);
                     continue;
                  default:
                     ParcelReader.skipUnknownField(parcel, header);
                     continue;
               }
            }
            ParcelReader.checkNoOverread(parcel, end);
            return new LocationAvailability(field4, field1, field2, field3, field5, field6);
         }
         case 1: {
            int end = ParcelReader.readObjectHeader(parcel);
            WorkSource field16 = new WorkSource();
            int field1 = 102;
            long field2 = 3600000L;
            long field3 = 600000L;
            long field8 = 0L;
            long field5 = Long.MAX_VALUE;
            long field10 = Long.MAX_VALUE;
            int field6 = Integer.MAX_VALUE;
            float field7 = 0.0F;
            boolean field9 = false;
            int field12 = 0;
            int field13 = 0;
            boolean field15 = false;
            long field11 = -1L;
            String field14 = null;
            zzd field17 = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case '\u0001':
                     field1 = ParcelReader.readInt(parcel, header);
                     continue;
                  case '\u0002':
                     field2 = ParcelReader.readLong(parcel, header);
                     continue;
                  case '\u0003':
                     field3 = ParcelReader.readLong(parcel, header);
                     continue;
                  case '\u0005':
                     field5 = ParcelReader.readLong(parcel, header);
                     continue;
                  case '\u0006':
                     field6 = ParcelReader.readInt(parcel, header);
                     continue;
                  case '\u0007':
                     field7 = ParcelReader.readFloat(parcel, header);
                     continue;
                  case '\b':
                     field8 = ParcelReader.readLong(parcel, header);
                     continue;
                  case '\t':
                     field9 = ParcelReader.readBoolean(parcel, header);
                     continue;
                  case '\n':
                     field10 = ParcelReader.readLong(parcel, header);
                     continue;
                  case '\u000b':
                     field11 = ParcelReader.readLong(parcel, header);
                     continue;
                  case '\f':
                     field12 = ParcelReader.readInt(parcel, header);
                     continue;
                  case '\r':
                     field13 = ParcelReader.readInt(parcel, header);
                     continue;
                  case '\u000e':
                     field14 = ParcelReader.readString(parcel, header);
                     continue;
                  case '\u000f':
                     field15 = ParcelReader.readBoolean(parcel, header);
                     continue;
                  case '\u0010':
                     field16 = (WorkSource) ParcelReader.readParcelable(parcel, header, WorkSource.CREATOR);
                     continue;
                  case '\u0011':
                     field17 = (zzd) ParcelReader.readParcelable(parcel, header, zzd.CREATOR);
                     continue;
                  default:
                     ParcelReader.skipUnknownField(parcel, header);
                     continue;
               }
            }
            ParcelReader.checkNoOverread(parcel, end);
            return new LocationRequest(field1, field2, field3, field8, field5, field10, field6, field7, field9, field11, field12, field13, field14, field15, field16, field17);
         }
         case 2: {
            SingleDateSelector selector = new SingleDateSelector();
            selector.selectedItem = (Long) parcel.readValue(Long.class.getClassLoader());
            return selector;
         }
         case 3: {
            parcel.getClass();
            return new ButtonSettingsResult(buttonsettings.ButtonSettingsType.valueOf(parcel.readString()),
                  KeyboardBo.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(),
                  parcel.readString());
         }
         case 4: {
            parcel.getClass();
            return new PrineNexInitialVs((TextValue) parcel.readParcelable(PrineNexInitialVs.class.getClassLoader()),
                  (TextValue) parcel.readParcelable(PrineNexInitialVs.class.getClassLoader()),
                  (TextValue) parcel.readParcelable(PrineNexInitialVs.class.getClassLoader()),
                  systemfield.FieldType.valueOf(parcel.readString()));
         }
         case 5: {
            int end = ParcelReader.readObjectHeader(parcel);
            CameraPosition field5 = null;
            Float field16 = null;
            Float field17 = null;
            LatLngBounds field18 = null;
            Integer field20 = null;
            String field21 = null;
            byte field2 = -1;
            byte field3 = -1;
            byte field6 = -1;
            byte field7 = -1;
            byte field8 = -1;
            byte field9 = -1;
            byte field10 = -1;
            byte field11 = -1;
            byte field12 = -1;
            byte field14 = -1;
            byte field15 = -1;
            byte field19 = -1;
            int field4 = 0;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case '\u0002':
                     field2 = ParcelReader.readByte(parcel, header);
                     continue;
                  case '\u0003':
                     field3 = ParcelReader.readByte(parcel, header);
                     continue;
                  case '\u0004':
                     field4 = ParcelReader.readInt(parcel, header);
                     continue;
                  case '\u0005':
                     field5 = (CameraPosition) ParcelReader.readParcelable(parcel, header, CameraPosition.CREATOR);
                     continue;
                  case '\u0006':
                     field6 = ParcelReader.readByte(parcel, header);
                     continue;
                  case '\u0007':
                     field7 = ParcelReader.readByte(parcel, header);
                     continue;
                  case '\b':
                     field8 = ParcelReader.readByte(parcel, header);
                     continue;
                  case '\t':
                     field9 = ParcelReader.readByte(parcel, header);
                     continue;
                  case '\n':
                     field10 = ParcelReader.readByte(parcel, header);
                     continue;
                  case '\u000b':
                     field11 = ParcelReader.readByte(parcel, header);
                     continue;
                  case '\f':
                     field12 = ParcelReader.readByte(parcel, header);
                     continue;
                  case '\u000e':
                     field14 = ParcelReader.readByte(parcel, header);
                     continue;
                  case '\u000f':
                     field15 = ParcelReader.readByte(parcel, header);
                     continue;
                  case '\u0010':
                     field16 = ParcelReader.readFloatObject(parcel, header);
                     continue;
                  case '\u0011':
                     field17 = ParcelReader.readFloatObject(parcel, header);
                     continue;
                  case '\u0012':
                     field18 = (LatLngBounds) ParcelReader.readParcelable(parcel, header, LatLngBounds.CREATOR);
                     continue;
                  case '\u0013':
                     field19 = ParcelReader.readByte(parcel, header);
                     continue;
                  case '\u0014':
                     field20 = ParcelReader.readIntegerObject(parcel, header);
                     continue;
                  case '\u0015':
                     field21 = ParcelReader.readString(parcel, header);
                     continue;
                  default:
                     ParcelReader.skipUnknownField(parcel, header);
                     continue;
               }
            }
            ParcelReader.checkNoOverread(parcel, end);
            return new GoogleMapOptions(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field14, field15, field16, field17, field18,
                  field19, field20, field21);
         }
         case 6: {
            parcel.getClass();
            return MainScreenTab.valueOf(parcel.readString());
         }
         case 7: {
            int end = ParcelReader.readObjectHeader(parcel);
            String field2 = null;
            int field1 = 0;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char id = (char) header;
               if (id != '\u0001') {
                  if (id != '\u0002') {
                     ParcelReader.skipUnknownField(parcel, header);
                     continue;
                  }
                  field2 = ParcelReader.readString(parcel, header);
                  continue;
               }
               field1 = ParcelReader.readInt(parcel, header);
            }
            ParcelReader.checkNoOverread(parcel, end);
            return new ClientIdentity(field1, field2);
         }
         case 8: {
            int end = ParcelReader.readObjectHeader(parcel);
            ArrayList field2 = null;
            int field1 = 0;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char id = (char) header;
               if (id != '\u0001') {
                  if (id != '\u0002') {
                     ParcelReader.skipUnknownField(parcel, header);
                     continue;
                  }
                  field2 = ParcelReader.readTypedList(parcel, header, MethodInvocation.CREATOR);
                  continue;
               }
               field1 = ParcelReader.readInt(parcel, header);
            }
            ParcelReader.checkNoOverread(parcel, end);
            return new TelemetryData(field1, field2);
         }
         case 9: {
            int end = ParcelReader.readObjectHeader(parcel);
            int field9 = -1;
            int field1 = 0;
            int field2 = 0;
            int field3 = 0;
            int field8 = 0;
            String field6 = null;
            String field7 = null;
            long field4 = 0L;
            long field5 = 0L;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case '\u0001':
                     field1 = ParcelReader.readInt(parcel, header);
                     continue;
                  case '\u0002':
                     field2 = ParcelReader.readInt(parcel, header);
                     continue;
                  case '\u0003':
                     field3 = ParcelReader.readInt(parcel, header);
                     continue;
                  case '\u0004':
                     field4 = ParcelReader.readLong(parcel, header);
                     continue;
                  case '\u0005':
                     field5 = ParcelReader.readLong(parcel, header);
                     continue;
                  case '\u0006':
                     field6 = ParcelReader.readString(parcel, header);
                     continue;
                  case '\u0007':
                     field7 = ParcelReader.readString(parcel, header);
                     continue;
                  case '\b':
                     field8 = ParcelReader.readInt(parcel, header);
                     continue;
                  case '\t':
                     field9 = ParcelReader.readInt(parcel, header);
                     continue;
                  default:
                     ParcelReader.skipUnknownField(parcel, header);
                     continue;
               }
            }
            ParcelReader.checkNoOverread(parcel, end);
            return new MethodInvocation(field1, field2, field3, field4, field5, field6, field7, field8, field9);
         }
         case 10: {
            int end = ParcelReader.readObjectHeader(parcel);
            Account field2 = null;
            int field1 = 0;
            int field3 = 0;
            GoogleSignInAccount field4 = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char id = (char) header;
               if (id != '\u0001') {
                  if (id != '\u0002') {
                     if (id != '\u0003') {
                        if (id != '\u0004') {
                           ParcelReader.skipUnknownField(parcel, header);
                           continue;
                        }
                        field4 = (GoogleSignInAccount) ParcelReader.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                        continue;
                     }
                     field3 = ParcelReader.readInt(parcel, header);
                     continue;
                  }
                  field2 = (Account) ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                  continue;
               }
               field1 = ParcelReader.readInt(parcel, header);
            }
            ParcelReader.checkNoOverread(parcel, end);
            return new zat(field1, field2, field3, field4);
         }
         case 11: {
            int end = ParcelReader.readObjectHeader(parcel);
            int field1 = 0;
            boolean field4 = false;
            boolean field5 = false;
            IBinder field2 = null;
            ConnectionResult field3 = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char id = (char) header;
               if (id != '\u0001') {
                  if (id != '\u0002') {
                     if (id != '\u0003') {
                        if (id != '\u0004') {
                           if (id != '\u0005') {
                              ParcelReader.skipUnknownField(parcel, header);
                              continue;
                           }
                           field5 = ParcelReader.readBoolean(parcel, header);
                           continue;
                        }
                        field4 = ParcelReader.readBoolean(parcel, header);
                        continue;
                     }
                     field3 = (ConnectionResult) ParcelReader.readParcelable(parcel, header, ConnectionResult.CREATOR);
                     continue;
                  }
                  field2 = ParcelReader.readIBinder(parcel, header);
                  continue;
               }
               field1 = ParcelReader.readInt(parcel, header);
            }
            ParcelReader.checkNoOverread(parcel, end);
            return new zav(field1, field2, field3, field4, field5);
         }
         case 12: {
            int end = ParcelReader.readObjectHeader(parcel);
            int field1 = 0;
            boolean field2 = false;
            boolean field3 = false;
            int field4 = 0;
            int field5 = 0;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char id = (char) header;
               if (id != '\u0001') {
                  if (id != '\u0002') {
                     if (id != '\u0003') {
                        if (id != '\u0004') {
                           if (id != '\u0005') {
                              ParcelReader.skipUnknownField(parcel, header);
                              continue;
                           }
                           field5 = ParcelReader.readInt(parcel, header);
                           continue;
                        }
                        field4 = ParcelReader.readInt(parcel, header);
                        continue;
                     }
                     field3 = ParcelReader.readBoolean(parcel, header);
                     continue;
                  }
                  field2 = ParcelReader.readBoolean(parcel, header);
                  continue;
               }
               field1 = ParcelReader.readInt(parcel, header);
            }
            ParcelReader.checkNoOverread(parcel, end);
            return new RootTelemetryConfiguration(field1, field2, field3, field4, field5);
         }
         case 13: {
            int end = ParcelReader.readObjectHeader(parcel);
            Bundle field1 = null;
            ConnectionTelemetryConfiguration field4 = null;
            int field3 = 0;
            Feature[] field2 = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char id = (char) header;
               if (id != '\u0001') {
                  if (id != '\u0002') {
                     if (id != '\u0003') {
                        if (id != '\u0004') {
                           ParcelReader.skipUnknownField(parcel, header);
                           continue;
                        }
                        field4 = (ConnectionTelemetryConfiguration) ParcelReader.readParcelable(parcel, header,
                              ConnectionTelemetryConfiguration.CREATOR);
                        continue;
                     }
                     field3 = ParcelReader.readInt(parcel, header);
                     continue;
                  }
                  field2 = (Feature[]) ParcelReader.readTypedArray(parcel, header, Feature.CREATOR);
                  continue;
               }
               field1 = ParcelReader.readBundle(parcel, header);
            }
            ParcelReader.checkNoOverread(parcel, end);
            return new zzj(field1, field2, field3, field4);
         }
         case 14: {
            int end = ParcelReader.readObjectHeader(parcel);
            RootTelemetryConfiguration field1 = null;
            int[] field4 = null;
            int[] field6 = null;
            boolean field2 = false;
            boolean field3 = false;
            int field5 = 0;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case '\u0001':
                     field1 = (RootTelemetryConfiguration) ParcelReader.readParcelable(parcel, header,
                           RootTelemetryConfiguration.CREATOR);
                     continue;
                  case '\u0002':
                     field2 = ParcelReader.readBoolean(parcel, header);
                     continue;
                  case '\u0003':
                     field3 = ParcelReader.readBoolean(parcel, header);
                     continue;
                  case '\u0004': {
                     int size = ParcelReader.readSize(parcel, header);
                     int dataPosition = parcel.dataPosition();
                     if (size == 0) {
                        field4 = null;
                        continue;
                     }
                     field4 = parcel.createIntArray();
                     parcel.setDataPosition(dataPosition + size);
                     continue;
                  }
                  case '\u0005':
                     field5 = ParcelReader.readInt(parcel, header);
                     continue;
                  case '\u0006': {
                     int size = ParcelReader.readSize(parcel, header);
                     int dataPosition = parcel.dataPosition();
                     if (size == 0) {
                        field6 = null;
                        continue;
                     }
                     field6 = parcel.createIntArray();
                     parcel.setDataPosition(dataPosition + size);
                     continue;
                  }
                  default:
                     ParcelReader.skipUnknownField(parcel, header);
                     continue;
               }
            }
            ParcelReader.checkNoOverread(parcel, end);
            return new ConnectionTelemetryConfiguration(field1, field2, field3, field4, field5, field6);
         }
         case 15: {
            parcel.getClass();
            return new EditFlowTextBlockResult(FlowTextBlockBo.CREATOR.createFromParcel(parcel),
                  app.automation.flow.SaveMode.valueOf(parcel.readString()));
         }
         case 16: {
            int end = ParcelReader.readObjectHeader(parcel);
            float field3 = 0.0F;
            float field5 = 0.0F;
            LatLng field2 = null;
            float field4 = 0.0F;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char id = (char) header;
               if (id != '\u0002') {
                  if (id != '\u0003') {
                     if (id != '\u0004') {
                        if (id != '\u0005') {
                           ParcelReader.skipUnknownField(parcel, header);
                           continue;
                        }
                        field5 = ParcelReader.readFloat(parcel, header);
                        continue;
                     }
                     field4 = ParcelReader.readFloat(parcel, header);
                     continue;
                  }
                  field3 = ParcelReader.readFloat(parcel, header);
                  continue;
               }
               field2 = (LatLng) ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
            }
            ParcelReader.checkNoOverread(parcel, end);
            return new CameraPosition(field2, field3, field4, field5);
         }
         case 17: {
            int end = ParcelReader.readObjectHeader(parcel);
            LatLng field2 = null;
            LatLng field3 = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char id = (char) header;
               if (id != '\u0002') {
                  if (id != '\u0003') {
                     ParcelReader.skipUnknownField(parcel, header);
                     continue;
                  }
                  field3 = (LatLng) ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
                  continue;
               }
               field2 = (LatLng) ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
            }
            ParcelReader.checkNoOverread(parcel, end);
            return new LatLngBounds(field2, field3);
         }
         case 18: {
            int end = ParcelReader.readObjectHeader(parcel);
            double field2 = 0.0;
            double field3 = 0.0;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char id = (char) header;
               if (id != '\u0002') {
                  if (id != '\u0003') {
                     ParcelReader.skipUnknownField(parcel, header);
                     continue;
                  }
                  ParcelReader.enforceExpectedSize(parcel, header, 8);
                  field3 = parcel.readDouble();
                  continue;
               }
               ParcelReader.enforceExpectedSize(parcel, header, 8);
               field2 = parcel.readDouble();
            }
            ParcelReader.checkNoOverread(parcel, end);
            return new LatLng(field2, field3);
         }
         case 19: {
            int end = ParcelReader.readObjectHeader(parcel);
            String field2 = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               if ((char) header != '\u0002') {
                  ParcelReader.skipUnknownField(parcel, header);
                  continue;
               }
               field2 = ParcelReader.readString(parcel, header);
            }
            ParcelReader.checkNoOverread(parcel, end);
            return new MapStyleOptions(field2);
         }
         case 20: {
            int end = ParcelReader.readObjectHeader(parcel);
            float field6 = 0.0F;
            float field7 = 0.0F;
            float field11 = 0.0F;
            float field13 = 0.0F;
            float field15 = 0.0F;
            float field21 = 0.0F;
            LatLng field2 = null;
            String field3 = null;
            String field4 = null;
            IBinder field5 = null;
            IBinder field18 = null;
            String field20 = null;
            boolean field8 = false;
            boolean field9 = false;
            boolean field10 = false;
            int field17 = 0;
            int field19 = 0;
            float field14 = 1.0F;
            float field12 = 0.5F;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case '\u0002':
                     field2 = (LatLng) ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
                     continue;
                  case '\u0003':
                     field3 = ParcelReader.readString(parcel, header);
                     continue;
                  case '\u0004':
                     field4 = ParcelReader.readString(parcel, header);
                     continue;
                  case '\u0005':
                     field5 = ParcelReader.readIBinder(parcel, header);
                     continue;
                  case '\u0006':
                     field6 = ParcelReader.readFloat(parcel, header);
                     continue;
                  case '\u0007':
                     field7 = ParcelReader.readFloat(parcel, header);
                     continue;
                  case '\b':
                     field8 = ParcelReader.readBoolean(parcel, header);
                     continue;
                  case '\t':
                     field9 = ParcelReader.readBoolean(parcel, header);
                     continue;
                  case '\n':
                     field10 = ParcelReader.readBoolean(parcel, header);
                     continue;
                  case '\u000b':
                     field11 = ParcelReader.readFloat(parcel, header);
                     continue;
                  case '\f':
                     field12 = ParcelReader.readFloat(parcel, header);
                     continue;
                  case '\r':
                     field13 = ParcelReader.readFloat(parcel, header);
                     continue;
                  case '\u000e':
                     field14 = ParcelReader.readFloat(parcel, header);
                     continue;
                  case '\u000f':
                     field15 = ParcelReader.readFloat(parcel, header);
                     continue;
                  case '\u0011':
                     field17 = ParcelReader.readInt(parcel, header);
                     continue;
                  case '\u0012':
                     field18 = ParcelReader.readIBinder(parcel, header);
                     continue;
                  case '\u0013':
                     field19 = ParcelReader.readInt(parcel, header);
                     continue;
                  case '\u0014':
                     field20 = ParcelReader.readString(parcel, header);
                     continue;
                  case '\u0015':
                     field21 = ParcelReader.readFloat(parcel, header);
                     continue;
                  default:
                     ParcelReader.skipUnknownField(parcel, header);
                     continue;
               }
            }
            ParcelReader.checkNoOverread(parcel, end);
            return new MarkerOptions(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field17, field18, field19,
                  field20, field21);
         }
         case 21: {
            int end = ParcelReader.readObjectHeader(parcel);
            LatLng field2 = null;
            String field3 = null;
            String field4 = null;
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char id = (char) header;
               if (id != '\u0002') {
                  if (id != '\u0003') {
                     if (id != '\u0004') {
                        ParcelReader.skipUnknownField(parcel, header);
                        continue;
                     }
                     field4 = ParcelReader.readString(parcel, header);
                     continue;
                  }
                  field3 = ParcelReader.readString(parcel, header);
                  continue;
               }
               field2 = (LatLng) ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
            }
            ParcelReader.checkNoOverread(parcel, end);
            return new PointOfInterest(field2, field3, field4);
         }
         case 22: {
            parcel.getClass();
            TextValue textValue = (TextValue) parcel.readParcelable(WebViewParams.class.getClassLoader());
            int firstMarker = parcel.readInt();
            Integer absent = null;
            Integer firstInt = firstMarker == 0 ? null : Integer.valueOf(parcel.readInt());
            AbstractMap<String, String> stringMap;
            if (parcel.readInt() == 0) {
               stringMap = null;
            } else {
               int count = parcel.readInt();
               stringMap = new LinkedHashMap<>(count);
               for (int index = 0; index != count; index++) {
                  stringMap.put(parcel.readString(), parcel.readString());
               }
            }
            LinkedHashSet parcelableSet;
            if (parcel.readInt() == 0) {
               parcelableSet = null;
            } else {
               int count = parcel.readInt();
               parcelableSet = new LinkedHashSet<>(count);
               for (int index = 0; index != count; index++) {
                  parcelableSet.add(parcel.readParcelable(WebViewParams.class.getClassLoader()));
               }
            }
            boolean flag;
            if (parcel.readInt() != 0) {
               flag = true;
            } else {
               flag = false;
            }
            Integer secondInt = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : absent;
            String text = parcel.readString();
            NavIcon navIcon = NavIcon.CREATOR.createFromParcel(parcel);
            boolean lastFlag = parcel.readInt() != 0;
            return new WebViewParams(textValue, firstInt, stringMap, parcelableSet, flag, secondInt, text, navIcon, lastFlag);
         }
         case 23: {
            parcel.getClass();
            return new ConfirmationResult(parcel.readInt() != 0,
                  parcel.readParcelable(ConfirmationResult.class.getClassLoader()));
         }
         case 24: {
            parcel.getClass();
            return new PaywallParams(parcel.readInt() != 0);
         }
         case 25: {
            parcel.getClass();
            parcel.readInt();
            return new BubbleBottomDecoration();
         }
         case 26: {
            parcel.getClass();
            parcel.readInt();
            return new BubbleMiddleDecoration();
         }
         case 27: {
            parcel.getClass();
            parcel.readInt();
            return new BubbleTopDecoration();
         }
         case 28: {
            String text = parcel.readString();
            text.getClass();
            int number = parcel.readInt();
            return new AppInfoTable(number, text);
         }
         default: {
            parcel.getClass();
            return GooglePlayServicesStatus.valueOf(parcel.readString());
         }
      }
   }

   @Override
   public final Object[] newArray(int size) {
      switch (this.type) {
         case 0:
            return new LocationAvailability[size];
         case 1:
            return new LocationRequest[size];
         case 2:
            return new SingleDateSelector[size];
         case 3:
            return new ButtonSettingsResult[size];
         case 4:
            return new PrineNexInitialVs[size];
         case 5:
            return new GoogleMapOptions[size];
         case 6:
            return new MainScreenTab[size];
         case 7:
            return new ClientIdentity[size];
         case 8:
            return new TelemetryData[size];
         case 9:
            return new MethodInvocation[size];
         case 10:
            return new zat[size];
         case 11:
            return new zav[size];
         case 12:
            return new RootTelemetryConfiguration[size];
         case 13:
            return new zzj[size];
         case 14:
            return new ConnectionTelemetryConfiguration[size];
         case 15:
            return new EditFlowTextBlockResult[size];
         case 16:
            return new CameraPosition[size];
         case 17:
            return new LatLngBounds[size];
         case 18:
            return new LatLng[size];
         case 19:
            return new MapStyleOptions[size];
         case 20:
            return new MarkerOptions[size];
         case 21:
            return new PointOfInterest[size];
         case 22:
            return new WebViewParams[size];
         case 23:
            return new ConfirmationResult[size];
         case 24:
            return new PaywallParams[size];
         case 25:
            return new BubbleBottomDecoration[size];
         case 26:
            return new BubbleMiddleDecoration[size];
         case 27:
            return new BubbleTopDecoration[size];
         case 28:
            return new AppInfoTable[size];
         default:
            return new GooglePlayServicesStatus[size];
      }
   }
}
