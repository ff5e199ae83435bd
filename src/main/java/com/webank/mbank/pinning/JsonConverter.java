/*
 * Turns JSON text into an object of a given class, and an object back into JSON text.
 */
package com.webank.mbank.pinning;

public interface JsonConverter {
    <T> T fromJson(String string, Class<T> type) throws com.webank.mbank.d.b_2;
    <T> String toJson(T value);
}
