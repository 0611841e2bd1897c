package com.pridevex.owner.activity;

import com.pridevex.owner.common.enpty.SelfHashMap;

import d.f.b.f0.a_2;

/**
 * 将 json 解析为 SelfHashMap 时使用的类型
 */
public final class  SelfHashMapTypeToken extends a_2<SelfHashMap<String, Object>> {
}
