/*
 * Holds one code entry as public strings, each read through a getter; none of them has a setter.
 */
package fleet.model;

/**
 * 编码关系项
 */
public class CodeRelation {

    public String city;
    public String code;
    public String flag;
    public String label;
    public String name;
    public String text;
    public String value;

    public CodeRelation() {
    }

    public String getCity() {
        return city;
    }

    public String getCode() {
        return code;
    }

    public String getFlag() {
        return flag;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns only name, so anything that renders items through toString shows the name; it
     * returns null when name is unset.
     */
    @Override
    public String toString() {
        return name;
    }
}
