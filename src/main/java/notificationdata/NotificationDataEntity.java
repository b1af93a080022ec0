package notificationdata;

/**
 * One row of notification_data_table. Field names are the column names; id is the
 * auto-generated primary key (0 until inserted) and isRead is the only other non-null column.
 */
public class NotificationDataEntity {
    private Integer MessageRowID;
    private String Type;
    private String Title;
    private String Message;
    private String ImageUrl;
    private String RedirectionName;
    private String RedirectionType;
    private Long Expireunixtime;
    private String NotificationType;
    private String ButtonTitle;
    private String UTMKeyword;
    private String priority;
    private Integer isFav;
    private int isRead;
    private int id;

    public Integer getMessageRowID() {
        return MessageRowID;
    }

    public void setMessageRowID(Integer messageRowID) {
        MessageRowID = messageRowID;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getRedirectionName() {
        return RedirectionName;
    }

    public void setRedirectionName(String redirectionName) {
        RedirectionName = redirectionName;
    }

    public String getRedirectionType() {
        return RedirectionType;
    }

    public void setRedirectionType(String redirectionType) {
        RedirectionType = redirectionType;
    }

    public Long getExpireunixtime() {
        return Expireunixtime;
    }

    public void setExpireunixtime(Long expireunixtime) {
        Expireunixtime = expireunixtime;
    }

    public String getNotificationType() {
        return NotificationType;
    }

    public void setNotificationType(String notificationType) {
        NotificationType = notificationType;
    }

    public String getButtonTitle() {
        return ButtonTitle;
    }

    public void setButtonTitle(String buttonTitle) {
        ButtonTitle = buttonTitle;
    }

    public String getUtmKeyword() {
        return UTMKeyword;
    }

    public void setUtmKeyword(String utmKeyword) {
        UTMKeyword = utmKeyword;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public Integer getIsFav() {
        return isFav;
    }

    public void setIsFav(Integer isFav) {
        this.isFav = isFav;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
