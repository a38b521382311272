/*
 * Turns a map into a JSON-style object string in which every key and value is quoted as text, and
 * toJson wraps that object in square brackets.
 */
package com.syrorix.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class HashmapToJson {
    public static String hashMapToJson(HashMap map) {
        String string = "{";
        // Entries follow the map's iteration order, and each part goes through string
        // concatenation, so {a=1} becomes {"a":"1"}.
        for (Map.Entry e : (Set<Map.Entry>) map.entrySet()) {
            string += "\"" + e.getKey() + "\":";
            string += "\"" + e.getValue() + "\",";
        }
        // drop the trailing comma; an empty map has none
        int lastComma = string.lastIndexOf(",");
        if (lastComma >= 0) {
            string = string.substring(0, lastComma);
        }
        string += "}";
        return string;
    }

    public String toJson(HashMap<String, Object> hashMapData) {
        // An empty map produces "[{}]".
        String finalString = "[" + hashMapToJson(hashMapData);
        finalString += "]";
        return finalString;
    }

}
