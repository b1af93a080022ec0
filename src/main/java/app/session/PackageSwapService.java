package app.session;

import in.evrolor.model.PackageSwap;
import in.evrolor.utilities.CustomException;

import java.util.ArrayList;

public class PackageSwapService {
	/**
	 * Returns null for every argument, so callers must check the result before iterating it.
	 */
	public ArrayList<PackageSwap> fetchPackageSwaps(int userId, int page, int userTypeId, String orderBy,
			String deviceId, String regionId, int taskCode) throws CustomException {
		return null;
	}
}
