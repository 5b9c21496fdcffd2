/*
 * Orders files by name ignoring case, so "B_1" sorts before "c_2" even though uppercase letters
 * come before lowercase in plain string order.
 */
package unnamed;

import com.rentanix.adlib.AdlibRewardLink;

import java.io.File;
import java.util.Comparator;

public final class FileNameComparator implements Comparator {
   final AdlibRewardLink rewardLink;

   @Override
   public int compare(Object f1, Object f2) {
      File fc1 = (File)f1;
      File fc2 = (File)f2;
      return fc1.getName().compareToIgnoreCase(fc2.getName());
   }

   FileNameComparator(AdlibRewardLink rewardLink) {
      this.rewardLink = rewardLink;
   }
}
