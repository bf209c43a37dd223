/*
 * Static player helpers: isWithinRange builds on getInteractRange by adding a caller-supplied
 * margin before comparing squared distances, and showStack spawns nothing itself.
 */
package cyou.rimuru.mrityu.Il1lI;

import net.minecraft.class_1531;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_3222;

public final class PlayerRangeUtil {
   /**
    * Private so the all-static class is never instantiated.
    */
   private PlayerRangeUtil() {
   }

   // Base range of 3, plus 2 when the player flag from method_7337 is set
   public static double getInteractRange(class_1657 player) {
      return 3.0D + (player.method_7337() ? 2.0D : 0.0D);
   }

   // Compares squared distance from the eye position to the box against the squared range
   public static boolean isWithinRange(class_1657 player, class_238 box, double extra) {
      // With the flag set and extra 1.0, range is 6.0, so squared distance must stay below 36.0; a
      // point exactly at range fails the strict comparison.
      double range = getInteractRange(player) + extra;
      return box.method_49271(player.method_33571()) < range * range;
   }

   public static boolean canPickUp(class_3222 player, class_1799 stack) {
      // Neither argument is read; every call yields false.
      return false;
   }

   // Passes a temporary armor stand at the player's position to the stack
   public static void showStack(class_1799 stack, class_3222 player) {
      // The stand is only built when method_7960 returns false.
      if (!stack.method_7960()) {
         stack.method_59979(new class_1531(player.method_37908(), player.method_23317(), player.method_23318(), player.method_23321()), player);
      }
   }
}
