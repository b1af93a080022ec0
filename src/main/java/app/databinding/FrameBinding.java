/*
 * Holds the single FrameLayout container of a binding that declares no variables, so the subclass
 * only supplies this view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {
  public final FrameLayout flContainer;

  protected FrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }
}
