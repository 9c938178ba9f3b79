/*
 * Plain data holder filled from the "result" object of the highway-concession query. Every value
 * is a string, including the gate time, the loaded flags and the photo fields. The field names act
 * as the JSON keys that Gson matches.
 */
package common.app.core.driver.module.model.port;

/**
 * 港口车辆进出闸的高速优惠确认信息
 */
public class PortHighwayInfo {
    public String gateTime;    //进出时间
    public String gateName;    //进出闸口名称
    /**
     * Any key missing from the JSON leaves its field null, so code reading these getters, such as
     * the second-container fields, has to allow for null.
     */
    public String ctn1Type;    //集装箱大小类型1
    public String ctn1IsLoaded;    //集装箱1是否空重
    public String ctnNo1;    //集装箱号1
    public String ctn2Type;    //集装箱大小类型2
    public String ctn2IsLoaded;    //集装箱2是否空重
    public String ctnNo2;    //集装箱号2
    public String glyhType;    //高速优惠类型
    public String truckPic;    //车头照片
    public String container1Pic;    //1#集装箱照片
    public String container2Pic;    //2#集装箱照片
    public String tailPic;    //车尾照片

    /**
     * There are only getters and no setters, so instances are filled by Gson or by assigning the
     * public fields.
     */
    public String getGateTime() {
        return gateTime;
    }

    public String getGateName() {
        return gateName;
    }

    public String getCtn1Type() {
        return ctn1Type;
    }

    public String getCtn1IsLoaded() {
        return ctn1IsLoaded;
    }

    public String getCtnNo1() {
        return ctnNo1;
    }

    public String getCtn2Type() {
        return ctn2Type;
    }

    public String getCtn2IsLoaded() {
        return ctn2IsLoaded;
    }

    public String getCtnNo2() {
        return ctnNo2;
    }

    public String getGlyhType() {
        return glyhType;
    }

    public String getTruckPic() {
        return truckPic;
    }

    public String getContainer1Pic() {
        return container1Pic;
    }

    public String getContainer2Pic() {
        return container2Pic;
    }

    public String getTailPic() {
        return tailPic;
    }
}
