package e0;

/**
 * A continuation: resumed once with the result it waits for.
 */
public interface d_2<T> {
  void resume(T result);
}
