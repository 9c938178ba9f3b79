/*
 * Holds one container write record that Gson reads from JSON: number, status and type for each of
 * two containers, plus write place, writer, message time and write status. It has no Parcel
 * support and exposes getters only, although the fields themselves are public.
 */
package app.transport.model2;

import com.google.gson.annotations.SerializedName;

public class ContainerWriteRecord {
    @SerializedName("code_write_place")
    public String codeWritePlace="";

    @SerializedName("writer")
    public String writer="";

    @SerializedName("ctnno1")
    public String ctnNo1="";

    @SerializedName("ctnno2")
    public String ctnNo2="";

    @SerializedName("ctn1_status")
    public String ctn1Status="";

    @SerializedName("ctn2_status")
    public String ctn2Status="";

    @SerializedName("msgtime")
    public String msgTime="";

    @SerializedName("write_status")
    public String writeStatus="";

    @SerializedName("ctn1_type")
    public String ctn1Type="";

    @SerializedName("ctn2_type")
    public String ctn2Type="";

    public String getCodeWritePlace() {
        return codeWritePlace;
    }

    public String getCtn1Status() {
        return ctn1Status;
    }

    public String getCtn1Type() {
        return ctn1Type;
    }

    public String getCtn2Status() {
        return ctn2Status;
    }

    public String getCtn2Type() {
        return ctn2Type;
    }

    public String getCtnNo1() {
        return ctnNo1;
    }

    public String getCtnNo2() {
        return ctnNo2;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public String getWriteStatus() {
        return writeStatus;
    }

    public String getWriter() {
        return writer;
    }
}
