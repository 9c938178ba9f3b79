package app.popup;

import java.util.ArrayList;
import java.util.List;

import fleet.model.TextValue;

/**
 * 词典查询工具，数据来自 {@link DictionaryLoader} 的词典缓存
 */
public class DictionaryUtil {

    /**
     * 根据词典代码和编码找出对应的名称
     *
     * @param codeType 词典代码
     * @param code     编码
     * @return 名称，词典未加载或没有该编码时返回null
     */
    public static String getName(String codeType, String code) {
        return DictionaryLoader.findCode(codeType, code);
    }

    /**
     * 同 {@link #getName(String, String)}
     */
    public static String getLabel(String codeType, String code) {
        return getName(codeType, code);
    }

    /**
     * 返回指定词典的词典项列表
     *
     * @param codeType 词典代码
     * @return 词典项列表（新列表），词典未加载时返回null
     */
    public static List<DictionaryItem> getItems(String codeType) {
        List<TextValue> values = DictionaryLoader.getCodeList(codeType);
        if (values == null) {
            return null;
        }
        List<DictionaryItem> items = new ArrayList<>(values.size());
        for (TextValue value : values) {
            DictionaryItem item = new DictionaryItem();
            item.setCode(value.getValue());
            item.setName(value.getText());
            items.add(item);
        }
        return items;
    }

    /** 同 {@link #getItems(String)} */
    public static List<DictionaryItem> getDictionaryList(String codeType) {
        return getItems(codeType);
    }

    /** 同 {@link #getItems(String)} */
    public static List<DictionaryItem> getDictionary(String codeType) {
        return getItems(codeType);
    }

    /** 同 {@link #getItems(String)} */
    public static List<DictionaryItem> loadItems(String codeType) {
        return getItems(codeType);
    }
}
