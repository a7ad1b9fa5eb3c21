package io.opentelemetry.api.common;

import java.util.Map;
import java.util.function.Function;

/**
 * Function adapter that turns a map entry into a KeyValue, as KeyValueList.createFromMap does, so
 * map entries can be mapped inside a stream without a lambda.
 */
public final class EntryToKeyValueListFunction implements Function<Map.Entry, Object> {
  public EntryToKeyValueListFunction() {}

  @Override
  public final Object apply(Map.Entry entry) {
    return KeyValue.of((String) entry.getKey(), (Value<?>) entry.getValue());
  }
}
