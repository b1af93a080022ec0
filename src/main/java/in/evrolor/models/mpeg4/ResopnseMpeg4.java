package in.evrolor.models.mpeg4;

/**
 * Response of the MPEG4 offer request. No caller reads its fields.
 */
public class ResopnseMpeg4 {
}
