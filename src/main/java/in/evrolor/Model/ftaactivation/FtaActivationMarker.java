/*
 * Declares an empty final class with no fields or methods.
 */
package in.evrolor.Model.ftaactivation;

public final class FtaActivationMarker {
}
