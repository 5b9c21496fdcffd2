/*
 * Converts between DateTime and JSON strings for Gson: serialize writes DateTime.toString(), and
 * deserialize parses with the DateTime constructor, so a value written here reads back.
 */
package com.welmerix.sdk.utils;

import java.lang.reflect.Type;

import org.joda.time.DateTime;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

/**
 * Gson 에서 Joda DateTime 을 ISO 8601 문자열로 읽고 쓴다.
 */
public class DateTimeTypeConverter implements JsonSerializer<DateTime>, JsonDeserializer<DateTime> {
	@Override
	public JsonElement serialize(DateTime src, Type srcType, JsonSerializationContext context) {
		return new JsonPrimitive(src.toString());
	}

	@Override
	public DateTime deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
		try {
			return new DateTime(json.getAsString());
		} catch (IllegalArgumentException e) {
			// Wrapping the error as a JsonParseException lets Gson report a bad date as a parse
			// failure.
			throw new JsonParseException(e);
		}
	}
}
