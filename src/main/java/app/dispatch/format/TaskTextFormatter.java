package app.dispatch.format;

import android.text.TextUtils;

import app.core.UserSession;
import app.popup.DictionaryLoader;
import app.dispatch.deal.DealDetail;

/**
 * 运单数据的格式转换
 */
public class TaskTextFormatter {
    /**
     * 给定的用户ID是否是当前登录用户
     *
     * @param userId 用户ID
     * @return true，给定的用户ID与当前登录用户一致
     */
    public static boolean isCurrentDriver(String userId) {
        // A null userId gives false, because equals is called on the session id.
        return UserSession.getUserId().equals(userId);
    }

    /**
     * 获取交易状态的文本描述
     *
     * @param status 交易状态码
     * @return 状态文本
     */
    public static String getBjState(String status) {
        return DictionaryLoader.findCode("BJ_STATE", status);
    }

    /**
     * 获取板车状态的文本描述
     *
     * @param status 板车状态码
     * @return 状态文本
     */
    public static String getPalletStatus(String status) {
        return DictionaryLoader.findCode("PALLET_STATUS", status);
    }

    /**
     * 交易是否处于活跃状态
     *
     * @param status 运单状态码
     * @return 状态码为 0、2 或 3 时返回true
     */
    public static boolean isActiveStatus(String status) {
        // Constant-first equals lets a null status return false instead of throwing.
        return ("0".equals(status) || "2".equals(status) || "3".equals(status));
    }

    /**
     * 是否可以执行运单所处交易阶段
     * <p>
     * 当前用户是交易司机时：板车类型为 0 时 bjState 需为 0 或 2，否则 bjState 需为 3
     * 其他情况：板车类型为 0 时 bjState 需为 0，否则 bjState 需为 3
     * </p>
     *
     * @param bjState   交易阶段
     * @param driverId  交易的司机用户Id
     * @param palletType 板车类型
     * @return 符合条件返回true
     */
    public static boolean canExecute(String bjState, String driverId, String palletType) {
        // Any palletType other than "0", null included, needs bjState "3" for both callers. The
        // current driver only gains bjState "2", and only on type "0".
        if (isCurrentDriver(driverId)) {
            if ("0".equals(palletType))
                return ("0".equals(bjState) || "2".equals(bjState));
            else
                return ("3".equals(bjState));
        } else {
            if ("0".equals(palletType))
                return ("0".equals(bjState));
            else
                return ("3".equals(bjState));
        }
    }

    /**
     * 获取货物描述
     *
     * @param order 运输订单实体
     * @return 设置了格式，并可以显示的货物描述
     */
    public static String describeCargo(DealDetail order) {
        // Names are always written. Numbers are written only when non-zero and texts only when
        // non-empty, so type "A", length "B" with nothing else set gives "A/B".
        StringBuilder builder = new StringBuilder();
        builder.append(order.getVehicleTypeName());
        builder.append("/" + order.getTruckLengthName());
        if (order.getCsValue() != 0)
            builder.append("/" + order.getCsValue() + "辆");
        if (order.getWeight() != 0)
            builder.append("/" + order.getWeight() + "吨");
        if (order.getVolume() != 0)
            builder.append("/" + order.getVolume() + "立方米");
        if (order.getMoney() != 0)
            builder.append("/" + order.getMoney() + "元");
        if (!TextUtils.isEmpty(order.getZxType()))
            builder.append("/" + order.getZxType());
        if (!TextUtils.isEmpty(order.getZcTime()))
            builder.append("/" + order.getZcTime());
        return builder.toString();
    }
}
