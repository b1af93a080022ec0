/*
 * Binds a list of VirtualPack rows to a list view and runs the row actions: delete, template,
 * rename and view. getView fills each row and attaches four button handlers. Delete asks for
 * confirmation and then starts a background delete task. Template fetches the pack list for that
 * ID and opens FragmentCreateVirtualPack with the result. Edit opens a rename dialog whose submit
 * starts an update task, and View opens FragmentVirtualWebViewPackList. The tasks share the
 * progress-bar fields and the dialog field, so updateVirtualPack must run before an update task
 * can start.
 */
package in.evrolor.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.fragment.FragmentCreateVirtualPack;
import in.evrolor.fragment.FragmentVirtualWebViewPackList;
import in.evrolor.model.CommonResponse;
import in.evrolor.model.VirtualPack;
import in.evrolor.services.InstallationRequest;
import in.evrolor.services.LoginServices;
import in.evrolor.utilities.CustomException;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * The constructor stores the caller's list reference itself, and every position in getView and the
 * click handlers indexes straight into that list.
 */
public class VirtualPackListAdapter extends BaseAdapter
{
    private BaseDashboardActivity mBaseActivity;
    private Activity mContext;
    private ProgressDialog progressBar;
    /**
     * Holds the rename dialog built by the most recent updateVirtualPack call. Its Cancel button
     * and a successful update task both cancel it.
     */
    private AlertDialog dialog;
    /**
     * Shown by the template and delete tasks in onPreExecute and hidden again in onPostExecute.
     */
    private LinearLayout loadProgressBarBox;
    /**
     * Progress bar inside the latest rename dialog, toggled only by the update task. It stays null
     * until updateVirtualPack has run once.
     */
    private LinearLayout editProgressBarBox;

    /**
     * List view passed to the constructor. updateVirtualPack treats null here as the signal to
     * reuse its own dialog progress bar for the other tasks.
     */
    private View mView;
    private ArrayList<VirtualPack> mVirtualPackList = new ArrayList<VirtualPack>();

    public VirtualPackListAdapter(BaseDashboardActivity mBaseActivity, ArrayList<VirtualPack> mVirtualPackList, View mView)
    {
        super();
        this.mBaseActivity = mBaseActivity;
        this.mContext = mBaseActivity;
        this.mVirtualPackList = mVirtualPackList;

        // loadProgressBarBox is only set here when a view is given. The template and delete tasks
        // dereference it in onPreExecute and onPostExecute, so they need either a non-null view
        // here or an earlier call to updateVirtualPack.
        if (mView != null)
        {
            this.mView = mView;
            this.loadProgressBarBox = (LinearLayout) mView.findViewById(R.id.loadProgressBarBox);
        }
    }

    @Override
    public int getCount()
    {
        // Row count is the stored list's size, so an empty list yields no rows.
        return this.mVirtualPackList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return this.mVirtualPackList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The ID is just the position, so it does not stay with an item if the list is reordered.
        return position;
    }

    /**
     * Caches a row's child views and is stored as the row view's tag, so recycled rows skip
     * repeated findViewById lookups.
     */
    private class ViewHolder
    {
        public TextView txtVirtualPackId;
        public TextView txtPackName;
        public TextView txtZone;
        public TextView txtState;
        public TextView txtCreationDate;
        public TextView txtPackageName;
        public TextView txtPackPrice;
        public Button btnDelete;
        public Button btnTemplate;
        public Button btnEdit;
        public Button btnViewOption;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder = null;

        // A new row is inflated only when the list view has no recycled view to offer.
        if (convertView == null)
        {
            convertView = mContext.getLayoutInflater().inflate(R.layout.item_virtual_pack, null);
            viewHolder = new ViewHolder();
            viewHolder.txtPackPrice = (TextView) convertView.findViewById(R.id.txtPackPrice);
            viewHolder.txtPackName = (TextView) convertView.findViewById(R.id.txtPackName);
            viewHolder.txtZone = (TextView) convertView.findViewById(R.id.txtZone);
            viewHolder.txtState = (TextView) convertView.findViewById(R.id.txtState);
            viewHolder.txtCreationDate = (TextView) convertView.findViewById(R.id.txtCreationDate);
            viewHolder.txtPackageName = (TextView) convertView.findViewById(R.id.txtPackageName);
            viewHolder.btnDelete = (Button) convertView.findViewById(R.id.btnDelete);
            viewHolder.btnTemplate = (Button) convertView.findViewById(R.id.btnTemplate);
            viewHolder.btnEdit = (Button) convertView.findViewById(R.id.btnEdit);
            viewHolder.btnViewOption = (Button) convertView.findViewById(R.id.btnView);
            convertView.setTag(viewHolder);
        }
        else
        {
            // A recycled view already carries the holder attached when it was first inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.txtPackName.setText(mVirtualPackList.get(position).getPackName());
        viewHolder.txtZone.setText(mVirtualPackList.get(position).getZoneName());
        viewHolder.txtState.setText(mVirtualPackList.get(position).getStateName());
        // Concatenating with "" turns any value into text, so a null name shows as "null". A
        // numeric price is also kept away from the setText overload that treats an int as a
        // resource ID.
        viewHolder.txtPackageName.setText("" + mVirtualPackList.get(position).getPackageName());
        viewHolder.txtPackPrice.setText("" + mVirtualPackList.get(position).getPackPrice());
        // The date is shown as a two-digit day and month and a four-digit year, separated by
        // hyphens. The else branch clears the text because a recycled row would otherwise keep the
        // previous item's date.
        if (mVirtualPackList.get(position).getCreatedOnDate() != null)
        {
            DateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            String date = df.format(mVirtualPackList.get(position).getCreatedOnDate());

            viewHolder.txtCreationDate.setText("" + date);
        }
        else
        {
            viewHolder.txtCreationDate.setText("");
        }

        // Listeners are replaced on every bind, and each captures the final position, so a click
        // acts on the item the view shows now.
        viewHolder.btnDelete.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                final String message = "Are you sure want to delete?";

                // Because the dialog is not cancelable, back presses and outside touches do not
                // dismiss it; only Ok or Cancel close it.
                builder.setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener()
                        {
                            public void onClick(final DialogInterface dialog, final int id)
                            {
                                dialog.cancel();

                                // The ID travels as a string and is parsed back to an int in
                                // doInBackground. A non-numeric value ends in the task's general
                                // catch and is shown as an alert.
                                new DeleteVirtualPackDataTask().execute("" + mVirtualPackList.get(position).getVirtualPackID());
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener()
                        {
                            public void onClick(final DialogInterface dialog, final int id)
                            {
                                dialog.cancel();
                            }
                        });

                final AlertDialog mAlert = builder.create();

                mAlert.show();

                try
                {
                    mAlert.show();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

        viewHolder.btnTemplate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Only the ID comes from this row. The create fragment is filled from whatever
                // list the task fetches.
                new GetAllVirtualPackListTask().execute("" + mVirtualPackList.get(position).getVirtualPackID());
            }
        });

        viewHolder.btnEdit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                updateVirtualPack(mVirtualPackList.get(position));
            }
        });

        viewHolder.btnViewOption.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                FragmentVirtualWebViewPackList mFragmentVirtualWebViewPackList = new FragmentVirtualWebViewPackList();
                FragmentManager mFragmentManager = mBaseActivity.getSupportFragmentManager();
                Bundle mBundle = new Bundle();
                // The ID is passed as a string argument. addToBackStack lets Back return to this
                // list.
                mBundle.putString("virtualPackID", "" + mVirtualPackList.get(position).getVirtualPackID());
                mFragmentVirtualWebViewPackList.setArguments(mBundle);
                mFragmentManager.beginTransaction()
                        .replace(R.id.container_place_holder, mFragmentVirtualWebViewPackList,
                                "mFragmentVirtualWebViewPackList")
                        .addToBackStack("mFragmentVirtualWebViewPackList")
                        .commit();
            }
        });

        return convertView;
    }

    /**
     * Builds and shows a rename dialog prefilled with the pack's current name, and sets the
     * editProgressBarBox and dialog fields that the update task relies on.
     */
    public void updateVirtualPack(final VirtualPack mVirtualPack)
    {
        // This local mView is the dialog layout. The field this.mView, checked below, is the list
        // view passed to the constructor.
        View mView = LayoutInflater.from(mBaseActivity).inflate(R.layout.virtual_pack_name_update, null);

        final EditText txtPackName;
        Button btnSubmit, btnCancel;

        txtPackName = (EditText) mView.findViewById(R.id.txtPackName);
        // The edit dialog's progress bar is used by the update task. It replaces the shared
        // progress bar field only when no list view was passed to the constructor.
        editProgressBarBox = (LinearLayout) mView.findViewById(R.id.loadProgressBarBox);
        if (this.mView == null)
        {
            loadProgressBarBox = editProgressBarBox;
        }
        btnSubmit = (Button) mView.findViewById(R.id.btnSubmit);
        btnCancel = (Button) mView.findViewById(R.id.btnCancel);

        // A null pack name is shown as the text "null".
        txtPackName.setText("" + mVirtualPack.getPackName());

        btnSubmit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Both names are trimmed and compared ignoring case, so "Pack A " and "pack a"
                // count as unchanged. In that case only an alert is shown, no request is sent, and
                // the dialog stays open.
                if ((txtPackName.getText().toString().trim()).equalsIgnoreCase(mVirtualPack.getPackName().trim()))
                {
                    mBaseActivity.showAlert("New pack name and old pack name are same.");
                }
                else
                {
                    // The dialog stays open while the request runs and is closed only when the
                    // task succeeds.
                    new UpdateVirtualPackDataTask().execute("" + mVirtualPack.getVirtualPackID(), txtPackName.getText().toString().trim());
                }

            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.cancel();
            }
        });
        final AlertDialog.Builder mDeleteLocationAlert = new AlertDialog.Builder(mBaseActivity).setView(mView);
        // Storing the dialog in the field lets Cancel and the update task close it. A later call
        // replaces it, so both only reach the newest dialog.
        dialog = mDeleteLocationAlert.create();
        dialog.show();
    }

    /**
     * Fetches pack details for one ID off the main thread. isError and errorStr are written in
     * doInBackground and read in onPostExecute, which AsyncTask runs in order with the background
     * results visible.
     */
    class GetAllVirtualPackListTask extends AsyncTask<String, Void, ArrayList<VirtualPack>>
    {
        boolean isError = false;
        String errorStr = "";

        protected void onPreExecute()
        {
            super.onPreExecute();
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<VirtualPack> doInBackground(String... params)
        {

            InstallationRequest mInstallationRequest = new InstallationRequest();
            try
            {
                // params[0] is the pack ID string supplied by the Template button.
                return mInstallationRequest.getAllVirtualPackList(LoginServices.getUserId(mBaseActivity),
                        LoginServices.getUserType(mBaseActivity),
                        params[0],
                        "",
                        0);
            }
            catch (CustomException e)
            {
                // Both catch blocks record the message and fall through to return null.
                // onPostExecute checks isError before it looks at the result.
                isError = true;
                errorStr = e.getMessage();
            }
            catch (Exception e)
            {
                isError = true;
                errorStr = e.getMessage();
            }
            return null;
        }

        protected void onPostExecute(final ArrayList<VirtualPack> mVirtualPackList)
        {
            loadProgressBarBox.setVisibility(View.GONE);

            // Checks run in order: an error shows its message, and a non-empty list opens the
            // fragment. A null or empty list without an error ends in the "Details not available."
            // alert.
            if (isError)
            {
                mBaseActivity.showAlert(errorStr);
            }
            else if (mVirtualPackList != null && mVirtualPackList.size() > 0)
            {
                Bundle mBundle = new Bundle();
                // The bundle carries the whole list, its first element as the pack to edit, and
                // IsTemplate set to 1. putSerializable compiles here only because VirtualPack is
                // Serializable.
                mBundle.putSerializable("VirtualPackList", mVirtualPackList);
                mBundle.putSerializable("VirtualPack", mVirtualPackList.get(0));
                mBundle.putInt("IsTemplate", 1);
                FragmentCreateVirtualPack mFragmentCreateVirtualPack = new FragmentCreateVirtualPack();
                mFragmentCreateVirtualPack.setArguments(mBundle);

                FragmentManager fragmentManager = mBaseActivity.getSupportFragmentManager();
                fragmentManager.beginTransaction()
                        .replace(R.id.container_place_holder, mFragmentCreateVirtualPack,
                                "FragmentCreateVirtualPack")
                        .addToBackStack("FragmentCreateVirtualPack")
                        .commit();
            }
            else
            {
                mBaseActivity.showAlert("Details not available.");
            }
        }
    }

    /**
     * Renames a pack in the background. It needs editProgressBarBox and dialog to have been set by
     * updateVirtualPack.
     */
    class UpdateVirtualPackDataTask extends AsyncTask<String, Void, CommonResponse>
    {
        boolean isError = false;
        String errorStr = "";

        protected void onPreExecute()
        {
            super.onPreExecute();
            editProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected CommonResponse doInBackground(String... params)
        {

            InstallationRequest mInstallationRequest = new InstallationRequest();
            try
            {
                return mInstallationRequest.updateVirtualPack(LoginServices.getUserId(mBaseActivity),
                        LoginServices.getUserType(mBaseActivity),
                        Integer.parseInt(params[0]),
                        params[1]);
            }
            catch (CustomException e)
            {
                isError = true;
                errorStr = e.getMessage();
            }
            catch (Exception e)
            {
                isError = true;
                errorStr = e.getMessage();
            }
            return null;
        }

        protected void onPostExecute(final CommonResponse mCommonResponse)
        {
            editProgressBarBox.setVisibility(View.GONE);

            if (isError)
            {
                mBaseActivity.showAlert(errorStr);
            }
            else if (mCommonResponse != null)
            {
                // Only a non-null response closes the rename dialog. On error it stays open with
                // the typed name, so the user can retry. The response's message is passed on even
                // on success, and a null message shows as "null".
                dialog.cancel();
                mBaseActivity.showAlertPopBackStack("" + mCommonResponse.getErrorMsg());
            }
            else
            {
                mBaseActivity.showAlert("Details not Updated.");
            }
        }
    }

    /**
     * Deletes a pack by ID in the background, toggling loadProgressBarBox, which must already be
     * set.
     */
    class DeleteVirtualPackDataTask extends AsyncTask<String, Void, CommonResponse>
    {
        boolean isError = false;
        String errorStr = "";

        protected void onPreExecute()
        {
            super.onPreExecute();
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected CommonResponse doInBackground(String... params)
        {

            InstallationRequest mInstallationRequest = new InstallationRequest();
            try
            {
                return mInstallationRequest.deleteVirtualPack(LoginServices.getUserId(mBaseActivity),
                        LoginServices.getUserType(mBaseActivity),
                        Integer.parseInt(params[0]));
            }
            catch (CustomException e)
            {
                isError = true;
                errorStr = e.getMessage();
            }
            catch (Exception e)
            {
                isError = true;
                errorStr = e.getMessage();
            }
            return null;
        }

        protected void onPostExecute(final CommonResponse mCommonResponse)
        {
            loadProgressBarBox.setVisibility(View.GONE);

            if (isError)
            {
                mBaseActivity.showAlert(errorStr);
            }
            else if (mCommonResponse != null)
            {
                // No dialog is closed here because the confirmation was already cancelled in its
                // Ok handler before this task started.
                mBaseActivity.showAlertPopBackStack("" + mCommonResponse.getErrorMsg());
            }
            else
            {
                // Reached when the request raised nothing but returned a null response.
                mBaseActivity.showAlert("Details not available.");
            }
        }
    }
}
