/*
 * Checks that the entry and array adapters yield the same Value that a map gives directly. It
 * streams the map's entries into KeyValue items and compares Value.of on those items with Value.of
 * on the map, then compares the rendered string of the items with the map value's string.
 */
package io.opentelemetry.api.common;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntFunction;
import java.util.stream.Collectors;
import org.junit.Test;

public class KeyValueAdaptersTest {

  @Test
  public void mapStreamedThroughAdaptersGivesValueOfMap() {
    // A LinkedHashMap keeps insertion order (name, count, ratio), which the string comparison
    // below depends on.
    Map<String, Value<?>> map = new LinkedHashMap<>();
    map.put("name", Value.of("otel"));
    map.put("count", Value.of(3L));
    map.put("ratio", Value.of(0.5));
    Value<List<KeyValue>> expected = Value.of(map);

    // As KeyValueList.createFromMap streams the entries.
    KeyValue[] items =
        (KeyValue[])
            map.entrySet().stream()
                .map(new EntryToKeyValueListFunction())
                .toArray((IntFunction) new KeyValueListArrayFunction());

    assertEquals(expected, Value.of(items));
    // As KeyValueList.asString renders the items.
    assertEquals(
        expected.asString(),
        Arrays.stream(items)
            .map(new KeyValueToListFunction())
            .map(String.class::cast)
            .collect(Collectors.joining(", ", "[", "]")));
  }
}
