// Part of the server stand-in: the generic model endpoints (/v1/app/model/*) on the stored records
// of plans (6330111, edited as 6330451 and 6470131), price changes (6470112), addresses (1560311,
// 1560322, 1560333), and the waybill invoices.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ModelStore {
    static final String PLANS = "6330111";
    static final String PRICES = "6470112";
    static final String ADDRESSES = "1560311";
    /** One stored value under two names: the edit screen saves the first, the details read the second. */
    private static final Map<String, String> SAME_VALUE = Map.of("goodsUnit", "freight_rule",
            "freight_rule", "goodsUnit", "unloadContacts", "unlaodContacts", "unlaodContacts", "unloadContacts");

    private ModelStore() {}

    /** The row filters of the list forms beside search and billStatus. */
    static boolean matches(Map<String, Object> row, Map<String, String> p) {
        String orderCode = p.get("orderCode");
        if (orderCode != null && !orderCode.equals(row.get("orderCode"))) {
            return false;
        }
        String carrierStatus = p.get("carrierStatus");
        if (carrierStatus != null && row.get("carrierStatus") != null
                && ((Number) row.get("carrierStatus")).intValue() != Integer.parseInt(carrierStatus)) {
            return false;
        }
        String contacter = p.get("addressContacter");
        return contacter == null || String.valueOf(OwnerServer.map(row.get("Address")).get("addressContacter")).contains(contacter);
    }

    static Object route(OwnerServer server, String path, Map<String, Object> user, Map<String, String> p) {
        switch (path) {
            case "/v1/app/model/doSearchDetails":
                return details(server, user, p);
            case "/v1/app/model/initFormSelect":
                return OwnerServer.ok("", OwnerServer.map(server.options));
            case "/v1/app/model/loadEntity":
                Map<String, Object> entity = new LinkedHashMap<>();
                entity.put("address", new LinkedHashMap<>());
                return OwnerServer.ok("", entity);
            case "/v1/app/model/doUpsert":
                return upsert(server, user, p);
            case "/v1/app/model/doDelete":
                return delete(server, p);
            case "/v1/app/gyt/bill/getInvoiceByBillCode":
                return invoice(server, p);
            case "/v1/app/carrier/contract/carrierContract":
            case "/v1/app/carrier/contract/carrierReceiverContract":
                Map<String, Object> contract = new LinkedHashMap<>(p);
                contract.put("userId", user.get("id"));
                contract.put("path", path);
                server.contracts.add(contract);
                return OwnerServer.ok("签署成功", new LinkedHashMap<>());
            default:
                return null;
        }
    }

    static Map<String, Object> byLicense(OwnerServer server, String formId, String license) {
        for (Map<String, Object> row : server.records.getOrDefault(formId, new ArrayList<>())) {
            if (String.valueOf(row.get("license")).equals(license)) {
                return row;
            }
        }
        return null;
    }

    private static Object details(OwnerServer server, Map<String, Object> user, Map<String, String> p) {
        String formId = p.get("formId");
        Map<String, Object> data = new LinkedHashMap<>();
        if ("1560333".equals(formId)) {
            Map<String, Object> row = byLicense(server, ADDRESSES, p.get("dataLicense"));
            if (row == null) {
                return OwnerServer.fail(0, "地址不存在");
            }
            Map<String, Object> address = new LinkedHashMap<>(OwnerServer.map(row.get("Address")));
            address.put("license", row.get("license"));
            address.put("lat", address.get("addressLat"));
            address.put("lon", address.get("addressLon"));
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("address", address);
            data.put("bean", bean);
            return OwnerServer.ok("", data);
        }
        Map<String, Object> plan = byLicense(server, PLANS, p.get("dataLicense"));
        if (plan == null) {
            return OwnerServer.fail(0, "计划不存在");
        }
        Map<String, Object> order = new LinkedHashMap<>(OwnerServer.map(plan.get("SourceOrder")));
        order.put("license", plan.get("license"));
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("sourceOrder", order);
        if ("6470131".equals(formId)) {
            bean.put("adjustPrice", new LinkedHashMap<>());
            Map<String, Object> pending = pendingTimed(server, String.valueOf(order.get("orderCode")));
            data.put("unitPrice", order.get("unitPrice"));
            data.put("lossPrice", order.get("lossPrice"));
            data.put("risePrice", order.get("risePrice"));
            // iseffect 1 ticks the form's timer: only while a timed change is still to come
            if (pending != null) {
                data.put("iseffect", 1);
                data.put("effectTime", pending.get("effectTime"));
                data.put("adjustDesc", pending.get("adjustDesc"));
            }
        } else {
            data.putAll(order);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("bean", bean);
        answer.put("data", data);
        return OwnerServer.ok("", answer);
    }

    /** The time as the app writes it, so that times compare as text. */
    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** The latest timed change of the plan whose time has not yet come, or null. */
    private static Map<String, Object> pendingTimed(OwnerServer server, String orderCode) {
        String now = now();
        Map<String, Object> latest = null;
        for (Map<String, Object> row : server.records.getOrDefault(PRICES, new ArrayList<>())) {
            Map<String, Object> adjust = OwnerServer.map(row.get("AdjustPrice"));
            if (orderCode.equals(row.get("orderCode")) && ((Number) adjust.get("effectWay")).intValue() == 1
                    && String.valueOf(adjust.get("effectTime")).compareTo(now) > 0) {
                latest = adjust;
            }
        }
        return latest;
    }

    private static Object upsert(OwnerServer server, Map<String, Object> user, Map<String, String> p) {
        Map<String, Object> bean = OwnerServer.GSON.fromJson(p.getOrDefault("json", "{}"), Map.class);
        if (bean == null) {
            return OwnerServer.fail(0, "数据为空");
        }
        if (bean.containsKey("address")) {
            return upsertAddress(server, user, OwnerServer.map(bean.get("address")));
        }
        Map<String, Object> order = OwnerServer.map(bean.get("sourceOrder"));
        Map<String, Object> plan = byLicense(server, PLANS, String.valueOf(order.get("license")));
        if (plan == null) {
            return OwnerServer.fail(0, "计划不存在");
        }
        Map<String, Object> stored = OwnerServer.map(plan.get("SourceOrder"));
        if ("6470131".equals(p.get("formId"))) {
            return adjustPrice(server, stored, order, OwnerServer.map(bean.get("adjustPrice")));
        }
        for (Map.Entry<String, Object> entry : order.entrySet()) {
            if (!"license".equals(entry.getKey())) {
                Object value = number(entry.getValue());
                stored.put(entry.getKey(), value);
                if (SAME_VALUE.containsKey(entry.getKey())) {
                    stored.put(SAME_VALUE.get(entry.getKey()), value);
                }
            }
        }
        return OwnerServer.ok("修改成功", null);
    }

    /** Numbers sent as text are kept as numbers. */
    private static Object number(Object value) {
        if (value instanceof String && ((String) value).matches("-?\\d+(\\.\\d+)?")) {
            return Double.valueOf((String) value);
        }
        return value;
    }

    private static Object adjustPrice(OwnerServer server, Map<String, Object> stored, Map<String, Object> order,
                                      Map<String, Object> adjust) {
        String now = now();
        boolean timed = "1".equals(String.valueOf(adjust.get("effectWay")));
        String effectTime = timed ? String.valueOf(adjust.get("effectTime")) : now;
        boolean effective = effectTime.compareTo(now) <= 0;
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("effectWay", timed ? 1 : 0);
        record.put("feePrice", number(order.get("unitPrice")));
        record.put("lossPrice", number(order.get("lossPrice")));
        record.put("risePrice", number(order.get("risePrice")));
        record.put("effectTime", effectTime);
        record.put("iseffect", effective ? 1 : 0);
        record.put("createTime", now);
        record.put("adjustDesc", adjust.get("adjustDesc") == null ? "" : adjust.get("adjustDesc"));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("license", "A" + System.nanoTime());
        row.put("orderCode", stored.get("orderCode"));
        row.put("AdjustPrice", record);
        server.records.computeIfAbsent(PRICES, k -> new ArrayList<>()).add(row);
        if (effective) {
            stored.put("unitPrice", record.get("feePrice"));
            stored.put("lossPrice", record.get("lossPrice"));
            stored.put("risePrice", record.get("risePrice"));
        }
        return OwnerServer.ok("调价成功", null);
    }

    private static Object upsertAddress(OwnerServer server, Map<String, Object> user, Map<String, Object> sent) {
        Map<String, Object> address = new LinkedHashMap<>();
        for (String key : new String[]{"addressContacter", "addressContactMobile", "addressDetail", "addressArea", "addressLat"}) {
            address.put(key, sent.get(key) == null ? "" : sent.get(key));
        }
        // one longitude whatever spelling the app sends
        Object lon = sent.get("addressLon") != null ? sent.get("addressLon") : sent.get("addressLol");
        address.put("addressLon", lon == null ? "" : lon);
        String license = sent.get("license") == null ? null : String.valueOf(sent.get("license"));
        Map<String, Object> row = license == null ? null : byLicense(server, ADDRESSES, license);
        if (row == null) {
            row = new LinkedHashMap<>();
            row.put("license", "AD" + System.nanoTime());
            row.put("userId", user.get("id"));
            server.records.computeIfAbsent(ADDRESSES, k -> new ArrayList<>()).add(0, row);
        }
        row.put("Address", address);
        row.put("addressPrivince", areaName(server, String.valueOf(address.get("addressArea"))));
        return OwnerServer.ok("保存成功", null);
    }

    /** The area's name from the options' area list (code -> name); an unknown code stays as it is. */
    private static String areaName(OwnerServer server, String code) {
        for (Map<String, Object> area : OwnerServer.list(server.options.get("loadingAreaId"))) {
            if (area.containsKey(code)) {
                return String.valueOf(area.get(code));
            }
        }
        return code;
    }

    private static Object delete(OwnerServer server, Map<String, String> p) {
        String formId = "Address".equals(p.get("names")) ? ADDRESSES : PLANS;
        List<Map<String, Object>> rows = server.records.getOrDefault(formId, new ArrayList<>());
        boolean removed = rows.removeIf(row -> String.valueOf(row.get("license")).equals(p.get("dataLicense")));
        return removed ? OwnerServer.ok("删除成功", null) : OwnerServer.fail(0, "记录不存在");
    }

    private static Object invoice(OwnerServer server, Map<String, String> p) {
        Map<String, Object> invoices = OwnerServer.map(server.invoices);
        Object urls = invoices.get(p.get("billCode"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("opeaterUrl", urls == null ? "" : urls);
        return OwnerServer.ok("", data);
    }
}
