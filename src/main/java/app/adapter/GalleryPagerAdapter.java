/*
 * Pages through a list of bitmaps, inflating one image page for each position as the pager asks. A
 * tap on an image opens the LCN details screen, but only when that image's clickable id is 99. The
 * pager keys each page by its inflated root view, which destroyItem removes again.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import in.evrolor.activity.R;
import in.evrolor.activity.UtilityLCNDetailActivity;
import in.evrolor.model.BitmapClass;

import java.util.ArrayList;

import in.evrolor.lazyloader.ImageLoader;

public class GalleryPagerAdapter extends PagerAdapter {
	private Context context;
	/**
	 * Public fields hold the views of the page instantiated last; each instantiateItem overwrites
	 * them.
	 */
	public ProgressBar progressBar;
	public ImageView imageView;
	private ImageLoader imageLoader;
	LayoutInflater inflater;
	ArrayList<BitmapClass> bitmaps = new ArrayList<BitmapClass>();

	public GalleryPagerAdapter(Context context, ArrayList<BitmapClass> bitmaps) {
		this.context = context;
		this.bitmaps = bitmaps;
		imageLoader = new ImageLoader(context);
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return bitmaps.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {

		// Inflated with attachToRoot false, so the view is added to the container explicitly
		// below.
		View rootView = inflater.inflate(R.layout.gallery_imageview, container, false);
		imageView = (ImageView) rootView.findViewById(R.id.imageView);
		progressBar = (ProgressBar) rootView.findViewById(R.id.loadProgressBar);

		// The bitmap is taken from the model as already loaded.
		imageView.setImageBitmap(bitmaps.get(position).getmBitmap());
		container.addView(rootView);

		imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// only images marked with id 99 open the LCN details
				if (bitmaps.get(position).getLcnDetailsClickableId() == 99) {
					Intent intent = new Intent(context, UtilityLCNDetailActivity.class);
					context.startActivity(intent);
				}
			}
		});

		return rootView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Casts to RelativeLayout, so the root of gallery_imageview must be a RelativeLayout;
		// isViewFromObject relies on the same cast.
		container.removeView((RelativeLayout) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The object returned by instantiateItem is the page's root view itself, so identity
		// comparison is enough.
		return view == ((RelativeLayout) object);
	}

}
