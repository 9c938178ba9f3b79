/*
 * Public fields with getters only; both are filled by Gson in GetGrAccountListTask.
 */
package framework.roadtrans.app.driver.module.model.worker;

/**
 * 工人账号：账号和姓名
 */
public class GrAccountInfo {
    public String account;
    public String name;

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }
}
