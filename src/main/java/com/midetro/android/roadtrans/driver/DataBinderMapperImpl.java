/*
 * Resolves Android layout resources to their view-binding objects, and maps binding tags and
 * variable ids back to layout ids and names. A layout resource id first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a dense local id from 1 to 83. getDataBinder then picks one of two
 * switch methods by that id and checks the root view's tag before it constructs the matching Impl
 * class, either directly or by reflection through createByName. getLayoutId works the other way,
 * turning a "layout/<name>_0" tag into its resource id through InnerLayoutIdLookup, and
 * convertBrIdToString reads names from InnerBrLookup. All three tables are static and are filled
 * once in static initializers.
 */
package com.midetro.android.roadtrans.driver;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midetro.android.roadtrans.driver.databinding.ActivityAuxiliaryFreightDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityBillDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityCapacityDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityChannelDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityContractBcDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityContractMbDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityDeclareDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityDemandBjDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityDemandDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityDispatchDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityDispatcherDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityDrayageDrivertaskInfoDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityEvaluateBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityEvaluateDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityGoodsDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityJcyyBillInfoDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityOfferDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityOrderListInfoDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityOrderTicketDetailInfoBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityPortOrderDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityPortStyleDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityQuotesDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityShipArchivesDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityShipDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityShipperCapacityDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityShipperGoodsDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityShipperQuotesDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivitySourceDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityUploadReceiptCertificateBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityUserAccountInfoBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityUserAptitudeBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityVehicleDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityWalletInfoBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityWccyBillInfoDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityWccyDealnoClaimBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityWccyJobOrderInfoDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityWccyScrambleShippingNoteInfoDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityWccyShippingNoteInfoDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.FragmentContractDetailBulkgroceryBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.FragmentContractDetailContainerBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.FragmentClaimHpInfoBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.FragmentClaimJyInfoBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.FragmentDemandQuotesViewBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.FragmentQuotesViewBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.LayoutFoldBulkgroceryOthersInfoBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.LayoutFoldContainerOthersInfoBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.LayoutFoldGoodsInfoBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.LayoutFoldQuotesInfoBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.LayoutShipperFoldGoodsInfoBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.LayoutShipperFoldQuotesInfoBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ListItemConfirmDeclareBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ListItemCreateBillTaskBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ListItemCreateOfferSelectDispatchBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ListItemDeclareCreateSelectDispatchBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ListItemDeclareMultiBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ListItemDispatchBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ListItemDispatchCacheBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ListItemEvaluateShowBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ListItemGetEvaluateBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ListItemGiveEvaluateBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ListItemHistoryDispatchVehicleBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ListItemJccyTicketListCreateBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ListItemJcyyOrderConfirmCreatBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ListItemMyEntrustBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ListItemMyEntrustShowBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ListItemOfferRoutePlanBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ListItemOfferSearchRouteBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ListItemOfferSearchStationBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ListItemOrdermainForsetInfoBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ListItemPhoneRecordBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ListItemPhoneShowBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ListItemSettingSpecifyBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ListItemWalletCashCallBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ListItemWccyBillInfoCreateBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ListItemWccyCtnInfoBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ListItemWccyJobOrderCacheBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ListItemWccyLinkShippingNoteInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every method answers from static tables or from its arguments, so an instance holds no state of
 * its own and separate instances give the same results. The class extends the androidx
 * DataBinderMapper and overrides its lookup methods: single-view and multi-view binding creation,
 * tag-to-layout translation, variable-name lookup and the dependency list.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids are numbered densely from 1, in the same order as the put calls in the static block
   * below. Zero is left unused because SparseIntArray.get returns 0 for a key it does not hold,
   * and getDataBinder reads 0 as "not a layout of this mapper". Each value must stay unique, or
   * two layouts would reach the same case.
   */
  private static final int LAYOUT_ACTIVITYAUXILIARYFREIGHTDETAIL = 1;

  private static final int LAYOUT_ACTIVITYBILLDETAIL = 2;

  private static final int LAYOUT_ACTIVITYCAPACITYDETAIL = 3;

  private static final int LAYOUT_ACTIVITYCHANNELDETAIL = 4;

  private static final int LAYOUT_ACTIVITYCONTRACTBCDETAIL = 5;

  private static final int LAYOUT_ACTIVITYCONTRACTMBDETAIL = 6;

  private static final int LAYOUT_ACTIVITYDECLAREDETAIL = 7;

  private static final int LAYOUT_ACTIVITYDEMANDBJDETAIL = 8;

  private static final int LAYOUT_ACTIVITYDEMANDDETAIL = 9;

  private static final int LAYOUT_ACTIVITYDISPATCHDETAIL = 10;

  private static final int LAYOUT_ACTIVITYDISPATCHERDETAIL = 11;

  private static final int LAYOUT_ACTIVITYDRAYAGEDRIVERTASKINFODETAIL = 12;

  private static final int LAYOUT_ACTIVITYEVALUATE = 13;

  private static final int LAYOUT_ACTIVITYEVALUATEDETAIL = 14;

  /**
   * Value 15 lies in the first group (1 to 50). Its case builds the binding through createByName
   * instead of a direct constructor call, as do the cases for 21, 23, 31, 33 and 44.
   */
  private static final int LAYOUT_ACTIVITYFANKUIDETAIL = 15;

  private static final int LAYOUT_ACTIVITYGOODSDETAIL = 16;

  private static final int LAYOUT_ACTIVITYJCYYBILLINFODETAIL = 17;

  private static final int LAYOUT_ACTIVITYOFFERDETAIL = 18;

  private static final int LAYOUT_ACTIVITYORDERLISTINFODETAIL = 19;

  private static final int LAYOUT_ACTIVITYORDERTICKETDETAILINFO = 20;

  /**
   * Value 21 is one of the ids whose binding createBindingGroupOne loads by name through
   * createByName.
   */
  private static final int LAYOUT_ACTIVITYPERSONALINFODISPLAY = 21;

  private static final int LAYOUT_ACTIVITYPORTORDERDETAIL = 22;

  /**
   * Value 23 is also created by name. Its neighbour 22, the port order detail layout, is
   * constructed directly, so the two differ in how a failure shows up.
   */
  private static final int LAYOUT_ACTIVITYPORTORDERORDERINFO = 23;

  private static final int LAYOUT_ACTIVITYPORTSTYLEDETAIL = 24;

  private static final int LAYOUT_ACTIVITYQUOTESDETAIL = 25;

  private static final int LAYOUT_ACTIVITYSHIPARCHIVESDETAIL = 26;

  private static final int LAYOUT_ACTIVITYSHIPDETAIL = 27;

  private static final int LAYOUT_ACTIVITYSHIPPERCAPACITYDETAIL = 28;

  private static final int LAYOUT_ACTIVITYSHIPPERGOODSDETAIL = 29;

  private static final int LAYOUT_ACTIVITYSHIPPERQUOTESDETAIL = 30;

  /**
   * Value 31 is created reflectively, while 28 to 30 on the lines just above use direct
   * constructors.
   */
  private static final int LAYOUT_ACTIVITYSHIPPERTRADEDETAIL = 31;

  private static final int LAYOUT_ACTIVITYSOURCEDETAIL = 32;

  /**
   * Value 33 is created reflectively, like 31. Both trade detail layouts go through createByName.
   */
  private static final int LAYOUT_ACTIVITYTRADEDETAIL = 33;

  private static final int LAYOUT_ACTIVITYUPLOADRECEIPTCERTIFICATE = 34;

  private static final int LAYOUT_ACTIVITYUSERACCOUNTINFO = 35;

  private static final int LAYOUT_ACTIVITYUSERAPTITUDE = 36;

  private static final int LAYOUT_ACTIVITYVEHICLEDETAIL = 37;

  private static final int LAYOUT_ACTIVITYWALLETINFO = 38;

  private static final int LAYOUT_ACTIVITYWCCYBILLINFODETAIL = 39;

  private static final int LAYOUT_ACTIVITYWCCYDEALNOCLAIM = 40;

  private static final int LAYOUT_ACTIVITYWCCYJOBORDERINFODETAIL = 41;

  private static final int LAYOUT_ACTIVITYWCCYSCRAMBLESHIPPINGNOTEINFODETAIL = 42;

  private static final int LAYOUT_ACTIVITYWCCYSHIPPINGNOTEINFODETAIL = 43;

  /**
   * Value 44 is the first fragment id and the only fragment id whose binding is created by name.
   * Fragment ids 45 to 50 use direct constructors.
   */
  private static final int LAYOUT_FRAGMENTBULKTRANSPORTTASKDETAIL = 44;

  private static final int LAYOUT_FRAGMENTCLAIMHPINFO = 45;

  private static final int LAYOUT_FRAGMENTCLAIMJYINFO = 46;

  private static final int LAYOUT_FRAGMENTCONTRACTDETAILBULKGROCERY = 47;

  private static final int LAYOUT_FRAGMENTCONTRACTDETAILCONTAINER = 48;

  private static final int LAYOUT_FRAGMENTDEMANDQUOTESVIEW = 49;

  /**
   * 50 is the highest id that createBindingGroupOne handles. (50 - 1) / 50 is 0 in integer
   * division, so getDataBinder still sends it to the first group.
   */
  private static final int LAYOUT_FRAGMENTQUOTESVIEW = 50;

  /**
   * 51 starts the second group, because (51 - 1) / 50 is 1. This id and every later id up to 83
   * are built in createBindingGroupTwo. If a constant moves across the 50/51 boundary, its case
   * must move to the other switch method as well.
   */
  private static final int LAYOUT_LAYOUTFOLDBULKGROCERYOTHERSINFO = 51;

  private static final int LAYOUT_LAYOUTFOLDCONTAINEROTHERSINFO = 52;

  private static final int LAYOUT_LAYOUTFOLDGOODSINFO = 53;

  private static final int LAYOUT_LAYOUTFOLDQUOTESINFO = 54;

  private static final int LAYOUT_LAYOUTSHIPPERFOLDGOODSINFO = 55;

  private static final int LAYOUT_LAYOUTSHIPPERFOLDQUOTESINFO = 56;

  private static final int LAYOUT_LISTITEMCONFIRMDECLARE = 57;

  private static final int LAYOUT_LISTITEMCREATEBILLTASK = 58;

  private static final int LAYOUT_LISTITEMCREATEOFFERSELECTDISPATCH = 59;

  private static final int LAYOUT_LISTITEMDECLARECREATESELECTDISPATCH = 60;

  private static final int LAYOUT_LISTITEMDECLAREMULTI = 61;

  private static final int LAYOUT_LISTITEMDISPATCH = 62;

  private static final int LAYOUT_LISTITEMDISPATCHCACHE = 63;

  private static final int LAYOUT_LISTITEMEVALUATESHOW = 64;

  private static final int LAYOUT_LISTITEMGETEVALUATE = 65;

  private static final int LAYOUT_LISTITEMGIVEEVALUATE = 66;

  private static final int LAYOUT_LISTITEMHISTORYDISPATCHVEHICLE = 67;

  private static final int LAYOUT_LISTITEMJCCYTICKETLISTCREATE = 68;

  private static final int LAYOUT_LISTITEMJCYYORDERCONFIRMCREAT = 69;

  private static final int LAYOUT_LISTITEMMYENTRUST = 70;

  private static final int LAYOUT_LISTITEMMYENTRUSTSHOW = 71;

  private static final int LAYOUT_LISTITEMOFFERROUTEPLAN = 72;

  private static final int LAYOUT_LISTITEMOFFERSEARCHROUTE = 73;

  private static final int LAYOUT_LISTITEMOFFERSEARCHSTATION = 74;

  private static final int LAYOUT_LISTITEMORDERMAINFORSETINFO = 75;

  private static final int LAYOUT_LISTITEMPHONERECORD = 76;

  private static final int LAYOUT_LISTITEMPHONESHOW = 77;

  private static final int LAYOUT_LISTITEMSETTINGSPECIFY = 78;

  private static final int LAYOUT_LISTITEMWALLETCASHCALL = 79;

  private static final int LAYOUT_LISTITEMWCCYBILLINFOCREATE = 80;

  private static final int LAYOUT_LISTITEMWCCYCTNINFO = 81;

  private static final int LAYOUT_LISTITEMWCCYJOBORDERCACHE = 82;

  /**
   * 83 is the last local id and equals the number of entries put into INTERNAL_LAYOUT_ID_LOOKUP
   * and InnerLayoutIdLookup.sKeys. Ids up to 100 would still route to the second group. 101 gives
   * (101 - 1) / 50 = 2, which has no case in getDataBinder and falls through to null.
   */
  private static final int LAYOUT_LISTITEMWCCYLINKSHIPPINGNOTEINFO = 83;

  /**
   * Keys are R.layout resource ids and values are the local ids above. The initial capacity of 83
   * equals the number of put calls below, so every entry fits without the array growing. Being
   * public and static, the map is shared by every instance and every thread that reads it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(83);

  static {
    // The static block runs once when the class is initialized, before any method can read the
    // map. Each R.layout id should appear once: a second put with the same key would overwrite the
    // earlier local id. A layout left out here gets 0 from get, so getDataBinder returns null for
    // it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auxiliary_freight_detail, LAYOUT_ACTIVITYAUXILIARYFREIGHTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bill_detail, LAYOUT_ACTIVITYBILLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_capacity_detail, LAYOUT_ACTIVITYCAPACITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_detail, LAYOUT_ACTIVITYCHANNELDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contract_bc_detail, LAYOUT_ACTIVITYCONTRACTBCDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contract_mb_detail, LAYOUT_ACTIVITYCONTRACTMBDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_declare_detail, LAYOUT_ACTIVITYDECLAREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_demand_bj_detail, LAYOUT_ACTIVITYDEMANDBJDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_demand_detail, LAYOUT_ACTIVITYDEMANDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dispatch_detail, LAYOUT_ACTIVITYDISPATCHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dispatcher_detail, LAYOUT_ACTIVITYDISPATCHERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drayage_drivertask_info_detail, LAYOUT_ACTIVITYDRAYAGEDRIVERTASKINFODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_evaluate, LAYOUT_ACTIVITYEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_evaluate_detail, LAYOUT_ACTIVITYEVALUATEDETAIL);
    // activity_fankui_detail maps to local id 15. That case loads ActivityFankuiDetailBindingImpl
    // by name, so the class has no import above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fankui_detail, LAYOUT_ACTIVITYFANKUIDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_detail, LAYOUT_ACTIVITYGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jcyy_bill_info_detail, LAYOUT_ACTIVITYJCYYBILLINFODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offer_detail, LAYOUT_ACTIVITYOFFERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_list_info_detail, LAYOUT_ACTIVITYORDERLISTINFODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_ticket_detail_info, LAYOUT_ACTIVITYORDERTICKETDETAILINFO);
    // activity_personal_info_display is entry 21 and, like entry 15, resolves to a class loaded
    // through createByName.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_info_display, LAYOUT_ACTIVITYPERSONALINFODISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_port_order_detail, LAYOUT_ACTIVITYPORTORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_port_order_order_info, LAYOUT_ACTIVITYPORTORDERORDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_port_style_detail, LAYOUT_ACTIVITYPORTSTYLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quotes_detail, LAYOUT_ACTIVITYQUOTESDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ship_archives_detail, LAYOUT_ACTIVITYSHIPARCHIVESDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ship_detail, LAYOUT_ACTIVITYSHIPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shipper_capacity_detail, LAYOUT_ACTIVITYSHIPPERCAPACITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shipper_goods_detail, LAYOUT_ACTIVITYSHIPPERGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shipper_quotes_detail, LAYOUT_ACTIVITYSHIPPERQUOTESDETAIL);
    // activity_shipper_trade_detail (31) and activity_trade_detail (33, two lines down) both
    // resolve through createByName and have no imports above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shipper_trade_detail, LAYOUT_ACTIVITYSHIPPERTRADEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_source_detail, LAYOUT_ACTIVITYSOURCEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trade_detail, LAYOUT_ACTIVITYTRADEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_receipt_certificate, LAYOUT_ACTIVITYUPLOADRECEIPTCERTIFICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_account_info, LAYOUT_ACTIVITYUSERACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_aptitude, LAYOUT_ACTIVITYUSERAPTITUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vehicle_detail, LAYOUT_ACTIVITYVEHICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_info, LAYOUT_ACTIVITYWALLETINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wccy_bill_info_detail, LAYOUT_ACTIVITYWCCYBILLINFODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wccy_dealno_claim, LAYOUT_ACTIVITYWCCYDEALNOCLAIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wccy_job_order_info_detail, LAYOUT_ACTIVITYWCCYJOBORDERINFODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wccy_scramble_shipping_note_info_detail, LAYOUT_ACTIVITYWCCYSCRAMBLESHIPPINGNOTEINFODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wccy_shipping_note_info_detail, LAYOUT_ACTIVITYWCCYSHIPPINGNOTEINFODETAIL);
    // fragment_bulktransport_task_detail maps to 44, the only fragment layout whose binding is
    // created through createByName.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bulktransport_task_detail, LAYOUT_FRAGMENTBULKTRANSPORTTASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_claim_hp_info, LAYOUT_FRAGMENTCLAIMHPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_claim_jy_info, LAYOUT_FRAGMENTCLAIMJYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contract_detail_bulkgrocery, LAYOUT_FRAGMENTCONTRACTDETAILBULKGROCERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contract_detail_container, LAYOUT_FRAGMENTCONTRACTDETAILCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_demand_quotes_view, LAYOUT_FRAGMENTDEMANDQUOTESVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quotes_view, LAYOUT_FRAGMENTQUOTESVIEW);
    // The entries from here to the end map layouts to local ids 51 to 83, and
    // createBindingGroupTwo builds all of them with direct constructor calls.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fold_bulkgrocery_others_info, LAYOUT_LAYOUTFOLDBULKGROCERYOTHERSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fold_container_others_info, LAYOUT_LAYOUTFOLDCONTAINEROTHERSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fold_goods_info, LAYOUT_LAYOUTFOLDGOODSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fold_quotes_info, LAYOUT_LAYOUTFOLDQUOTESINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shipper_fold_goods_info, LAYOUT_LAYOUTSHIPPERFOLDGOODSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shipper_fold_quotes_info, LAYOUT_LAYOUTSHIPPERFOLDQUOTESINFO);
    // From here on, the list_item layouts take local ids 57 to 83 in the order written.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_confirm_declare, LAYOUT_LISTITEMCONFIRMDECLARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_create_bill_task, LAYOUT_LISTITEMCREATEBILLTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_create_offer_select_dispatch, LAYOUT_LISTITEMCREATEOFFERSELECTDISPATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_declare_create_select_dispatch, LAYOUT_LISTITEMDECLARECREATESELECTDISPATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_declare_multi, LAYOUT_LISTITEMDECLAREMULTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_dispatch, LAYOUT_LISTITEMDISPATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_dispatch_cache, LAYOUT_LISTITEMDISPATCHCACHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_evaluate_show, LAYOUT_LISTITEMEVALUATESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_get_evaluate, LAYOUT_LISTITEMGETEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_give_evaluate, LAYOUT_LISTITEMGIVEEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_history_dispatch_vehicle, LAYOUT_LISTITEMHISTORYDISPATCHVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_jccy_ticket_list_create, LAYOUT_LISTITEMJCCYTICKETLISTCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_jcyy_order_confirm_creat, LAYOUT_LISTITEMJCYYORDERCONFIRMCREAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_my_entrust, LAYOUT_LISTITEMMYENTRUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_my_entrust_show, LAYOUT_LISTITEMMYENTRUSTSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_offer_route_plan, LAYOUT_LISTITEMOFFERROUTEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_offer_search_route, LAYOUT_LISTITEMOFFERSEARCHROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_offer_search_station, LAYOUT_LISTITEMOFFERSEARCHSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_ordermain_forset_info, LAYOUT_LISTITEMORDERMAINFORSETINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_phone_record, LAYOUT_LISTITEMPHONERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_phone_show, LAYOUT_LISTITEMPHONESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_setting_specify, LAYOUT_LISTITEMSETTINGSPECIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_wallet_cash_call, LAYOUT_LISTITEMWALLETCASHCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_wccy_bill_info_create, LAYOUT_LISTITEMWCCYBILLINFOCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_wccy_ctn_info, LAYOUT_LISTITEMWCCYCTNINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_wccy_job_order_cache, LAYOUT_LISTITEMWCCYJOBORDERCACHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_wccy_link_shipping_note_info, LAYOUT_LISTITEMWCCYLINKSHIPPINGNOTEINFO);
  }

  /**
   * Builds the binding for local ids 1 to 50. Each case compares the view's tag with the exact
   * "layout/<name>_0" string for its layout. A match returns a new Impl; anything else throws
   * IllegalArgumentException, so a view inflated from a different layout cannot receive the wrong
   * binding class. The method is public and can be called directly; an id outside 1 to 50 matches
   * no case and ends at the final return null.
   */
  public final ViewDataBinding createBindingGroupOne(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Each case body is a braced block that either returns or throws, so control never falls
    // through into the next case.
    switch (localizedLayoutId) {
      // Example: for a view whose tag is "layout/activity_auxiliary_freight_detail_0", the
      // constructor below runs. Any other tag, such as "layout/activity_bill_detail_0", reaches
      // the throw.
      case  LAYOUT_ACTIVITYAUXILIARYFREIGHTDETAIL: {
        // The string literal is the receiver of equals, so a null tag just fails the comparison
        // and reaches the throw instead of raising a NullPointerException. getDataBinder has
        // already rejected null tags before calling here.
        if ("layout/activity_auxiliary_freight_detail_0".equals(tag)) {
          return new ActivityAuxiliaryFreightDetailBindingImpl(bindingComponent, view);
        }
        // The message joins the received tag by string concatenation, which goes through
        // String.valueOf. A non-String tag therefore shows its toString text, and a null one
        // prints as "Received: null".
        throw new IllegalArgumentException("The tag for activity_auxiliary_freight_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBILLDETAIL: {
        if ("layout/activity_bill_detail_0".equals(tag)) {
          return new ActivityBillDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bill_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAPACITYDETAIL: {
        if ("layout/activity_capacity_detail_0".equals(tag)) {
          return new ActivityCapacityDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_capacity_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANNELDETAIL: {
        if ("layout/activity_channel_detail_0".equals(tag)) {
          return new ActivityChannelDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_channel_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTRACTBCDETAIL: {
        if ("layout/activity_contract_bc_detail_0".equals(tag)) {
          return new ActivityContractBcDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_contract_bc_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTRACTMBDETAIL: {
        if ("layout/activity_contract_mb_detail_0".equals(tag)) {
          return new ActivityContractMbDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_contract_mb_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDECLAREDETAIL: {
        if ("layout/activity_declare_detail_0".equals(tag)) {
          return new ActivityDeclareDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_declare_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEMANDBJDETAIL: {
        if ("layout/activity_demand_bj_detail_0".equals(tag)) {
          return new ActivityDemandBjDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_demand_bj_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEMANDDETAIL: {
        if ("layout/activity_demand_detail_0".equals(tag)) {
          return new ActivityDemandDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_demand_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISPATCHDETAIL: {
        if ("layout/activity_dispatch_detail_0".equals(tag)) {
          return new ActivityDispatchDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_dispatch_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISPATCHERDETAIL: {
        if ("layout/activity_dispatcher_detail_0".equals(tag)) {
          return new ActivityDispatcherDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_dispatcher_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDRAYAGEDRIVERTASKINFODETAIL: {
        if ("layout/activity_drayage_drivertask_info_detail_0".equals(tag)) {
          return new ActivityDrayageDrivertaskInfoDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_drayage_drivertask_info_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEVALUATE: {
        if ("layout/activity_evaluate_0".equals(tag)) {
          return new ActivityEvaluateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_evaluate is invalid. Received: " + tag);
      }
      // The tags activity_evaluate_detail_0 here and activity_evaluate_0 in the case above differ
      // only in the middle of the name. The full equals comparison keeps them apart, which a
      // prefix test would not.
      case  LAYOUT_ACTIVITYEVALUATEDETAIL: {
        if ("layout/activity_evaluate_detail_0".equals(tag)) {
          return new ActivityEvaluateDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_evaluate_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFANKUIDETAIL: {
        if ("layout/activity_fankui_detail_0".equals(tag)) {
          // This layout's Impl is loaded by name, so failing to find or construct it shows up as
          // IllegalStateException from createByName, not IllegalArgumentException. The tag check
          // above still runs first, so a wrong tag is reported before any class loading.
          return createByName("ActivityFankuiDetailBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_fankui_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOODSDETAIL: {
        if ("layout/activity_goods_detail_0".equals(tag)) {
          return new ActivityGoodsDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJCYYBILLINFODETAIL: {
        if ("layout/activity_jcyy_bill_info_detail_0".equals(tag)) {
          return new ActivityJcyyBillInfoDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_jcyy_bill_info_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOFFERDETAIL: {
        if ("layout/activity_offer_detail_0".equals(tag)) {
          return new ActivityOfferDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_offer_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERLISTINFODETAIL: {
        if ("layout/activity_order_list_info_detail_0".equals(tag)) {
          return new ActivityOrderListInfoDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_list_info_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERTICKETDETAILINFO: {
        if ("layout/activity_order_ticket_detail_info_0".equals(tag)) {
          return new ActivityOrderTicketDetailInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_ticket_detail_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALINFODISPLAY: {
        if ("layout/activity_personal_info_display_0".equals(tag)) {
          // As with local id 15, the binding comes from createByName. The string must match the
          // class's simple name exactly, because it is appended to the databinding package prefix.
          return createByName("ActivityPersonalInfoDisplayBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_info_display is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPORTORDERDETAIL: {
        if ("layout/activity_port_order_detail_0".equals(tag)) {
          return new ActivityPortOrderDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_port_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPORTORDERORDERINFO: {
        if ("layout/activity_port_order_order_info_0".equals(tag)) {
          // Reflective creation again. The string names ActivityPortOrderOrderInfoBindingImpl,
          // which is distinct from ActivityPortOrderDetailBindingImpl, built with new two cases
          // earlier.
          return createByName("ActivityPortOrderOrderInfoBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_port_order_order_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPORTSTYLEDETAIL: {
        if ("layout/activity_port_style_detail_0".equals(tag)) {
          return new ActivityPortStyleDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_port_style_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUOTESDETAIL: {
        if ("layout/activity_quotes_detail_0".equals(tag)) {
          return new ActivityQuotesDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_quotes_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHIPARCHIVESDETAIL: {
        if ("layout/activity_ship_archives_detail_0".equals(tag)) {
          return new ActivityShipArchivesDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ship_archives_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHIPDETAIL: {
        if ("layout/activity_ship_detail_0".equals(tag)) {
          return new ActivityShipDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ship_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHIPPERCAPACITYDETAIL: {
        if ("layout/activity_shipper_capacity_detail_0".equals(tag)) {
          return new ActivityShipperCapacityDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_shipper_capacity_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHIPPERGOODSDETAIL: {
        if ("layout/activity_shipper_goods_detail_0".equals(tag)) {
          return new ActivityShipperGoodsDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_shipper_goods_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHIPPERQUOTESDETAIL: {
        if ("layout/activity_shipper_quotes_detail_0".equals(tag)) {
          return new ActivityShipperQuotesDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_shipper_quotes_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHIPPERTRADEDETAIL: {
        if ("layout/activity_shipper_trade_detail_0".equals(tag)) {
          // Reflective creation. The neighbouring shipper capacity, goods and quotes bindings are
          // built with new, so only this shipper case can fail inside createByName.
          return createByName("ActivityShipperTradeDetailBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_shipper_trade_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOURCEDETAIL: {
        if ("layout/activity_source_detail_0".equals(tag)) {
          return new ActivitySourceDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_source_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRADEDETAIL: {
        if ("layout/activity_trade_detail_0".equals(tag)) {
          // Reflective creation for local id 33. An exception from the Impl's constructor arrives
          // here wrapped by createByName, not thrown directly as it would be from new.
          return createByName("ActivityTradeDetailBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_trade_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPLOADRECEIPTCERTIFICATE: {
        if ("layout/activity_upload_receipt_certificate_0".equals(tag)) {
          return new ActivityUploadReceiptCertificateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_upload_receipt_certificate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERACCOUNTINFO: {
        if ("layout/activity_user_account_info_0".equals(tag)) {
          return new ActivityUserAccountInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_account_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERAPTITUDE: {
        if ("layout/activity_user_aptitude_0".equals(tag)) {
          return new ActivityUserAptitudeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_aptitude is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVEHICLEDETAIL: {
        if ("layout/activity_vehicle_detail_0".equals(tag)) {
          return new ActivityVehicleDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_vehicle_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALLETINFO: {
        if ("layout/activity_wallet_info_0".equals(tag)) {
          return new ActivityWalletInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWCCYBILLINFODETAIL: {
        if ("layout/activity_wccy_bill_info_detail_0".equals(tag)) {
          return new ActivityWccyBillInfoDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_wccy_bill_info_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWCCYDEALNOCLAIM: {
        if ("layout/activity_wccy_dealno_claim_0".equals(tag)) {
          return new ActivityWccyDealnoClaimBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_wccy_dealno_claim is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWCCYJOBORDERINFODETAIL: {
        if ("layout/activity_wccy_job_order_info_detail_0".equals(tag)) {
          return new ActivityWccyJobOrderInfoDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_wccy_job_order_info_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWCCYSCRAMBLESHIPPINGNOTEINFODETAIL: {
        if ("layout/activity_wccy_scramble_shipping_note_info_detail_0".equals(tag)) {
          return new ActivityWccyScrambleShippingNoteInfoDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_wccy_scramble_shipping_note_info_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWCCYSHIPPINGNOTEINFODETAIL: {
        if ("layout/activity_wccy_shipping_note_info_detail_0".equals(tag)) {
          return new ActivityWccyShippingNoteInfoDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_wccy_shipping_note_info_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBULKTRANSPORTTASKDETAIL: {
        if ("layout/fragment_bulktransport_task_detail_0".equals(tag)) {
          // Reflective creation for the fragment layout with local id 44. The other fragment
          // cases, 45 to 50, construct their Impl classes directly.
          return createByName("FragmentBulktransportTaskDetailBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bulktransport_task_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLAIMHPINFO: {
        if ("layout/fragment_claim_hp_info_0".equals(tag)) {
          return new FragmentClaimHpInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_claim_hp_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLAIMJYINFO: {
        if ("layout/fragment_claim_jy_info_0".equals(tag)) {
          return new FragmentClaimJyInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_claim_jy_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTRACTDETAILBULKGROCERY: {
        if ("layout/fragment_contract_detail_bulkgrocery_0".equals(tag)) {
          return new FragmentContractDetailBulkgroceryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contract_detail_bulkgrocery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTRACTDETAILCONTAINER: {
        if ("layout/fragment_contract_detail_container_0".equals(tag)) {
          return new FragmentContractDetailContainerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contract_detail_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEMANDQUOTESVIEW: {
        if ("layout/fragment_demand_quotes_view_0".equals(tag)) {
          return new FragmentDemandQuotesViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_demand_quotes_view is invalid. Received: " + tag);
      }
      // Last case of the first group. FragmentQuotesViewBindingImpl has local id 50, the upper end
      // of the range this method serves.
      case  LAYOUT_FRAGMENTQUOTESVIEW: {
        if ("layout/fragment_quotes_view_0".equals(tag)) {
          return new FragmentQuotesViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quotes_view is invalid. Received: " + tag);
      }
    }
    // Reached only when no case matched, that is, for an id outside 1 to 50. getDataBinder sends
    // only ids 1 to 50 here, so this null appears only on direct calls with other ids.
    return null;
  }

  /**
   * Same tag-check pattern as createBindingGroupOne, for local ids 51 to 83, and every case here
   * calls the Impl constructor directly. Ids outside 51 to 83 match no case and reach the final
   * return null. A mismatched tag throws IllegalArgumentException naming the layout and the
   * received tag.
   */
  public final ViewDataBinding createBindingGroupTwo(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      // Example: local id 51 comes from R.layout.layout_fold_bulkgrocery_others_info. With the tag
      // "layout/layout_fold_bulkgrocery_others_info_0" it returns a new
      // LayoutFoldBulkgroceryOthersInfoBindingImpl.
      case  LAYOUT_LAYOUTFOLDBULKGROCERYOTHERSINFO: {
        if ("layout/layout_fold_bulkgrocery_others_info_0".equals(tag)) {
          return new LayoutFoldBulkgroceryOthersInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_fold_bulkgrocery_others_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFOLDCONTAINEROTHERSINFO: {
        if ("layout/layout_fold_container_others_info_0".equals(tag)) {
          return new LayoutFoldContainerOthersInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_fold_container_others_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFOLDGOODSINFO: {
        if ("layout/layout_fold_goods_info_0".equals(tag)) {
          return new LayoutFoldGoodsInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_fold_goods_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFOLDQUOTESINFO: {
        if ("layout/layout_fold_quotes_info_0".equals(tag)) {
          return new LayoutFoldQuotesInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_fold_quotes_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHIPPERFOLDGOODSINFO: {
        if ("layout/layout_shipper_fold_goods_info_0".equals(tag)) {
          return new LayoutShipperFoldGoodsInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_shipper_fold_goods_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHIPPERFOLDQUOTESINFO: {
        if ("layout/layout_shipper_fold_quotes_info_0".equals(tag)) {
          return new LayoutShipperFoldQuotesInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_shipper_fold_quotes_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCONFIRMDECLARE: {
        if ("layout/list_item_confirm_declare_0".equals(tag)) {
          return new ListItemConfirmDeclareBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_confirm_declare is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCREATEBILLTASK: {
        if ("layout/list_item_create_bill_task_0".equals(tag)) {
          return new ListItemCreateBillTaskBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_create_bill_task is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCREATEOFFERSELECTDISPATCH: {
        if ("layout/list_item_create_offer_select_dispatch_0".equals(tag)) {
          return new ListItemCreateOfferSelectDispatchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_create_offer_select_dispatch is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDECLARECREATESELECTDISPATCH: {
        if ("layout/list_item_declare_create_select_dispatch_0".equals(tag)) {
          return new ListItemDeclareCreateSelectDispatchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_declare_create_select_dispatch is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDECLAREMULTI: {
        if ("layout/list_item_declare_multi_0".equals(tag)) {
          return new ListItemDeclareMultiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_declare_multi is invalid. Received: " + tag);
      }
      // Worked route: R.layout.list_item_dispatch maps to 62, and (62 - 1) / 50 = 1 sends it here.
      // The tag must be exactly "layout/list_item_dispatch_0"; a "_1" suffix or the tag of
      // list_item_dispatch_cache throws.
      case  LAYOUT_LISTITEMDISPATCH: {
        if ("layout/list_item_dispatch_0".equals(tag)) {
          return new ListItemDispatchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_dispatch is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDISPATCHCACHE: {
        if ("layout/list_item_dispatch_cache_0".equals(tag)) {
          return new ListItemDispatchCacheBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_dispatch_cache is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMEVALUATESHOW: {
        if ("layout/list_item_evaluate_show_0".equals(tag)) {
          return new ListItemEvaluateShowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_evaluate_show is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMGETEVALUATE: {
        if ("layout/list_item_get_evaluate_0".equals(tag)) {
          return new ListItemGetEvaluateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_get_evaluate is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMGIVEEVALUATE: {
        if ("layout/list_item_give_evaluate_0".equals(tag)) {
          return new ListItemGiveEvaluateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_give_evaluate is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHISTORYDISPATCHVEHICLE: {
        if ("layout/list_item_history_dispatch_vehicle_0".equals(tag)) {
          return new ListItemHistoryDispatchVehicleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_history_dispatch_vehicle is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMJCCYTICKETLISTCREATE: {
        if ("layout/list_item_jccy_ticket_list_create_0".equals(tag)) {
          return new ListItemJccyTicketListCreateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_jccy_ticket_list_create is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMJCYYORDERCONFIRMCREAT: {
        if ("layout/list_item_jcyy_order_confirm_creat_0".equals(tag)) {
          return new ListItemJcyyOrderConfirmCreatBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_jcyy_order_confirm_creat is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMMYENTRUST: {
        if ("layout/list_item_my_entrust_0".equals(tag)) {
          return new ListItemMyEntrustBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_my_entrust is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMMYENTRUSTSHOW: {
        if ("layout/list_item_my_entrust_show_0".equals(tag)) {
          return new ListItemMyEntrustShowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_my_entrust_show is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMOFFERROUTEPLAN: {
        if ("layout/list_item_offer_route_plan_0".equals(tag)) {
          return new ListItemOfferRoutePlanBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_offer_route_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMOFFERSEARCHROUTE: {
        if ("layout/list_item_offer_search_route_0".equals(tag)) {
          return new ListItemOfferSearchRouteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_offer_search_route is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMOFFERSEARCHSTATION: {
        if ("layout/list_item_offer_search_station_0".equals(tag)) {
          return new ListItemOfferSearchStationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_offer_search_station is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMORDERMAINFORSETINFO: {
        if ("layout/list_item_ordermain_forset_info_0".equals(tag)) {
          return new ListItemOrdermainForsetInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_ordermain_forset_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPHONERECORD: {
        if ("layout/list_item_phone_record_0".equals(tag)) {
          return new ListItemPhoneRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_phone_record is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPHONESHOW: {
        if ("layout/list_item_phone_show_0".equals(tag)) {
          return new ListItemPhoneShowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_phone_show is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSETTINGSPECIFY: {
        if ("layout/list_item_setting_specify_0".equals(tag)) {
          return new ListItemSettingSpecifyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_specify is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMWALLETCASHCALL: {
        if ("layout/list_item_wallet_cash_call_0".equals(tag)) {
          return new ListItemWalletCashCallBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_wallet_cash_call is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMWCCYBILLINFOCREATE: {
        if ("layout/list_item_wccy_bill_info_create_0".equals(tag)) {
          return new ListItemWccyBillInfoCreateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_wccy_bill_info_create is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMWCCYCTNINFO: {
        if ("layout/list_item_wccy_ctn_info_0".equals(tag)) {
          return new ListItemWccyCtnInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_wccy_ctn_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMWCCYJOBORDERCACHE: {
        if ("layout/list_item_wccy_job_order_cache_0".equals(tag)) {
          return new ListItemWccyJobOrderCacheBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_wccy_job_order_cache is invalid. Received: " + tag);
      }
      // Highest local id, 83. Adding a layout after it means extending both static tables and
      // adding a case, here while ids stay at or below 100.
      case  LAYOUT_LISTITEMWCCYLINKSHIPPINGNOTEINFO: {
        if ("layout/list_item_wccy_link_shipping_note_info_0".equals(tag)) {
          return new ListItemWccyLinkShippingNoteInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_wccy_link_shipping_note_info is invalid. Received: " + tag);
      }
    }
    // Null for any id without a case. getDataBinder sends only ids 51 to 100 here, so among routed
    // ids, 84 to 100 end here.
    return null;
  }

  /**
   * Single-view entry point. It translates layoutId to a local id, requires a non-null tag on the
   * view, and hands off to the group method for that id. It returns null without reading the tag
   * when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. The group methods throw
   * IllegalArgumentException when the tag names a different layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so any resource id that the static block did
    // not put gives 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero never names a local layout because the constants start at 1, so this test separates
    // known layouts from unknown ones. Every value put in the static block lies between 1 and 83.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the group methods compare the same object that is
      // null-checked here.
      final Object tag = view.getTag();
      // A view of a known layout without a tag fails fast with RuntimeException. The tag is the
      // only thing the group methods use to confirm which layout the view was inflated from.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Ids 1..50 are handled by the first group, 51..100 by the second.
      switch((localizedLayoutId - 1) / 50) {
        // Local ids 1 to 50 give a quotient of 0; for example, 15 gives 14 / 50 = 0 and 50 gives
        // 49 / 50 = 0.
        case 0: {
          return createBindingGroupOne(bindingComponent, view, localizedLayoutId, tag);
        }
        // Local ids 51 to 100 give a quotient of 1; for example, 51 gives 50 / 50 = 1 and 83 gives
        // 82 / 50 = 1.
        case 1: {
          return createBindingGroupTwo(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Null here covers unknown layout ids and any quotient other than 0 or 1.
    return null;
  }

  /**
   * Reverse lookup from a tag string such as "layout/activity_bill_detail_0" to its R.layout id.
   * It returns 0 for a null tag or for any tag not in InnerLayoutIdLookup. A nonzero result can be
   * passed to getDataBinder as its layoutId.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integer values, and get yields null for an unknown tag, so the result
    // cannot be unboxed straight into an int.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing only after the null test avoids a NullPointerException. 0 serves as "not found",
    // the same value SparseIntArray returns for a missing key in getDataBinder.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Builds a binding whose Impl class is created by name: those Impl classes that are not in the
   * build yet (see the README) make the lookup fail here with a clear message.
   */
  public static ViewDataBinding createByName(String implName, DataBindingComponent bindingComponent, View view) {
    // The fully qualified name is the databinding package plus implName. The constructor is looked
    // up by the exact parameter types (DataBindingComponent, View), the same signature the other
    // cases call with new. A class that loads but is not a ViewDataBinding gets through reflection
    // and then fails the cast with a ClassCastException, which is not caught here.
    try {
      // Class.forName also initializes the loaded class, so its static initializers run on the
      // first call for each name. Later calls reuse the loaded class but still construct a fresh
      // binding every time.
      return (ViewDataBinding) Class.forName("com.midetro.android.roadtrans.driver.databinding." + implName)
          .getConstructor(DataBindingComponent.class, View.class).newInstance(bindingComponent, view);
    } catch (ReflectiveOperationException e) {
      // ReflectiveOperationException covers a class that cannot be found, a missing or
      // inaccessible constructor, and an exception thrown by the constructor itself (wrapped in
      // InvocationTargetException). All of these surface as this IllegalStateException, with the
      // original exception kept as its cause.
      throw new IllegalStateException(implName + " is not in the build", e);
    }
  }

  /**
   * Maps a binding variable id to its name using InnerBrLookup. SparseArray.get returns null for
   * an id that was never put, so any id outside 0 to 42 gives null instead of an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Returned as is, null included, so callers get null for an unknown id.
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on: a single new instance of the base adapters mapper from
   * androidx.databinding.library.baseAdapters.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is new on every call and sized for its one element, so a caller that modifies it
    // does not affect later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written with its full package because it has the same simple name as this class, so an
    // import would clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Multi-view variant. It returns null for a null or empty array and for layouts not in
   * INTERNAL_LAYOUT_ID_LOOKUP. For a known layout it requires a tag on the first view and throws
   * RuntimeException if there is none. When the tag is present, no binding is constructed and the
   * method returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The null and length checks come first, so views[0] below is never read from a null or empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-local translation as the single-view method, with 0 meaning the layout is
    // not known.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached by every call that does not throw.
    return null;
  }

  /**
   * Maps binding variable ids 0 to 42 to their names for convertBrIdToString. The keys below are
   * contiguous and each is put once.
   */
  public static class InnerBrLookup {
    /**
     * 44 is only the initial capacity of the SparseArray. It holds the 43 entries put below and
     * grows if more are added.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(44);

    static {
      // Id 0 is "_all", the data binding library's id for a change that affects every property of
      // a bound object.
      sKeys.put(0, "_all");
      // Each name is returned exactly as written here, case included; for example, 3 gives
      // "stationInfo" and 35 gives "routeInfo".
      sKeys.put(1, "bulktransporttask");
      sKeys.put(2, "handler");
      sKeys.put(3, "stationInfo");
      sKeys.put(4, "baseCode");
      sKeys.put(5, "dispatch");
      sKeys.put(6, "data");
      sKeys.put(7, "activity");
      sKeys.put(8, "shippingnotenumber");
      sKeys.put(9, "declare");
      sKeys.put(10, "goods");
      sKeys.put(11, "main");
      sKeys.put(12, "carriershipper");
      sKeys.put(13, "type");
      sKeys.put(14, "capacity");
      sKeys.put(15, "quotes");
      sKeys.put(16, "vehicle");
      sKeys.put(17, "offer");
      sKeys.put(18, "staticdriver");
      sKeys.put(19, "fankui");
      sKeys.put(20, "identity");
      sKeys.put(21, "hptype");
      sKeys.put(22, "model");
      sKeys.put(23, "aptitude");
      sKeys.put(24, "fyershipper");
      sKeys.put(25, "selected");
      sKeys.put(26, "staticshipper");
      // Ids 27 to 30 hold the numbered names in descending order, so 27 gives "data4" and 30 gives
      // "data1". The numeric suffix does not follow the id.
      sKeys.put(27, "data4");
      sKeys.put(28, "data3");
      sKeys.put(29, "data2");
      sKeys.put(30, "data1");
      sKeys.put(31, "bill");
      sKeys.put(32, "loginstatus");
      sKeys.put(33, "datashipper");
      sKeys.put(34, "entrust");
      sKeys.put(35, "routeInfo");
      sKeys.put(36, "fyer");
      sKeys.put(37, "fragment");
      sKeys.put(38, "hzInfo");
      sKeys.put(39, "carrier");
      sKeys.put(40, "applicationAttributecode");
      sKeys.put(41, "appcode");
      // 42 is the highest id put, so convertBrIdToString(43) returns null.
      sKeys.put(42, "transaction");
    }
  }

  /**
   * Maps each "layout/<name>_0" tag to its R.layout id for getLayoutId. It is the reverse of the
   * tag-to-layout pairing that the group methods check. There is one entry per layout in
   * INTERNAL_LAYOUT_ID_LOOKUP, in the same order.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap compares keys with equals, so a tag must match exactly, including the "layout/"
     * prefix and the "_0" suffix. "activity_bill_detail" alone returns null, which getLayoutId
     * turns into 0.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(83);

    static {
      // The key here is the same literal that createBindingGroupOne compares for local id 1.
      // Changing one without the other would let getLayoutId resolve a layout whose binding then
      // rejects the tag.
      sKeys.put("layout/activity_auxiliary_freight_detail_0", com.midetro.android.roadtrans.driver.R.layout.activity_auxiliary_freight_detail);
      sKeys.put("layout/activity_bill_detail_0", com.midetro.android.roadtrans.driver.R.layout.activity_bill_detail);
      sKeys.put("layout/activity_capacity_detail_0", com.midetro.android.roadtrans.driver.R.layout.activity_capacity_detail);
      sKeys.put("layout/activity_channel_detail_0", com.midetro.android.roadtrans.driver.R.layout.activity_channel_detail);
      sKeys.put("layout/activity_contract_bc_detail_0", com.midetro.android.roadtrans.driver.R.layout.activity_contract_bc_detail);
      sKeys.put("layout/activity_contract_mb_detail_0", com.midetro.android.roadtrans.driver.R.layout.activity_contract_mb_detail);
      sKeys.put("layout/activity_declare_detail_0", com.midetro.android.roadtrans.driver.R.layout.activity_declare_detail);
      sKeys.put("layout/activity_demand_bj_detail_0", com.midetro.android.roadtrans.driver.R.layout.activity_demand_bj_detail);
      sKeys.put("layout/activity_demand_detail_0", com.midetro.android.roadtrans.driver.R.layout.activity_demand_detail);
      sKeys.put("layout/activity_dispatch_detail_0", com.midetro.android.roadtrans.driver.R.layout.activity_dispatch_detail);
      sKeys.put("layout/activity_dispatcher_detail_0", com.midetro.android.roadtrans.driver.R.layout.activity_dispatcher_detail);
      sKeys.put("layout/activity_drayage_drivertask_info_detail_0", com.midetro.android.roadtrans.driver.R.layout.activity_drayage_drivertask_info_detail);
      sKeys.put("layout/activity_evaluate_0", com.midetro.android.roadtrans.driver.R.layout.activity_evaluate);
      sKeys.put("layout/activity_evaluate_detail_0", com.midetro.android.roadtrans.driver.R.layout.activity_evaluate_detail);
      sKeys.put("layout/activity_fankui_detail_0", com.midetro.android.roadtrans.driver.R.layout.activity_fankui_detail);
      sKeys.put("layout/activity_goods_detail_0", com.midetro.android.roadtrans.driver.R.layout.activity_goods_detail);
      sKeys.put("layout/activity_jcyy_bill_info_detail_0", com.midetro.android.roadtrans.driver.R.layout.activity_jcyy_bill_info_detail);
      sKeys.put("layout/activity_offer_detail_0", com.midetro.android.roadtrans.driver.R.layout.activity_offer_detail);
      sKeys.put("layout/activity_order_list_info_detail_0", com.midetro.android.roadtrans.driver.R.layout.activity_order_list_info_detail);
      sKeys.put("layout/activity_order_ticket_detail_info_0", com.midetro.android.roadtrans.driver.R.layout.activity_order_ticket_detail_info);
      sKeys.put("layout/activity_personal_info_display_0", com.midetro.android.roadtrans.driver.R.layout.activity_personal_info_display);
      sKeys.put("layout/activity_port_order_detail_0", com.midetro.android.roadtrans.driver.R.layout.activity_port_order_detail);
      sKeys.put("layout/activity_port_order_order_info_0", com.midetro.android.roadtrans.driver.R.layout.activity_port_order_order_info);
      sKeys.put("layout/activity_port_style_detail_0", com.midetro.android.roadtrans.driver.R.layout.activity_port_style_detail);
      sKeys.put("layout/activity_quotes_detail_0", com.midetro.android.roadtrans.driver.R.layout.activity_quotes_detail);
      sKeys.put("layout/activity_ship_archives_detail_0", com.midetro.android.roadtrans.driver.R.layout.activity_ship_archives_detail);
      sKeys.put("layout/activity_ship_detail_0", com.midetro.android.roadtrans.driver.R.layout.activity_ship_detail);
      sKeys.put("layout/activity_shipper_capacity_detail_0", com.midetro.android.roadtrans.driver.R.layout.activity_shipper_capacity_detail);
      sKeys.put("layout/activity_shipper_goods_detail_0", com.midetro.android.roadtrans.driver.R.layout.activity_shipper_goods_detail);
      sKeys.put("layout/activity_shipper_quotes_detail_0", com.midetro.android.roadtrans.driver.R.layout.activity_shipper_quotes_detail);
      sKeys.put("layout/activity_shipper_trade_detail_0", com.midetro.android.roadtrans.driver.R.layout.activity_shipper_trade_detail);
      sKeys.put("layout/activity_source_detail_0", com.midetro.android.roadtrans.driver.R.layout.activity_source_detail);
      sKeys.put("layout/activity_trade_detail_0", com.midetro.android.roadtrans.driver.R.layout.activity_trade_detail);
      sKeys.put("layout/activity_upload_receipt_certificate_0", com.midetro.android.roadtrans.driver.R.layout.activity_upload_receipt_certificate);
      sKeys.put("layout/activity_user_account_info_0", com.midetro.android.roadtrans.driver.R.layout.activity_user_account_info);
      sKeys.put("layout/activity_user_aptitude_0", com.midetro.android.roadtrans.driver.R.layout.activity_user_aptitude);
      sKeys.put("layout/activity_vehicle_detail_0", com.midetro.android.roadtrans.driver.R.layout.activity_vehicle_detail);
      sKeys.put("layout/activity_wallet_info_0", com.midetro.android.roadtrans.driver.R.layout.activity_wallet_info);
      sKeys.put("layout/activity_wccy_bill_info_detail_0", com.midetro.android.roadtrans.driver.R.layout.activity_wccy_bill_info_detail);
      sKeys.put("layout/activity_wccy_dealno_claim_0", com.midetro.android.roadtrans.driver.R.layout.activity_wccy_dealno_claim);
      sKeys.put("layout/activity_wccy_job_order_info_detail_0", com.midetro.android.roadtrans.driver.R.layout.activity_wccy_job_order_info_detail);
      sKeys.put("layout/activity_wccy_scramble_shipping_note_info_detail_0", com.midetro.android.roadtrans.driver.R.layout.activity_wccy_scramble_shipping_note_info_detail);
      sKeys.put("layout/activity_wccy_shipping_note_info_detail_0", com.midetro.android.roadtrans.driver.R.layout.activity_wccy_shipping_note_info_detail);
      // This tag resolves to the layout whose binding is created by name (local id 44), so a
      // successful lookup here does not guarantee the binding can be constructed.
      sKeys.put("layout/fragment_bulktransport_task_detail_0", com.midetro.android.roadtrans.driver.R.layout.fragment_bulktransport_task_detail);
      sKeys.put("layout/fragment_claim_hp_info_0", com.midetro.android.roadtrans.driver.R.layout.fragment_claim_hp_info);
      sKeys.put("layout/fragment_claim_jy_info_0", com.midetro.android.roadtrans.driver.R.layout.fragment_claim_jy_info);
      sKeys.put("layout/fragment_contract_detail_bulkgrocery_0", com.midetro.android.roadtrans.driver.R.layout.fragment_contract_detail_bulkgrocery);
      sKeys.put("layout/fragment_contract_detail_container_0", com.midetro.android.roadtrans.driver.R.layout.fragment_contract_detail_container);
      sKeys.put("layout/fragment_demand_quotes_view_0", com.midetro.android.roadtrans.driver.R.layout.fragment_demand_quotes_view);
      sKeys.put("layout/fragment_quotes_view_0", com.midetro.android.roadtrans.driver.R.layout.fragment_quotes_view);
      sKeys.put("layout/layout_fold_bulkgrocery_others_info_0", com.midetro.android.roadtrans.driver.R.layout.layout_fold_bulkgrocery_others_info);
      sKeys.put("layout/layout_fold_container_others_info_0", com.midetro.android.roadtrans.driver.R.layout.layout_fold_container_others_info);
      sKeys.put("layout/layout_fold_goods_info_0", com.midetro.android.roadtrans.driver.R.layout.layout_fold_goods_info);
      sKeys.put("layout/layout_fold_quotes_info_0", com.midetro.android.roadtrans.driver.R.layout.layout_fold_quotes_info);
      sKeys.put("layout/layout_shipper_fold_goods_info_0", com.midetro.android.roadtrans.driver.R.layout.layout_shipper_fold_goods_info);
      sKeys.put("layout/layout_shipper_fold_quotes_info_0", com.midetro.android.roadtrans.driver.R.layout.layout_shipper_fold_quotes_info);
      sKeys.put("layout/list_item_confirm_declare_0", com.midetro.android.roadtrans.driver.R.layout.list_item_confirm_declare);
      sKeys.put("layout/list_item_create_bill_task_0", com.midetro.android.roadtrans.driver.R.layout.list_item_create_bill_task);
      sKeys.put("layout/list_item_create_offer_select_dispatch_0", com.midetro.android.roadtrans.driver.R.layout.list_item_create_offer_select_dispatch);
      sKeys.put("layout/list_item_declare_create_select_dispatch_0", com.midetro.android.roadtrans.driver.R.layout.list_item_declare_create_select_dispatch);
      sKeys.put("layout/list_item_declare_multi_0", com.midetro.android.roadtrans.driver.R.layout.list_item_declare_multi);
      sKeys.put("layout/list_item_dispatch_0", com.midetro.android.roadtrans.driver.R.layout.list_item_dispatch);
      sKeys.put("layout/list_item_dispatch_cache_0", com.midetro.android.roadtrans.driver.R.layout.list_item_dispatch_cache);
      sKeys.put("layout/list_item_evaluate_show_0", com.midetro.android.roadtrans.driver.R.layout.list_item_evaluate_show);
      sKeys.put("layout/list_item_get_evaluate_0", com.midetro.android.roadtrans.driver.R.layout.list_item_get_evaluate);
      sKeys.put("layout/list_item_give_evaluate_0", com.midetro.android.roadtrans.driver.R.layout.list_item_give_evaluate);
      sKeys.put("layout/list_item_history_dispatch_vehicle_0", com.midetro.android.roadtrans.driver.R.layout.list_item_history_dispatch_vehicle);
      sKeys.put("layout/list_item_jccy_ticket_list_create_0", com.midetro.android.roadtrans.driver.R.layout.list_item_jccy_ticket_list_create);
      sKeys.put("layout/list_item_jcyy_order_confirm_creat_0", com.midetro.android.roadtrans.driver.R.layout.list_item_jcyy_order_confirm_creat);
      sKeys.put("layout/list_item_my_entrust_0", com.midetro.android.roadtrans.driver.R.layout.list_item_my_entrust);
      sKeys.put("layout/list_item_my_entrust_show_0", com.midetro.android.roadtrans.driver.R.layout.list_item_my_entrust_show);
      sKeys.put("layout/list_item_offer_route_plan_0", com.midetro.android.roadtrans.driver.R.layout.list_item_offer_route_plan);
      sKeys.put("layout/list_item_offer_search_route_0", com.midetro.android.roadtrans.driver.R.layout.list_item_offer_search_route);
      sKeys.put("layout/list_item_offer_search_station_0", com.midetro.android.roadtrans.driver.R.layout.list_item_offer_search_station);
      sKeys.put("layout/list_item_ordermain_forset_info_0", com.midetro.android.roadtrans.driver.R.layout.list_item_ordermain_forset_info);
      sKeys.put("layout/list_item_phone_record_0", com.midetro.android.roadtrans.driver.R.layout.list_item_phone_record);
      sKeys.put("layout/list_item_phone_show_0", com.midetro.android.roadtrans.driver.R.layout.list_item_phone_show);
      sKeys.put("layout/list_item_setting_specify_0", com.midetro.android.roadtrans.driver.R.layout.list_item_setting_specify);
      sKeys.put("layout/list_item_wallet_cash_call_0", com.midetro.android.roadtrans.driver.R.layout.list_item_wallet_cash_call);
      sKeys.put("layout/list_item_wccy_bill_info_create_0", com.midetro.android.roadtrans.driver.R.layout.list_item_wccy_bill_info_create);
      sKeys.put("layout/list_item_wccy_ctn_info_0", com.midetro.android.roadtrans.driver.R.layout.list_item_wccy_ctn_info);
      sKeys.put("layout/list_item_wccy_job_order_cache_0", com.midetro.android.roadtrans.driver.R.layout.list_item_wccy_job_order_cache);
      // The last tag entry corresponds to local id 83. A layout added to INTERNAL_LAYOUT_ID_LOOKUP
      // also needs its tag here for getLayoutId to find it.
      sKeys.put("layout/list_item_wccy_link_shipping_note_info_0", com.midetro.android.roadtrans.driver.R.layout.list_item_wccy_link_shipping_note_info);
    }
  }
}
