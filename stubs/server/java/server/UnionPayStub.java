/*
 * Server stand-in (test/run helper, not part of the app): the UnionPay test payment service that
 * UnionPayActivity calls at <roadtrans.payment>/api/union/... (unifiedOrder, orderQuery, orderRefund). No
 * payment service is rebuilt: an order placed here stays unpaid ("WAIT_BUYER_PAY"), so it has nothing to
 * refund, until a test's own call sets it paid ("TRADE_SUCCESS"); orders are kept in the store's
 * collection "unionpayorders" (id: merOrderId).
 */
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class UnionPayStub {

    static final String PREFIX = "/api/union/";

    final StubServer stub;

    UnionPayStub(StubServer stub) {
        this.stub = stub;
    }

    void serve(HttpExchange ex) throws IOException {
        try {
            Map<String, String> params = new LinkedHashMap<>();
            StubServer.decode(ex.getRequestURI().getRawQuery(), params);
            StubServer.decode(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            String path = ex.getRequestURI().getPath().substring(PREFIX.length());
            JsonObject answer;
            // One call at a time, as StubServer serves the store.
            synchronized (stub.store) {
                if (path.equals("unifiedOrder")) {
                    answer = unifiedOrder(params);
                } else if (path.equals("orderQuery")) {
                    answer = orderQuery(params);
                } else if (path.equals("orderRefund")) {
                    answer = orderRefund(params);
                } else {
                    answer = fail("接口不存在: " + path);
                }
            }
            StubServer.reply(ex, 200, answer, null);
        } finally {
            ex.close();
        }
    }

    /** A new unpaid order; "data" (JSON text) holds its merOrderId and the app pay request. */
    JsonObject unifiedOrder(Map<String, String> params) {
        Store.Collection orders = stub.store.coll("unionpayorders");
        orders.idField = "merOrderId";
        JsonObject order = new JsonObject();
        for (String field : new String[]{"appId", "payWay", "productId", "totalAmount", "goodsTag", "orderDesc"}) {
            order.addProperty(field, params.getOrDefault(field, ""));
        }
        order.addProperty("status", "WAIT_BUYER_PAY");
        String id = orders.insert(order, null).get("merOrderId");
        JsonObject payRequest = new JsonObject();
        payRequest.addProperty("merOrderId", id);
        payRequest.addProperty("totalAmount", order.get("totalAmount").getAsString());
        JsonObject data = new JsonObject();
        data.addProperty("merOrderId", id);
        data.add("appPayRequest", payRequest);
        JsonObject answer = ok("下单成功");
        answer.addProperty("data", data.toString());
        return answer;
    }

    /** The order's status: always unpaid. */
    JsonObject orderQuery(Map<String, String> params) {
        Store.Rec order = stub.store.coll("unionpayorders").find(params.get("merOrderId"));
        if (order == null) {
            return fail("订单不存在");
        }
        JsonObject answer = ok("未支付");
        answer.add("data", order.data);
        return answer;
    }

    /** Refunds a paid order: it becomes "TRADE_REFUND" with the refund's amount. */
    JsonObject orderRefund(Map<String, String> params) {
        Store.Rec order = stub.store.coll("unionpayorders").find(params.get("merOrderId"));
        if (order == null) {
            return fail("订单不存在");
        }
        if (!"TRADE_SUCCESS".equals(order.get("status"))) {
            return fail("订单未支付，无可退款");
        }
        order.data.addProperty("status", "TRADE_REFUND");
        order.data.addProperty("refundAmount", params.getOrDefault("refundAmount", ""));
        JsonObject answer = ok("退款成功");
        answer.add("data", order.data);
        return answer;
    }

    static JsonObject ok(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "000000");
        answer.addProperty("msg", msg);
        return answer;
    }

    static JsonObject fail(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "999999");
        answer.addProperty("msg", msg);
        return answer;
    }
}
