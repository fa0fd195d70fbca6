package sorting;

import com.ixrirel.elvshi.pojo.City;

import java.util.Comparator;

/**
 * Orders the city picker's cities by pinyin, so the cities of one initial letter sit together in
 * the order of the side bar. Cities without pinyin come first.
 */
public final class CityPinyinComparator implements Comparator<City> {

    @Override
    public int compare(City first, City second) {
        String a = first.getPinyin() == null ? "" : first.getPinyin();
        String b = second.getPinyin() == null ? "" : second.getPinyin();
        return a.compareToIgnoreCase(b);
    }
}
