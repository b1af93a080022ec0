/*
 * Searches service complaints by complaint number and, once a match is found, submits a recharge
 * amount against the first complaint returned. The Search button runs ComplaintSearchTask, an
 * AsyncTask that fetches ServiceComplaintDetails through DishApiClient off the main thread. Its
 * onPostExecute lists the results, shows the amount layout and stores them in complaintDetails.
 * The Submit button then calls submitTransaction with the amount, the EntityId argument, the
 * deviceId read from PinStore, and the VC and ticket numbers of complaintDetails entry 0. The
 * server reply is shown as an alert, and the RxJava subscription is disposed in onDestroy.
 */
package app.dashboard;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import app.adapter.ComplaintInfoAdapter;
import app.api.ApiClientFactory;
import app.api.DishApiClient;
import app.api.TradeAppService;
import app.session.PackageSwapService;
import app.session.PinStore;
import util.PrefKeys;
import app.util.SessionManager;

import com.google.gson.Gson;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.InsertProcessForwordTrans.FocDealerTransacResponse;
import in.evrolor.model.InsertProcessForwordTrans.FocDealerTransactionRequest;
import in.evrolor.model.ServiceComplaintDetails;
import in.evrolor.utilities.CustomException;

import java.util.ArrayList;

public class ServiceComplaintFragment extends BaseFragment {
	private BaseDashboardActivity activity;
	private View rootView;
	private LinearLayout loadingBox;
	private ListView listView;

	private LinearLayout searchLayout, amountLayout;
	private EditText complaintNumberBox, amountBox;
	private Button searchButton, submitButton;
	private SessionManager apiHelper;
	/**
	 * Holds the last trimmed amount entry; it starts as "0" until Submit is pressed.
	 */
	String amountText = "0";
	Bundle arguments;
	/**
	 * deviceId stays "" when PinStore throws in onCreateView.
	 */
	String complaintNumber = "0", deviceId = "";
	ArrayList<ServiceComplaintDetails> complaintDetails = new ArrayList<ServiceComplaintDetails>();
	/**
	 * Taken from the "EntityId" argument and sent as EntityIDFrom in the transaction.
	 */
	private int entityId = 0;
	private io.reactivex.disposables.Disposable transactionDisposable;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = (BaseDashboardActivity) getActivity();
		activity.setToolbarContent("Service Recharge Info");
		// Used by ComplaintSearchTask to read the token it passes to DishApiClient.
		apiHelper = SessionManager.obtain(activity);
	}

	@Override
	public void onDestroy() {
		if (transactionDisposable != null) {
			transactionDisposable.dispose();
		}
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		arguments =	getArguments();
		// Read on every onCreateView call, even when rootView is reused. This requires arguments
		// to be set, because a null Bundle throws here.
		entityId = arguments.getInt("EntityId");
		// Inflate the fragment layout if it doesn't already exist.
		if (null == rootView) {
			rootView = inflater.inflate(R.layout.show_complain_search, container,
					false);
			bindViews(rootView);
			try {
				// Any failure is swallowed, leaving deviceId at its default.
				deviceId = PinStore.getPinPartTwo(requireActivity());
			} catch (Exception e) {
			}
		}
		return rootView;

	}

	private void bindViews(final View view) {
		loadingBox = (LinearLayout) view
				.findViewById(R.ViewIds.loadProgressBarBox);
		listView = (ListView) view.findViewById(R.ViewIds.subsList);
		searchLayout = (LinearLayout) view
				.findViewById(R.ViewIds.compliansearchlayout);
		amountLayout = (LinearLayout) view
				.findViewById(R.ViewIds.amountlayout);
		searchButton = (Button) view
				.findViewById(R.ViewIds.compliansearchbtn);
		submitButton = (Button) view
				.findViewById(R.ViewIds.btn_submit);
		complaintNumberBox = (EditText) view
				.findViewById(R.ViewIds.compliansearchnumber);
		amountBox = (EditText) view
				.findViewById(R.ViewIds.amount_box);

		// Stays hidden until a search returns at least one complaint.
		amountLayout.setVisibility(View.GONE);

		submitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// amount stays 0 when parsing fails, so input such as "abc" ends in the "Please
				// enter amount." toast.
				int amount = 0;
				try {
					amountText = amountBox.getText().toString().trim();
					amount = Integer.parseInt(amountText);
				} catch (Exception e) {
				}
				// Both checks must pass: "250" submits 250, while "0", "-5" or an empty box show
				// the toast.
				if (amountText.length() > 0 && amount > 0 ) {
					if (activity.checkInternet()) {
						// The constant arguments are CompanyID 1, EntityIDTo 0, Utilizationtype
						// 10, ItemType 1 and process "SVC". The item number is the first
						// complaint's VC number, the remarks are its ticket number, and the
						// password slot carries deviceId.
						submitTransaction(1, entityId, 0, 10, 1, complaintDetails.get(0).getVcNo(), "SVC",
								amount, "" + complaintDetails.get(0).getTicketNo(), deviceId);
					} else {
						activity.showAlert(getResources().getString(
								R.string.net_prob_msg));
					}
					
				} else {
					Toast.makeText(activity, "Please enter amount.", Toast.LENGTH_LONG).show();
				}

				
			}
		});

		searchButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				complaintNumber = complaintNumberBox.getText().toString().trim();
				if (complaintNumber.length() > 0) {
					loadingBox.setVisibility(View.VISIBLE);
					// A new task is created on each click, because an AsyncTask instance can be
					// executed only once.
					new ComplaintSearchTask().execute(complaintNumber);
				} else {
					Toast.makeText(activity, "Please enter complain number.", Toast.LENGTH_LONG).show();
				}


			}
		});

	}

	/**
	 * Builds a FocDealerTransactionRequest with every field as a string, serializes it with Gson,
	 * passes it through AY().desENC and posts it through the client from createApiClientWithSvc.
	 * Results are delivered on the main thread.
	 */
	public void submitTransaction(int CompanyID, int EntityIDFrom,
			int EntityIDTo, int Utilizationtype, int ItemType, String ItemNo,
			String Process, int Amount, String Remarks, String EntityPassword) {

		loadingBox.setVisibility(View.VISIBLE);

		FocDealerTransactionRequest request = new FocDealerTransactionRequest();
		// Concatenating with "" turns each int into its decimal string; for a null String
		// argument, such as ItemNo, it gives "null".
		request.setCompanyID("" + CompanyID);
		request.setEntityIDFrom("" + EntityIDFrom);
		request.setEntityIDTo("" + EntityIDTo);
		request.setUtilizationType("" + Utilizationtype);
		request.setItemType("" + ItemType);
		request.setItemNo("" + ItemNo);
		request.setProcess("" + Process);
		request.setAmount("" + Amount);
		request.setRemarks(Remarks);
		request.setEntityPassword(EntityPassword);

		final Gson jsonMapper = new Gson();
		String jsonObj = jsonMapper.toJson(request);

		final EncodedRequestt encodedRequestt = new EncodedRequestt();
		encodedRequestt.setInputData(new AY().desENC(jsonObj));

		TradeAppService api = ApiClientFactory.createApiClientWithSvc(activity)
				.create(TradeAppService.class);

		// Make the async call
		api.insertProcessForwardTransaction(encodedRequestt)
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new io.reactivex.Observer<String>() {
					
					@Override
					public void onError(Throwable throwable) {
						if (activity != null) {
							// hide progress dialog if it is shown
							loadingBox.setVisibility(View.GONE);
							activity.showAlert("Unable to complete transaction. Please check the transaction status before retrying.");
						}
						
					}
					
					@Override
					public void onComplete() {
						if (activity != null) {
							// hide progress dialog if it is shown
							loadingBox.setVisibility(View.GONE);
						}
						
					}
					
					@Override
					public void onNext(String hash) {
						try {

							if (activity != null) {
								String responseData = new String(
										new AY().desDC(hash));
								// Success requires errorCode 0, a non-null result and non-null
								// data. Any other reply, or a parse failure, shows "Details not
								// available." and the fragment stays open.
								FocDealerTransacResponse response = (FocDealerTransacResponse) jsonMapper
										.fromJson(responseData,
												FocDealerTransacResponse.class);
								if (response != null
										&& response.getErrorCode() == 0
										&& response.getResult() != null
										&& response.getResult().getData()!=null) {

									// On success, shows the web request form number as the
									// transaction ID and pops the back stack.
									activity.showErrorAndPopBackStack("Transaction succeed." +
											"Your transaction ID is :" + response
											.getResult().getData()
											.getWebRequestFormNo());

								} else {
									activity.showAlert("Details not available.");
								}
							}

						} catch (Exception ex) {
							ex.printStackTrace();
							if (activity != null) {
								activity.showAlert("Details not available.");
							}
						}
						
					}
					
					@Override
					public void onSubscribe(io.reactivex.disposables.Disposable d) {
						// Kept so that onDestroy can dispose a transaction that is still pending.
						transactionDisposable = d;
						
					}
				});

	}

	/**
	 * An inner class, so it reads the enclosing fragment's apiHelper, loadingBox, listView and
	 * activity. hasError and errorMessage are set in doInBackground and read in onPostExecute.
	 */
	class ComplaintSearchTask extends
	AsyncTask<String, Void, ArrayList<ServiceComplaintDetails>> {
		private boolean hasError;
		private String errorMessage;

		@Override
		protected ArrayList<ServiceComplaintDetails> doInBackground(
				String... data) {
			new PackageSwapService();
			try {
				// A null encrypted token is replaced by "" before it is handed to
				// getDecryptedString.
				String token = apiHelper.getDecryptedString(
						PrefKeys.getEncryptedToken() != null ? PrefKeys.getEncryptedToken() : "");
				DishApiClient api = new DishApiClient(getActivity(), token);
				// data[0] is the trimmed complaint number taken from the search click.
				return api.getServiceComplaints(data[0]);
				
			} catch (CustomException cex) {
				hasError = true;
				errorMessage = cex.getMessage();
			}
			// null is reached only after a CustomException. Other exception types are not caught
			// here.
			return null;
		}

		@Override
		protected void onPostExecute(ArrayList<ServiceComplaintDetails> result) {
			loadingBox.setVisibility(View.GONE);
			// The error dialog cannot be cancelled; its Ok button closes it and pops the back
			// stack. A failure to show the dialog is only logged.
			if (hasError) {
				android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
						activity);
				builder.setMessage(errorMessage).setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						activity.getSupportFragmentManager().popBackStack();
					}
				});

				android.app.AlertDialog alert = builder.create();
				try {
					alert.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (result != null && result.size() > 0) {
				complaintDetails = result;
				amountLayout.setVisibility(View.VISIBLE);
				ComplaintInfoAdapter infoAdapter = new ComplaintInfoAdapter(
						activity, result);
				listView.setAdapter(infoAdapter);
			} else {
				activity.showErrorAndPopBackStack("No record found!");
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();


		// These listeners are set again on every resume, replacing the earlier ones. On focus,
		// each clears its hint and asks for the soft keyboard with SHOW_IMPLICIT.
		complaintNumberBox
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (hasFocus) {
							complaintNumberBox.setHint("");
							InputMethodManager imm = (InputMethodManager) activity
									.getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.showSoftInput(complaintNumberBox,
									InputMethodManager.SHOW_IMPLICIT);
						}
					}
				});

		amountBox
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (hasFocus) {
							amountBox.setHint("");
							InputMethodManager imm = (InputMethodManager) activity
									.getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.showSoftInput(amountBox,
									InputMethodManager.SHOW_IMPLICIT);
						}
					}
				});

	}
}
