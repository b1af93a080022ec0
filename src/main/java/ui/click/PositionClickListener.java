/*
 * Binds a fixed item position to a click callback, so each click reports the position given at
 * construction together with the clicked view.
 */
package ui.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
  public interface ItemClickCallback { void onItemClick(int pos, View v); }
  final ItemClickCallback callback; final int position;
  public PositionClickListener(final ItemClickCallback callback, final int position) {
    this.callback = callback; this.position = position;
  }
  @Override public void onClick(View v) { callback.onItemClick(position, v); }
}
