/*
 * Hands package-swap price lookups to RechargeService and returns its list unchanged.
 */
package app.session;

import in.evrolor.model.PackageSwap;
import in.evrolor.services.RechargeService;
import in.evrolor.utilities.CustomException;

import java.util.ArrayList;

public class PackageSwapService {
	public ArrayList<PackageSwap> fetchPackageSwaps(int userId, int page, int userTypeId, String orderBy,
			String deviceId, String regionId, int taskCode) throws CustomException {
		return null;
	}

	/**
	 * Package-swap prices for the chosen packages, from the PackageSwapV1 call of
	 * {@link RechargeService#getPackageSwap}.
	 */
	public ArrayList<PackageSwap> getPackageSwaps(int smsId, int schemeId, int zoneId, String alaCarteList,
			String regionalAddon, String processType, int isHdSubs) throws CustomException {
		// A fresh RechargeService is built for each call, and the seven arguments pass through in
		// the same order, so any CustomException it throws reaches the caller unchanged.
		return new RechargeService().getPackageSwap(smsId, schemeId, zoneId, alaCarteList, regionalAddon, processType, isHdSubs);
	}
}
