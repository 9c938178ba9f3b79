/*
 * Shows an editable list where even positions hold a header city from headerItems and odd
 * positions hold a route node from routeNodes, both indexed by position / 2. Each node has a
 * policy spinner, a route spinner, an optional bridge spinner and an in or out cargo spinner, and
 * their listeners write the selections into a NodeState kept in nodeStates under the node index,
 * so choices survive view recycling. Route lists are looked up in the shared spinnerAdapters map
 * under "route" + leaf + start text + end text. loadRouteAdapter fetches a missing list and caches
 * it there. bindRouteNode does nothing until setSpinnerAdapters has supplied the map.
 * collectSelectedRoutes later writes the chosen route and bridge values back into the RouteOrder
 * objects.
 */
package com.midetro.android.roadtrans.driver.adapter.offer;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.offer.OfferRouteNodeViewHolder;

import app.net.call.Cancellable;
import app.res.callback.ResultCallback;
import app.res.callback.ResultCallback2;
import app.net.http.ApiRequest;
import app.net.request.RequestCallback;
import fleet.model.TextValue;
import app.transport.model2.CityConsignee;
import app.transport.model2.RouteOrder;
import app.popup.FilterPopup;
import app.trade.query.RouteSearchTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 路径节点编辑适配器
 */

public class OfferRouteNodeEditRecyclerAdapter extends RecyclerView.Adapter<OfferRouteNodeViewHolder> implements ResultCallback2<Boolean> {
    // 适配器数据
    public List<CityConsignee> headerItems = new ArrayList<>();
    /**
     * Interleaved with headerItems by getItemViewType: route node i sits at adapter position 2*i +
     * 1 and header i at 2*i.
     */
    public List<RouteOrder> routeNodes = new ArrayList<>();

    // 路线选择列表
    public Map<String, ArrayAdapter<TextValue>> spinnerAdapters = null;
    // 外贸类型显示内容
    public ArrayAdapter<String> optionAdapter = null;

    /**
     * Per-node selections, where position 0 of the route, cargo and bridge spinners means nothing
     * is chosen. typeIndex starts at 1, so each new node counts as holding a route, which is why
     * addItems raises loadingCount by one per node.
     */
    public class NodeState {
        public int routeIndex = 0;     // 路线索引
        public boolean hasBridge = false;  // 是否有过江形式
        /**
         * Every change of this value between zero and non-zero goes through updateLoading, so
         * loadingCount stays in step with it.
         */
        public int typeIndex = 1;       // 运输类型索引
        public int bridgeIndex = 0;    // 过江形式索引
        /**
         * In route keys, the optionAdapter label at this index stands in for the start city when
         * isOverseas is "2" and for the end city when it is "1".
         */
        public int cargoIndex = 0;         // 装卸货索引
        /**
         * Holds the latest RouteSearchTask so that a newer request or onViewRecycled can cancel
         * it.
         */
        public Cancellable pendingLoad = null;     // 异步加载
    }

    // 按路径节点位置保存的节点状态
    public Map<Integer, NodeState> nodeStates = new HashMap<>();

    /**
     * Created once, from the context of the first route holder, in onCreateViewHolder.
     */
    public FilterPopup progressDialog = null;
    // 已选中线路的节点数
    public int loadingCount = 0;

    // 加载进度回调
    public ResultCallback<Boolean> loadingListener = null;

    @Override
    public int getItemCount() {
        // The interleaving only lines up while headerItems has as many entries as routeNodes, or
        // one more; e.g. 3 headers and 2 nodes give positions 0 to 4.
        return routeNodes.size() + headerItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions are headers (type 0) and odd ones are route nodes (type 1); position 5,
        // for example, is route node 2.
        return position % 2;
    }

    @Override
    public OfferRouteNodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // 头节点
            View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_offer_route_node, parent, false);
            return new OfferRouteNodeViewHolder(headerView, viewType);
        } else {
            // 路径节点
            View routeView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_offer_route_edit, parent, false);
            final OfferRouteNodeViewHolder holder = new OfferRouteNodeViewHolder(routeView, viewType);

            // Policy spinner: the value of its selected TextValue becomes the leaf part of the
            // route key, and a change resets the route choice.
            holder.ploySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String selValue = ((TextValue) parent.getSelectedItem()).getValue();
                    // The node index is the holder's current position halved, so the listener
                    // follows the holder when it is rebound to another node.
                    NodeState nodeState = nodeStates.get(holder.getAdapterPosition() / 2);

                    // Skipping an unchanged position keeps the setSelection(routeIndex) in
                    // bindRouteNode from wiping a restored route choice.
                    if (nodeState.routeIndex != position) {
                        // For an overseas node the cargo option label replaces one city; e.g.
                        // isOverseas "1" with start A and label L gives key "route" + selValue + A
                        // + L.
                        RouteOrder routeOrder = routeNodes.get(holder.getAdapterPosition() / 2);

                        // 收发货地址
                        String startText = "2".equals(routeOrder.getIsOverseas()) ? optionAdapter.getItem(nodeState.cargoIndex) : routeOrder.getStartCity();
                        String endText = "1".equals(routeOrder.getIsOverseas()) ? optionAdapter.getItem(nodeState.cargoIndex) : routeOrder.getEndCity();
                        String consignee = TextUtils.isEmpty(routeOrder.getConsignee()) ? "" : routeOrder.getConsignee();

                        // Domestic nodes and overseas nodes without a cargo option take whatever
                        // the map holds, possibly null, which leaves the route spinner empty; only
                        // overseas nodes with an option fetch a missing list.
                        if ("0".equals(routeOrder.getIsOverseas()) || nodeState.cargoIndex == 0) {
                            holder.routeSpinner.setAdapter(spinnerAdapters.get("route" + selValue + startText + endText));
                        } else {
                            if (spinnerAdapters.containsKey("route" + selValue + startText + endText)) {
                                holder.routeSpinner.setAdapter(spinnerAdapters.get("route" + selValue + startText + endText));
                            } else {
                                // 发起异步请求加载数据
                                loadRouteAdapter(holder, selValue, nodeState, startText, endText, consignee);
                            }
                        }

                        nodeState.routeIndex = position;
                        // A node that had a route counts down in loadingCount before its route
                        // choice is reset to none.
                        if (nodeState.typeIndex != 0) {
                            updateLoading(false);
                            nodeState.typeIndex = 0;
                        }

                        // Only leaf "3" keeps the bridge row; any other policy hides it and
                        // forgets the bridge choice.
                        if (!"3".equals(selValue)) {
                            holder.bridgeLayout.setVisibility(View.GONE);
                            nodeState.bridgeIndex = 0;
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Route spinner: moving between position 0 (no route) and a real route shifts
            // loadingCount by one, so the counter tracks how many nodes hold a route.
            holder.routeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    NodeState nodeState = nodeStates.get(holder.getAdapterPosition() / 2);

                    if (nodeState.typeIndex == 0 && position != 0) {
                        // 有新线路开始加载
                        updateLoading(true);

                        // 有过江形式
                        if (nodeState.hasBridge && nodeState.routeIndex == 0) {
                            // The bridge row appears only for urgent nodes on policy index 0, and
                            // it restarts at the first bridge option.
                            holder.bridgeLayout.setVisibility(View.VISIBLE);
                            holder.bridgeSpinner.setSelection(0);
                        }
                    } else if (nodeState.typeIndex != 0 && position == 0) {
                        updateLoading(false);

                        holder.bridgeLayout.setVisibility(View.GONE);
                        nodeState.bridgeIndex = 0;
                    }
                    // Stored only after the checks above, which compare against the previous
                    // choice.
                    nodeState.typeIndex = position;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            holder.bridgeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    NodeState nodeState = nodeStates.get(holder.getAdapterPosition() / 2);
                    // Read later by collectSelectedRoutes, where 0 means no bridge is written.
                    nodeState.bridgeIndex = position;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            if (progressDialog == null) {
                progressDialog = new FilterPopup(parent.getContext());
            }

            // 外贸货物作业方式
            AdapterView.OnItemSelectedListener cargoListener = new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Shared by the in and out cargo spinners; bindRouteNode shows only one of
                    // them per node, chosen by isOverseas.
                    NodeState nodeState = nodeStates.get(holder.getAdapterPosition() / 2);
                    nodeState.cargoIndex = position;

                    // A real cargo option reveals the route row and needs the route list for the
                    // new key; option 0 hides the row.
                    if (position != 0) {
                        RouteOrder routeOrder = routeNodes.get(holder.getAdapterPosition() / 2);
                        // 收发货地址
                        String startText = "2".equals(routeOrder.getIsOverseas()) ? optionAdapter.getItem(nodeState.cargoIndex) : routeOrder.getStartCity();
                        String endText = "1".equals(routeOrder.getIsOverseas()) ? optionAdapter.getItem(nodeState.cargoIndex) : routeOrder.getEndCity();
                        String consignee = TextUtils.isEmpty(routeOrder.getConsignee()) ? "" : routeOrder.getConsignee();

                        // 显示路线
                        holder.routeLayout.setVisibility(View.VISIBLE);
                        String leaf = "0";
                        // Same leaf rule as collectSelectedRoutes: "3" for an urgent node on
                        // policy index 0, otherwise "0".
                        if (nodeState.hasBridge && nodeState.routeIndex == 0) {
                            leaf = "3";
                        }

                        if (spinnerAdapters.containsKey("route" + leaf + startText + endText)) {
                            holder.routeSpinner.setAdapter(spinnerAdapters.get("route" + leaf + startText + endText));
                        } else {
                            // 发起异步请求加载数据
                            loadRouteAdapter(holder, leaf, nodeState, startText, endText, consignee);
                        }
                    } else {
                        holder.routeLayout.setVisibility(View.GONE);

                        // 菜单是选中状态
                        if (nodeState.typeIndex != 0) {
                            // A node that leaves a chosen route counts down and drops its route
                            // and bridge choices, as the policy listener does.
                            updateLoading(false);
                            // 隐藏路线选择的同时需要隐藏过江形式的选择
                            holder.bridgeLayout.setVisibility(View.GONE);
                            nodeState.bridgeIndex = 0;

                            nodeState.typeIndex = 0;
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            };

            holder.inSpinner.setOnItemSelectedListener(cargoListener);
            holder.outSpinner.setOnItemSelectedListener(cargoListener);

            return holder;
        }
    }

    /**
     * Appends the lists. loadingCount grows by this batch's size, one per node,
     * matching the default typeIndex of 1.
     */
    public void addItems(List<CityConsignee> headers, List<RouteOrder> routes) {
        if (headers != null) {
            headerItems.addAll(headers);
        }

        if (routes != null) {
            routeNodes.addAll(routes);
            loadingCount += routes.size();
        }
    }

    /**
     * 提取报价信息
     */
    public List<RouteOrder> collectSelectedRoutes() {
        // A node never bound after setSpinnerAdapters has no entry in nodeStates and counts as
        // having no route. Nodes are edited in place, and the same list is returned.
        for (int index = 0; index < routeNodes.size(); index++) {
            RouteOrder routeOrder = routeNodes.get(index);
            NodeState nodeState = nodeStates.get(index);

            if (nodeState == null || nodeState.typeIndex == 0) {
                // 未选择线路
                routeOrder.setTransportRouteId(null);
                routeOrder.setBridge(null);
            } else {
                String leaf = "0";
                if (nodeState.hasBridge && nodeState.routeIndex == 0) {
                    leaf = "3";
                }

                // The cargo option label replaces a city here exactly as in the listeners, so the
                // lookup finds the list the spinner showed.
                String startText = "2".equals(routeOrder.getIsOverseas()) ? optionAdapter.getItem(nodeState.cargoIndex) : routeOrder.getStartCity();
                String endText = "1".equals(routeOrder.getIsOverseas()) ? optionAdapter.getItem(nodeState.cargoIndex) : routeOrder.getEndCity();

                // 可查询路径
                ArrayAdapter<TextValue> routeAdapter = spinnerAdapters.get("route" + leaf + startText + endText);
                // typeIndex was the route spinner's position, so it picks the same TextValue from
                // this adapter.
                TextValue texValue = routeAdapter == null ? null : routeAdapter.getItem(nodeState.typeIndex);
                // The key is rebuilt exactly as when the spinner was filled. Its adapter is not in
                // the map while a new list is pending or after it failed.
                routeOrder.setTransportRouteId(texValue == null ? null : texValue.getValue());

                // 是否需要桥
                if (texValue != null && "3".equals(leaf) && nodeState.bridgeIndex != 0) {
                    // The bridge list is chosen as in bindRouteNode: bridgeO when the start city
                    // contains the district name, otherwise bridgeI when the end city does.
                    String bridgeKey = null;
                    if (routeOrder.getStartCity().contains("连云区")) {
                        bridgeKey = "O";
                    } else if (routeOrder.getEndCity().contains("连云区")) {
                        bridgeKey = "I";
                    }

                    texValue = spinnerAdapters.get("bridge" + bridgeKey).getItem(nodeState.bridgeIndex);
                    // texValue is reused for the bridge item; the route id was already stored
                    // above.
                    routeOrder.setBridge(texValue.getValue());
                } else {
                    routeOrder.setBridge(null);
                }
            }
        }

        return routeNodes;
    }

    public void setOptionAdapter(ArrayAdapter<String> adapter) {
        optionAdapter = adapter;
    }

    public void setSpinnerAdapters(Map<String, ArrayAdapter<TextValue>> adapters) {
        spinnerAdapters = adapters;
    }

    /**
     * Fetches the route list for one key and caches it in spinnerAdapters under "route" + leaf +
     * startText + endText, the same format every lookup in this class builds.
     */
    public final void loadRouteAdapter(final OfferRouteNodeViewHolder holder,
                                  final String leaf,
                                  final NodeState nodeState,
                                  final String startText,
                                  final String endText,
                                  final String consignee) {
        // 先移除旧请求
        if (nodeState.pendingLoad != null) {
            nodeState.pendingLoad.cancel();
        }

        ApiRequest task = new RouteSearchTask();
        nodeState.pendingLoad = task;

        // Clearing the adapter hides the old list while the new one loads; on failure nothing is
        // cached and the spinner stays empty, so the next selection requests again.
        holder.routeSpinner.setAdapter(null);

        task.setCallback(new RequestCallback<List<TextValue>>() {
            @Override
            public void onFinish(boolean success, List<TextValue> data) {
                if (success && data != null) {
                    // Cached for every node sharing this key, so later selections and
                    // collectSelectedRoutes find it without another request.
                    spinnerAdapters.put("route" + leaf + startText + endText,
                            new ArrayAdapter<>(holder.itemView.getContext(), android.R.layout.simple_spinner_dropdown_item, data));

                    holder.routeSpinner.setAdapter(spinnerAdapters.get("route" + leaf + startText + endText));
                }
            }
        });

        // Parameters in order: start text, end text, leaf, and consignee, which is an empty string
        // when the node has none.
        task.setParams(new String[]{startText, endText, leaf, consignee});
    }

    @Override
    public void onBindViewHolder(OfferRouteNodeViewHolder holder, int position) {
        // Header i sits at position 2*i and node i at 2*i + 1, so position / 2 gives the right
        // index for both.
        if (holder.getItemViewType() == 0) {
            // 头节点
            holder.nodeText.setText(headerItems.get(position / 2).getCity());
        } else {
            // 路径节点
            bindRouteNode(position / 2, holder);
        }
    }

    /**
     * Restores one node's views from its NodeState, creating a default state on first bind; the
     * policy list comes from "high_way" or "common_way", route lists from "route3" or "route0"
     * plus texts, and bridge lists from "bridgeO" or "bridgeI".
     */
    public final void bindRouteNode(int pos, OfferRouteNodeViewHolder holder) {
        // Without the map no NodeState is created, so collectSelectedRoutes treats the node as
        // having no route.
        if (spinnerAdapters == null) {
            return;
        }

        RouteOrder routeOrder = routeNodes.get(pos);
        String startText = routeOrder.getStartCity();
        String endText = routeOrder.getEndCity();

        // 加急参数
        String isSpeed = routeOrder.getIsSpeed();
        // 外贸参数
        String isOverseas = routeOrder.getIsOverseas();
        String isOutside = routeOrder.getIsOutside();

        NodeState nodeState = nodeStates.get(pos);
        if (nodeState == null) {
            nodeState = new NodeState();
        }
        // 保存状态 (before the setSelection calls below, whose listeners read it)
        nodeStates.put(pos, nodeState);

        // This method only ever shows views, so for nodes with isOutside "1" nothing appears and
        // the hidden state comes from onViewRecycled.
        if (!TextUtils.equals(isOutside, "1")) {
            // 可用节点
            if (TextUtils.equals(isSpeed, "1")) {
                // 加急线路，允许修改是否过江
                nodeState.hasBridge = true;

                holder.ploySpinner.setAdapter(spinnerAdapters.get("high_way"));
                holder.ployLayout.setVisibility(View.VISIBLE);
                holder.ploySpinner.setSelection(nodeState.routeIndex);

                if ("0".equals(isOverseas)) {
                    holder.routeLayout.setVisibility(View.VISIBLE);
                    // Policy index 0 uses leaf "3", matching the listeners' rule for urgent nodes.
                    if (nodeState.routeIndex == 0) {
                        holder.routeSpinner.setAdapter(spinnerAdapters.get("route3" + startText + endText));
                    } else {
                        holder.routeSpinner.setAdapter(spinnerAdapters.get("route0" + startText + endText));
                    }
                } else if (nodeState.cargoIndex != 0) {
                    // An overseas node shows routes only after a cargo option is chosen; e.g.
                    // start A, option label L and isOverseas "1" give "route3AL" on policy index
                    // 0.
                    String typeKey = "";
                    if ("1".equals(isOverseas)) {
                        typeKey = startText + optionAdapter.getItem(nodeState.cargoIndex);
                    } else {
                        typeKey = optionAdapter.getItem(nodeState.cargoIndex) + endText;
                    }

                    holder.routeLayout.setVisibility(View.VISIBLE);
                    if (nodeState.routeIndex == 0) {
                        holder.routeSpinner.setAdapter(spinnerAdapters.get("route3" + typeKey));
                    } else {
                        holder.routeSpinner.setAdapter(spinnerAdapters.get("route0" + typeKey));
                    }
                }
            } else {
                // 普通线路，不允许修改是否过江
                holder.ploySpinner.setAdapter(spinnerAdapters.get("common_way"));
                // Ordinary nodes keep hasBridge false and always use leaf "0"; their policy
                // spinner selection is not restored here.
                holder.ployLayout.setVisibility(View.VISIBLE);

                if ("0".equals(isOverseas)) {
                    holder.routeLayout.setVisibility(View.VISIBLE);
                    holder.routeSpinner.setAdapter(spinnerAdapters.get("route0" + startText + endText));
                } else if (nodeState.cargoIndex != 0) {
                    String typeKey = "";
                    if ("1".equals(isOverseas)) {
                        typeKey = startText + optionAdapter.getItem(nodeState.cargoIndex);
                    } else {
                        typeKey = optionAdapter.getItem(nodeState.cargoIndex) + endText;
                    }

                    holder.routeLayout.setVisibility(View.VISIBLE);
                    holder.routeSpinner.setAdapter(spinnerAdapters.get("route0" + typeKey));
                }
            }

            // 恢复已选的路线
            if (holder.routeLayout.getVisibility() == View.VISIBLE && holder.routeSpinner.getAdapter() != null
                    && holder.routeSpinner.getAdapter().getCount() > nodeState.typeIndex) {
                // The size check avoids an out-of-range selection when the cached list is too
                // short; e.g. typeIndex 2 with a two-item list is skipped.
                holder.routeSpinner.setSelection(nodeState.typeIndex);
            }

            if (TextUtils.equals(isOverseas, "1")) {
                // Out spinner for isOverseas "1" and in spinner for "2"; both share optionAdapter
                // and cargoListener.
                holder.outLayout.setVisibility(View.VISIBLE);
                holder.outSpinner.setAdapter(optionAdapter);
                holder.outSpinner.setSelection(nodeState.cargoIndex);
            } else if (TextUtils.equals(isOverseas, "2")) {
                holder.inLayout.setVisibility(View.VISIBLE);
                holder.inSpinner.setAdapter(optionAdapter);
                holder.inSpinner.setSelection(nodeState.cargoIndex);
            }

            // 桥过江形式
            if (TextUtils.equals(isSpeed, "1")) {
                // 已选线路且路线索引为 0 时显示过江形式
                if (nodeState.routeIndex == 0 && nodeState.typeIndex != 0) {
                    // Shown only when the node is on policy index 0 and already holds a route,
                    // mirroring the route listener.
                    holder.bridgeLayout.setVisibility(View.VISIBLE);
                }

                // The start city is checked first, so a node with the district name in both cities
                // uses bridgeO, the same choice collectSelectedRoutes makes.
                if (startText.contains("连云区")) {
                    holder.bridgeSpinner.setAdapter(spinnerAdapters.get("bridgeO"));
                } else if (endText.contains("连云区")) {
                    holder.bridgeSpinner.setAdapter(spinnerAdapters.get("bridgeI"));
                }

                holder.bridgeSpinner.setSelection(nodeState.bridgeIndex);
            }
        }
    }

    @Override
    public void onViewRecycled(OfferRouteNodeViewHolder holder) {
        super.onViewRecycled(holder);

        // Binding only sets layouts to visible, so a reused route holder must be reset to hidden
        // here before its next bind.
        if (holder.getItemViewType() != 0) {
            // 回收时隐藏
            holder.bridgeLayout.setVisibility(View.GONE);
            holder.ployLayout.setVisibility(View.GONE);
            holder.routeLayout.setVisibility(View.GONE);

            holder.inLayout.setVisibility(View.GONE);
            holder.outLayout.setVisibility(View.GONE);

            // The node's request is cancelled because its callback would otherwise set a route
            // list on this holder after it moves to another node.
            holder.routeSpinner.setAdapter(null);
            NodeState nodeState = nodeStates.get(holder.getAdapterPosition() / 2);
            if (nodeState != null && nodeState.pendingLoad != null) {
                nodeState.pendingLoad.cancel();
                nodeState.pendingLoad = null;
            }
        }
    }

    /**
     * 线路加载状态变更
     */
    public final void updateLoading(boolean preload) {
        // loadingCount starts at the node count from addItems; e.g. with two nodes, clearing both
        // routes takes it 2 to 1 to 0 and reports false at 0, and choosing a route again takes it
        // to 1 and reports true.
        if (preload) {
            loadingCount += 1;

            // After an increment the listener hears true on every positive count, not only on the
            // step from 0 to 1.
            if (loadingCount > 0) {
                if (loadingListener != null) {
                    loadingListener.onResult(true);
                }
            }
        } else {
            loadingCount -= 1;

            // Reports false on each decrement that leaves the count at or below zero.
            if (loadingCount <= 0) {
                if (loadingListener != null) {
                    loadingListener.onResult(false);
                }
            }

        }
    }

    public void setLoadingListener(ResultCallback<Boolean> listener) {
        loadingListener = listener;
    }
}
