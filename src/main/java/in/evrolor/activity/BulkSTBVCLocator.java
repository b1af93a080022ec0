/*
 * Collects a bulk lookup request: the user picks STB or VC, then enters a quantity and a start
 * number. Show runs itemNoCalculation, which validates the inputs, works out the end number of the
 * range and writes it into the end field. Only when that returns true is
 * BulkSTBVCLocationDetailList started with the start number, end number and item code. Switching
 * the item type relabels the fields and clears all three inputs.
 */
package in.evrolor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.drawerlayout.widget.DrawerLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.AgentConfiguration;
import com.appdynamics.eumagent.runtime.Instrumentation;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Configuration;

import java.text.DecimalFormat;

public class BulkSTBVCLocator extends BaseActivity {

    Spinner itemNameSpinner;
    private EditText txtStartVCNo, txtEndVCNo, txtquantity;
    private Button btnShow, btnCancel;
    TextView lblStartVCNo,lblEndVCNo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            Instrumentation.start(AgentConfiguration.builder()
                    .withContext(this)
                    .withAppKey(Configuration.dynamicAppAnalayticKey)
                    .withCollectorURL(Configuration.collectorUrl)
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }


        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.activity_bulk_stbvc_locator, null, false);
        mDrawerLayout.addView(view, 0);
        getSupportActionBar().setTitle("Bulk STB/VC Locator");
        toActivity = BaseActivity.class;
        mDrawerToggle.setDrawerIndicatorEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        itemNameSpinner = (Spinner) findViewById(R.id.itemNameSpinner);
        txtquantity = (EditText) findViewById(R.id.txtquantity);
        txtStartVCNo = (EditText) findViewById(R.id.txtStartVCNo);
        txtEndVCNo = (EditText) findViewById(R.id.txtEndVCNo);
        btnShow = (Button) findViewById(R.id.btnShow);
        btnCancel   = (Button)findViewById(R.id.btnCancel);
        lblStartVCNo = (TextView) findViewById(R.id.lblStartVCNo);
        lblEndVCNo = (TextView) findViewById(R.id.lblEndVCNo);

        // Spinner position 0 is STB and position 1 is VC. The listener, the validation prompts and
        // the item code all rely on this order.
        String[] arrItemNo = {"STB", "VC"};

        ArrayAdapter<String> adapterItem = new ArrayAdapter<String>(this, R.layout.simple_spinner_item_bold, arrItemNo);

        adapterItem
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        itemNameSpinner.setAdapter(adapterItem);

        itemNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Also runs when the spinner first shows its default item, so the form starts
                // empty with STB labels.
                if(position == 0) {
                    lblStartVCNo.setText("Start STB No.:");
                    lblEndVCNo.setText("End STB No.:");
                    txtStartVCNo.setText("");
                    txtEndVCNo.setText("");
                    txtquantity.setText("");
                }
                else{
                    lblStartVCNo.setText("Start VC No.:");
                    lblEndVCNo.setText("End VC No.:");
                    txtStartVCNo.setText("");
                    txtEndVCNo.setText("");
                    txtquantity.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        InstrumentationCallbacks.setOnClickListenerCalled(btnShow,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemNoCalculation()) {
                    Intent intent = new Intent(BulkSTBVCLocator.this, BulkSTBVCLocationDetailList.class);
                    // Only the start number is trimmed; the end field holds text that
                    // itemNoCalculation has just written.
                    intent.putExtra("startItemNo", txtStartVCNo.getText().toString().trim());
                    intent.putExtra("endItemNo",txtEndVCNo.getText().toString());
                    // The item code is the spinner position plus one, so STB sends "1" and VC
                    // sends "2".
                    intent.putExtra("itemCode",""+(itemNameSpinner.getSelectedItemPosition()+1));
                    startActivity(intent);
                }
            }
        });

        InstrumentationCallbacks.setOnClickListenerCalled(btnCancel,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is the same SWITCH_APP check as the detail list: a value of 0 on any resume closes
        // the form.
        if(ApplicationProperties.getInstance().SWITCH_APP==0)
            finish();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.clear();
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected boolean tabHost() {
        return false;
    }

    private boolean itemNoCalculation() {
        // Checks run in order and stop at the first failure, each with its own alert.
        if (txtquantity.getText().toString().equalsIgnoreCase("")) {
            showAlert("Please enter the Quantity.");
            return false;
        } else if (txtquantity.getText().toString().length() > 9 || Integer.parseInt(txtquantity.getText().toString()) > 20) {
            showAlert("Quantity cannot be more than 20");
            return false;
        }
        else if (Integer.parseInt(txtquantity.getText().toString()) == 0) {
            showAlert("Quantity cannot be zero");
            return false;
        }
        else if (txtStartVCNo.getText().toString().equals("")) {
            // The prompt names STB or VC from the current spinner position.
            showAlert("Please enter the Start " + ((itemNameSpinner.getSelectedItemPosition() == 0) ? "STB No." : "VC No."));
            return false;
        }
        else {
            String startNoStr = txtStartVCNo.getText().toString().trim();
            int quantity = Integer.parseInt(txtquantity.getText().toString());
            if(itemNameSpinner.getSelectedItemPosition() == 0){
                // An STB number carries its running serial in the last five digits
                try {
                    // Only the last five characters are parsed, so a start shorter than five
                    // characters throws the index exception caught below. For example, "XY1200045"
                    // gives 45, and with quantity 10 the end is 54.
                    int startNo =  Integer.parseInt(startNoStr.substring(startNoStr.length() - 5, startNoStr.length()));
                    Log.d("startNo", "" + startNo);
                    int endNo = startNo + quantity - 1;
                    // The end must still fit in five digits: a start ending in 99998 with quantity
                    // 3 gives 100000 and is refused.
                    if(endNo > 99999) {
                        showAlert("Please enter a valid quatity.");
                        return false;
                    }
                    DecimalFormat formatter = new DecimalFormat("00000");
                    // Keeps the start's prefix and pads the new serial to five digits, so the
                    // example above becomes "XY1200054".
                    String endNoStr = startNoStr.substring(0,startNoStr.length()-5) + formatter.format(endNo);
                    txtEndVCNo.setText(endNoStr);
                    return true;
                }catch(NumberFormatException nfe){
                    showAlert("Please enter a valid STB No.");
                    return false;
                }catch(IndexOutOfBoundsException iobe){
                    showAlert("Please enter a valid STB No.");
                    return false;
                }

            }else {
                try {
                    // A VC number is parsed whole as a long, so it must be all digits. Leading
                    // zeros are lost here and restored by the formatter below.
                    long startNo = Long.parseLong(startNoStr);
                    Log.d("startNo", "" + startNo);
                    long tempEndNo = startNo + quantity - 1;
                    Log.d("tempEndNo", "" + tempEndNo);
                    // Pads to at least eleven digits: start "00012345678" with quantity 5 gives
                    // 12345682, which is written as "00012345682". Longer results keep all their
                    // digits.
                    DecimalFormat formatter = new DecimalFormat("00000000000");
                    String endNo = formatter.format(tempEndNo);
                    Log.d("endNo", "" + endNo);
                    txtEndVCNo.setText(endNo);
                    return true;
                } catch (NumberFormatException nfe) {
                    showAlert("Please enter a valid VC No.");
                    return false;
                }
            }
        }
    }
}
