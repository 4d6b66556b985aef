/*
 * Gson adapter that keeps a JSON value as raw text. read parses the next value of any kind
 * (object, array or primitive) and returns its compact serialized form. write emits the string
 * unquoted, as literal JSON.
 */
package com.norvavik.amedigital.model;

import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class RawJsonAdapter extends TypeAdapter<String> {

    @Override
    public String read(JsonReader jsonReader) {
        String jsonObject = new JsonParser().parse(jsonReader).toString();
        Intrinsics.checkExpressionValueIsNotNull((Object) jsonObject, "JsonParser().parse(reader).toString()");
        return jsonObject;
    }

    @Override
    public void write(JsonWriter writer, String value) throws IOException {
        // A null writer makes write return without doing anything.
        if (writer != null) {
            writer.jsonValue(value);
        }
    }
}
