package net.lorrodex;

/**
 * A consumer that may throw an exception.
 */
public interface ThrowingConsumer<E> {
  /**
   * Lets callers pass lambdas that throw checked exceptions without wrapping them.
   */
  public void accept(E value) throws Exception;
}
