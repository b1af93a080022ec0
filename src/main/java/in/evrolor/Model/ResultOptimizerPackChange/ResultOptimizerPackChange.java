package in.evrolor.Model.ResultOptimizerPackChange;

/**
 * Response of PackChangeOptimizer. No caller reads its fields.
 */
public class ResultOptimizerPackChange {
}
