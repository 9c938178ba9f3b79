package platform.roadtrans.shared.driver.module.work.vehicle;

import com.google.gson.Gson;

import org.json.JSONObject;

import app.truck.request.TruckLookupRequest;
import platform.roadtrans.shared.driver.module.model.vehicle.VehicleDetail;

/**
 * The latest port task of one truck (TruckLookupRequest: truckno), read as a VehicleDetail.
 */
public class VehicleQueryWork extends TruckLookupRequest {
    @Override
    public VehicleDetail parseResponse(JSONObject response) throws Exception {
        return new Gson().fromJson(response.getString("result"), VehicleDetail.class);
    }
}
