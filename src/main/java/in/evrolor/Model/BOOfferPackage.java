/*
 * Holds one offer package record with package counts, charges, identifiers, opt-out flags and text
 * codes. It can be built from a ksoap2 SoapObject response or restored from an Android Parcel. The
 * SOAP constructor reads each property in its own try block, so a bad or missing value resets only
 * that field to its default. writeToParcel and the protected Parcel constructor must handle the
 * fields in exactly the same order and with the same read and write types, because a Parcel holds
 * values by position and not by name.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.ksoap2.serialization.SoapObject;

public class BOOfferPackage  implements Parcelable {
	    public static Class BOOfferPackage_CLASS= BOOfferPackage.class;
	    /*#region Fields*/
	    private Integer _offerPackageID;
	    private Integer _schemeID;
	    private String _offerSchemeName;
	   private Integer _zonalPackageCount;
	   private Integer _additionalZonalPackageCount;
	   private Integer _additionalPackageCount;
	   private Integer _freeAlaCarteCount;
	   /**
	    * Held as an Integer while the subscription charge is a double. The SOAP constructor
	    * therefore parses this charge with Integer.parseInt and the subscription charge with
	    * Double.parseDouble.
	    */
	   private Integer _activationChargeNet;
	   private double _subscriptionChargeNet;
	    private Integer _days;
	    private Integer _offerID;
	    private Integer _zoneID;
	    private String _offerCodeZT;
	    private Integer _hWValidFor;
	    private String _smsRecievedMobileNo;
	    /**
	     * The two flags and the Integer fields are boxed types. A setter can store null, and the
	     * parcel round trip keeps null because writeValue and readValue carry a type tag.
	     */
	    private Boolean _basePackOptOut;
	    private Boolean _isOptOut;
	    private Integer _sWOfferPackageCodeZT;
	    private  double subscriptionChargeNetWithoutTax;
	    private double basePackPrice;
	    /*#endregion*/

	    /*#region Constructor*/
	    public BOOfferPackage()
	    {
	        // Defaults are 0 for numbers, a single space for strings and false for flags. The SOAP
	        // and Parcel constructors repeat the same values so that every construction path
	        // starts from an identical state.
	        this._offerPackageID = 0;
	        this._schemeID = 0;
	        this._offerSchemeName = " ";
	        this._zonalPackageCount = 0;
	        this._additionalZonalPackageCount = 0;
	        this._additionalPackageCount = 0;
	        this._freeAlaCarteCount = 0;
	        this._activationChargeNet = 0;
	        this._subscriptionChargeNet = 0;
	        this._days = 0;
	        this._offerID = 0;
	        this._zoneID = 0;
	        this._offerCodeZT = " ";
	        this._hWValidFor = 0;
	        this._smsRecievedMobileNo = " ";
	        this._basePackOptOut = false;
	        this._isOptOut = false;
	        this._sWOfferPackageCodeZT = 0;
	        this.subscriptionChargeNetWithoutTax=0;
	        basePackPrice=0;
	    }
	    
	    /**
	     * Getters return the stored boxed value as it is. A caller that unboxes it gets a
	     * NullPointerException if a setter stored null.
	     */
	    public Integer ActivationChargeNet()
	    {
	        return this._activationChargeNet;
	    }

	    public Integer AdditionalPackageCount()
	    {
	        return this._additionalPackageCount;
	    }

	    public Integer AdditionalZonalPackageCount()
	    {
	        return this._additionalZonalPackageCount;
	    }

	    public Boolean BasePackOptOut()
	    {
	        return this._basePackOptOut;
	    }

	    public Integer Days()
	    {
	        return this._days;
	    }

	    public Integer FreeAlaCarteCount()
	    {
	        return this._freeAlaCarteCount;
	    }

	    public Integer HWValidFor()
	    {
	        return this._hWValidFor;
	    }

	    public Boolean IsOptOut()
	    {
	        return this._isOptOut;
	    }
	    public String OfferCodeZT()
	    {
	        return this._offerCodeZT;
	    }

	    public Integer OfferID()
	    {
	        return this._offerID;
	    }

	    public Integer OfferPackageID()
	    {
	        return this._offerPackageID;
	    }

	    public String OfferSchemeName()
	    {
	        return this._offerSchemeName;
	    }

	    public Integer SWOfferPackageCodeZT()
	    {
	        return this._sWOfferPackageCodeZT;
	    }

	    public Integer SchemeID()
	    {
	        return this._schemeID;
	    }

	    public String SmsRecievedMobileNo()
	    {
	        return this._smsRecievedMobileNo;
	    }

	    /**
	     * Returns a primitive double, so unlike the Integer getters it can never be null.
	     */
	    public double SubscriptionChargeNet()
	    {
	        return this._subscriptionChargeNet;
	    }

	    public Integer ZonalPackageCount()
	    {
	        return this._zonalPackageCount;
	    }

	    public Integer ZoneID()
	    {
	        return this._zoneID;
	    }
	    /*#endregion*/

	    
	    /*#region Setters*/
	    public void setActivationChargeNet(Integer activationChargeNet)
	    {
	        // Setters store the argument without any check, so null, negative or zero values are
	        // kept as given.
	        this._activationChargeNet = activationChargeNet;
	    }

	    public void setAdditionalPackageCount(Integer additionalPackageCount)
	    {
	        this._additionalPackageCount = additionalPackageCount;
	    }

	    public void setAdditionalZonalPackageCount(Integer additionalZonalPackageCount)
	    {
	        this._additionalZonalPackageCount = additionalZonalPackageCount;
	    }

	    public void setBasePackOptOut(Boolean basePackOptOut)
	    {
	        this._basePackOptOut = basePackOptOut;
	    }

	    public void setDays(Integer days)
	    {
	        this._days = days;
	    }

	    public void setFreeAlaCarteCount(Integer freeAlaCarteCount)
	    {
	        this._freeAlaCarteCount = freeAlaCarteCount;
	    }

	    public void setHWValidFor(Integer hWValidFor)
	    {
	        this._hWValidFor = hWValidFor;
	    }

	    public void setIsOptOut(Boolean isOptOut)
	    {
	        this._isOptOut = isOptOut;
	    }

	    public void setOfferCodeZT(String offerCodeZT)
	    {
	        this._offerCodeZT = offerCodeZT;
	    }

	    public void setOfferID(Integer offerID)
	    {
	        this._offerID = offerID;
	    }

	    public void setOfferPackageID(Integer offerPackageID)
	    {
	        this._offerPackageID = offerPackageID;
	    }

	    public void setOfferSchemeName(String offerSchemeName)
	    {
	        this._offerSchemeName = offerSchemeName;
	    }

	    public void setSWOfferPackageCodeZT(Integer sWOfferPackageCodeZT)
	    {
	        this._sWOfferPackageCodeZT = sWOfferPackageCodeZT;
	    }

	    public void setSchemeID(Integer schemeID)
	    {
	        this._schemeID = schemeID;
	    }

	    public void setSmsRecievedMobileNo(String smsRecievedMobileNo)
	    {
	        this._smsRecievedMobileNo = smsRecievedMobileNo;
	    }

	    public void setSubscriptionChargeNet(double subscriptionChargeNet)
	    {
	        this._subscriptionChargeNet = subscriptionChargeNet;
	    }

	    public void setZonalPackageCount(Integer zonalPackageCount)
	    {
	        this._zonalPackageCount = zonalPackageCount;
	    }

	    public void setZoneID(Integer zoneID)
	    {
	        this._zoneID = zoneID;
	    }
	    
	    /*#endregion*/

	    @Override
	    public void writeToParcel(Parcel dest, int flags)
	    {
	        // The write order here defines the parcel layout that the Parcel constructor reads
	        // back position by position. Adding, removing or reordering a line on one side without
	        // the other shifts every later value.
	        dest.writeValue(this._offerPackageID);
	        dest.writeValue(this._schemeID);
	        dest.writeString(this._offerSchemeName);
	        dest.writeValue(this._zonalPackageCount);            
	        dest.writeValue(this._additionalZonalPackageCount);           
	        dest.writeValue(this._additionalPackageCount);
	        dest.writeValue(this._freeAlaCarteCount);
	        dest.writeValue(this._activationChargeNet);
	        // The primitive doubles use writeDouble, and the reader uses readDouble at the same
	        // position. Swapping either side to writeValue/readValue would desynchronise the
	        // stream.
	        dest.writeDouble(this._subscriptionChargeNet);
	        dest.writeValue(this._days);            
	        dest.writeValue(this._offerID);
	        dest.writeValue(this._zoneID);
	        dest.writeString(this._offerCodeZT);          
	        dest.writeValue(this._hWValidFor);
	        dest.writeString(this._smsRecievedMobileNo);          
	        dest.writeValue(this._basePackOptOut);
	        dest.writeValue(this._isOptOut);
	        dest.writeValue(this._sWOfferPackageCodeZT);
	        // These two doubles come last. The reader must take them after the
	        // sWOfferPackageCodeZT value, in this same order.
	        dest.writeDouble(this.subscriptionChargeNetWithoutTax);
	        dest.writeDouble(this.basePackPrice);
	    }
	    
	    /*#region Parcelable Creator*/
	    public static final Parcelable.Creator<BOOfferPackage> CREATOR = new Parcelable.Creator<BOOfferPackage>() {
	        @Override
	        public BOOfferPackage createFromParcel(Parcel in) {
	            // Delegates to the protected Parcel constructor, which reads the values back in
	            // writeToParcel's order.
	            return new BOOfferPackage(in);
	        }

	        @Override
	        public BOOfferPackage[] newArray(int size) {
	            // Returns an array of the requested size whose slots are all null. The Parcelable
	            // framework fills it.
	            return new BOOfferPackage[size];
	        }
	    };
	    /*#endregion*/
	    
	    @Override
	    public int describeContents() {
	        // Returns 0 because writeToParcel writes only numbers, strings and booleans, with no
	        // file descriptors.
	        return 0;
	    }

	    /**
	     * pSoapObject must be non-null: the first hasProperty check, for OfferSchemeName, sits
	     * outside any try block, so a null argument throws from there.
	     */
	    public BOOfferPackage( SoapObject pSoapObject)
	    {
	    	  // Start from the same defaults as the no-argument constructor. A property that is
	    	  // skipped by its hasProperty guard keeps the value set here.
	    	  this._offerPackageID = 0;
		        this._schemeID = 0;
		        this._offerSchemeName = " ";
		        this._zonalPackageCount = 0;
		        this._additionalZonalPackageCount = 0;
		        this._additionalPackageCount = 0;
		        this._freeAlaCarteCount = 0;
		        this._activationChargeNet = 0;
		        this._subscriptionChargeNet = 0;
		        this._days = 0;
		        this._offerID = 0;
		        this._zoneID = 0;
		        this._offerCodeZT = " ";
		        this._hWValidFor = 0;
		        this._smsRecievedMobileNo = " ";
		        this._basePackOptOut = false;
		        this._isOptOut = false;
		        this._sWOfferPackageCodeZT = 0;
		        this.subscriptionChargeNetWithoutTax=0;
			    basePackPrice=0;
		        
			    
			    try
		    	{
			    	// The properties read without a hasProperty guard rely on the catch. Any
			    	// exception from the lookup, from toString or from the parse prints a stack
			    	// trace and sets the field back to 0.
			    	this._offerPackageID=Integer.parseInt(pSoapObject.getProperty("OfferPackageID").toString());
		    	}
			    
			    catch(Exception e)
			    {
			    	e.printStackTrace();
			    	this._offerPackageID=0;
			    }
			    
			    try
		    	{
			    	this._schemeID=Integer.parseInt(pSoapObject.getProperty("SchemeID").toString());
		    	}
			    
			    catch(Exception e)
			    {
			    	e.printStackTrace();
			    	this._schemeID=0;
			    }
			   // If OfferSchemeName is absent, the field keeps the single space from the defaults.
			   if(pSoapObject.hasProperty("OfferSchemeName")){
			    try
		    	{
			    	
			    	// The text "anyType{}" is stored as an empty string, while an exception leaves
			    	// a single space. So "" and " " mark two different outcomes. The same pattern
			    	// is used for OfferCodeZT and SmsRecievedMobileNo.
			    	if(!pSoapObject.getProperty("OfferSchemeName").toString().equals("anyType{}"))
			    	{
			    		this._offerSchemeName=pSoapObject.getProperty("OfferSchemeName").toString();
			    	}
			    	else
			    	{
			    		this._offerSchemeName="";
			    	}
		    	}
			    
			    catch(Exception e)
			    {
			    	e.printStackTrace();
			    	this._offerSchemeName=" ";
			    }
		    }
			    
			    try
		    	{
			    	this._zonalPackageCount=Integer.parseInt(pSoapObject.getProperty("ZonalPackageCount").toString());
		    	}
			    
			    catch(Exception e)
			    {
			    	e.printStackTrace();
			    	this._zonalPackageCount=0;
			    }
			    
			    try
		    	{
			    	this._additionalZonalPackageCount=Integer.parseInt(pSoapObject.getProperty("AdditionalZonalPackageCount").toString());
		    	}
			    
			    catch(Exception e)
			    {
			    	e.printStackTrace();
			    	this._additionalZonalPackageCount=0;
			    }
			    
			    try
		    	{
			    	this._additionalPackageCount=Integer.parseInt(pSoapObject.getProperty("AdditionalPackageCount").toString());
		    	}
			    
			    catch(Exception e)
			    {
			    	e.printStackTrace();
			    	this._additionalPackageCount=0;
			    }
			    
			    try
		    	{
			    	this._freeAlaCarteCount=Integer.parseInt(pSoapObject.getProperty("FreeAlaCarteCount").toString());
		    	}
			    
			    catch(Exception e)
			    {
			    	e.printStackTrace();
			    	this._freeAlaCarteCount=0;
			    }
			    
			    try
		    	{
			    	// Integer.parseInt rejects fractional text. For example, "150.00" throws
			    	// NumberFormatException and the field becomes 0, whereas "150" gives 150.
			    	this._activationChargeNet=Integer.parseInt(pSoapObject.getProperty("ActivationChargeNet").toString());
		    	}
			    
			    catch(Exception e)
			    {
			    	e.printStackTrace();
			    	this._activationChargeNet=0;
			    }
			    
			    try
		    	{
			    	// Double.parseDouble accepts both forms. For example, "150.00" and "150" both
			    	// give 150.0.
			    	this._subscriptionChargeNet=Double.parseDouble(pSoapObject.getProperty("SubscriptionChargeNet").toString());
		    	}
			    
			    catch(Exception e)
			    {
			    	e.printStackTrace();
			    	this._subscriptionChargeNet=0;
			    }
			    
			    try
		    	{
			    	this._days=Integer.parseInt(pSoapObject.getProperty("Days").toString());
		    	}
			    
			    catch(Exception e)
			    {
			    	e.printStackTrace();
			    	this._days=0;
			    }
			    
			    try
		    	{
			    	this._offerID=Integer.parseInt(pSoapObject.getProperty("OfferID").toString());
		    	}
			    
			    catch(Exception e)
			    {
			    	e.printStackTrace();
			    	this._offerID=0;
			    }
			    
			    try
		    	{
			    	this._zoneID=Integer.parseInt(pSoapObject.getProperty("ZoneID").toString());
		    	}
			    
			    catch(Exception e)
			    {
			    	e.printStackTrace();
			    	this._zoneID=0;
			    }
			    // Guarded like OfferSchemeName. An absent property keeps " ", and "anyType{}"
			    // becomes "".
			    if(pSoapObject.hasProperty("OfferCodeZT")){
			    try
		    	{
			    	if(!pSoapObject.getProperty("OfferCodeZT").toString().equals("anyType{}"))
			    	{
			    	this._offerCodeZT=pSoapObject.getProperty("OfferCodeZT").toString();
			    	}
			    	else
			    	{
			    		this._offerCodeZT="";
			    	}
		    	}
			    
			    catch(Exception e)
			    {
			    	e.printStackTrace();
			    	this._offerCodeZT=" ";
			    }
		    }
			    
			    try
		    	{
			    	this._hWValidFor=Integer.parseInt(pSoapObject.getProperty("HWValidFor").toString());
		    	}
			    
			    catch(Exception e)
			    {
			    	e.printStackTrace();
			    	this._hWValidFor=0;
			    }
			    if(pSoapObject.hasProperty("SmsRecievedMobileNo")){
		    	 
			    try
		    	{
			    	
			    	if(!pSoapObject.getProperty("SmsRecievedMobileNo").toString().equals("anyType{}"))
			    	{
			    		this._smsRecievedMobileNo=pSoapObject.getProperty("SmsRecievedMobileNo").toString();
			    	}
			    	else
			    	{
			    		this._smsRecievedMobileNo="";
			    	}
		    	}
			    
			    catch(Exception e)
			    {
			    	e.printStackTrace();
			    	this._smsRecievedMobileNo=" ";
			    }
		    }
			    
			    try
		    	{
			    	// Boolean.parseBoolean does not throw on any text. It returns true only for
			    	// "true" in any letter case, so "1" or "yes" become false, and the catch only
			    	// handles lookup failures.
			    	this._basePackOptOut=Boolean.parseBoolean(pSoapObject.getProperty("BasePackOptOut").toString());
		    	}
			    
			    catch(Exception e)
			    {
			    	e.printStackTrace();
			    	this._basePackOptOut=false;
			    }
			    // When IsOptOut is absent, the flag stays false from the defaults.
			    if(pSoapObject.hasProperty("IsOptOut")){
			    try
		    	{
			    	this._isOptOut=Boolean.parseBoolean(pSoapObject.getProperty("IsOptOut").toString());
		    	}
			    
			    catch(Exception e)
			    {
			    	e.printStackTrace();
			    	this._isOptOut=false;
			    }
		    }
			    // This guard and the next two mean that absent properties leave 0 rather than
			    // raising an exception. Unparseable text also gives 0 through the catch.
			    if(pSoapObject.hasProperty("SWOfferPackageCodeZT")){
			    try
		    	{
			    	this._sWOfferPackageCodeZT=Integer.parseInt(pSoapObject.getProperty("SWOfferPackageCodeZT").toString());
		    	}
			    
			    catch(Exception e)
			    {
			    	e.printStackTrace();
			    	this._sWOfferPackageCodeZT=0;
			    }
		    }
			    
			    // Parsed as a double, so a value such as "199.5" is kept with its fraction.
			    if(pSoapObject.hasProperty("BasePackPrice")){
				    try
			    	{
				    	this.basePackPrice=Double.parseDouble(pSoapObject.getProperty("BasePackPrice").toString());
			    	}
				    
				    catch(Exception e)
				    {
				    	e.printStackTrace();
				    	this.basePackPrice=0;
				    }
			    }
			    
			    // Same guarded pattern as BasePackPrice. This value is written to the parcel after
			    // subscriptionChargeNet-independent fields, just before basePackPrice.
			    if(pSoapObject.hasProperty("SubscriptionChargeNetWithoutTax")){
				    try
			    	{
				    	this.subscriptionChargeNetWithoutTax=Double.parseDouble(pSoapObject.getProperty("SubscriptionChargeNetWithoutTax").toString());
			    	}
				    
				    catch(Exception e)
				    {
				    	e.printStackTrace();
				    	this.subscriptionChargeNetWithoutTax=0;
				    }
			    }
	    	
	    }
	    
	    /*#region Getters*/
	    public double getSubscriptionChargeNetWithoutTax() {
			// Unlike the other accessors, this getter and getBasePackPrice use the get prefix and
			// return primitives, so they cannot return null.
			return subscriptionChargeNetWithoutTax;
		}

		public void setSubscriptionChargeNetWithoutTax(
				double subscriptionChargeNetWithoutTax) {
			this.subscriptionChargeNetWithoutTax = subscriptionChargeNetWithoutTax;
		}
		public double getBasePackPrice() {
			return basePackPrice;
		}

		public void setBasePackPrice(double basePackPrice) {
			this.basePackPrice = basePackPrice;
		}
	    /*#endregion*/

	protected BOOfferPackage(Parcel in) {

		// These defaults are all overwritten by the reads below. They only fix the field values in
		// effect until those reads run.
		this._offerPackageID = 0;
		this._schemeID = 0;
		this._offerSchemeName = " ";
		this._zonalPackageCount = 0;
		this._additionalZonalPackageCount = 0;
		this._additionalPackageCount = 0;
		this._freeAlaCarteCount = 0;
		this._activationChargeNet = 0;
		this._subscriptionChargeNet = 0;
		this._days = 0;
		this._offerID = 0;
		this._zoneID = 0;
		this._offerCodeZT = " ";
		this._hWValidFor = 0;
		this._smsRecievedMobileNo = " ";
		this._basePackOptOut = false;
		this._isOptOut = false;
		this._sWOfferPackageCodeZT = 0;
		this.subscriptionChargeNetWithoutTax = 0;
		basePackPrice = 0;

			// Each readValue returns the object written by writeValue at the same position, or
			// null if null was written. The cast to Integer fails if the slot holds a different
			// type, which happens when the two methods fall out of order.
			this._offerPackageID = (Integer) in.readValue(Integer.class.getClassLoader());
			this._schemeID = (Integer) in.readValue(Integer.class.getClassLoader());
			// readString matches writeString, and a null string written by writeString is read
			// back as null.
			this._offerSchemeName = in.readString();
			this._zonalPackageCount = (Integer) in.readValue(Integer.class.getClassLoader());
			this._additionalZonalPackageCount = (Integer) in.readValue(Integer.class.getClassLoader());
			this._additionalPackageCount = (Integer) in.readValue(Integer.class.getClassLoader());
			this._freeAlaCarteCount = (Integer) in.readValue(Integer.class.getClassLoader());
			this._activationChargeNet = (Integer) in.readValue(Integer.class.getClassLoader());
			// A plain readDouble, matching writeDouble at the ninth position of the write order.
			this._subscriptionChargeNet = in.readDouble();
			this._days = (Integer) in.readValue(Integer.class.getClassLoader());
			this._offerID = (Integer) in.readValue(Integer.class.getClassLoader());
			this._zoneID = (Integer) in.readValue(Integer.class.getClassLoader());
			this._offerCodeZT = in.readString();
			this._hWValidFor = (Integer) in.readValue(Integer.class.getClassLoader());
			this._smsRecievedMobileNo = in.readString();
			// The Boolean class loader is passed only as the readValue argument. The value itself
			// was written by writeValue as a Boolean.
			this._basePackOptOut = (Boolean) in.readValue(Boolean.class.getClassLoader());
			this._isOptOut = (Boolean) in.readValue(Boolean.class.getClassLoader());
			this._sWOfferPackageCodeZT = (Integer) in.readValue(Integer.class.getClassLoader());
			// The last two reads mirror the last two writeDouble calls,
			// subscriptionChargeNetWithoutTax and then basePackPrice. Swapping them would silently
			// exchange the two prices, because both are doubles.
			this.subscriptionChargeNetWithoutTax = in.readDouble();
			this.basePackPrice = in.readDouble();
	}
}
