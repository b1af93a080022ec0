package in.evrolor.model;

import java.util.Date;

/**
 * One notification message: parsed from the GetNotificationMsgList reply (MsgRowID, Title,
 * Description, Details, TnC, CreatedOn, ReadOn, Status, IsRead, LinkType, ModuleName) or read
 * back from the notification table (id, Type, ButtonTitle, RedirectionName, RedirectionType).
 */
public class MsgList {
    private int msgRowID;
    private String title;
    private String description;
    private String details;
    private String tnC;
    private Date createdOn;
    private Date readOn;
    private int status;
    private int isRead;
    private String linkType;
    private String moduleName;
    private String result;
    private int id;
    private String type;
    private String buttonTitle;
    private String redirectionName;
    private String redirectionType;

    public int getMsgRowID() {
        return msgRowID;
    }

    public void setMsgRowID(int msgRowID) {
        this.msgRowID = msgRowID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setTnC(String tnC) {
        this.tnC = tnC;
    }

    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    public void setReadOn(Date readOn) {
        this.readOn = readOn;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public String getRedirectionName() {
        return redirectionName;
    }

    public void setRedirectionName(String redirectionName) {
        this.redirectionName = redirectionName;
    }

    public String getRedirectionType() {
        return redirectionType;
    }

    public void setRedirectionType(String redirectionType) {
        this.redirectionType = redirectionType;
    }
}
