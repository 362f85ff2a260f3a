/*
 * A four-argument function returning R that is also a ResultCallback<R>.
 */
package app.functions;

import app.callback.ResultCallback;

public interface QuadFunction<P1, P2, P3, P4, R> extends ResultCallback<R> {
    R invoke(P1 p1, P2 p2, P3 p3, P4 p4);
}
