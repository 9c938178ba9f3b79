/*
 * Holds the SQL for the message and shipping-note tables as String.format constants. They are
 * grouped into a create list, run by DriverDbHelper.onCreate on a fresh database, and an upgrade
 * list, run when moving from version 1 to 2. The tables use IF NOT EXISTS, but the unique indexes
 * do not, so running an index statement twice fails.
 */
package driver.db;

public interface DriverDbSchema {
    /**
     * Each table is listed before its index, since an index cannot be created on a table that does
     * not exist yet.
     */
    String[] createStatements = new String[]{
            MessageTable.createTableSql,
            MessageTable.createIndexSql,
            ShippingNoteTable.createTableSql,
            ShippingNoteTable.createIndexSql
    };
    /**
     * Each ALTER adds one TEXT column to message, and SQLite rejects an ALTER naming a column the
     * table already has.
     */
    String[] upgradeStatements = new String[]{
            MessageTable.addSenderIdColumnSql,
            MessageTable.addReceiverIdColumnSql,
            MessageTable.addReceiverColumnSql
    };


    interface MessageTable {
        /**
         * Placeholders fill in order: the table name, the _id key, then 15 columns, where
         * message_id is INTEGER NOT NULL, type and read are INTEGER, and the rest are TEXT.
         */
        String createTableSql = String.format("CREATE TABLE IF NOT EXISTS %s ( %s INTEGER PRIMARY KEY, %s INTEGER NOT NULL,  " +
                        "%s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s INTEGER, %s INTEGER," +
                        "%s TEXT,%s TEXT, %s TEXT)",
                "message", "_id",
                "message_id", "time", "sender",
                "title", "summary", "content", "data", "images", "uri",
                "sender_id", "type", "read", "user_id", "column_receiver", "column_receiver_id");
        /**
         * The pair (message_id, user_id) is unique, so one message id can be stored once per
         * account.
         */
        String createIndexSql = String.format("CREATE UNIQUE INDEX %s ON %s(%s, %s);",
                "messageuni", "message", "message_id", "user_id");

        /**
         * The Chinese comment below says that receiver and receiver_id columns are added here.
         */
        String addSenderIdColumnSql = String.format("ALTER TABLE %s ADD COLUMN %s TEXT",
                "message", "sender_id");
        //新增 receiver and  receiver_id字段
        String addReceiverIdColumnSql = String.format("ALTER TABLE %s ADD COLUMN %s TEXT",
                "message", "column_receiver_id");
        String addReceiverColumnSql = String.format("ALTER TABLE %s ADD COLUMN %s TEXT",
                "message", "column_receiver");
    }

    interface ShippingNoteTable {
        /**
         * Apart from the _id key, every column is TEXT, coordinates included, and
         * shippingNoteNumber is NOT NULL.
         */
        String createTableSql = String.format("CREATE TABLE IF NOT EXISTS %s ( %s INTEGER PRIMARY KEY, %s TEXT NOT NULL,  " +
                        "%s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, " +
                        "%s TEXT,%s TEXT)",
                "shippingnoteinfo", "_id",
                "shippingNoteNumber", "serialNumber", "startCountrySubdivisionCode",
                "endCountrySubdivisionCode", "startLongitude", "startLatitude",
                "endLongitude", "endLatitude", "startLocationText", "endLocationText ",
                "vehicleNumber", "driverName", "interval ",
                "taskState", "user_id");
        /**
         * Allows one row per shipping note number per account.
         */
        String createIndexSql = String.format("CREATE UNIQUE INDEX %s ON %s(%s, %s);",
                "shippingnoteinfouni", "shippingnoteinfo", "shippingNoteNumber", "user_id");
    }
}
