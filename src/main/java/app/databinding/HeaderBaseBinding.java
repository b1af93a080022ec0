/*
 * Holds the views of a header screen as public final fields: three buttons, two linear layouts, a
 * progress bar, a toolbar and eight text views. Some text views are AppCompatTextView and others
 * plain TextView, as the layout declares them. A subclass constructor hands in each view once, and
 * this class only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBaseBinding extends ViewDataBinding {
  public final AppCompatButton buttonOne;

  public final AppCompatButton buttonThree;

  public final AppCompatButton buttonTwo;

  public final LinearLayout layoutOne;

  public final LinearLayout layoutTwo;

  public final ProgressBar progressBar;

  public final Toolbar toolbar;

  /**
   * textFour, textSeven, textThree, textTwo and textView are typed AppCompatTextView. textOne,
   * textFive and textSix are plain TextView, so only TextView methods apply to those three without
   * a cast.
   */
  public final AppCompatTextView textFour;

  public final TextView textFive;

  public final TextView textOne;

  public final AppCompatTextView textSeven;

  public final TextView textSix;

  public final AppCompatTextView textThree;

  public final AppCompatTextView textTwo;

  public final AppCompatTextView textView;

  /**
   * Fifteen views are taken by position. The three AppCompatButton parameters are adjacent, and
   * textFour to textView mix two text types, so a swap between arguments of the same type compiles
   * silently. Callers must match this exact order, which is not the order of the field
   * declarations.
   */
  protected HeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonOne, AppCompatButton buttonThree, AppCompatButton buttonTwo,
      LinearLayout layoutOne, LinearLayout layoutTwo, ProgressBar progressBar, Toolbar toolbar,
      AppCompatTextView textFour, TextView textFive, TextView textOne, AppCompatTextView textSeven,
      TextView textSix, AppCompatTextView textThree, AppCompatTextView textTwo, AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOne = buttonOne;
    this.buttonThree = buttonThree;
    this.buttonTwo = buttonTwo;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textOne = textOne;
    this.textSeven = textSeven;
    this.textSix = textSix;
    this.textThree = textThree;
    this.textTwo = textTwo;
    this.textView = textView;
  }
}
