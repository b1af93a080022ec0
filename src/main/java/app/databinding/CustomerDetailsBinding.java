/*
 * Keeps eight text inputs in two-way sync with eight MutableLiveData<String> fields of a
 * DstViewmodel: city, address, district, stateName, landMark, name, pinCode and mobileNumber.
 * setViewModel, invalidateAll and onFieldChange record what changed as bits in mDirtyFlags under
 * synchronized(this), and each then leads to a rebind. executeBindings takes and clears those
 * bits, reads only the LiveData whose bits are set, re-registers observation of each one it reads,
 * and writes the value into the matching input. In the other direction, text watchers attached on
 * a full rebind copy each edit back into its LiveData with setValue.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import in.evrolor.gsb_data.ui.viewmodel.DstViewmodel;

/**
 * The view fields such as inputFirst and the mViewModel field come from DstFormBinding; this class
 * fills them through its constructor and supplies the binding behaviour.
 */
public class CustomerDetailsBinding extends DstFormBinding  {

    /**
     * Set to null in the static block, so mapBindings expands no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Filled once in the static block; it tells mapBindings which slot of the bindings array each
     * view with an id goes into.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root LinearLayout taken from slot 0 of the bindings array; here it is used only to clear its
     * tag.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Runs after each text change in inputFirst once executeBindings has attached it, and copies
     * the text into viewModel.city. It reads mViewModel when it fires, so it always follows the
     * current view model. If the view model or its city LiveData is null, the edit is not stored
     * anywhere.
     */
    private InverseBindingListener inputFirstandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString turns the view's current text into the String that setValue stores.
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputFirst);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            DstViewmodel viewModel = mViewModel;
            // viewModel.city
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCity = null;
            // viewModel.city != null
            boolean viewModelCityJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCity = viewModel.getCity();

                viewModelCityJavaLangObjectNull = (viewModelCity) != (null);
                if (viewModelCityJavaLangObjectNull) {

                    // setValue notifies the binding's observer on city, so onFieldChange sets bit
                    // 0x2 and the next executeBindings writes the same text back. The adapter's
                    // setText leaves the view alone when the text is unchanged, which keeps this
                    // round trip from looping.
                    viewModelCity.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same steps as the inputFirst listener, but it copies inputSecond into viewModel.address; the
     * echo sets bit 0x8.
     */
    private InverseBindingListener inputSecondandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputSecond);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            DstViewmodel viewModel = mViewModel;
            // viewModel.address
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddress = null;
            // viewModel.address != null
            boolean viewModelAddressJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelAddress = viewModel.getAddress();

                viewModelAddressJavaLangObjectNull = (viewModelAddress) != (null);
                if (viewModelAddressJavaLangObjectNull) {

                    viewModelAddress.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies inputFifth into viewModel.district; the echo sets bit 0x40.
     */
    private InverseBindingListener inputFifthandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputFifth);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            DstViewmodel viewModel = mViewModel;
            // viewModel.district
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDistrict = null;
            // viewModel.district != null
            boolean viewModelDistrictJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelDistrict = viewModel.getDistrict();

                viewModelDistrictJavaLangObjectNull = (viewModelDistrict) != (null);
                if (viewModelDistrictJavaLangObjectNull) {

                    viewModelDistrict.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies inputEighth into viewModel.stateName; the echo sets bit 0x20.
     */
    private InverseBindingListener inputEighthandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEighth);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            DstViewmodel viewModel = mViewModel;
            // viewModel.stateName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStateName = null;
            // viewModel.stateName != null
            boolean viewModelStateNameJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelStateName = viewModel.getStateName();

                viewModelStateNameJavaLangObjectNull = (viewModelStateName) != (null);
                if (viewModelStateNameJavaLangObjectNull) {

                    viewModelStateName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies inputNinth into viewModel.landMark; the echo sets bit 0x4.
     */
    private InverseBindingListener inputNinthandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputNinth);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            DstViewmodel viewModel = mViewModel;
            // viewModel.landMark
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLandMark = null;
            // viewModel.landMark != null
            boolean viewModelLandMarkJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelLandMark = viewModel.getLandMark();

                viewModelLandMarkJavaLangObjectNull = (viewModelLandMark) != (null);
                if (viewModelLandMarkJavaLangObjectNull) {

                    viewModelLandMark.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies inputTenth into viewModel.name; the echo sets bit 0x80.
     */
    private InverseBindingListener inputTenthandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputTenth);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            DstViewmodel viewModel = mViewModel;
            // viewModel.name
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelName = viewModel.getName();

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {

                    viewModelName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies inputEleventh into viewModel.pinCode; the echo sets bit 0x10.
     */
    private InverseBindingListener inputEleventhandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEleventh);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            DstViewmodel viewModel = mViewModel;
            // viewModel.pinCode
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPinCode = null;
            // viewModel.pinCode != null
            boolean viewModelPinCodeJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPinCode = viewModel.getPinCode();

                viewModelPinCodeJavaLangObjectNull = (viewModelPinCode) != (null);
                if (viewModelPinCodeJavaLangObjectNull) {

                    viewModelPinCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies inputTwelfth into viewModel.mobileNumber; the echo sets bit 0x1.
     */
    private InverseBindingListener inputTwelfthandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputTwelfth);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            DstViewmodel viewModel = mViewModel;
            // viewModel.mobileNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMobileNumber = null;
            // viewModel.mobileNumber != null
            boolean viewModelMobileNumberJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMobileNumber = viewModel.getMobileNumber();

                viewModelMobileNumberJavaLangObjectNull = (viewModelMobileNumber) != (null);
                if (viewModelMobileNumberJavaLangObjectNull) {

                    viewModelMobileNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // bits 0x1-0x80: the view model's live data fields, 0x100: the view model, 0x200: rebind everything
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views with ids take slots 9 to 44. Slot 0 holds the root and slots 1 to 8 hold the eight
        // bound inputs, so the array needs 45 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.evrolor.activity.R.id.back, 9);
        sViewsWithIds.put(in.evrolor.activity.R.id.title, 10);
        sViewsWithIds.put(in.evrolor.activity.R.id.tilFullrmn, 11);
        sViewsWithIds.put(in.evrolor.activity.R.id.tilFullname, 12);
        sViewsWithIds.put(in.evrolor.activity.R.id.tilAddress, 13);
        sViewsWithIds.put(in.evrolor.activity.R.id.tillandmark, 14);
        sViewsWithIds.put(in.evrolor.activity.R.id.tilpincode, 15);
        sViewsWithIds.put(in.evrolor.activity.R.id.tilcity, 16);
        sViewsWithIds.put(in.evrolor.activity.R.id.tildistrict, 17);
        sViewsWithIds.put(in.evrolor.activity.R.id.tilState, 18);
        sViewsWithIds.put(in.evrolor.activity.R.id.radioGroup, 19);
        sViewsWithIds.put(in.evrolor.activity.R.id.rbHot, 20);
        sViewsWithIds.put(in.evrolor.activity.R.id.rbCold, 21);
        sViewsWithIds.put(in.evrolor.activity.R.id.rbWarm, 22);
        sViewsWithIds.put(in.evrolor.activity.R.id.radioGroupCurrentProvider, 23);
        sViewsWithIds.put(in.evrolor.activity.R.id.rbDth, 24);
        sViewsWithIds.put(in.evrolor.activity.R.id.rbCable, 25);
        sViewsWithIds.put(in.evrolor.activity.R.id.rbNoProvider, 26);
        sViewsWithIds.put(in.evrolor.activity.R.id.tilCableOperatorName, 27);
        sViewsWithIds.put(in.evrolor.activity.R.id.etCableOperatorName, 28);
        sViewsWithIds.put(in.evrolor.activity.R.id.llCurrentOperator, 29);
        sViewsWithIds.put(in.evrolor.activity.R.id.spCurrOp, 30);
        sViewsWithIds.put(in.evrolor.activity.R.id.tilOtherOperatorName, 31);
        sViewsWithIds.put(in.evrolor.activity.R.id.etOtherOperatorName, 32);
        sViewsWithIds.put(in.evrolor.activity.R.id.llCurrentProviderPlanExpDate, 33);
        sViewsWithIds.put(in.evrolor.activity.R.id.copExpDate, 34);
        sViewsWithIds.put(in.evrolor.activity.R.id.ivCopExpDate, 35);
        sViewsWithIds.put(in.evrolor.activity.R.id.radioBroadbandUser, 36);
        sViewsWithIds.put(in.evrolor.activity.R.id.rbYes, 37);
        sViewsWithIds.put(in.evrolor.activity.R.id.rbNo, 38);
        sViewsWithIds.put(in.evrolor.activity.R.id.tilBroadbandUserName, 39);
        sViewsWithIds.put(in.evrolor.activity.R.id.etBroadbandUserName, 40);
        sViewsWithIds.put(in.evrolor.activity.R.id.nxtFollowDate, 41);
        sViewsWithIds.put(in.evrolor.activity.R.id.inNxtFollowDate, 42);
        sViewsWithIds.put(in.evrolor.activity.R.id.etRemarks, 43);
        sViewsWithIds.put(in.evrolor.activity.R.id.btn_submit, 44);
    }

    /**
     * Asks mapBindings to walk root and fill a 45-slot array (indices 0 to 44), then passes it to
     * the private constructor. bindingComponent may be null.
     */
    public CustomerDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to the type that the DstFormBinding constructor expects. The 8 is the local
     * field count, one slot per LiveData (0 to 7) used by updateLiveDataRegistration and
     * onFieldChange. The slots are passed by position, so their order must match that
     * constructor's parameter list.
     */
    private CustomerDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
                , (android.widget.ImageView) bindings[9]
                , (android.widget.Button) bindings[44]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (android.widget.TextView) bindings[34]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[40]
                , (com.google.android.material.textfield.TextInputEditText) bindings[28]
                , (com.google.android.material.textfield.TextInputEditText) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[32]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[43]
                , (com.google.android.material.textfield.TextInputEditText) bindings[8]
                , (android.widget.ImageView) bindings[42]
                , (android.widget.ImageView) bindings[35]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.LinearLayout) bindings[33]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (android.widget.TextView) bindings[41]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (android.widget.RadioGroup) bindings[36]
                , (android.widget.RadioGroup) bindings[19]
                , (android.widget.RadioGroup) bindings[23]
                , (android.widget.RadioButton) bindings[25]
                , (android.widget.RadioButton) bindings[21]
                , (android.widget.RadioButton) bindings[24]
                , (android.widget.RadioButton) bindings[20]
                , (android.widget.RadioButton) bindings[38]
                , (android.widget.RadioButton) bindings[26]
                , (android.widget.RadioButton) bindings[22]
                , (android.widget.RadioButton) bindings[37]
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (android.widget.Spinner) bindings[30]
                , (com.google.android.material.textfield.TextInputLayout) bindings[13]
                , (com.google.android.material.textfield.TextInputLayout) bindings[39]
                , (com.google.android.material.textfield.TextInputLayout) bindings[27]
                , (com.google.android.material.textfield.TextInputLayout) bindings[12]
                , (com.google.android.material.textfield.TextInputLayout) bindings[11]
                , (com.google.android.material.textfield.TextInputLayout) bindings[31]
                , (com.google.android.material.textfield.TextInputLayout) bindings[18]
                , (com.google.android.material.textfield.TextInputLayout) bindings[16]
                , (com.google.android.material.textfield.TextInputLayout) bindings[17]
                , (com.google.android.material.textfield.TextInputLayout) bindings[14]
                , (com.google.android.material.textfield.TextInputLayout) bindings[15]
                , (android.widget.TextView) bindings[10]
        );
        // The tags on the eight inputs and on the root are cleared once mapBindings has placed
        // those views in the array.
        this.inputFirst.setTag(null);
        this.inputSecond.setTag(null);
        this.inputFifth.setTag(null);
        this.inputEighth.setTag(null);
        this.inputNinth.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.inputTenth.setTag(null);
        this.inputEleventh.setTag(null);
        this.inputTwelfth.setTag(null);
        // Stores this binding on the root view so the library can find the binding from that view
        // later.
        setRootTag(root);
        // Sets the full-rebind bit before any binding runs. The first executeBindings therefore
        // reads all eight fields and attaches the text watchers, and hasPendingBindings reports
        // true until that pass.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x200 rather than adding to them. That bit alone passes every mask
     * in executeBindings, so all eight fields are re-read, all eight watchers are re-attached and
     * every input is rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200L;
        }
        // Asks the library to run executeBindings; it does not run the pass here.
        requestRebind();
    }

    /**
     * Any set bit means a pass is due. executeBindings zeroes the flags, so this turns false after
     * each pass until the next change arrives.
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
     * Stores the view model before marking it dirty, so the pass reads the new object. Bit 0x100
     * passes every field mask; for example, flags of 0x100 run all eight blocks in executeBindings
     * but skip the watcher block. A null view model is accepted: the next pass registers null in
     * every slot and passes null text to each input. The watchers need no update, because they
     * read mViewModel when they fire.
     */
    @Override
    public void setViewModel(@Nullable DstViewmodel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies property listeners on this binding that its view model property changed, before
        // the rebind request.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the slot it was registered under
     * in executeBindings and selects the handler; the cast to MutableLiveData holds because only
     * those LiveData are registered in slots 0 to 7. An unknown slot returns false. A true result
     * makes the library schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMobileNumber(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 1 :
                return onChangeViewModelCity(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 2 :
                return onChangeViewModelLandMark(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 3 :
                return onChangeViewModelAddress(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 4 :
                return onChangeViewModelPinCode(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 5 :
                return onChangeViewModelStateName(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 6 :
                return onChangeViewModelDistrict(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 7 :
                return onChangeViewModelName(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
        }
        return false;
    }
    /**
     * Slot 0 handler. For fieldId 0 it sets bit 0x1, which executeBindings tests with mask 0x301
     * before refreshing inputTwelfth. Any other fieldId leaves the flags alone and returns false,
     * so no rebind follows. The seven handlers below have the same shape, with one bit per slot.
     */
    private boolean onChangeViewModelMobileNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMobileNumber, int fieldId) {
        if (fieldId == 0) {
            // executeBindings reads and zeroes the flags under the same lock, so this OR cannot be
            // lost between its copy and its reset.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 handler: bit 0x2, tested with mask 0x302, refreshes inputFirst from city.
     */
    private boolean onChangeViewModelCity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 handler: bit 0x4, tested with mask 0x304, refreshes inputNinth from landMark.
     */
    private boolean onChangeViewModelLandMark(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLandMark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 handler: bit 0x8, tested with mask 0x308, refreshes inputSecond from address.
     */
    private boolean onChangeViewModelAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 handler: bit 0x10, tested with mask 0x310, refreshes inputEleventh from pinCode.
     */
    private boolean onChangeViewModelPinCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPinCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 handler: bit 0x20, tested with mask 0x320, refreshes inputEighth from stateName.
     */
    private boolean onChangeViewModelStateName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStateName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 handler: bit 0x40, tested with mask 0x340, refreshes inputFifth from district.
     */
    private boolean onChangeViewModelDistrict(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDistrict, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 handler: bit 0x80, tested with mask 0x380, refreshes inputTenth from name.
     */
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies all pending changes in one pass. A field is refreshed when its own bit, the view
     * model bit 0x100 or the full bit 0x200 is set, so each mask is 0x300 plus that field's bit.
     * For example, after only the city LiveData changes the flags are 0x2: only the 0x302 read
     * block and the 0x302 setText run, and the other seven inputs and the watchers are left
     * untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags together under the lock means a change that arrives while
        // views are being updated sets a fresh bit. That bit then leads to another pass instead of
        // being cleared by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateName = null;
        java.lang.String city = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCity = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLandMark = null;
        java.lang.String district = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddress = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStateName = null;
        java.lang.String name = null;
        java.lang.String address = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        java.lang.String mobileNumber = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDistrict = null;
        java.lang.String landMark = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMobileNumber = null;
        java.lang.String pinCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPinCode = null;
        // viewModel
        DstViewmodel viewModel = mViewModel;

        // 0x3ff covers all ten bits; with none of them set, no LiveData is read.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                // With a null view model the LiveData local stays null, so null is registered in
                // the slot and the value stays null.
                if (viewModel != null) {
                    // read viewModel.mobileNumber
                    viewModelMobileNumber = viewModel.getMobileNumber();
                }
                // The field is registered again each time it is re-read, so the slot always
                // observes the current LiveData object. After a view model swap, changes to the
                // old LiveData no longer reach onFieldChange and changes to the new one do.
                updateLiveDataRegistration(0, viewModelMobileNumber);
                // getValue can itself be null if nothing has been set yet; that null is passed on
                // to setText as is.
                if (viewModelMobileNumber != null) {
                    // read viewModel.mobileNumber.getValue()
                    mobileNumber = viewModelMobileNumber.getValue();
                }
            }
            // Same steps for city in slot 1.
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModel != null) {
                    // read viewModel.city
                    viewModelCity = viewModel.getCity();
                }
                updateLiveDataRegistration(1, viewModelCity);
                if (viewModelCity != null) {
                    // read viewModel.city.getValue()
                    city = viewModelCity.getValue();
                }
            }
            // Same steps for landMark in slot 2.
            if ((dirtyFlags & 0x304L) != 0) {
                if (viewModel != null) {
                    // read viewModel.landMark
                    viewModelLandMark = viewModel.getLandMark();
                }
                updateLiveDataRegistration(2, viewModelLandMark);
                if (viewModelLandMark != null) {
                    // read viewModel.landMark.getValue()
                    landMark = viewModelLandMark.getValue();
                }
            }
            // Same steps for address in slot 3.
            if ((dirtyFlags & 0x308L) != 0) {
                if (viewModel != null) {
                    // read viewModel.address
                    viewModelAddress = viewModel.getAddress();
                }
                updateLiveDataRegistration(3, viewModelAddress);
                if (viewModelAddress != null) {
                    // read viewModel.address.getValue()
                    address = viewModelAddress.getValue();
                }
            }
            // Same steps for pinCode in slot 4.
            if ((dirtyFlags & 0x310L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pinCode
                    viewModelPinCode = viewModel.getPinCode();
                }
                updateLiveDataRegistration(4, viewModelPinCode);
                if (viewModelPinCode != null) {
                    // read viewModel.pinCode.getValue()
                    pinCode = viewModelPinCode.getValue();
                }
            }
            // Same steps for stateName in slot 5.
            if ((dirtyFlags & 0x320L) != 0) {
                if (viewModel != null) {
                    // read viewModel.stateName
                    viewModelStateName = viewModel.getStateName();
                }
                updateLiveDataRegistration(5, viewModelStateName);
                if (viewModelStateName != null) {
                    // read viewModel.stateName.getValue()
                    stateName = viewModelStateName.getValue();
                }
            }
            // Same steps for district in slot 6.
            if ((dirtyFlags & 0x340L) != 0) {
                if (viewModel != null) {
                    // read viewModel.district
                    viewModelDistrict = viewModel.getDistrict();
                }
                updateLiveDataRegistration(6, viewModelDistrict);
                if (viewModelDistrict != null) {
                    // read viewModel.district.getValue()
                    district = viewModelDistrict.getValue();
                }
            }
            // Same steps for name in slot 7.
            if ((dirtyFlags & 0x380L) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                updateLiveDataRegistration(7, viewModelName);
                if (viewModelName != null) {
                    // read viewModel.name.getValue()
                    name = viewModelName.getValue();
                }
            }
        }
        // Each setText is guarded by the same mask as its read above. A value is written only in a
        // pass that just read it; otherwise its local would still be null and would blank the
        // input.
        if ((dirtyFlags & 0x302L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputFirst, city);
        }
        // Watchers are attached only when bit 0x200 is set, which invalidateAll does and the
        // constructor does through it; setViewModel alone never re-attaches them. The adapter
        // tracks the listener it added to each view, so attaching again on a later full rebind
        // replaces the earlier watcher rather than adding a second one.
        if ((dirtyFlags & 0x200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputFirst, null, null, null, inputFirstandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputSecond, null, null, null, inputSecondandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputFifth, null, null, null, inputFifthandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEighth, null, null, null, inputEighthandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputNinth, null, null, null, inputNinthandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputTenth, null, null, null, inputTenthandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEleventh, null, null, null, inputEleventhandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputTwelfth, null, null, null, inputTwelfthandroidTextAttrChanged);
        }
        // Writes address into inputSecond under the same 0x308 mask used to read it.
        if ((dirtyFlags & 0x308L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputSecond, address);
        }
        // Writes district into inputFifth under mask 0x340.
        if ((dirtyFlags & 0x340L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputFifth, district);
        }
        // Writes stateName into inputEighth under mask 0x320.
        if ((dirtyFlags & 0x320L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEighth, stateName);
        }
        // Writes landMark into inputNinth under mask 0x304.
        if ((dirtyFlags & 0x304L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputNinth, landMark);
        }
        // Writes name into inputTenth under mask 0x380.
        if ((dirtyFlags & 0x380L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputTenth, name);
        }
        // Writes pinCode into inputEleventh under mask 0x310.
        if ((dirtyFlags & 0x310L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEleventh, pinCode);
        }
        // Writes mobileNumber into inputTwelfth under mask 0x301.
        if ((dirtyFlags & 0x301L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputTwelfth, mobileNumber);
        }
    }
}
