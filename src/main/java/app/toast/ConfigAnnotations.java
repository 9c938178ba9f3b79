package app.toast;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 配置持久化所用的注解
 */
public class ConfigAnnotations {

    /**
     * 标记敏感字段：ConfigStore 设置了密钥来源时，该字段加密后保存。
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Sensitive {
    }
}
