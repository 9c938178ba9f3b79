/*
 * Holds one cargo record as flat public String fields that Gson fills from the uppercase JSON keys
 * in the annotations, and that Android can pass between components as a Parcelable. Every value,
 * including dates, weights, counts and flags, stays as raw text; nothing is parsed or validated
 * here, and a key absent from the JSON leaves its field null. The Parcel constructor and
 * writeToParcel move the fields as one sequence of strings, so the two lists must keep the same
 * order. CREATOR is the entry point Android uses to rebuild a record, and it delegates to the
 * Parcel constructor.
 */
package cargo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 货柜 model
 */
public class CargoRecord2 implements Parcelable {

    /**
     * 靠泊日期
     */
    @SerializedName("BERTHTIME")
    public String berthTime;
    /**
     * 主单号
     */
    @SerializedName("BLNO")
    public String blNo;
    /**
     * 品名
     */
    @SerializedName("CARGO")
    public String cargo;
    /**
     * 货主编码
     */
    @SerializedName("CARGOOWNER")
    public String cargoOwner;
    /**
     * Each field takes its value only from the JSON key in its annotation, so renaming the Java
     * field does not change what Gson reads, but editing the annotation string does.
     */
    @SerializedName("CARGOOWNERFULLNAME")
    public String cargoOwnerFullName;
    /**
     * 客户编码
     */
    @SerializedName("CLIENT")
    public String client;
    @SerializedName("CODELEVEL")
    public String codeLevel;
    /**
     * The CODE_-prefixed keys fill a run of code fields kept beside similar text fields such as
     * cargo, client and company; Gson sets each one independently, and nothing here checks that a
     * code and its text agree.
     */
    @SerializedName("CODE_CARGO")
    public String cargoCode;
    @SerializedName("CODE_CARGOCLASS")
    public String cargoClassCode;
    @SerializedName("CODE_CARGOOWNER")
    public String cargoOwnerCode;
    @SerializedName("CODE_CLIENT")
    public String clientCode;
    @SerializedName("CODE_COMPANY")
    public String companyCode;
    @SerializedName("CODE_DEPARTMENT")
    public String departmentCode;
    @SerializedName("CODE_INOUT")
    public String inOutCode;
    @SerializedName("CODE_MEASURE")
    public String measureCode;
    @SerializedName("CODE_PACK")
    public String packCode;
    @SerializedName("CODE_SORT")
    public String sortCode;
    @SerializedName("CODE_TRADE")
    public String tradeCode;
    /**
     * 颜色
     */
    @SerializedName("COLOR")
    public String color;
    /**
     * 经营单位
     */
    @SerializedName("COMPANY")
    public String company;
    /**
     * completeTime, completeMan and completeName come from three separate keys and are set
     * independently of markComplete, so nothing in this class keeps them consistent with that
     * flag.
     */
    @SerializedName("COMPLETETIME")
    public String completeTime;
    @SerializedName("COMPLETE_MAN")
    public String completeMan;
    @SerializedName("COMPLETE_NAME")
    public String completeName;
    /**
     * 创建日期
     */
    @SerializedName("CREATETIME")
    public String createTime;
    /**
     * 制单员
     */
    @SerializedName("CREATORNAME")
    public String creatorName;
    /**
     * 所属部门
     */
    @SerializedName("DEPARTMENT")
    public String department;
    /**
     * The FACT, HG, SEND, TRANS, PLAN and STOCK groups each carry an amount, a volume and a weight
     * as strings; any arithmetic needs parsing first, and null means the key was absent, not zero.
     */
    @SerializedName("FACTAMOUNT")
    public String factAmount;
    @SerializedName("FACTVOLUME")
    public String factVolume;
    @SerializedName("FACTWEIGHT")
    public String factWeight;
    @SerializedName("FULLNAME")
    public String fullName;
    @SerializedName("GBDISPLAY")
    public String gbDisplay;
    /**
     * S/O No。
     */
    @SerializedName("GBNO")
    public String gbNo;
    @SerializedName("GBNO_NET")
    public String gbNoNet;
    @SerializedName("GBNO_PARENT")
    public String gbNoParent;
    @SerializedName("GBNO_PHASE")
    public String gbNoPhase;
    @SerializedName("GB_OUTNO")
    public String gbOutNo;
    @SerializedName("HG_AMOUNT")
    public String hgAmount;
    @SerializedName("HG_VOLUME")
    public String hgVolume;
    @SerializedName("HG_WEIGHT")
    public String hgWeight;
    /**
     * 进出口
     */
    @SerializedName("INOUT")
    public String inOut;
    @SerializedName("INOVER_WEIGHT")
    public String inOverWeight;
    @SerializedName("LASTCREATETIME")
    public String lastCreateTime;
    @SerializedName("LOGOGRAMCARGO")
    public String logogramCargo;
    /**
     * LOGOGRAMCLIENT here and LOGOGRAM_CLIENT on clientLogogram are different keys, so the two
     * fields can hold different values; choose between them by JSON key, not by Java name.
     */
    @SerializedName("LOGOGRAMCLIENT")
    public String logogramClient;
    /**
     * 客户简称
     */
    @SerializedName("LOGOGRAM_CLIENT")
    public String clientLogogram;
    @SerializedName("LOT")
    public String lot;
    @SerializedName("MARK")
    public String mark;
    /**
     * MARK_ fields keep flag text exactly as received, so tests on them must use equals on the
     * string value, as with any String, and handle null when the key was missing.
     */
    @SerializedName("MARK_APARTOPERATE")
    public String markApartOperate;
    /**
     * 是否完成
     */
    @SerializedName("MARK_COMPLETE")
    public String markComplete;
    /**
     * 卸货情况
     */
    @SerializedName("MARK_DISCHARGED")
    public String markDischarged;
    @SerializedName("MARK_HARBOR")
    public String markHarbor;
    @SerializedName("MARK_HASCHILD")
    public String markHasChild;
    @SerializedName("MARK_NET")
    public String markNet;
    /**
     * 船上标志
     */
    @SerializedName("MARK_SEASHIP")
    public String markSeaShip; // sea 海
    @SerializedName("MARK_SPECIALAPART")
    public String markSpecialApart;
    /**
     * 品类
     */
    @SerializedName("MATERIAL")
    public String material;
    @SerializedName("MEASURE")
    public String measure;
    @SerializedName("MODIFIER")
    public String modifier;
    @SerializedName("MODIFIERNAME")
    public String modifierName;
    /**
     * Times such as berthTime, createTime, modifyTime and terminalDate are unparsed text; sorting
     * or date math must parse them first, because string order matches time order only when every
     * value uses the same fixed-width format.
     */
    @SerializedName("MODIFYTIME")
    public String modifyTime;
    /**
     * 预约单号
     */
    @SerializedName("NSNO")
    public String nsNo;
    /**
     * 船名
     */
    @SerializedName("NVESSEL")
    public String newVessel;
    @SerializedName("OUTOVER_WEIGHT")
    public String outOverWeight;
    /**
     * 包装类型
     */
    @SerializedName("PACK")
    public String pack;
    @SerializedName("PHKZD")
    public String phKzd;
    /**
     * 单件重
     */
    @SerializedName("PIECEWEIGHT")
    public String pieceWeight;
    /**
     * 计费件数 planAmount
     */
    @SerializedName("PLANAMOUNT")
    public String planAmount;
    /**
     * 计费体积
     */
    @SerializedName("PLANVOLUME")
    public String planVolume;
    /**
     * 计费重量
     */
    @SerializedName("PLANWEIGHT")
    public String planWeight;
    @SerializedName("REMARK")
    public String remark;
    @SerializedName("SENDAMOUNT")
    public String sendAmount;
    @SerializedName("SENDVOLUME")
    public String sendVolume;
    @SerializedName("SENDWEIGHT")
    public String sendWeight;
    @SerializedName("SPEC")
    public String spec;
    /**
     * 实存件数
     */
    @SerializedName("STOCKAMOUNT")
    public String stockAmount;
    /**
     * 实存体积
     */
    @SerializedName("STOCKVOLUME")
    public String stockVolume;
    /**
     * 实存重量
     */
    @SerializedName("STOCKWEIGHT")
    public String stockWeight;
    /**
     * 入港日期
     */
    @SerializedName("TERMINALDATE")
    public String terminalDate;
    /**
     * 贸易类型
     */
    @SerializedName("TRADE")
    public String trade;
    @SerializedName("TRANSAMOUNT")
    public String transAmount;
    @SerializedName("TRANSVOLUME")
    public String transVolume;
    @SerializedName("TRANSWEIGHT")
    public String transWeight;
    @SerializedName("VGDISPLAY")
    public String vgDisplay;
    @SerializedName("VGDISPLAYOUT")
    public String vgDisplayOut;
    @SerializedName("VGNO")
    public String vgNo;
    /**
     * 重量
     */
    @SerializedName("WEIGHT")
    public String weight;

    /**
     * Getters return the field itself with no null check or default; they cover a subset of the
     * fields, and the rest are read or written directly as public fields.
     */
    public String getBlNo() {
        return blNo;
    }

    public String getGbNo() {
        return gbNo;
    }

    public String getCargoOwner() {
        return cargoOwner;
    }

    public String getCargo() {
        return cargo;
    }

    public String getClient() {
        return client;
    }

    public String getVgNo() {
        return vgNo;
    }

    /**
     * Returns the MARK_SEASHIP text unchanged; what its values mean is left to the caller.
     */
    public String getMarkSeaShip() {
        return markSeaShip;
    }

    public String getMarkComplete() {
        return markComplete;
    }

    public String getTrade() {
        return trade;
    }

    public String getInOut() {
        return inOut;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGbDisplay() {
        return gbDisplay;
    }

    public String getMeasure() {
        return measure;
    }

    public String getPack() {
        return pack;
    }

    /**
     * Returns planWeight as text, so compare after parsing: as strings, "10" sorts before "9".
     */
    public String getPlanWeight() {
        return planWeight;
    }

    public String getFactWeight() {
        return factWeight;
    }

    public String getStockWeight() {
        return stockWeight;
    }

    /**
     * Like the weight getters, amounts come back as text and may be null when the JSON lacked the
     * key.
     */
    public String getPlanAmount() {
        return planAmount;
    }

    public String getStockAmount() {
        return stockAmount;
    }

    public String getPlanVolume() {
        return planVolume;
    }

    public String getMark() {
        return mark;
    }

    /**
     * Rebuilds a record by reading strings in exactly the order writeToParcel wrote them, since a
     * Parcel carries no field names. If a new field were written right after blNo but not read
     * here, cargo would receive that value, every later field would shift by one, and the last
     * string would stay unread.
     */
    public CargoRecord2(Parcel in) {
        berthTime = in.readString();
        blNo = in.readString();
        cargo = in.readString();
        cargoOwner = in.readString();
        cargoOwnerFullName = in.readString();
        client = in.readString();
        codeLevel = in.readString();
        cargoCode = in.readString();
        cargoClassCode = in.readString();
        cargoOwnerCode = in.readString();
        clientCode = in.readString();
        companyCode = in.readString();
        departmentCode = in.readString();
        inOutCode = in.readString();
        measureCode = in.readString();
        packCode = in.readString();
        sortCode = in.readString();
        tradeCode = in.readString();
        color = in.readString();
        company = in.readString();
        completeTime = in.readString();
        completeMan = in.readString();
        completeName = in.readString();
        createTime = in.readString();
        creatorName = in.readString();
        department = in.readString();
        factAmount = in.readString();
        factVolume = in.readString();
        factWeight = in.readString();
        fullName = in.readString();
        gbDisplay = in.readString();
        // gbNo sits between gbDisplay and gbNoNet in both methods; the sequence follows the field
        // declarations, which lets the read and write lists be checked against each other line by
        // line.
        gbNo = in.readString();
        gbNoNet = in.readString();
        gbNoParent = in.readString();
        gbNoPhase = in.readString();
        gbOutNo = in.readString();
        hgAmount = in.readString();
        hgVolume = in.readString();
        hgWeight = in.readString();
        inOut = in.readString();
        inOverWeight = in.readString();
        lastCreateTime = in.readString();
        logogramCargo = in.readString();
        logogramClient = in.readString();
        clientLogogram = in.readString();
        lot = in.readString();
        mark = in.readString();
        markApartOperate = in.readString();
        markComplete = in.readString();
        markDischarged = in.readString();
        markHarbor = in.readString();
        markHasChild = in.readString();
        markNet = in.readString();
        markSeaShip = in.readString();
        markSpecialApart = in.readString();
        material = in.readString();
        measure = in.readString();
        modifier = in.readString();
        modifierName = in.readString();
        modifyTime = in.readString();
        nsNo = in.readString();
        newVessel = in.readString();
        outOverWeight = in.readString();
        pack = in.readString();
        phKzd = in.readString();
        pieceWeight = in.readString();
        planAmount = in.readString();
        planVolume = in.readString();
        planWeight = in.readString();
        remark = in.readString();
        sendAmount = in.readString();
        sendVolume = in.readString();
        sendWeight = in.readString();
        spec = in.readString();
        stockAmount = in.readString();
        stockVolume = in.readString();
        stockWeight = in.readString();
        terminalDate = in.readString();
        trade = in.readString();
        transAmount = in.readString();
        transVolume = in.readString();
        transWeight = in.readString();
        vgDisplay = in.readString();
        vgDisplayOut = in.readString();
        vgNo = in.readString();
        // weight is read last because it is written last; a field appended to writeToParcel must
        // be read here after it.
        weight = in.readString();
    }

    /**
     * Returns 0 because only strings are written and no file descriptors, so the
     * CONTENTS_FILE_DESCRIPTOR bit does not apply.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not consulted, and writeString accepts null, so a null field is written as null
        // and read back as null by the constructor.
        dest.writeString(berthTime);
        dest.writeString(blNo);
        dest.writeString(cargo);
        dest.writeString(cargoOwner);
        dest.writeString(cargoOwnerFullName);
        dest.writeString(client);
        dest.writeString(codeLevel);
        dest.writeString(cargoCode);
        dest.writeString(cargoClassCode);
        dest.writeString(cargoOwnerCode);
        dest.writeString(clientCode);
        dest.writeString(companyCode);
        dest.writeString(departmentCode);
        dest.writeString(inOutCode);
        dest.writeString(measureCode);
        dest.writeString(packCode);
        dest.writeString(sortCode);
        dest.writeString(tradeCode);
        dest.writeString(color);
        dest.writeString(company);
        dest.writeString(completeTime);
        dest.writeString(completeMan);
        dest.writeString(completeName);
        dest.writeString(createTime);
        dest.writeString(creatorName);
        dest.writeString(department);
        dest.writeString(factAmount);
        dest.writeString(factVolume);
        dest.writeString(factWeight);
        dest.writeString(fullName);
        dest.writeString(gbDisplay);
        dest.writeString(gbNo);
        dest.writeString(gbNoNet);
        dest.writeString(gbNoParent);
        dest.writeString(gbNoPhase);
        dest.writeString(gbOutNo);
        dest.writeString(hgAmount);
        dest.writeString(hgVolume);
        dest.writeString(hgWeight);
        dest.writeString(inOut);
        dest.writeString(inOverWeight);
        dest.writeString(lastCreateTime);
        dest.writeString(logogramCargo);
        dest.writeString(logogramClient);
        dest.writeString(clientLogogram);
        dest.writeString(lot);
        dest.writeString(mark);
        dest.writeString(markApartOperate);
        dest.writeString(markComplete);
        dest.writeString(markDischarged);
        dest.writeString(markHarbor);
        dest.writeString(markHasChild);
        dest.writeString(markNet);
        dest.writeString(markSeaShip);
        dest.writeString(markSpecialApart);
        dest.writeString(material);
        dest.writeString(measure);
        dest.writeString(modifier);
        dest.writeString(modifierName);
        dest.writeString(modifyTime);
        dest.writeString(nsNo);
        dest.writeString(newVessel);
        dest.writeString(outOverWeight);
        dest.writeString(pack);
        dest.writeString(phKzd);
        dest.writeString(pieceWeight);
        dest.writeString(planAmount);
        dest.writeString(planVolume);
        dest.writeString(planWeight);
        dest.writeString(remark);
        dest.writeString(sendAmount);
        dest.writeString(sendVolume);
        dest.writeString(sendWeight);
        dest.writeString(spec);
        dest.writeString(stockAmount);
        dest.writeString(stockVolume);
        dest.writeString(stockWeight);
        dest.writeString(terminalDate);
        dest.writeString(trade);
        dest.writeString(transAmount);
        dest.writeString(transVolume);
        dest.writeString(transWeight);
        dest.writeString(vgDisplay);
        dest.writeString(vgDisplayOut);
        dest.writeString(vgNo);
        dest.writeString(weight);
    }

    /**
     * Android finds this static field by its name CREATOR when unparceling, so it must stay
     * public, static and named exactly this.
     */
    public static final Parcelable.Creator<CargoRecord2> CREATOR = new Parcelable.Creator<CargoRecord2>() {
        @Override
        public CargoRecord2 createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes the strings in write order.
            return new CargoRecord2(in);
        }

        @Override
        public CargoRecord2[] newArray(int size) {
            // Returns an array of nulls of the requested size; the reader fills its slots
            // afterwards.
            return new CargoRecord2[size];
        }
    };

}
