package in.evrolor.fenlabex.movielist.model;

import java.util.List;

/** Reply of the PPV schedule-list validation: the movies on offer, or the reason there are none. */
public class MovieListArray {
    private List<MovieResult> Result;
    private int ResultCode;
    private String ResultDesc;

    public List<MovieResult> getResult() {
        return Result;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public String getResultDesc() {
        return ResultDesc;
    }
}
