/*
 * Loads a job order's details and spreads them over a JobOrderHolder. The "result" string is
 * parsed as a JSON object, and its keys pcinfo, ydlist, golist and backlist are each decoded
 * separately with Gson, so a missing key yields null for that part instead of failing. Outbound
 * entries fill the pickup and delivery slots and return entries fill the return and transfer
 * slots. The vehicle order's link info is built from the shipping notes' source goods.
 */
package app.network.request;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.core.UserSession;
import app.net.api.ApiUrls;
import app.transport.joborder.JobOrderHolder;
import app.transport.joborder.JobOrderInOut;
import app.transport.joborder.ShippingNote;
import app.transport.joborder.VehicleJobOrder;
import app.api.base.BaseRequest;

/**
 * 根据作业单编号获取作业单详情
 */
public class JobOrderDetailRequest extends BaseRequest<String, JobOrderHolder> {
    @Override
    public String getUrl() {
        return ApiUrls.getJobOrderInfoDetailUrl;
    }

    @Override
    public void fillParams(Map<String, String> params, String... strings) {
        params.put("jobordernumber", strings[0]);
        params.put("compcode", UserSession.getUserId());
        params.put("username", UserSession.getAccount());
    }

    @Override
    public JobOrderHolder parseResponse(JSONObject response) throws Exception {
        String result = response.getString("result");
        // The inner "result" is itself JSON text, so it is parsed again into an object before its
        // keys are read.
        JSONObject object = new JSONObject(result);

        JobOrderHolder holder = new JobOrderHolder();
        // optString returns "" for a missing key and Gson turns "" into null, so the vehicle order
        // can be null here.
        VehicleJobOrder vehicleJobOrder=new Gson().fromJson(object.optString("pcinfo"), VehicleJobOrder.class);
        holder.setVehicleJobOrder(vehicleJobOrder);
        /* 获取运单列表 */
        List<ShippingNote> shippingNotes = new Gson().fromJson(object.optString("ydlist"), new TypeToken<List<ShippingNote>>() {
        }.getType());
        holder.setShippingNotes(shippingNotes);
        // Builds a comma-joined list: notes with source goods "A" and "B" produce "A,B,", and the
        // trailing comma is cut below to give "A,B".
        String sourceGoodsIds="";
        if (holder.getShippingNotes() != null) {
            for (ShippingNote shippingNote:holder.getShippingNotes()){
                // getSourceGoodsInfo must be non-null for each note, because toString is called on
                // it directly.
                sourceGoodsIds=sourceGoodsIds+shippingNote.getSourceGoodsInfo().toString()+",";
            }
        }
        // This is skipped when there are no notes, so link info stays unset; when it runs, the
        // vehicle order decoded from pcinfo must be non-null.
        if(!TextUtils.isEmpty(sourceGoodsIds)){
            holder.getVehicleJobOrder().setLinkInfo(sourceGoodsIds.substring(0,sourceGoodsIds.length()-1));
        }
        List<JobOrderInOut> itemList1 = new Gson().fromJson(object.optString("golist"), new TypeToken<List<JobOrderInOut>>() {
        }.getType());
        if (itemList1 != null && itemList1.size() > 0) {
            // The first outbound entry is the pickup order and a second one, if present, is the
            // delivery order; entries past the second are ignored.
            holder.setPickupJobOrder(itemList1.get(0));
            if (itemList1.size() > 1) {
                holder.setDeliveryJobOrder(itemList1.get(1));
            }
            // Start and end vouchers come only from the first outbound entry and are set only when
            // non-empty.
            if (itemList1.get(0).getStartVoucherInfos() != null && itemList1.get(0).getStartVoucherInfos().size() > 0) {
                holder.setStartVouchers(itemList1.get(0).getStartVoucherInfos());
            }
            if (itemList1.get(0).getEndVoucherInfos() != null && itemList1.get(0).getEndVoucherInfos().size() > 0) {
                holder.setEndVouchers(itemList1.get(0).getEndVoucherInfos());
            }
        }
        /* 获取回程列表 */
        itemList1 = new Gson().fromJson(object.optString("backlist"), new TypeToken<List<JobOrderInOut>>() {
        }.getType());
        // The same variable is reused for backlist: its first entry becomes the return order and
        // its second the transfer order, and the first entry's start and end vouchers go to the
        // pickup and delivery voucher slots.
        if (itemList1 != null && itemList1.size() > 0) {
            holder.setReturnJobOrder(itemList1.get(0));
            if (itemList1.size() > 1) {
                holder.setTransferJobOrder(itemList1.get(1));
            }
            if (itemList1.get(0).getStartVoucherInfos() != null && itemList1.get(0).getStartVoucherInfos().size() > 0) {
                holder.setPickupVouchers(itemList1.get(0).getStartVoucherInfos());
            }
            if (itemList1.get(0).getEndVoucherInfos() != null && itemList1.get(0).getEndVoucherInfos().size() > 0) {
                holder.setDeliveryVouchers(itemList1.get(0).getEndVoucherInfos());
            }
        }
        return holder;
    }

}
