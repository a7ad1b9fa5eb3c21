/*
 * Builds one of two synchronous instruments by kind. Kind 0 gives an ExtendedSdkDoubleHistogram,
 * built by calling its constructor directly rather than through ExtendedInstruments.create. Any
 * other kind gives a plain SdkLongGauge.
 */
package io.opentelemetry.sdk.metrics;

import io.opentelemetry.sdk.metrics.internal.descriptor.InstrumentDescriptor;
import io.opentelemetry.sdk.metrics.internal.state.WriteableMetricStorage;

/**
 * Mixed constructors for synchronous:
 *
 * <ul>
 *   <li>{@code double histogram} and otherwise {@code long gauge}.
 * </ul>
 */
public final class SynchronousHistogramGaugeConstructor
    implements InstrumentBuilder.SynchronousInstrumentConstructor {
  public final int kind;

  public SynchronousHistogramGaugeConstructor(int n) {
    this.kind = n;
  }

  @Override
  public final AbstractInstrument createInstrument(
      InstrumentDescriptor instrumentDescriptor,
      SdkMeter sdkMeter,
      WriteableMetricStorage writeableMetricStorage) {
    // Kind 0 matches its case despite the default placed first, and kind 1 or -1 returns
    // SdkLongGauge.
    switch (this.kind) {
      default:
        return new SdkLongGauge(instrumentDescriptor, sdkMeter, writeableMetricStorage);
      case 0:
        return new ExtendedSdkDoubleHistogram(
            instrumentDescriptor, sdkMeter, writeableMetricStorage);
    }
  }
}
