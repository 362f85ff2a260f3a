/*
 * Gives Java callers three Kotlin coroutine intrinsics: creating a coroutine without an
 * interceptor, wrapping a continuation with its context's interceptor, and reading the marker
 * value a suspending function returns when it suspends.
 */
package f0;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Static methods that forward their arguments unchanged to the Kotlin coroutine intrinsics.
 */
public final class b_2 {
  public static <R, T> Continuation<Unit> createCoroutineUnintercepted(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver,
      Continuation<? super T> completion) {
    return IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
  }

  public static <T> Continuation<T> intercepted(Continuation<? super T> continuation) {
    return IntrinsicsKt.intercepted(continuation);
  }

  public static Object getCOROUTINE_SUSPENDED() {
    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
  }
}
