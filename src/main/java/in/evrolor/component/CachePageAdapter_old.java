/*
 * Supplies slider pages for a ViewPager, one per SliderImge_ORM entry, each showing an image read
 * from external storage or downloaded from its URL. The constructor builds a URI list in entry
 * order and two LRU caches keyed by the URI string. instantiateItem looks in the memory cache and
 * in the EVROLOR folder, and when either misses it starts a BitmapWorkerTask. That task downloads
 * on a background thread, fills both caches, writes a JPEG named after the page position, and sets
 * the bitmap on the view if the view still exists. GetImagefromSD reads those files back through
 * decodeFile, which downsamples large images.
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
import android.view.GestureDetector;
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
import java.util.Random;

public class CachePageAdapter_old extends PagerAdapter {
    Context mContext;
    LayoutInflater mLayoutInflater;

    /**
     * Bitmap cache measured in kilobytes through sizeOf, with a limit of a quarter of the heap
     * limit in KB.
     */
    private LruCache<String, Bitmap> mLruCache;

    /**
     * Maps each cached URL to itself, and every entry costs 1024 units against the same limit as
     * the bitmap cache: with cacheSize 16384 it holds 16 entries before evicting the least
     * recently used one.
     */
    private LruCache<String, String> mLruCacheString;
    GestureDetector gestureDetector;
    ImageZoomHelper imageZoomHelper, imageZoomHelper1;
    ArrayList<Uri> imageList;
    ArrayList<String> urlist;
    ArrayList<SliderImge_ORM> dbSliderImageList;
    /**
     * Holds the view of the most recently instantiated page, and each instantiateItem call
     * replaces it.
     */
    ImageView imageView;
    /**
     * Disk image of the most recently instantiated page, or null when its file was absent or could
     * not be decoded.
     */
    Bitmap sdcardImage = null;
    private String TAG = getClass().getSimpleName();

    public CachePageAdapter_old(Context mContext, ArrayList<SliderImge_ORM> dbSliderImageList) {
        this.mContext = mContext;
        this.dbSliderImageList = dbSliderImageList;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // maxMemory() is in bytes, so dividing by 1024 gives KB to match sizeOf's units: 268435456
        // bytes gives 262144 KB and a cacheSize of 65536.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        final int cacheSize = maxMemory / 4;
        Log.d(TAG, "max memory " + maxMemory + " cache size " + cacheSize);
        mLruCache = new LruCache<String, Bitmap>(cacheSize) {

            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // The cache size will be measured in kilobytes rather than
                // number of items.
                return bitmap.getByteCount() / 1024;
            }
        };

        mLruCacheString = new LruCache<String, String>(cacheSize) {

            @Override
            protected int sizeOf(String key, String bitmapUrl) {
                // The cache size will be measured in kilobytes rather than
                // number of items.
                return 1024;
            }
        };
        imageList = new ArrayList<>();

        // One URI per entry in the same order, so pager position i refers to entry i both here and
        // in dbSliderImageList.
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
        // Pages are the root views returned by instantiateItem, so the gallery_imageview root must
        // be a RelativeLayout or this cast throws ClassCastException.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = mLayoutInflater.inflate(R.layout.gallery_imageview, container, false);
        imageView = (ImageView) itemView.findViewById(R.id.imageView);

        // The URI string is both the cache key and the URL the worker task downloads.
        String imageKey = imageList.get(position).toString();

        Log.i("imageList(position)==", imageList.get(position).toString());
        Bitmap bitmap = getBitmapFromMemCache(imageKey);
        getStringFromMemCache(imageKey);
        // The disk lookup goes by position, which matches the name SaveImage builds from the
        // position string handed to the task.
        sdcardImage = GetImagefromSD(position);

        // A download starts when either the memory copy or the disk copy is missing, so a page
        // held in memory but absent from disk is fetched and written again.
        if (bitmap == null || sdcardImage == null) {
            Log.i(TAG, "imageKey==" + imageKey);

            BitmapWorkerTask bitmapWorker = new BitmapWorkerTask(imageView);
            bitmapWorker.execute(imageKey, String.valueOf(position));

        }
        // Shows the disk copy at once, which is null on a miss, and the task replaces it when its
        // download completes.
        imageView.setImageBitmap(sdcardImage);
        container.addView(itemView);
        // The cast requires that the adapter was built with an Activity; any other Context throws
        // ClassCastException here.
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
        InstrumentationCallbacks.setOnClickListenerCalled(imageView,new View.OnClickListener() {
            @Override
            public void onClick(View k) {
                // Only entries whose clickable id is 99 open the detail screen, and taps on other
                // pages do nothing.
                if (dbSliderImageList.get(position).getLcnDetailsClickableId() == 99) {
                    Intent intent = new Intent(mContext, UtilityLCNDetailActivity.class);
                    mContext.startActivity(intent);

                }
            }


        });
        return itemView;


    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes only the page view; cached bitmaps and files on disk remain.
        container.removeView((RelativeLayout) object);
    }

    /**
     * Recursively collects files whose names end in "png" or "jpg" from the folder and its
     * subfolders, and returns an empty list for a non-directory or when listFiles gives null. The
     * suffix test is case-sensitive and has no dot, so "a.PNG" is skipped and "xpng" is kept.
     */
    private ArrayList<File> getImagesFromDirectory(final File directory) {
        final ArrayList<File> imageList = new ArrayList<>();

        final File[] imageFiles = directory.isDirectory() ? directory.listFiles() : null;
        if (imageFiles == null) {
            return imageList;
        }

        for (File file : imageFiles) {
            if (file.isDirectory()) {
                imageList.addAll(getImagesFromDirectory(file));
            } else if (file.getName().endsWith("png") || file.getName().endsWith("jpg")) {
                imageList.add(file);
            }
        }

        return imageList;
    }

    /**
     * Opens a connection to the URL and decodes the whole stream, giving null when decoding fails,
     * memory runs out, or the URL or connection throws.
     */
    private Bitmap getScaledImage(String imageURL) {
        final Uri imageUrl = Uri.parse(imageURL);
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        options.inScaled = true;
        try (InputStream in = InstrumentationCallbacks.getInputStream(new URL(imageURL).openConnection())) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (OutOfMemoryError e) {
            bitmap = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Downloads one page image off the UI thread; params[0] is the URL key and params[1] the page
     * position as text.
     */
    class BitmapWorkerTask extends AsyncTask<String, Void, Bitmap> {
        private final WeakReference<ImageView> imageViewReference;

        public BitmapWorkerTask(ImageView imageView) {
            // Use a WeakReference to ensure the ImageView can be garbage collected
            imageViewReference = new WeakReference<>(imageView);
        }

        // Decode image in background.
        @Override
        protected Bitmap doInBackground(String... params) {
            // Runs on the background thread, so the cache insert and the file write also happen
            // off the UI thread.
            final Bitmap bitmap = getScaledImage(params[0]);
            if (bitmap != null) {
                // Only successful downloads reach the caches and the disk; a failure leaves the
                // page blank until the page is instantiated again.
                addBitmapToMemoryCache(params[0], bitmap);
                SaveImage(params[1], bitmap);
            }

            return bitmap;
        }

        // Once complete, see if ImageView is still around and set bitmap.
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // A null bitmap leaves whatever the view already shows.
            if (imageViewReference != null && bitmap != null) {
                final ImageView imageView = imageViewReference.get();
                if (imageView != null) {
                    imageView.setImageBitmap(bitmap);
                }

            }
        }
    }

    /* --------Caching functions------------*/
    public void addBitmapToMemoryCache(String bitmapUrl, Bitmap bitmap) {
        Log.i("getBitmapbitmapKey==", bitmapUrl);
        // Checks first so that a key already present keeps its existing bitmap instead of having
        // it replaced by put.
        if (getBitmapFromMemCache(bitmapUrl) == null) {
            Log.i("put bitmap==", bitmapUrl);
            try {
                mLruCache.put(bitmapUrl, bitmap);
                // The two caches evict independently because they count entry sizes differently,
                // so one may still hold a key the other has dropped.
                mLruCacheString.put(bitmapUrl, bitmapUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public Bitmap getBitmapFromMemCache(String bitmapUrl) {
        return mLruCache.get(bitmapUrl);
    }

    public String getStringFromMemCache(String bitmapUrl) {
        return mLruCacheString.get(bitmapUrl);
    }
    /* -----------------Saving And Getting From SD CARD --*/

    private void SaveImage(String image_url, Bitmap finalBitmap) {


        // Files go to EVROLOR under the external storage root, named from image_url, and replace
        // any existing file of that name. Write failures are only logged.
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/EVROLOR/");
        // mkdirs returns false when the folder exists or cannot be made; a real failure surfaces
        // as an exception from FileOutputStream, which is caught below.
        myDir.mkdirs();
        Random generator = new Random();
        int n = 10000;
        n = generator.nextInt(n);
        // For position "3" the file is EvroLor-3.jpg, the same name GetImagefromSD(3) reads.
        String fname = "EvroLor-" + image_url + ".jpg";
        File file = new File(myDir, fname);
        if (file.exists()) file.delete();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Stored as JPEG at quality 90, so any transparency in the downloaded image is lost.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads EvroLor-<position>.jpg from the EVROLOR folder, giving null when it is missing, cannot
     * be decoded, or decoding runs out of memory.
     */
    private Bitmap GetImagefromSD(int image_url) {
        Bitmap bitmap = null;

        try {
            String extr = "EvroLor-" + image_url + ".jpg";

            File f = Environment.getExternalStorageDirectory();
            File file = new File(f + "/EVROLOR/", extr);
            BitmapFactory.Options options = new BitmapFactory.Options();
            if (file.exists()) {
                bitmap = decodeFile(file.getAbsoluteFile());

                // Scaling to the bitmap's own width and height keeps its size; a null from
                // decodeFile throws NullPointerException here, which is caught below so null is
                // returned.
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
            }
        } catch (OutOfMemoryError e) {
            if (bitmap != null) {
                bitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Decodes in two passes: first only the bounds, then the pixels with a power-of-two sample
     * size that brings the longer side near 1000 pixels. Gives null on an IO failure.
     */
    public Bitmap decodeFile(File file) {
        try {
            // Decode image size
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The bounds-only pass fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            try (FileInputStream in = new FileInputStream(file)) {
                BitmapFactory.decodeStream(in, null, options);
            }

            final int maxSize = 1000;
            int outWidth = options.outWidth;
            int outHeight = options.outHeight;
            int inSampleSize = 1;

            if (outHeight > maxSize || outWidth > maxSize) {
                double maxSideLength = 1000;
                // Rounds log base 0.5 of 1000/longest side to get the exponent. For 3000x2000,
                // 0.333 gives 1.585, which rounds to 2, so the sample size is 4 and the result is
                // 750x500. For a 1400-pixel side, 0.714 gives 0.485, which rounds to 0, so the
                // sample size is 1 and the image stays above 1000.
                inSampleSize = (int) Math.pow(2, (int) Math.round(Math.log(maxSideLength / Math.max(outHeight, outWidth)) / Math.log(0.5)));
            }
            // New Options clears inJustDecodeBounds, so the second pass returns pixels.
            options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;

            // Decode bitmap with inSampleSize set
            Bitmap resizedBitmap;
            // The file is reopened because the bounds pass consumed the first stream.
            try (FileInputStream in = new FileInputStream(file)) {
                resizedBitmap = BitmapFactory.decodeStream(in, null, options);
            }

            return resizedBitmap;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;

    }
}
