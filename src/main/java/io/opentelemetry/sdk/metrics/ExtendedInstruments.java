package io.opentelemetry.sdk.metrics;

import io.opentelemetry.sdk.metrics.internal.descriptor.InstrumentDescriptor;
import io.opentelemetry.sdk.metrics.internal.state.WriteableMetricStorage;
import java.lang.reflect.Constructor;

/**
 * Creates an extended SDK instrument over the given descriptor, meter and storage, through the
 * constructor that the published jar keeps private.
 */
final class ExtendedInstruments {
  private ExtendedInstruments() {}

  static <I extends AbstractInstrument> I create(
      Class<I> type,
      InstrumentDescriptor instrumentDescriptor,
      SdkMeter sdkMeter,
      WriteableMetricStorage writeableMetricStorage) {
    try {
      Constructor<I> constructor =
          type.getDeclaredConstructor(
              InstrumentDescriptor.class, SdkMeter.class, WriteableMetricStorage.class);
      // The constructor is private, so without this call newInstance throws
      // IllegalAccessException.
      constructor.setAccessible(true);
      return constructor.newInstance(instrumentDescriptor, sdkMeter, writeableMetricStorage);
    } catch (ReflectiveOperationException e) {
      // A missing constructor, refused access or an exception from the constructor all end here as
      // one unchecked error naming the requested type.
      throw new IllegalStateException("Cannot create " + type.getName(), e);
    }
  }
}
