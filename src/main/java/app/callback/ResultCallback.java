package app.callback;

/**
 * Marks a function object that gives a result of type R.
 */
public interface ResultCallback<R> {
}
