package com.pridevex.owner.activity;

import com.pridevex.owner.common.enpty.SelfHashMap;

import com.google.gson.reflect.TypeToken;

/**
 * Subclassing TypeToken keeps SelfHashMap<String,Object> available at runtime for Gson.
 */
public final class SelfHashMapTypeToken extends TypeToken<SelfHashMap<String,Object>> {
}
