/*
 * Declares the power-control API: wake-lock level and flag constants, plus a PowerManager and its
 * inner WakeLock. Every method body in both classes throws a RuntimeException naming that method,
 * so any call fails at run time instead of acting. Both classes have package-private constructors,
 * and newWakeLock is the declared way to get a WakeLock from a PowerManager.
 */
package android.os;

public class PowerManager {

  @Deprecated
  public static final int FULL_WAKE_LOCK = 26;
  @Deprecated
  public static final int SCREEN_DIM_WAKE_LOCK = 6;
  @Deprecated
  public static final int SCREEN_BRIGHT_WAKE_LOCK = 10;
  public static final int PARTIAL_WAKE_LOCK = 1;

  /**
   * These two flags sit in bits 28 and 29, above every level value here (the largest is 26). A
   * caller can OR one level with flags, for example PARTIAL_WAKE_LOCK | ON_AFTER_RELEASE gives
   * 0x20000001, and the level and flag parts stay separable.
   */
  public static final int ACQUIRE_CAUSES_WAKEUP = 0x10000000;
  public static final int ON_AFTER_RELEASE = 0x20000000;

  /**
   * Package-private, so only code in android.os can construct a PowerManager directly.
   */
  PowerManager() {}



  public void goToSleep(long time) {
    throw new RuntimeException("Method goToSleep in android.os.PowerManager not mocked. See http://g.co/androidstudio/not-mocked for details.");
  }

  public boolean isScreenOn() {
    throw new RuntimeException("Method isScreenOn in android.os.PowerManager not mocked. See http://g.co/androidstudio/not-mocked for details.");
  }

  /**
   * Takes one level combined with any flags, as shown above. Like every method here, it throws
   * rather than returning a WakeLock.
   */
  public android.os.PowerManager.WakeLock newWakeLock(int levelAndFlags, String tag) {
    throw new RuntimeException("Method newWakeLock in android.os.PowerManager not mocked. See http://g.co/androidstudio/not-mocked for details.");
  }

  public void reboot(String reason) {
    throw new RuntimeException("Method reboot in android.os.PowerManager not mocked. See http://g.co/androidstudio/not-mocked for details.");
  }

  public void userActivity(long when, boolean noChangeLights) {
    throw new RuntimeException("Method userActivity in android.os.PowerManager not mocked. See http://g.co/androidstudio/not-mocked for details.");
  }

  public void wakeUp(long time) {
    throw new RuntimeException("Method wakeUp in android.os.PowerManager not mocked. See http://g.co/androidstudio/not-mocked for details.");
  }

  /**
   * A non-static inner class, so each WakeLock is bound to an enclosing PowerManager instance.
   */
  public class WakeLock {

    WakeLock() {}



    public void acquire() {
      throw new RuntimeException("Method acquire in android.os.PowerManager$WakeLock not mocked. See http://g.co/androidstudio/not-mocked for details.");
    }

    public void acquire(long timeout) {
      throw new RuntimeException("Method acquire in android.os.PowerManager$WakeLock not mocked. See http://g.co/androidstudio/not-mocked for details.");
    }

    @Override protected void finalize() throws Throwable {
      throw new RuntimeException("Method finalize in android.os.PowerManager$WakeLock not mocked. See http://g.co/androidstudio/not-mocked for details.");
    }

    public boolean isHeld() {
      throw new RuntimeException("Method isHeld in android.os.PowerManager$WakeLock not mocked. See http://g.co/androidstudio/not-mocked for details.");
    }

    public void release() {
      throw new RuntimeException("Method release in android.os.PowerManager$WakeLock not mocked. See http://g.co/androidstudio/not-mocked for details.");
    }

    public void setReferenceCounted(boolean value) {
      throw new RuntimeException("Method setReferenceCounted in android.os.PowerManager$WakeLock not mocked. See http://g.co/androidstudio/not-mocked for details.");
    }

    public void setWorkSource(WorkSource source) {
      throw new RuntimeException("Method setWorkSource in android.os.PowerManager$WakeLock not mocked. See http://g.co/androidstudio/not-mocked for details.");
    }

    /**
     * Because toString also throws, string concatenation or logging of a WakeLock fails too, not
     * only explicit method calls.
     */
    @Override public String toString() {
      throw new RuntimeException("Method toString in android.os.PowerManager$WakeLock not mocked. See http://g.co/androidstudio/not-mocked for details.");
    }

  }

}
