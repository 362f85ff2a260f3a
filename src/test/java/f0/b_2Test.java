/*
 * Checks that a block given to b_2.createCoroutineUnintercepted with a receiver and a completion,
 * then wrapped by b_2.intercepted, runs with that receiver when resumed. Its return value should
 * reach the completion only when it is not the b_2.getCOROUTINE_SUSPENDED() marker.
 */
package f0;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public class b_2Test {
  @Test
  public void resumedContinuationRunsBlockAndCompletesUnlessSuspended() {
    List<Object> completed = new ArrayList<>();
    List<Object> seen = new ArrayList<>();
    // Resumes nothing and keeps each result in order, so the asserts can count how many times the
    // block completed.
    Continuation<String> completion = new Continuation<String>() {
      @Override
      public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
      }

      @Override
      public void resumeWith(Object result) {
        completed.add(result);
      }
    };

    // The block gets the receiver "go" rather than the Unit passed to resumeWith, and returns
    // "go!", which the completion records once.
    b_2.intercepted(b_2.createCoroutineUnintercepted((String r, Continuation<? super String> c) -> {
      seen.add(r);
      return r + "!";
    }, "go", completion)).resumeWith(Unit.INSTANCE);
    assertEquals(List.of("go"), seen);
    assertEquals(List.of("go!"), completed);

    // The completion from the first run is reused, so its list still holding only "go!" shows that
    // a block returning the suspension marker leaves the completion uncalled.
    b_2.intercepted(b_2.createCoroutineUnintercepted((String r, Continuation<? super String> c) -> b_2.getCOROUTINE_SUSPENDED(),
        "wait", completion)).resumeWith(Unit.INSTANCE);
    assertEquals(List.of("go!"), completed);
  }
}
