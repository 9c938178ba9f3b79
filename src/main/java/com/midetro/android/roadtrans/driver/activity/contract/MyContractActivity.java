/*
 * Lists the user's contracts in pages of 10, with pull-to-refresh and load-more. Tapping a row
 * opens ContractDetailActivity, the floating button opens LaunchContractActivity, and the options
 * menu opens the MB list. pageIndex is the shared paging cursor: a refresh resets it to 1, each
 * successful page advances it, and a page shorter than 10 rows switches load-more off. onResume
 * triggers a full refresh, so the list restarts from page 1 whenever the screen returns.
 */
package com.midetro.android.roadtrans.driver.activity.contract;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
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
import app.shared.kit.driver.business.adapter.contract.MyContractAdapter;
import app.model.contract.ContractDetail;
import app.request.contract.ContractListRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * All my contract activity
 */
public class MyContractActivity extends AppCompatActivity {
	private RefreshLayout refreshLayout;

	private MyContractAdapter adapter = null;

	private List<ContractDetail> contracts = new ArrayList<>();

	/**
	 * Holds the next 1-based page to request. It advances only in a successful callback, so a
	 * failed load asks for the same page again.
	 */
	private volatile int pageIndex = 1;

	private void initAddButton() {
		FloatingActionButton button = findViewById(R.id.activity_my_contract_floatingActionButton);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MyContractActivity.this, LaunchContractActivity.class);
				startActivity(intent);
			}
		});
	}

	private void startRefresh() {
		refreshLayout.setRefreshing(true);
		fetchContracts(true);
	}

	/**
	 * Initialize list view
	 */
	private void initListView() {
		ListView listView = findViewById(R.id.activity_my_contract_listView);
		adapter = new MyContractAdapter(MyContractActivity.this, contracts);
		listView.setAdapter(adapter);

		// on click listener for list view items
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(MyContractActivity.this, ContractDetailActivity.class);
				// Passes the contract under "contract_tag"; the position indexes contracts, which
				// also backs the adapter.
				intent.putExtra("contract_tag", contracts.get(position));
				startActivity(intent);
			}
		});
	}

	/**
	 * Initialize the refresh layout for listing contract by server require
	 */
	private void initRefreshLayout() {
		refreshLayout = findViewById(R.id.activity_my_contract_refreshLayout);

		final TypedArray ta = this.obtainStyledAttributes(new int[]{R.attr.colorPrimary});
		refreshLayout.setColorSchemeResources(ta.getResourceId(0, 0));
		ta.recycle();

		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				fetchContracts(true);
			}
		});

		refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				fetchContracts(false);
			}
		});
	}

	private void initViews() {
		// set up tool bar
		ToolbarHelper.setupToolbar(this, R.string.title_my_contract);

		initListView();
		initRefreshLayout();
		initAddButton();
	}

	@Override
	protected void onCreate(Bundle instance) {
		super.onCreate(instance);
		setContentView(R.layout.activity_my_contract);
		initViews();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_contract, menu);
		MenuItem item = menu.findItem(R.id.contract_load);
		// Hides the load item, leaving contract_mb as the only item handled below.
		item.setVisible(false);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.contract_mb: {
				Intent intent = new Intent(this, ContractMBActivity.class);
				startActivity(intent);
				return true;
			}
		}
		// Other items, such as the toolbar's up button, fall through to the default handling.
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
		startRefresh();
	}

	/**
	 * Fetch one page of contracts; a refresh starts again from the first page
	 */
	private void fetchContracts(final boolean refresh) {
		if (refresh) {
			pageIndex = 1; // reset the page index
			// Turns load-more back on, in case a short page had switched it off.
			refreshLayout.setEnabledLoad(true);
			contracts.clear();
			adapter.notifyDataSetChanged();
		}
		// Fixes the page number for this request, so its callback advances from the page it asked
		// for. For example, requesting page 2 stores 3 on success.
		final int page = pageIndex;

		ApiRequest request = new ContractListRequest();
		request.setCallback(new ResultCallback<List<ContractDetail>>() {
			@Override
			public void onResult(boolean success, List<ContractDetail> res) {
				if (refresh) {
					refreshLayout.setRefreshing(false);
				} else {
					refreshLayout.setLoading(false);
				}

				// Failure leaves pageIndex unchanged, so the next load retries the same page.
				if (success && res != null) {
					contracts.addAll(res);
					pageIndex = page + 1;
				}

				// a short page means there is nothing more to load
				if (res != null && res.size() < 10) {
					refreshLayout.setEnabledLoad(false);
				}

				adapter.notifyDataSetChanged();
			}
		});
		// Sends the page number and a page size of 10. The short-page check above uses the same
		// 10, so the two must change together.
		request.execute(new String[]{String.valueOf(page), String.valueOf(10)});
	}
}
