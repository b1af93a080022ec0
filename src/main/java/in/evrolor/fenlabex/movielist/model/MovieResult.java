package in.evrolor.fenlabex.movielist.model;

import java.util.List;

/**
 * One movie of a {@link MovieListArray} with its show dates. The screens read the fields directly
 * under the reply's own names.
 */
public class MovieResult {
    public String ProductCode;
    public String ProductName;
    public String ProductDiscription;
    public String ProductImageURL;
    public String ProductPrice;
    public String Language;
    public List<ScheduleDetails> ScheduleDetailsList;
}
