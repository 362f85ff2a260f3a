package f0;

import b0.s_2;

import app.functions.p_2;

/**
 * Static methods that forward their arguments unchanged to c_2 and d_2.
 */
public final class b_2 extends d_2 {
  public static <R, T> e0.d_2<s_2> a(p_2<? super R, ? super e0.d_2<? super T>, ? extends Object> block, R receiver,
      e0.d_2<? super T> completion) {
    return c_2.a(block, receiver, completion);
  }

  public static <T> e0.d_2<T> b(e0.d_2<? super T> continuation) {
    return c_2.b(continuation);
  }

  public static Object c() {
    return d_2.c();
  }
}
