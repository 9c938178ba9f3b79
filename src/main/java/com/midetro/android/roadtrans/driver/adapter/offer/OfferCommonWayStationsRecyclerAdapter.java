/*
 * Shows way stations as checkboxes and caps how many can be checked at MAX_NUM. checkedStates is a
 * boolean array parallel to stations; addStations resizes it to match the list. checkedCount holds
 * how many flags are set and gates new checks. applySelectedNames marks stations whose text
 * matches the given names, then recounts. onBindViewHolder wires each checkbox to keep the array
 * and the count in step, and getSelectedStationNames joins the checked texts with ';'. A check
 * that would pass the cap is reverted and reported to the listener with true.
 */
package com.midetro.android.roadtrans.driver.adapter.offer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.offer.OfferCommonWayStationsViewHolder;

import app.res.callback.ResultCallback;
import app.res.callback.ResultCallbackOwner;
import fleet.model.TextValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OfferCommonWayStationsRecyclerAdapter extends RecyclerView.Adapter<OfferCommonWayStationsViewHolder> implements ResultCallbackOwner<Boolean> {


    private final static int MAX_NUM = 6; //最大选择个数

    private List<TextValue> stations = new ArrayList<>();
    private List<String> selectedNames = new ArrayList<>();
    /**
     * Index i holds the checked state of stations.get(i). The array is null until the first
     * addStations.
     */
    private boolean[] checkedStates = null;
    private int checkedCount = 0;

    private ResultCallback<Boolean> selectionListener = null;


    @Override
    public int getItemCount() {
        return stations.size();
    }

    public void addStations(List<TextValue> items) {
        if (items != null) {
            stations.addAll(items);
            // Arrays.copyOf keeps existing flags and pads new slots with false. For example, 3
            // flags grown to 5 keep the first 3 and add two unchecked.
            checkedStates = checkedStates == null ? new boolean[stations.size()] : Arrays.copyOf(checkedStates, stations.size());
        }
    }


    @MainThread
    public void applySelectedNames(List<String> names) {
        if (names != null) {

            // checkedCount is recounted from the checked states once the names are applied.
            // The MAX_NUM limit is checked against this count.
            checkedCount = 0;

            // Matches by exact text and only sets flags, never clears them, so earlier checks stay
            // and are included in the recount. No notify call is made, so rows already on screen
            // are not redrawn by this method.
            for (int i = 0; i < stations.size(); i++) {
                for (String name : names) {
                    if (name.equals(stations.get(i).getText())) {
                        checkedStates[i] = true;
                        break;
                    }
                }
            }
            for (boolean state : checkedStates) {
                if (state) {
                    checkedCount++;
                }
            }
        }
    }


    @NonNull
    @Override
    public OfferCommonWayStationsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View viewItem = layoutInflater.inflate(R.layout.list_item_offer_common_way_stations, parent, false);
        OfferCommonWayStationsViewHolder holder = new OfferCommonWayStationsViewHolder(viewItem);
        return holder;
    }



    public String getSelectedStationNames() {

        // With stations A, B, C and A and C checked, this builds "A;C;", then the trailing ';' is
        // cut to give "A;C". It returns an empty string when nothing is checked.
        String names = "";
        for (int i = 0; i < stations.size(); i++) {
            String text = stations.get(i).getText();
            if (checkedStates[i]) {
                names += text + ";";
            }
        }

        if (!names.isEmpty()) {
            names = names.substring(0, names.length() - 1);
        }

        return names;
    }



    @Override
    public void onBindViewHolder(@NonNull OfferCommonWayStationsViewHolder holder, int position) {

        holder.checkBox.setText(stations.get(position).getText());
        // The old listener is detached before setChecked, so restoring this row's state on a
        // recycled checkbox does not fire the previous row's listener and alter checkedCount.
        holder.checkBox.setOnCheckedChangeListener(null);

        //仅用于数据初始化设置的选中，之后置空
        for (String name : selectedNames) {
            if (name.equals(stations.get(position).getText())) {
                checkedStates[position] = true;
                selectedNames.remove(name);
                break;
            }
        }

        holder.checkBox.setChecked(checkedStates[position]); //选中标识
        // A new listener is created per bind and captures this row's position. It updates
        // checkedStates and checkedCount for that position only.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                boolean insideChecked = false;
                if (isChecked) {
                    // At the cap, for example 6 already checked, the tick is undone. The listener
                    // is detached during setChecked(false) so the revert does not re-enter this
                    // method and decrement the count, and is then reattached.
                    if (checkedCount >= MAX_NUM) {
                        holder.checkBox.setOnCheckedChangeListener(null);
                        holder.checkBox.setChecked(insideChecked);
                        holder.checkBox.setOnCheckedChangeListener(this);
                        selectionListener.onResult(true); //超出个数提示
                    } else {
                        checkedCount++;
                        insideChecked = isChecked;
                    }
                } else {
                    checkedCount--;
                    insideChecked = isChecked;
                }

                // A rejected check stores false, so the array never records a box the count did
                // not accept.
                checkedStates[position] = insideChecked;
            }
        });
    }




    public void setSelectionListener(ResultCallback<Boolean> selectionListener) {
        this.selectionListener = selectionListener;
    }
}
