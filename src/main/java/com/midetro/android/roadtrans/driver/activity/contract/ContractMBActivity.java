/*
 * Shows a pull-to-refresh list of payment records fetched from the server. Tapping a row opens
 * ContractMBDetailActivity and the floating button opens ContractMBAddActivity. onCreate wires the
 * list, the refresh layout and the button. onResume then starts a full reload, so the list is
 * fetched again each time the screen comes back to the front. The contracts list is shared with
 * the adapter: fetchContracts changes it in place and then calls notifyDataSetChanged so the
 * ListView follows.
 */
package com.midetro.android.roadtrans.driver.activity.contract;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.midetro.android.library.view.RefreshLayout;
import com.midetro.android.roadtrans.driver.R;

import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.api.request.ToolbarHelper;
import app.shared.kit.driver.business.adapter.contract.ContractMBAdapter;
import app.model.contract.PaymentRecord;
import app.request.contract.ContractMbListRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract MB list activity
 */
public class ContractMBActivity extends AppCompatActivity {
	/**
	 * Bound in initRefreshLayout, which onCreate runs before onResume calls startRefresh.
	 */
	private RefreshLayout refreshLayout;

	/**
	 * Created in initListView, which runs before the refresh listeners are set, so fetchContracts
	 * always finds it non-null.
	 */
	private ContractMBAdapter adapter = null;

	/**
	 * This same object backs the adapter, so it is only cleared and appended to, never reassigned;
	 * a new list would leave the adapter showing the old one.
	 */
	private List<PaymentRecord> contracts = new ArrayList<>();

	private void initAddButton() {
		FloatingActionButton button = findViewById(R.id.activity_contract_mb_floatingActionButton);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ContractMBActivity.this, ContractMBAddActivity.class);
				startActivity(intent);
			}
		});
	}

	/**
	 * Turns the indicator on and fetches directly; the callback's setRefreshing(false) turns it
	 * off again.
	 */
	private void startRefresh() {
		refreshLayout.setRefreshing(true);
		fetchContracts(true);
	}

	/**
	 * Initialize list view
	 */
	private void initListView() {
		ListView listView = findViewById(R.id.activity_contract_mb_listView);
		adapter = new ContractMBAdapter(ContractMBActivity.this, contracts);
		listView.setAdapter(adapter);

		// on click listener for list view items
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(ContractMBActivity.this, ContractMBDetailActivity.class);
				// The record travels as a parcelable extra under "contract_mb_tag", the key
				// ContractMBDetailActivity reads. The position indexes contracts directly because
				// the adapter is backed by that list.
				intent.putExtra("contract_mb_tag", contracts.get(position));
				startActivity(intent);
			}
		});
	}

	/**
	 * Initialize the refresh layout for listing contract by server require
	 */
	private void initRefreshLayout() {
		refreshLayout = findViewById(R.id.activity_contract_mb_refreshLayout);

		final TypedArray ta = this.obtainStyledAttributes(new int[]{R.attr.colorPrimary});
		// Uses the theme's colorPrimary for the spinner colour, with 0 as the fallback resource
		// id.
		refreshLayout.setColorSchemeResources(ta.getResourceId(0, 0));
		// The TypedArray is recycled as soon as the id has been read.
		ta.recycle();

		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				fetchContracts(true);
			}
		});

		// The load gesture appends to the current rows instead of clearing them.
		refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				fetchContracts(false);
			}
		});
	}

	private void initViews() {
		// set up tool bar
		ToolbarHelper.setupToolbar(this, R.string.title_contract_mb);

		initListView();
		initRefreshLayout();
		initAddButton();
	}

	@Override
	protected void onCreate(Bundle instance) {
		super.onCreate(instance);
		setContentView(R.layout.activity_contract_mb);
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading here means that returning from the add or detail screen shows the server's
		// current rows.
		startRefresh();
	}

	/**
	 * Fetch the contract MB list; a refresh clears the current list first
	 */
	private void fetchContracts(final boolean refresh) {
		if (refresh) {
			// Turns load-more back on, since the previous response switched it off.
			refreshLayout.setEnabledLoad(true);
			// Rows are cleared before the request and the adapter is notified at once, so the
			// ListView never shows old rows mixed with new ones.
			contracts.clear();
			adapter.notifyDataSetChanged();
		}

		ApiRequest request = new ContractMbListRequest();
		request.setCallback(new ResultCallback<List<PaymentRecord>>() {
			@Override
			public void onResult(boolean success, List<PaymentRecord> res) {
				// The captured refresh flag decides which indicator this response stops.
				if (refresh) {
					refreshLayout.setRefreshing(false);
				} else {
					refreshLayout.setLoading(false);
				}

				// On failure or a null body the list is left as is, which after a refresh means
				// empty.
				if (success && res != null) {
					contracts.addAll(res);
				}

				// the request is unpaged, so any response holds every row
				if (res != null) {
					// Any non-null body turns load-more off until the next refresh re-enables it.
					refreshLayout.setEnabledLoad(false);
				}

				adapter.notifyDataSetChanged();
			}
		});
		request.execute(new String[0]);
	}
}
