/*
 * Carries a company's qualification detail as parsed from JSON by Gson. Each @SerializedName ties
 * an all-lowercase key to a camelCase field, so "totalvehiclecount" fills totalVehicleCount and
 * "rolename" fills roleName. A key missing from the response leaves its int at 0 and its String at
 * null. Counts and scores come in pairs for the current year and cumulative, and the getters only
 * read them back.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * 公司资质详情：基本信息、车辆数、评价次数与得分（本年与累计）。
 */
public class CompanyDetail {

    /** 公司代码 **/
    @SerializedName("code")
    public String code;
    /** 公司名称 **/
    @SerializedName("name")
    public String name;
    /** 联系人 **/
    @SerializedName("contact")
    public String contact;
    /** 联系电话 **/
    @SerializedName("phone")
    public String phone;
    /** 地址 **/
    @SerializedName("address")
    public String address;
    /** 公司简介 **/
    @SerializedName("description")
    public String description;
    /** 角色名称 **/
    @SerializedName("rolename")
    public String roleName;
    /** 本年车辆数 **/
    @SerializedName("vehiclecount")
    public int vehicleCount;
    /** 累计车辆数 **/
    @SerializedName("totalvehiclecount")
    public int totalVehicleCount;
    /** 本年评价次数 **/
    @SerializedName("count")
    public int count;
    /** 累计评价次数 **/
    @SerializedName("totalcount")
    public int totalCount;
    /** 本年得分 **/
    @SerializedName("score")
    public int score;
    /** 平均得分 **/
    @SerializedName("averagescore")
    public int averageScore;
    /** 累计得分 **/
    @SerializedName("totalscore")
    public int totalScore;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getContact() {
        return contact;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }

    public String getRoleName() {
        return roleName;
    }

    /**
     * Current-year figure, while getTotalVehicleCount gives the cumulative one, so a company with
     * 3 this year and 10 in all answers 3 here and 10 there.
     */
    public int getVehicleCount() {
        return vehicleCount;
    }

    public int getTotalVehicleCount() {
        return totalVehicleCount;
    }

    public int getCount() {
        return count;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getScore() {
        return score;
    }

    public int getAverageScore() {
        return averageScore;
    }

    public int getTotalScore() {
        return totalScore;
    }
}
