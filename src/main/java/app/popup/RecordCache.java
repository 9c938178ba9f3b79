/*
 * Holds one static list of string-to-string maps shared process-wide; clearRecords empties it in
 * place, so earlier references also see it empty.
 */
package app.popup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
 * 各种类型信息缓存
 */
public class RecordCache {
    public static List<Map<String, String>> records;

    static {
        records = new ArrayList<>();
    }

    public static List<Map<String, String>> getRecords() {
        return records;
    }

    public static void clearRecords() {
        records.clear();
    }
}
