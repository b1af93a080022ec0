package net.lorrodex;

/** A listener for errors. */
public interface ErrorListener {

  /**
   * Called when an error occurs.
   * 
   * @param error the throwable.
   */
  public void onError(Throwable error);

}
