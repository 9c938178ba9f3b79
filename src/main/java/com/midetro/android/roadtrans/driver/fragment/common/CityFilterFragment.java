/*
 * Lets the user choose a start region and an end region, each through its own CitySelectView shown
 * inside one shared FilterPopup. A picked entry's text is split on "-" into province, city and
 * county. Those parts are stored into a single AreaFilter, and the last part is shown in the
 * tapped field. After every pick, or dismissal with nothing picked, the popup closes and the
 * listener receives the filter, but only if the six region parts changed since the last report.
 */
package com.midetro.android.roadtrans.driver.fragment.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.midetro.android.roadtrans.driver.R;

import lib.common.app.business.core.model.AreaFilter;
import app.popup.FilterPopup;
import app.model.profile.NamedValue;
import app.res.callback.ResultCallback;
import app.res.callback.ResultProvider;
import app.persistence.config.Loader;
import app.api.request.CitySelectView;

public class CityFilterFragment extends Fragment implements ResultProvider<AreaFilter> {
    private ViewHolder views = new ViewHolder();
    /**
     * Receives the shared AreaFilter instance each time the region key changes.
     */
    private ResultCallback<AreaFilter> listener = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews must precede bindListeners, which dereferences the providers, popup and text
        // views it creates.
        View layout = inflater.inflate(R.layout.fragment_start_end_filter, container, false);
        this.initViews(layout);
        this.bindListeners();
        return layout;
    }
    public void setListener(ResultCallback<AreaFilter> listener) {
        this.listener = listener;
    }

    private void bindListeners() {
        // Start side. For example, "A-B-C" shows "C" and sets province A, city B and county C,
        // while "A-B" leaves county null.
        Loader.SelectListener<View, NamedValue> loadedCallback = new Loader.SelectListener<View, NamedValue>() {
            @Override
            public void onSelected(NamedValue selected) {
                if (selected != null) {
                    String[] parts = selected.getText().split("-");
                    views.startView.setText(parts[parts.length - 1]);
                    // The whole-country entry clears the address but still passes through the
                    // split, so its full text becomes the province.
                    views.selection.setStartAddress(selected.getText().equals(getString(R.string.city_select_all_country)) ? null : selected.getText());
                    views.selection.setStartProvince(parts.length > 0 ? parts[0] : null);
                    views.selection.setStartCity(parts.length > 1 ? parts[1] : null);
                    views.selection.setStartCounty(parts.length > 2 ? parts[2] : null);
                }
                // Runs even when selected is null, so the popup always closes and the key is
                // rechecked.
                views.picker.dismissPopup();
                notifySelectionChanged();
            }
        };
        // End side: the same rules as the start callback, applied to the end fields.
        Loader.SelectListener<View, NamedValue> unloadedCallback = new Loader.SelectListener<View, NamedValue>() {
            @Override
            public void onSelected(NamedValue selected) {
                if (selected != null) {
                    String[] parts = selected.getText().split("-");
                    views.endView.setText(parts[parts.length - 1]);
                    views.selection.setEndAddress(selected.getText().equals(getString(R.string.city_select_all_country)) ? null : selected.getText());
                    views.selection.setEndProvince(parts.length > 0 ? parts[0] : null);
                    views.selection.setEndCity(parts.length > 1 ? parts[1] : null);
                    views.selection.setEndCounty(parts.length > 2 ? parts[2] : null);
                }
                views.picker.dismissPopup();
                notifySelectionChanged();
            }
        };
        // Each provider gets its own callback, which is how a pick is routed to the start or end
        // side of the shared filter.
        views.startProvider.setListener(loadedCallback);
        views.endProvider.setListener(unloadedCallback);
        views.startView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is anchored below the tapped field and shows that side's provider
                // view.
                views.picker.showBelow(v, views.startProvider.getView());
            }
        });
        views.endView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                views.picker.showBelow(v, views.endProvider.getView());
            }
        });
    }
    private void initViews(View view) {
        views.startView = (TextView) view.findViewById(R.id.fragment_start_end_filter_start_textView);
        views.endView = (TextView) view.findViewById(R.id.fragment_start_end_filter_end_textView);
        views.startProvider = new CitySelectView(this.getActivity(), CitySelectView.Level.ALL);
        views.endProvider = new CitySelectView(this.getActivity(), CitySelectView.Level.ALL);
        // One popup serves both sides; each callback dismisses it before notifying.
        views.picker = new FilterPopup(this.getActivity());
    }
    /**
     * The key concatenates the six parts, and null parts become the text "null". Only a change
     * from the last key triggers the listener.
     */
    private void notifySelectionChanged() {
        String selectedKey = views.selection.getStartProvince() + views.selection.getStartCity() + views.selection.getStartCounty() +
                views.selection.getEndProvince() + views.selection.getEndCity() + views.selection.getEndCounty();
        // selectedKey is null before the first report, so the first call always notifies.
        if (views.selectedKey == null ||!views.selectedKey.equals(selectedKey)) {
            views.selectedKey = selectedKey;
            if (listener != null) {
                // The same AreaFilter object is passed every time and mutated on later picks, so a
                // listener that keeps it will see those changes.
                listener.onResult(views.selection);
            }
        }
    }
    private class ViewHolder {
        CitySelectView startProvider = null;
        CitySelectView endProvider = null;
        FilterPopup picker = null;
        TextView startView = null;
        TextView endView = null;
        String selectedKey = null;
        /**
         * Created once per holder and updated in place by both select callbacks.
         */
        AreaFilter selection = new AreaFilter();
    }

}
