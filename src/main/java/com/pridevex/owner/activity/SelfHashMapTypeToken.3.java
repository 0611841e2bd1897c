package com.pridevex.owner.activity;

import com.google.gson.reflect.TypeToken;
import com.pridevex.owner.common.enpty.SelfHashMap;

public final class SelfHashMapTypeToken extends TypeToken<SelfHashMap<String, Object>> {}
