/*
 * Holds one goods entry parsed by Gson and passed between screens as a Parcelable; the price is a
 * BigDecimal so amounts keep their exact decimal value. Parcel writes and reads follow one fixed
 * order, and the tail of the class adds alias setters that forward to the plain setters.
 */
package app.model.invoice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * 商品信息
 */
public class GoodsItem implements Parcelable {
    @SerializedName("imagename")
    public String imageName; //商品图片名称
    @SerializedName("title")
    public String title; //商品名称
    @SerializedName("describe")
    public String description; //商品描述
    @SerializedName("price")
    public BigDecimal price; //商品价格
    @SerializedName("id")
    public String id; //商品id
    @SerializedName("type")
    public String type; //商品类型
    @SerializedName("feeOrderType")
    public String feeOrderType; //费用订单类型

    /**
     * Gson's no-arg entry point; all fields start null.
     */
    public GoodsItem() {
    }

    public String getDescription() {
        return description;
    }

    public String getFeeOrderType() {
        return feeOrderType;
    }

    public String getId() {
        return id;
    }

    public String getImageName() {
        return imageName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageName);
        dest.writeString(title);
        dest.writeString(description);
        // BigDecimal has no Parcel primitive, so it travels as a Serializable, which keeps the
        // scale too: 12.50 comes back as 12.50, not 12.5.
        dest.writeSerializable(price);
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(feeOrderType);
    }

    public GoodsItem(Parcel in) {
        imageName = in.readString();
        title = in.readString();
        description = in.readString();
        // The cast matches the writeSerializable at the same position; a null price written there
        // reads back as null.
        price = (BigDecimal) in.readSerializable();
        id = in.readString();
        type = in.readString();
        feeOrderType = in.readString();
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFeeOrderType(String feeOrderType) {
        this.feeOrderType = feeOrderType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public static final Creator<GoodsItem> CREATOR = new Creator<GoodsItem>() {
        @Override
        public GoodsItem createFromParcel(Parcel in) {
            return new GoodsItem(in);
        }

        @Override
        public GoodsItem[] newArray(int size) {
            return new GoodsItem[size];
        }
    };

    /** Other names of the setters above, as the card-purchase screen calls them. */
    public void setGoodsType(String goodsType) {
        // The goods type lands in imageName, so getImageName returns it afterwards.
        setImageName(goodsType);
    }

    public void setGoodsId(String goodsId) {
        setId(goodsId);
    }

    public void setGoodsName(String goodsName) {
        // The goods name lands in description and is read back with getDescription.
        setDescription(goodsName);
    }

    public void setGoodsCode(String goodsCode) {
        // The goods code lands in type and is read back with getType.
        setType(goodsCode);
    }

    public void setRemark(String remark) {
        // The remark lands in title and replaces any title set before, since both write the same
        // field.
        setTitle(remark);
    }

    public void setFeeType(String feeType) {
        setFeeOrderType(feeType);
    }
}
