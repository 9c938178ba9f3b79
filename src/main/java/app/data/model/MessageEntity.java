/*
 * Carries one message as a Parcelable with public fields: sender and receiver identities, text and
 * summary, attached image addresses, type codes, a read flag and timestamps. Most fields have a
 * getter and setter pair; messageType, typeName and url are only read, and createTime, linkId,
 * receiver, receiverName, senderName and verified are only set. The Parcel constructor and
 * writeToParcel carry all 23 fields in one fixed order.
 */
package app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 消息
 */
public class MessageEntity implements Parcelable {

    public String columnReceiver;
    public String columnReceiverId;
    public String content;
    public String data;
    /**
     * Image addresses as an array; a null array stays null through the parcel, since
     * writeStringArray and createStringArray both carry null.
     */
    public String[] images;
    public int messageId;
    public int messageType;
    public String sender;
    public String senderId;
    public String summary;
    public String time;
    public String title;
    public int type;
    public String typeName;
    public String uri;
    public String url;
    /**
     * Read state, exposed through isRead; it crosses the parcel as one byte.
     */
    public boolean read;
    public String createTime;
    public int linkId;
    public String receiver;
    public String receiverName;
    public String senderName;
    public boolean verified;

    public MessageEntity() {
    }

    public String getColumnReceiver() {
        return columnReceiver;
    }

    public void setColumnReceiver(String columnReceiver) {
        this.columnReceiver = columnReceiver;
    }

    public String getColumnReceiverId() {
        return columnReceiverId;
    }

    public void setColumnReceiverId(String columnReceiverId) {
        this.columnReceiverId = columnReceiverId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String[] getImages() {
        return images;
    }

    /**
     * Keeps the caller's array itself, so later changes to that array show up here.
     */
    public void setImages(String[] images) {
        this.images = images;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUrl() {
        return url;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    /**
     * Setters without getters begin here; these values leave the object only through its public
     * fields or the parcel.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setLinkId(int linkId) {
        this.linkId = linkId;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    /**
     * Mirrors writeToParcel field for field; a change in order or type on one side alone misaligns
     * every value after it.
     */
    public MessageEntity(Parcel in) {
        this.columnReceiver = in.readString();
        this.columnReceiverId = in.readString();
        this.content = in.readString();
        this.data = in.readString();
        // Rebuilds the images array, or null, from the count-prefixed strings that
        // writeStringArray put down.
        this.images = in.createStringArray();
        this.messageId = in.readInt();
        this.messageType = in.readInt();
        this.sender = in.readString();
        this.senderId = in.readString();
        this.summary = in.readString();
        this.time = in.readString();
        this.title = in.readString();
        this.type = in.readInt();
        this.typeName = in.readString();
        this.uri = in.readString();
        this.url = in.readString();
        // Booleans travel as bytes, 1 for true and 0 for false, and any nonzero byte reads back as
        // true.
        this.read = in.readByte() != 0;
        this.createTime = in.readString();
        this.linkId = in.readInt();
        this.receiver = in.readString();
        this.receiverName = in.readString();
        this.senderName = in.readString();
        this.verified = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.columnReceiver);
        out.writeString(this.columnReceiverId);
        out.writeString(this.content);
        out.writeString(this.data);
        out.writeStringArray(this.images);
        out.writeInt(this.messageId);
        out.writeInt(this.messageType);
        out.writeString(this.sender);
        out.writeString(this.senderId);
        out.writeString(this.summary);
        out.writeString(this.time);
        out.writeString(this.title);
        out.writeInt(this.type);
        out.writeString(this.typeName);
        out.writeString(this.uri);
        out.writeString(this.url);
        // No boolean is written here, so read becomes the byte 1 or 0, matched by readByte() != 0
        // on the way back.
        out.writeByte((byte) (this.read ? 1 : 0));
        out.writeString(this.createTime);
        out.writeInt(this.linkId);
        out.writeString(this.receiver);
        out.writeString(this.receiverName);
        out.writeString(this.senderName);
        out.writeByte((byte) (this.verified ? 1 : 0));
    }

    /**
     * Android's factory for rebuilding messages: one through the Parcel constructor, or an array
     * of the given size filled with nulls.
     */
    public static final Creator<MessageEntity> CREATOR = new Creator<MessageEntity>() {
        @Override
        public MessageEntity createFromParcel(Parcel in) {
            return new MessageEntity(in);
        }

        @Override
        public MessageEntity[] newArray(int size) {
            return new MessageEntity[size];
        }
    };
}
