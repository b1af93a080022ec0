/*
 * Shows a dialog where the user enters an amount, checks it, and sends it as an EPRS request
 * through ApiService.insertEprsRequest. onViewCreated binds the views, hides the rows an amount
 * request does not use and wires the buttons. The Submit handler validates the amount, reads the
 * partner id and type from PreferenceReader and calls submitRequest. submitRequest turns an
 * InsertEPRSRequest into Gson JSON, passes it through desENC, wraps it in an EncodedRequestt and
 * subscribes on the io scheduler with results delivered on the main thread. onNext passes the
 * reply through desDC and Gson into an InsertEPRSResponse and reduces its result or error message
 * to a short alert, using the activity field the Submit handler sets.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.ApiClientFactory;
import app.api.ApiService;
import app.session.PreferenceReader;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.insertEPRS.InsertEPRSRequest;
import in.evrolor.model.insertEPRS.InsertEPRSResponse;

import androidx.fragment.app.DialogFragment;

/**
 * View fields are bound in onViewCreated and stay null until then, so submitRequest and its
 * callbacks may only run after the view exists.
 */
public class EprsAmountFragment extends DialogFragment {

	private TextView title;
	private EditText amountTxt;
	private TextView amountLbl;
	private Button btnSubmit;
	private Button btnCancel;
	
	/**
	 * Assigned from getActivity() on each Submit click rather than at creation; submitRequest and
	 * every response callback read it, so a request is started only through the Submit handler.
	 */
	private BaseDashboardActivity activity;

	private LinearLayout taxlay;
	private LinearLayout totalAmountlay;
	private LinearLayout mobilelay;
	private LinearLayout bonuslay;
	private LinearLayout itzStocklay;
	private LinearLayout loadProgressBarBox;
	private LinearLayout holderBlock;

	/**
	 * Stores the given title in the arguments bundle under the key "title", so it is kept when the
	 * fragment is re-created.
	 */
	public static EprsAmountFragment newInstance(String title) {
		EprsAmountFragment frag = new EprsAmountFragment();
		Bundle args = new Bundle();
		args.putString("title", title);
		frag.setArguments(args);
		return frag;
	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.eprs_transaction_new, container);
		
	}

	/**
	 * Each argument becomes a string field of the request, e.g. partnerId 42 becomes "42". The
	 * progress box shown here is hidden again by onComplete, onNext or onError.
	 */
	public void submitRequest(int partnerId, String type, String requestAmnt) {

		loadProgressBarBox.setVisibility(View.VISIBLE);

		InsertEPRSRequest insertEPRSRequest = new InsertEPRSRequest();
		insertEPRSRequest.setEntityID(partnerId + "");
		insertEPRSRequest.setEntityType(type + "");
		insertEPRSRequest.setRequestAmount(requestAmnt + "");
		// Convert to JSON
		com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
		// The same Gson instance is reused in onNext to parse the reply into InsertEPRSResponse.
		String payloadJson = jsonMapper.toJson(insertEPRSRequest);

		// Encrypt the payload string
		AY des = new AY();
		String encryptedPayload = des.desENC(payloadJson);

		// Build the encoded request wrapper
		EncodedRequestt encodedRequest = new EncodedRequestt();
		encodedRequest .setInputData(encryptedPayload);

		ApiClientFactory.createApiClientWithSvc(activity).create(ApiService.class).insertEprsRequest(encodedRequest )
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new io.reactivex.Observer<String>() {
					@Override
					public void onComplete() {
						if (activity != null) {
							loadProgressBarBox.setVisibility(View.GONE);
						}
					}

					@Override
					public void onNext(String apiResponse) {
						String xml;
						InsertEPRSResponse insertEprsRequest = null;

							try {
								// With no activity held the reply is left unread and the progress
								// box stays as it is.
								if (activity == null) return;

								loadProgressBarBox.setVisibility(View.GONE);
								AY des = new AY();
								// The bytes from desDC become a String using the platform default
								// charset before Gson maps them onto InsertEPRSResponse.
								byte[] decodedBytes = des.desDC(apiResponse);
								// Convert decrypted bytes to String
								xml = new String(decodedBytes);
								insertEprsRequest = jsonMapper.fromJson(xml, InsertEPRSResponse.class);
							} catch (Exception e) {
								e.printStackTrace();
								// A failure to decode or parse keeps the dialog open, re-enables
								// both buttons so the user can retry, and shows the generic alert.
								btnSubmit.setEnabled(true);
								btnCancel.setEnabled(true);
								activity.showAlert(getResources().getString(R.string.something_wrong));
								return;
							}

						try {
							// Success needs error code 0 and a non-null result; the result text
							// may still report a problem, which the "error" check below handles.
							if (insertEprsRequest != null && insertEprsRequest.getErrorCode() == 0 && insertEprsRequest.getResult() != null) {

								if (insertEprsRequest.getResult() != null && insertEprsRequest.getResult().length() > 0) {

									if (insertEprsRequest.getResult().contains("error")) {

										// Drop the trailing stack trace (from the first line starting "at "), then take the message after "|" or "="
										java.util.regex.Matcher atMatcher = java.util.regex.Pattern.compile("(?m)^\\s*at ").matcher(insertEprsRequest.getResult());
										// The regex finds the first line starting with optional
										// spaces and "at "; end() minus 3 points at the "a". E.g.
										// "error|Limit exceeded;code\n\tat x" cuts just before the
										// tab, leaving "error|Limit exceeded;code\n".
										int atIndex = atMatcher.find() ? atMatcher.end() - 3 : -1;
										String[] resultresponse = (atIndex > 0 ? insertEprsRequest.getResult().substring(0, atIndex - 1) : insertEprsRequest.getResult()).split("\\|");
										String alertresult;
										// Takes the text after the first "|" and cuts it at the
										// first ";", so the example above shows "Limit exceeded".
										if (resultresponse.length > 1) {
											alertresult = resultresponse[1];
											int endIndex = alertresult.indexOf(";");
											if (endIndex == -1) {
												alertresult = alertresult;
											} else {
												alertresult = alertresult.substring(0, endIndex);
											}
										} else {

											// Fallback splits the whole result on "=", e.g.
											// "error=Bad amount;x" shows "Bad amount"; with
											// neither "|" nor "=" the full result is shown.
											resultresponse = insertEprsRequest.getResult().split("=");
											if (resultresponse.length > 1) {
												alertresult = resultresponse[1];
												int endIndex = alertresult.indexOf(";");
												if (endIndex == -1) {
													alertresult = alertresult;
												} else {
													alertresult = alertresult.substring(0, endIndex);
												}
											}else {
												alertresult = insertEprsRequest.getResult();
											}

									}
										// One trailing comma is removed from whichever piece was
										// chosen.
										if (alertresult.endsWith(",")) {
											alertresult = alertresult.substring(0, alertresult.length() - 1);
										}

										activity.showAlert(alertresult);



									} else {

										// Without "error", the text after the first "|" is shown,
										// otherwise the whole result, e.g. "OK|Request saved,"
										// shows "Request saved".
										String[] resultresponse = insertEprsRequest.getResult().split("\\|");
										String alertresult;
										if (resultresponse.length > 1) {
											alertresult = resultresponse[1];
											if (alertresult.endsWith(",")) {
												alertresult = alertresult.substring(0, alertresult.length() - 1);
											}
											activity.showAlert(alertresult);
										} else {
											alertresult = insertEprsRequest.getResult();
											if (alertresult.endsWith(",")) {
												alertresult = alertresult.substring(0, alertresult.length() - 1);
											}
											activity.showAlert(alertresult);
										}
									}

								}
								// The dialog closes after any response coded 0, even an empty
								// result that raises no alert.
								getDialog().cancel();

							} else if (insertEprsRequest != null && insertEprsRequest.getErrorCode() != null && insertEprsRequest.getErrorMsg() != null) {
								if (insertEprsRequest.getErrorMsg().contains("|")) {
									String[] errorresponse = insertEprsRequest.getErrorMsg().split("\\|");
									if (errorresponse.length > 1) {
										String errorresponsern = errorresponse[1];
										getDialog().cancel();
										activity.showAlert(errorresponsern);
									} else {
										getDialog().cancel();
										activity.showAlert(insertEprsRequest.getErrorMsg());
									}
								} else {
									getDialog().cancel();
									String errorresponsern = insertEprsRequest.getErrorMsg();
									activity.showAlert(errorresponsern);
								}

							} else {
								// Any other reply, such as a null parse result, closes the dialog
								// with the generic message.
								getDialog().cancel();
								activity.showAlert(activity.getString(R.string.something_wrong));
							}
						} catch (Exception e) {
							// An exception while building the alert leaves the dialog open and
							// turns both buttons back on.
							e.printStackTrace();
							btnSubmit.setEnabled(true);
							btnCancel.setEnabled(true);
							activity.showAlert(activity.getString(R.string.something_wrong));
						}
					}

					@Override
					public void onError(Throwable e) {
						if (activity != null) {
							loadProgressBarBox.setVisibility(View.GONE);
							btnSubmit.setEnabled(true);
							btnCancel.setEnabled(true);
						}
					}

					@Override
					public void onSubscribe(io.reactivex.disposables.Disposable d) {

					}
				});

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		title = (TextView) view.findViewById(R.id.title);
		amountTxt = (EditText) view.findViewById(R.id.txtWishtoPay);
		amountLbl = (TextView) view.findViewById(R.id.lblWishtoPay);
				
		title.setText(R.string.amount_req_heading);
		amountLbl.setText(R.string.amount_rs_heading);
		
		taxlay = (LinearLayout) view.findViewById(R.id.layoutTax);
		totalAmountlay = (LinearLayout) view.findViewById(R.id.layoutTotalAmount);
		mobilelay = (LinearLayout) view.findViewById(R.id.layoutMobileNo);
		bonuslay = (LinearLayout) view.findViewById(R.id.layoutBonus);
		itzStocklay = (LinearLayout) view.findViewById(R.id.layoutITZStock);

		holderBlock = (LinearLayout) view.findViewById(R.id.holderBlock);
		loadProgressBarBox = (LinearLayout) view.findViewById(R.id.loadProgressBarBox);

		btnSubmit =(Button)view.findViewById(R.id.btnSubmiteprs);
		btnCancel = (Button)view.findViewById(R.id.btnCanceleprs);

		// Tax, total, mobile, bonus and stock rows are hidden because this dialog collects just
		// the amount.
		taxlay.setVisibility(View.GONE);
		totalAmountlay.setVisibility(View.GONE);
		mobilelay.setVisibility(View.GONE);
		bonuslay.setVisibility(View.GONE);
		itzStocklay.setVisibility(View.GONE);
				
		
		getArguments().getString("title", "Enter Name");

		amountTxt.setEnabled(true);
		
		btnSubmit.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// Captured here so submitRequest and its callbacks have the host activity.
				activity = (BaseDashboardActivity) getActivity();
				String priceText = amountTxt.getText().toString().trim();
				// Amt validation
				int priceInt;
				// Blank input is mapped to 0, but the blank check below comes before the range
				// check so it gets its own message.
				if (priceText != null && !priceText.equalsIgnoreCase("")) {
					priceInt = Integer.parseInt(priceText);
				} else {
					priceInt = 0;
				}


				if (priceText.contentEquals("")) {
					activity.showAlert(getResources().getString(R.string.blank_Amount_msg));
				} else if (priceInt < 500) {
					activity.showAlert(getResources().getString(R.string.valid_Amount_msg));
				} else if (activity.checkInternet()) {
					// Buttons stay disabled while the request runs; only the failure paths in
					// submitRequest enable them again, while a success closes the dialog.
					btnSubmit.setEnabled(false);
					btnCancel.setEnabled(false);
					String requestAmount = amountTxt.getText().toString().trim();
					// Partner id and type come from stored preferences, not from the dialog.
					int partnerId = PreferenceReader.getStoredInt(activity);
					String partnerType = PreferenceReader.getStoredStringThree(activity);
					submitRequest(partnerId, partnerType, requestAmount);
				} else {
					activity.showAlert(getResources().getString(R.string.msg_no_Internet));
				}
			}
		});
		
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				getDialog().cancel();
			}
		});
		
		
		// Show the soft keyboard when the dialog opens
		Window window = getDialog().getWindow();
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
	}

}
