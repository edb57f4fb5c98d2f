package com.pelrevio.cam.dr;

/**
 * Declares no fields, so no drawable resource IDs exist here.
 */
public final class R$drawable {
}
