/*
 * Binds a sign-up form's eight text inputs two ways to eight String LiveData fields of
 * GsbSignupViewModel. Edits go from a view through an InverseBindingListener, which writes the
 * text into the matching LiveData. LiveData changes come back through onFieldChange, which sets
 * one bit in mDirtyFlags and lets the base class request a rebind. executeBindings then takes and
 * clears those bits under the instance lock. It re-reads only the fields whose own bit is set, or
 * all of them when the view-model bit 0x100 or the full-invalidate bit 0x200 is set, and pushes
 * their values into the views. Until setViewModel supplies a view model, edits are dropped and the
 * views are given null text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import in.evrolor.activity.R;
import in.evrolor.gsb_data.ui.viewmodel.GsbSignupViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class GsbSignupBinding2 extends GsbSignupBinding {

  /**
   * No included layouts, so mapBindings is given null here and looks for none.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids that have no binding expression to slots 9 to 22 of the array that mapBindings
   * fills. Slots 0 to 8 hold the root and the eight bound edit texts, found by tag, which is why
   * the array has 23 slots.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.back, 9);
    sViewsWithIds.put(R.id.title, 10);
    sViewsWithIds.put(R.id.rdgroup, 11);
    sViewsWithIds.put(R.id.gsb, 12);
    sViewsWithIds.put(R.id.mlm, 13);
    sViewsWithIds.put(R.id.tilFullname, 14);
    sViewsWithIds.put(R.id.tilFullemail, 15);
    sViewsWithIds.put(R.id.tilFullrmn, 16);
    sViewsWithIds.put(R.id.tilhouseno, 17);
    sViewsWithIds.put(R.id.tilstreetno, 18);
    sViewsWithIds.put(R.id.tillandmark, 19);
    sViewsWithIds.put(R.id.tilpincode, 20);
    sViewsWithIds.put(R.id.tilcity, 21);
    sViewsWithIds.put(R.id.btn_submit, 22);
  }

  /**
   * Root view from slot 0; it is used only in the constructor, to clear its tag.
   */
  private final ScrollView scrollView;

  // Inverse Binding Event Handlers
  
  private InverseBindingListener cityWatcher=new InverseBindingListener()
  {
    // Runs on each text change of cityEditText once executeBindings has attached this listener
    // through setTextWatcher.
    @Override
    public void onChange()
    {
      // getTextString turns the view's current text into a String, so the LiveData always receives
      // a String and never the view's editable text object.
      String callbackArg_0=TextViewBindingAdapter.getTextString(GsbSignupBinding2.this.cityEditText);
      // viewModel
      GsbSignupViewModel viewModel=GsbSignupBinding2.this.viewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull=false;
      // viewModel.getCity() != null
      boolean viewModelCityJavaLangObjectNull=false;
      // viewModel.getCity()
      MutableLiveData<String> viewModelCity=null;
      // If there is no view model, or getCity returns null, the typed text is not stored anywhere
      // and is not retried later; the view simply keeps it.
      viewModelJavaLangObjectNull=(viewModel) != (null);
      if(viewModelJavaLangObjectNull)
      {
        viewModelCity=viewModel.getCity();
        viewModelCityJavaLangObjectNull=(viewModelCity) != (null);
        if(viewModelCityJavaLangObjectNull)
        {
          // LiveData.setValue has to run on the main thread, which is where text events arrive.
          // The write notifies the city observer registered under local id 2, and that observer
          // marks bit 0x4 dirty through onFieldChange.
          viewModelCity.setValue(callbackArg_0);
        }
      }
    }
  }
  ;
  private InverseBindingListener emailWatcher=new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      // Same pattern as cityWatcher: the text of emailEditText goes into the view model's email
      // LiveData, guarded by the same two null checks.
      String callbackArg_0=TextViewBindingAdapter.getTextString(GsbSignupBinding2.this.emailEditText);
      // viewModel
      GsbSignupViewModel viewModel=GsbSignupBinding2.this.viewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull=false;
      // viewModel.getEmail() != null
      boolean viewModelEmailJavaLangObjectNull=false;
      // viewModel.getEmail()
      MutableLiveData<String> viewModelEmail=null;
      viewModelJavaLangObjectNull=(viewModel) != (null);
      if(viewModelJavaLangObjectNull)
      {
        viewModelEmail=viewModel.getEmail();
        viewModelEmailJavaLangObjectNull=(viewModelEmail) != (null);
        if(viewModelEmailJavaLangObjectNull)
        {
          viewModelEmail.setValue(callbackArg_0);
        }
      }
    }
  }
  ;
  private InverseBindingListener houseNumberWatcher=new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      // The source view here is mobileEditText and its text goes to houseNumber. executeBindings
      // fills mobileEditText from houseNumber, so this view and field stay paired in both
      // directions.
      String callbackArg_0=TextViewBindingAdapter.getTextString(GsbSignupBinding2.this.mobileEditText);
      // viewModel
      GsbSignupViewModel viewModel=GsbSignupBinding2.this.viewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull=false;
      // viewModel.getHouseNumber() != null
      boolean viewModelHouseNumberJavaLangObjectNull=false;
      // viewModel.getHouseNumber()
      MutableLiveData<String> viewModelHouseNumber=null;
      viewModelJavaLangObjectNull=(viewModel) != (null);
      if(viewModelJavaLangObjectNull)
      {
        viewModelHouseNumber=viewModel.getHouseNumber();
        viewModelHouseNumberJavaLangObjectNull=(viewModelHouseNumber) != (null);
        if(viewModelHouseNumberJavaLangObjectNull)
        {
          viewModelHouseNumber.setValue(callbackArg_0);
        }
      }
    }
  }
  ;
  private InverseBindingListener landMarkWatcher=new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      // addressEditText text goes to landMark; executeBindings fills addressEditText from
      // landMark, completing the pair.
      String callbackArg_0=TextViewBindingAdapter.getTextString(GsbSignupBinding2.this.addressEditText);
      // viewModel
      GsbSignupViewModel viewModel=GsbSignupBinding2.this.viewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull=false;
      // viewModel.getLandMark() != null
      boolean viewModelLandMarkJavaLangObjectNull=false;
      // viewModel.getLandMark()
      MutableLiveData<String> viewModelLandMark=null;
      viewModelJavaLangObjectNull=(viewModel) != (null);
      if(viewModelJavaLangObjectNull)
      {
        viewModelLandMark=viewModel.getLandMark();
        viewModelLandMarkJavaLangObjectNull=(viewModelLandMark) != (null);
        if(viewModelLandMarkJavaLangObjectNull)
        {
          viewModelLandMark.setValue(callbackArg_0);
        }
      }
    }
  }
  ;
  private InverseBindingListener nameWatcher=new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      // nameEditText text goes to the name LiveData, paired with the setText that reads name in
      // executeBindings.
      String callbackArg_0=TextViewBindingAdapter.getTextString(GsbSignupBinding2.this.nameEditText);
      // viewModel
      GsbSignupViewModel viewModel=GsbSignupBinding2.this.viewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull=false;
      // viewModel.getName() != null
      boolean viewModelNameJavaLangObjectNull=false;
      // viewModel.getName()
      MutableLiveData<String> viewModelName=null;
      viewModelJavaLangObjectNull=(viewModel) != (null);
      if(viewModelJavaLangObjectNull)
      {
        viewModelName=viewModel.getName();
        viewModelNameJavaLangObjectNull=(viewModelName) != (null);
        if(viewModelNameJavaLangObjectNull)
        {
          viewModelName.setValue(callbackArg_0);
        }
      }
    }
  }
  ;
  private InverseBindingListener pinCodeWatcher=new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      // pinEditText text goes to pinCode, paired with the setText that reads pinCode in
      // executeBindings.
      String callbackArg_0=TextViewBindingAdapter.getTextString(GsbSignupBinding2.this.pinEditText);
      // viewModel
      GsbSignupViewModel viewModel=GsbSignupBinding2.this.viewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull=false;
      // viewModel.getPinCode() != null
      boolean viewModelPinCodeJavaLangObjectNull=false;
      // viewModel.getPinCode()
      MutableLiveData<String> viewModelPinCode=null;
      viewModelJavaLangObjectNull=(viewModel) != (null);
      if(viewModelJavaLangObjectNull)
      {
        viewModelPinCode=viewModel.getPinCode();
        viewModelPinCodeJavaLangObjectNull=(viewModelPinCode) != (null);
        if(viewModelPinCodeJavaLangObjectNull)
        {
          viewModelPinCode.setValue(callbackArg_0);
        }
      }
    }
  }
  ;
  private InverseBindingListener mobileNumberWatcher=new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      // The source view is referralEditText and its text goes to mobileNumber. executeBindings
      // fills referralEditText from mobileNumber, so the pair holds both ways.
      String callbackArg_0=TextViewBindingAdapter.getTextString(GsbSignupBinding2.this.referralEditText);
      // viewModel
      GsbSignupViewModel viewModel=GsbSignupBinding2.this.viewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull=false;
      // viewModel.getMobileNumber() != null
      boolean viewModelMobileNumberJavaLangObjectNull=false;
      // viewModel.getMobileNumber()
      MutableLiveData<String> viewModelMobileNumber=null;
      viewModelJavaLangObjectNull=(viewModel) != (null);
      if(viewModelJavaLangObjectNull)
      {
        viewModelMobileNumber=viewModel.getMobileNumber();
        viewModelMobileNumberJavaLangObjectNull=(viewModelMobileNumber) != (null);
        if(viewModelMobileNumberJavaLangObjectNull)
        {
          viewModelMobileNumber.setValue(callbackArg_0);
        }
      }
    }
  }
  ;
  private InverseBindingListener streetNumberWatcher=new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      // The source view is passwordEditText and its text goes to streetNumber. executeBindings
      // fills passwordEditText from streetNumber, so the pair holds both ways.
      String callbackArg_0=TextViewBindingAdapter.getTextString(GsbSignupBinding2.this.passwordEditText);
      // viewModel
      GsbSignupViewModel viewModel=GsbSignupBinding2.this.viewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull=false;
      // viewModel.getStreetNumber() != null
      boolean viewModelStreetNumberJavaLangObjectNull=false;
      // viewModel.getStreetNumber()
      MutableLiveData<String> viewModelStreetNumber=null;
      viewModelJavaLangObjectNull=(viewModel) != (null);
      if(viewModelJavaLangObjectNull)
      {
        viewModelStreetNumber=viewModel.getStreetNumber();
        viewModelStreetNumberJavaLangObjectNull=(viewModelStreetNumber) != (null);
        if(viewModelStreetNumberJavaLangObjectNull)
        {
          viewModelStreetNumber.setValue(callbackArg_0);
        }
      }
    }
  }
  ;

  
  /**
   * mapBindings walks root and fills the 23-slot array, using tags for slots 0 to 8 and
   * sViewsWithIds for slots 9 to 22. It then passes the array to the private constructor.
   */
  public GsbSignupBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private GsbSignupBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count 8 matches local field ids 0 to 7, which executeBindings registers with
    // updateLiveDataRegistration. Each cast has to match the view type actually found in its slot,
    // or construction fails with ClassCastException.
    super(bindingComponent, root, 8
        , (android.widget.ImageView) bindings[9]
        , (android.widget.Button) bindings[22]
        , (com.google.android.material.textfield.TextInputEditText) bindings[8]
        , (com.google.android.material.textfield.TextInputEditText) bindings[2]
        , (android.widget.RadioButton) bindings[12]
        , (com.google.android.material.textfield.TextInputEditText) bindings[4]
        , (com.google.android.material.textfield.TextInputEditText) bindings[6]
        , (android.widget.RadioButton) bindings[13]
        , (com.google.android.material.textfield.TextInputEditText) bindings[1]
        , (com.google.android.material.textfield.TextInputEditText) bindings[7]
        , (android.widget.RadioGroup) bindings[11]
        , (com.google.android.material.textfield.TextInputEditText) bindings[3]
        , (com.google.android.material.textfield.TextInputEditText) bindings[5]
        , (com.google.android.material.textfield.TextInputLayout) bindings[15]
        , (com.google.android.material.textfield.TextInputLayout) bindings[14]
        , (com.google.android.material.textfield.TextInputLayout) bindings[16]
        , (com.google.android.material.textfield.TextInputLayout) bindings[21]
        , (com.google.android.material.textfield.TextInputLayout) bindings[17]
        , (com.google.android.material.textfield.TextInputLayout) bindings[19]
        , (com.google.android.material.textfield.TextInputLayout) bindings[20]
        , (com.google.android.material.textfield.TextInputLayout) bindings[18]
        , (android.widget.TextView) bindings[10]
        );
    // Clears the tags by which mapBindings located the bound views and the root.
    this.cityEditText.setTag(null);
    this.emailEditText.setTag(null);
    this.mobileEditText.setTag(null);
    this.addressEditText.setTag(null);
    this.scrollView = (ScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.nameEditText.setTag(null);
    this.pinEditText.setTag(null);
    this.referralEditText.setTag(null);
    this.passwordEditText.setTag(null);
    // Associates root with this binding so the binding can be looked up from the view later.
    setRootTag(root);
    // Comes last so that every view field above is assigned before the first executeBindings can
    // read it.
    invalidateAll();
  }
  // dirty flag
  private  long mDirtyFlags = -1L;
  /**
   * Bits of mDirtyFlags: 0x1 to 0x80 stand for the eight LiveData fields in local-id order, 0x100
   * for a new view model and 0x200 for a full invalidate. Any set bit means a rebind is still
   * owed.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Assigns rather than ORs, because 0x200 alone already makes executeBindings touch every field:
   * each field's mask includes that bit.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  /**
   * localFieldId is the id that was given to updateLiveDataRegistration: 0 mobileNumber, 1 email,
   * 2 city, 3 streetNumber, 4 landMark, 5 pinCode, 6 name, 7 houseNumber. A true result lets the
   * base class schedule a rebind, and an unknown id returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeMobileNumber((MutableLiveData<String>) object, fieldId);
        case 1 :
            return onChangeEmail((MutableLiveData<String>) object, fieldId);
        case 2 :
            return onChangeCity((MutableLiveData<String>) object, fieldId);
        case 3 :
            return onChangeStreetNumber((MutableLiveData<String>) object, fieldId);
        case 4 :
            return onChangeLandMark((MutableLiveData<String>) object, fieldId);
        case 5 :
            return onChangePinCode((MutableLiveData<String>) object, fieldId);
        case 6 :
            return onChangeName((MutableLiveData<String>) object, fieldId);
        case 7 :
            return onChangeHouseNumber((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 marks bit 0x1; any other fieldId changes nothing and returns false. The seven
   * handlers below differ only in their bit, which doubles with each local id from 0x2 up to 0x80.
   */
  private boolean onChangeMobileNumber(MutableLiveData<String> ViewModelMobileNumber, int fieldId) {
    if (fieldId == 0) {
      // Takes the same monitor that executeBindings uses to read and clear the flags, so a bit set
      // here is never lost between the read and the clear.
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEmail(MutableLiveData<String> ViewModelEmail, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCity(MutableLiveData<String> ViewModelCity, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStreetNumber(MutableLiveData<String> ViewModelStreetNumber, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLandMark(MutableLiveData<String> ViewModelLandMark, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePinCode(MutableLiveData<String> ViewModelPinCode, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeName(MutableLiveData<String> ViewModelName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHouseNumber(MutableLiveData<String> ViewModelHouseNumber, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  /**
   * The field is assigned first, so any watcher that fires after this point already writes to the
   * new view model.
   */
  @Override
  public void setViewModel(GsbSignupViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        // Bit 0x100 is part of every field mask, so the next executeBindings re-reads all eight
        // LiveData and moves the observers to the new instances.
        mDirtyFlags |= 0x100L;
    }
    // Notifies property listeners with id 9, then requests a rebind instead of running
    // executeBindings inline.
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Taking and clearing the flags in one locked step means a change arriving while the views are
    // being updated sets a fresh bit and gets its own pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String viewModelMobileNumberGetValue = null;
    java.lang.String viewModelEmailGetValue = null;
    java.lang.String viewModelStreetNumberGetValue = null;
    java.lang.String viewModelCityGetValue = null;
    java.lang.String viewModelPinCodeGetValue = null;
    java.lang.String viewModelLandMarkGetValue = null;
    java.lang.String viewModelHouseNumberGetValue = null;
    MutableLiveData<java.lang.String> viewModelEmail = null;
    MutableLiveData<java.lang.String> viewModelCity = null;
    java.lang.String viewModelNameGetValue = null;
    MutableLiveData<java.lang.String> viewModelName = null;
    GsbSignupViewModel viewModel = this.viewModel;
    MutableLiveData<java.lang.String> viewModelStreetNumber = null;
    MutableLiveData<java.lang.String> viewModelLandMark = null;
    MutableLiveData<java.lang.String> viewModelPinCode = null;
    MutableLiveData<java.lang.String> viewModelMobileNumber = null;
    MutableLiveData<java.lang.String> viewModelHouseNumber = null;

    // 0x3ff covers all ten bits. Each inner mask is 0x300 plus one field bit, so for example
    // dirtyFlags 0x4 (only city changed) matches 0x304 and skips the other seven reads.
    if ((dirtyFlags & 0x3ffL) != 0) {



        if ((dirtyFlags & 0x301L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mobileNumber
                    viewModelMobileNumber = viewModel.getMobileNumber();
                }
                // Runs even when the LiveData is null, which removes the observer from a LiveData
                // of a replaced view model. The id 0 here is the localFieldId that onFieldChange
                // later receives.
                updateLiveDataRegistration(0, viewModelMobileNumber);


                // A null LiveData or a null value leaves the String null, and setText below then
                // pushes that null into the view.
                if (viewModelMobileNumber != null) {
                    // read viewModel.mobileNumber.getValue()
                    viewModelMobileNumberGetValue = viewModelMobileNumber.getValue();
                }
        }
        if ((dirtyFlags & 0x302L) != 0) {

                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
                // Local id 1 ties this LiveData to onChangeEmail and bit 0x2; the remaining blocks
                // follow the same id-to-bit pairing up to id 7 and 0x80.
                updateLiveDataRegistration(1, viewModelEmail);


                if (viewModelEmail != null) {
                    // read viewModel.email.getValue()
                    viewModelEmailGetValue = viewModelEmail.getValue();
                }
        }
        if ((dirtyFlags & 0x304L) != 0) {

                if (viewModel != null) {
                    // read viewModel.city
                    viewModelCity = viewModel.getCity();
                }
                updateLiveDataRegistration(2, viewModelCity);


                if (viewModelCity != null) {
                    // read viewModel.city.getValue()
                    viewModelCityGetValue = viewModelCity.getValue();
                }
        }
        if ((dirtyFlags & 0x308L) != 0) {

                if (viewModel != null) {
                    // read viewModel.streetNumber
                    viewModelStreetNumber = viewModel.getStreetNumber();
                }
                updateLiveDataRegistration(3, viewModelStreetNumber);


                if (viewModelStreetNumber != null) {
                    // read viewModel.streetNumber.getValue()
                    viewModelStreetNumberGetValue = viewModelStreetNumber.getValue();
                }
        }
        if ((dirtyFlags & 0x310L) != 0) {

                if (viewModel != null) {
                    // read viewModel.landMark
                    viewModelLandMark = viewModel.getLandMark();
                }
                updateLiveDataRegistration(4, viewModelLandMark);


                if (viewModelLandMark != null) {
                    // read viewModel.landMark.getValue()
                    viewModelLandMarkGetValue = viewModelLandMark.getValue();
                }
        }
        if ((dirtyFlags & 0x320L) != 0) {

                if (viewModel != null) {
                    // read viewModel.pinCode
                    viewModelPinCode = viewModel.getPinCode();
                }
                updateLiveDataRegistration(5, viewModelPinCode);


                if (viewModelPinCode != null) {
                    // read viewModel.pinCode.getValue()
                    viewModelPinCodeGetValue = viewModelPinCode.getValue();
                }
        }
        if ((dirtyFlags & 0x340L) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                updateLiveDataRegistration(6, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.getValue()
                    viewModelNameGetValue = viewModelName.getValue();
                }
        }
        if ((dirtyFlags & 0x380L) != 0) {

                if (viewModel != null) {
                    // read viewModel.houseNumber
                    viewModelHouseNumber = viewModel.getHouseNumber();
                }
                updateLiveDataRegistration(7, viewModelHouseNumber);


                if (viewModelHouseNumber != null) {
                    // read viewModel.houseNumber.getValue()
                    viewModelHouseNumberGetValue = viewModelHouseNumber.getValue();
                }
        }
    }
    // The adapter's setText leaves the view alone when its text already matches the new value.
    // That stops a watcher's setValue from echoing back through a rebind into an endless edit
    // cycle.
    if ((dirtyFlags & 0x304L) != 0) {

        TextViewBindingAdapter.setText(this.cityEditText, viewModelCityGetValue);
    }
    // Watchers are attached only on a full invalidate, which the constructor triggers once.
    // Replacing the view model alone does not reattach them; each watcher reads viewModel when
    // its event fires.
    if ((dirtyFlags & 0x200L) != 0) {

        // With the before, on and after callbacks all null, the InverseBindingListener is the only
        // code notified of this view's text changes.
        TextViewBindingAdapter.setTextWatcher(this.cityEditText, null, null, null, cityWatcher);
        TextViewBindingAdapter.setTextWatcher(this.emailEditText, null, null, null, emailWatcher);
        TextViewBindingAdapter.setTextWatcher(this.mobileEditText, null, null, null, houseNumberWatcher);
        TextViewBindingAdapter.setTextWatcher(this.addressEditText, null, null, null, landMarkWatcher);
        TextViewBindingAdapter.setTextWatcher(this.nameEditText, null, null, null, nameWatcher);
        TextViewBindingAdapter.setTextWatcher(this.pinEditText, null, null, null, pinCodeWatcher);
        TextViewBindingAdapter.setTextWatcher(this.referralEditText, null, null, null, mobileNumberWatcher);
        TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, null, null, streetNumberWatcher);
    }
    if ((dirtyFlags & 0x302L) != 0) {

        // Runs when email's bit 0x2, the view-model bit or the full-invalidate bit is set, using
        // the value read under mask 0x302 above.
        TextViewBindingAdapter.setText(this.emailEditText, viewModelEmailGetValue);
    }
    if ((dirtyFlags & 0x380L) != 0) {

        // Fills mobileEditText from houseNumber, the same pair that houseNumberWatcher writes
        // back.
        TextViewBindingAdapter.setText(this.mobileEditText, viewModelHouseNumberGetValue);
    }
    if ((dirtyFlags & 0x310L) != 0) {

        // Fills addressEditText from landMark, the field that landMarkWatcher writes.
        TextViewBindingAdapter.setText(this.addressEditText, viewModelLandMarkGetValue);
    }
    if ((dirtyFlags & 0x340L) != 0) {

        TextViewBindingAdapter.setText(this.nameEditText, viewModelNameGetValue);
    }
    if ((dirtyFlags & 0x320L) != 0) {

        TextViewBindingAdapter.setText(this.pinEditText, viewModelPinCodeGetValue);
    }
    if ((dirtyFlags & 0x301L) != 0) {

        // Fills referralEditText from mobileNumber, the same pair that mobileNumberWatcher writes
        // back.
        TextViewBindingAdapter.setText(this.referralEditText, viewModelMobileNumberGetValue);
    }
    if ((dirtyFlags & 0x308L) != 0) {

        // Fills passwordEditText from streetNumber, the same pair that streetNumberWatcher writes
        // back.
        TextViewBindingAdapter.setText(this.passwordEditText, viewModelStreetNumberGetValue);
    }
  }

}
