/*
 * Empty class with no fields, so any JSON mapped onto it keeps no data.
 */
package in.evrolor.gsb_data.data.model.gsb_details.verifyrmn;

public class ResultRmn {
}
