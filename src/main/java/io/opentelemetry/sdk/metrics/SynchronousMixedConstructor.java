/*
 * Builds one of three synchronous instruments from a shared descriptor, meter and storage, chosen
 * by the kind given at construction. The extended double up/down counter goes through
 * ExtendedInstruments.create, while the double counter and long histogram are constructed
 * directly.
 */
package io.opentelemetry.sdk.metrics;

import io.opentelemetry.sdk.metrics.internal.descriptor.InstrumentDescriptor;
import io.opentelemetry.sdk.metrics.internal.state.WriteableMetricStorage;

/**
 * Mixed constructors for synchronous:
 *
 * <ul>
 *   <li>{@code double up/down counter}, {@code double counter}, and otherwise {@code long
 *       histogram}.
 * </ul>
 */
public final class SynchronousMixedConstructor
    implements InstrumentBuilder.SynchronousInstrumentConstructor {
  /**
   * Chooses the instrument. Only 0 and 1 have their own cases, and all other values fall to
   * default.
   */
  public final int kind;

  public SynchronousMixedConstructor(int n) {
    this.kind = n;
  }

  @Override
  public final AbstractInstrument createInstrument(
      InstrumentDescriptor instrumentDescriptor,
      SdkMeter sdkMeter,
      WriteableMetricStorage writeableMetricStorage) {
    // Default is listed first, but kinds 0 and 1 still match their cases. So 0 gives
    // ExtendedSdkDoubleUpDownCounter, 1 gives SdkDoubleCounter, and 7 gives SdkLongHistogram.
    switch (this.kind) {
      default:
        return new SdkLongHistogram(instrumentDescriptor, sdkMeter, writeableMetricStorage);
      case 0:
        return ExtendedInstruments.create(ExtendedSdkDoubleUpDownCounter.class,
            instrumentDescriptor, sdkMeter, writeableMetricStorage);
      case 1:
        return new SdkDoubleCounter(instrumentDescriptor, sdkMeter, writeableMetricStorage);
    }
  }
}
