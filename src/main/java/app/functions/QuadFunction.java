package app.functions;

import app.callback.ResultCallback;

public interface QuadFunction<P1, P2, P3, P4, R> extends ResultCallback<R> {
    /**
     * The first argument is the receiver, named _this, followed by three further arguments.
     */
    R invoke(P1 _this, P2 p1, P3 p2, P4 p3);
}
