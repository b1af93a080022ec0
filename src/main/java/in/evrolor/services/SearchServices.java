/*
 * Calls the search SOAP service through SoapHelper and turns each SoapObject reply into model
 * objects. getSTBVCDetailByItemNo sends an item number and code and, unless the reply carries an
 * "error" property, fills one STBVCDetailByItemNo from up to three nested sections. Each section
 * is parsed by a private helper that returns null for a section with no children.
 * getSTBVCLocationDetailByItemNoList sends a start number, an end number and a code, and maps
 * every child of the reply into its own record. No state is kept between calls, since each method
 * builds its own SoapHelper.
 */
package in.evrolor.services;

import android.util.Log;

import in.evrolor.model.BOGetSTBVCLocationDetailByItemNo;
import in.evrolor.model.MMTDetail;
import in.evrolor.model.MMTItemLocation;
import in.evrolor.model.MMTSTBVCParingInfo;
import in.evrolor.model.STBVCDetailByItemNo;
import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.CustomException;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

public class SearchServices {

	/**
	 * Returns null when the call yields nothing, and throws CustomException with the server's text
	 * when the reply has an "error" property. Otherwise it always returns an object, and any
	 * section that is absent or empty is left unset on it.
	 */
	public STBVCDetailByItemNo getSTBVCDetailByItemNo(String itemNo, String itemCode) throws CustomException {
		SoapHelper sh = new SoapHelper(Configuration.SEARCH_URL,
				Configuration.USERNAME, "SERVICE_PASSWORD_PLACEHOLDER",
				"GetSTBVCDetailByItemNo", new String[][] { { "itemNo", itemNo }, { "itemCode", itemCode } });

		// The cast assumes the reply is a structured SoapObject. A plain value returned here would
		// raise ClassCastException before any checks run.
		SoapObject response = (SoapObject) sh.callMethod();

		if (response == null) {
			return null;
		}

		// The error test runs before any parsing, so a fault reply never produces a partly filled
		// result.
		if(response.hasProperty("error")){
			Log.d("error", "throw error");
			String error = response.getProperty("error").toString();
			throw new CustomException(error);
		}else{
			STBVCDetailByItemNo stbvcDetailByItemNo = new STBVCDetailByItemNo();
			
			if(response.hasProperty("ItemLocationList")){
				SoapObject responseItemLocationList = (SoapObject) response.getProperty("ItemLocationList");
				
				if(responseItemLocationList != null){
					ArrayList<MMTItemLocation> itemLocationList = parseItemLocationList(responseItemLocationList);
			
					// A null here means the section existed but had no children, so the setter is
					// skipped rather than given an empty list.
					if(itemLocationList != null){
						stbvcDetailByItemNo.setItemLocationList(itemLocationList);
					}
				}
			}
			
			if(response.hasProperty("STBVCParingInfo")){
				SoapObject responseStbVCParingInfo = (SoapObject) response.getProperty("STBVCParingInfo");
				
				if(responseStbVCParingInfo != null){
					ArrayList<MMTSTBVCParingInfo> stbVCParingInfoArr = parseSTBVCParingInfoList(responseStbVCParingInfo); 
					
					if(stbVCParingInfoArr != null){
						stbvcDetailByItemNo.setStbVCParingInfo(stbVCParingInfoArr);
					}
				}
			}
			
			if(response.hasProperty("MMTDetail")){
				SoapObject responseMmtDetail = (SoapObject) response.getProperty("MMTDetail");
				
				if(responseMmtDetail != null){
					ArrayList<MMTDetail> mmtDetailArr = parseMMTDetailsList(responseMmtDetail); 
					
					if(mmtDetailArr != null){
						stbvcDetailByItemNo.setMmtDetail(mmtDetailArr);
					}
				}
			}
			
			return stbvcDetailByItemNo;
		}
		
		
	}
	
	/**
	 * Each child of the section is cast to SoapObject and becomes one MMTDetail, and a field
	 * missing from a child keeps the model's default. SchemeID goes through Integer.parseInt, so
	 * "12" becomes 12, while non-numeric text throws NumberFormatException. That exception is
	 * unchecked and leaves getSTBVCDetailByItemNo without a result.
	 */
	private ArrayList<MMTDetail> parseMMTDetailsList(
			SoapObject responseArr) {
		// Returns null instead of an empty list, which the caller reads as "leave this section
		// unset".
		if (responseArr.getPropertyCount() == 0) {
			return null;
		} else {
			ArrayList<MMTDetail> mmtDetails = new ArrayList<MMTDetail>();

			for (int i = 0; i < responseArr.getPropertyCount(); i++) {
				SoapObject response = (SoapObject) responseArr.getProperty(i);
				MMTDetail mmtDetail = new MMTDetail();

				if (response.hasProperty("MMFormNumber")) {
					mmtDetail.setMmFormNumber(response
							.getProperty("MMFormNumber").toString());
					Log.d("mmtDetail.MMFormNumber", ""
							+ mmtDetail.getMmFormNumber());
				}

				if (response.hasProperty("FromCompany")) {
					mmtDetail.setFromCompany(response
							.getProperty("FromCompany").toString());
					Log.d("mmtDetail.FromCompany", ""
							+ mmtDetail.getFromCompany());
				}

				if (response.hasProperty("ToCompany")) {
					mmtDetail.setToCompany(response.getProperty("ToCompany")
							.toString());
					Log.d("mmtDetail.ToCompany", ""
							+ mmtDetail.getToCompany());
				}

				if (response.hasProperty("SchemeID")) {
					mmtDetail.setSchemeId(Integer.parseInt(response.getProperty("SchemeID")
							.toString()));
					Log.d("mmtDetail.SchemeID", ""
							+ mmtDetail.getSchemeId());
				}
				
				mmtDetails.add(mmtDetail);
			}

			return mmtDetails;
		}
	}

	/**
	 * Builds one pairing record per child, copying the STBNumber and VCNumber text when present.
	 * Unlike the other helpers it does no logging and no number parsing, so it cannot fail on
	 * field content.
	 */
	private ArrayList<MMTSTBVCParingInfo> parseSTBVCParingInfoList(
			SoapObject responseArr) {

		if (responseArr.getPropertyCount() == 0) {
			return null;
		} else {
			ArrayList<MMTSTBVCParingInfo> stbVcParingInfoDetail = new ArrayList<MMTSTBVCParingInfo>();

			for (int i = 0; i < responseArr.getPropertyCount(); i++) {
				SoapObject response = (SoapObject) responseArr.getProperty(i);
				MMTSTBVCParingInfo mmtStbVcParingInfo = new MMTSTBVCParingInfo();

				if (response.hasProperty("STBNumber")) {
					mmtStbVcParingInfo.setStbNumber(response
							.getProperty("STBNumber").toString());
				}

				if (response.hasProperty("VCNumber")) {
					mmtStbVcParingInfo.setVcNumber(response
							.getProperty("VCNumber").toString());
				}

				stbVcParingInfoDetail.add(mmtStbVcParingInfo);
			}

			return stbVcParingInfoDetail;
		}

	}

	/**
	 * Maps up to seven fields per child into MMTItemLocation. SchemeID is parsed as an int and
	 * CanBeUsedAmount as a float, so "250.50" becomes 250.5f. Text that does not parse throws
	 * NumberFormatException out of the calling lookup.
	 */
	private ArrayList<MMTItemLocation> parseItemLocationList(SoapObject responseArr) {
		if (responseArr.getPropertyCount() == 0) {
			return null;
		} else {
			ArrayList<MMTItemLocation> mmtItemLocationList = new ArrayList<MMTItemLocation>();

			for (int i = 0; i < responseArr.getPropertyCount(); i++) {
				SoapObject response = (SoapObject) responseArr.getProperty(i);
				MMTItemLocation mmtItemLocation = new MMTItemLocation();

				if (response.hasProperty("ItemNo")) {
					mmtItemLocation.setItemNo(response
							.getProperty("ItemNo").toString());
					Log.d("mmtItemLocation.ItemNo", ""
							+ mmtItemLocation.getItemNo());
				}

				if (response.hasProperty("ItemName")) {
					mmtItemLocation.setItemName(response
							.getProperty("ItemName").toString());
					Log.d("mmtItemLocation.ItemName", ""
							+ mmtItemLocation.getItemName());
				}

				if (response.hasProperty("LocationCode")) {
					mmtItemLocation.setLocationCode(response
							.getProperty("LocationCode").toString());
					Log.d("mmtItemLocation.LocationCode", ""
							+ mmtItemLocation.getLocationCode());
				}

				if (response.hasProperty("LocationType")) {
					mmtItemLocation.setLocationType(response
							.getProperty("LocationType").toString());
					Log.d("mmtItemLocation.LocationType", ""
							+ mmtItemLocation.getLocationType());
				}

				if (response.hasProperty("CompanyName")) {
					mmtItemLocation.setCompanyName(response
							.getProperty("CompanyName").toString());
					Log.d("mmtItemLocation.CompanyName", ""
							+ mmtItemLocation.getCompanyName());
				}

				if (response.hasProperty("SchemeID")) {
					mmtItemLocation.setSchemeId(Integer.parseInt(response
							.getProperty("SchemeID").toString()));
					Log.d("mmtItemLocation.SchemeID", ""
							+ mmtItemLocation.getSchemeId());
				}

				if (response.hasProperty("CanBeUsedAmount")) {
					mmtItemLocation
							.setCanBeUsedAmount(Float.parseFloat(response
									.getProperty("CanBeUsedAmount").toString()));
					Log.d("mmtItemLocation.CanBeUsedAmount", ""
							+ mmtItemLocation.getCanBeUsedAmount());
				}

				mmtItemLocationList.add(mmtItemLocation);
			}

			return mmtItemLocationList;
		}
	}
	
	/**
	 * Unlike the single lookup, the reply itself is the list here: every direct child is one
	 * location record. The result keeps the order the server sent, and the fields are read the
	 * same way as in parseItemLocationList.
	 */
	public ArrayList<BOGetSTBVCLocationDetailByItemNo> getSTBVCLocationDetailByItemNoList(
			String startItemNo, String endItemNo, String itemCode) throws CustomException{
		SoapHelper sh = new SoapHelper(Configuration.SEARCH_URL,
				Configuration.USERNAME, "SERVICE_PASSWORD_PLACEHOLDER",
				"GetSTBVCLocationDetailByItemNo", new String[][] { { "startItemNo", startItemNo }, { "endItemNo", endItemNo} , { "itemCode", itemCode } });

		SoapObject response = (SoapObject) sh.callMethod();

		// The null or zero-children test comes first, so an empty reply returns null instead of an
		// empty list. An error reply always has at least one property, so it still reaches the
		// check below.
		if (response == null || response.getPropertyCount() == 0) {
			return null;
		}
		if(response.hasProperty("error")){
			Log.d("error", "throw error");
			String error = response.getProperty("error").toString();
			throw new CustomException(error);
		}else{
			ArrayList<BOGetSTBVCLocationDetailByItemNo> getSTBVCLocationDetailByItemNoList = new ArrayList<BOGetSTBVCLocationDetailByItemNo>();

			// Every child is cast to SoapObject, so a non-structured child would raise
			// ClassCastException and lose the whole list.
			for (int i = 0; i < response.getPropertyCount(); i++) {
				SoapObject responseArr = (SoapObject) response.getProperty(i);

				BOGetSTBVCLocationDetailByItemNo boGetSTBVCLocationDetailByItemNo = new BOGetSTBVCLocationDetailByItemNo();

				if (responseArr.hasProperty("ItemNo")) {
					boGetSTBVCLocationDetailByItemNo.setItemNo(responseArr
							.getProperty("ItemNo").toString());
					Log.d("boGetSTBVCLocationDetailByItemNo.getItemNo",
							boGetSTBVCLocationDetailByItemNo.getItemNo());
				}
				if (responseArr.hasProperty("ItemName")) {
					boGetSTBVCLocationDetailByItemNo.setItemName(responseArr
							.getProperty("ItemName").toString());
				}
				if (responseArr.hasProperty("LocationCode")) {
					boGetSTBVCLocationDetailByItemNo.setLocationCode(responseArr
							.getProperty("LocationCode").toString());
				}
				if (responseArr.hasProperty("LocationType")) {
					boGetSTBVCLocationDetailByItemNo.setLocationType(responseArr
							.getProperty("LocationType").toString());
				}
				if (responseArr.hasProperty("CompanyName")) {
					boGetSTBVCLocationDetailByItemNo.setCompanyName(responseArr
							.getProperty("CompanyName").toString());
				}
				// Integer.parseInt and Float.parseFloat below throw NumberFormatException on
				// malformed text, which ends the loop and the call.
				if (responseArr.hasProperty("SchemeID")) {
					boGetSTBVCLocationDetailByItemNo.setSchemeID(Integer.parseInt(responseArr
							.getProperty("SchemeID").toString()));
				}
				if (responseArr.hasProperty("CanBeUsedAmount")) {
					boGetSTBVCLocationDetailByItemNo.setCanBeUsedAmount(Float.parseFloat(responseArr
							.getProperty("CanBeUsedAmount").toString()));
				}

				getSTBVCLocationDetailByItemNoList.add(boGetSTBVCLocationDetailByItemNo);
			}

			return getSTBVCLocationDetailByItemNoList;
		}

	}

}
