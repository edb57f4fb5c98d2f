package com.pelrevio.cam.dr;

/**
 * Declares no fields, so no attribute resource IDs exist here.
 */
public final class R$attr {
}
