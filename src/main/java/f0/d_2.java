package f0;

/**
 * Holds the marker a block returns when it has suspended instead of giving a result.
 */
public class d_2 {
  private static final Object SUSPENDED = new Object();

  public static Object c() {
    return SUSPENDED;
  }
}
