package f0;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import b0.s_2;

public class b_2Test {
  @Test
  public void resumedContinuationRunsBlockAndCompletesUnlessSuspended() {
    List<Object> completed = new ArrayList<>();
    List<Object> seen = new ArrayList<>();
    e0.d_2<String> completion = completed::add;

    b_2.b(b_2.a((String r, e0.d_2<? super String> c) -> {
      seen.add(r);
      seen.add(c);
      return r + "!";
    }, "go", completion)).resume(s_2.INSTANCE);
    assertEquals(List.of("go", completion), seen);
    assertEquals(List.of("go!"), completed);

    b_2.b(b_2.a((String r, e0.d_2<? super String> c) -> b_2.c(), "wait", completion)).resume(s_2.INSTANCE);
    assertEquals(List.of("go!"), completed);
  }
}
