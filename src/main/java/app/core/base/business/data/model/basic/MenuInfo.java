package app.core.base.business.data.model.basic;

import java.io.Serializable;

/**
 * One entry of the menu that the server sends: the screen it opens, as a class name below the
 * app's activity package (e.g. "wccy.TransportListActivity"), and the flag handed to that screen.
 * Passed to the screen as the serializable extra "appmenuinfo".
 */
public class MenuInfo implements Serializable {

    private String classSuffix;
    private String flagTag;

    public String getClassSuffix() {
        return classSuffix;
    }

    public void setClassSuffix(String classSuffix) {
        this.classSuffix = classSuffix;
    }

    public String getFlagTag() {
        return flagTag;
    }

    public void setFlagTag(String flagTag) {
        this.flagTag = flagTag;
    }
}
