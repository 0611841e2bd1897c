/*
 * Stores the session token and user profile in a private SharedPreferences file named
 * "owner_user". Every instance() wraps the same file, so what one instance writes another reads.
 * Writes use apply(), which updates memory at once and saves to disk in the background.
 */
package com.pridevex.owner.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The logged-in user's profile and token, kept in SharedPreferences. String getters never return
 * null.
 */
public class PreManager {
    private final SharedPreferences prefs;

    private PreManager(Context context) {
        // The application context is used so the store never holds on to a screen.
        prefs = context.getApplicationContext().getSharedPreferences("owner_user", Context.MODE_PRIVATE);
    }

    /** The store of this application; the application keeps the one it made in Constant. */
    public static PreManager instance(Context context) {
        return new PreManager(context);
    }

    private String get(String key) {
        // A missing key reads as "", which is how the string getters avoid null.
        return prefs.getString(key, "");
    }

    private void put(String key, String value) {
        // null is stored as "", so a later read cannot tell a cleared value from an unset one.
        prefs.edit().putString(key, value == null ? "" : value).apply();
    }

    public String getAccess_token() { return get("access_token"); }
    public void setAccess_token(String token) { put("access_token", token); }
    public void setLicense(String license) { put("license", license); }
    public String getAliasName() { return get("alias"); }
    public void setAliasName(String alias) { put("alias", alias); }
    /**
     * Reads 0 when no user id has been stored.
     */
    public int getUserId() { return prefs.getInt("userId", 0); }
    /**
     * A null id is stored as 0, the same value an unset id reads as.
     */
    public void setUserId(Integer id) { prefs.edit().putInt("userId", id == null ? 0 : id).apply(); }
    public String getUserTel() { return get("userTel"); }
    public void setUserTel(String tel) { put("userTel", tel); }
    public String getUserImage() { return get("userImage"); }
    public void setUserImage(String image) { put("userImage", image); }
    public String getLoginName() { return get("loginName"); }
    public void setLoginName(String name) { put("loginName", name); }
    public String getRoleName() { return get("roleName"); }
    public void setRoleName(String name) { put("roleName", name); }
    public String getGroupName() { return get("groupName"); }
    public void setGroupName(String name) { put("groupName", name); }
    public void setGroupId(Integer id) { prefs.edit().putInt("groupId", id == null ? 0 : id).apply(); }
    /**
     * The boolean flags read false until they are set.
     */
    public boolean getLoginFirst() { return prefs.getBoolean("loginFirst", false); }
    public void setLoginFirst(boolean first) { prefs.edit().putBoolean("loginFirst", first).apply(); }
    public boolean getLoginType() { return prefs.getBoolean("loginType", false); }
    public void setLoginType(boolean type) { prefs.edit().putBoolean("loginType", type).apply(); }
    public String getServiceTel() { return get("serviceTel"); }

    /** Ends the session: the token and profile go; the login name, phone and login mode stay for the login form. */
    public void clearUserInfo() {
        // One editor batches all removals into a single apply, so readers never see a half-cleared
        // session; serviceTel also stays.
        prefs.edit().remove("access_token").remove("license").remove("alias").remove("userId")
                .remove("userImage").remove("roleName").remove("groupName").remove("groupId")
                .remove("loginFirst").apply();
    }
}
