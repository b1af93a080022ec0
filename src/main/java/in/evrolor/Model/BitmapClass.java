/*
 * Pairs a Bitmap with an int id, both set and read through plain accessors; the bitmap starts null
 * and the id starts at 0.
 */
package in.evrolor.model;

import android.graphics.Bitmap;

public class BitmapClass {

    private Bitmap mBitmap = null;
    private int lcnDetailsClickableId=0;


    public int getLcnDetailsClickableId() {
        return lcnDetailsClickableId;
    }


    public Bitmap getmBitmap() {
        return mBitmap;
    }




    public void setLcnDetailsClickableId(int lcnDetailsClickableId) {
        this.lcnDetailsClickableId = lcnDetailsClickableId;
    }

    public void setmBitmap(Bitmap mBitmap) {
        this.mBitmap = mBitmap;
    }

}
