package app.module.core.driver.main.work.inspection;

import com.google.gson.Gson;

import org.json.JSONObject;

import app.module.core.driver.main.data.vehicle.VehicleDetail;
import app.truck.request.TruckLookupRequest;

/**
 * The latest port task of one truck (TruckLookupRequest: truckno), read as a VehicleDetail.
 */
public class VehicleDetailTask extends TruckLookupRequest {
    @Override
    public VehicleDetail parseResponse(JSONObject response) throws Exception {
        return new Gson().fromJson(response.getString("result"), VehicleDetail.class);
    }
}
