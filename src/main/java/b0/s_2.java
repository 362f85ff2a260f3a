package b0;

/**
 * The unit value: one shared instance standing for "no result".
 */
public final class s_2 {
  public static final s_2 INSTANCE = new s_2();

  private s_2() {
  }
}
