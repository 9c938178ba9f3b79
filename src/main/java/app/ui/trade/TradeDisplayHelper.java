/*
 * Gathers display and action helpers for freight orders. It turns "0"/other flag strings and
 * dictionary codes into label text, tests an order's deal and finish flags, opens the user and
 * dispatch screens, and sends shipment and pallet requests. reopenTrade and completeTrade send the
 * same ShipmentActionRequest with "0" or "1" as second argument, toast the outcome and then notify
 * the single stored listener, which setOnRefreshListener can route to a refresh.
 * confirmDispatchClaim branches on isUntraded: an untraded order goes through a confirmation
 * dialog and a PalletRequest whose returned id opens the claim screen, while any other order opens
 * it straight away with the given id.
 */
package app.ui.trade;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.midetro.android.roadtrans.driver.activity.base.UserAptitudeActivity;
import com.midetro.android.roadtrans.driver.activity.dispatch.DispatcherDispatchClaimActivity;
import com.midetro.android.roadtrans.driver.activity.dispatch.DriverDispatchClaimActivity;

import app.core.UserSession;
import app.toast.CommonUtil;
import app.res.callback.ResultCallback;
import app.res.callback.ResultCallback2;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.freight.order.FreightOrder;
import app.notify.ProgressHelper;
import app.popup.DictionaryLoader;
import app.cargo.order.CargoOrder;
import app.transport.api.PalletRequest;
import app.net.requests.shipment.ShipmentActionRequest;

public class TradeDisplayHelper implements ResultCallback2<Void> {

    /**
     * Single slot: setListener and setOnRefreshListener each replace what was there. It is called
     * after every reopen or complete request, whether it succeeded or not.
     */
    public ResultCallback<Void> listener = null;

    /**
     * Used for activities, toasts, the progress indicator and the confirmation dialog, which needs
     * an activity context.
     */
    public Context context = null;

    public TradeDisplayHelper(Context context) {
        this.context = context;
    }

    public void setListener(ResultCallback<Void> listener) {
        this.listener = listener;
    }

    /**
     * The detail screen's name for setListener: any result asks the listener to refresh.
     */
    public void setOnRefreshListener(final app.listener.RefreshListener refreshListener) {
        setListener(new ResultCallback<Void>() {
            @Override
            public void onResult(Void value) {
                refreshListener.onRefresh();
            }
        });
    }

    public String formatTradeSummary(FreightOrder freightOrder) {
        if( freightOrder != null ) {
            // The three labels are joined with commas in the order trade, dispatch, completion,
            // read from getDealType, getMarkPlan and getMarkComplete; with every flag "0" all
            // three are the not-yet labels.
            String tradeStatus = formatTradeStatus(freightOrder.getDealType());
            String completeStatus = formatDispatchStatus(freightOrder.getMarkPlan());
            String dispatchStatus = formatCompletionStatus(freightOrder.getMarkComplete());
            return tradeStatus + "," + completeStatus + "," + dispatchStatus;
        }
        else {
            return "";
        }
    }

    public String formatCompletionStatus(String nFlag) {
        // Only the exact string "0" gives the not-completed label; null, "1" or any other value
        // gives the completed label, and the trade and dispatch formatters below follow the same
        // rule.
        if ("0".equals(nFlag)) {
            return "未完工";
        } else {
            return "已完工";
        }
    }

    public String formatTradeStatus(String nFlag) {
        if ("0".equals(nFlag)) {
            return "未交易";
        } else {
            return "已交易";
        }
    }

    public String formatDispatchStatus(String nFlag) {
        if ("0".equals(nFlag)) {
            return "未派车";
        } else {
            return "已派车";
        }
    }

    public void openUserAptitude( String uuid ) {
        Intent intent = new Intent(context, UserAptitudeActivity.class);
        // The uuid travels in the comp_code_tag extra of the started screen.
        intent.putExtra("comp_code_tag", uuid);
        context.startActivity(intent);
    }

    public boolean isUntraded(FreightOrder order) {
        // A null order counts as untraded here but not as traded in isTraded, and a deal type
        // other than "0" or "1" is neither.
        return order != null ? "0".equals(order.getDealType()) : true;
    }

    public boolean isTraded(FreightOrder order) {
        return order != null ? "1".equals(order.getDealType()) : false;
    }

    public Boolean isDispatched(FreightOrder order) {
        // This check and the next two read getMarkFinish; isUnassigned also needs getMarkComplete
        // to be "0". A null order gives false, returned as a boxed Boolean.
        return order != null ? "1".equals(order.getMarkFinish()) : false;
    }

    public Boolean isPending(FreightOrder order) {
        return order != null ? "0".equals(order.getMarkFinish()) : false;
    }

    public Boolean isUnassigned(FreightOrder order) {
        return order != null ? "0".equals(order.getMarkFinish()) && "0".equals(order.getMarkComplete()) : false;
    }

    public void reopenTrade(String id) {
        ApiRequest apiRequest = new ShipmentActionRequest();
        apiRequest.setCallback( new DataCallback<String>() {
            @Override
            public void onFinish(boolean success, String message, String value) {
                if( success ) {
                    if( value != null ) {
                        // On success the toast shows the returned value when there is one; on
                        // failure it shows the message.
                        CommonUtil.showToast( context, value, 100 );
                    }
                }
                else {
                    CommonUtil.showToast( context, message, 100 );
                }
                // The listener runs after either outcome so the caller can reload.
                if( listener != null ) {
                    listener.onResult(null);
                }
            }
        });
        // The second argument, "0" here and "1" in completeTrade, is the only difference between
        // the two requests.
        apiRequest.execute( new String[] {id, "0"} );
    }

    public void completeTrade(String id) {
        ApiRequest apiRequest = new ShipmentActionRequest();
        apiRequest.setCallback( new DataCallback<String>() {
            @Override
            public void onFinish(boolean success, String message, String value) {
                if( success ) {
                    if( value != null ) {
                        CommonUtil.showToast( context, value, 100 );
                    }
                }
                else {
                    CommonUtil.showToast( context, message, 100 );
                }
                if( listener != null ) {
                    listener.onResult(null);
                }
            }
        });
        apiRequest.execute( new String[] {id, "1"} );
    }

    /**
     * id is used directly as the trade id when the order is not untraded; orderId is sent to
     * PalletRequest only in the untraded branch.
     */
    public void confirmDispatchClaim(final String id, final FreightOrder order, final int orderId) {
        // An untraded order has to be traded first, after the user confirms
        if(isUntraded(order)) {
            // Cancel only dismisses the dialog; OK shows progress and sends a PalletRequest with
            // orderId, and the dialog is dismissed in that request's callback.
            new AlertDialog.Builder( context )
                    .setTitle("是否达成交易？")
                    .setMessage("此货盘为短倒散货类型，如需派车会为您达成交易。")
                    .setPositiveButton( android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ProgressHelper.showProgress( context, "加载中..." );
                            ApiRequest apiRequest = new PalletRequest();
                            apiRequest.setCallback(new DataCallback<String>() {
                                @Override
                                public void onFinish(boolean success, String message, String value) {
                                    // Progress is turned off first, on either outcome, before the
                                    // result is checked.
                                    ProgressHelper.setBusy( false );
                                    dialog.dismiss();
                                    // value is the trade id returned by the request; it takes the
                                    // place of id in the tradeid_tag extra.
                                    if( success &&  value != null ) {
                                        Intent intent = null;
                                        // User type 5 gets the dispatcher screen
                                        if( UserSession.getUserType() == 5 ) {
                                            intent = new Intent( context, DispatcherDispatchClaimActivity.class );
                                        }
                                        else {
                                            intent = new Intent(context, DriverDispatchClaimActivity.class);
                                        }
                                        // Both branches send the same two extras, tradeid_tag and
                                        // bulktaskid, to whichever claim screen was chosen.
                                        intent.putExtra("tradeid_tag", value);
                                        intent.putExtra("bulktaskid", order.getIdValue());
                                        context.startActivity(intent);
                                    }
                                    else {
                                        CommonUtil.showToast( context, message, Toast.LENGTH_LONG );
                                    }
                                }
                            });
                            apiRequest.execute( new String[] {String.valueOf( orderId )} );
                        }
                    } )
                    .setNegativeButton( android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    } )
                    .show();
        }
        else {
            Intent intent = null;
            if( UserSession.getUserType() == 5 ) {
                intent = new Intent( context, DispatcherDispatchClaimActivity.class );
            }
            else {
                intent = new Intent(context, DriverDispatchClaimActivity.class);
            }
            intent.putExtra("tradeid_tag", id);
            intent.putExtra("bulktaskid", order.getIdValue());
            context.startActivity(intent);
        }
    }

    public void toggleVisibility(View button, View target) {
        TextView textView = (TextView)button;
        // Only GONE counts as hidden, so a target that is merely INVISIBLE gets hidden too.
        if( target.getVisibility() == View.GONE ) {
            // Index 2 of getCompoundDrawables is the right-hand drawable; its level is 1 while the
            // target is shown and 0 while it is hidden.
            textView.getCompoundDrawables()[2].setLevel( 1 );
            target.setVisibility(View.VISIBLE);
        }
        else {
            textView.getCompoundDrawables()[2].setLevel( 0 );
            target.setVisibility(View.GONE);
        }
    }

    public String getHandleTypeName(String tMode, String code) {
        // For mode "C" the label comes from the handle_type dictionary; otherwise code "J" picks
        // the first fixed label and every other code, null included, picks the second.
        if( "C".equals(tMode) ) {
            return DictionaryLoader.findCode( "handle_type", code );
        }
        return "J".equals(code) ? "集港" : "疏港";
    }

    public String lookupCargoCode(String deliverType, String code) {
        // Delivery type "C" uses the KADC dictionary; any other value, null included, uses ZYDD.
        if( "C".equals( deliverType ) ) {
            return DictionaryLoader.findCode("KADC", code);
        }
        return DictionaryLoader.findCode( "ZYDD", code );
    }

    public String getTruckTypeName(String code) {
        return DictionaryLoader.findCode("TRUCK_TYPE", code);
    }

    public String getTruckLengthName(String code) {
        return DictionaryLoader.findCode("TRUCK_LENGTH", code);
    }

    public String getCargoUnitName(String cargoUnit) {
        return DictionaryLoader.findCode("CARGO_UNIT", cargoUnit);
    }

    public String getPalletTypeName(String palletType) {
        // A null palletType returns an empty string without a lookup.
        return palletType != null ? DictionaryLoader.findCode( "PALLET_TYPE", palletType ) : "";
    }

    public boolean isZeroFlag(String nFlag) {
        return "0".equals(nFlag);
    }

    public String formatStatusCode(CargoOrder cargoOrder) {
        // Returns the order's getAmount as text, or an empty string for a null order.
        return cargoOrder != null ? String.valueOf(cargoOrder.getAmount()) : "";
    }

    public String formatDateRange(String bdt, String edt) {
        String s1 = CommonUtil.normalizeDateTime( bdt );
        String s2 = CommonUtil.normalizeDateTime( edt );
        // Both ends are normalized first; if both come back as the empty string the range is
        // empty, otherwise a start S and end E give "S ~ E".
        if( s1 == "" && s2 == "" ) {
            return "";
        }
        return s1 + " ~ " + s2;
    }

}
