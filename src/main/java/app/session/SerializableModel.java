/*
 * Empty class whose only role is marking its instances Serializable.
 */
package app.session;

import java.io.Serializable;

public class SerializableModel implements Serializable {
}
