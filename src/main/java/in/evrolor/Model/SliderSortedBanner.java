package in.evrolor.model;

import java.util.Comparator;

public class SliderSortedBanner implements Comparator<SliderImge_ORM> {


    @Override
    public int compare(SliderImge_ORM o, SliderImge_ORM t1) {

        if (o.getBannerDisplayOrder() < t1.getBannerDisplayOrder()) {
            return -1;
        }
        if (o.getBannerDisplayOrder() > t1.getBannerDisplayOrder()) {
            return 1;
        }
        return 0;
    }


}
