package com.pelrevio.cam.dr;

public final class R$styleable {
  /**
   * obtainStyledAttributes returns values in this array's order, so keep the order.
   */
  public static final int[] attrs = {0x7f040190, 0x7f0403c6 };
}
