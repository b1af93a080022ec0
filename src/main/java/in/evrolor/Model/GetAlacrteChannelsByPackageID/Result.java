package in.evrolor.model.GetAlacrteChannelsByPackageID;

/**
 * A channel of an a-la-carte package. No caller reads its fields.
 */
public class Result {
}
