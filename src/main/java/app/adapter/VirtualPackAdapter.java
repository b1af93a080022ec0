/*
 * Shows each virtual pack as a row with its name, zone, state, package, price and creation date,
 * plus delete, template, edit and view buttons. Delete and edit first open a dialog and then post
 * a request. Template requests the pack list for the row's id and opens CreateVirtualPackFragment
 * with the reply, and view opens VirtualPackWebFragment with the pack id. Each request builds
 * RequestParams, passes the text through AY's desENC into an EncodedRequestt, and calls
 * TradeAppService on the io scheduler. The string reply is handled on the main thread, passed
 * through desDC and parsed with Gson. progressBarBox is shown when a request starts and hidden
 * when it ends.
 */
package app.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.CommonResponse;
import in.evrolor.model.VirtualPack;
import in.evrolor.model.VirtualPackListResponse;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.dashboard.CreateVirtualPackFragment;
import app.dashboard.VirtualPackWebFragment;
import app.api.ApiClientFactory;
import app.api.TradeAppService;
import app.config2.AppConstants;
import app.config2.AppSession;
import app.session.PreferenceReader;
import request.RequestParams;

public class VirtualPackAdapter extends BaseAdapter {
	private View view;
	/**
	 * Holds the rename dialog so its Cancel button can close it; showNameUpdateDialog replaces it
	 * on each call.
	 */
	private AlertDialog dialog;
	/**
	 * Set from the view passed to the constructor, then overwritten by showNameUpdateDialog with
	 * the box inside the rename dialog. Requests started after a rename dialog has opened
	 * therefore toggle that dialog's box.
	 */
	private LinearLayout progressBarBox;
	private BaseDashboardActivity dashboard;
	private Activity activity;
	private ArrayList<VirtualPack> virtualPacks;

	/**
	 * dashboard serves both as the fragment host and as the Activity used to inflate rows. When v
	 * is null, progressBarBox stays unset until showNameUpdateDialog assigns one, and all three
	 * request methods call setVisibility on it.
	 */
	public VirtualPackAdapter(BaseDashboardActivity dashboard, ArrayList<VirtualPack> virtualPacks, View v) {
		this.dashboard = dashboard;
		this.activity = dashboard;
		this.virtualPacks = virtualPacks;
		if(v!=null) {
			this.view = v;
			this.progressBarBox = (LinearLayout) (v.findViewById(R.id.loadProgressBarBox));
		}
	}

	public int getCount() {
		return virtualPacks.size();
	}

	public Object getItem(int position) {
		return virtualPacks.get(position);
	}

	public long getItemId(int position) {
		return position;
	}


	/**
	 * Reuses convertView through the tag-held VirtualPackHolder and rebinds the text and all four
	 * click listeners on every call, so a recycled row acts on its current position.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		final VirtualPackHolder holder;

		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.item_virtual_pack, null);

			holder = new VirtualPackHolder();

			holder.txtPackPrice = (TextView) convertView.findViewById(R.id.txtPackPrice);
			holder.txtPackName = (TextView) convertView.findViewById(R.id.txtPackName);
			holder.txtZone = (TextView) convertView.findViewById(R.id.txtZone);
			holder.txtState = (TextView) convertView.findViewById(R.id.txtState);
			holder.txtCreationDate = (TextView) convertView.findViewById(R.id.txtCreationDate);
			holder.txtPackageName = (TextView) convertView.findViewById(R.id.txtPackageName);

			holder.btnDelete = (Button) convertView.findViewById(R.id.btnDelete);
			holder.btnTemplate = (Button) convertView.findViewById(R.id.btnTemplate);
			holder.btnEdit = (Button) convertView.findViewById(R.id.btnEdit);
			holder.btnView = (Button) convertView.findViewById(R.id.btnView);
			convertView.setTag(holder);

		} else {

			holder = (VirtualPackHolder) convertView.getTag();
		}

		holder.txtPackName.setText(virtualPacks.get(position).getPackName());
		holder.txtZone.setText(virtualPacks.get(position).getZoneName());
		holder.txtState.setText(virtualPacks.get(position).getStateName());
		// Concatenating with "" makes setText receive a String, whatever type the getter returns.
		holder.txtPackageName.setText(""+virtualPacks.get(position).getPackageName());
        holder.txtPackPrice.setText(""+virtualPacks.get(position).getPackPrice());
		// A missing date clears the field; without the else branch, a recycled row would keep the
		// previous pack's date. Dates are shown as dd-MM-yyyy.
		if (virtualPacks.get(position).getCreatedOnDate() != null) {
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
			holder.txtCreationDate.setText(sdf.format(virtualPacks.get(position).getCreatedOnDate()));
		} else {
			holder.txtCreationDate.setText("");
		}

		holder.btnDelete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// setCancelable(false) means Back or an outside touch cannot close the
				// confirmation; only Ok or Cancel does.
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setMessage("Are you sure want to delete?")
				        .setCancelable(false)
				        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				            public void onClick(final DialogInterface dialog, final int id) {
				            	dialog.cancel();
				            	// Ok closes the dialog before the request starts. The entity id
				            	// and type come from the stored preferences, not from the row.
				            	deleteVirtualPack(PreferenceReader.getStoredInt(dashboard), PreferenceReader.getStoredStringThree(dashboard), virtualPacks.get(position).getVirtualPackID());
				            }
				        })
				        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				            public void onClick(final DialogInterface dialog, final int id) {
				                dialog.cancel();
				            }
				        });
				final AlertDialog alert = builder.create();
				alert.show();
				try {

					alert.show();

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
		
		holder.btnTemplate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Passes an empty pack type and flag 0; the template request is keyed by this
				// row's virtual pack id.
				openVirtualPackEditor(PreferenceReader.getStoredInt(dashboard), PreferenceReader.getStoredStringThree(dashboard),virtualPacks.get(position).getVirtualPackID(),"",0);
				
			}
		});
		holder.btnEdit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showNameUpdateDialog(virtualPacks.get(position));
				
			}
		});
		holder.btnView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only the pack id is passed, as a string under "virtualPackID". The fragment
				// replaces the container content and joins the back stack, so Back restores the
				// previous content.
				Fragment fragmentVirtualWebViewPackList = new VirtualPackWebFragment();
				FragmentManager manager = dashboard.getSupportFragmentManager();
				Bundle bundle = new Bundle();
				bundle.putString("virtualPackID", "" +virtualPacks.get(position).getVirtualPackID());
				fragmentVirtualWebViewPackList.setArguments(bundle);
				manager.beginTransaction().replace(R.id.container_place_holder, fragmentVirtualWebViewPackList,
						"mFragmentVirtualWebViewPackList").addToBackStack("mFragmentVirtualWebViewPackList").commit();

			}
		});
				
		
		

		
		
		
		
		return convertView;
	}

    /**
     * Shows the dialog for renaming a virtual pack
     */
    public void showNameUpdateDialog(VirtualPack pack) {
        // A fresh layout is inflated on each call, so the text field starts from the pack's
        // current name every time.
        LayoutInflater inflater = LayoutInflater.from(dashboard);
        View virtualPackView = inflater.inflate(R.layout.virtual_pack_name_update, null);
        final EditText txtPackName = (EditText) virtualPackView.findViewById(R.id.txtPackName);
        progressBarBox = (LinearLayout) virtualPackView.findViewById(R.id.loadProgressBarBox);
        Button btnSubmit = (Button) virtualPackView.findViewById(R.id.btnSubmit);
        Button btnCancel = (Button) virtualPackView.findViewById(R.id.btnCancel);
        txtPackName.setText(""+pack.getPackName());
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comparison ignores case and surrounding spaces, so " gold " against "Gold"
                // counts as unchanged and only shows an alert. Submit does not close the dialog;
                // only Cancel does, through the dialog field.
                if (txtPackName.getText().toString().trim().equalsIgnoreCase(pack.getPackName().trim())) {
                    dashboard.showAlert("New pack name and old pack name are same.");
                } else {
                    updatePackName(PreferenceReader.getStoredInt(dashboard), PreferenceReader.getStoredStringThree(dashboard), pack.getVirtualPackID(), txtPackName.getText().toString().trim());
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        AlertDialog.Builder pdg = new AlertDialog.Builder(dashboard).setView(virtualPackView);
        // Stored in the field before showing, because the Cancel listener reads the field when
        // clicked.
        dialog = pdg.create();
        dialog.show();
    }

	private class VirtualPackHolder {
		public TextView txtPackName,txtZone,txtState,txtPackPrice,txtCreationDate,txtPackageName;
		public Button btnDelete,btnTemplate,btnEdit,btnView;

	}

	/**
	 * Any parsed reply is passed to showErrorAndPopBackStack with its message, whatever its error
	 * code. A null parse shows "Details not available.", and a transport failure shows the
	 * connection alert.
	 */
	private void deleteVirtualPack(int storedInt, String storedStringThree, int virtualPackID) {
		// Shown before the request and hidden in onNext, onComplete and onError.
		progressBarBox.setVisibility(View.VISIBLE);
		RequestParams params = new RequestParams();
	    params.put("EntityID",""+storedInt);
		params.put("EntityType",storedStringThree);
		params.put("VirtualPackID",""+virtualPackID);
		params.put("Remarks","");
		params.put("organization","AcmeVision");
		final com.google.gson.Gson json = new com.google.gson.Gson();

		EncodedRequestt encodedRequestt = new EncodedRequestt();
		encodedRequestt.setInputData(new AY().desENC(params.toString()));

		TradeAppService iTradeApp = ApiClientFactory.createSvcClientAlt(dashboard).create(TradeAppService.class);

		// Network work runs on the io scheduler and callbacks run on the Android main thread,
		// which lets the callbacks touch views directly.
		iTradeApp.deleteVirtualPack(encodedRequestt).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new io.reactivex.Observer<String>() {

					@Override
					public void onComplete() {
						if (dashboard != null) {
							progressBarBox.setVisibility(View.GONE);
						}

					}

					@Override
					public void onError(Throwable error) {
						if (dashboard != null) {
							progressBarBox.setVisibility(View.GONE);
							dashboard.showAlert("Unable to connect. Please try again.");
						}

					}

			@Override
			public void onSubscribe(io.reactivex.disposables.Disposable d) {

			}

					@Override
					public void onNext(String result) {
						try {
							if (dashboard != null) {
								progressBarBox.setVisibility(View.GONE);
								// A failure while converting or parsing the reply lands in the
								// catch below and shows the same alert as a null response.
								String responsefinal = new String(new AY().desDC(result));

								CommonResponse response = json.fromJson(responsefinal,
										CommonResponse.class);

								if (response != null) {
									dashboard.showErrorAndPopBackStack("" + response.getErrorMsg());
								} else {
									dashboard.showAlert("Details not available.");
								}
							}

						} catch (Exception e) {
							e.printStackTrace();
							dashboard.showAlert("Details not available.");
						}

					}

				});
	}

	/**
	 * Maps packType to the PackType code: SD and SD+ give 2, HD gives 3, the
	 * AppConstants.deviceType value gives 6, and any other text keeps 2.
	 */
	private void openVirtualPackEditor(int storedInt, String storedStringThree, int virtualPackID,String packType, int flag) {
		String PackType="2";

		if(packType.equalsIgnoreCase("SD")){
			PackType="2";
		}else if(packType.equalsIgnoreCase("SD+")){
			PackType="2";
		}else if(packType.equalsIgnoreCase("HD")){
			PackType="3";
		}else if(packType.equalsIgnoreCase(AppConstants.deviceType)){
			PackType="6";
		}
		
		
		progressBarBox.setVisibility(View.VISIBLE);
		RequestParams params = new RequestParams();
	    params.put("EntityID",""+storedInt);
		params.put("EntityType",""+storedStringThree);
		// Zone, scheme, state and pincode are sent as 0 and OfferSchemeIDs as empty, so
		// VirtualPackID is the only pack-specific value. BizOps carries AppSession's pageCount.
		params.put("ZoneId","0");
		params.put("SchemeID", "0");
		params.put("StateId", "0");
		params.put("Pincode", "0");
		params.put("PackType", PackType);
		params.put("IsActive","1");
		params.put("OfferSchemeIDs", "");
		params.put("VirtualPackID",""+virtualPackID);
		params.put("BizOps",""+ AppSession.getInstance().pageCount);
		final com.google.gson.Gson json = new com.google.gson.Gson();

		EncodedRequestt encodedRequestt = new EncodedRequestt();
		encodedRequestt.setInputData(new AY().desENC(params.toString()));

		TradeAppService iTradeApp = ApiClientFactory.createSvcClientAlt(dashboard).create(TradeAppService.class);

		iTradeApp.getVirtualPackList(encodedRequestt).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new io.reactivex.Observer<String>() {

					@Override
					public void onComplete() {
						if (dashboard != null) {
							progressBarBox.setVisibility(View.GONE);
						}

					}

					@Override
					public void onError(Throwable error) {
						if (dashboard != null) {
							progressBarBox.setVisibility(View.GONE);
							dashboard.showAlert("Unable to connect. Please try again.");
						}

					}

			@Override
			public void onSubscribe(io.reactivex.disposables.Disposable d) {

			}

					@Override
					public void onNext(String result) {
						try {
							if (dashboard != null) {
								progressBarBox.setVisibility(View.GONE);
								String responsefinal = new String(new AY().desDC(result));

								VirtualPackListResponse response = json.fromJson(responsefinal,
										VirtualPackListResponse.class);

								// The editor opens only for error code 0 and a non-empty list. For
								// example, a code-0 reply with two packs passes both packs, the
								// first one as VirtualPack, and IsTemplate 1; any other reply
								// shows "Details not available.".
								if (response != null && response.getErrorCode() == 0  && response.getVirtualPacks()!=null && response.getVirtualPacks().size()>0) {
								
								
									Bundle bundle = new Bundle();
									bundle.putSerializable("VirtualPackList", response.getVirtualPacks());
									bundle.putSerializable("VirtualPack", (Serializable) response.getVirtualPacks().get(0));
									bundle.putInt("IsTemplate", 1);
									Fragment fragmentCreateVirtualPack = new CreateVirtualPackFragment();
									fragmentCreateVirtualPack.setArguments(bundle);
									// The editor replaces the container content under the tag
									// FragmentCreateVirtualPack and is added to the back stack.
									dashboard.getSupportFragmentManager().beginTransaction()
											.replace(R.id.container_place_holder, fragmentCreateVirtualPack,
													"FragmentCreateVirtualPack")
											.addToBackStack("FragmentCreateVirtualPack").commit();
								} else {
									dashboard.showAlert("Details not available.");
								}
							}

						} catch (Exception e) {
							e.printStackTrace();
							dashboard.showAlert("Details not available.");
						}

					}

				});
	}

	/**
	 * Sends the trimmed new name. Replies are handled as in deleteVirtualPack, so any parsed
	 * response goes to showErrorAndPopBackStack regardless of its error code.
	 */
	private void updatePackName(int storedInt, String storedStringThree,int virtualPackID,String packName) {
		progressBarBox.setVisibility(View.VISIBLE);
		RequestParams params = new RequestParams();
		params.put("VirtualPackID",""+virtualPackID);
		params.put("EntityID",""+storedInt);
		params.put("EntityType",storedStringThree);
		params.put("PackName",packName);
		params.put("Brand","AcmeVision");
		final com.google.gson.Gson json = new com.google.gson.Gson();

		EncodedRequestt encodedRequestt = new EncodedRequestt();
		encodedRequestt.setInputData(new AY().desENC(params.toString()));
		TradeAppService iTradeApp = ApiClientFactory.createSvcClientAlt(dashboard).create(TradeAppService.class);

		iTradeApp.updateVirtualPackName(encodedRequestt).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new io.reactivex.Observer<String>() {

					@Override
					public void onComplete() {
						if (dashboard != null) {
							progressBarBox.setVisibility(View.GONE);
						}

					}

					@Override
					public void onError(Throwable error) {
						if (dashboard != null) {
							progressBarBox.setVisibility(View.GONE);
							dashboard.showAlert("Unable to connect. Please try again.");
						}

					}

			@Override
			public void onSubscribe(io.reactivex.disposables.Disposable d) {

			}

					@Override
					public void onNext(String result) {
						try {
							if (dashboard != null) {
								progressBarBox.setVisibility(View.GONE);
								String responsefinal = new String(new AY().desDC(result));

								CommonResponse response = json.fromJson(responsefinal,
										CommonResponse.class);

								if (response != null) {
									dashboard.showErrorAndPopBackStack("" + response.getErrorMsg());
								} else {
									dashboard.showAlert("Details not available.");
								}
							}

						} catch (Exception e) {
							e.printStackTrace();
							dashboard.showAlert("Details not available.");
						}

					}

				});
	}

}
