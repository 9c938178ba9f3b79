/*
 * List row model that Gson fills from the assignment list response, with every value as a string.
 * wtNo and grAccount have no getters, so only the public fields expose them.
 */
package framework.roadtrans.app.driver.module.model.ystask;

/**
 * 委托指定记录：理货员（lhy）把委托（任务号、货物、船名航次）指定给工人（gr），带生效状态和确认类型
 */
public class AssignWtNoItem {
    public String id;
    public String wtNo;
    public String taskNo;
    public String lhy;
    public String gr;
    public String grAccount;
    public String cargo;
    public String vesselVoyage;
    public String useStatus;
    public String confirmMode;
    public String createTime;

    public String getId() {
        return id;
    }

    public String getTaskNo() {
        return taskNo;
    }

    public String getLhy() {
        return lhy;
    }

    public String getGr() {
        return gr;
    }

    public String getCargo() {
        return cargo;
    }

    public String getVesselVoyage() {
        return vesselVoyage;
    }

    public String getUseStatus() {
        return useStatus;
    }

    public String getConfirmMode() {
        return confirmMode;
    }

    public String getCreateTime() {
        return createTime;
    }
}
