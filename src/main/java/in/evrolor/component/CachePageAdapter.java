/*
 * Shows slider images as pager pages. Each page first tries its cached JPEG on external storage
 * and otherwise starts a BitmapWorkerTask, which downloads the image, saves it to the cache and
 * then sets it on the page's ImageView. Building page 0 also deletes cache files that match no
 * current list entry. Every page's image is made zoomable, and tapping the item whose id is 99
 * opens UtilityLCNDetailActivity.
 */
package in.evrolor.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import androidx.viewpager.widget.PagerAdapter;
import android.util.Log;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.activity.R;
import in.evrolor.activity.UtilityLCNDetailActivity;
import in.evrolor.model.SliderImge_ORM;
import in.evrolor.zoom.ImageZoomHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;

/**
 * Pager of slider images. Each page is cached as a JPEG in EVROLOR on external storage, named
 * EvroLor-<position>-<id>.jpg, so the same image at another position is fetched again.
 */
public class CachePageAdapter extends PagerAdapter {

    Context mContext;
    ArrayList<SliderImge_ORM> dbSliderImageList;
    /**
     * Parsed image URIs, built once in the constructor in the same index order as
     * dbSliderImageList.
     */
    ArrayList<Uri> imageList;
    LayoutInflater mLayoutInflater;
    private LruCache<String, Bitmap> mLruCache;
    private LruCache<String, String> mLruCacheString;
    private String TAG = getClass().getSimpleName();
    private ImageZoomHelper imageZoomHelper = null;
    ArrayList<String> urlist;

    public CachePageAdapter(Context context, ArrayList<SliderImge_ORM> dbSliderImageList) {
        super();
        this.mContext = context;
        this.dbSliderImageList = dbSliderImageList;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageList = new ArrayList<>();
        for (int i = 0; i < this.dbSliderImageList.size(); i++) {
            imageList.add(Uri.parse(this.dbSliderImageList.get(i).getURL().toString()));
        }
    }

    @Override
    public int getCount() {
        return dbSliderImageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are matched by identity with the inflated root. instantiateItem returns that root
        // and destroyItem casts it, so gallery_imageview needs a RelativeLayout root.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = mLayoutInflater.inflate(R.layout.gallery_imageview, container, false);
        String imagePathi = "";
        Bitmap bitmap = null;
        ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView);
        int id = 0;
        File path_main = null;
        try {
            Uri imageUri = imageList.get(position);
            imagePathi = imageUri.toString();
            id = dbSliderImageList.get(position).get_id();
            File file = Environment.getExternalStorageDirectory();
            path_main = file;
        } catch (Exception e) {
            e.printStackTrace();
        }

        File mFolder = new File(path_main + "/EVROLOR/");
        // The expected cache name for this page; position 2 with id 17 gives EvroLor-2-17.jpg.
        String imageName = "EvroLor-" + position + "-" + id + ".jpg";

        // listFiles returns null when the folder doesn't exist yet, which leads to the download
        // branch below.
        File[] files = mFolder.listFiles();
        try {
            // On the first page, remove cached images that no longer belong to the slider list
            if (position == 0) {
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        boolean isValid = false;
                        for (int k = 0; k < dbSliderImageList.size(); k++) {
                            // A file survives only if its name matches the name built for some
                            // index k with that entry's id, ignoring case. For example, ids [5, 9]
                            // keep EvroLor-0-5.jpg and EvroLor-1-9.jpg but delete EvroLor-1-5.jpg.
                            if (("EvroLor-" + k + "-" + dbSliderImageList.get(k).get_id() + ".jpg").equalsIgnoreCase("" + files[i].getName())) {
                                isValid = true;
                                break;
                            }

                        }
                        if (!isValid) files[i].delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A download starts when the folder lists no files, when the position is past the
            // number of files, or when the file at this index of the listing doesn't carry the
            // expected name. For example, position 1 expects EvroLor-1-9.jpg; any other name at
            // files[1] triggers a download.
            if (files == null || files.length <= 0)
                new BitmapWorkerTask(imageView).execute(imagePathi, String.valueOf(position), "" + id);
            else if (position >= files.length)
                new BitmapWorkerTask(imageView).execute(imagePathi, String.valueOf(position), "" + id);
            else if (files[position] == null || (!files[position].getName().toString().equals(imageName)))
                new BitmapWorkerTask(imageView).execute(imagePathi, String.valueOf(position), "" + id);
            else {
                // A disk read that decodes to null also falls back to a download.
                bitmap = GetImagefromSD(String.valueOf(position), "" + id);
                if (bitmap == null)
                    new BitmapWorkerTask(imageView).execute(imagePathi, String.valueOf(position), "" + id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On the download paths the bitmap is still null here, so the page stays blank until the
        // task sets the image.
        imageView.setImageBitmap(bitmap);

        container.addView(itemView);

        // Each page gets its own ImageZoomHelper, and its zoom listener does nothing.
        imageZoomHelper = new ImageZoomHelper((Activity) mContext);
        ImageZoomHelper.setViewZoomable(imageView);
        imageZoomHelper.addOnZoomListener(new ImageZoomHelper.OnZoomListener() {
            @Override
            public void onImageZoomStarted(View view) {
            }

            @Override
            public void onImageZoomEnded(View view) {
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only the item with id 99 reacts to a tap; all other ids do nothing.
                if (dbSliderImageList.get(position).get_id() == 99) {
                    Intent utility = new Intent(mContext, UtilityLCNDetailActivity.class);
                    mContext.startActivity(utility);
                }
            }
        });

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }

    private Bitmap getScaledImage(String imagePath) {
        Uri imgUri = null;
        Bitmap bitmap = null;
        BitmapFactory.Options options = null;
        try {
            imgUri = Uri.parse(imagePath);
            options = new BitmapFactory.Options();
            options.inSampleSize = 4;
            options.inScaled = true;
            // The download stream comes through AppDynamics' InstrumentationCallbacks wrapper
            // around the URL connection, and try-with-resources closes it.
            try (InputStream in = InstrumentationCallbacks.getInputStream(new URL(imgUri.toString()).openConnection())) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        } catch (OutOfMemoryError outOfMemoryError) {
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when the download or decode fails, or when memory runs out.
        return bitmap;
    }

    public void addBitmapToMemoryCache(String position, Bitmap bitmap) {
        // A key already in the cache is left as it is, so the first bitmap stored for a position
        // stays.
        if (getBitmapFromMemCache(position) == null) {
            Log.i("put bitmap==", position);
            try {
                mLruCache.put(position, bitmap);
                mLruCacheString.put(position, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public Bitmap getBitmapFromMemCache(String key) {
        return mLruCache.get(key);
    }

    public String getStringFromMemCache(String key) {
        return mLruCacheString.get(key);
    }

    private void SaveImage(String position, Bitmap finalBitmap, String id) {
        // A failed download passes null, and nothing is written.
        if (finalBitmap == null)
            return;
        try {
            String root = Environment.getExternalStorageDirectory().toString();
            File myDir = new File(root + "/EVROLOR/");

            // The folder is created on the first save.
            if (!myDir.exists())
                myDir.mkdirs();

            String fname = "EvroLor-" + position + "-" + id + ".jpg";
            File file = new File(myDir, fname);

            try (FileOutputStream out = new FileOutputStream(file)) {
                // Writes a JPEG at quality 90, replacing any file of the same name.
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Bitmap GetImagefromSD(String position, String id) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = null;
        try {
            String imageName = "EvroLor-" + position + "-" + id + ".jpg";
            File path_main = Environment.getExternalStorageDirectory();
            File mFolder = new File(path_main + "/EVROLOR/", imageName);
            options = new BitmapFactory.Options();
            // A missing file gives null, which the caller treats as a cache miss.
            if (mFolder.exists()) {
                bitmap = decodeFile(mFolder);
                if (bitmap != null) {
                    int imageWidth = bitmap.getWidth();
                    int imageHeight = bitmap.getHeight();
                    bitmap = Bitmap.createScaledBitmap(bitmap, imageWidth, imageHeight, true);
                }
            }
        } catch (OutOfMemoryError outOfMemoryError) {
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public Bitmap decodeFile(File f) {
        Bitmap b = null;
        int IMAGE_MAX_SIZE = 1000;//max image dimension before downsampling
        try {

            //Decode image size only
            BitmapFactory.Options o = new BitmapFactory.Options();
            // The first pass reads only the dimensions into o and decodes no pixels.
            o.inJustDecodeBounds = true;
            FileInputStream fis = new FileInputStream(f);
            BitmapFactory.decodeStream(fis, null, o);
            fis.close();
            int scale = 1;
            if (o.outHeight > IMAGE_MAX_SIZE || o.outWidth > IMAGE_MAX_SIZE) {
                // The sample size is 2 raised to round(log2(largest side / 1000)). For 3000x2000
                // that is 2^round(1.585) = 4, so the image decodes at 750x500. For 1400 px the
                // rounding gives 2^0 = 1, and the image decodes at full size.
                scale = (int) Math.pow(2, (int) Math.round(Math.log(IMAGE_MAX_SIZE / (double) Math.max(o.outHeight, o.outWidth)) / Math.log(0.5)));
            }

            //decode with inSampleSize
            BitmapFactory.Options o3 = new BitmapFactory.Options();
            o3.inSampleSize = scale;
            // The file is opened again because the first pass used up the earlier stream.
            fis = new FileInputStream(f);
            b = BitmapFactory.decodeStream(fis, null, o3);
            fis.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * Takes three String params: image URL, position and id, in that order, as instantiateItem
     * passes them.
     */
    class BitmapWorkerTask extends AsyncTask<String, Void, Bitmap> {
        private final WeakReference<ImageView> imageViewReference;
        private File removeFile;

        public BitmapWorkerTask(ImageView imageView) {
            // Use a WeakReference to ensure the ImageView can be garbage collected
            imageViewReference = new WeakReference<>(imageView);
        }

        // Download the image in background and store it on external storage.
        @Override
        protected Bitmap doInBackground(String... params) {
            Bitmap scaledImage = getScaledImage(params[0]);
            // Saving before returning lets a later instantiateItem for this page find the file on
            // disk.
            SaveImage(params[1], scaledImage, params[2]);
            return scaledImage;
        }

        // Once complete, see if ImageView is still around and set bitmap.
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // A failed download returns null, and the page stays blank.
            if (imageViewReference != null && bitmap != null) {
                final ImageView imageView = imageViewReference.get();
                if (imageView != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }
    }
}
