package in.evrolor.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** A notification message as stored in the local ORMLite table (DatabaseHelper). */
@DatabaseTable(tableName = "NotificationMsg")
public class NotificationMsg {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private int msgRowID;
    @DatabaseField
    private String title;
    @DatabaseField
    private String description;
    @DatabaseField
    private int isRead;

    public NotificationMsg() {
        // ORMLite builds rows through the no-argument constructor.
    }

    public void setMsgRowID(int msgRowID) {
        this.msgRowID = msgRowID;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}
