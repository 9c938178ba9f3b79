/*
 * Holds one station search result as four independent strings, code, name, title and subtitle;
 * getters only, so values are set through the public fields.
 */
package app.transport.model2;

/**
 * 站点查询结果
 */
public class SearchStation {

    public String code;
    public String name;
    public String subtitle;
    public String title;

    public SearchStation() {
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }
}
