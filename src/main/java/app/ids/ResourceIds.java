/*
 * Collects integer ids as public static final ints so other classes can refer to them through one
 * type. Two kinds of constant sit side by side: ID_ constants whose names spell out their own
 * literal values, and named constants that copy the matching R.id field. Nothing is computed or
 * shared at run time, and callers only read these fields. The literal ones are compile-time
 * constants, so javac copies their values into each class that reads them rather than looking them
 * up here.
 */
package app.ids;

import in.evrolor.activity.R;

// View resource ids, each named by its value.
public final class ResourceIds {

  /**
   * Each ID_ field keeps its name suffix and its value identical digit for digit; for example
   * ID_2131362230 holds 2131362230. A caller reading the name to learn the value would be misled
   * if only one side changed. Because these are static final ints with literal initialisers, they
   * are constant expressions: they can serve as switch case labels, and they are inlined into
   * callers, so changing one needs every using class recompiled.
   */
  public static final int ID_2131362230 = 2131362230;
  /**
   * The largest literal in this class, 2131364560, is 16119087 below Integer.MAX_VALUE
   * (2147483647), so each value fits a positive int. A literal written above that bound would fail
   * to compile as an int.
   */
  public static final int ID_2131363283 = 2131363283;

  public static final int ID_2131362236 = 2131362236;
  public static final int ID_2131363298 = 2131363298;

  public static final int ID_2131362244 = 2131362244;
  public static final int ID_2131363365 = 2131363365;

  public static final int ID_2131362253 = 2131362253;
  public static final int ID_2131363428 = 2131363428;

  public static final int ID_2131362260 = 2131362260;
  public static final int ID_2131363444 = 2131363444;

  public static final int ID_2131362262 = 2131362262;
  public static final int ID_2131363445 = 2131363445;

  public static final int ID_2131362279 = 2131362279;
  public static final int ID_2131363475 = 2131363475;

  public static final int ID_2131362417 = 2131362417;
  public static final int ID_2131363476 = 2131363476;

  public static final int ID_2131362418 = 2131362418;
  public static final int ID_2131363477 = 2131363477;

  public static final int ID_2131362419 = 2131362419;
  public static final int ID_2131363478 = 2131363478;

  public static final int ID_2131362420 = 2131362420;
  public static final int ID_2131363538 = 2131363538;

  public static final int ID_2131362423 = 2131362423;
  public static final int ID_2131363569 = 2131363569;

  public static final int ID_2131362426 = 2131362426;
  public static final int ID_2131363583 = 2131363583;

  public static final int ID_2131362427 = 2131362427;
  public static final int ID_2131363634 = 2131363634;

  public static final int ID_2131362430 = 2131362430;
  public static final int ID_2131363653 = 2131363653;

  public static final int ID_2131362458 = 2131362458;
  public static final int ID_2131363658 = 2131363658;

  public static final int ID_2131362460 = 2131362460;
  public static final int ID_2131363663 = 2131363663;

  public static final int ID_2131362502 = 2131362502;
  public static final int ID_2131363668 = 2131363668;

  public static final int ID_2131362544 = 2131362544;
  public static final int ID_2131363670 = 2131363670;

  public static final int ID_2131362551 = 2131362551;
  public static final int ID_2131363733 = 2131363733;

  public static final int ID_2131362614 = 2131362614;
  public static final int ID_2131363756 = 2131363756;

  public static final int ID_2131362642 = 2131362642;
  public static final int ID_2131363809 = 2131363809;

  public static final int ID_2131362643 = 2131362643;
  public static final int ID_2131363959 = 2131363959;

  public static final int ID_2131362644 = 2131362644;
  public static final int ID_2131363965 = 2131363965;

  public static final int ID_2131362645 = 2131362645;
  public static final int ID_2131363967 = 2131363967;

  public static final int ID_2131362646 = 2131362646;
  public static final int ID_2131363968 = 2131363968;

  /**
   * From this group on, blank-line groups hold three constants instead of two. The grouping is
   * layout only: each field is independent and no value depends on its neighbours.
   */
  public static final int ID_2131361798 = 2131361798;
  public static final int ID_2131362647 = 2131362647;
  public static final int ID_2131363976 = 2131363976;

  public static final int ID_2131361800 = 2131361800;
  public static final int ID_2131362648 = 2131362648;
  public static final int ID_2131363978 = 2131363978;

  public static final int ID_2131361803 = 2131361803;
  public static final int ID_2131362649 = 2131362649;
  public static final int ID_2131364049 = 2131364049;

  public static final int ID_2131361821 = 2131361821;
  public static final int ID_2131362650 = 2131362650;
  public static final int ID_2131364052 = 2131364052;

  public static final int ID_2131361858 = 2131361858;
  public static final int ID_2131362651 = 2131362651;
  public static final int ID_2131364120 = 2131364120;

  public static final int ID_2131361859 = 2131361859;
  public static final int ID_2131362652 = 2131362652;
  public static final int ID_2131364121 = 2131364121;

  public static final int ID_2131361879 = 2131361879;
  public static final int ID_2131362714 = 2131362714;
  public static final int ID_2131364133 = 2131364133;

  public static final int ID_2131361880 = 2131361880;
  public static final int ID_2131362716 = 2131362716;
  public static final int ID_2131364225 = 2131364225;

  public static final int ID_2131361881 = 2131361881;
  public static final int ID_2131362759 = 2131362759;
  public static final int ID_2131364322 = 2131364322;

  public static final int ID_2131361895 = 2131361895;
  public static final int ID_2131362800 = 2131362800;
  public static final int ID_2131364332 = 2131364332;

  public static final int ID_2131361896 = 2131361896;
  public static final int ID_2131362819 = 2131362819;
  public static final int ID_2131364337 = 2131364337;

  public static final int ID_2131361908 = 2131361908;
  public static final int ID_2131362845 = 2131362845;
  public static final int ID_2131364350 = 2131364350;

  public static final int ID_2131361914 = 2131361914;
  public static final int ID_2131362868 = 2131362868;
  public static final int ID_2131364352 = 2131364352;

  public static final int ID_2131361915 = 2131361915;
  public static final int ID_2131362896 = 2131362896;
  public static final int ID_2131364353 = 2131364353;

  public static final int ID_2131361919 = 2131361919;
  public static final int ID_2131362972 = 2131362972;
  public static final int ID_2131364378 = 2131364378;

  public static final int ID_2131362078 = 2131362078;
  public static final int ID_2131362973 = 2131362973;
  public static final int ID_2131364477 = 2131364477;

  public static final int ID_2131362085 = 2131362085;
  public static final int ID_2131362997 = 2131362997;
  public static final int ID_2131364511 = 2131364511;

  public static final int ID_2131362096 = 2131362096;
  public static final int ID_2131363033 = 2131363033;
  public static final int ID_2131364529 = 2131364529;

  public static final int ID_2131362107 = 2131362107;
  public static final int ID_2131363119 = 2131363119;
  public static final int ID_2131364547 = 2131364547;

  public static final int ID_2131362108 = 2131362108;
  public static final int ID_2131363158 = 2131363158;
  public static final int ID_2131364558 = 2131364558;

  public static final int ID_2131362110 = 2131362110;
  public static final int ID_2131363160 = 2131363160;
  public static final int ID_2131364560 = 2131364560;

  /**
   * Groups return to pairs from here to the end of the literal block, again with no effect on any
   * value.
   */
  public static final int ID_2131362112 = 2131362112;
  public static final int ID_2131363162 = 2131363162;

  public static final int ID_2131362141 = 2131362141;
  public static final int ID_2131363163 = 2131363163;

  public static final int ID_2131362169 = 2131362169;
  public static final int ID_2131363196 = 2131363196;

  public static final int ID_2131362202 = 2131362202;
  public static final int ID_2131363256 = 2131363256;

  public static final int ID_2131362203 = 2131362203;
  public static final int ID_2131363280 = 2131363280;

  // Ids that callers read by name; their values are the R.id ones.
  public static final int NAMETV = R.id.NAMETV;
  /**
   * Unlike the ID_ literals, each of these fields takes whatever R.id holds when the resource
   * table is regenerated, so a changed id value flows through here without edits. Removing the id
   * from R.id breaks compilation at the line that names it.
   */
  public static final int achievementCm = R.id.achievementCm;
  public static final int achievementL2lm = R.id.achievementL2lm;
  public static final int achievementLm = R.id.achievementLm;
  public static final int amountInput = R.id.amountInput;
  public static final int attendanceRecyclerView = R.id.attendanceRecyclerView;
  public static final int backButton = R.id.backButton;
  public static final int backImage = R.id.backImage;
  public static final int bidAction = R.id.bidAction;
  public static final int bidDate = R.id.bidDate;
  public static final int bidDuration = R.id.bidDuration;
  /**
   * Each name matches its R.id source character for character, underscores and mixed case
   * included, because every field is initialised from the R.id field of the same name. A field can
   * be renamed here alone and still compile, but its name then no longer matches its source.
   */
  public static final int bid_amount_enter_tv = R.id.bid_amount_enter_tv;
  public static final int bid_message_tv = R.id.bid_message_tv;
  public static final int bid_timer_status_tv = R.id.bid_timer_status_tv;
  public static final int btnHeader = R.id.btnHeader;
  public static final int btnProceed = R.id.btnProceed;
  public static final int buttonLayout = R.id.buttonLayout;
  public static final int buttonText = R.id.buttonText;
  public static final int channelRecyclerView = R.id.channelRecyclerView;
  public static final int chkNoVoucher = R.id.chkNoVoucher;
  public static final int chkVoucher = R.id.chkVoucher;
  public static final int confirmNumberInput = R.id.confirmNumberInput;
  public static final int contentScroll = R.id.contentScroll;
  public static final int currentActualHeader = R.id.currentActualHeader;
  public static final int currentTargetHeader = R.id.currentTargetHeader;
  public static final int customerBenefitsText = R.id.customerBenefitsText;
  public static final int customerButton = R.id.customerButton;
  public static final int dateText = R.id.dateText;
  public static final int dayText = R.id.dayText;
  public static final int dealerBenefitsText = R.id.dealerBenefitsText;
  public static final int edtEpin = R.id.edtEpin;
  public static final int emptyPlansText = R.id.emptyPlansText;
  public static final int eprsPinInput = R.id.eprsPinInput;
  public static final int fromDateText = R.id.fromDateText;
  public static final int headerActionButton = R.id.headerActionButton;
  public static final int headerButton = R.id.headerButton;
  public static final int headerView = R.id.headerView;
  public static final int hiddenButton = R.id.hiddenButton;
  public static final int hiddenLayout = R.id.hiddenLayout;
  public static final int imgBack = R.id.imgBack;
  public static final int inTimeText = R.id.inTimeText;
  public static final int itemText = R.id.itemText;
  public static final int itemTypeSpinner = R.id.itemTypeSpinner;
  public static final int item_lead_delete = R.id.item_lead_delete;
  public static final int item_lead_one = R.id.item_lead_one;
  public static final int item_lead_three = R.id.item_lead_three;
  public static final int item_lead_two = R.id.item_lead_two;
  public static final int item_select_geography_tv = R.id.item_select_geography_tv;
  public static final int item_toolbar = R.id.item_toolbar;
  public static final int kpiName = R.id.kpiName;
  public static final int lead_enter_tv = R.id.lead_enter_tv;
  public static final int llVoucherDetails = R.id.llVoucherDetails;
  public static final int maxPrice = R.id.maxPrice;
  public static final int maximum_amount_value_tv = R.id.maximum_amount_value_tv;
  public static final int messageText = R.id.messageText;
  public static final int minimumLeadAmount = R.id.minimumLeadAmount;
  public static final int minimum_bid_tv = R.id.minimum_bid_tv;
  public static final int minimum_lead_tv = R.id.minimum_lead_tv;
  public static final int movielistrcv = R.id.movielistrcv;
  public static final int noDataText = R.id.noDataText;
  public static final int noLeadsText = R.id.noLeadsText;
  public static final int noPackMessage = R.id.noPackMessage;
  public static final int noticeLabel = R.id.noticeLabel;
  public static final int noticeText = R.id.noticeText;
  public static final int numberInput = R.id.numberInput;
  public static final int outTimeText = R.id.outTimeText;
  public static final int previousActualHeader = R.id.previousActualHeader;
  public static final int previousTargetHeader = R.id.previousTargetHeader;
  public static final int proceedButton = R.id.proceedButton;
  public static final int progressContainer = R.id.progressContainer;
  public static final int rechargeAmountInput = R.id.rechargeAmountInput;
  public static final int rechargeAmountText = R.id.rechargeAmountText;
  public static final int recyclerView = R.id.recyclerView;
  public static final int resetInputId = R.id.resetInputId;
  public static final int rootLayout = R.id.rootLayout;
  public static final int rowLayout = R.id.rowLayout;
  public static final int rtnButton = R.id.rtnButton;
  public static final int rvBidHistory = R.id.rvBidHistory;
  public static final int searchView = R.id.searchView;
  public static final int shimmerLayout = R.id.shimmerLayout;
  public static final int submitButton = R.id.submitButton;
  public static final int submit_bid_tv = R.id.submit_bid_tv;
  public static final int subscriberNameText = R.id.subscriberNameText;
  public static final int targetCm = R.id.targetCm;
  public static final int targetList = R.id.targetList;
  public static final int targetRecyclerView = R.id.targetRecyclerView;
  public static final int termsText = R.id.termsText;
  public static final int timer_min_tv = R.id.timer_min_tv;
  public static final int timer_sec_tv = R.id.timer_sec_tv;
  public static final int titleText = R.id.titleText;
  public static final int toDateText = R.id.toDateText;
  public static final int toolbar = R.id.toolbar;
  public static final int toolbarButton = R.id.toolbarButton;
  public static final int toolbarInfoText = R.id.toolbarInfoText;
  public static final int toolbarLayout = R.id.toolbarLayout;
  public static final int toolbarSubtitle = R.id.toolbarSubtitle;
  public static final int toolbarTitle = R.id.toolbarTitle;
  public static final int totalWinLeads = R.id.totalWinLeads;
  public static final int tvFromDate = R.id.tvFromDate;
  public static final int tvNoRecord = R.id.tvNoRecord;
  public static final int tvReset = R.id.tvReset;
  public static final int tvSearch = R.id.tvSearch;
  public static final int tvToDate = R.id.tvToDate;
  public static final int txtAmount = R.id.txtAmount;
  public static final int txtColumnTitle = R.id.txtColumnTitle;
  public static final int txtCurrentMonthActual = R.id.txtCurrentMonthActual;
  public static final int txtCurrentTarget = R.id.txtCurrentTarget;
  public static final int txtOfferName = R.id.txtOfferName;
  public static final int txtPreviousMonthActual = R.id.txtPreviousMonthActual;
  public static final int txtSearchFor = R.id.txtSearchFor;
  public static final int txtSecondPreviousMonthActual = R.id.txtSecondPreviousMonthActual;
  public static final int txtTitle = R.id.txtTitle;
  public static final int txtUserName = R.id.txtUserName;
  public static final int txtVcNo = R.id.txtVcNo;
  public static final int txtVoucherNo = R.id.txtVoucherNo;
  public static final int uploadButton = R.id.uploadButton;
  public static final int userNameText = R.id.userNameText;
  public static final int vcNoInput = R.id.vcNoInput;
  public static final int vcNumberText = R.id.vcNumberText;
  public static final int voucherNumberInput = R.id.voucherNumberInput;
  public static final int winnerDetailsList = R.id.winnerDetailsList;
  public static final int winnerMobile = R.id.winnerMobile;
  public static final int winnerName = R.id.winnerName;
}
