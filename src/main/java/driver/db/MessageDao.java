/*
 * Maps MessageEntity objects to and from rows of the message table for the account held in
 * UserSession. It plugs into BaseDbDao through overrides that build ContentValues, a where clause,
 * paged select statements, the row reader and the DriverDbHelper to use. Writes put the current
 * account into user_id and store times with '/' in place of '-', and reads swap them back. Image
 * arrays are kept in one '|'-joined string.
 */
package driver.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.core.UserSession;

import app.db.base.BaseDbDao;

import app.data.model.MessageEntity;

import java.util.ArrayList;
import java.util.List;

public class MessageDao extends BaseDbDao<MessageEntity> {
    public MessageDao(Context context) {
        super(context);
    }

    @Override
    public ContentValues toContentValues(MessageEntity message) {
        ContentValues values = new ContentValues();
        if (message != null) {
            values.put("user_id", UserSession.getAccount());
            values.put("message_id", message.getMessageId());
            values.put("time", message.getTime().replace('-', '/'));
            values.put("sender_id", message.getSenderId());
            values.put("sender", message.getSender());
            values.put("column_receiver", message.getColumnReceiver());
            values.put("column_receiver_id", message.getColumnReceiverId());
            values.put("title", message.getTitle());
            values.put("summary", message.getSummary());
            values.put("content", message.getContent());
            values.put("data", message.getData());
            values.put("uri", message.getUri());
            values.put("type", message.getType());
            // The boolean is stored as 1 or 0 in the INTEGER read column.
            values.put("read", message.isRead() ? 1 : 0);
            if (message.getImages() != null && message.getImages().length > 0) {
                StringBuilder builder = new StringBuilder();
                for (String s : message.getImages()) {
                    builder.append(s).append("|");
                }
                // Removes the trailing separator: {"a.jpg","b.jpg"} builds "a.jpg|b.jpg|" and is
                // stored as "a.jpg|b.jpg". A null or empty array leaves images out of the values.
                builder.deleteCharAt(builder.length() - 1);
                values.put("images", builder.toString());
            }
        }
        return values;
    }

    @Override
    public SQLiteOpenHelper createHelper(Context context) {
        return new DriverDbHelper(context);
    }

    @Override
    public SQLiteOpenHelper getHelper(Context context) {
        return DriverDbHelper.getInstance(context);
    }

    @Override
    public String whereClause(MessageEntity message) {
        // message_id goes in unquoted while the account is quoted by sqlEscapeString; for message
        // 7 and account 42 the clause is message_id=7 and user_id='42'.
        return String.format("%s=%s and %s=%s",
                "message_id", message.getMessageId(),
                "user_id", DatabaseUtils.sqlEscapeString(String.valueOf(UserSession.getAccount())));
    }

    @Override
    public List<MessageEntity> queryMessages(SQLiteDatabase db, String sql) {
        // Runs the given SQL unchanged; column indexes are looked up once, before the row loop.
        Cursor cursor = db.rawQuery(sql, null);
        int idColumn = cursor.getColumnIndex("message_id");
        int timeColumn = cursor.getColumnIndex("time");
        int senderIdColumn = cursor.getColumnIndex("sender_id");
        int senderColumn = cursor.getColumnIndex("sender");
        int receiverColumn = cursor.getColumnIndex("column_receiver");
        int receiverIdColumn = cursor.getColumnIndex("column_receiver_id");
        int titleColumn = cursor.getColumnIndex("title");
        int summaryColumn = cursor.getColumnIndex("summary");
        int contentColumn = cursor.getColumnIndex("content");
        int dataColumn = cursor.getColumnIndex("data");
        int imagesColumn = cursor.getColumnIndex("images");
        int uriColumn = cursor.getColumnIndex("uri");
        int typeColumn = cursor.getColumnIndex("type");
        int readColumn = cursor.getColumnIndex("read");
        List<MessageEntity> messages = new ArrayList<>();
        while (cursor.moveToNext()) {
            MessageEntity message = new MessageEntity();
            message.setMessageId(cursor.getInt(idColumn));
            // Reverses the '-' to '/' swap made in toContentValues, so a time stored as a/b/c is
            // returned as a-b-c.
            message.setTime(cursor.getString(timeColumn).replace('/', '-'));
            message.setSenderId(cursor.getString(senderIdColumn));
            message.setSender(cursor.getString(senderColumn));
            message.setColumnReceiver(cursor.getString(receiverColumn));
            message.setColumnReceiverId(cursor.getString(receiverIdColumn));
            message.setTitle(cursor.getString(titleColumn));
            message.setSummary(cursor.getString(summaryColumn));
            message.setContent(cursor.getString(contentColumn));
            message.setData(cursor.getString(dataColumn));
            message.setUri(cursor.getString(uriColumn));
            message.setType(cursor.getInt(typeColumn));
            // Any stored value other than 1 reads as unread.
            boolean read = cursor.getInt(readColumn) == 1;
            message.setRead(read);
            String images = cursor.getString(imagesColumn);
            // Splitting on the escaped pipe turns "a.jpg|b.jpg" back into two entries. A null or
            // empty column leaves the entity's images unset.
            if (images != null && !images.isEmpty()) {
                // images are stored joined by a literal '|'
                message.setImages(images.split("\\|"));
            }
            messages.add(message);
        }
        // Closed only after every row has been copied into entities.
        cursor.close();
        return messages;

    }

    @Override
    @SafeVarargs
    public final <T> String buildQuery(T... params) {
        // Accepts (offset, count) or (senderId, offset, count); a null or shorter argument list
        // gives null.
        if (params != null && params.length >= 2) {
            if (params.length == 2) {
                //表示查询所有
                String account = DatabaseUtils.sqlEscapeString(String.valueOf(UserSession.getAccount()));
                // Lists the account's messages whose sender is neither the account itself nor SYS,
                // newest time first; buildQuery(0, 20) ends in limit 0,20, the first 20 rows.
                return String.format("select * from %s where %s=%s and %s<>%s and %s<>'%s' order by %s desc limit %s,%s",
                        tableName,
                        "user_id", account,
                        "sender_id", account,
                        "sender_id", "SYS",
                        "time", toLimitNumber(params[0]), toLimitNumber(params[1]));
            } else {
                // Restricts to one sender and ignores any arguments past the third;
                // buildQuery("9", 20, 20) skips 20 rows and returns the next 20 from sender '9'.
                return String.format("select * from %s where %s=%s and %s=%s order by %s desc limit %s,%s",
                        tableName,
                        "user_id", DatabaseUtils.sqlEscapeString(String.valueOf(UserSession.getAccount())),
                        "sender_id", DatabaseUtils.sqlEscapeString(String.valueOf(params[0])),
                        "time", toLimitNumber(params[1]), toLimitNumber(params[2]));
            }
        }
        return null;
    }

    private static long toLimitNumber(Object value) {
        // Only a parsed number reaches the LIMIT clause: " 20 " is trimmed to 20, and non-numeric
        // text throws NumberFormatException.
        return Long.parseLong(String.valueOf(value).trim());
    }

    @Override
    public String getTableName() {
        return "message";
    }
}
