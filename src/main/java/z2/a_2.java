package z2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * The SafeParcelReader calls the auth creators use, under the names they call them by.
 */
public final class a_2 {
  public static void A(Parcel parcel, int header)
  {
    SafeParcelReader.skipUnknownField(parcel, header);
  }
  
  public static int B(Parcel parcel)
  {
    return SafeParcelReader.validateObjectHeader(parcel);
  }
  
  public static byte[] d(Parcel parcel, int header)
  {
    return SafeParcelReader.createByteArray(parcel, header);
  }
  
  public static <T extends Parcelable> T h(Parcel parcel, int header, Parcelable.Creator<T> creator)
  {
    return SafeParcelReader.createParcelable(parcel, header, creator);
  }
  
  public static String i(Parcel parcel, int header)
  {
    return SafeParcelReader.createString(parcel, header);
  }
  
  public static void n(Parcel parcel, int end)
  {
    SafeParcelReader.ensureAtEnd(parcel, end);
  }
  
  public static int u(Parcel parcel, int header)
  {
    return SafeParcelReader.readInt(parcel, header);
  }
}
