/*
 * Binds a payment result layout that includes an error card layout as a child binding. The
 * constructor maps 27 slots, passes 26 views plus the child binding to the superclass, and links
 * the child to this binding. Each flag method then covers both levels: invalidateAll and
 * executeBindings act on this binding and then on the child. hasPendingBindings is true when
 * either one is pending, and a change reported by the child sets a separate bit in dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class PaymentResultBinding extends PaymentsBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    // The included-layout table is sized to the same 27 slots as the mapped array.
    INCLUDES = new ViewDataBinding.IncludedLayouts(27);
    // Declares that the view in slot 1 contains an include of the error_card layout, whose binding
    // goes into slot 2. mapBindings therefore puts a child binding in slot 2 instead of a plain
    // view.
    INCLUDES.setIncludes(1, new String[] {"error_card"}, new int[] {2}, new int[] {in.evrolor.activity.R.layout.error_card});
    VIEWS_WITH_IDS = new SparseIntArray();
    // Slots 3 to 26 are view ids. Slots 0 to 2 are taken by the root, the layout containing the
    // include, and the included binding.
    VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.toolbar, 3);
    VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.contentView, 4);
    VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.container1, 5);
    VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.ivShare, 6);
    VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.ivSuccess, 7);
    VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.tvSuccessDetail, 8);
    VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.ivError, 9);
    VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.tvErrorHeader, 10);
    VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.tvAmount, 11);
    VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.llTransactionId, 12);
    VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.tvTransactionId, 13);
    VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.llReferenceId, 14);
    VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.tvReferenceId, 15);
    VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.llCustomerId, 16);
    VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.tvCustomerId, 17);
    VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.tvMobile, 18);
    VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.llModeOfTransaction, 19);
    VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.tvTransactionMode, 20);
    VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.llTransactionDate, 21);
    VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.tvDate, 22);
    VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.textMsg, 23);
    VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.tvDeclaration, 24);
    VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.btnExit, 25);
    VIEWS_WITH_IDS.put(in.evrolor.activity.R.ViewIds.loadingView, 26);
  }

  private final RelativeLayout rootLayout;

  /**
   * -1 sets every bit, so the binding counts as dirty from creation until executeBindings() clears it.
   */
  private long dirtyFlags = -1L;

  public PaymentResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 27 must equal the highest slot used (26) plus one. A smaller value would drop the last
    // views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, INCLUDES, VIEWS_WITH_IDS));
  }

  private PaymentResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 1 as the local field count because one object is observed: the included error card,
    // at local id 0, which is the case handled in onFieldChange. Slot 2 is cast to
    // ErrorWindowBinding because the include table placed the child binding there.
    super(bindingComponent, root, 1
        , (MaterialButton) bindings[25]
        , (LinearLayout) bindings[5]
        , (MaterialCardView) bindings[4]
        , (ErrorWindowBinding) bindings[2]
        , (ImageView) bindings[9]
        , (AppCompatImageView) bindings[6]
        , (ImageView) bindings[7]
        , (LinearLayout) bindings[16]
        , (LinearLayout) bindings[19]
        , (LinearLayout) bindings[14]
        , (LinearLayout) bindings[21]
        , (LinearLayout) bindings[12]
        , (MaterialCardView) bindings[26]
        , (LinearLayoutCompat) bindings[0]
        , (TextView) bindings[23]
        , (Toolbar) bindings[3]
        , (TextView) bindings[11]
        , (TextView) bindings[17]
        , (TextView) bindings[22]
        , (TextView) bindings[24]
        , (MaterialTextView) bindings[10]
        , (TextView) bindings[18]
        , (TextView) bindings[15]
        , (MaterialTextView) bindings[8]
        , (TextView) bindings[13]
        , (TextView) bindings[20]
        );
    // Registers header, the included binding held by the superclass, as a child of this binding.
    // This runs before the flag methods use it.
    this.setContainedBinding(this.header);
    // Slot 1 is the RelativeLayout that holds the include; slot 0 was passed to the superclass as
    // a LinearLayoutCompat.
    this.rootLayout = (RelativeLayout) bindings[1];
    this.rootLayout.setTag(null);
    // Clears the tag on toolbarLayout, a superclass field, after mapping, just as for the relative
    // layout above.
    this.toolbarLayout.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Writes bit 1 (value 2) and leaves bit 0 for onChangeErrorCard. For example, invalidateAll
      // followed by an error card change leaves 3, and executeBindings then writes 0.
      dirtyFlags = 2L;
    }
    // Invalidates the child too. Without this, header would keep its old values when this binding
    // is rebuilt.
    this.header.invalidateAll();
    this.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Checked after the lock is released. A pending child alone keeps the whole binding pending,
    // even when dirtyFlags is 0.
    if (header.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 0 is the only observed field. Any other id returns false and marks nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeErrorCard((ErrorWindowBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeErrorCard(ErrorWindowBinding ErrorCard, int fieldId) {
    // Only fieldId 0, a change of the whole error card object, sets bit 0 and reports that the
    // binding needs work. Any other field id returns false.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // Runs the child's pending bindings straight after this binding's flag is cleared, so the
    // error card updates in the same pass.
    ViewDataBinding.executeBindingsOn(this.header);
  }
}
