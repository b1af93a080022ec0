/*
 * Shows the signed-in user's vouchers in a list, with a search box that narrows the list by
 * voucher number. onCreate binds the views, attaches the search watcher and reads the session, and
 * then calls loadVouchers. loadVouchers builds a request from the stored user id, sends it through
 * ApiService on an io thread and handles the reply on the main thread. A successful reply fills
 * voucherList and creates the adapter, and filterVouchers reads both. The subscription handle
 * stored in onSubscribe is disposed in onDestroy.
 */
package in.evrolor.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import com.google.gson.Gson;

import app.api.ApiService;
import app.api.ApiClientFactory;
import util.PrefKeys;
import app.util.SessionManager;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.myvoucher.MyVoucherRequest;
import in.evrolor.Model.myvoucher.MyVoucherResponce;
import in.evrolor.activity.AY;
import in.evrolor.activity.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import kotlin.text.Charsets;
import app.adapter2.MyVoucherAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class MyVouchersActivity extends AppCompatActivity {
    private MyVoucherAdapter adapter;
    public SessionManager mSessionManager;
    /**
     * Holds the full list from the last reply that had vouchers. filterVouchers always builds its
     * results from this list and never from what the adapter shows, so deleting characters from
     * the query widens the results again.
     */
    private List<MyVoucherResponce.VoucherResult> voucherList = new ArrayList();
    public RecyclerView myvoucher_rv;
    public ShimmerFrameLayout shimmer_voucher;
    public TextView voucher_not_foud_yv;
    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * Set in onSubscribe and disposed in onDestroy, so a reply that arrives after the activity is
     * gone is no longer delivered to its views.
     */
    private Disposable voucherDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_vouchers);
        // Assumes the theme supplies an action bar, because getSupportActionBar returns null when
        // there is none.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.toolbar_background)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("My Vouchers");
        // The views must be bound before loadVouchers runs, because loadVouchers and its callbacks
        // change the visibility of these fields.
        setMyvoucher_rv((RecyclerView) findViewById(R.id.myvoucher_rv));
        setVoucher_not_foud_yv((TextView) findViewById(R.id.voucher_not_foud_yv));
        setShimmer_voucher((ShimmerFrameLayout) findViewById(R.id.shimmer_voucher));
        ((EditText) findViewById(R.id.etSearch)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Lower-casing with Locale.ROOT matches the way filterVouchers lower-cases
                    // each voucher number, so case is ignored: typing "AB12" finds "xab123".
                    String query = editable.toString().toLowerCase(Locale.ROOT);
                    MyVouchersActivity.this.filterVouchers(query);
                } catch (Exception unused) {
                }
            }
        });
        // Must be set before loadVouchers, which reads the user id from this session manager.
        setMSessionManager(SessionManager.getInstance(this));
        loadVouchers();
    }

    private final void loadVouchers() {
        // The request carries the stored user id and the fixed string "1".
        MyVoucherRequest myVoucherRequest = new MyVoucherRequest(getMSessionManager().getString(PrefKeys.userId()), "1");
        final Gson gson = new Gson();
        String requestParameters = gson.toJson(myVoucherRequest);
        EncodedRequestt encodedRequestt = new EncodedRequestt();
        AY ay = new AY();
        // The request JSON is passed through AY.desENC, and only that result is sent, as the input
        // data of an EncodedRequestt.
        encodedRequestt.setInputData(ay.desENC(requestParameters));
        // The list stays hidden until a reply with at least one voucher arrives.
        this.shimmer_voucher.setVisibility(View.VISIBLE);
        this.myvoucher_rv.setVisibility(View.GONE);
        // The call runs on the io scheduler and its callbacks run on the main thread, which the
        // view changes in onNext and onError require.
        ApiClientFactory.getClient(MyVouchersActivity.this).create(ApiService.class).getEvoucherDetails(encodedRequestt).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onNext(String response) {
                // The shimmer is hidden first so that it goes away whatever the reply turns out to
                // be.
                MyVouchersActivity.this.shimmer_voucher.setVisibility(View.GONE);
                MyVoucherResponce myVoucherResponce;
                try {
                    // The reply string goes through AY.desDC and the resulting bytes are read as
                    // UTF-8 JSON. Any failure here or in parsing leaves a null response, which
                    // shows the not-found text.
                    byte[] decrypted = new AY().desDC(response);
                    String jsonString = new String(decrypted, Charsets.UTF_8);
                    myVoucherResponce = gson.fromJson(jsonString, MyVoucherResponce.class);
                } catch (Exception e) {
                    myVoucherResponce = null;
                }
                if (myVoucherResponce == null) {
                    MyVouchersActivity.this.voucher_not_foud_yv.setVisibility(View.VISIBLE);
                    MyVouchersActivity.this.myvoucher_rv.setVisibility(View.GONE);
                    return;
                }
                // A nonzero error code shows the not-found text and the server's message as a
                // short toast. voucherList and the adapter are left as they were.
                if (myVoucherResponce.getErrorCode() != 0) {
                    MyVouchersActivity.this.voucher_not_foud_yv.setVisibility(View.VISIBLE);
                    MyVouchersActivity.this.myvoucher_rv.setVisibility(View.GONE);
                    Toast.makeText(MyVouchersActivity.this, myVoucherResponce.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                boolean hasVouchers = false;
                // A null or empty voucher list counts as having no vouchers and falls through to
                // the not-found text below.
                if (myVoucherResponce.getVoucherResult() != null && myVoucherResponce.getVoucherResult().size() > 0) {
                    hasVouchers = true;
                }
                if (hasVouchers) {
                    MyVouchersActivity.this.myvoucher_rv.setVisibility(View.VISIBLE);
                    MyVouchersActivity.this.voucherList = myVoucherResponce.getVoucherResult();
                    // The title shows the count: a reply with 3 vouchers gives "My Vouchers (3)".
                    MyVouchersActivity.this.getSupportActionBar().setTitle("My Vouchers (" + MyVouchersActivity.this.voucherList.size() + ')');
                    // A new adapter is created for each reply that has vouchers, and it is given
                    // the same list object as voucherList.
                    MyVouchersActivity.this.adapter = new MyVoucherAdapter(MyVouchersActivity.this, MyVouchersActivity.this.voucherList);
                    MyVouchersActivity.this.myvoucher_rv.setAdapter(MyVouchersActivity.this.adapter);
                    return;
                }
                MyVouchersActivity.this.voucher_not_foud_yv.setVisibility(View.VISIBLE);
                MyVouchersActivity.this.myvoucher_rv.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable th) {
                MyVouchersActivity.this.shimmer_voucher.setVisibility(View.GONE);
                // On a stream error only the not-found text is shown, because loadVouchers has
                // already hidden the list.
                MyVouchersActivity.this.voucher_not_foud_yv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                MyVouchersActivity.this.voucherDisposable = disposable;
            }
        });
    }

    // Shows only vouchers whose number contains the query; an empty query restores the full list.
    public final void filterVouchers(String query) {
        // Typing does nothing until a reply with vouchers has created the adapter.
        if (this.adapter != null && this.voucherList.size() > 0) {
            if (query.length() < 1) {
                // An empty query, for example after the box is cleared, hands the full list back
                // to the adapter.
                this.adapter.setVouchers(this.voucherList);
                return;
            }
            ArrayList<MyVoucherResponce.VoucherResult> arrayList = new ArrayList<>();
            for (MyVoucherResponce.VoucherResult voucherResult : this.voucherList) {
                String voucherNo = voucherResult.getVoucherNo();
                String lowerCase = voucherNo.toLowerCase(Locale.ROOT);
                // Substring match: the query "12" keeps "V120" and "A012" but drops "V210".
                if (lowerCase.contains(query)) {
                    arrayList.add(voucherResult);
                }
            }
            this.adapter.setVouchers(arrayList);
        }
    }

    public final SessionManager getMSessionManager() {
        return this.mSessionManager;
    }

    public final RecyclerView getMyvoucher_rv() {
        return this.myvoucher_rv;
    }

    public final ShimmerFrameLayout getShimmer_voucher() {
        return this.shimmer_voucher;
    }

    public final TextView getVoucher_not_foud_yv() {
        return this.voucher_not_foud_yv;
    }

    public final void setMSessionManager(SessionManager sessionManager) {
        this.mSessionManager = sessionManager;
    }

    public final void setMyvoucher_rv(RecyclerView recyclerView) {
        this.myvoucher_rv = recyclerView;
    }

    public final void setShimmer_voucher(ShimmerFrameLayout shimmerFrameLayout) {
        this.shimmer_voucher = shimmerFrameLayout;
    }

    public final void setVoucher_not_foud_yv(TextView textView) {
        this.voucher_not_foud_yv = textView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home (up) arrow behaves like back, and the event is still passed on to the
        // superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onDestroy() {
        // Null if the activity is destroyed before the subscription has started.
        if (this.voucherDisposable != null) {
            this.voucherDisposable.dispose();
        }
        super.onDestroy();
    }
}
