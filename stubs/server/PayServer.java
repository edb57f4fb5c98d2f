/*
 * Stand-in for the pay server (https://pay.example/cn/...): product catalog, order creation, order
 * query, refund application and user status. Orders are kept per device in memory. Nothing is ever
 * paid here: only a test's own call (StubServer.markTradePaid / markDevicePaid) marks a trade or a
 * device paid.
 */
package server;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PayServer {
    /** One created order. status is an Alipay trade status, WAIT_BUYER_PAY until a test pays it. */
    public static final class Order {
        public final String outTradeNo;
        public final String deviceId;
        public final String sku;
        public final String totalAmount;
        public String tradeNo = "";
        public String status = "WAIT_BUYER_PAY";

        Order(String outTradeNo, String deviceId, String sku, String totalAmount) {
            this.outTradeNo = outTradeNo;
            this.deviceId = deviceId;
            this.sku = sku;
            this.totalAmount = totalAmount;
        }
    }

    private final File productsFile;
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Set<String> paidDevices = new HashSet<>();
    private final List<JSONObject> refunds = new ArrayList<>();
    private int sequence;

    PayServer(File dataDir) {
        productsFile = new File(dataDir, "products.json");
    }

    /** GET cn/track/product: the catalog, a JSON array of {sku, cycle, price, type, price_dis}. */
    String catalog() throws IOException {
        return new String(Files.readAllBytes(productsFile.toPath()), StandardCharsets.UTF_8);
    }

    /** POST cn/trade/alipay/app/pay/period/create: a new unpaid order for a catalog sku. */
    synchronized JSONObject create(JSONObject request) throws IOException, JSONException {
        String deviceId = request.optString("device_id");
        JSONObject product = findProduct(request.optString("order_sku"));
        if (deviceId.isEmpty() || product == null) {
            return answer(400, "unknown device or sku");
        }
        // The amount comes from the catalog, not from the request.
        String amount = "trial".equals(product.optString("type"))
                ? product.optString("price_dis") : product.optString("price");
        String outTradeNo = "T" + System.currentTimeMillis() + String.format("%04d", ++sequence);
        Order order = new Order(outTradeNo, deviceId, product.optString("sku"), amount);
        if (paidDevices.contains(deviceId)) {
            order.status = "TRADE_SUCCESS";
        }
        orders.put(outTradeNo, order);
        // A flat, URL-encoded order string that the pay SDK reads out_trade_no and total_amount from.
        String orderStr = "app_id=" + encode(request.optString("app_id"))
                + "&method=alipay.trade.app.pay"
                + "&out_trade_no=" + encode(outTradeNo)
                + "&total_amount=" + encode(amount)
                + "&subject=" + encode(order.sku);
        return answer(200, "success").put("order_str", orderStr);
    }

    /** POST cn/trade/alipay/query: the status of one of this device's orders. */
    synchronized JSONObject query(JSONObject request) throws JSONException {
        Order order = find(request);
        if (order == null) {
            return answer(404, "trade not found");
        }
        String tradeNo = request.optString("trade_no");
        if (!tradeNo.isEmpty()) {
            order.tradeNo = tradeNo;
        }
        return answer(200, "success")
                .put("out_trade_no", order.outTradeNo)
                .put("trade_no", order.tradeNo)
                .put("trade_status", order.status);
    }

    /** POST cn/trade/alipay/refund/apply: recorded for a paid order of this device. */
    synchronized JSONObject refund(JSONObject request) throws JSONException {
        Order order = find(request);
        if (order == null) {
            return answer(404, "trade not found");
        }
        if (!"TRADE_SUCCESS".equals(order.status) && !"TRADE_FINISHED".equals(order.status)) {
            return answer(400, "trade not paid");
        }
        refunds.add(new JSONObject(request.toString()));
        return answer(200, "success");
    }

    /** GET cn/trade/user/status: "effective" only for a device a test marked paid. */
    synchronized JSONObject userStatus(String deviceId) throws JSONException {
        boolean paid = paidDevices.contains(deviceId);
        return answer(200, "success")
                .put("user_status", paid ? "effective" : "")
                .put("sign_status", paid ? "sign" : "");
    }

    synchronized boolean markTradePaid(String outTradeNo) {
        Order order = orders.get(outTradeNo);
        if (order == null) {
            return false;
        }
        order.status = "TRADE_SUCCESS";
        paidDevices.add(order.deviceId);
        return true;
    }

    /** The device counts as subscribed, and its orders, made before or after, as paid. */
    synchronized void markDevicePaid(String deviceId) {
        paidDevices.add(deviceId);
        for (Order order : orders.values()) {
            if (order.deviceId.equals(deviceId)) {
                order.status = "TRADE_SUCCESS";
            }
        }
    }

    synchronized List<Order> orders(String deviceId) {
        List<Order> result = new ArrayList<>();
        for (Order order : orders.values()) {
            if (order.deviceId.equals(deviceId)) {
                result.add(order);
            }
        }
        return result;
    }

    synchronized List<JSONObject> refunds() {
        return new ArrayList<>(refunds);
    }

    private Order find(JSONObject request) {
        Order order = orders.get(request.optString("out_trade_no"));
        return order != null && order.deviceId.equals(request.optString("device_id")) ? order : null;
    }

    private JSONObject findProduct(String sku) throws IOException, JSONException {
        JSONArray products = new JSONArray(catalog());
        for (int i = 0; i < products.length(); i++) {
            JSONObject product = products.getJSONObject(i);
            if (!sku.isEmpty() && sku.equals(product.optString("sku"))) {
                return product;
            }
        }
        return null;
    }

    private static JSONObject answer(int code, String message) throws JSONException {
        return new JSONObject().put("code", code).put("message", message);
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
