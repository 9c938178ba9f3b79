/*
 * Converts Date fields for Gson: reading maps JSON null and blank text to null, numbers to
 * millisecond timestamps and other text through DateFormatUtil.parse, while writing gives null or
 * text in DATE_TIME_PATTERN.
 */
package app.notify;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Gson 的 {@link Date} 读写适配器
 * <p>
 * 读取：数字为毫秒时间戳；文本按 "yyyy-MM-dd HH:mm:ss"、"yyyy-MM-dd HH:mm"、"yyyy-MM-dd" 解析，
 * 空文本为 null。写出："yyyy-MM-dd HH:mm:ss" 文本。
 * </p>
 */
public class DateAdapter implements JsonDeserializer<Date>, JsonSerializer<Date> {

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        // getAsJsonPrimitive throws for objects and arrays, so only primitives reach the checks
        // below.
        JsonPrimitive value = json.getAsJsonPrimitive();
        // Numbers skip the text patterns: 1500 becomes 1.5 seconds after the epoch.
        if (value.isNumber()) {
            return new Date(value.getAsLong());
        }
        String text = value.getAsString();
        // Whitespace-only text counts as blank and yields null rather than an error.
        if (text.trim().isEmpty()) {
            return null;
        }
        try {
            return DateFormatUtil.parse(text);
        } catch (ParseException e) {
            // Rewrapped so Gson reports the failure as its own parse error, with the text
            // included.
            throw new JsonParseException("Unparseable date: " + text, e);
        }
    }

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        if (src == null) {
            return JsonNull.INSTANCE;
        }
        // A new formatter per call, in the default time zone; milliseconds are dropped from the
        // output.
        return new JsonPrimitive(new SimpleDateFormat(DateFormatUtil.DATE_TIME_PATTERN).format(src));
    }
}
