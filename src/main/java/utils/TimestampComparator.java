package utils;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders maps by the number under key: oldest first, or newest first when order is "dsc".
 */
public class TimestampComparator implements Comparator<Map<String, String>> {
    private final String key;
    private final String order;

    public TimestampComparator(String key, String order) {
        this.key = key;
        this.order = order;
    }

    @Override
    public int compare(Map<String, String> first, Map<String, String> second) {
        int result = Long.compare(Long.parseLong(first.get(key)), Long.parseLong(second.get(key)));
        return "dsc".equals(order) ? -result : result;
    }
}
