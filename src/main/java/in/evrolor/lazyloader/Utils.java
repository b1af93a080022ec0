/*
 * Copies an input stream to an output stream in 1024-byte chunks until end of stream, and silently
 * stops on any exception.
 */
package in.evrolor.lazyloader;

import java.io.InputStream;
import java.io.OutputStream;

public class Utils {
    public static void CopyStream(InputStream is, OutputStream os) {
        try {
            final int bufferSize = 1024;
            byte[] bytes = new byte[bufferSize];
            for (; ; ) {
                int count = is.read(bytes, 0, bufferSize);
                if (count == -1)
                    break;
                // Only count bytes are written, because the last read may fill just part of the
                // buffer.
                os.write(bytes, 0, count);
            }
        } catch (Exception ex) {
        }
    }
}
