/*
 * Orders slider images by ascending bannerDisplayOrder, so orders 3, 1, 2 sort to 1, 2, 3, and
 * equal orders compare as 0. Comparing instead of subtracting cannot overflow int.
 */
package in.evrolor.model;

import java.util.Comparator;

public class SliderSortedBanner implements Comparator<SliderImge_ORM> {


    @Override
    public int compare(SliderImge_ORM first, SliderImge_ORM second) {

        if (first.getBannerDisplayOrder() < second.getBannerDisplayOrder()) {
            return -1;
        }
        if (first.getBannerDisplayOrder() > second.getBannerDisplayOrder()) {
            return 1;
        }
        return 0;
    }


}
