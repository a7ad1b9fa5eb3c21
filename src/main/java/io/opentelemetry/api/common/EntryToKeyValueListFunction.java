package io.opentelemetry.api.common;

import java.util.Map;
import java.util.function.Function;

/**
 * Function adapter over KeyValueList.a, so map entries can be mapped inside a stream without a
 * lambda.
 */
public final class EntryToKeyValueListFunction implements Function<Map.Entry, Object> {
  public EntryToKeyValueListFunction() {}

  @Override
  public final Object apply(Map.Entry entry) {
    return KeyValueList.a(entry);
  }
}
