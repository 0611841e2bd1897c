package com.pridevex.owner.activity;

import com.pridevex.owner.common.enpty.SelfHashMap;

import d.f.b.f0.a_2;

/** Describes the generic type of the plan JSON handed to the details screen. */
public final class SelfHashMapTypeToken extends a_2<SelfHashMap<String, Object>> {
}
