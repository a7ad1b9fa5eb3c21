/*
 * A Consumer that calls resetForTest on each SdkMeter it is given, for example from a forEach over
 * meters.
 */
package io.opentelemetry.sdk.metrics;

import java.util.function.Consumer;

public final class MeterResetConsumer implements Consumer<SdkMeter> {
  public MeterResetConsumer() {}

  @Override
  public final void accept(SdkMeter meter) {
    meter.resetForTest();
  }
}
