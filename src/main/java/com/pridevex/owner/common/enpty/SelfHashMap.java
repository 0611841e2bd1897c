package com.pridevex.owner.common.enpty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A map parsed from JSON with null-safe, converting getters. Gson gives every JSON number as a
 * Double, so 12.0 reads back as the integer 12 and as the text "12".
 */
public class SelfHashMap<K, V> extends HashMap<K, V> {

    /** The value as text; "" when it is missing or null. Whole numbers lose their ".0". */
    public String getAllString(String key) {
        Object value = get(key);
        if (value == null) {
            return "";
        }
        if (value instanceof Number) {
            return new BigDecimal(value.toString()).stripTrailingZeros().toPlainString();
        }
        return value.toString();
    }

    public String getString(String key) {
        Object value = get(key);
        return value == null ? null : value.toString();
    }

    public Integer getInteger(String key) {
        Object value = get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String && !((String) value).trim().isEmpty()) {
            try {
                return new BigDecimal(((String) value).trim()).intValue();
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    public Double getDouble(String key) {
        Object value = get(key);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String && !((String) value).trim().isEmpty()) {
            try {
                return Double.valueOf(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /** The number with two decimals ("12.50"); "" when it is missing. */
    public String getDoubleDecimalString(String key) {
        Double value = getDouble(key);
        if (value == null) {
            return "";
        }
        return new BigDecimal(value.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * The nested object as a SelfHashMap; an empty one when it is missing. A nested map is
     * converted once and kept in place, so changes to it show in this map too.
     */
    @SuppressWarnings("unchecked")
    public SelfHashMap<String, Object> getMap(String key) {
        Object value = get(key);
        if (value instanceof SelfHashMap) {
            return (SelfHashMap<String, Object>) value;
        }
        SelfHashMap<String, Object> map = new SelfHashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), wrap(entry.getValue()));
            }
            ((Map<Object, Object>) this).put(key, map);
        }
        return map;
    }

    /** The nested list, its objects as SelfHashMaps; an empty list when it is missing. */
    public List getList(String key) {
        Object value = get(key);
        List<Object> list = new ArrayList<>();
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                list.add(wrap(item));
            }
        }
        return list;
    }

    private static Object wrap(Object value) {
        if (value instanceof Map && !(value instanceof SelfHashMap)) {
            SelfHashMap<String, Object> holder = new SelfHashMap<>();
            holder.put("v", value);
            return holder.getMap("v");
        }
        if (value instanceof List) {
            SelfHashMap<String, Object> holder = new SelfHashMap<>();
            holder.put("v", value);
            return holder.getList("v");
        }
        return value;
    }
}
