/*
 * Shows a ViewPager of bitmaps that are already decoded. One gallery_imageview page is inflated
 * per position and removed when the pager drops it. Tapping a page whose item carries clickable id
 * 99 opens UtilityLCNDetailActivity. The imageView and loadProgressBar fields are overwritten by
 * every instantiateItem call. setImageTask, which downloads a bitmap from a URL in urllist, draws
 * into those fields.
 */
package in.evrolor.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.activity.R;
import in.evrolor.activity.UtilityLCNDetailActivity;
import in.evrolor.lazyloader.ImageLoader;
import in.evrolor.model.BitmapClass;
import in.evrolor.model.SliderImge_ORM;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class ImageViewPagerAdapter extends PagerAdapter{
	private Context mContext;
    ArrayList<BitmapClass> bitmaplist = new ArrayList<>();
    ArrayList<SliderImge_ORM> urllist = new ArrayList<>();
    LayoutInflater mLayoutInflater;
    private ImageLoader imageLoader;
    /**
     * This field holds the view of the page instantiated most recently. A ViewPager also builds
     * neighbour pages, so it may not be the page on screen.
     */
    public ImageView imageView ;

    public ProgressBar loadProgressBar;


    public ImageViewPagerAdapter(Context context,ArrayList<BitmapClass> bitmaplist) {
        mContext = context;
        this.bitmaplist=bitmaplist;
        imageLoader = new ImageLoader(mContext);
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return  bitmaplist.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page root must be a RelativeLayout, otherwise this cast throws. The page view
        // itself is the key object returned by instantiateItem.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = mLayoutInflater.inflate(R.layout.gallery_imageview, container, false);

         imageView = (ImageView) itemView.findViewById(R.id.imageView);

        loadProgressBar=( ProgressBar)itemView.findViewById(R.id.loadProgressBar);

        imageView.setImageBitmap(bitmaplist.get(position).getmBitmap());

        // PagerAdapter requires the page to be added to the container here and the same view to be
        // returned as its key.
        container.addView(itemView);

        // The listener captures this page's position, so each page checks its own item when
        // tapped.
        InstrumentationCallbacks.setOnClickListenerCalled(imageView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 99 marks a slide that opens the LCN details screen
                if(bitmaplist.get(position).getLcnDetailsClickableId()==99)
                {
                    Intent intent= new Intent(mContext, UtilityLCNDetailActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });


        return  itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast assumes the same RelativeLayout root as isViewFromObject.
        container.removeView((RelativeLayout) object);
    }

    static class ViewHolder {
        public TextView textView;
        public ImageView imageView;

    }

    /**
     * The parameter is an index into urllist. The result is drawn into the shared imageView field,
     * not into a page chosen by that index.
     */
    class setImageTask extends AsyncTask<Integer, Void, Bitmap> {
        private boolean isError;
        private String errorStr;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the download starts.
            loadProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {

            Bitmap mIcon11 = null;
            try {

                // Any failure, such as a bad index, a malformed URL or a network error, is printed
                // and yields null. The try-with-resources block closes the stream.
                URL url = new URL(urllist.get(params[0]).getURL());

                try (InputStream in = InstrumentationCallbacks.getInputStream(url.openConnection())) {
                    mIcon11 = BitmapFactory.decodeStream(in);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return mIcon11;
        }

        @Override
        protected void onPostExecute(Bitmap result)
        {
            // A null result clears the image, and the spinner is hidden in every case.
            imageView.setImageBitmap(result);
            loadProgressBar.setVisibility(View.GONE);
        }


    }
    }
