package in.evrolor.model;

/**
 * Response of getpackageWiseChannelList. No caller reads its fields.
 */
public class PackagewiseChannelList {
}
