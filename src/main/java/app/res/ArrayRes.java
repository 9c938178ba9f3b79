/*
 * Holds six named int constants; each is a compile-time constant that the Java compiler copies
 * into every class reading it, so changing a value means recompiling those readers too.
 */
package app.res;

public final class ArrayRes {

    /**
     * 机构岗位类型
     */
    public static final int comp_role_type = 2130903066;

    /**
     * 城市港口
     */
    public static final int city_port = 2130903062;

    /**
     * 单据类型
     */
    public static final int document_type = 2130903078;

    /**
     * 消息类型编号
     */
    public static final int message_type_code = 2130903100;

    /**
     * 消息类型值
     */
    public static final int message_type_value = 2130903101;

    /**
     * 人员岗位类型
     */
    public static final int person_role_type = 2130903123;
}
