/*
 * Backs a vehicle spinner. The closed view shows only the vehicle plate, while each dropdown row
 * shows the plate, a coloured plate-colour label, the vehicle number and a blacklist status. Rows
 * for vehicles with black mark "1" are greyed and made clickable at the row layout. Other rows get
 * back the text colours captured when the row was first inflated. All fixed colours are read from
 * Global.getContext() resources, not from the adapter's own context.
 */
package adapter.truck;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.R;

import app.core.Global;
import app.vehicle.insurance.VehicleInfo;

import java.util.List;

public class TruckSpinnerAdapter extends BaseAdapter {
	/**
	 * Read by index on every call, so it must be non-null.
	 */
	public List<VehicleInfo> trucks;
	public Context context;

	public TruckSpinnerAdapter(Context context, List<VehicleInfo> trucks) {
		this.context = context;
		this.trucks = trucks;
	}

	@Override
	public int getCount() {
		return trucks.size();
	}

	@Override
	public Object getItem(int position) {
		return trucks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		TruckViewHolder viewHolder = null;
		if (convertView != null) {
			// A recycled row keeps its holder, including the colours saved at inflation, in its
			// tag.
			viewHolder = (TruckViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_ysroutineapply_selectcar, null);

			viewHolder = new TruckViewHolder();
			viewHolder.layout = (LinearLayout) convertView
					.findViewById(R.id.list_item_yscountinecarapply);
			viewHolder.truckNo = (TextView) convertView
					.findViewById(R.id.list_item_yscountinecarapply_truckno_textView);
			viewHolder.color = (TextView) convertView
					.findViewById(R.id.list_item_yscountinecarapply_color_textView);
			viewHolder.type = (TextView) convertView
					.findViewById(R.id.list_item_yscountinecarapply_type_textView);
			viewHolder.markBlack = (TextView) convertView
					.findViewById(R.id.list_item_yscountinecarapply_markblack_textView);
			// The layout's original colours are captured once per inflated row. That lets a row
			// reused after showing a blacklisted truck be restored.
			viewHolder.truckNoColors = viewHolder.truckNo.getTextColors();
			viewHolder.typeColors = viewHolder.type.getTextColors();

			convertView.setTag(viewHolder);
		}

		/* 显示该车辆信息 */
		VehicleInfo truck = trucks.get(position);
		viewHolder.truckNo.setText(truck.getVehicle());

		// Code "1" shows the blue label in blue, "2" the yellow label in dark orange, and "5" the
		// green label in green. Any other code, including null, clears the label and sets its text
		// to white.
		if ("1".equals(truck.getPlateColor())) {
			viewHolder.color.setText("蓝色");
			viewHolder.color.setTextColor(Global.getContext().getResources()
					.getColor(R.color.blue));
		} else if ("2".equals(truck.getPlateColor())) {
			viewHolder.color.setText("黄色");
			viewHolder.color.setTextColor(Global.getContext().getResources()
					.getColor(android.R.color.holo_orange_dark));
		} else if ("5".equals(truck.getPlateColor())) {
			viewHolder.color.setText("绿色");
			viewHolder.color.setTextColor(Global.getContext().getResources()
					.getColor(R.color.hole_green));
		} else {
			viewHolder.color.setText("");
			viewHolder.color.setTextColor(Global.getContext().getResources()
					.getColor(R.color.white));
		}

		// For a blacklisted truck the row layout becomes clickable, so it takes taps itself.
		// Plate, colour label, type and status all turn gray, overriding the colour chosen above.
		if ("1".equals(truck.getBlackMark())) {
			viewHolder.layout.setClickable(true);

			viewHolder.markBlack.setText("黑名单");
			viewHolder.markBlack.setTextColor(Global.getContext().getResources()
					.getColor(R.color.gray));

			viewHolder.truckNo.setTextColor(Global.getContext().getResources()
					.getColor(R.color.gray));
			viewHolder.color.setTextColor(Global.getContext().getResources()
					.getColor(R.color.gray));
			viewHolder.type.setTextColor(Global.getContext().getResources()
					.getColor(R.color.gray));
		} else {
			// Clickability and the saved colours are reset because this row may last have shown a
			// blacklisted truck. The colour label keeps the colour set by the plate-colour branch.
			viewHolder.layout.setClickable(false);

			viewHolder.truckNo.setTextColor(viewHolder.truckNoColors);
			viewHolder.type.setTextColor(viewHolder.typeColors);

			viewHolder.markBlack.setText("正常");
			viewHolder.markBlack.setTextColor(Global.getContext().getResources()
					.getColor(R.color.hole_green));
		}
		// The view named type shows the vehicle number.
		viewHolder.type.setText(truck.getVehicleNo());

		return convertView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The closed spinner reuses a single TextView layout and shows only the plate.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.spinner_checked_text, null, false);
		}

		((TextView) convertView).setText(trucks.get(position).getVehicle());
		return convertView;
	}

	/**
	 * Holds one dropdown row's child views plus the text colours captured when the row was
	 * inflated.
	 */
	public class TruckViewHolder {
		public LinearLayout layout;
		public TextView truckNo;
		public TextView color;
		public TextView type;
		public TextView markBlack;
		public ColorStateList truckNoColors;
		public ColorStateList typeColors;
	}
}
