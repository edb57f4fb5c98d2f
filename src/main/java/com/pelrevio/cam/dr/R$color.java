package com.pelrevio.cam.dr;

/**
 * Declares no fields, so no color resource IDs exist here.
 */
public final class R$color {
}
