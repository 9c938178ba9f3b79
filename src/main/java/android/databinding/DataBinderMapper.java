/*
 * Resolves layouts to their data binding objects through three lookups that share one set of
 * names. getLayoutId turns a view tag of the form "layout/<name>_0" into a layout resource id.
 * getDataBinder, given one root view, turns that id into the matching binding by calling that
 * class's static bind. convertBrIdToString turns a numeric id into a name through a fixed array.
 * Each lookup reports a miss instead of throwing: an unknown tag gives 0, an unknown layout id
 * gives null, and an out-of-range numeric id gives null. Both switches cover the same 38 layouts,
 * so a new layout needs an entry in each.
 */
package android.databinding;

import android.view.View;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.databinding.ActivityBillDetailBinding;
import com.midetro.android.roadtrans.driver.databinding.ListItemDispatchBinding;
import com.midetro.android.roadtrans.driver.databinding.ListItemDispatchCacheBinding;
import com.midetro.android.roadtrans.driver.databinding.ListItemEvaluateShowBinding;
import com.midetro.android.roadtrans.driver.databinding.ListItemGetEvaluateBinding;
import com.midetro.android.roadtrans.driver.databinding.ListItemGiveEvaluateBinding;
import com.midetro.android.roadtrans.driver.databinding.ListItemOfferRoutePlanBinding;
import com.midetro.android.roadtrans.driver.databinding.ListItemOfferSearchRouteBinding;
import com.midetro.android.roadtrans.driver.databinding.ListItemOfferSearchStationBinding;
import com.midetro.android.roadtrans.driver.databinding.ListItemPhoneRecordBinding;
import com.midetro.android.roadtrans.driver.databinding.ListItemPhoneShowBinding;
import com.midetro.android.roadtrans.driver.databinding.ListItemSettingSpecifyBinding;
import com.midetro.android.roadtrans.driver.databinding.ListItemWalletCashCallBinding;
import com.midetro.android.roadtrans.driver.databinding.ActivityCapacityDetailBinding;
import com.midetro.android.roadtrans.driver.databinding.ActivityContractBcDetailBinding;
import com.midetro.android.roadtrans.driver.databinding.ActivityContractMbDetailBinding;
import com.midetro.android.roadtrans.driver.databinding.ActivityDispatchDetailBinding;
import com.midetro.android.roadtrans.driver.databinding.ActivityEvaluateBinding;
import com.midetro.android.roadtrans.driver.databinding.ActivityEvaluateDetailBinding;
import com.midetro.android.roadtrans.driver.databinding.ActivityFankuiDetailBinding;
import com.midetro.android.roadtrans.driver.databinding.ActivityGoodsDetailBinding;
import com.midetro.android.roadtrans.driver.databinding.ActivityPersonalInfoDisplayBinding;
import com.midetro.android.roadtrans.driver.databinding.ActivityQuotesDetailBinding;
import com.midetro.android.roadtrans.driver.databinding.ActivityTradeDetailBinding;
import com.midetro.android.roadtrans.driver.databinding.ActivityUserAptitudeBinding;
import com.midetro.android.roadtrans.driver.databinding.ActivityVehicleDetailBinding;
import com.midetro.android.roadtrans.driver.databinding.ActivityWalletInfoBinding;
import com.midetro.android.roadtrans.driver.databinding.FragmentClaimHpInfoBinding;
import com.midetro.android.roadtrans.driver.databinding.FragmentClaimJyInfoBinding;
import com.midetro.android.roadtrans.driver.databinding.FragmentContractDetailBulkgroceryBinding;
import com.midetro.android.roadtrans.driver.databinding.FragmentContractDetailContainerBinding;
import com.midetro.android.roadtrans.driver.databinding.FragmentQuotesViewBinding;
import com.midetro.android.roadtrans.driver.databinding.LayoutFoldBulkgroceryOthersInfoBinding;
import com.midetro.android.roadtrans.driver.databinding.LayoutFoldContainerOthersInfoBinding;
import com.midetro.android.roadtrans.driver.databinding.LayoutFoldGoodsInfoBinding;
import com.midetro.android.roadtrans.driver.databinding.LayoutFoldQuotesInfoBinding;
import com.midetro.android.roadtrans.driver.databinding.ListItemCreateBillTaskBinding;
import com.midetro.android.roadtrans.driver.databinding.ListItemCreateOfferSelectDispatchBinding;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 15;
  public DataBinderMapper() {
  }
  /**
   * Uses localId directly as an index into InnerBrLookup.sKeys. With the 22 names there, 0 gives
   * "_all" and 21 gives "vehicle". Values such as -1 or 22 fail the range check and give null
   * rather than an ArrayIndexOutOfBoundsException.
   */
  String convertBrIdToString(int localId) {
    if(localId >= 0 && localId < InnerBrLookup.sKeys.length) {
      return InnerBrLookup.sKeys[localId];
    }
    return null;
  }
  /**
   * Picks the binding class from layoutId and returns what its bind(view, bindingComponent) call
   * gives back, passing bindingComponent through unchanged. Each case returns at once, so the
   * local binding is returned, still null, only when layoutId matches none of the 38 layouts.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    ViewDataBinding binding = null;
    // Every case label must be a compile-time constant, so this switch compiles only while the
    // R.layout fields are final. The labels are distinct, so the order of the cases does not
    // change the result.
    switch(layoutId) {
      // Activity layouts map to the binding class named after the layout in camel case with a
      // Binding suffix, for example activity_bill_detail to ActivityBillDetailBinding. A new
      // layout follows the same pattern.
      case  R.layout.activity_bill_detail:{
        return ActivityBillDetailBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_capacity_detail:{
        return ActivityCapacityDetailBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_contract_bc_detail:{
        return ActivityContractBcDetailBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_contract_mb_detail:{
        return ActivityContractMbDetailBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_dispatch_detail:{
        return ActivityDispatchDetailBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_evaluate:{
        return ActivityEvaluateBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_evaluate_detail:{
        return ActivityEvaluateDetailBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_fankui_detail:{
        return ActivityFankuiDetailBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_goods_detail:{
        return ActivityGoodsDetailBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_personal_info_display:{
        return ActivityPersonalInfoDisplayBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_quotes_detail:{
        return ActivityQuotesDetailBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_trade_detail:{
        return ActivityTradeDetailBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_user_aptitude:{
        return ActivityUserAptitudeBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_vehicle_detail:{
        return ActivityVehicleDetailBinding.bind(view, bindingComponent);
      }
      case  R.layout.activity_wallet_info:{
        return ActivityWalletInfoBinding.bind(view, bindingComponent);
      }
      // Fragment layouts follow the same name pattern. A tag added to getLayoutId without a
      // matching case here would resolve to an id but still yield a null binding.
      case  R.layout.fragment_claim_hp_info:{
        return FragmentClaimHpInfoBinding.bind(view, bindingComponent);
      }
      case  R.layout.fragment_claim_jy_info:{
        return FragmentClaimJyInfoBinding.bind(view, bindingComponent);
      }
      case  R.layout.fragment_contract_detail_bulkgrocery:{
        return FragmentContractDetailBulkgroceryBinding.bind(view, bindingComponent);
      }
      case  R.layout.fragment_contract_detail_container:{
        return FragmentContractDetailContainerBinding.bind(view, bindingComponent);
      }
      case  R.layout.fragment_quotes_view:{
        return FragmentQuotesViewBinding.bind(view, bindingComponent);
      }
      // The match is on layoutId alone and the view is not inspected here. Passing a view from a
      // different layout together with one of these ids still reaches this layout's bind call.
      case  R.layout.layout_fold_bulkgrocery_others_info:{
        return LayoutFoldBulkgroceryOthersInfoBinding.bind(view, bindingComponent);
      }
      case  R.layout.layout_fold_container_others_info:{
        return LayoutFoldContainerOthersInfoBinding.bind(view, bindingComponent);
      }
      case  R.layout.layout_fold_goods_info:{
        return LayoutFoldGoodsInfoBinding.bind(view, bindingComponent);
      }
      case  R.layout.layout_fold_quotes_info:{
        return LayoutFoldQuotesInfoBinding.bind(view, bindingComponent);
      }
      // List item layouts. Like every case here they are keyed by resource id, while getLayoutId
      // below keys the same layouts by tag string.
      case  R.layout.list_item_create_bill_task:{
        return ListItemCreateBillTaskBinding.bind(view, bindingComponent);
      }
      case  R.layout.list_item_create_offer_select_dispatch:{
        return ListItemCreateOfferSelectDispatchBinding.bind(view, bindingComponent);
      }
      case  R.layout.list_item_dispatch:{
        return ListItemDispatchBinding.bind(view, bindingComponent);
      }
      case  R.layout.list_item_dispatch_cache:{
        return ListItemDispatchCacheBinding.bind(view, bindingComponent);
      }
      case  R.layout.list_item_evaluate_show:{
        return ListItemEvaluateShowBinding.bind(view, bindingComponent);
      }
      case  R.layout.list_item_get_evaluate:{
        return ListItemGetEvaluateBinding.bind(view, bindingComponent);
      }
      case  R.layout.list_item_give_evaluate:{
        return ListItemGiveEvaluateBinding.bind(view, bindingComponent);
      }
      case  R.layout.list_item_offer_route_plan:{
        return ListItemOfferRoutePlanBinding.bind(view, bindingComponent);
      }
      case  R.layout.list_item_offer_search_route:{
        return ListItemOfferSearchRouteBinding.bind(view, bindingComponent);
      }
      case  R.layout.list_item_offer_search_station:{
        return ListItemOfferSearchStationBinding.bind(view, bindingComponent);
      }
      case  R.layout.list_item_phone_record:{
        return ListItemPhoneRecordBinding.bind(view, bindingComponent);
      }
      case  R.layout.list_item_phone_show:{
        return ListItemPhoneShowBinding.bind(view, bindingComponent);
      }
      case  R.layout.list_item_setting_specify:{
        return ListItemSettingSpecifyBinding.bind(view, bindingComponent);
      }
      case  R.layout.list_item_wallet_cash_call:{
        return ListItemWalletCashCallBinding.bind(view, bindingComponent);
      }
    }
    // Reached only when no case matched; binding was never assigned, so the caller receives null.
    return binding;
  }
  /**
   * Always returns null, whatever the views or layout id; none of the 38 layouts is resolved from
   * several root views by this mapper.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }
  /**
   * Maps a tag to a layout id by exact, case-sensitive comparison. Null and any unlisted tag give
   * 0, which a caller can test as a miss because 0 is never a valid Android resource id.
   */
  int getLayoutId(String tag) {
    // This check has to come before the switch, because switching on a null String throws
    // NullPointerException.
    if (tag == null) {
      return 0;
    }
    // Every tag has the form "layout/<layout name>_0". For example, "layout/activity_evaluate_0"
    // returns R.layout.activity_evaluate, while "layout/activity_evaluate_1" or
    // "activity_evaluate_0" match nothing and fall through to 0. The case order differs from
    // getDataBinder and does not matter.
    switch(tag) {
      case "layout/list_item_setting_specify_0": {
        return R.layout.list_item_setting_specify;
      }
      case "layout/list_item_dispatch_cache_0": {
        return R.layout.list_item_dispatch_cache;
      }
      case "layout/layout_fold_quotes_info_0": {
        return R.layout.layout_fold_quotes_info;
      }
      case "layout/activity_vehicle_detail_0": {
        return R.layout.activity_vehicle_detail;
      }
      case "layout/activity_trade_detail_0": {
        return R.layout.activity_trade_detail;
      }
      case "layout/activity_contract_mb_detail_0": {
        return R.layout.activity_contract_mb_detail;
      }
      case "layout/layout_fold_bulkgrocery_others_info_0": {
        return R.layout.layout_fold_bulkgrocery_others_info;
      }
      case "layout/layout_fold_container_others_info_0": {
        return R.layout.layout_fold_container_others_info;
      }
      case "layout/list_item_get_evaluate_0": {
        return R.layout.list_item_get_evaluate;
      }
      case "layout/activity_wallet_info_0": {
        return R.layout.activity_wallet_info;
      }
      case "layout/activity_bill_detail_0": {
        return R.layout.activity_bill_detail;
      }
      case "layout/fragment_claim_jy_info_0": {
        return R.layout.fragment_claim_jy_info;
      }
      case "layout/activity_personal_info_display_0": {
        return R.layout.activity_personal_info_display;
      }
      case "layout/list_item_offer_search_route_0": {
        return R.layout.list_item_offer_search_route;
      }
      case "layout/layout_fold_goods_info_0": {
        return R.layout.layout_fold_goods_info;
      }
      case "layout/fragment_claim_hp_info_0": {
        return R.layout.fragment_claim_hp_info;
      }
      case "layout/activity_user_aptitude_0": {
        return R.layout.activity_user_aptitude;
      }
      case "layout/list_item_dispatch_0": {
        return R.layout.list_item_dispatch;
      }
      case "layout/fragment_contract_detail_container_0": {
        return R.layout.fragment_contract_detail_container;
      }
      case "layout/list_item_phone_record_0": {
        return R.layout.list_item_phone_record;
      }
      case "layout/list_item_give_evaluate_0": {
        return R.layout.list_item_give_evaluate;
      }
      case "layout/activity_evaluate_0": {
        return R.layout.activity_evaluate;
      }
      case "layout/fragment_quotes_view_0": {
        return R.layout.fragment_quotes_view;
      }
      case "layout/list_item_create_offer_select_dispatch_0": {
        return R.layout.list_item_create_offer_select_dispatch;
      }
      case "layout/list_item_offer_route_plan_0": {
        return R.layout.list_item_offer_route_plan;
      }
      case "layout/activity_quotes_detail_0": {
        return R.layout.activity_quotes_detail;
      }
      case "layout/activity_goods_detail_0": {
        return R.layout.activity_goods_detail;
      }
      case "layout/list_item_phone_show_0": {
        return R.layout.list_item_phone_show;
      }
      case "layout/activity_fankui_detail_0": {
        return R.layout.activity_fankui_detail;
      }
      case "layout/list_item_evaluate_show_0": {
        return R.layout.list_item_evaluate_show;
      }
      case "layout/activity_contract_bc_detail_0": {
        return R.layout.activity_contract_bc_detail;
      }
      case "layout/activity_capacity_detail_0": {
        return R.layout.activity_capacity_detail;
      }
      case "layout/activity_dispatch_detail_0": {
        return R.layout.activity_dispatch_detail;
      }
      case "layout/activity_evaluate_detail_0": {
        return R.layout.activity_evaluate_detail;
      }
      case "layout/list_item_offer_search_station_0": {
        return R.layout.list_item_offer_search_station;
      }
      case "layout/list_item_create_bill_task_0": {
        return R.layout.list_item_create_bill_task;
      }
      case "layout/fragment_contract_detail_bulkgrocery_0": {
        return R.layout.fragment_contract_detail_bulkgrocery;
      }
      case "layout/list_item_wallet_cash_call_0": {
        return R.layout.list_item_wallet_cash_call;
      }
    }
    // Returned for any tag not listed above; passing this 0 on to getDataBinder would hit no case
    // and give null.
    return 0;
  }
  /**
   * Holds the names for convertBrIdToString; a name's position in the array is its numeric id.
   * Inserting or reordering entries renumbers every later name, for example adding one before
   * "vehicle" moves it from 21 to 22.
   */
  private static class InnerBrLookup {
    /**
     * Entries are in ASCII order, with "_all" first because the underscore sorts before lowercase
     * letters. The range check in convertBrIdToString reads this array's length on each call.
     */
    static String[] sKeys = {
      "_all"
      ,"activity"
      ,"aptitude"
      ,"bill"
      ,"capacity"
      ,"carrier"
      ,"data"
      ,"dispatch"
      ,"fankui"
      ,"fragment"
      ,"fyer"
      ,"goods"
      ,"handler"
      ,"identity"
      ,"loginstatus"
      ,"model"
      ,"quotes"
      ,"routeInfo"
      ,"selected"
      ,"stationInfo"
      ,"transaction"
      ,"vehicle"};
  }
}
