/*
 * Plain RecyclerView adapter that owns its own vehicle list. Callers empty it with clear and
 * append with addAll, and each of these redraws the whole list. Each row inflates
 * list_item_vehicle, and onBindViewHolder copies the plate, type label, contact, phone and fleet
 * name into the holder's text views.
 */
package com.midetro.android.roadtrans.driver.adapter.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.base.HhlyVehicleViewHolder;

import app.data.model.VehicleInfo;
import app.popup.DictionaryLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 海河联运车辆查询列表适配器
 */
public class HhlyVehicleRecyclerAdapter extends RecyclerView.Adapter<HhlyVehicleViewHolder> {

    /** 列表数据 **/
    private final List<VehicleInfo> vehicles = new ArrayList<>();

    /** 清空列表 **/
    public void clear() {
        vehicles.clear();
        notifyDataSetChanged();
    }

    /** 追加数据 **/
    public void addAll(List<VehicleInfo> data) {
        // Appends without removing existing rows, so call clear first to replace the list; a null
        // data throws from ArrayList.addAll.
        vehicles.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public HhlyVehicleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        return new HhlyVehicleViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_vehicle, parent, false));
    }

    @Override
    public void onBindViewHolder(HhlyVehicleViewHolder holder, int position) {
        VehicleInfo vehicle = vehicles.get(position);
        holder.vehicleText.setText(vehicle.getPlateNumber());
        // The vehicle type code is shown as its TRUCK_TYPE dictionary label.
        holder.typeText.setText(DictionaryLoader.findCode("TRUCK_TYPE", vehicle.getVehicleType()));
        holder.linkerText.setText(vehicle.getVehicleLinker());
        holder.phoneText.setText(vehicle.getVehiclePhone());
        holder.belongText.setText(vehicle.getFleetName());
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }
}
