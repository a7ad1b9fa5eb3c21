package io.opentelemetry.api.common;

import java.util.function.Function;

/**
 * Function adapter that renders a KeyValue as "key=value", as KeyValueList.asString does, so a
 * KeyValue can be mapped inside a stream without a lambda.
 */
public final class KeyValueToListFunction implements Function<KeyValue, Object> {
  public KeyValueToListFunction() {}

  @Override
  public final Object apply(KeyValue keyValue) {
    return keyValue.getKey() + "=" + keyValue.getValue().asString();
  }
}
