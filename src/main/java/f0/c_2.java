package f0;

import b0.s_2;

import app.functions.p_2;

/**
 * Makes and hands out continuations that start a block with its receiver.
 */
public final class c_2 {
  /**
   * A continuation that, when resumed, runs block(receiver, completion) and completes with its
   * result unless the block suspended.
   */
  @SuppressWarnings("unchecked")
  public static <R, T> e0.d_2<s_2> a(p_2<? super R, ? super e0.d_2<? super T>, ? extends Object> block, R receiver,
      e0.d_2<? super T> completion) {
    return unit -> {
      Object result = block.invoke(receiver, completion);
      if (result != d_2.c()) {
        completion.resume((T) result);
      }
    };
  }

  /**
   * The continuation to resume: the same one, as nothing intercepts it.
   */
  @SuppressWarnings("unchecked")
  public static <T> e0.d_2<T> b(e0.d_2<? super T> continuation) {
    return (e0.d_2<T>) continuation;
  }
}
