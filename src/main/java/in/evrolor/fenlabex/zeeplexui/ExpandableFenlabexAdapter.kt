/*
 * Expandable list adapter with one group per MovieResult, and one child row per group that holds a
 * date spinner and a two-column grid of showtimes. Choosing a date in the spinner sorts that
 * date's events by start time and puts them in a MovieScheduleAdapter. Choosing a showtime fills a
 * SelectedMovieSchedule with the group's movie data and hands it to movieClicked.
 * mRecyclerViewMovie and mGroupPosition track the child row bound most recently, and previousGroup
 * lets only one group stay open. initializeMovie must be called before any showtime is chosen,
 * because movieClicked is lateinit.
 */
package `in`.evrolor.fenlabex.zeeplexui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.NullSafe
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.devs.readmoreoption.ReadMoreOption
import `in`.evrolor.activity.R
import `in`.evrolor.fenlabex.movielist.model.EventDetails
import `in`.evrolor.fenlabex.movielist.model.MovieResult
import `in`.evrolor.fenlabex.movielist.model.ScheduleDetails
import `in`.evrolor.fenlabex.movielist.model.SelectedMovieSchedule
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import fenlabex.movielist.adapter.MovieScheduleAdapter

class ExpandableFenlabexAdapter(var mContext: Context, var mList: List<MovieResult>, var expandableListView: ExpandableListView) : BaseExpandableListAdapter() {
    /**
     * Points at the grid of the child row bound most recently; the spinner callbacks and
     * onDateSelection read this field when they run.
     */
    private var mRecyclerViewMovie: RecyclerView? = null
    /**
     * Set only through initializeMovie; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var movieClicked: MovieClicked
    /**
     * -1 until a child row is bound; the group button uses it to collapse that group before
     * opening another.
     */
    private var mGroupPosition: Int = -1
    /**
     * The date chosen in the spinner, or null while the placeholder is selected.
     */
    var mResult: ScheduleDetails? = null

    /**
     * childPosition is ignored: the one child row shows the group's whole schedule list.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): List<ScheduleDetails> {
        return mList.get(groupPosition).ScheduleDetailsList
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    /**
     * Always one child, however many dates the movie has; an empty list is handled inside
     * getChildView.
     */
    override fun getChildrenCount(groupPosition: Int): Int {

        return 1
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {

        var v = convertView
        val infalInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        if (v == null) {

            v = infalInflater.inflate(R.layout.zeeplexdata, null)
        }
        var tvNoData = v?.findViewById<TextView>(R.id.no_record)
        var tvDate = v?.findViewById<TextView>(R.id.tv_date)
        var mConstraintLayout = v?.findViewById<ConstraintLayout>(R.id.ConstraintLayout)
        var mSpinnerDate = v?.findViewById<AppCompatSpinner>(R.id.SpinnerDate)
        mRecyclerViewMovie = v?.findViewById(R.id.RecyclerView_Movie)

        mGroupPosition = groupPosition
        // A copy, so inserting the placeholder leaves the movie's own ScheduleDetailsList
        // unchanged.
        val mDetails = ArrayList<ScheduleDetails>()
        mDetails.addAll(getChild(groupPosition, childPosition))
        if (mDetails.size > 0) {
            mConstraintLayout?.visibility = View.VISIBLE
            tvDate?.visibility = View.VISIBLE
            tvNoData?.visibility = View.GONE
            // Because the placeholder sits at index 0, every real date moves up by one: spinner
            // position 3 is mScheduleDetailList[2].
            var mScheduleDetails = ScheduleDetails("--Select--", "", false, ArrayList())
            mDetails.add(0, mScheduleDetails)
            mSpinnerDate?.adapter = DateSelectionAdapter(mDetails, mContext)
            // A spinner reports its initial selection, position 0, so the else branch runs first
            // and gives the grid an empty adapter.
            mSpinnerDate?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                @SuppressLint("SimpleDateFormat")
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    val mMovieScheduleAdapter: MovieScheduleAdapter
                    if (position > 0) {
                        val mScheduleDetailList = getChild(groupPosition, childPosition)
                        // Undo the placeholder shift: position 1 picks the first real date, at
                        // index 0.
                        mResult = mScheduleDetailList[position - 1]
                        val mLayoutMN = GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false)
                        mRecyclerViewMovie!!.layoutManager = mLayoutMN
                        // Start times must match this pattern to be sorted.
                        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        var mEventDetailList = mResult?.EventDetailsList
                        // If any start time fails to parse, the exception is swallowed and the
                        // events may be left unsorted.
                        try { //and finaly you cand sort it like
                            if ((mEventDetailList?.size ?: (0)) > 0) {
                                // Sorts in place, earliest first, so the chosen ScheduleDetails
                                // keeps the new order: a 10:00 show comes before an 18:30 show on
                                // the same day.
                                Collections.sort(mEventDetailList, Comparator<EventDetails> { o1, o2 ->
                                    val start1 = formatter.parse(o1.EventStartDateTime)
                                    val start2 = formatter.parse(o2.EventStartDateTime)
                                    start1.compareTo(start2)
                                })
                            }
                        } catch (e: Exception) {
                        }
                        // EventDetailsList must be non-null and mutable for this cast to succeed.
                        mMovieScheduleAdapter = MovieScheduleAdapter(mContext, mEventDetailList as MutableList<EventDetails>)
                    } else {
                        mResult = null
                        // Reselects the placeholder, which is already the current item.
                        mSpinnerDate?.setSelection(0)
                        val mLayoutMN = GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false)
                        mRecyclerViewMovie!!.layoutManager = mLayoutMN
                        mMovieScheduleAdapter = MovieScheduleAdapter(mContext, ArrayList<EventDetails>())
                    }
                    mRecyclerViewMovie!!.adapter = mMovieScheduleAdapter
                    // A showtime can only be picked from a grid filled for a real date, so mResult
                    // is set when this runs.
                    mMovieScheduleAdapter.setListener(object : MovieScheduleAdapter.MovieSelectionListener {
                        override fun selectedMovie(selectedMovie: SelectedMovieSchedule) {
                            // Movie fields come from the group this row was bound for, while the
                            // date comes from mResult at click time.
                            val movieResult = getGroup(groupPosition) as MovieResult
                            selectedMovie.movieDate = mResult?.EventDate!!
                            selectedMovie.productName = movieResult.ProductName
                            selectedMovie.productImageURL = movieResult.ProductImageURL
                            selectedMovie.productDiscription = movieResult.ProductDiscription
                            selectedMovie.productCode = movieResult.ProductCode!!
                            movieClicked.selectedMovie(selectedMovie)
                        }
                    })

                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        } else {
            // An empty schedule list shows the no-record text and hides the spinner and grid
            // block.
            tvNoData?.visibility = View.VISIBLE
            mConstraintLayout?.visibility = View.GONE
            tvDate?.visibility = View.GONE

        }
        // v is non-null here, either recycled or freshly inflated.
        return v!!
    }

    override fun getGroup(groupPosition: Int): Any {
        return mList[groupPosition]
    }

    override fun getGroupCount(): Int {
        return mList.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        val infalInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        if (convertView == null) {

            convertView = infalInflater.inflate(R.layout.movielistdata, null)
        }

        val IVThumbnail = convertView?.findViewById<ImageView>(R.id.iv_movie)
        val mButton = convertView?.findViewById<TextView>(R.id.b_dummy)
        val mResult = mList[groupPosition]
        // Without a product name the toggle button is hidden, so the group cannot be opened from
        // it.
        if (mResult.ProductName == null) {
            if (mButton != null) {
                mButton.visibility = View.GONE
            }
        } else {
            mButton?.visibility = View.VISIBLE
        }
        // The click collapses the group whose child was bound last, if it is a different group,
        // then toggles this one. For example, with mGroupPosition 2, a click on group 5 collapses
        // 2 and expands 5.
        mButton!!.setOnClickListener(View.OnClickListener {
            if (mGroupPosition != groupPosition)
                expandableListView.collapseGroup(mGroupPosition)
            if (!expandableListView.isGroupExpanded(groupPosition))
                expandableListView.expandGroup(groupPosition)
            else
                expandableListView.collapseGroup(groupPosition)
        })
        // The placeholder is shown while the image loads and again if loading fails; the image is
        // center-cropped.
        Glide.with(mContext).load(mList[groupPosition].ProductImageURL).placeholder(R.drawable.movie_placeholder).apply(RequestOptions().centerCrop()).error(ContextCompat.getDrawable(mContext, R.drawable.movie_placeholder)).into(IVThumbnail!!)
        val mProductName = convertView?.findViewById<TextView>(R.id.tv_name)
        val mDescription = convertView?.findViewById<TextView>(R.id.tv_desc)
        val mLanguage = convertView?.findViewById<TextView>(R.id.tv_lang)
        mProductName?.text = mList[groupPosition].ProductName
        if (mList[groupPosition].Language != null) {
            // The language is shown in parentheses after the name, and its view is hidden when
            // Language is null.
            mLanguage?.text = "(" + mList[groupPosition].Language + ")"
            mLanguage?.visibility = View.VISIBLE
        } else
            mLanguage?.visibility = View.GONE
        // Cuts the description to three lines, with red MORE and blue LESS labels that expand and
        // collapse it.
        ReadMoreOption.Builder(mContext)
                .textLength(3, ReadMoreOption.TYPE_LINE)
                .moreLabel("MORE")
                .lessLabel("LESS")
                .moreLabelColor(Color.RED)
                .lessLabelColor(Color.BLUE)
                .labelUnderLine(true)
                .expandAnimation(true)
                .build().addReadMoreTo(mDescription, mList[groupPosition].ProductDiscription)
        return convertView!!
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Always reports non-empty, even when mList has no movies.
     */
    override fun isEmpty(): Boolean {
        return false
    }

    /**
     * -1 until a group is first expanded; onGroupExpanded passes it to collapseGroup on that first
     * expansion.
     */
    private var previousGroup = -1
    fun initializeMovie(movieClicked: MovieClicked) {
        this.movieClicked = movieClicked
    }

    /**
     * Fills the most recently bound grid from outside the spinner, and does nothing if no child
     * row has been bound yet. Unlike the spinner path, it does not sort the events. It also sets
     * productPrice, and every copied field goes through NullSafe.validOrNA.
     */
    fun onDateSelection(movieResult: MovieResult, mScheduleDetailsList: ScheduleDetails, select: Boolean) {
        val mMovieScheduleAdapter: MovieScheduleAdapter
        if (mRecyclerViewMovie != null) {
            if (select) {
                val mLayoutMN = GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false)
                mRecyclerViewMovie!!.layoutManager = mLayoutMN
                // EventDetailsList must be non-null and mutable when select is true.
                mMovieScheduleAdapter = MovieScheduleAdapter(mContext, mScheduleDetailsList.EventDetailsList!! as MutableList<EventDetails>)
            } else {
                val mLayoutMN = GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false)
                mRecyclerViewMovie!!.layoutManager = mLayoutMN
                mMovieScheduleAdapter = MovieScheduleAdapter(mContext, ArrayList<EventDetails>())
            }
            mRecyclerViewMovie!!.adapter = mMovieScheduleAdapter
            mMovieScheduleAdapter.setListener(object : MovieScheduleAdapter.MovieSelectionListener {
                override fun selectedMovie(selectedMovie: SelectedMovieSchedule) {
                    selectedMovie.movieDate = NullSafe.validOrNA(mScheduleDetailsList.EventDate)
                    selectedMovie.productName = NullSafe.validOrNA(movieResult.ProductName)
                    selectedMovie.productImageURL = NullSafe.validOrNA(movieResult.ProductImageURL)
                    selectedMovie.productDiscription = NullSafe.validOrNA(movieResult.ProductDiscription)
                    selectedMovie.productPrice = NullSafe.validOrNA(movieResult.ProductPrice.toString())
                    selectedMovie.productCode = NullSafe.validOrNA(movieResult.ProductCode)
                    movieClicked.selectedMovie(selectedMovie)
                }
            })
        }
    }

    /**
     * Keeps at most one group open: expanding group 4 while group 1 is open collapses 1 and
     * records 4.
     */
    override fun onGroupExpanded(groupPosition: Int) {
        if (groupPosition != previousGroup)
            expandableListView.collapseGroup(previousGroup)
        previousGroup = groupPosition
    }

    /**
     * Receives the filled-in showtime selection from either listener path.
     */
    interface MovieClicked {
        fun selectedMovie(selectedMovie: SelectedMovieSchedule)
    }
}
