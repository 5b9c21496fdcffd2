/*
 * Parcelable creator for Player.a; createFromParcel returns a new default instance through its
 * byte constructor without reading the parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.rentanix.adlib.Player;

public final class PlayerStateCreator implements Parcelable.Creator {
   @Override
   public Object createFromParcel(Parcel in) {
      return new Player.a((byte)0);
   }

   @Override
   public Object[] newArray(int size) {
      return new Player.a[size];
   }
}
