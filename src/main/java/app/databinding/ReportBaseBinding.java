/*
 * Stores the views of a report layout as public final fields, one set per reported item. Most
 * items have a value text, a Header text and an ll LinearLayout container. nextFollowUpDate,
 * operatorPlanExpDate and remarks add a plain View, and the broadband provider item has its own
 * plain View. A subclass constructor supplies every view once, and nothing here reads or changes
 * them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for the report views. Each field is named after the id of its view in the layout.
 */
public abstract class ReportBaseBinding extends ViewDataBinding {
  /**
   * The field order here differs from the constructor's parameter order. Adding a view means
   * inserting it at the matching place in both lists.
   */
  public final LinearLayout cusnamell;

  public final LinearLayout isBroadbandUserll;

  public final LinearLayout leadTypell;

  public final LinearLayout nextFollowUpDatell;

  /**
   * nextFollowUpDateview, operatorPlanExpDateview, remarksview and viewbroadbandProvname are typed
   * only as View. Text or layout methods on them need a cast.
   */
  public final View nextFollowUpDateview;

  public final LinearLayout operatorPlanExpDatell;

  public final View operatorPlanExpDateview;

  public final LinearLayout operatornamell;

  public final LinearLayout addressll;

  public final LinearLayout remarksll;

  public final View remarksview;

  public final LinearLayout serviceprovll;

  /**
   * toolbar is the only Toolbar parameter, so it cannot be mixed up with another argument without
   * a compile error.
   */
  public final Toolbar toolbar;

  public final View viewbroadbandProvname;

  public final LinearLayout broadbandProvNamell;

  public final LinearLayout cusmobll;

  /**
   * address, addressHeader and the other value and Header pairs are both TextView. Swapping a
   * value with its header compiles and shows each view's content in the other's place.
   */
  public final TextView address;

  public final TextView cusname;

  public final TextView cusnameHeader;

  public final TextView isBroadbandUser;

  public final TextView isBroadbandUserHeader;

  public final TextView leadType;

  /**
   * leadtypeHeader is spelled with a lower-case t, unlike leadType and leadTypell, and is used as
   * it stands.
   */
  public final TextView leadtypeHeader;

  public final TextView nextFollowUpDate;

  public final TextView addressHeader;

  public final TextView nextFollowUpDateHeader;

  public final TextView operatorPlanExpDate;

  public final TextView operatorPlanExpDateHeader;

  public final TextView operatorname;

  public final TextView operatornameHeader;

  public final TextView broadbandProvName;

  public final TextView remark;

  public final TextView remarkHeader;

  public final TextView serviceprov;

  public final TextView serviceprovHeader;

  public final TextView broadbandProvNameHeader;

  public final TextView cusmob;

  public final TextView cusmobHeader;

  /**
   * The 38 arguments are positional. Many share a type, such as TextView, LinearLayout or the
   * plain Views. Inserting or dropping one therefore shifts every later view into the wrong field
   * without a compile error.
   */
  protected ReportBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, TextView addressHeader, LinearLayout addressll, TextView broadbandProvName, TextView broadbandProvNameHeader,
      LinearLayout broadbandProvNamell, TextView cusmob, TextView cusmobHeader, LinearLayout cusmobll, TextView cusname,
      TextView cusnameHeader, LinearLayout cusnamell, TextView isBroadbandUser, TextView isBroadbandUserHeader,
      LinearLayout isBroadbandUserll, TextView leadType, LinearLayout leadTypell, TextView leadtypeHeader,
      TextView nextFollowUpDate, TextView nextFollowUpDateHeader, LinearLayout nextFollowUpDatell, View nextFollowUpDateview, TextView operatorPlanExpDate,
      TextView operatorPlanExpDateHeader, LinearLayout operatorPlanExpDatell, View operatorPlanExpDateview, TextView operatorname, TextView operatornameHeader,
      LinearLayout operatornamell, TextView remark, TextView remarkHeader, LinearLayout remarksll, View remarksview,
      TextView serviceprov, TextView serviceprovHeader, LinearLayout serviceprovll, Toolbar toolbar, View viewbroadbandProvname) {
    // Passes the local field count straight to the superclass. The count stays with that class,
    // and each view is then stored in its same-named field.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments follow the parameter order and write each field exactly once. The fields are
    // final, so no other method can replace a view after construction.
    this.address = address;
    this.addressHeader = addressHeader;
    this.addressll = addressll;
    this.broadbandProvName = broadbandProvName;
    this.broadbandProvNameHeader = broadbandProvNameHeader;
    this.broadbandProvNamell = broadbandProvNamell;
    this.cusmob = cusmob;
    this.cusmobHeader = cusmobHeader;
    this.cusmobll = cusmobll;
    this.cusname = cusname;
    this.cusnameHeader = cusnameHeader;
    this.cusnamell = cusnamell;
    this.isBroadbandUser = isBroadbandUser;
    this.isBroadbandUserHeader = isBroadbandUserHeader;
    this.isBroadbandUserll = isBroadbandUserll;
    this.leadType = leadType;
    this.leadTypell = leadTypell;
    this.leadtypeHeader = leadtypeHeader;
    this.nextFollowUpDate = nextFollowUpDate;
    this.nextFollowUpDateHeader = nextFollowUpDateHeader;
    this.nextFollowUpDatell = nextFollowUpDatell;
    this.nextFollowUpDateview = nextFollowUpDateview;
    this.operatorPlanExpDate = operatorPlanExpDate;
    this.operatorPlanExpDateHeader = operatorPlanExpDateHeader;
    this.operatorPlanExpDatell = operatorPlanExpDatell;
    this.operatorPlanExpDateview = operatorPlanExpDateview;
    this.operatorname = operatorname;
    this.operatornameHeader = operatornameHeader;
    this.operatornamell = operatornamell;
    this.remark = remark;
    this.remarkHeader = remarkHeader;
    this.remarksll = remarksll;
    this.remarksview = remarksview;
    this.serviceprov = serviceprov;
    this.serviceprovHeader = serviceprovHeader;
    this.serviceprovll = serviceprovll;
    this.toolbar = toolbar;
    this.viewbroadbandProvname = viewbroadbandProvname;
  }
}
