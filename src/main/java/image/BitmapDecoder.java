package image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import io.reactivex.Single;

/** Decodes a Base64-encoded image into a Bitmap off the caller's thread. */
public class BitmapDecoder {

    public static BitmapDecoder create() {
        return new BitmapDecoder();
    }

    public Single<Bitmap> decode(final String encoded) {
        return Single.fromCallable(() -> {
            byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) {
                throw new IllegalArgumentException("image could not be decoded");
            }
            return bitmap;
        });
    }
}
