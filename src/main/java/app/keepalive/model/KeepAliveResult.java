package app.keepalive.model;

/**
 * 保活配置增加的结果
 */
public enum KeepAliveResult {
    /** 已保存 */
    EXEU_COMPLETE,
    /** 该服务的保活已存在，未重复添加 */
    KL_SERVICE_REPEAT,
    /** 保活配置文件写入失败 */
    KL_FILE_WRITE_ERR
}
