/*
 * Supplies a spinner with ShippingNote entries. The closed spinner shows one line of text per
 * entry, and the open dropdown shows a fuller row with brand code, vehicle, voyage number and
 * shipping note number. Both views treat an entry that is null, or whose shipping note number is
 * empty, as a header item rather than a real note. The list is kept by reference and read on every
 * call, so edits to it appear once the spinner asks the adapter again.
 */
package adapter.blno;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.R;

import app.transport.joborder.ShippingNote;

import java.util.List;

public class BlnoSpinnerAdapter extends BaseAdapter {
	/**
	 * Backing list that every method indexes directly. It must be non-null, and positions must
	 * stay below its size.
	 */
	public List<ShippingNote> blnos;
	public Context context;

	public BlnoSpinnerAdapter(Context context, List<ShippingNote> blnos) {
		this.context = context;
		this.blnos = blnos;
	}

	@Override
	public int getCount() {
		return blnos.size();
	}

	@Override
	public Object getItem(int position) {
		return blnos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it identifies a slot in the list and not a particular
		// note.
		return position;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		BlnoViewHolder viewHolder = null;
		// A recycled row already carries its BlnoViewHolder as its tag, so the findViewById
		// lookups run only once per inflated row.
		if (convertView != null) {
			viewHolder = (BlnoViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_wccy_transport_confirm_blno_spinner,
					null);

			viewHolder = new BlnoViewHolder();

			viewHolder.headItem = (TextView) convertView
					.findViewById(R.id.list_item_wccy_transport_confirm_blno_spinner_head_item_textView);
			viewHolder.notHeadLayout = (LinearLayout) convertView
					.findViewById(R.id.list_item_wccy_transport_confirm_blno_spinner_not_head_linearLayout);
			viewHolder.blNo = (TextView) convertView
					.findViewById(R.id.list_item_wccy_transport_confirm_blno_spinner_blno_textView);
			viewHolder.shipName = (TextView) convertView
					.findViewById(R.id.list_item_wccy_transport_confirm_blno_spinner_shipname_textView);
			viewHolder.vgNo = (TextView) convertView
					.findViewById(R.id.list_item_wccy_transport_confirm_blno_spinner_vgno_textView);
			viewHolder.shippingNoteNumber = (TextView) convertView
					.findViewById(R.id.list_item_wccy_transport_confirm_blno_spinner_shippingnotenumber_textView);

			convertView.setTag(viewHolder);
		}

		/* 显示提单信息，无运单号时显示表头项 */
		ShippingNote blno = blnos.get(position);
		// Both visibilities are set on every call because a recycled row may last have been used
		// for the other kind of entry.
		if (blno == null || TextUtils.isEmpty(blno.getShippingNoteNumber())) {
			viewHolder.headItem.setVisibility(View.VISIBLE);
			viewHolder.notHeadLayout.setVisibility(View.GONE);
		} else {
			viewHolder.headItem.setVisibility(View.GONE);
			viewHolder.notHeadLayout.setVisibility(View.VISIBLE);

			// Only entries with a note number reach this branch, and getSourceGoodsInfo() must be
			// non-null for them. The brand code goes into the view named blNo and the vehicle into
			// shipName.
			viewHolder.blNo.setText(blno.getSourceGoodsInfo().getBrandCode());
			viewHolder.shipName.setText(blno.getSourceGoodsInfo().getVehicle());
			viewHolder.vgNo.setText(blno.getSourceGoodsInfo().getVoyageNo());
			viewHolder.shippingNoteNumber.setText(blno.getShippingNoteNumber());
		}

		return convertView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.spinner_checked_text, null, false);
		}

		TextView textView = (TextView) convertView;
		// Uses the same header test as the dropdown: a null or number-less entry shows the fixed
		// prompt text, and any other entry shows its brand code.
		textView.setText(blnos.get(position) == null
				|| TextUtils.isEmpty(blnos.get(position).getShippingNoteNumber()) ? "--请选择--"
				: blnos.get(position).getSourceGoodsInfo().getBrandCode());
		// setPadding takes pixels, so this is 8 px on the left. It is reapplied on every call,
		// including for recycled views.
		textView.setPadding(8, 0, 0, 0);

		return convertView;
	}

	/**
	 * Holds the child views of one inflated dropdown row and is stored as that row's tag.
	 */
	public class BlnoViewHolder {
		public TextView headItem = null;
		public LinearLayout notHeadLayout = null;
		public TextView blNo = null;
		public TextView shipName = null;
		public TextView vgNo = null;
		public TextView shippingNoteNumber = null;
	}
}
