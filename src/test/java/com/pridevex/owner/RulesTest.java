/*
 * Plain JUnit checks, with no Robolectric, of how Convert and SelfHashMap read JSON values, and of
 * the two password checks in PatternUtil.
 */
package com.pridevex.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.reflect.TypeToken;
import com.pridevex.owner.common.enpty.SelfHashMap;
import com.pridevex.owner.common.https.util.Convert;
import com.pridevex.owner.common.util.PatternUtil;
import com.pridevex.owner.common.util.TextUtil;

import org.junit.Test;

/** The rules the screens rest on: JSON values as the screens read them, and the password rules. */
public class RulesTest {

    /**
     * The anonymous TypeToken subclass passes the full generic type to Convert.fromJson.
     */
    private static SelfHashMap<String, Object> parse(String json) {
        return Convert.fromJson(json, new TypeToken<SelfHashMap<String, Object>>() {}.getType());
    }

    @Test
    public void jsonNumbersReadBackAsTheScreensShowThem() {
        SelfHashMap<String, Object> row = parse("{\"id\":12,\"price\":85.5,\"code\":\"7\",\"name\":null,"
                + "\"SourceOrder\":{\"totalStock\":100}}");
        // Whole numbers read back without a decimal part: 12 gives "12" and the integer 12, and
        // the string "7" also reads as 7.
        assertEquals("12", row.getAllString("id"));
        assertEquals(Integer.valueOf(12), row.getInteger("id"));
        assertEquals(Integer.valueOf(7), row.getInteger("code"));
        // 85.5 is padded to two decimals.
        assertEquals("85.50", row.getDoubleDecimalString("price"));
        // A null value and a missing key both read as an empty string, while getInteger gives null
        // for a missing key.
        assertEquals("", row.getAllString("name"));
        assertEquals("", row.getAllString("missing"));
        assertNull(row.getInteger("missing"));
        assertEquals(100.0, row.getMap("SourceOrder").getDouble("totalStock"), 0);
        // 100 minus 30 prints as "70", without a decimal part.
        assertEquals("70", TextUtil.getDouble(100.0 - 30.0));
    }

    @Test
    public void aNestedMapChangedThroughGetMapIsSavedWithItsParent() {
        SelfHashMap<String, Object> bean = parse("{\"sourceOrder\":{\"unitPrice\":85.5,\"license\":\"P001\"}}");
        // The change goes into the map that getMap returns, and serializing the parent carries it,
        // written as the string "90".
        bean.getMap("sourceOrder").put("unitPrice", "90");
        assertTrue(Convert.toJson(bean).contains("\"unitPrice\":\"90\""));
    }

    @Test
    public void passwordRules() {
        // Of the failing cases, "Fr#2x" is the short one, the next has no capital letter and the
        // last no special character.
        assertTrue(PatternUtil.isPassWordRule("Freight#2025x"));
        assertFalse(PatternUtil.isPassWordRule("Fr#2x"));
        assertFalse(PatternUtil.isPassWordRule("freight#2025x"));
        assertFalse(PatternUtil.isPassWordRule("Freight2025x"));
        // The true cases contain the runs abc, 111 and 321; "Freight#2025x" contains none of them.
        assertTrue(PatternUtil.isPassWordThreeSame("Xabc#2025"));
        assertTrue(PatternUtil.isPassWordThreeSame("Az#2111x"));
        assertTrue(PatternUtil.isPassWordThreeSame("Az#321xx"));
        assertFalse(PatternUtil.isPassWordThreeSame("Freight#2025x"));
    }
}
