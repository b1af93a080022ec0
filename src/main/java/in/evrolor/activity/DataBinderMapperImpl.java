/*
 * Turns a layout resource id and an inflated view into the matching data binding object. A static
 * table maps each known layout id to a small code from 1 to 60. The single-view getDataBinder
 * reads the view's tag and uses the code's range to pick one of two builder methods. The builder
 * checks that the tag is the exact string for that layout, then constructs the binding class
 * linked to it, or throws when the tag differs. collectDependencies supplies one more mapper from
 * the androidx base adapters library, alongside this one.
 */
package in.evrolor.activity;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.GsbUserLoginRegistrationBindingImpl;
import app.databinding.WatchoDthAddonDetailBindingImpl;
import app.databinding.ErrorWindowBindingImpl;
import app.databinding.ItemInStockStbBindingImpl;
import app.databinding.ActivationDetailsBindingImpl;
import app.databinding.HdfcTransactionBindingImpl;
import app.databinding.CustomerDetailsBindingImpl;
import app.databinding.DstCardItemBindingImpl;
import app.databinding.OminiPackItemBindingImpl;
import app.databinding.ActivationDetailsBindingImpl2;
import app.databinding.LogoutToolbarBindingImpl;
import app.databinding.WalletPaymentBindingImpl;
import app.databinding.ActivatedPastBindingImpl;
import app.databinding.DthAddonItemBindingImpl;
import app.databinding.RefreshListBindingImpl;
import app.databinding.VoucherActivationBindingImpl;
import app.databinding.HotelVcSearchBindingImpl;
import app.databinding.FlexiPackItemBindingImpl;
import app.databinding.FrameBinding2;
import app.databinding.OfferImageViewBindingImpl;
import app.databinding.WatchoVoucherRecBindingImpl;
import app.databinding.InStockStbBindingImpl;
import app.databinding.OfferSubscriptionBindingImpl;
import app.databinding.SearchListBindingImpl;
import app.databinding.OminiPackBindingImpl;
import app.databinding.WebViewTextBindingImpl;
import app.databinding.TransferFormBindingImpl;
import app.databinding.PinPaymentBindingImpl;
import app.databinding.CustomerDetailsBinding;
import app.databinding.PaymentResultBinding;
import app.databinding.PenaltyStatusBinding;
import app.databinding.ActivatedListBinding;
import app.databinding.OttChannelBinding;
import app.databinding.FollowupsBinding;
import app.databinding.RmtCustomerStatusBindingImpl;
import app.databinding.TokenEnquiryBindingImpl;
import app.databinding.ActivatedInPastBindingImpl;
import app.databinding.WatchOttBindingImpl;
import app.databinding.CustomerDetailsBindingImpl2;
import app.databinding.RmtCustomerStatusBindingImpl2;
import app.databinding.SerialOfferBindingImpl;
import app.databinding.WatchoSearchBindingImpl;
import app.databinding.FollowupBindingImpl;
import app.databinding.RmtCustomerStatusDetailsBindingImpl;
import app.databinding.CustomOsUpdateDialogBindingImpl;
import app.databinding.FragmentWatchoSearchBindingImpl;
import app.databinding.ActivityEarnMoreBindingImpl;
import app.databinding.SuperFtaAddonBindingImpl;
import app.databinding.DcrCodeItemBindingImpl;
import app.databinding.FtaSubscriberDetailsDialogBindingImpl;
import app.databinding.ActivityEarnMoreOfferDetailsBindingImpl;
import app.databinding.ActivityUserValidationBindingImpl;
import app.databinding.TvSerialFilterBinding;
import app.databinding.OfferCardBinding;
import app.databinding.OtpVerifyBinding;
import app.databinding.VcTransferBinding;
import app.databinding.DstCardBinding;
import app.databinding.ReasonSpinnerBinding;
import app.databinding.GsbSignupBinding2;

import java.util.ArrayList;
import java.util.List;

/**
 * Every lookup goes through layoutIdToCode first, so a layout reaches a binding class only if it
 * has both an entry in the static table and a case with the same code in one of the two builder
 * methods.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Holds layout id to code pairs, and is written only in the static block below. A lookup for an
   * id that was never put returns the SparseIntArray default of 0. The callers treat that as
   * "unknown layout". The initial capacity of 60 equals the number of entries, so the array does
   * not grow while the block runs.
   */
  private static final SparseIntArray layoutIdToCode = new SparseIntArray(60);

  static {
    // Codes start at 1 because 0 is the value a missed lookup returns, and a layout coded 0 could
    // never be told apart from an unknown one. Entries follow the layout names in alphabetical
    // order, and the codes run without gaps, so the (code - 1) / 50 split in getDataBinder sends
    // each code to exactly one builder.
    layoutIdToCode.put(R.layout.activation_details_view, 1);
    layoutIdToCode.put(R.layout.activity_activation_search, 2);
    layoutIdToCode.put(R.layout.activity_dcr_code_share, 3);
    layoutIdToCode.put(R.layout.activity_dealer_store, 4);
    layoutIdToCode.put(R.layout.activity_melsano_details, 5);
    layoutIdToCode.put(R.layout.activity_dst, 6);
    layoutIdToCode.put(R.layout.activity_dst_list, 7);
    layoutIdToCode.put(R.layout.activity_dstdetails, 8);
    layoutIdToCode.put(R.layout.activity_dstfollowup, 9);
    layoutIdToCode.put(R.layout.activity_earn_more, 10);
    layoutIdToCode.put(R.layout.activity_earn_more_offer_details, 11);
    layoutIdToCode.put(R.layout.activity_gsbotp_read, 12);
    layoutIdToCode.put(R.layout.activity_gsbsignup, 13);
    layoutIdToCode.put(R.layout.activity_gsbuser_login_and_registration, 14);
    layoutIdToCode.put(R.layout.activity_hdfctransaction_detail, 15);
    // The layout name and the binding class need not share a name. Here activity_mlmdashboard
    // builds a LogoutToolbarBindingImpl. This table and the case with the same code are the only
    // link between the two, so renaming or retargeting either side means editing both places.
    layoutIdToCode.put(R.layout.activity_mlmdashboard, 16);
    layoutIdToCode.put(R.layout.activity_mlmloyalty_chart, 17);
    layoutIdToCode.put(R.layout.activity_offer_image_view, 18);
    layoutIdToCode.put(R.layout.activity_omini_pack, 19);
    layoutIdToCode.put(R.layout.activity_payments, 20);
    layoutIdToCode.put(R.layout.activity_recharge_reversal_transaction_details, 21);
    layoutIdToCode.put(R.layout.activity_rmtcustomer_status, 22);
    layoutIdToCode.put(R.layout.activity_rmtcustomer_status_details, 23);
    layoutIdToCode.put(R.layout.activity_super_ftaaddon, 24);
    layoutIdToCode.put(R.layout.activity_user_validation, 25);
    layoutIdToCode.put(R.layout.activity_vc_to_vc_transfer, 26);
    layoutIdToCode.put(R.layout.activity_watcho_dth_addon_detail, 27);
    layoutIdToCode.put(R.layout.activity_watcho_flexi_packs, 28);
    layoutIdToCode.put(R.layout.activity_watcho_flexi_plan_details, 29);
    layoutIdToCode.put(R.layout.activity_watcho_one_plan_details, 30);
    layoutIdToCode.put(R.layout.activity_watcho_voucher_rec, 31);
    layoutIdToCode.put(R.layout.activity_web_view_text_content, 32);
    layoutIdToCode.put(R.layout.activity_wobwarrenty_service, 33);
    layoutIdToCode.put(R.layout.activity_zing_super_hotal, 34);
    // A new layout would take code 61 and a case in buildSecondGroupBinding. That builder still
    // has room up to code 100, where (100 - 1) / 50 is still 1.
    layoutIdToCode.put(R.layout.card_melsano_details, 35);
    layoutIdToCode.put(R.layout.custom_os_update_dailog, 36);
    layoutIdToCode.put(R.layout.dcr_code_item, 37);
    layoutIdToCode.put(R.layout.dialog_filter_offers, 38);
    layoutIdToCode.put(R.layout.dst_list_item_layout, 39);
    layoutIdToCode.put(R.layout.error_card, 40);
    layoutIdToCode.put(R.layout.followup_item_layout, 41);
    layoutIdToCode.put(R.layout.fragment_dth_addon_layout, 42);
    layoutIdToCode.put(R.layout.fragment_hotel_refresh, 43);
    layoutIdToCode.put(R.layout.fragment_in_stock_stb, 44);
    layoutIdToCode.put(R.layout.fragment_mlm_transaction, 45);
    layoutIdToCode.put(R.layout.fragment_omini_packs, 46);
    layoutIdToCode.put(R.layout.fragment_watcho_flexi_packs, 47);
    layoutIdToCode.put(R.layout.fragment_watcho_registration, 48);
    layoutIdToCode.put(R.layout.fragment_watcho_search, 49);
    layoutIdToCode.put(R.layout.fta_subscriber_details_dialog, 50);
    layoutIdToCode.put(R.layout.item_earn_more_offers, 51);
    layoutIdToCode.put(R.layout.item_earn_more_offers_details, 52);
    layoutIdToCode.put(R.layout.item_in_stock_stb, 53);
    layoutIdToCode.put(R.layout.item_omini_pack, 54);
    layoutIdToCode.put(R.layout.item_watcho_dthaddon_new, 55);
    layoutIdToCode.put(R.layout.item_watcho_flexi_pack, 56);
    layoutIdToCode.put(R.layout.omnipack_bottom_she, 57);
    layoutIdToCode.put(R.layout.watcho_checkout_options_sheet, 58);
    layoutIdToCode.put(R.layout.watcho_flexi_addon_sheet, 59);
    // Last code in use. Codes 51 to 60 are the only ones routed to the second builder, because (51
    // - 1) / 50 = 1 and (60 - 1) / 50 = 1.
    layoutIdToCode.put(R.layout.watcho_ott_sheet_dialog, 60);
  }

  /**
   * Handles codes 1 to 50. Each case either returns a new binding or throws, and no case falls
   * through. The tag has already been checked for null by the caller, so every failed comparison
   * here means a tag that is present but wrong.
   */
  private final ViewDataBinding buildFirstGroupBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId is the table code, not the layout id, so the case labels must match the numbers
    // put in the static block.
    switch(internalId) {
          case  1: {
        // The literal is on the left of equals, so a tag of any type compares without a cast, and
        // a non-String tag simply fails the check. The expected value is "layout/" plus the layout
        // name plus "_0". A view inflated from another layout carries a different tag and fails
        // here, even if it reached this case.
        if ("layout/activation_details_view_0".equals(tag)) {
          return new ActivationDetailsBindingImpl(component, view);
        }
        // The message includes the received tag, so a mismatch shows which layout the view
        // actually came from.
        throw new IllegalArgumentException("The tag for activation_details_view is invalid. Received: " + tag);
      }
          case  2: {
        if ("layout/activity_activation_search_0".equals(tag)) {
          // Code 2, activity_activation_search, builds ActivationDetailsBindingImpl2, not the
          // ActivationDetailsBindingImpl used for code 1. The two layouts look alike, but they
          // need separate classes.
          return new ActivationDetailsBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_activation_search is invalid. Received: " + tag);
      }
          case  3: {
        if ("layout/activity_dcr_code_share_0".equals(tag)) {
          // Written with its full package name because this class is not in the import list. It
          // resolves to the same app.databinding package as the other bindings.
          return new app.databinding.DcrCodeShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dcr_code_share is invalid. Received: " + tag);
      }
          case  4: {
        if ("layout/activity_dealer_store_0".equals(tag)) {
          return new FrameBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dealer_store is invalid. Received: " + tag);
      }
          case  5: {
        if ("layout/activity_melsano_details_0".equals(tag)) {
          return new SearchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_melsano_details is invalid. Received: " + tag);
      }
          case  6: {
        if ("layout/activity_dst_0".equals(tag)) {
          // activity_dst is paired with the CustomerDetailsBinding constructor. It is one of
          // several cases here that construct a class named without the Impl suffix.
          return new CustomerDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dst is invalid. Received: " + tag);
      }
          case  7: {
        if ("layout/activity_dst_list_0".equals(tag)) {
          return new FollowupsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dst_list is invalid. Received: " + tag);
      }
          case  8: {
        if ("layout/activity_dstdetails_0".equals(tag)) {
          // Code 8 uses CustomerDetailsBindingImpl2, while code 28 uses
          // CustomerDetailsBindingImpl. Swapping them would hand each layout a binding built for
          // the other's views.
          return new CustomerDetailsBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dstdetails is invalid. Received: " + tag);
      }
          case  9: {
        if ("layout/activity_dstfollowup_0".equals(tag)) {
          return new FollowupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dstfollowup is invalid. Received: " + tag);
      }
          case  10: {
        if ("layout/activity_earn_more_0".equals(tag)) {
          return new ActivityEarnMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_earn_more is invalid. Received: " + tag);
      }
          case  11: {
        if ("layout/activity_earn_more_offer_details_0".equals(tag)) {
          return new ActivityEarnMoreOfferDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_earn_more_offer_details is invalid. Received: " + tag);
      }
          case  12: {
        if ("layout/activity_gsbotp_read_0".equals(tag)) {
          return new OtpVerifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gsbotp_read is invalid. Received: " + tag);
      }
          case  13: {
        if ("layout/activity_gsbsignup_0".equals(tag)) {
          return new GsbSignupBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gsbsignup is invalid. Received: " + tag);
      }
          case  14: {
        if ("layout/activity_gsbuser_login_and_registration_0".equals(tag)) {
          return new GsbUserLoginRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gsbuser_login_and_registration is invalid. Received: " + tag);
      }
          case  15: {
        if ("layout/activity_hdfctransaction_detail_0".equals(tag)) {
          return new HdfcTransactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hdfctransaction_detail is invalid. Received: " + tag);
      }
          case  16: {
        if ("layout/activity_mlmdashboard_0".equals(tag)) {
          return new LogoutToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mlmdashboard is invalid. Received: " + tag);
      }
          case  17: {
        if ("layout/activity_mlmloyalty_chart_0".equals(tag)) {
          return new RefreshListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mlmloyalty_chart is invalid. Received: " + tag);
      }
          case  18: {
        if ("layout/activity_offer_image_view_0".equals(tag)) {
          return new OfferImageViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_offer_image_view is invalid. Received: " + tag);
      }
          case  19: {
        if ("layout/activity_omini_pack_0".equals(tag)) {
          return new OminiPackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_omini_pack is invalid. Received: " + tag);
      }
          case  20: {
        if ("layout/activity_payments_0".equals(tag)) {
          // Code 20, activity_payments, constructs PaymentResultBinding. Worked through: layoutId
          // R.layout.activity_payments gives code 20, (20 - 1) / 50 = 0, so this case is reached
          // from the first branch of getDataBinder.
          return new PaymentResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payments is invalid. Received: " + tag);
      }
          case  21: {
        if ("layout/activity_recharge_reversal_transaction_details_0".equals(tag)) {
          // Codes 21 and 22 build two different RmtCustomerStatus classes. Code 21 is the recharge
          // reversal layout, and code 22 is the one named after the status screen.
          return new RmtCustomerStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_reversal_transaction_details is invalid. Received: " + tag);
      }
          case  22: {
        if ("layout/activity_rmtcustomer_status_0".equals(tag)) {
          return new RmtCustomerStatusBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rmtcustomer_status is invalid. Received: " + tag);
      }
          case  23: {
        if ("layout/activity_rmtcustomer_status_details_0".equals(tag)) {
          return new RmtCustomerStatusDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rmtcustomer_status_details is invalid. Received: " + tag);
      }
          case  24: {
        if ("layout/activity_super_ftaaddon_0".equals(tag)) {
          return new SuperFtaAddonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_super_ftaaddon is invalid. Received: " + tag);
      }
          case  25: {
        if ("layout/activity_user_validation_0".equals(tag)) {
          return new ActivityUserValidationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_validation is invalid. Received: " + tag);
      }
          case  26: {
        if ("layout/activity_vc_to_vc_transfer_0".equals(tag)) {
          return new VcTransferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vc_to_vc_transfer is invalid. Received: " + tag);
      }
          case  27: {
        if ("layout/activity_watcho_dth_addon_detail_0".equals(tag)) {
          return new WatchoDthAddonDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watcho_dth_addon_detail is invalid. Received: " + tag);
      }
          case  28: {
        if ("layout/activity_watcho_flexi_packs_0".equals(tag)) {
          return new CustomerDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watcho_flexi_packs is invalid. Received: " + tag);
      }
          case  29: {
        if ("layout/activity_watcho_flexi_plan_details_0".equals(tag)) {
          return new WalletPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watcho_flexi_plan_details is invalid. Received: " + tag);
      }
          case  30: {
        if ("layout/activity_watcho_one_plan_details_0".equals(tag)) {
          return new VoucherActivationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watcho_one_plan_details is invalid. Received: " + tag);
      }
          case  31: {
        if ("layout/activity_watcho_voucher_rec_0".equals(tag)) {
          return new WatchoVoucherRecBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watcho_voucher_rec is invalid. Received: " + tag);
      }
          case  32: {
        if ("layout/activity_web_view_text_content_0".equals(tag)) {
          return new WebViewTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view_text_content is invalid. Received: " + tag);
      }
          case  33: {
        if ("layout/activity_wobwarrenty_service_0".equals(tag)) {
          // activity_wobwarrenty_service builds PenaltyStatusBinding. The layout name is kept
          // exactly as spelled, because the tag string must match it character for character.
          return new PenaltyStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wobwarrenty_service is invalid. Received: " + tag);
      }
          case  34: {
        if ("layout/activity_zing_super_hotal_0".equals(tag)) {
          return new TokenEnquiryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_zing_super_hotal is invalid. Received: " + tag);
      }
          case  35: {
        if ("layout/card_melsano_details_0".equals(tag)) {
          return new SerialOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_melsano_details is invalid. Received: " + tag);
      }
          case  36: {
        // The tag string uses the layout's own spelling, custom_os_update_dailog. Correcting the
        // spelling here alone would make every view from that layout throw.
        if ("layout/custom_os_update_dailog_0".equals(tag)) {
          return new CustomOsUpdateDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_os_update_dailog is invalid. Received: " + tag);
      }
          case  37: {
        if ("layout/dcr_code_item_0".equals(tag)) {
          return new DcrCodeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dcr_code_item is invalid. Received: " + tag);
      }
          case  38: {
        if ("layout/dialog_filter_offers_0".equals(tag)) {
          return new TvSerialFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_filter_offers is invalid. Received: " + tag);
      }
          case  39: {
        if ("layout/dst_list_item_layout_0".equals(tag)) {
          return new DstCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dst_list_item_layout is invalid. Received: " + tag);
      }
          case  40: {
        if ("layout/error_card_0".equals(tag)) {
          return new ErrorWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for error_card is invalid. Received: " + tag);
      }
          case  41: {
        if ("layout/followup_item_layout_0".equals(tag)) {
          return new DstCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for followup_item_layout is invalid. Received: " + tag);
      }
          case  42: {
        if ("layout/fragment_dth_addon_layout_0".equals(tag)) {
          return new ActivatedPastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dth_addon_layout is invalid. Received: " + tag);
      }
          case  43: {
        if ("layout/fragment_hotel_refresh_0".equals(tag)) {
          return new HotelVcSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hotel_refresh is invalid. Received: " + tag);
      }
          case  44: {
        if ("layout/fragment_in_stock_stb_0".equals(tag)) {
          return new InStockStbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_in_stock_stb is invalid. Received: " + tag);
      }
          case  45: {
        if ("layout/fragment_mlm_transaction_0".equals(tag)) {
          return new TransferFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mlm_transaction is invalid. Received: " + tag);
      }
          case  46: {
        if ("layout/fragment_omini_packs_0".equals(tag)) {
          // Code 46, fragment_omini_packs, builds ActivatedListBinding. This is separate from code
          // 19, activity_omini_pack, which builds OminiPackBindingImpl.
          return new ActivatedListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_omini_packs is invalid. Received: " + tag);
      }
          case  47: {
        if ("layout/fragment_watcho_flexi_packs_0".equals(tag)) {
          return new ActivatedInPastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watcho_flexi_packs is invalid. Received: " + tag);
      }
          case  48: {
        if ("layout/fragment_watcho_registration_0".equals(tag)) {
          return new WatchoSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watcho_registration is invalid. Received: " + tag);
      }
          case  49: {
        if ("layout/fragment_watcho_search_0".equals(tag)) {
          return new FragmentWatchoSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watcho_search is invalid. Received: " + tag);
      }
          // Code 50 is the highest code this method handles. (50 - 1) / 50 = 0 keeps it in the
          // first group, while 51 moves to the second.
          case  50: {
        if ("layout/fta_subscriber_details_dialog_0".equals(tag)) {
          return new FtaSubscriberDetailsDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fta_subscriber_details_dialog is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches none of the cases 1 to 50. getDataBinder then passes
    // the null back to its own caller.
    return null;
  }

  /**
   * Handles codes 51 to 60 with the same pattern as the first builder. Each case checks the tag
   * string, then either constructs the binding or throws IllegalArgumentException.
   */
  private final ViewDataBinding buildSecondGroupBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
          // Worked through: R.layout.item_earn_more_offers maps to 51, (51 - 1) / 50 = 1, so
          // getDataBinder calls this method, which builds OfferCardBinding when the tag is
          // "layout/item_earn_more_offers_0".
          case  51: {
        if ("layout/item_earn_more_offers_0".equals(tag)) {
          return new OfferCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_earn_more_offers is invalid. Received: " + tag);
      }
          case  52: {
        if ("layout/item_earn_more_offers_details_0".equals(tag)) {
          // item_earn_more_offers_details is paired with ReasonSpinnerBinding. It is a different
          // class from the ActivityEarnMoreOfferDetailsBindingImpl that code 11 uses.
          return new ReasonSpinnerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_earn_more_offers_details is invalid. Received: " + tag);
      }
          case  53: {
        if ("layout/item_in_stock_stb_0".equals(tag)) {
          return new ItemInStockStbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_in_stock_stb is invalid. Received: " + tag);
      }
          case  54: {
        if ("layout/item_omini_pack_0".equals(tag)) {
          return new OminiPackItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_omini_pack is invalid. Received: " + tag);
      }
          case  55: {
        if ("layout/item_watcho_dthaddon_new_0".equals(tag)) {
          return new DthAddonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_watcho_dthaddon_new is invalid. Received: " + tag);
      }
          case  56: {
        if ("layout/item_watcho_flexi_pack_0".equals(tag)) {
          return new FlexiPackItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_watcho_flexi_pack is invalid. Received: " + tag);
      }
          case  57: {
        // The tag must read omnipack_bottom_she, exactly as the layout is named. A tag with any
        // other ending fails the check and throws.
        if ("layout/omnipack_bottom_she_0".equals(tag)) {
          return new OfferSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for omnipack_bottom_she is invalid. Received: " + tag);
      }
          case  58: {
        if ("layout/watcho_checkout_options_sheet_0".equals(tag)) {
          return new PinPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for watcho_checkout_options_sheet is invalid. Received: " + tag);
      }
          case  59: {
        if ("layout/watcho_flexi_addon_sheet_0".equals(tag)) {
          return new OttChannelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for watcho_flexi_addon_sheet is invalid. Received: " + tag);
      }
          // Last assigned code. Nothing here handles 61 or above, so an entry added to the table
          // without a matching case would make this method return null.
          case  60: {
        if ("layout/watcho_ott_sheet_dialog_0".equals(tag)) {
          return new WatchOttBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for watcho_ott_sheet_dialog is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is not one of the cases 51 to 60.
    return null;
  }

  /**
   * Returns the other mappers to consult alongside this one. The list holds exactly one entry, the
   * base adapters mapper from the androidx data binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on each call. This method keeps no reference to the list or to the
    // mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves the binding for a single root view. The layout id goes through the table, the tag is
   * required, and the code's range picks the builder. Unknown layouts give null, known layouts
   * with a bad tag throw, and known layouts with the right tag give a new binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id missing from the table, SparseIntArray.get returns 0, which skips the whole
    // block below and ends in the final return null.
    int code = layoutIdToCode.get(layoutId);
    if(code > 0) {
      // The tag is read only after the layout is known to this mapper, so views from unknown
      // layouts are never required to carry a tag.
      final Object tag = view.getTag();
      // Gives a distinct error for a view with no tag at all. Without this check, the builder's
      // equals would fail and report an invalid tag of null instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Codes are split into groups of 50 per builder method
      switch((code - 1) / 50) {
        // Group 0 covers codes 1 to 50. Code 1 gives (1 - 1) / 50 = 0 and code 50 gives 49 / 50 =
        // 0.
        case 0:  {
          return buildFirstGroupBinding(component, view, code, tag);
        }
        // Group 1 covers codes 51 to 100, of which 51 to 60 are used. A group index of 2 or more
        // matches no case and falls through to return null.
        case 1:  {
          return buildSecondGroupBinding(component, view, code, tag);
        }
      }
    }
    // Reached for layouts not in the table, for a group index with no case, or when a builder
    // returns null.
    return null;
  }

  /**
   * Overload for a layout whose content is given as several root views. It checks the array and
   * the tag of its first element only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // A null or empty array returns null before the table is read, so view[0] below is never read
    // from an empty array.
    if(view == null || view.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload. A layout missing from the table gives 0 and skips
    // the tag check.
    int code = layoutIdToCode.get(layoutId);
    if(code > 0) {
      // Only the first view's tag is read. Tags on the remaining views in the array are not
      // examined here.
      final Object tag = view[0].getTag();
      // Throws the same "view must have a tag" RuntimeException as the single-view overload when
      // the layout is known but the first view has no tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
