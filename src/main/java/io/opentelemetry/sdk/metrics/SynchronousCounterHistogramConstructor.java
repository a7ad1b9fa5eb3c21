/*
 * Builds one of three synchronous instruments from the same descriptor, meter and storage, chosen
 * by the kind given at construction. The two extended types are built through
 * ExtendedInstruments.create, and the plain double histogram is constructed directly. The class
 * offers no builder method.
 */
package io.opentelemetry.sdk.metrics;

import io.opentelemetry.sdk.metrics.internal.descriptor.InstrumentDescriptor;
import io.opentelemetry.sdk.metrics.internal.state.WriteableMetricStorage;

/**
 * Mixed constructors for synchronous:
 *
 * <ul>
 *   <li>{@code double counter}, {@code long histogram}, and otherwise {@code double histogram}.
 * </ul>
 */
public final class SynchronousCounterHistogramConstructor implements InstrumentBuilder.SynchronousInstrumentConstructor {
  /**
   * Selects the instrument type. 0 and 1 have their own cases, and every other value falls to
   * default.
   */
  public final int kind;

  public SynchronousCounterHistogramConstructor(int n) {
    this.kind = n;
  }

  @Override
  public final AbstractInstrument createInstrument(InstrumentDescriptor instrumentDescriptor, SdkMeter sdkMeter, WriteableMetricStorage writeableMetricStorage) {
    // For example, kind 0 gives ExtendedSdkDoubleCounter, kind 1 gives ExtendedSdkLongHistogram,
    // and kind 2 or -1 gives SdkDoubleHistogram.
    switch (this.kind) {
      case 0: {
        return ExtendedInstruments.create(ExtendedSdkDoubleCounter.class, instrumentDescriptor, sdkMeter, writeableMetricStorage);
      }
      case 1: {
        return ExtendedInstruments.create(ExtendedSdkLongHistogram.class, instrumentDescriptor, sdkMeter, writeableMetricStorage);
      }
      default: {
        return new SdkDoubleHistogram(instrumentDescriptor, sdkMeter, writeableMetricStorage);
      }
    }
  }
}
