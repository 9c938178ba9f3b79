/*
 * Gson fills this from a JSON object whose base_name key lands in baseName.
 */
package cargo.model;

import com.google.gson.annotations.SerializedName;

public class BaseName {
    @SerializedName("base_name")
    public String baseName;

    public String getBaseName() {
        return baseName;
    }
}
