package in.evrolor.model.GetSubscribersCommonDetailWithJson;

/**
 * A language zone entry of the common subscriber details. No caller reads its fields.
 */
public class LanguageZoneList {
}
