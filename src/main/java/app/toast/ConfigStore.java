/*
 * Saves and restores a settings object's fields in a private SharedPreferences file, using each
 * field's name as its key and walking the class and its superclasses up to Object with reflection.
 * load, save and clear all use isPersistent, so they act on the same fields. readField and
 * writeField must agree on the stored type of each field. setKeySource has to be called before
 * load or save, or Sensitive strings are read or written as plain text.
 */
package app.toast;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 把配置对象的字段按字段名保存在 SharedPreferences 中。<br/>
 * 保存的字段：非 static、非 final、非 transient，类型为 String、boolean、int、long、float、double
 * （或其包装类）。标记了 {@link ConfigAnnotations.Sensitive} 的 String 字段在设置了密钥来源时加密保存。
 */
public class ConfigStore {

    /**
     * 敏感字段的加解密
     */
    public interface KeySource {
        /** 加密，失败时返回 null */
        String encrypt(String plainText);

        /** 解密，失败时返回 null */
        String decrypt(String cipherText);
    }

    private final SharedPreferences preferences;

    /**
     * While this is null, Sensitive strings are stored and read as plain text.
     */
    private KeySource keySource = null;

    /**
     * @param context 上下文
     * @param name    配置文件名
     */
    public ConfigStore(Context context, String name) {
        // MODE_PRIVATE makes the file readable only by this app.
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public SharedPreferences preferences() {
        return preferences;
    }

    public SharedPreferences.Editor editor() {
        // Each call returns a new editor, and its changes take effect only after the caller calls
        // apply or commit.
        return preferences.edit();
    }

    public void setKeySource(KeySource keySource) {
        this.keySource = keySource;
    }

    /**
     * 读取已保存的值到对象字段；没有保存的字段保持原值。
     */
    public void load(Object target) {
        // The loop starts at the runtime class and climbs the superclasses, so inherited fields
        // load too. A subclass field and a superclass field with the same name share one key.
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // contains is checked first, so a field with no saved value keeps its current
                // value instead of getting readField's default of false, 0 or null.
                if (!isPersistent(field) || !preferences.contains(field.getName())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    readField(target, field);
                } catch (IllegalAccessException | ClassCastException e) {
                    // 类型与保存时不同的值不读取
                }
            }
        }
    }

    /**
     * 保存对象的字段值；值为 null 的字段删除其保存项。
     */
    public void save(Object target) {
        // All writes go into one editor and are applied once at the end, so the whole object is
        // stored in one batch.
        SharedPreferences.Editor editor = preferences.edit();
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (!isPersistent(field)) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    writeField(editor, target, field);
                } catch (IllegalAccessException e) {
                    // 不能访问的字段不保存
                }
            }
        }
        editor.apply();
    }

    /**
     * 删除对象各字段的保存项，对象字段本身不变。
     */
    public void clear(Object target) {
        // Only keys of fields that isPersistent accepts are removed; other entries in the same
        // file are left alone.
        SharedPreferences.Editor editor = preferences.edit();
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (isPersistent(field)) {
                    editor.remove(field.getName());
                }
            }
        }
        editor.apply();
    }

    private static boolean isPersistent(Field field) {
        int modifiers = field.getModifiers();
        // Static, final, transient and compiler-generated synthetic fields, such as an inner
        // class's reference to its outer instance, are never stored.
        if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || Modifier.isTransient(modifiers)
                || field.isSynthetic()) {
            return false;
        }
        Class<?> type = field.getType();
        // Only these exact types qualify. Enums, arrays and other object fields are skipped even
        // when they are public.
        return type == String.class
                || type == boolean.class || type == Boolean.class
                || type == int.class || type == Integer.class
                || type == long.class || type == Long.class
                || type == float.class || type == Float.class
                || type == double.class || type == Double.class;
    }

    private boolean isEncrypted(Field field) {
        // All three conditions must hold. The Sensitive annotation can be seen here only because
        // it has runtime retention.
        return keySource != null && field.getType() == String.class
                && field.isAnnotationPresent(ConfigAnnotations.Sensitive.class);
    }

    private void readField(Object target, Field field) throws IllegalAccessException {
        String key = field.getName();
        Class<?> type = field.getType();
        if (type == String.class) {
            // The null default is never used, because load already checked contains. If decrypt
            // fails it returns null, and the field is then set to null.
            String value = preferences.getString(key, null);
            if (value != null && isEncrypted(field)) {
                value = keySource.decrypt(value);
            }
            field.set(target, value);
        } else if (type == boolean.class || type == Boolean.class) {
            // A key saved with a different type makes getBoolean throw ClassCastException; load
            // catches it and skips the field. Field.set unboxes the value for a primitive field.
            field.set(target, preferences.getBoolean(key, false));
        } else if (type == int.class || type == Integer.class) {
            field.set(target, preferences.getInt(key, 0));
        } else if (type == long.class || type == Long.class) {
            field.set(target, preferences.getLong(key, 0L));
        } else if (type == float.class || type == Float.class) {
            field.set(target, preferences.getFloat(key, 0f));
        } else {
            // double 以其位模式存为 long
            field.set(target, Double.longBitsToDouble(preferences.getLong(key, 0L)));
        }
    }

    private void writeField(SharedPreferences.Editor editor, Object target, Field field) throws IllegalAccessException {
        String key = field.getName();
        // Primitive fields come back boxed, so value can be null only for a String or wrapper
        // field.
        Object value = field.get(target);
        if (value == null) {
            // Removing the key rather than storing null makes the next load leave this field at
            // its current value, because contains will be false.
            editor.remove(key);
            return;
        }
        Class<?> type = field.getType();
        if (type == String.class) {
            String text = (String) value;
            if (isEncrypted(field)) {
                // If encryption fails it returns null, and the key is then removed below, so the
                // plain text is not written in its place.
                text = keySource.encrypt(text);
            }
            if (text == null) {
                editor.remove(key);
            } else {
                editor.putString(key, text);
            }
        } else if (type == boolean.class || type == Boolean.class) {
            // field.get returns the box of the declared type, so each cast matches its branch.
            editor.putBoolean(key, (Boolean) value);
        } else if (type == int.class || type == Integer.class) {
            editor.putInt(key, (Integer) value);
        } else if (type == long.class || type == Long.class) {
            editor.putLong(key, (Long) value);
        } else if (type == float.class || type == Float.class) {
            editor.putFloat(key, (Float) value);
        } else {
            // SharedPreferences has no double type, so the raw bits are stored as a long and
            // readField reverses them exactly; for example, 1.5 is stored as 0x3FF8000000000000.
            editor.putLong(key, Double.doubleToRawLongBits((Double) value));
        }
    }
}
