package in.evrolor.Model.GetSubscriberInfoForPackageChange_Old;

/**
 * Part of the old subscriber info response. No caller reads its fields.
 */
public class StateKBackingField_old {
}
