package com.pridevex.owner.activity;

import com.google.gson.reflect.TypeToken;
import com.pridevex.owner.common.enpty.SelfHashMap;

/**
 * 将 json 解析为 SelfHashMap 时使用的类型
 * Describes the generic type of the plan JSON handed to the details screen.
 * Subclassing TypeToken keeps SelfHashMap<String,Object> available at runtime for Gson.
 */
public final class SelfHashMapTypeToken extends TypeToken<SelfHashMap<String, Object>> {}
