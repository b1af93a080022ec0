package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for the report views. Most names end in their position in the constructor's
 * parameter list; for example, layout12 is the twelfth argument. text3 is the exception: it is the
 * fourth argument, right after layout3.
 */
public abstract class ReportBaseBinding extends ViewDataBinding {
  public final LinearLayout layout12;

  public final LinearLayout layout15;

  public final LinearLayout layout17;

  public final LinearLayout layout21;

  public final View view22;

  public final LinearLayout layout25;

  public final View view26;

  public final LinearLayout layout29;

  public final LinearLayout layout3;

  public final LinearLayout layout32;

  public final View view33;

  public final LinearLayout layout36;

  public final Toolbar toolbar37;

  public final View view38;

  public final LinearLayout layout6;

  public final LinearLayout layout9;

  public final TextView text1;

  public final TextView text10;

  public final TextView text11;

  public final TextView text13;

  public final TextView text14;

  public final TextView text16;

  public final TextView text18;

  public final TextView text19;

  public final TextView text2;

  public final TextView text20;

  public final TextView text23;

  public final TextView text24;

  public final TextView text27;

  public final TextView text28;

  public final TextView text3;

  public final TextView text30;

  public final TextView text31;

  public final TextView text34;

  public final TextView text35;

  public final TextView text5;

  public final TextView text7;

  public final TextView text8;

  /**
   * The 38 arguments are positional. Many share a type, such as TextView, LinearLayout or the
   * plain Views 22, 26, 33 and 38. Inserting or dropping one therefore shifts every later view
   * into the wrong field without a compile error.
   */
  protected ReportBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text1, TextView text2, LinearLayout layout3, TextView text3, TextView text5,
      LinearLayout layout6, TextView text7, TextView text8, LinearLayout layout9, TextView text10,
      TextView text11, LinearLayout layout12, TextView text13, TextView text14,
      LinearLayout layout15, TextView text16, LinearLayout layout17, TextView text18,
      TextView text19, TextView text20, LinearLayout layout21, View view22, TextView text23,
      TextView text24, LinearLayout layout25, View view26, TextView text27, TextView text28,
      LinearLayout layout29, TextView text30, TextView text31, LinearLayout layout32, View view33,
      TextView text34, TextView text35, LinearLayout layout36, Toolbar toolbar37, View view38) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
    this.text2 = text2;
    this.layout3 = layout3;
    this.text3 = text3;
    this.text5 = text5;
    this.layout6 = layout6;
    this.text7 = text7;
    this.text8 = text8;
    this.layout9 = layout9;
    this.text10 = text10;
    this.text11 = text11;
    this.layout12 = layout12;
    this.text13 = text13;
    this.text14 = text14;
    this.layout15 = layout15;
    this.text16 = text16;
    this.layout17 = layout17;
    this.text18 = text18;
    this.text19 = text19;
    this.text20 = text20;
    this.layout21 = layout21;
    this.view22 = view22;
    this.text23 = text23;
    this.text24 = text24;
    this.layout25 = layout25;
    this.view26 = view26;
    this.text27 = text27;
    this.text28 = text28;
    this.layout29 = layout29;
    this.text30 = text30;
    this.text31 = text31;
    this.layout32 = layout32;
    this.view33 = view33;
    this.text34 = text34;
    this.text35 = text35;
    this.layout36 = layout36;
    this.toolbar37 = toolbar37;
    this.view38 = view38;
  }
}
