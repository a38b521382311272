/*
 * Checks two things about HashmapToJson. The static hashMapToJson turns a map into a JSON object
 * with every value quoted, so the integer 2 becomes "2". toJson wraps that same object in a
 * one-element array, so the empty map gives {} and [{}].
 */
package com.lz.hfzr;

import static org.junit.Assert.assertEquals;

import com.syrorix.util.HashmapToJson;

import java.util.HashMap;

import org.junit.Test;

public class HashmapToJsonTest {
    @Test
    public void twoEntriesAndTheEmptyMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("a", "1");
        map.put("b", 2);
        assertEquals("{\"a\":\"1\",\"b\":\"2\"}", HashmapToJson.hashMapToJson(map));
        assertEquals("[{\"a\":\"1\",\"b\":\"2\"}]", new HashmapToJson().toJson(map));
        assertEquals("{}", HashmapToJson.hashMapToJson(new HashMap<>()));
        assertEquals("[{}]", new HashmapToJson().toJson(new HashMap<>()));
    }
}
