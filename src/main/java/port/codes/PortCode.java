/*
 * Maps short text codes to enum constants: each constant keeps only its first constructor argument
 * as code, and fromCode looks a string up among all constants.
 */
package port.codes;

public enum PortCode {

    连云港("LYG", "320703"),
    南京("NJ", "320113"),
    太仓("TC", "320585"),
    泉州("QZ", "350500"),
    广州("GZ", "440100"),
    货柜作业指南("XDFZYZN", "货柜作业指南"),
    货柜作业指南LOCK("XDFZYZNLOCK", "货柜作业指南锁场"),
    货柜作业指南NORMAL("XDFZYZNNORMAL", "货柜作业指南正常"),
    货柜堆场关闭("XDFDCC", "货柜堆场关闭"),
    短倒新任务通知("DRAYAGE_NEWTASK", "短倒新任务"),
    短倒接单2小时提醒("DRAYAGE_TASKTWOHOUR", "短倒接单2小时提醒"),
    普通全局广播("ALLB", "普通全局广播"),
    普通标签通知("TAGS", "普通标签通知"),
    普通别名通知("ALIAS", "普通别名通知"),
    默认("defalut", "查询不到");

    private PortCode(String code, String name) {
        this.code = code;
    }

    public String code;

    public String getCode() {
        return code;
    }

    /**
     * Scans values() in declaration order for an exact, case-sensitive match; "NJ" gives 南京, while
     * "nj" or null gives 默认.
     */
    public static PortCode fromCode(String code) {
        if (code != null) {
            for (PortCode portCode : values()) {
                if (code.equals(portCode.getCode())) {
                    return portCode;
                }
            }
        }
        return 默认;
    }
}
