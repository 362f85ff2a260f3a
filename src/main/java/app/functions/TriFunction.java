/*
 * A three-argument function returning R that is also a ResultCallback<R>.
 */
package app.functions;

import app.callback.ResultCallback;

public interface TriFunction<P1, P2, P3, R> extends ResultCallback<R> {
    R apply(P1 p1, P2 p2, P3 p3);
}
