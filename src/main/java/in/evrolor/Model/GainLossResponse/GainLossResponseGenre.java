package in.evrolor.Model.GainLossResponse;

/**
 * Genre object of a gain/loss channel. No caller reads its fields.
 */
public class GainLossResponseGenre {
}
