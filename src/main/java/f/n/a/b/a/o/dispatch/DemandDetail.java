package f.n.a.b.a.o.dispatch;

/**
 * A waybill looked up by its wtno (selectWtinfoByWtno); the check code is what the task screens read.
 */
public class DemandDetail {

    private String checkCode;

    public String getCheckCode() {
        return checkCode;
    }
}
